/*
 * Runs the redirect and go-shop calls, the expiring-funds and third-party login calls, the
 * superfan family, main and mall search, config and entry lists, and the upload calls of
 * VelronoApi against the local server. Most tests pair a success answer with a failing one to see
 * whether a call returns null, returns false or throws the server's message through assertFails.
 * Several calls persist what they receive, so tests read it back through VelronoPerference or the
 * file helper. The limited-products test relies on state left by a first call, since a second, new
 * client must send the stored ETag and Last-Modified.
 */
package com.velrono.android.basicarc.network.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.webkit.CookieManager;

import com.velrono.android.basicarc.model.bean.EntryGroup;
import com.velrono.android.basicarc.model.bean.ItemBean;
import com.velrono.android.basicarc.model.bean.SuperfanBrandDetailBean;
import com.velrono.android.basicarc.model.bean.SuperfanLimitedBean;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.requestParam.*;
import com.velrono.android.basicarc.ui.activity.base.BaseListFragment.ListData;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.mainsearch.input.bean.GetAssociationParam;
import com.velrono.android.module.mainsearch.input.bean.GetSearchPromotionParam;
import com.velrono.android.module.mainsearch.result.bean.MainSearchIndividuationRecParam;
import com.velrono.android.module.mall.model.MallSearchParam;
import com.velrono.android.module.superfan.search.result.model.param.SuperfanSearchParam;
import com.velrono.android.module.superfan.ui.fragment.SuperfanFragment;
import com.velrono.android.testutil.LocalServer;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Go-shop and redirects, superfan, main search, config, entries and uploads through VelronoApi against the local server. */
public class VelronoApiShopSuperfanAndSearchTest extends VelronoApiTestBase {
    /**
     * One path that receives a JSON answer, a binary answer and a 304 in turn within one test.
     */
    private static final String LIMITED = "/app/v4/sf/limitedProducts.htm";
    private static final String ENTRY = "/gw/app/v1/main/entry.htm";

    @Test
    public void redirectsAndGoshop() throws Exception {
        // The redirect points at the local server's own /t, so following it needs no other host.
        mServer.answer("/r", 302, null, null, Collections.singletonMap("Location", mServer.origin() + "/t"));
        // a blocked redirect is not followed
        assertNull(mApi.goUrl("http://box.shop.example/r?url=next", null));
        assertNull(mServer.last("/t"));
        mServer.answer("/t", 200, "application/json", "{\"status\":\"1\"}".getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("Set-Cookie", "sid=abc"));
        // Without that query the redirect is followed, the status string of the final JSON is
        // returned and the Set-Cookie from /t is stored in the platform CookieManager under the
        // original URL.
        assertEquals("1", mApi.goUrl("http://box.shop.example/r", null));
        assertTrue(CookieManager.getInstance().getCookie("http://box.shop.example/r").contains("sid=abc"));
        mServer.answer("/t", "{\"status\":\"7\",\"info\":\"gone\"}");
        // A status other than 1 makes goUrl throw, carrying the info text.
        assertFails("gone", () -> mApi.goUrl("http://box.shop.example/r", null));
        mServer.answer("/t", "plain");
        // A body that is not JSON is returned as it is, and the extra headers go on the first
        // request to /r.
        assertEquals("plain", mApi.goUrl("http://box.shop.example/r", Collections.singletonMap("X-A", "1")));
        assertEquals("1", mServer.last("/r").headers.get("x-a"));

        mServer.answer("/gw/public/goShop.htm", ok("{\"url\":\"u\"}"));
        // The id query value of the given URL is carried over to the goShop.htm request.
        assertNotNull(mApi.goshop("http://fun.portal.example/go?id=5", null));
        assertEquals("5", mServer.last("/gw/public/goShop.htm").query.get("id"));
        mServer.answer("/gw/public/goShop.htm", error("closed"));
        assertFails("closed", () -> mApi.goshop("http://fun.portal.example/go", null));

        mServer.answer("/o", "text");
        CommonRequestServerParams params = new CommonRequestServerParams(mContext);
        params.addParam("k", "v");
        // openUrlByHttpClient returns the raw body and puts the params into the query.
        assertEquals("text", mApi.openUrlByHttpClient("http://o.example/o", params));
        assertEquals("v", mServer.last("/o").query.get("k"));

        mServer.answer("/app/v1/taobao/goshop.htm", ok("1"));
        // The return value is not checked; only the arrival of the request is.
        mApi.doTaobaoGoshop(new GoshopParam(mContext));
        assertNotNull(mServer.last("/app/v1/taobao/goshop.htm"));
    }

