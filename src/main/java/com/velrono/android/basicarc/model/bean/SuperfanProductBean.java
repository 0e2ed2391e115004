/*
 * Exposes a product's two time spans and its code state read-only; each getter returns null when
 * the mapped JSON had no such object.
 */
package com.velrono.android.basicarc.model.bean;

/**
 * 超返商品 (Gson): 团购时间, 插码节点时间与插码状态.
 */
public class SuperfanProductBean {
    private TimeInfoBean timeInfo;
    private TimeInfoBean nodeTime;
    private SuperfanQcodeStateBean qCodeBean;

    public TimeInfoBean getTimeInfo() {
        return timeInfo;
    }

    public TimeInfoBean getNodeTime() {
        return nodeTime;
    }

    public SuperfanQcodeStateBean getqCodeBean() {
        return qCodeBean;
    }
}
