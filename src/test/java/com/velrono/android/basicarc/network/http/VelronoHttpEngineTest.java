/*
 * Drives the Apache-based and url-connection VelronoHttpEngine instances against a LocalServer
 * that answers by path whatever host the URL names. Each test checks what the server recorded and
 * how each reply becomes a CommonResponseStruct2, a ResponseWrapper or an exception. A new server
 * is started before each test and closed after it, so recorded requests never leak between tests.
 */
package com.velrono.android.basicarc.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.network.requestParam.SimpleJavaRequestParam;
import com.velrono.android.testutil.LocalServer;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VelronoHttpEngineTest {
    private LocalServer mServer;
    private final VelronoHttpEngine mApache = VelronoHttpEngine.getApacheInstance();

    @Before
    public void setUp() throws Exception {
        mServer = LocalServer.start();
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    @Test
    public void getAndPostReachTheServerWithTheirParamsAndTheAnswerComesBack() throws Exception {
        // getNetRequestGetBundle adds common parameters such as c_v to the query. The WithNoCommon
        // variant used below leaves them out.
        mServer.answer("/gw/list.htm", "{\"status\":1,\"info\":\"\",\"data\":{\"n\":2}}");
        SimpleJavaRequestParam param = new SimpleJavaRequestParam(RuntimeEnvironment.getApplication());
        param.addParam("q", "a b&c");
        // The value "a b&c" shows that spaces and ampersands are encoded and come back intact
        // instead of splitting the query.
        CommonResponseStruct2 struct = new CommonResponseStruct2(
                mApache.httpGet("https://main.example/gw/list.htm", param.getNetRequestGetBundle()));
        assertTrue(struct.isSuccessful());
        assertEquals("{\"n\":2}", struct.getData());
        LocalServer.Request get = mServer.last("/gw/list.htm");
        assertEquals("GET", get.method);
        assertEquals("a b&c", get.query.get("q"));
        assertEquals("3.5.0.0", get.query.get("c_v"));

        // a URL without a scheme, a Bundle form
        mServer.answer("/pt/public/regEquipment", "{\"status\":1}");
        Bundle post = new Bundle();
        post.putString("device", "d1");
        // Even without a scheme the engine reaches the server. The GET bundle supplies the query
        // string, and the Bundle is sent as the form body.
        mApache.httpPost("www.shop.example/pt/public/regEquipment", param.getNetRequestGetBundleWithNoCommon(), post);
        LocalServer.Request request = mServer.last("/pt/public/regEquipment");
        assertEquals("POST", request.method);
        assertEquals("a b&c", request.query.get("q"));
        assertNull(request.query.get("c_v"));
        assertEquals("d1", LocalServer.parseForm(request.body).get("device"));

        // the url-connection engine with a param's post body
        mServer.answer("/gw/upload.htm", "{\"status\":1,\"data\":\"ok\"}");
        // Only createPostRequestBundle is overridden. getPostRequestBody turns that bundle into
        // the form body sent by the url-connection engine.
        AbstractRequestParams upload = new AbstractRequestParams(RuntimeEnvironment.getApplication()) {
            @Override
            protected Bundle createPostRequestBundle() {
                Bundle bundle = new Bundle();
                bundle.putString("content", "x=1");
                return bundle;
            }
        };
        String json = VelronoHttpEngine.getHttpsUrlConnectionInstance()
                .httpPost("https://up.example/gw/upload.htm", null, upload.getPostRequestBody(), false);
        assertEquals("ok", new CommonResponseStruct2(json).getData());
        assertEquals("x=1", LocalServer.parseForm(mServer.last("/gw/upload.htm").body).get("content"));
    }

    @Test
    public void failedStatusBecomesFLExceptionWithTheServersInfo() throws Exception {
        // status arrives as the string "30001" and ends up as the integer status code of the
        // FLException; info becomes its message.
        mServer.answer("/gw/fail.htm", "{\"status\":\"30001\",\"info\":\"busy\",\"data\":null}");
        CommonResponseStruct2 struct = new CommonResponseStruct2(mApache.httpGet("http://a.example/gw/fail.htm", null));
        assertFalse(struct.isSuccessful());
        try {
            NetworkUtils.dealApiException(struct);
            fail();
        } catch (FLException e) {
            assertEquals("busy", e.getMessage());
            assertEquals(30001, e.getStatusCode());
        }
        // httpGet itself rejects a 500 reply before any parsing, throwing an HttpException that
        // carries the HTTP status.
        mServer.answer("/gw/down.htm", 500, "text/plain", "down".getBytes(StandardCharsets.UTF_8), null);
        try {
            mApache.httpGet("http://a.example/gw/down.htm", null);
            fail();
        } catch (HttpException e) {
            assertEquals(HttpException.MSG_NETWORK_ERROR, e.getMessage());
            assertEquals(500, e.getStatusCode());
        }
    }

    @Test
    public void malformedAnswerIsTheDataFormatError() throws Exception {
        // A body that is not JSON fails in the CommonResponseStruct2 constructor and not in the
        // engine, which accepts the 200 reply.
        mServer.answer("/pt/bad", 200, "text/html", "<html>".getBytes(StandardCharsets.UTF_8), null);
        try {
            new CommonResponseStruct2(mApache.httpGet("http://a.example/pt/bad", null));
            fail();
        } catch (FLException e) {
            assertEquals(FLException.MSG_DATA_FORMAT_ERROR, e.getMessage());
        }
        try {
            // FLHttpClient reports the same parse failure as a ResponseException that also keeps
            // the HTTP status.
            new FLHttpClient().post("https://a.example/pt/bad", NetworkUtils.createParams()).asPassportMsg();
            fail();
        } catch (ResponseException e) {
            assertEquals(FLException.MSG_DATA_FORMAT_ERROR, e.getMessage());
            assertEquals(200, e.getStatusCode());
        }
    }

    @Test
    public void redirectRefusedByTheHandlerIsNotFollowed() throws Exception {
        Map<String, String> location = new HashMap<>();
        location.put("Location", mServer.origin() + "/target");
        mServer.answer("/go", 302, null, null, location);
        mServer.answer("/target", "{\"status\":1}");
        // The handler's isRedirectRequested decides whether a 302 is followed. Returning false
        // hands back the raw 302, and the Location target is never requested.
        DefaultRedirectHandler refuse = new DefaultRedirectHandler() {
            @Override
            public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
                return false;
            }
        };
        ResponseWrapper refused = mApache.httpGet("http://a.example/go", null, true, refuse);
        assertEquals(302, refused.getStatusCode());
        assertNull(mServer.last("/target"));

        // The default handler follows the Location header to the local target, which is requested
        // exactly once.
        ResponseWrapper followed = mApache.httpGet("http://a.example/go", null, true, new DefaultRedirectHandler());
        assertEquals("{\"status\":1}", followed.getContent());
        assertEquals(1, mServer.requests().stream().filter(r -> r.path.equals("/target")).count());
    }

    @Test
    public void notModifiedAndProtobufAnswersComeBackWithTheirHeaders() throws Exception {
        Map<String, String> etag = new HashMap<>();
        etag.put("ETag", "e1");
        mServer.answer("/pb", 304, null, null, etag);
        // The ETag request header goes out as if-none-match. The server's 304 comes back as a
        // wrapper with the new ETag and an empty body, with no exception thrown.
        ResponseWrapper notModified = mApache.httpGet(new RequestWapper.Builder("http://a.example/pb")
                .addHeader(VelronoHttpEngine.REQ_HEAD_ETAG, "e0").build());
        assertEquals(304, notModified.getStatusCode());
        assertEquals("e1", notModified.getHeader().get(VelronoHttpEngine.RESP_HEAD_ETAG));
        assertEquals(0, notModified.getContentBytes().length);
        assertEquals("e0", mServer.last("/pb").headers.get("if-none-match"));

        // The application/x-protobuf content type marks the wrapper as protobuf, and the body
        // bytes come back as received, two here.
        mServer.answer("/pb", 200, "application/x-protobuf", new byte[]{8, 1}, null);
        ResponseWrapper pb = mApache.httpGet("http://a.example/pb", null, false, (Map<String, String>) null);
        assertTrue(pb.isProtoBufferType());
        assertEquals(2, pb.getContentBytes().length);
    }
}
