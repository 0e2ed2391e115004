package com.velrono.android.basicarc.network.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.protobuf.CodedOutputStream;
import com.velrono.android.basicarc.model.bean.SuperfanProductBean;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.HttpException;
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
import com.velrono.android.module.flt.model.UpdateUshopsParam;
import com.velrono.android.module.login.c.b.b;
import com.velrono.android.module.superfan.model.provider.requestparam.SfLimitRecParam;
import com.velrono.android.module.warden.model.ParseClipboardParam;
import com.velrono.android.testutil.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** VelronoApi 第 6 部分 (issue 6) 对着本地服务器. */
@RunWith(RobolectricTestRunner.class)
public class VelronoApiB2Test {

    private Context mContext;
    private LocalServer mServer;
    private VelronoApi mApi;

    @Before
    public void setUp() throws IOException {
        mContext = RuntimeEnvironment.getApplication();
        mServer = LocalServer.start();
        mApi = new VelronoApi(mContext);
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    private String file(String name) throws IOException {
        return new String(Files.readAllBytes(new File(mContext.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    private static String ok(String data) {
        return "{\"status\":1,\"info\":\"\",\"data\":" + data + "}";
    }

    private static final String FAIL = "{\"status\":0,\"info\":\"bad\"}";

    private static void assertFails(String info, Call call) {
        try {
            call.run();
            fail("no error");
        } catch (HttpException e) {
            assertEquals(info, e.getMessage());
        }
    }

    private interface Call {
        void run() throws HttpException;
    }

    /** (字段号, 值) 对: byte[] 为子消息, String 为字符串, 其余为整数. */
    private static byte[] pb(Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < fields.length; i += 2) {
            int number = (Integer) fields[i];
            if (fields[i + 1] instanceof byte[]) {
                out.writeByteArray(number, (byte[]) fields[i + 1]);
            } else if (fields[i + 1] instanceof String) {
                out.writeString(number, (String) fields[i + 1]);
            } else {
                out.writeInt64(number, ((Number) fields[i + 1]).longValue());
            }
        }
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void goshopInfoAndShortlink() throws Exception {
        mServer.answer("/gw/public/shopRule.htm", ok("{\"rule\":1}"));
        GoshopFetchInfoParam goshop = new GoshopFetchInfoParam(mContext);
        goshop.addParam("shop_id", "7");
        assertNotNull(mApi.getGoshopInfo(goshop));
        LocalServer.Request request = mServer.last("/gw/public/shopRule.htm");
        assertEquals("7", request.query.get("shop_id"));
        assertFalse(request.query.containsKey("c_src"));

        mServer.answer("/app/public/shortLink.htm", ok("{\"url\":\"http://s.example/a\"}"));
        ShortlinkParam shortlink = new ShortlinkParam(mContext);
        shortlink.addParam("url", "http://long.example/x");
        assertNotNull(mApi.getShortlink(shortlink));
        assertEquals("http://long.example/x", mServer.last("/app/public/shortLink.htm").query.get("url"));

        mServer.answer("/gw/public/shopRule.htm", FAIL);
        assertFails("bad", () -> mApi.getGoshopInfo(goshop));
    }

    private static byte[] product(long start, long nodeEnd, long stats) throws IOException {
        return pb(1, pb(1, start, 2, start + 100), 2, pb(1, 0L, 2, nodeEnd), 3, pb(1, stats));
    }

    @Test
    public void superfanQcodeListAndLimitedDetail() throws Exception {
        mServer.answer("/app/v3/sf/userdata.htm", ok("{\"qcode\":[1,2]}"));
        GetSuperfanUserDataParam userData = new GetSuperfanUserDataParam(mContext, "qcode");
        assertNotNull(mApi.getSuperfanQcodeList(userData));
        assertEquals("qcode", mServer.last("/app/v3/sf/userdata.htm").query.get("key"));
        assertEquals("{\"qcode\":[1,2]}", file("user_dataqcode" + userData.getUid()));

        String path = "/app/v2/sf/limitedProductsDetail.htm";
        byte[] data = pb(1, product(100, 150, 1), 1, product(300, 350, 3));
        mServer.answer(path, 200, "application/x-protobuf", pb(1, "1", 2, "", 3, data), null);
        List<SuperfanProductBean> list = mApi.getSuperfanLimitedDetailPb("11,12");
        assertEquals(2, list.size());
        assertEquals(100, list.get(0).getTimeInfo().getStartTime());
        assertEquals(400, list.get(1).getTimeInfo().getEndTime());
        assertEquals(350, list.get(1).getNodeTime().getEndTime());
        assertEquals(3, list.get(1).getqCodeBean().getStats());
        assertEquals("11,12", mServer.last(path).query.get("pids"));
        assertEquals("1", mServer.last(path).headers.get("accept-pb"));

        mServer.answer(path, ok("[{\"timeInfo\":{\"startTime\":5}},{\"qCodeBean\":{\"stats\":2}}]"));
        list = mApi.getSuperfanLimitedDetailPb("11,12");
        assertEquals(2, list.size());
        assertEquals(5, list.get(0).getTimeInfo().getStartTime());
        assertEquals(2, list.get(1).getqCodeBean().getStats());

        mServer.answer(path, 200, "application/x-protobuf", pb(1, "0", 2, "bad"), null);
        assertFails("bad", () -> mApi.getSuperfanLimitedDetailPb("11"));
    }

    @Test
    public void superfanResourcesAndBrands() throws Exception {
        mServer.answer("/app/v1/sf/searchCat.htm", ok("[{\"id\":1},{\"id\":2}]"));
        assertNotNull(mApi.getSFSearchCats());
        assertEquals("[{\"id\":1},{\"id\":2}]",
                VelronoPerference.getString(mContext, "key_api_data_sf_search_cats", null));

        mServer.answer("/gw/app/v1/sf/resource.htm", ok("{\"banner\":1}"));
        assertNotNull(mApi.getSfResource(new GetSfResourceParam(mContext)));
        assertTrue(new File(mContext.getCacheDir(), "FileCache/sf_resource").length() > 0);

        mServer.answer("/app/v2/sf/limitRec.htm", ok("{\"list\":[1,2]}"));
        assertNotNull(mApi.getSfLimitRec(new SfLimitRecParam(mContext)));
        assertEquals("{\"list\":[1,2]}", file("SfLimitRect5.11"));
        mServer.answer("/app/v2/sf/limitRec.htm", ok("\"\""));
        assertNull(mApi.getSfLimitRec(new SfLimitRecParam(mContext)));
        assertFalse(new File(mContext.getFilesDir(), "SfLimitRect5.11").exists());

        GetSuperfanBrandsParam brands = new GetSuperfanBrandsParam(mContext);
        String path = android.net.Uri.parse(brands.getUrl()).getPath();
        mServer.answer(path, 200, "application/x-protobuf", pb(1, "1", 3, new byte[0]), null);
        assertNotNull(mApi.getBrands(brands));
        assertEquals("1", mServer.last(path).headers.get("accept-pb"));
        mServer.answer(path, ok("[{\"id\":1},{\"id\":2}]"));
        assertNotNull(mApi.getBrands(brands));
        mServer.answer(path, FAIL);
        assertFails("bad", () -> mApi.getBrands(brands));
    }

    @Test
    public void activitySavedByPosition() throws Exception {
        mServer.answer("/app/v1/activity.htm", ok("{\"list\":[{\"id\":1},{\"id\":2}]}"));
        assertNotNull(mApi.getActivity(new GetActivityParam(mContext, "home")));
        assertEquals("home", mServer.last("/app/v1/activity.htm").query.get("pos"));
        assertEquals("{\"list\":[{\"id\":1},{\"id\":2}]}", file("activityhome"));
    }

    @Test
    public void uploads() throws Exception {
        mServer.answer("/pt/mobileapi/v1/sync/userData", ok("null"));
        mApi.syncUser(new UserSyncParam(mContext));
        assertNotNull(mServer.last("/pt/mobileapi/v1/sync/userData"));

        mServer.answer("/gw/app/v1/fav/add.htm", ok("null"));
        mApi.requestFav(new FavParam(mContext));
        mServer.answer("/gw/app/v1/fav/add.htm", FAIL);
        try {
            mApi.requestFav(new FavParam(mContext));
            fail();
        } catch (FLException e) {
            assertEquals(-1, e.getStatusCode());
        }

        mServer.answer("/gw/app/v1/collection/do.htm", ok("{\"fav\":1}"));
        assertNotNull(mApi.requestCommonFav(new CommonFavParam(mContext)));
        mServer.answer("/gw/app/v1/collection/do.htm", ok("\"\""));
        assertNull(mApi.requestCommonFav(new CommonFavParam(mContext)));

        mServer.answer("/gw/app/v1/ushops/update.htm", ok("null"));
        assertTrue(mApi.updateUshops(new UpdateUshopsParam(mContext)));
        assertEquals("POST", mServer.last("/gw/app/v1/ushops/update.htm").method);

        mServer.answer("/gw/general/clipboard.htm", ok("\"x\""));
        assertNotNull(mApi.postClipboardContent(new ParseClipboardParam(mContext)));
        assertEquals("POST", mServer.last("/gw/general/clipboard.htm").method);

        mServer.answer("/pt/mobileapi/v1/payaccount/gtci", ok("{\"ci\":1}"));
        assertNotNull(mApi.getCi(new GetCiParam(mContext)));

        mServer.answer("/app/v1/lockScreen/pd.htm", ok("null"));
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
        mServer.answer(check, "{\"status\":0,\"info\":\"bad\",\"data\":{\"showVerification\":0}}");
        assertFails("bad", () -> mApi.getForceRegisterCheckPhoneNum(new GetForceRegisterCheckPhoneNumParam(mContext)));

        String send = "/pt/mobileapi/i/mobile/sendVerifyMessage";
        GetForceRegisterSendVerifyCode2PhoneParam sendParam = new GetForceRegisterSendVerifyCode2PhoneParam(mContext);
        mServer.answer(send, ok("{\"verify_type\":\"voice\"}"));
        assertEquals(Integer.valueOf(1), mApi.getForceRegisterSendVerifyCode2Phone(sendParam));
        mServer.answer(send, ok("{\"verify_type\":\"message\"}"));
        assertEquals(Integer.valueOf(2), mApi.getForceRegisterSendVerifyCode2Phone(sendParam));
        mServer.answer(send, ok("{\"verify_type\":\"mail\"}"));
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

        mServer.answer("/pt/mobileapi/v1/account/getConfig", "{\"codes\":[\"+86\",\"+852\"]}");
        assertNotNull(mApi.getCountryRegionCode(new b(mContext)));
        assertEquals("{\"codes\":[\"+86\",\"+852\"]}", file("country_region_cache"));
    }
}
