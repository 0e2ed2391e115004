/*
 * Exercises login, superfan and home-page layout, generic GET and POST, news and video feeds,
 * rewards and orders, and a few remaining VelronoApi calls against the local server. Each test
 * registers an answer for a path with mServer.answer, makes the call, then inspects mServer.last
 * for that path to check method, query values and headers. The path helper derives that path from
 * whatever API a param object carries, and params builds a CommonRequestServerParams with an
 * explicit API. Answers built with ok(...) drive the success branches, while FAIL or failing
 * status envelopes drive the error branches checked through assertFails.
 */
package com.velrono.android.basicarc.network.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.network.requestParam.CaptureInfoParam;
import com.velrono.android.basicarc.network.requestParam.CommonRequestServerParams;
import com.velrono.android.basicarc.network.requestParam.NewOrderNotifyParam;
import com.velrono.android.basicarc.network.requestParam.ReportPopupParam;
import com.velrono.android.basicarc.network.requestParam.RequestNextPopupParam;
import com.velrono.android.basicarc.network.requestParam.SimpleJavaRequestParam;
import com.velrono.android.basicarc.util.VelronoConfig;
import com.velrono.android.module.ad.model.bean.RedEnvelopeParam;
import com.velrono.android.module.auth.bean.AuthTaokeParam;
import com.velrono.android.module.jsbridge.debug.RequestJSParam;
import com.velrono.android.module.login.c.b.SMSVerifyCodeParam;
import com.velrono.android.module.login.c.b.QuickLoginParam;
import com.velrono.android.module.login.c.b.SessionIdParam;
import com.velrono.android.module.main.brick.model.params.MainLayoutParams;
import com.velrono.android.module.redpacket.model.param.RedPacketParam;
import com.velrono.android.module.superfan.base.model.param.SFMixedDataParam;
import com.velrono.android.module.superfan.limited.model.param.GetLayoutParam;
import com.velrono.android.module.superfan.limited.model.param.SFLimitedRecommendParam;
import com.velrono.android.testutil.LocalServer;

import org.junit.Test;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * VelronoApi 的登录, 超返与首页混合数据, 通用请求, 资讯与视频流, 奖励红包订单, 其余; 对着本地服务器.
 */
public class VelronoApiLoginFeedAndRewardTest extends VelronoApiTestBase {

    private static String path(AbstractRequestParams param) {
        String api = param.getApi();
        return URI.create(api.contains("://") ? api : "http://" + api).getPath();
    }

    /**
     * Starts from a fresh param object, so only the given API and whatever the test adds
     * afterwards are set.
     */
    private CommonRequestServerParams params(String api) {
        CommonRequestServerParams param = new CommonRequestServerParams(mContext);
        param.setApi(api);
        return param;
    }

    @Test
    public void login() throws Exception {
        mServer.answer("/pt/mobileapi/v1/applogin/sendVerifyCode", ok("{\"sent\":1}"));
        SMSVerifyCodeParam sms = new SMSVerifyCodeParam(mContext);
        sms.addParam("mobile", "13800000000");
        assertNotNull(mApi.getSMSVerifyCode(sms));
        LocalServer.Request request = mServer.last("/pt/mobileapi/v1/applogin/sendVerifyCode");
        assertEquals("POST", request.method);
        // The request is a POST, yet the mobile value is read from the query, and no c_src key may
        // appear there.
        assertEquals("13800000000", request.query.get("mobile"));
        assertFalse(request.query.containsKey("c_src"));
        // a failed answer that brings login data back gives it; one without fails
        mServer.answer("/pt/mobileapi/v1/applogin/sendVerifyCode",
                "{\"status\":0,\"info\":\"bad\",\"data\":{\"showVerification\":1}}");
        // Status 0 still gives a result here because the data carries showVerification.
        assertNotNull(mApi.getSMSVerifyCode(new SMSVerifyCodeParam(mContext)));
        mServer.answer("/pt/mobileapi/v1/applogin/sendVerifyCode", "{\"status\":0,\"info\":\"bad\",\"data\":{}}");
        // With empty data the same status 0 answer throws, carrying the info text as its message.
        assertFails("bad", () -> mApi.getSMSVerifyCode(new SMSVerifyCodeParam(mContext)));

        mServer.answer("/pt/client/user/session", ok("{\"sid\":\"s1\"}"));
        assertNotNull(mApi.getSessionID(new SessionIdParam(mContext)));

        QuickLoginParam quick = new QuickLoginParam(mContext);
        // The data object of the answer is parsed into the returned UserOAuthData.
        mServer.answer(path(quick), ok("{\"id\":\"42\",\"verifyCode\":\"v42\"}"));
        UserOAuthData user = mApi.quickLogin(quick);
        assertEquals("42", user.id);
        assertEquals("v42", user.verifyCode);
        mServer.answer(path(quick), "{\"status\":20007,\"info\":\"wrong\"}");
        // assertFails returns the thrown exception, so the answer's status 20007 can be checked as
        // well as its info message.
        assertEquals(20007, assertFails("wrong", () -> mApi.quickLogin(quick)).getStatusCode());
    }

