package com.velrono.android.basicarc.network.io;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.base.general.util.VelronoUrl;
import com.velrono.android.basicarc.manager.UserActLogCenter;
import com.velrono.android.basicarc.model.bean.AccessToken;
import com.velrono.android.basicarc.model.bean.ActivateExpireFundResult;
import com.velrono.android.basicarc.model.bean.BrandStruct;
import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.model.bean.ExpireFundDesc;
import com.velrono.android.basicarc.model.bean.SuperFanBrandRemindBean;
import com.velrono.android.basicarc.model.bean.SuperFanKeyWordRemindBean;
import com.velrono.android.basicarc.model.bean.SuperFanProductRemindDetailBean;
import com.velrono.android.basicarc.model.bean.SuperfanBrandShop;
import com.velrono.android.basicarc.model.bean.SuperfanCategoryList;
import com.velrono.android.basicarc.model.bean.SuperfanProductRecommend;
import com.velrono.android.basicarc.model.bean.SuperfanRemindInfoBean;
import com.velrono.android.basicarc.model.bean.TaobaoHotwordBean;
import com.velrono.android.basicarc.model.bean.WxUserBean;
import com.velrono.android.basicarc.network.api.IVelronoApi;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.VelronoHttpEngine;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.network.requestParam.AbstractJavaServerParams;
import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.network.requestParam.GetExpireAccountDescParam;
import com.velrono.android.basicarc.network.requestParam.GetSearchHotWordParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanBrandRelatedParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanBrandsParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanCommonParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanRemindDetailParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanRemindInfoParam;
import com.velrono.android.basicarc.network.requestParam.ReFundExpireAccountParam;
import com.velrono.android.basicarc.network.requestParam.SearchLayoutParam;
import com.velrono.android.basicarc.ui.activity.task.FLWorkerCleaner;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.basicarc.util.superfan.SuperfanRecommendProductsStreamParser;
import com.velrono.android.basicarc.util.superfan.SuperfanRemindStreamParser;
import com.velrono.android.module.mainsearch.input.bean.AssociationBean;
import com.velrono.android.module.mainsearch.input.bean.GetAssociationParam;
import com.velrono.android.module.mainsearch.input.bean.GetSearchPromotionParam;
import com.velrono.android.module.mainsearch.input.bean.SearchPromotionBean;
import com.velrono.android.module.mainsearch.input.model.MainSearchPreLayoutBean;
import com.velrono.android.module.mainsearch.input.model.protobuf.MainSearchPreLayoutProcessor;
import com.velrono.android.module.mainsearch.result.bean.MainSearchIndividuationRecParam;
import com.velrono.android.module.mainsearch.result.bean.MainSearchResultBean;
import com.velrono.android.module.webview.model.bean.GoshopResponse;
import com.velrono.browsercore.CompactCookieManager;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class VelronoApi implements IVelronoApi {

	private VelronoHttpEngine httpsUrlConnectionEngine;
	protected Context context;
	protected VelronoHttpEngine apacheEngine;

	@Override
	public String goUrl(final String url, Map<String, String> headers)
			throws HttpException {
		DefaultRedirectHandler redirect = new DefaultRedirectHandler() {
			@Override
			public boolean isRedirectRequested(HttpResponse response,
					HttpContext context) {
				if (NetworkUtils.isBlockRedirect(url)) {
					return false;
				}
				return super.isRedirectRequested(response, context);
			}
		};
		ResponseWrapper responseWrapper = (headers == null) ? apacheEngine
				.httpGet(url, null, true, redirect) : apacheEngine.httpGet(
				url, null, true, headers, redirect);
		if (responseWrapper == null) {
			return null;
		}
		final String redirectKey = "url"; // 重定向参数

		// 如果包含这个Key，说明是ucp新版的跳转请求
		// 如果新版ucp服务
		boolean isUcp = false;
		try {
			VelronoUrl velronoUrl = new VelronoUrl(url);
			String redirectUrl = velronoUrl.getQueryParameter(redirectKey);
			if (redirectUrl != null) {
				isUcp = redirectUrl.contains("m.shop.example/center");
			}
		} catch (Exception e) {

		}
		boolean hasPHPSESSIONID = false;
		Map<String, String> headersAll = responseWrapper.getHeadersAll();
		if (headersAll != null) {
			boolean shouldSync;
			CompactCookieManager manager = CompactCookieManager.getInstance();
			Set<String> keySet = headersAll.keySet();
			for (String key : keySet) {
				shouldSync = false;
				if (key == null) {
					continue;
				}
				if (key.equalsIgnoreCase("Set-Cookie2")) {
					shouldSync = true;
				} else if (key.equalsIgnoreCase("Set-Cookie")) {
					shouldSync = true;
				}
				if (shouldSync) {
					String cookies = headersAll.get(key);
					// 在跳转时，检擦是否有返回PHPSESIONID这个cookie。
					if (isUcp && (cookies != null)
							&& cookies.contains("PHPSESSID")) {
						hasPHPSESSIONID = true;
					}
					manager.setCookie(url, cookies);
				}
			}
		}

		// 如果是新版UCP请求，并且返回的cookie中没有PHPSESSID。那么下发此log
		if (isUcp && !hasPHPSESSIONID) {
			HashMap<String, String> map = new HashMap<>();
			map.put("url", url);
			UserActLogCenter.onEvent(VelronoApplication.instance,
					"ucp_no_phpsessid", map);
		}

		String body;
		byte[] contentBytes = responseWrapper.getContentBytes();
		if (contentBytes != null) {
			body = new String(contentBytes);
		} else {
			body = responseWrapper.getmExtra();
		}
		if (!TextUtils.isEmpty(body)) {
			// 可能不是json格式，直接返回body
			JSONObject bodyJson;
			try {
				bodyJson = new JSONObject(body);
			} catch (JSONException e) {
				return body;
			}
			String status = bodyJson.optString("status");
			if ("0".equals(status) || "1".equals(status)) {
				return status;
			} else {
				String info = bodyJson.optString("info");
				int code;
				try {
					code = Integer.parseInt(status);
				} catch (NumberFormatException e) {
					code = 0;
				}
				throw new FLException(info, code);
			}
		} else {
			return null;
		}
	}

	public GoshopResponse goshop(String uri, Map<String, String> headers)
			throws HttpException {
		Uri oldUri = Uri.parse(uri);
		Uri.Builder uriBuilder = oldUri.buildUpon();
		String newUri = uri;
		if (TextUtils.equals("fun.portal.example", oldUri.getAuthority())) {
			uriBuilder.authority("box.shop.example");
			uriBuilder.path("/gw/public/goShop.htm");
			newUri = uriBuilder.build().toString();
		}

		DefaultRedirectHandler redirect = new DefaultRedirectHandler() {
			@Override
			public boolean isRedirectRequested(HttpResponse response,
					HttpContext context) {
				return false;
			}
		};

		ResponseWrapper responseWrapper = (headers == null) ? apacheEngine
				.httpGet(newUri, null, true, redirect) : apacheEngine.httpGet(
				newUri, null, true, headers, redirect);
		if (responseWrapper == null) {
			return null;
		}

		String body = getTextFromWrapper(responseWrapper);
		if (!TextUtils.isEmpty(body)) {
			CommonResponseStruct2 commonStruct = new CommonResponseStruct2(body);
			if (commonStruct.isSuccessful()) {
				String data = commonStruct.getData();
				return new GoshopResponse(data);
			} else {
				NetworkUtils.dealApiException(commonStruct);
				return null;
			}
		} else {
			return new GoshopResponse();
		}
	}

	/**
	 * 优先取responseWrapper.getmExtra()，为空时再取content的byte数组
	 */
	private String getTextFromWrapper(ResponseWrapper responseWrapper) {
		if (!TextUtils.isEmpty(responseWrapper.getmExtra())) {
			return responseWrapper.getmExtra();
		} else {
			byte[] contentBytes = responseWrapper.getContentBytes();
			return contentBytes == null ? null : new String(contentBytes);
		}
	}

	private String decode(String url) {
		if(TextUtils.isEmpty(url)) {
			return null;
		}
		try {
			return (TextUtils.isEmpty(url)) ? "" : URLDecoder.decode(url,
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String openUrlByHttpClient(String api,
			AbstractRequestParams requestParams) throws HttpException {
		return apacheEngine.httpGet(api, requestParams.getNetRequestGetBundle(),
				false);
	}

	@Override
	public ExpireFundDesc getExpireAccountDesc(
			GetExpireAccountDescParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"https://box.shop.example/pt/client/tip/getExpireAccountDesc",
				getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			return new ExpireFundDesc(commonStruct.getData());
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public ActivateExpireFundResult reFundExpireAccount(
			ReFundExpireAccountParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		String response = apacheEngine
				.httpGet("https://box.shop.example/pt/Mobileapi/i/payaccount/refundExpireAccount",
						getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			return new ActivateExpireFundResult(commonStruct.getData());
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public AccessToken getWxAccessToken(String requestUrl) throws HttpException {
		String respone = "";
		try {
			respone = httpsUrlConnectionEngine.httpGet(requestUrl, null, false);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			JSONObject json = new JSONObject(respone);
			return AccessToken.extractFromJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public WxUserBean getWxUserInfo(String reqUrl) throws HttpException {
		String respone = "";
		try {
			respone = httpsUrlConnectionEngine.httpGet(reqUrl, null, false);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			JSONObject json = new JSONObject(respone);
			return WxUserBean.extractFromJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public SuperfanCategoryList getSuperfanCategory() {
		AbstractJavaServerParams jsonParms = new GetSuperfanCommonParam(context);
		final String url = "http://api.shop.example/app/v3/sf/cats.htm";
		jsonParms.setApi(url);
		Map<String, String> getParam = jsonParms.getNetRequestGetBundle();
		try {
			String response = apacheEngine.httpGet(url, getParam);
			CommonResponseStruct2 commonStruct = new CommonResponseStruct2(
					response);
			if (commonStruct.isSuccessful()) {
				final SuperfanCategoryList bean = new SuperfanCategoryList(
						commonStruct.getData());
				VelronoPerference.saveString(context, "sf_cats", commonStruct.getData());
				return bean;
			} else {
				NetworkUtils.dealApiException(commonStruct);
			}
		} catch (FLException e) {
			e.printStackTrace();
		} catch (HttpException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public SuperfanRemindInfoBean getSuperfanRemindInfo(
			GetSuperfanRemindInfoParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v1/subInfo.htm", getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				return new SuperfanRemindInfoBean(data);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public TaobaoHotwordBean getSearchHotWord(GetSearchHotWordParam requestParam)
			throws HttpException {
		Map<String, String> getParam = requestParam.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://box.shop.example/gw/public/search/hotwords.htm",
				getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				TaobaoHotwordBean.save2File(context, data);
				return GsonUtils.fromJson(data, TaobaoHotwordBean.class);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public MainSearchPreLayoutBean getMainSearchPreLayout(SearchLayoutParam param)
			throws HttpException {
		Map<String, String> cookieMap = new HashMap<>(2);
		cookieMap.put("Accept-Pb", "1");// 是否支持pb解析搜索页预加载数据
		Map<String, String> getMap = param.getNetRequestGetBundle();
		String url = "http://box.shop.example/gw/public/search/inputLayout.htm";
		ResponseWrapper responseWrapper = apacheEngine.httpPost(url, getMap,
				param.getNetRequestPostBundle(), cookieMap, true);
		if (responseWrapper == null) {
			return null;
		}
		MainSearchPreLayoutProcessor processor = new MainSearchPreLayoutProcessor(
				context);
		return responseWrapper.isProtoBufferType() ? processor.parseAsPb(
				responseWrapper, null) : processor.parseAsJson(responseWrapper,
				null);
	}

	@Override
	public AssociationBean getMainSearchAssociations(GetAssociationParam param)
			throws HttpException {
		Map<String, String> getParam = param.getNetRequestGetBundle();
		String html = apacheEngine.httpGet(param.getApi(), getParam);
		return GsonUtils.fromJson(html, AssociationBean.class);
	}

	@Override
	public MainSearchResultBean getMainSearchIndividuationRec(
			MainSearchIndividuationRecParam param) throws HttpException {
		if(param == null) {
			return null;
		}
		String response = apacheEngine.httpGet(param.getApi(),
				param.getNetRequestGetBundle());
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			data = commonStruct.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			return GsonUtils.fromJson(data, MainSearchResultBean.class);
		}
		return null;
	}

	@Override
	public SearchPromotionBean getSearchPromotion(GetSearchPromotionParam param)
			throws HttpException {
		Map<String, String> getParam = param.getNetRequestGetBundle();
		String html = apacheEngine.httpGet(param.getApi(), getParam);
		return GsonUtils.fromJson(html, SearchPromotionBean.class);
	}

	@Override
	public SuperFanProductRemindDetailBean getSuperfanProductRemindDetail(
			GetSuperfanRemindDetailParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v1/subInfoDetail.htm", getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				return SuperfanRemindStreamParser.parseProductRemind(data);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public SuperFanBrandRemindBean getSuperfanBrandRemindDetail(
			GetSuperfanRemindDetailParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v1/subInfoDetail.htm", getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				return new SuperFanBrandRemindBean(data);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public SuperFanKeyWordRemindBean getSuperfanKeyWordRemindDetail(
			GetSuperfanRemindDetailParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v1/subInfoDetail.htm", getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				return new SuperFanKeyWordRemindBean(data);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public BrandStruct getSuperfanBrands(GetSuperfanBrandsParam requestParams)
			throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v3/sf/brands.htm", getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			return new BrandStruct(commonStruct.getData());
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public SuperfanBrandShop getSuperfanBrandShops(
			GetSuperfanBrandRelatedParam requestParam, FLWorkerCleaner worker)
			throws HttpException {
		Map<String, String> getParam = requestParam.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v2/sf/brandshops.htm", getParam,
				worker);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data = commonStruct.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			VelronoPerference.saveString(context,
					"key_api_data_sf_brands_shops", data);
			return new SuperfanBrandShop(data);
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public BrandStruct getSuperfanBrandRecommenedBrands(
			GetSuperfanBrandRelatedParam requestParam, FLWorkerCleaner worker)
			throws HttpException {
		Map<String, String> getParam = requestParam.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v3/sf/brandRecommends.htm", getParam,
				worker);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data = commonStruct.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			VelronoPerference.saveString(context,
					"key_api_data_sf_brands", data);
			return new BrandStruct(data);
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public SuperfanProductRecommend getSuperfanBrandRecommenedProducts(
			GetSuperfanBrandRelatedParam requestParam, FLWorkerCleaner worker)
			throws HttpException {
		Map<String, String> getParam = requestParam.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v1/sf/productRecommends.htm",
				getParam, worker);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				VelronoPerference.saveString(context,
						"key_api_data_sf_brands_products", data);
				return SuperfanRecommendProductsStreamParser
						.parseProductRecommend(data);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

}
