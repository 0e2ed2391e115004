/*
 * Drives device registration, device update, image upload and image fetch through VelronoApi
 * against the shared local server, checking both the request sent and what the client makes of the
 * answer. signIn runs before each test: it puts a signed-in user with id 7 into the global
 * VelronoApplication.userAuthdata and then builds a new VelronoApi, so every test starts from the
 * same user. The last test feeds HTML where JSON is expected and checks how each call falls back.
 */
package com.velrono.android.basicarc.network.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.requestParam.DeviceRegistParam;
import com.velrono.android.basicarc.network.requestParam.UpdateDeviceParam;
import com.velrono.android.basicarc.util.ErrorLog;
import com.velrono.android.testutil.LocalServer;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Device registration and uploads through VelronoApi. */
public class VelronoApiDeviceTest extends VelronoApiTestBase {

    @Before
    public void signIn() {
        // The update test later expects this verifyCode to be replaced in the same global object,
        // and the upload test expects id 7 to arrive as the userid query value.
        VelronoApplication.userAuthdata = new UserOAuthData("{\"id\":\"7\",\"verifyCode\":\"vc\"}");
        mApi = new VelronoApi(mContext);
    }

    @Test
    public void deviceIsRegisteredAndUpdateRenewsTheVerifyCode() throws Exception {
        mServer.answer("/pt/public/regEquipment", "{\"status\":1,\"data\":{\"id\":3}}");
        // The register answer only needs a status 1 envelope for a non-null result; the request
        // must be a POST.
        assertNotNull(mApi.deviceRegist(new DeviceRegistParam(mContext)));
        assertEquals("POST", mServer.last("/pt/public/regEquipment").method);

        mServer.answer("/pt/public/updateEquipment", "{\"status\":1,\"data\":{\"verifyCode\":\"vc2\"}}");
        // A status 1 answer makes updateDevice return true and write the returned verifyCode into
        // the global user data, so the next assertion reads vc2 rather than the vc set in signIn.
        assertTrue(mApi.updateDevice(new UpdateDeviceParam(mContext)));
        assertEquals("vc2", VelronoApplication.userAuthdata.verifyCode);
    }

    @Test
    public void imagesAreUploadedAndFetched() throws Exception {
        String path = "/gw/app/v1/pd/img.htm";
        mServer.answer(path, "{\"status\":1,\"data\":[\"http://i/1.jpg\",\"http://i/2.jpg\"]}");
        Bundle bundle = new Bundle();
        bundle.putString("img", "AAAA");
        // The URL names another host, yet the request is found on the local server under the same
        // path; the data array of the answer becomes the returned String array in the same order.
        String[] urls = mApi.sendImageFile(mContext, "http://main.shop.example" + path, bundle, "u1", 1);
        assertArrayEquals(new String[]{"http://i/1.jpg", "http://i/2.jpg"}, urls);
        LocalServer.Request sent = mServer.last(path);
        assertEquals("u1", sent.query.get("ud"));
        assertEquals("7", sent.query.get("userid"));
        // Bundle entries travel in the form-encoded body, while ud and userid go in the query.
        assertEquals("AAAA", LocalServer.parseForm(sent.body).get("img"));

        mServer.answer("/pic.png", 200, "image/png", new byte[]{1, 2, 3}, null);
        // requestBitmap hands back the raw body as a stream, which try-with-resources closes after
        // reading.
        try (InputStream in = mApi.requestBitmap("http://main.shop.example/pic.png")) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
    }

    @Test
    public void malformedAnswersReachTheCallersOwnJsonBranches() throws Exception {
        mServer.answer("/gw/public/shopDetail.htm", 200, "text/html", "<html>".getBytes(StandardCharsets.UTF_8), null);
        // A non-JSON shop answer makes getShopInfoByid return null rather than throw.
        assertNull(mApi.getShopInfoByid(mContext, "12"));

        String path = "/gw/app/v1/pd/img.htm";
        mServer.answer(path, 200, "text/html", "<html>".getBytes(StandardCharsets.UTF_8), null);
        // error5 is a static counter, so it is read before the call; the later check shows
        // sendImageFile counts the parse failure once before throwing an FLException with an empty
        // message.
        int before = ErrorLog.CameraErrorLog.error5;
        try {
            mApi.sendImageFile(mContext, "http://main.shop.example" + path, new Bundle(), "u1", 1);
            fail();
        } catch (FLException e) {
            assertEquals("", e.getMessage());
        }
        assertEquals(before + 1, ErrorLog.CameraErrorLog.error5);
    }
}
