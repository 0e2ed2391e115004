/*
 * isCreated becomes true on create and false on destroy. It is a single static flag, not a count
 * of live instances.
 */
package com.velrono.android.module.superfan.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 超返首页 (sfmain). isCreated 记着它是否存在, 供返回键逻辑使用.
 */
public class SuperFanActivity extends Activity {

    public static boolean isCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isCreated = false;
    }
}
