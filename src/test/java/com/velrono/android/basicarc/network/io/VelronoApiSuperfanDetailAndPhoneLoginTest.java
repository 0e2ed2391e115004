/*
 * Runs VelronoApi calls from the shared base against a LocalServer. Each step gives a path a
 * canned answer with mServer.answer and makes the call. It then checks the request the server
 * recorded (query, headers, method, body) through mServer.last, plus any side effect in internal
 * storage, preferences or the cache dir. A later answer for a path replaces the earlier one, so
 * one test can take a call through success and then failure. FAIL must surface as an HttpException
 * whose message is "bad", and some paths are answered once as protobuf built with pb and once as
 * JSON to show both decode alike.
 */
package com.velrono.android.basicarc.network.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrono.android.basicarc.model.bean.SuperfanProductBean;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.requestParam.AccountApiParam;
import com.velrono.android.basicarc.network.requestParam.AppVelronoPostParam;
import com.velrono.android.basicarc.network.requestParam.CommonFavParam;
import com.velrono.android.basicarc.network.requestParam.FavParam;
import com.velrono.android.basicarc.network.requestParam.GetActivityParam;
import com.velrono.android.basicarc.network.requestParam.GetCiParam;
import com.velrono.android.basicarc.network.requestParam.GetForceRegisterCheckPhoneNumParam;
import com.velrono.android.basicarc.network.requestParam.GetForceRegisterPhoneLoginParam;
import com.velrono.android.basicarc.network.requestParam.GetForceRegisterPhoneRegParam;
import com.velrono.android.basicarc.network.requestParam.GetForceRegisterSendVerifyCode2PhoneParam;
import com.velrono.android.basicarc.network.requestParam.GetSfResourceParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanBrandsParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanUserDataParam;
import com.velrono.android.basicarc.network.requestParam.GoshopFetchInfoParam;
import com.velrono.android.basicarc.network.requestParam.ShortlinkParam;
import com.velrono.android.basicarc.network.requestParam.UserSyncParam;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.flt.model.UpdateUshopsParam;
import com.velrono.android.module.login.c.b.CountryRegionCodeParam;
import com.velrono.android.module.superfan.model.provider.requestparam.SfLimitRecParam;
import com.velrono.android.module.warden.model.ParseClipboardParam;
import com.velrono.android.testutil.LocalServer;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** VelronoApi 的去购买信息, 超返详情与品牌, 活动, 上传与手机号注册登录, 对着本地服务器. */
public class VelronoApiSuperfanDetailAndPhoneLoginTest extends VelronoApiTestBase {

    @Test
    public void goshopInfoAndShortlink() throws Exception {
        // ok wraps the data in a status 1 envelope, and the pairs added to the param go out as
        // query parameters.
        mServer.answer("/gw/public/shopRule.htm", ok("{\"rule\":1}"));
        GoshopFetchInfoParam goshop = new GoshopFetchInfoParam(mContext);
        goshop.addParam("shop_id", "7");
        assertNotNull(mApi.getGoshopInfo(goshop));
        LocalServer.Request request = mServer.last("/gw/public/shopRule.htm");
        assertEquals("7", request.query.get("shop_id"));
        // Only the added pair is sent; the query must carry no c_src key at all.
        assertFalse(request.query.containsKey("c_src"));

        mServer.answer("/app/public/shortLink.htm", ok("{\"url\":\"http://s.example/a\"}"));
        ShortlinkParam shortlink = new ShortlinkParam(mContext);
        shortlink.addParam("url", "http://long.example/x");
        assertNotNull(mApi.getShortlink(shortlink));
        assertEquals("http://long.example/x", mServer.last("/app/public/shortLink.htm").query.get("url"));

        // The same param object is reused after a success, and the status 0 answer becomes an
        // HttpException carrying the info text.
        mServer.answer("/gw/public/shopRule.htm", FAIL);
        assertFails("bad", () -> mApi.getGoshopInfo(goshop));
    }

