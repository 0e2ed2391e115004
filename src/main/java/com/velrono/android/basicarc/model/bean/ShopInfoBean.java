/*
 * Holds a merchant's details, filled only through setters that each replace one stored value.
 * Nothing in the class reads the values back or checks them, so null and empty strings are kept as
 * given.
 */
package com.velrono.android.basicarc.model.bean;

/**
 * 商家详情.
 */
public class ShopInfoBean {

    private String mM_id;
    private String mM_name;
    private String mM_info;
    private String mM_info_jump_3rdApp;
    private String mM_updata;
    private String mM_update_time;
    private String mVelrono;
    /**
     * Holds the reference passed to setAction as is, with no copy, so later changes to that object
     * show here.
     */
    private SuperfanActionBean mAction;

    public void setM_id(String m_id) {
        mM_id = m_id;
    }

    public void setM_name(String m_name) {
        mM_name = m_name;
    }

    public void setM_info(String m_info) {
        mM_info = m_info;
    }

    public void setM_info_jump_3rdApp(String m_info_jump_3rdApp) {
        mM_info_jump_3rdApp = m_info_jump_3rdApp;
    }

    public void setM_updata(String m_updata) {
        mM_updata = m_updata;
    }

    public void setM_update_time(String m_update_time) {
        mM_update_time = m_update_time;
    }

    public void setVelrono(String velrono) {
        mVelrono = velrono;
    }

    public void setAction(SuperfanActionBean action) {
        mAction = action;
    }
}
