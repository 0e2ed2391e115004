package com.velrono.android.module.layer.jumplayer;

/**
 * 跳转浮层的管理者; 调用方只持有它的引用.
 */
public class JumpLayerManager {
}