    @Test
    public void superfanQcodeListAndLimitedDetail() throws Exception {
        // The key given to the param's constructor goes out as key, and only the data part of the
        // answer, not the envelope, is kept in internal storage.
        mServer.answer("/app/v3/sf/userdata.htm", ok("{\"qcode\":[1,2]}"));
        GetSuperfanUserDataParam userData = new GetSuperfanUserDataParam(mContext, "qcode");
        assertNotNull(mApi.getSuperfanQcodeList(userData));
        assertEquals("qcode", mServer.last("/app/v3/sf/userdata.htm").query.get("key"));
        // The file name joins "user_data", the key and the param's uid, so key "qcode" gives
        // "user_dataqcode" followed by the uid.
        assertEquals("{\"qcode\":[1,2]}", file("user_dataqcode" + userData.getUid()));

        String path = "/app/v2/sf/limitedProductsDetail.htm";
        // the protobuf products (Product as in the limited products) are read as the JSON ones
        mServer.answer(path, 200, PB, pb(1, "1", 3, pb(1, pb(3, pb(1, 2)), 1, pb(1, pb(1, 300, 2, 400)))), null);
        // The ids go out as one comma-joined pids value, and accept-pb 1 asks for protobuf. In the
        // answer, field 1 is status "1" and field 3 holds two field-1 products: the first has only
        // a nested 2, and the second has a field-1 message carrying 300 and 400.
        List<SuperfanProductBean> list = mApi.getSuperfanLimitedDetailPb("11,12");
        assertEquals("11,12", mServer.last(path).query.get("pids"));
        assertEquals("1", mServer.last(path).headers.get("accept-pb"));
        assertEquals(2, list.size());
        // Index 1 is the second product, whose 300 and 400 become its time info, so its end time
        // is 400.
        assertEquals(400, list.get(1).getTimeInfo().getEndTime());
        mServer.answer(path, ok("[{\"qCodeBean\":{\"stats\":2}},{\"timeInfo\":{\"startTime\":300,\"endTime\":400}}]"));
        // The JSON list holds the same values (stats 2; startTime 300, endTime 400), and equal
        // Gson serialisations show both decoders fill the beans identically.
        assertEquals(GsonUtils.toJson(list), GsonUtils.toJson(mApi.getSuperfanLimitedDetailPb("11,12")));

        // This is the protobuf form of FAIL, with status "0" in field 1 and "bad" in field 2,
        // which becomes the exception message.
        mServer.answer(path, 200, PB, pb(1, "0", 2, "bad"), null);
        assertFails("bad", () -> mApi.getSuperfanLimitedDetailPb("11"));
    }

    @Test
    public void superfanResourcesAndBrands() throws Exception {
        // The raw data array is stored as a string preference, so the check reads it back under
        // that key.
        mServer.answer("/app/v1/sf/searchCat.htm", ok("[{\"id\":1},{\"id\":2}]"));
        assertNotNull(mApi.getSFSearchCats());
        assertEquals("[{\"id\":1},{\"id\":2}]",
                VelronoPerference.getString(mContext, "key_api_data_sf_search_cats", null));

        mServer.answer("/gw/app/v1/sf/resource.htm", ok("{\"banner\":1}"));
        assertNotNull(mApi.getSfResource(new GetSfResourceParam(mContext)));
        // This cache lives under FileCache in the cache dir, not the files dir; only a non-empty
        // file is required.
        assertTrue(new File(mContext.getCacheDir(), "FileCache/sf_resource").length() > 0);

        mServer.answer("/app/v2/sf/limitRec.htm", ok("{\"list\":[1,2]}"));
        assertNotNull(mApi.getSfLimitRec(new SfLimitRecParam(mContext)));
        assertEquals("{\"list\":[1,2]}", file("SfLimitRect5.11"));
        // An empty string as data makes the call return null and removes the file saved just
        // before.
        mServer.answer("/app/v2/sf/limitRec.htm", ok("\"\""));
        assertNull(mApi.getSfLimitRec(new SfLimitRecParam(mContext)));
        assertFalse(new File(mContext.getFilesDir(), "SfLimitRect5.11").exists());

        GetSuperfanBrandsParam brands = new GetSuperfanBrandsParam(mContext);
        // The path is taken from the param's own URL, so the answer follows whatever URL the param
        // builds.
        String path = android.net.Uri.parse(brands.getUrl()).getPath();
        // A success status with an empty field-3 message still yields a non-null result.
        mServer.answer(path, 200, PB, pb(1, "1", 3, new byte[0]), null);
        assertNotNull(mApi.getBrands(brands));
        assertEquals("1", mServer.last(path).headers.get("accept-pb"));
        // The same call also accepts a plain JSON reply on that path.
        mServer.answer(path, ok("[{\"id\":1},{\"id\":2}]"));
        assertNotNull(mApi.getBrands(brands));
        mServer.answer(path, FAIL);
        assertFails("bad", () -> mApi.getBrands(brands));
    }

