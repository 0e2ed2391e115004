/*
 * Holds one layout template whose id has only a getter and stays null unless filled from JSON.
 */
package com.velrono.android.basicarc.model.bean.dljsonbeans;

/**
 * 布局中的一个模板
 */
public class LayoutTemplatesBean {
    private String id;

    public String getId() {
        return id;
    }
}
