package com.velrono.android.basicarc.dlview;

/**
 * 动态布局列表项的数据
 */
public interface IDynamicData {
}