    @Test
    public void activitySavedByPosition() throws Exception {
        mServer.answer("/app/v1/activity.htm", ok("{\"list\":[{\"id\":1},{\"id\":2}]}"));
        assertNotNull(mApi.getActivity(new GetActivityParam(mContext, "home")));
        // The position given to the param goes out as pos and also names the saved file,
        // "activity" plus "home".
        assertEquals("home", mServer.last("/app/v1/activity.htm").query.get("pos"));
        assertEquals("{\"list\":[{\"id\":1},{\"id\":2}]}", file("activityhome"));
    }

    @Test
    public void uploads() throws Exception {
        mServer.answer("/pt/mobileapi/v1/sync/userData", ok("null"));
        mApi.syncUser(new UserSyncParam(mContext));
        // syncUser returns nothing, so the test only checks that the request reached the server.
        assertNotNull(mServer.last("/pt/mobileapi/v1/sync/userData"));

        mServer.answer("/gw/app/v1/fav/add.htm", ok("null"));
        mApi.requestFav(new FavParam(mContext));
        mServer.answer("/gw/app/v1/fav/add.htm", FAIL);
        // The exception's status code is -1, not the 0 found in the envelope.
        assertEquals(-1, assertFails("bad", () -> mApi.requestFav(new FavParam(mContext))).getStatusCode());

        mServer.answer("/gw/app/v1/collection/do.htm", ok("{\"fav\":1}"));
        assertNotNull(mApi.requestCommonFav(new CommonFavParam(mContext)));
        // As with the limited recommendations, an empty string as data comes back as null.
        mServer.answer("/gw/app/v1/collection/do.htm", ok("\"\""));
        assertNull(mApi.requestCommonFav(new CommonFavParam(mContext)));

        mServer.answer("/gw/app/v1/ushops/update.htm", ok("null"));
        // A success envelope with null data still reports true.
        assertTrue(mApi.updateUshops(new UpdateUshopsParam(mContext)));
        assertEquals("POST", mServer.last("/gw/app/v1/ushops/update.htm").method);

        mServer.answer("/gw/general/clipboard.htm", ok("\"x\""));
        assertNotNull(mApi.postClipboardContent(new ParseClipboardParam(mContext)));
        assertEquals("POST", mServer.last("/gw/general/clipboard.htm").method);

        mServer.answer("/pt/mobileapi/v1/payaccount/gtci", ok("{\"ci\":1}"));
        assertNotNull(mApi.getCi(new GetCiParam(mContext)));

        mServer.answer("/app/v1/lockScreen/pd.htm", ok("null"));
        // The JSON string given to the param is sent as the whole request body, and null data
        // still gives a non-null result.
        assertNotNull(mApi.uploadAppVelrono(new AppVelronoPostParam(mContext, "{\"apps\":[1,2]}")));
        assertEquals("{\"apps\":[1,2]}", mServer.last("/app/v1/lockScreen/pd.htm").body);
    }