    @Test
    public void superfanAndHomeData() throws Exception {
        GetLayoutParam layout = new GetLayoutParam(mContext, "m1");
        mServer.answer(path(layout), ok("{\"entries\":[1,2]}"));
        assertNotNull(mApi.getSFLayoutData(layout));
        // The magic value given to GetLayoutParam goes out as a query value.
        assertEquals("m1", mServer.last(path(layout)).query.get("magic"));

        mServer.answer("/app/v1/sf/msfRecom.htm", ok("{\"products\":[1,2]}"));
        assertNotNull(mApi.getSFLimitedRecommendData(new SFLimitedRecommendParam(mContext)));

        mServer.answer("/app/v1/sf/searchHotWord.htm", ok("{\"words\":[\"a\",\"b\"]}"));
        assertNotNull(mApi.getSFSearchHotWords(new SimpleJavaRequestParam(mContext)));

        MainLayoutParams main = new MainLayoutParams(mContext);
        main.addParam("ab", "b1");
        mServer.answer(path(main), ok("{\"floors\":[1,2]}"));
        assertNotNull(mApi.getBrickMainLayout(main));
        // After the call the static MainLayoutParams.lastAbtest holds the ab value sent, so it
        // outlives the request.
        assertEquals("b1", MainLayoutParams.lastAbtest);

        CommonRequestServerParams next = params(VelronoConfig.API_NEXT_PAGE_PRODUCTS_BRICK_MAIN);
        // PB is the binary content type, and pb(...) builds a message from field-number and value
        // pairs; here field 1 holds the status string and field 3 the payload bytes.
        mServer.answer(path(next), 200, PB, pb(1, "1", 3, new byte[]{8, 1}), null);
        assertNotNull(mApi.getBrickMainNextPageProducts(next));
        // The client announces that it accepts a binary answer; header names are read back in
        // lower case.
        assertEquals("1", mServer.last(path(next)).headers.get("accept-pb"));
    }

    @Test
    public void sfMixedDataReadsPbAndJsonAlike() throws Exception {
        SFMixedDataParam param = new SFMixedDataParam(mContext, "m2");
        mServer.answer("/app/v1/sf/msf.htm", 200, PB, pb(1, "1", 3, new byte[]{8, 1}), null);
        // A binary answer with status 1 gives a result, and the request carries both accept-pb and
        // the magic value.
        assertNotNull(mApi.getSFMixedData(param));
        LocalServer.Request request = mServer.last("/app/v1/sf/msf.htm");
        assertEquals("1", request.headers.get("accept-pb"));
        assertEquals("m2", request.query.get("magic"));

        mServer.answer("/app/v1/sf/msf.htm", ok("{\"modules\":[1,2]}"));
        // The same call also accepts a plain JSON envelope from the same path.
        assertNotNull(mApi.getSFMixedData(param));

        mServer.answer("/app/v1/sf/msf.htm", 200, PB, pb(1, "0", 3, new byte[0]), null);
        // A binary status of 0 gives null rather than an exception.
        assertNull(mApi.getSFMixedData(param));
        mServer.answer("/app/v1/sf/msf.htm", 200, PB, new byte[]{(byte) 0xff}, null);
        // A single byte that cannot be parsed as a message also gives null, not an exception.
        assertNull(mApi.getSFMixedData(param));
    }

    @Test
    public void genericRequests() throws Exception {
        // without an API nothing is sent
        assertNull(mApi.getDataWithPost(new CommonRequestServerParams(mContext), String[].class));
        // the application's own start may ask for its resources
        assertTrue(mServer.requests().stream().allMatch(r -> r.path.equals("/gw/general/collection.htm")));

        CommonRequestServerParams get = params("http://api.example/app/v1/any.htm");
        get.addParam("k", "v");
        mServer.answer("/app/v1/any.htm", ok("[\"a\",\"b\"]"));
        // The data array of the envelope is read into the class passed in, and the added param
        // goes into the query of the GET.
        assertArrayEquals(new String[]{"a", "b"}, mApi.getDataWithGet(get, String[].class));
        assertEquals("v", mServer.last("/app/v1/any.htm").query.get("k"));

        CommonRequestServerParams post = params("http://api.example/app/v1/post.htm");
        mServer.answer("/app/v1/post.htm", ok("[\"c\",\"d\"]"));
        assertArrayEquals(new String[]{"c", "d"}, mApi.getDataWithPost(post, String[].class));
        assertEquals("POST", mServer.last("/app/v1/post.htm").method);

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Test", "t");
        // getResponseWrapper returns the whole body, envelope included, and sends the extra header
        // with the request.
        ResponseWrapper wrapper = mApi.getResponseWrapper(get, headers);
        assertEquals(ok("[\"a\",\"b\"]"), wrapper.getContent());
        assertEquals("t", mServer.last("/app/v1/any.htm").headers.get("x-test"));
    }