    @Test
    public void expiringFundsAndWeChat() throws Exception {
        mServer.answer("/pt/client/tip/getExpireAccountDesc", ok("{\"desc\":\"d\"}"));
        assertNotNull(mApi.getExpireAccountDesc(new GetExpireAccountDescParam(mContext)));
        mServer.answer("/pt/Mobileapi/i/payaccount/refundExpireAccount", error("expired"));
        // An error answer makes reFundExpireAccount throw instead of returning a value.
        assertFails("expired", () -> mApi.reFundExpireAccount(new ReFundExpireAccountParam(mContext)));

        mServer.answer("/sns/oauth2/access_token", "{\"access_token\":\"t\",\"openid\":\"o\"}");
        // The code query value of the given URL is kept, and the token answer is bare JSON.
        assertNotNull(mApi.getWxAccessToken("https://wx.example/sns/oauth2/access_token?code=c"));
        assertEquals("c", mServer.last("/sns/oauth2/access_token").query.get("code"));
        mServer.answer("/sns/userinfo", "{\"nickname\":\"n\"}");
        assertNotNull(mApi.getWxUserInfo("https://wx.example/sns/userinfo?openid=o"));
        // For a path with no answer set up, getWxUserInfo returns null rather than throwing.
        assertNull(mApi.getWxUserInfo("https://wx.example/sns/missing"));
    }

