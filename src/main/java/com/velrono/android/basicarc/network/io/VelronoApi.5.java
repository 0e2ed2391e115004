package com.velrono.android.basicarc.network.io;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.base.general.util.FileUtil;
import com.velrono.android.basicarc.model.DataProcessor;
import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.model.bean.EntryGroup;
import com.velrono.android.basicarc.model.bean.ItemBean;
import com.velrono.android.basicarc.model.bean.MappingRuleList;
import com.velrono.android.basicarc.model.bean.PaySignature;
import com.velrono.android.basicarc.model.bean.PromotionStruct;
import com.velrono.android.basicarc.model.bean.SuperfanBrandDetailBean;
import com.velrono.android.basicarc.model.bean.SuperfanClockBean;
import com.velrono.android.basicarc.model.bean.SuperfanLimitedBean;
import com.velrono.android.basicarc.model.bean.SuperfandAllBrandList;
import com.velrono.android.basicarc.network.api.IVelronoApi;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.FLNTPTime;
import com.velrono.android.basicarc.network.http.VelronoHttpEngine;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.network.requestParam.DispatchParam;
import com.velrono.android.basicarc.network.requestParam.FeedbackPostParam;
import com.velrono.android.basicarc.network.requestParam.GetChannelsParam;
import com.velrono.android.basicarc.network.requestParam.GetDysParam;
import com.velrono.android.basicarc.network.requestParam.GetMappingRuleParam;
import com.velrono.android.basicarc.network.requestParam.GetPushMessageParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanBrandDetailParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanCommonParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanSubscribeParam;
import com.velrono.android.basicarc.network.requestParam.GoshopParam;
import com.velrono.android.basicarc.network.requestParam.MainPageVersionUploadParam;
import com.velrono.android.basicarc.network.requestParam.PaySignatureParam;
import com.velrono.android.basicarc.network.requestParam.PromotionParam;
import com.velrono.android.basicarc.network.requestParam.SimpleJavaRequestParam;
import com.velrono.android.basicarc.network.requestParam.SuperfanClockParam;
import com.velrono.android.basicarc.network.requestParam.SuperfanQcodeUseParam;
import com.velrono.android.basicarc.network.requestParam.TbVisitHistoryParam;
import com.velrono.android.basicarc.network.requestParam.UploadParam;
import com.velrono.android.basicarc.network.requestParam.UploadSuperCartParam;
import com.velrono.android.basicarc.network.requestParam.UploadTaobaoOrderParam;
import com.velrono.android.basicarc.ui.activity.base.BaseListFragment;
import com.velrono.android.basicarc.ui.activity.task.FLWorkerCleaner;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.basicarc.util.streamparser.EntryGroupStreamParser;
import com.velrono.android.basicarc.util.superfan.SuperfanBrandDetailStreamParser;
import com.velrono.android.module.a.b.a;
import com.velrono.android.module.dispatch.DispatchData;
import com.velrono.android.module.mall.model.MallDataBean;
import com.velrono.android.module.mall.model.MallSearchParam;
import com.velrono.android.module.resource.manager.QuickEntryLmeManager;
import com.velrono.android.module.superfan.model.datacenter.LimitedProductProcessor;
import com.velrono.android.module.superfan.model.datacenter.SearchResultProcessor;
import com.velrono.android.module.superfan.search.result.model.bean.SFSearchResultBean;
import com.velrono.android.module.superfan.search.result.model.param.SuperfanSearchParam;
import com.velrono.android.module.superfan.ui.fragment.SuperfanFragment;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@NBSInstrumented
public class VelronoApi implements IVelronoApi {

	protected VelronoHttpEngine apacheEngine;
	private QuickEntryLmeManager mQuickEntryLmeManager;
	protected Context context;
	private String[] limitedProductsLME = new String[2];

