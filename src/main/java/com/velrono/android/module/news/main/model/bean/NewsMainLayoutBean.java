/*
 * Layout holder whose template list has no setter or constructor, so it stays null unless filled
 * by reflection, such as by a JSON parser.
 */
package com.velrono.android.module.news.main.model.bean;

import com.velrono.android.basicarc.model.bean.dljsonbeans.LayoutTemplatesBean;

import java.util.List;

/**
 * 资讯首页布局
 */
public class NewsMainLayoutBean {
    private List<LayoutTemplatesBean> layoutTemplatesBeans;

    public List<LayoutTemplatesBean> getLayoutTemplatesBeans() {
        return layoutTemplatesBeans;
    }
}