    @Test
    public void superfan() throws Exception {
        String cats = "[{\"id\":1},{\"id\":2}]";
        mServer.answer("/app/v3/sf/cats.htm", ok(cats));
        assertNotNull(mApi.getSuperfanCategory());
        // The category data is stored in preferences under sf_cats.
        assertEquals(cats, VelronoPerference.getString(mContext, "sf_cats", null));

        mServer.answer("/app/v1/subInfo.htm", ok("{\"brands\":2}"));
        assertNotNull(mApi.getSuperfanRemindInfo(new GetSuperfanRemindInfoParam(mContext)));
        mServer.answer("/app/v1/subInfoDetail.htm", ok("{\"list\":[{},{}]}"));
        GetSuperfanRemindDetailParam detail = new GetSuperfanRemindDetailParam(mContext);
        assertNotNull(mApi.getSuperfanProductRemindDetail(detail));
        // All three remind-detail calls are satisfied by the one answer registered for
        // subInfoDetail.htm.
        assertNotNull(mApi.getSuperfanBrandRemindDetail(detail));
        assertNotNull(mApi.getSuperfanKeyWordRemindDetail(detail));
        // Here the data is a JSON string rather than an object, which makes the call throw the
        // data format error message.
        mServer.answer("/app/v1/subInfoDetail.htm", ok("\"[broken\""));
        assertFails(HttpException.MSG_DATA_FORMAT_ERROR, () -> mApi.getSuperfanProductRemindDetail(detail));

        String shops = "[{\"shop\":1},{\"shop\":2}]";
        GetSuperfanBrandRelatedParam related = new GetSuperfanBrandRelatedParam(mContext);
        mServer.answer("/app/v2/sf/brandshops.htm", ok(shops));
        assertNotNull(mApi.getSuperfanBrandShops(related, null));
        // Brand shops are stored under key_api_data_sf_brands_shops; the related recommendation
        // calls are only checked for a result.
        assertEquals(shops, VelronoPerference.getString(mContext, "key_api_data_sf_brands_shops", null));
        mServer.answer("/app/v3/sf/brandRecommends.htm", ok(shops));
        assertNotNull(mApi.getSuperfanBrandRecommenedBrands(related, null));
        mServer.answer("/app/v1/sf/productRecommends.htm", ok("{\"products\":[{},{}]}"));
        assertNotNull(mApi.getSuperfanBrandRecommenedProducts(related, null));
        mServer.answer("/app/v3/sf/brands.htm", error("no brands"));
        assertFails("no brands", () -> mApi.getSuperfanBrands(new GetSuperfanBrandsParam(mContext)));

        mServer.answer("/app/v1/systemTime.htm", "{\"status\":1,\"data\":{\"time\":1700000000}}");
        // getServerTime returns the data object, so the time field is read straight from it.
        assertEquals(1700000000, mApi.getServerTime(new GetSuperfanCommonParam(mContext)).getInt("time"));

        String all = "{\"brands\":[{\"id\":1},{\"id\":2}]}";
        mServer.answer("/app/v1/sf/allBrands.htm", ok(all));
        assertNotNull(mApi.getSuperfanAllBrands());
        // The all-brands data goes to the sf_all_brands file, while brand detail is stored in a
        // file named after its brandId, here 88.
        assertEquals(all, file("sf_all_brands"));
        String brand = "{\"brandId\":\"88\",\"products\":[{},{}]}";
        mServer.answer("/app/v2/sf/brandDetail.htm", ok(brand));
        SuperfanBrandDetailBean detailBean =
                mApi.getSuperfanBrandDetailBean(new GetSuperfanBrandDetailParam(mContext), null);
        assertEquals("88", detailBean.getBrandId());
        assertEquals(brand, file("sf_brand_detail_88"));

        mServer.answer("/app/v1/sf/clockSet.htm", ok("{\"clocks\":[1,2]}"));
        assertNotNull(mApi.getSuperfanClockBean(new SuperfanClockParam(mContext)));
        GetSuperfanSubscribeParam subscribe = new GetSuperfanSubscribeParam(mContext);
        mServer.answer("/app/v1/sub.htm", ok("{\"id\":1}"));
        assertNotNull(mApi.getSuperfanSubscribeProduct(subscribe));
        // notifySuperfanSubscribeBrandAndKey returns true while the same sub.htm answer is in
        // place.
        assertTrue(mApi.notifySuperfanSubscribeBrandAndKey(subscribe));
        mServer.answer("/app/v1/unsub.htm", error("not subscribed"));
        assertFails("not subscribed", () -> mApi.notifySuperfanUnSubscribe(subscribe));

        mServer.answer("/app/v2/sf/search.htm", ok("{\"products\":[{},{}]}"));
        assertNotNull(mApi.searchSuperfan(new SuperfanSearchParam(mContext)));
        assertEquals("1", mServer.last("/app/v2/sf/search.htm").headers.get("accept-pb"));
        mServer.answer("/app/v2/sf/search.htm", 200, PB, pb(1, "0", 2, "busy"), null);
        // In a binary answer with status 0 the message in field 2 becomes the thrown message.
        assertFails("busy", () -> mApi.searchSuperfan(new SuperfanSearchParam(mContext)));
    }

