/*
 * Keeps the home-layout Last-Modified/ETag cache under preference keys that start with
 * lme_brick_layout_.
 */
package com.velrono.android.module.resource.manager;

import android.content.Context;

/**
 * 首页布局的 Last-Modified / ETag 缓存.
 */
public class BrickLayoutLmeManager extends ResourceLmeManager {

    public BrickLayoutLmeManager(Context context) {
        super(context, "brick_layout");
    }
}
