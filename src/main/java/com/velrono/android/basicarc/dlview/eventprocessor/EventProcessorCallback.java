/*
 * Callback for a dynamic-layout click: it may consume the event, or return the action links to use
 * in place of those given.
 */
package com.velrono.android.basicarc.dlview.eventprocessor;

import java.util.List;

/**
 * 动态布局点击事件的处理回调
 */
public interface EventProcessorCallback {

    /**
     * @return true 表示事件已处理
     */
    boolean intercept(EventProcessorParam param);

    List<String> dealActionLink(EventProcessorParam param, List<String> actionLinks);
}