    @Test
    public void limitedProductsReadPbAndJsonAlikeAndSendTheStoredLme() throws Exception {
        // The first product has a nodeTime and stats 2; the second has no nodeTime and stats 1, so
        // both shapes are decoded.
        String product1 = "{\"timeInfo\":{\"startTime\":100,\"endTime\":200},"
                + "\"nodeTime\":{\"startTime\":150,\"endTime\":160},\"qCodeBean\":{\"stats\":2}}";
        String product2 = "{\"timeInfo\":{\"startTime\":300,\"endTime\":400},\"qCodeBean\":{\"stats\":1}}";
        Map<String, String> lme = new HashMap<>();
        lme.put("Last-Modified", "Wed, 01 Jan 2025 00:00:00 GMT");
        // The ETag keeps its quotes, and it must be sent back exactly like this.
        lme.put("ETag", "\"e1\"");
        mServer.answer(LIMITED, 200, "application/json", ok("{\"products\":[" + product1 + "," + product2 + "]}")
                .getBytes(StandardCharsets.UTF_8), lme);
        SuperfanLimitedBean fromJson = mApi.getSuperfanLimitedPb(new GetSuperfanCommonParam(mContext));
        assertEquals(2, fromJson.products.size());
        assertEquals("1", mServer.last(LIMITED).headers.get("accept-pb"));
        // The result is put into the static SuperfanFragment.LIMITED_DATA as a separate object
        // with equal content, compared via its Gson JSON.
        assertNotSame(fromJson, SuperfanFragment.LIMITED_DATA);
        assertEquals(GsonUtils.toJson(fromJson), GsonUtils.toJson(SuperfanFragment.LIMITED_DATA));

        // The same two products as nested binary messages: repeated field 1 adds a product, and
        // inside a product fields 1, 2 and 3 hold timeInfo, nodeTime and qCodeBean.
        byte[] data = pb(1, pb(1, pb(1, 100, 2, 200), 2, pb(1, 150, 2, 160), 3, pb(1, 2)),
                1, pb(1, pb(1, 300, 2, 400), 3, pb(1, 1)));
        mServer.answer(LIMITED, 200, PB, pb(1, "1", 3, data), null);
        // a new client: the values come from the stored preferences
        SuperfanLimitedBean fromPb = new VelronoApi(mContext).getSuperfanLimitedPb(new GetSuperfanCommonParam(mContext));
        // Binary and JSON answers decode to the same Gson output, and individual fields are then
        // checked.
        assertEquals(GsonUtils.toJson(fromJson), GsonUtils.toJson(fromPb));
        assertEquals(400, fromPb.products.get(1).getTimeInfo().getEndTime());
        assertEquals(2, fromPb.products.get(0).getqCodeBean().getStats());
        LocalServer.Request second = mServer.last(LIMITED);
        assertEquals("Wed, 01 Jan 2025 00:00:00 GMT", second.headers.get("if-modified-since"));
        assertEquals("\"e1\"", second.headers.get("if-none-match"));

        mServer.answer(LIMITED, 304, null, null, null);
        // Unlike the resource collection, a 304 here gives null instead of earlier data.
        assertNull(mApi.getSuperfanLimitedPb(new GetSuperfanCommonParam(mContext)));
    }

    @Test
    public void mainSearchAndMall() throws Exception {
        String words = "{\"words\":[\"a\",\"b\"]}";
        mServer.answer("/gw/public/search/hotwords.htm", ok(words));
        assertNotNull(mApi.getSearchHotWord(new GetSearchHotWordParam(mContext)));
        // The hot words data is also stored as the search_hot_words file.
        assertEquals(words, file("search_hot_words"));

        mServer.answer("/gw/public/search/inputLayout.htm", ok("{\"blocks\":[{},{}]}"));
        assertNotNull(mApi.getMainSearchPreLayout(new SearchLayoutParam(mContext)));
        assertEquals("1", mServer.last("/gw/public/search/inputLayout.htm").headers.get("accept-pb"));
        // A binary answer whose field 3 holds a nested message is accepted as well as the JSON
        // one.
        mServer.answer("/gw/public/search/inputLayout.htm", 200, PB, pb(1, "1", 3, pb(1, "x")), null);
        assertNotNull(mApi.getMainSearchPreLayout(new SearchLayoutParam(mContext)));

        mServer.answer("/gw/public/search/suggestions.htm", "{\"list\":[\"a\",\"b\"]}");
        // The suggestions answer is bare JSON with no status envelope, as is the promotion answer
        // below.
        assertNotNull(mApi.getMainSearchAssociations(new GetAssociationParam(mContext)));
        mServer.answer("/gw/public/search/recommend.htm", ok("{\"items\":[{},{}]}"));
        assertNotNull(mApi.getMainSearchIndividuationRec(new MainSearchIndividuationRecParam(mContext)));
        mServer.answer("/gw/public/search/promt.htm", "{\"list\":[{},{}]}");
        assertNotNull(mApi.getSearchPromotion(new GetSearchPromotionParam(mContext)));

        mServer.answer("/app/v1/mall/search.htm", ok("{\"malls\":[{},{}]}"));
        assertNotNull(mApi.mallSearch(new MallSearchParam(mContext)));
        mServer.answer("/app/v1/mall/search.htm", error("no mall"));
        // mallSearch throws on an error answer.
        assertFails("no mall", () -> mApi.mallSearch(new MallSearchParam(mContext)));
    }

