/*
 * getGoShopUrl reads the global VelronoApplication.configResource, which goShopUrl fills from JSON
 * and tearDown resets so later tests start from an empty config. A configured general.goshopUrl
 * wins even with the https switch on. Without it the gateway URL is used, with https only when
 * switchs.https is 1.
 */
package com.velrono.android.basicarc.util;

import static org.junit.Assert.assertEquals;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.resource.model.bean.ConfigResourceBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VelronoConfigTest {

    @After
    public void tearDown() {
        VelronoApplication.configResource = new ConfigResourceBean();
    }

    private static String goShopUrl(String config) {
        VelronoApplication.configResource = GsonUtils.fromJson(config, ConfigResourceBean.class);
        return VelronoConfig.getGoShopUrl();
    }

    @Test
    public void goShopUrlIsTheConfiguredOneElseTheGatewayBySwitch() {
        assertEquals("https://go.example/shop", goShopUrl("{\"general\":{\"goshopUrl\":\"https://go.example/shop\"},\"switchs\":{\"https\":1}}"));
        assertEquals("http://main.shop.example/gw/public/goShop.htm", goShopUrl("{}"));
        assertEquals("https://main.shop.example/gw/public/goShop.htm", goShopUrl("{\"switchs\":{\"https\":1}}"));
    }
}