    @Test
    public void phoneRegistrationAndLogin() throws Exception {
        String check = "/pt/mobileapi/i/user/checkMobileAccount";
        mServer.answer(check, ok("{\"exist\":1}"));
        assertNotNull(mApi.getForceRegisterCheckPhoneNum(new GetForceRegisterCheckPhoneNumParam(mContext)));
        // 需要验证时不报错, 把验证信息带回
        mServer.answer(check, "{\"status\":0,\"info\":\"verify\",\"data\":{\"showVerification\":1,\"verification\":{}}}");
        assertNotNull(mApi.getForceRegisterCheckPhoneNum(new GetForceRegisterCheckPhoneNumParam(mContext)));
        // Here showVerification is 0, so the status 0 answer fails with its info as the message,
        // unlike the answer above.
        mServer.answer(check, "{\"status\":0,\"info\":\"bad\",\"data\":{\"showVerification\":0}}");
        assertFails("bad", () -> mApi.getForceRegisterCheckPhoneNum(new GetForceRegisterCheckPhoneNumParam(mContext)));

        String send = "/pt/mobileapi/i/mobile/sendVerifyMessage";
        // One param object serves all four calls on this path.
        GetForceRegisterSendVerifyCode2PhoneParam sendParam = new GetForceRegisterSendVerifyCode2PhoneParam(mContext);
        mServer.answer(send, ok("{\"verify_type\":\"voice\"}"));
        // verify_type maps to a number: "voice" gives 1 and "message" gives 2.
        assertEquals(Integer.valueOf(1), mApi.getForceRegisterSendVerifyCode2Phone(sendParam));
        mServer.answer(send, ok("{\"verify_type\":\"message\"}"));
        assertEquals(Integer.valueOf(2), mApi.getForceRegisterSendVerifyCode2Phone(sendParam));
        mServer.answer(send, ok("{\"verify_type\":\"mail\"}"));
        // An unknown type such as "mail" fails with FLException.MSG_DATA_ERROR even though the
        // envelope's status is 1.
        assertFails(FLException.MSG_DATA_ERROR, () -> mApi.getForceRegisterSendVerifyCode2Phone(sendParam));
        mServer.answer(send, FAIL);
        assertFails("bad", () -> mApi.getForceRegisterSendVerifyCode2Phone(sendParam));

        mServer.answer("/pt/mobileapi/i/user/mobileLogin", ok("{\"id\":\"7\"}"));
        assertNotNull(mApi.getForceLoginByPhone(new GetForceRegisterPhoneLoginParam(mContext)));
        mServer.answer("/pt/mobileapi/i/user/mobileLogin", FAIL);
        assertFails("bad", () -> mApi.getForceLoginByPhone(new GetForceRegisterPhoneLoginParam(mContext)));
        mServer.answer("/pt/mobileapi/i/user/mobileFastReg", ok("{\"id\":\"8\"}"));
        assertNotNull(mApi.getForceRegByPhone(new GetForceRegisterPhoneRegParam(mContext)));

        mServer.answer("/pt/mobileapi/v1/applogin/un", ok("{\"id\":\"9\"}"));
        assertNotNull(mApi.loginUn(new AccountApiParam(mContext)));
        assertEquals("POST", mServer.last("/pt/mobileapi/v1/applogin/un").method);

        // This answer has no envelope; the call still returns a result and caches the whole body
        // in internal storage.
        mServer.answer("/pt/mobileapi/v1/account/getConfig", "{\"codes\":[\"+86\",\"+852\"]}");
        assertNotNull(mApi.getCountryRegionCode(new CountryRegionCodeParam(mContext)));
        assertEquals("{\"codes\":[\"+86\",\"+852\"]}", file("country_region_cache"));
    }
}