    @Test
    public void newsAndVideoFeed() throws Exception {
        CommonRequestServerParams token = params("http://open.example/access_token");
        // The token answer is bare JSON without a status envelope, and it is requested with POST.
        mServer.answer("/access_token", "{\"access_token\":\"t1\"}");
        assertNotNull(mApi.getTTAccessToken(token, null));
        assertEquals("POST", mServer.last("/access_token").method);

        CommonRequestServerParams feed = params("http://open.example/feed");
        mServer.answer("/feed", "{\"data\":[{\"id\":1},{\"id\":2}]}");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Tt", "1");
        // Headers passed to getTTFeed reach the server unchanged.
        assertNotNull(mApi.getTTFeed(feed, headers));
        assertEquals("1", mServer.last("/feed").headers.get("x-tt"));

        CommonRequestServerParams layout = params(VelronoConfig.API_VIDEO_FEED_LAYOUT);
        mServer.answer(path(layout), ok("{\"encodedContent\":\"abc\"}"));
        // The encodedContent field of the data comes back unchanged through getEncodedContent.
        assertEquals("abc", mApi.getVideoFeedLayout(layout).getEncodedContent());
    }

    @Test
    public void rewardsRedPacketsAndOrders() throws Exception {
        mServer.answer("/pt/mobileapi/v1/user/activity", ok("{\"packets\":[1,2]}"));
        assertNotNull(mApi.getRedPacketStrategy(new RedPacketParam(mContext)));
        // Besides returning a result, the call stores the data object as the red_packet_info file.
        assertEquals("{\"packets\":[1,2]}", file("red_packet_info"));

        RedEnvelopeParam envelope = new RedEnvelopeParam(mContext);
        envelope.setApi("http://api.example/app/v1/redEnvelope.htm");
        mServer.answer("/app/v1/redEnvelope.htm", ok("{\"amount\":1}"));
        assertNotNull(mApi.getGrabRedEnvelope(envelope));
        // An sn query value is added to the request even though the test never sets one.
        assertTrue(mServer.last("/app/v1/redEnvelope.htm").query.containsKey("sn"));
        mServer.answer("/app/v1/redEnvelope.htm", FAIL);
        // The FAIL answer makes getGrabRedEnvelope throw with the message bad.
        assertFails("bad", () -> mApi.getGrabRedEnvelope(envelope));

        AuthTaokeParam taoke = new AuthTaokeParam(mContext);
        mServer.answer(path(taoke), ok("{\"ok\":1}"));
        assertNotNull(mApi.postAuthTaoke(taoke));
        assertEquals("POST", mServer.last(path(taoke)).method);

        NewOrderNotifyParam order = new NewOrderNotifyParam(mContext);
        mServer.answer(path(order), ok("{\"orders\":[1,2]}"));
        // Both flag values return the raw data text; with false a failing answer gives null
        // instead of throwing.
        assertEquals("{\"orders\":[1,2]}", mApi.getNewOrderNotify(order, true).getRawData());
        assertEquals("{\"orders\":[1,2]}", mApi.getNewOrderNotify(order, false).getRawData());
        mServer.answer(path(order), FAIL);
        assertNull(mApi.getNewOrderNotify(order, false));
    }

    @Test
    public void theRest() throws Exception {
        RequestJSParam js = new RequestJSParam(mContext);
        mServer.answer(path(js), ok("{\"content\":\"alert(1)\"}"));
        // getDebugJs returns the content field of the data as a plain string.
        assertEquals("alert(1)", mApi.getDebugJs(js));

        mServer.answer("/gw/public/settings.htm", ok("{\"items\":[1,2]}"));
        assertNotNull(mApi.getSettings(mContext));

        mServer.answer("/gw/public/ud.htm", ok("{\"rules\":[1,2]}"));
        assertNotNull(mApi.getCaptureInfo(new CaptureInfoParam(mContext)));

        ReportPopupParam report = new ReportPopupParam(mContext);
        mServer.answer(path(report), ok("null"));
        // A success envelope whose data is null is enough for true, and FAIL gives false rather
        // than an exception.
        assertTrue(mApi.reportPopup(report));
        mServer.answer(path(report), FAIL);
        assertFalse(mApi.reportPopup(report));

        RequestNextPopupParam next = new RequestNextPopupParam(mContext);
        mServer.answer(path(next), ok("{\"popup\":1}"));
        assertNotNull(mApi.requestNextPopup(next));
        // Asking for the next popup is sent as a POST.
        assertEquals("POST", mServer.last(path(next)).method);
    }
}