	@Override
	public SuperfanLimitedBean getSuperfanLimitedPb(GetSuperfanCommonParam param) throws HttpException {
		Map<String, String> map;
		map = param.getNetRequestGetBundle();

		RequestWapper.Builder builder = new RequestWapper.Builder("http://api.shop-backend.example/app/v4/sf/limitedProducts.htm");
		builder.setParamsMap(map);

		/**
		 * 添加protobuffer头
		 */
		builder.addHeader("Accept-Pb", "1");
		if (limitedProductsLME[0] != null) {
			builder.addHeader(VelronoHttpEngine.REQ_HEAD_LAST_MODIFY, limitedProductsLME[0]);
		}

		if (limitedProductsLME[1] != null) {
			builder.addHeader(VelronoHttpEngine.REQ_HEAD_ETAG, limitedProductsLME[1]);
		}

		RequestWapper wapper = builder.build();

		ResponseWrapper wrapper = apacheEngine.httpGet(wapper);
		DataProcessor<SuperfanLimitedBean> dataProcessor = new LimitedProductProcessor(context);
		SuperfanLimitedBean data = null;

		if (wrapper.isProtoBufferType()) {
			data = dataProcessor.parseAsPb(wrapper, wapper);
		} else {
			data = dataProcessor.parseAsJson(wrapper, wapper);
		}

		if (data != null) {
			/**
			 * 这里将当前下载好的限时购数据缓存一份
			 */
			SuperfanFragment.LIMITED_DATA = SuperfanLimitedBean.cloneLimitedData(data);

			Map<String, String> respHeaders = wrapper.getHeader();
			if (respHeaders != null && respHeaders.containsKey(VelronoHttpEngine.RESP_HEAD_LAST_MODIFY)) {
				limitedProductsLME[0] = respHeaders.get(VelronoHttpEngine.RESP_HEAD_LAST_MODIFY);
				VelronoPerference.saveString(context, "limitedProductsLME0", limitedProductsLME[0]);
			}

			if (respHeaders != null && respHeaders.containsKey(VelronoHttpEngine.RESP_HEAD_ETAG)) {
				limitedProductsLME[1] = respHeaders.get(VelronoHttpEngine.RESP_HEAD_ETAG);
				VelronoPerference.saveString(context, "limitedProductsLME1", limitedProductsLME[1]);
			}
		}

		return data;
	}

	@Override
	public JSONObject getServerTime(GetSuperfanCommonParam param) throws HttpException {
		String data = FLNTPTime.GetNTPResult();
		JSONObject nObject = null;
		try {
			nObject = getMsgContent(new JSONObject(data));
		} catch (JSONException e) {
			e.printStackTrace();
			throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
		}

		return nObject;
	}


	@Override
	public MappingRuleList getMappingRules(GetMappingRuleParam mappingRuleParam) throws HttpException {
		Map<String, String> map = mappingRuleParam.getNetRequestGetBundle();
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/protocol/ifanlimapping.htm", map);

		GetMappingRuleParam.lastAbtest = map.get("ab");
		CommonResponseStruct2 val = new CommonResponseStruct2(content);
		if (val.isSuccessful()) {
			MappingRuleList mappingRuleList = MappingRuleList.streamParse(val.getData());
			// 如果没有解析出来mapping规则不保存
			if (mappingRuleList.getRules() != null && mappingRuleList.getRules().size() > 0) {
				VelronoPerference.saveString(context, "ifanli_mapping", val.getData());
			}
			return mappingRuleList;
		} else {
			NetworkUtils.dealApiException(val);
			return null;
		}
	}


	@Override
	public JSONObject sendDeviceToken(GetPushMessageParam param) throws HttpException {
		Map<String, String> map = param.getNetRequestGetBundle();

		String data = apacheEngine.httpGet("http://gateway.shop-backend.example/pt/public/regToken", map);

		JSONObject nObject = null;
		try {
			JSONObject obj = new JSONObject(data);
			String status_conde = obj.optString("data");
			nObject = new JSONObject();
			nObject.put("data", Integer.parseInt(status_conde));
		} catch (JSONException e) {
			e.printStackTrace();
			throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
		}

		return nObject;
	}

	/**
	 * 淘宝补单接口
	 */
	@Override
	public void doTaobaoGoshop(GoshopParam goshopParam) throws HttpException {
		Map<String, String> map = goshopParam.getNetRequestGetBundle();
		apacheEngine.httpGet("http://api.shop-backend.example/app/v1/taobao/goshop.htm", map);
	}

	@Override
	public a getDysInfo(GetDysParam dysParm) throws HttpException {
		Map<String, String> map = dysParm.getNetRequestGetBundle();
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v2/protocol/dys.htm", map);
		CommonResponseStruct2 val = new CommonResponseStruct2(content);

		if (val.isSuccessful()) {
			return new a(val.getData());
		} else {
			NetworkUtils.dealApiException(val);
			return null;
		}
	}

