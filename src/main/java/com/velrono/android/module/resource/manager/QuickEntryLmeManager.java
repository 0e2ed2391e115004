/*
 * Keeps the home-entry Last-Modified/ETag cache under preference keys that start with
 * lme_quick_entry_.
 */
package com.velrono.android.module.resource.manager;

import android.content.Context;

/**
 * 首页入口资源的 Last-Modified / ETag 缓存.
 */
public class QuickEntryLmeManager extends ResourceLmeManager {

    public QuickEntryLmeManager(Context context) {
        super(context, "quick_entry");
    }
}