    @Test
    public void configAndEntries() throws Exception {
        mServer.answer("/pt/public/regToken", "{\"data\":\"1\"}");
        // sendDeviceToken returns the whole answer object, and getInt turns the string "1" into
        // the number 1.
        assertEquals(1, mApi.sendDeviceToken(new GetPushMessageParam(mContext)).getInt("data"));
        mServer.answer("/app/v2/protocol/dys.htm", ok("{\"d\":1}"));
        assertNotNull(mApi.getDysInfo(new GetDysParam(mContext)));

        // an empty answer gives no entries, a broken one a format error
        mServer.answer(ENTRY, 200, "application/json", null, null);
        // A missing body gives an empty entry map instead of null or an exception.
        assertTrue(mApi.getEntryGroup(new GetChannelsParam(mContext)).getEntryListMap().isEmpty());
        mServer.answer(ENTRY, "{\"status\":\"1\",\"data\":{\"top\":[");
        // Truncated JSON makes getEntryGroup throw the data format error message.
        assertFails(HttpException.MSG_DATA_FORMAT_ERROR, () -> mApi.getEntryGroup(new GetChannelsParam(mContext)));
        String entries = ok("{\"top\":[{\"id\":1},{\"id\":2}],\"grid\":[{\"id\":3}],\"v\":1}");
        mServer.answer(ENTRY, entries);
        EntryGroup group = mApi.getEntryGroup(new GetChannelsParam(mContext));
        // Only top and grid become lists in the map, so the non-list v is left out and the size is
        // 2.
        assertEquals(2, group.getEntryListMap().size());
        assertEquals(2, group.getEntryListMap().get("top").size());
        // The whole answer, envelope included, is stored as the EntryGroup4.8 file.
        assertEquals(entries, file("EntryGroup4.8"));

        mServer.answer("/fn/mobileapi/i/item/userItemHistory", ok("{\"pcount\":4,\"product_list\":[{},{}]}"));
        ListData<ItemBean> history = mApi.getTbVisitHistory(new TbVisitHistoryParam(mContext));
        // pcount becomes pageCount and product_list becomes list, and the request carries c_aver
        // 3.0 in its query.
        assertEquals(4, history.pageCount);
        assertEquals(2, history.list.size());
        assertEquals("3.0", mServer.last("/fn/mobileapi/i/item/userItemHistory").query.get("c_aver"));

        mServer.answer("/app/v1/dispatch.htm", ok("{\"routes\":[{},{}]}"));
        assertNotNull(mApi.getDispatch(new DispatchParam(mContext)));
        mServer.answer("/app/v1/promotion.htm", ok("{\"title\":\"p\"}"));
        assertNotNull(mApi.getPromotion(new PromotionParam(mContext)));
        mServer.answer("/app/v1/promotion.htm", error("none"));
        // getPromotion returns null on an error answer rather than throwing.
        assertNull(mApi.getPromotion(new PromotionParam(mContext)));
    }