	@Override
	public EntryGroup getEntryGroup(GetChannelsParam param) throws HttpException {
		Map<String, String> map = param.getNetRequestGetBundleWithNoCommon();
		/** 首页入口资源请求头 */
		Map<String, String> headerMap = mQuickEntryLmeManager.buildResourcesRequestHeader
				(GetChannelsParam.lastAbtest);
		GetChannelsParam.lastAbtest = map.get("ab");
		ResponseWrapper response = apacheEngine.httpGet("http://gateway.shop-backend.example/gw/app/v1/main/entry.htm", map, true, headerMap);
		String content = mQuickEntryLmeManager.getResponseContent(response, GetChannelsParam.lastAbtest);
		EntryGroup returnEntryGroup = new EntryGroup();
		if(TextUtils.isEmpty(content)){
			return returnEntryGroup;
		}
		try {
			new CommonResponseStruct2(content);
			returnEntryGroup = new EntryGroupStreamParser().parseEntryGroup(content);
			if (returnEntryGroup.getEntryListMap() != null && !returnEntryGroup.getEntryListMap().isEmpty()) {
				//保存本地数据
				FileUtil.saveFile2InternalStorage(VelronoApplication.instance, "EntryGroup4.8", content);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
		}
		return returnEntryGroup;
	}

	@Override
	public BaseListFragment.ListData<ItemBean> getTbVisitHistory(TbVisitHistoryParam param) throws HttpException {
		param.setC_aver("3.0");
		Map<String, String> getMap = param.getNetRequestGetBundle();
		Bundle postBundle = param.getNetRequestPostBundle();
		String content = apacheEngine.httpPost("http://gateway.shop-backend.example/fn/mobileapi/i/item/userItemHistory",
				getMap, postBundle);
		try {
			CommonResponseStruct2 val = new CommonResponseStruct2(content);
			if (val.isSuccessful()) {
				String jsonData = val.getData();
				JSONObject jsonObj = (JSONObject) new JSONTokener(jsonData).nextValue();
				return new BaseListFragment.ListData<>(jsonObj.optInt("pcount"),
						ItemBean.extractFromJsonArray(jsonObj.getJSONArray("product_list"), 3));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}

	@Override
	public boolean uploadTaobaoOrder(UploadTaobaoOrderParam param) throws HttpException {
		Map<String, String> getMap = param.getNetRequestGetBundle();
		Bundle postBundle = param.getNetRequestPostBundle();
		String url = "http://api.shop-backend.example/app/zd.htm";
		String content = apacheEngine.httpPost(url, getMap, postBundle.getString("body"));
		CommonResponseStruct2 st = new CommonResponseStruct2(content);
		return st.isSuccessful();
	}

	@Override
	public boolean uploadSuperCart(UploadSuperCartParam param) throws HttpException {
		Map<String, String> getMap = param.getNetRequestGetBundle();
		Bundle postBundle = param.getNetRequestPostBundle();
		String url = "http://cart.shop-portal.example/shoppingcart/appapi/pd/";
		String content = apacheEngine.httpPost(url, getMap, postBundle.getString("body"));
		CommonResponseStruct2 st = new CommonResponseStruct2(content);
		return st.isSuccessful();
	}

	@Override
	public boolean upload(UploadParam param) throws HttpException {
		Map<String, String> getMap = param.getNetRequestGetBundle();
		String url = param.url;
		String content = apacheEngine.httpPost(url, getMap, param.body, false);
		CommonResponseStruct2 st = new CommonResponseStruct2(content);
		return st.isSuccessful();
	}

	public boolean upload(MainPageVersionUploadParam param) throws HttpException {
		Map<String, String> getMap = param.getNetRequestGetBundle();
		String url = param.url;
		String content = apacheEngine.httpPost(url, getMap, param.getNetRequestPostBundle(), false);
		CommonResponseStruct2 st = new CommonResponseStruct2(content);
		return st.isSuccessful();
	}

	/**
	 * 获得支付瑞数
	 */
	@Override
	public PaySignature fetchPaySignature(PaySignatureParam param) throws HttpException {
		if (param == null)
			return null;
		String ret = apacheEngine.httpPost("http://api.shop-backend.example/app/v1/ps.htm",
				param.getNetRequestGetBundle(), param.getContent());
		return PaySignature.parsePaySignature(ret);
	}

	@Override
	public CommonResponseStruct2 postFeedback(FeedbackPostParam param) throws HttpException {
		if (param == null)
			return null;

		String result = apacheEngine.httpPost("http://gateway.shop-backend.example/gw/public/img/feedback.htm",
				param.getNetRequestGetBundle(), param.getNetRequestPostBundle());
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(result);
		return commonStruct;
	}

	@Override
	public DispatchData getDispatch(DispatchParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/dispatch.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 val = new CommonResponseStruct2(content);
		if (val.isSuccessful()) {
			return new DispatchData(val.getData());
		} else {
			NetworkUtils.dealApiException(val);
			return null;
		}
	}

	@Override
	public PromotionStruct getPromotion(PromotionParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/promotion.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 val = new CommonResponseStruct2(content);
		if (val.isSuccessful()) {
			String data = val.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			PromotionStruct promotionStruct = GsonUtils.fromJson(data, PromotionStruct.class);
			if (promotionStruct != null) {
				promotionStruct.checkData();
			}
			return promotionStruct;
		} else {
			return null;
		}
	}

	@Override
	public SFSearchResultBean searchSuperfan(SuperfanSearchParam param) throws HttpException {
		Map<String, String> addedHeaders = new HashMap<>(2);
		addedHeaders.put("Accept-Pb", "1");

		ResponseWrapper wrapper = apacheEngine.httpPost("http://api.shop-backend.example/app/v2/sf/search.htm",
				param.getNetRequestGetBundle(), param.getNetRequestPostBundle(), addedHeaders);

		DataProcessor<SFSearchResultBean> processor = new SearchResultProcessor(context);

		if (wrapper.isProtoBufferType()) {
			return processor.parseAsPb(wrapper, null);
		} else {
			return processor.parseAsJson(wrapper, null);
		}
	}

	/**
	 * 获取所有品牌列表
	 */
	@Override
	public SuperfandAllBrandList getSuperfanAllBrands() throws HttpException {
		SimpleJavaRequestParam requestParam = new SimpleJavaRequestParam(context);
		requestParam.setApi("http://api.shop-backend.example/app/v1/sf/allBrands.htm");

		Map<String, String> map = requestParam.getNetRequestGetBundle();

		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/sf/allBrands.htm", map);
		CommonResponseStruct2 val = new CommonResponseStruct2(content);

		if (val.isSuccessful()) {
			String data = val.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			//解析
			SuperfandAllBrandList superfandAllBrandList = new SuperfandAllBrandList(data);

			SuperfandAllBrandList.save2File(context, data);

			return superfandAllBrandList;
		} else {
			NetworkUtils.dealApiException(val);
			return null;
		}
	}

	@Override
	public SuperfanBrandDetailBean getSuperfanBrandDetailBean(GetSuperfanBrandDetailParam param,
															  FLWorkerCleaner workerCleaner) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v2/sf/brandDetail.htm",
				param.getNetRequestGetBundle(), workerCleaner);
		CommonResponseStruct2 val = new CommonResponseStruct2(content);

		if (val.isSuccessful()) {
			try {
				String data = val.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				SuperfanBrandDetailBean brandDetailBean = SuperfanBrandDetailStreamParser.parseBrandDetailBean(data);
				if (brandDetailBean != null) {
					SuperfanBrandDetailBean.save2File(context, data, brandDetailBean.getBrandId());
				}
				return brandDetailBean;
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(val);
			return null;
		}
	}

	/**
	 * 获取闹钟列表
	 */
	@Override
	public SuperfanClockBean getSuperfanClockBean(SuperfanClockParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/sf/clockSet.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 val = new CommonResponseStruct2(content);

		if (val.isSuccessful()) {
			String data = val.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			//解析
			return new SuperfanClockBean(data);
		} else {
			NetworkUtils.dealApiException(val);
			return null;
		}
	}

	/**
	 * 订阅晚二区秒杀
	 */
	@Override
	public SuperfanClockBean getSuperfanSubscribeProduct(GetSuperfanSubscribeParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/sub.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 val = new CommonResponseStruct2(content);

		if (val.isSuccessful()) {
			String data = val.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			//解析
			return new SuperfanClockBean(data);
		} else {
			NetworkUtils.dealApiException(val);
			return null;
		}
	}

	/**
	 * 通知服务器更新对品牌或者关键词的订阅
	 */
	@Override
	public boolean notifySuperfanSubscribeBrandAndKey(GetSuperfanSubscribeParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/sub.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 val = new CommonResponseStruct2(content);

		if (val.isSuccessful()) {
			return true;
		} else {
			NetworkUtils.dealApiException(val);
			return false;
		}
	}

	@Override
	public boolean notifySuperfanUnSubscribe(GetSuperfanSubscribeParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/unsub.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 val = new CommonResponseStruct2(content);

		if (val.isSuccessful()) {
			return true;
		} else {
			NetworkUtils.dealApiException(val);
			return false;
		}
	}

	/**
	 * 更新使用超返二维码的统计数据
	 */
	@Override
	public boolean useSfQcode(SuperfanQcodeUseParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/sf/useQcode.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 val = new CommonResponseStruct2(content);

		if (val.isSuccessful()) {
			String data = val.getData();
			if (TextUtils.isEmpty(data)) {
				return false;
			}
			try {
				JSONObject jsonObj = new JSONObject(new JSONTokener(data));
				int status = jsonObj.optInt("status");
				if (status != 1) {
					String tip = jsonObj.optString("tip");
					throw new FLException(tip);
				}
				return true;
			} catch (JSONException e) {
				return false;
			}
		} else {
			NetworkUtils.dealApiException(val);
			return false;
		}
	}

	@Override
	public MallDataBean mallSearch(MallSearchParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/mall/search.htm", param.getNetRequestGetBundle());

		CommonResponseStruct2 val = new CommonResponseStruct2(content);

		if (val.isSuccessful()) {
			String data = val.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}

			MallDataBean mallDataBean = new MallDataBean(data);
			return mallDataBean;

		} else {
			NetworkUtils.dealApiException(val);
			return null;
		}
	}
}
