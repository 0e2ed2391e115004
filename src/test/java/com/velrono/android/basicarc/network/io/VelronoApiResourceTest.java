/*
 * Covers shop lookups, the cached resource collection, banner storage and the home activity call
 * of VelronoApi, checking returned values and what is left behind in preferences and files. The
 * resource test depends on call order: the first answer carries ETag and Last-Modified, and the
 * second call must send them back and, on a 304, return the body kept from the first call.
 */
package com.velrono.android.basicarc.network.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import com.velrono.android.basicarc.network.requestParam.GetBannerParam;
import com.velrono.android.basicarc.network.requestParam.GetCommonActivityParam;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.module.resource.model.provider.requestparam.GetResourceParam;
import com.velrono.android.testutil.LocalServer;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Shops, resources, banners and activities through VelronoApi. */
public class VelronoApiResourceTest extends VelronoApiTestBase {

    @Test
    public void shopCallsReadTheirAnswers() throws Exception {
        // The shop data holds a JSON-escaped newline inside a string, and the shop id is sent in
        // the form body rather than the query.
        mServer.answer("/gw/public/shopDetail.htm", "{\"status\":1,\"data\":{\"name\":\"S\",\"gendan\":\"a\\nb\"}}");
        assertNotNull(mApi.getShopInfoByid(mContext, "12"));
        assertEquals("12", LocalServer.parseForm(mServer.last("/gw/public/shopDetail.htm").body).get("id"));

        mServer.answer("/fn/api/taobao/getItemPoint", "{\"status\":1,\"data\":{\"velrono_content\":\"5%\"}}");
        // The velrono_content field is returned on status 1, and status 0 gives null.
        assertEquals("5%", mApi.getTaobaoVelronoByid(mContext, 1L, 2L, 9.9, 0.05));
        mServer.answer("/fn/api/taobao/getItemPoint", "{\"status\":0}");
        assertNull(mApi.getTaobaoVelronoByid(mContext, 1L, 2L, 9.9, 0.05));

        mServer.answer("/fn/api/shop/getRullVelrono", "{\"status\":1,\"data\":{\"rules\":[1,2]}}");
        // getNotes returns the data object itself, and its argument is sent as the vid query
        // value.
        assertEquals(2, mApi.getNotes("v9").getJSONArray("rules").length());
        assertEquals("v9", mServer.last("/fn/api/shop/getRullVelrono").query.get("vid"));
    }

    @Test
    public void resourcesAreKeptAndGivenBackWhenNotModified() throws Exception {
        String path = "/gw/general/collection.htm";
        String body = "{\"status\":1,\"data\":{\"switchs\":{\"https\":0}}}";
        Map<String, String> headers = new HashMap<>();
        headers.put("ETag", "e1");
        headers.put("Last-Modified", "Wed, 01 Jan 2025 00:00:00 GMT");
        mServer.answer(path, 200, "application/json", body.getBytes(StandardCharsets.UTF_8), headers);
        assertEquals(body, mApi.getResourcesData2(new GetResourceParam(mContext, "common")));

        mServer.answer(path, 304, null, null, null);
        // The 304 has no body, so the returned text can only be the body kept from the first call,
        // fetched with conditional headers and the key common.
        assertEquals(body, mApi.getResourcesData2(new GetResourceParam(mContext, "common")));
        LocalServer.Request second = mServer.last(path);
        assertEquals("e1", second.headers.get("if-none-match"));
        assertEquals("Wed, 01 Jan 2025 00:00:00 GMT", second.headers.get("if-modified-since"));
        assertEquals("common", second.query.get("key"));
    }

    @Test
    public void bannersAreSaved() throws Exception {
        String data = "[{\"id\":1},{\"id\":2}]";
        mServer.answer("/app/v2/banner.htm", "{\"status\":1,\"data\":" + data + "}");
        assertNotNull(mApi.getBanners(new GetBannerParam(mContext, "top")));
        assertEquals("top", mServer.last("/app/v2/banner.htm").query.get("pos"));
        // getBanners stores the data array twice: in preferences under banner plus the pos, and in
        // the files directory as banner_ plus the pos.
        assertEquals(data, VelronoPerference.getString(mContext, "bannertop", null));
        assertEquals(data, new String(Files.readAllBytes(new File(mContext.getFilesDir(), "banner_top").toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void homeActivityGoesToItsPathAndIsCached() throws Exception {
        String data = "{\"ads\":[{\"startTime\":0},{\"startTime\":0}]}";
        mServer.answer("/app/v1/home/activity.htm", "{\"status\":1,\"data\":" + data + "}");
        GetCommonActivityParam param = new GetCommonActivityParam(mContext);
        param.setApi("http://api.shop.example/app/v5/activity.htm");
        param.setPos("appindex");
        param.setMagic("m1");
        // Although the param's API names the v5 path, the request lands on
        // /app/v1/home/activity.htm and nothing reaches the v5 path; the data is then cached so
        // Utils.loadActivityV5 returns it for this pos and magic.
        assertEquals(2, mApi.getV5Activity(param).ads.size());
        assertNotNull(mServer.last("/app/v1/home/activity.htm"));
        assertNull(mServer.last("/app/v5/activity.htm"));
        assertEquals(data, Utils.loadActivityV5("appindex", "m1"));
    }
}