    @Test
    public void mappingRulesAreStoredOnlyWhenThereAreSome() throws Exception {
        String rules = "{\"rules\":[{\"from\":\"a\"},{\"from\":\"b\"}]}";
        mServer.answer("/app/v1/protocol/ifanlimapping.htm", ok(rules));
        // A non-empty rule list is returned and its data stored under ifanli_mapping.
        assertEquals(2, mApi.getMappingRules(new GetMappingRuleParam(mContext)).getRules().size());
        assertEquals(rules, VelronoPerference.getString(mContext, "ifanli_mapping", null));
        mServer.answer("/app/v1/protocol/ifanlimapping.htm", ok("{\"rules\":[]}"));
        assertEquals(0, mApi.getMappingRules(new GetMappingRuleParam(mContext)).getRules().size());
        // An empty rule list is still returned, but the stored rules from the earlier call stay
        // unchanged.
        assertEquals(rules, VelronoPerference.getString(mContext, "ifanli_mapping", null));
    }

    @Test
    public void useSfQcodeFollowsTheDataStatus() throws Exception {
        String path = "/app/v1/sf/useQcode.htm";
        mServer.answer(path, ok("\"\""));
        // Data that is an empty string gives false, an inner status of 1 gives true, and an inner
        // status of 0 throws the tip text.
        assertFalse(mApi.useSfQcode(new SuperfanQcodeUseParam(mContext)));
        mServer.answer(path, ok("{\"status\":1}"));
        assertTrue(mApi.useSfQcode(new SuperfanQcodeUseParam(mContext)));
        mServer.answer(path, ok("{\"status\":0,\"tip\":\"used up\"}"));
        assertFails("used up", () -> mApi.useSfQcode(new SuperfanQcodeUseParam(mContext)));
    }

    @Test
    public void uploadsPaymentAndFeedback() throws Exception {
        mServer.answer("/app/zd.htm", ok("1"));
        assertTrue(mApi.uploadTaobaoOrder(new UploadTaobaoOrderParam(mContext, "orders")));
        // The order text is sent as the raw request body, not as form fields.
        assertEquals("orders", mServer.last("/app/zd.htm").body);
        mServer.answer("/shoppingcart/appapi/pd/", error("x"));
        // An error answer makes uploadSuperCart return false, yet the cart text was still sent.
        assertFalse(mApi.uploadSuperCart(new UploadSuperCartParam(mContext, "cart")));
        assertEquals("cart", mServer.last("/shoppingcart/appapi/pd/").body);

        UploadParam upload = new UploadParam(mContext);
        upload.body = new Bundle();
        upload.body.putString("k", "v");
        mServer.answer("/app/v1/pd.htm", ok("1"));
        assertTrue(mApi.upload(upload));
        // The Bundle of the UploadParam is sent as form fields, and the main-page version upload
        // goes to its own /gw path.
        assertEquals("v", LocalServer.parseForm(mServer.last("/app/v1/pd.htm").body).get("k"));
        mServer.answer("/gw/app/v1/pd.htm", ok("1"));
        assertTrue(mApi.upload(new MainPageVersionUploadParam(mContext)));

        mServer.answer("/app/v1/ps.htm", ok("{\"sign\":\"s\"}"));
        assertNotNull(mApi.fetchPaySignature(new PaySignatureParam(mContext, "pay")));
        // The pay text is sent as the raw body, and an error answer makes fetchPaySignature throw.
        assertEquals("pay", mServer.last("/app/v1/ps.htm").body);
        mServer.answer("/app/v1/ps.htm", error("refused"));
        assertFails("refused", () -> mApi.fetchPaySignature(new PaySignatureParam(mContext, "pay")));

        mServer.answer("/gw/public/img/feedback.htm", ok("1"));
        // postFeedback returns an object whose isSuccessful reports the outcome, and it is sent as
        // a POST.
        assertTrue(mApi.postFeedback(new FeedbackPostParam(mContext)).isSuccessful());
        assertEquals("POST", mServer.last("/gw/public/img/feedback.htm").method);
    }
}
