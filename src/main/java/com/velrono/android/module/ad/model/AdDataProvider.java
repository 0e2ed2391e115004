/*
 * Loads advertising data for a position key and hands it to a DataProviderCallback, either from a
 * locally cached activity payload or from a remote call. Every public entry point builds a
 * GetCommonActivityParam with position, magic and endpoint, wraps it in a CommonDataProviderPolicy
 * and funnels into the private policy-based loadArea. That method registers cache and remote
 * handlers on the policy and then starts it, leaving the policy to decide which handlers run.
 * Remote fetches go through one AreaTask kept in mAreaTask, and cached results are posted to
 * mHandler.
 */
package com.velrono.android.module.ad.model;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.io.VelronoApi;
import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.network.requestParam.GetCommonActivityParam;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.ad.model.bean.AdStruct;
import com.velrono.android.module.model.BaseDataProvider;
import com.velrono.android.module.model.BaseDataProviderPolicy;
import com.velrono.android.module.model.BaseDataProviderTask;
import com.velrono.android.module.model.DataProviderCallback;
import com.velrono.android.module.model.DataProviderPolicyCallback;

/**
 * 广告数据Model
 *
 */

public class AdDataProvider extends BaseDataProvider {
	/**
	 * Most recent remote task; a new remote request is ignored while this one is still running.
	 */
	private BaseDataProviderTask<AdStruct> mAreaTask;
	private DataProviderCallback<AdStruct> mCallback;
	/**
	 * Stays null after the no-argument constructor, which makes loadArea() and refreshArea()
	 * return false.
	 */
	private String mPos;
	private String mMagic;

	public AdDataProvider() {
		super(VelronoApplication.instance);
	}

	public AdDataProvider(String pos) {
		super(VelronoApplication.instance);
		this.mPos = pos;
	}

	public AdDataProvider(String pos, String magic) {
		super(VelronoApplication.instance);
		// Falls back to magic when no position is given, so (null, "x") sends both pos and magic
		// as "x".
		this.mPos = pos == null ? magic : pos;
		this.mMagic = magic;
	}

	public void setCallback(DataProviderCallback<AdStruct> callback) {
		this.mCallback = callback;
	}

	/**
	 * False means nothing was started: the stored position is empty or no callback was set.
	 */
	public boolean loadArea() {
		if (TextUtils.isEmpty(mPos))
			return false;

		if (mCallback == null)
			return false;

		return loadArea(mPos, mMagic, mCallback);
	}

	public boolean refreshArea() {
		if (TextUtils.isEmpty(mPos))
			return false;

		if (mCallback == null)
			return false;

		return refreshArea(mPos, mMagic, mCallback);
	}

	private boolean loadArea(String pos, String magic, DataProviderCallback<AdStruct> callback) {
		if (TextUtils.isEmpty(pos))
			return false;

		GetCommonActivityParam params = new GetCommonActivityParam(
				VelronoApplication.instance);
		params.setPos(pos);
		params.setMagic(magic);
		params.setApi("http://api.example/app/v5/activity.htm");
		return loadArea(params, callback);
	}

	public boolean loadArea(String pos, String magic,
			DataProviderCallback<AdStruct> callback, int policy) {

		if (TextUtils.isEmpty(pos))
			return false;

		GetCommonActivityParam params = new GetCommonActivityParam(
				VelronoApplication.instance);
		params.setPos(pos);
		params.setMagic(magic);
		params.setApi("http://api.example/app/v5/activity.htm");
		return loadArea(params, callback, new CommonDataProviderPolicy(policy));
	}

	public boolean loadArea(String pos, DataProviderCallback<AdStruct> callback, int policy) {
		// Sends a null magic.
		return loadArea(pos, null, callback, policy);
	}

	private boolean refreshArea(String pos, String magic, DataProviderCallback<AdStruct> callback) {
		if (TextUtils.isEmpty(pos))
			return false;

		GetCommonActivityParam params = new GetCommonActivityParam(
				VelronoApplication.instance);
		params.setPos(pos);
		params.setMagic(magic);
		params.setApi("http://api.example/app/v5/activity.htm");
		// Differs from the private loadArea only by passing policy type 1 instead of the default
		// CommonDataProviderPolicy.
		return loadArea(params, callback, 1);
	}

	private boolean loadArea(GetCommonActivityParam params, DataProviderCallback<AdStruct> callback) {
		if (params == null)
			return false;

		return loadArea(params, callback, new CommonDataProviderPolicy());
	}

	private boolean loadArea(GetCommonActivityParam params, DataProviderCallback<AdStruct> callback, int policyType) {
		if (params == null)
			return false;

		return loadArea(params, callback, new CommonDataProviderPolicy(policyType));
	}

	/**
	 * 按策略加载：远程数据由 AreaTask 获取，缓存数据在 handler 上回调
	 */
	private boolean loadArea(final GetCommonActivityParam params,
							 final DataProviderCallback<AdStruct> callback, BaseDataProviderPolicy policy) {
		if (params == null)
			return false;

		if (policy == null)
			return false;

		// Registered before policy.start() so that whatever start invokes reaches these handlers
		// for this params and callback.
		policy.setCallback(new DataProviderPolicyCallback() {

			@Override
			public void onLoadRemoteData() {
				// Only a RUNNING task blocks; a pending or finished one is replaced by a fresh
				// task.
				if (mAreaTask != null && mAreaTask.getStatus() == AsyncTask.Status.RUNNING) {
					return;
				}
				mAreaTask = new AreaTask(mContext, params,
						callback);
				mAreaTask.execute2();
			}

			@Override
			public void onLoadCacheData() {
				// The cache is read and parsed on the thread the policy calls this from; only
				// delivery is posted to the handler, and a null result is still delivered.
				final AdStruct result = GsonUtils.fromJson(Utils
						.loadActivityV5(params.getPos(), params.getMagic()), AdStruct.class);
				if (result != null) {
					result.removeInvalidAds();
				}
				// With no handler, the cached result is dropped and the callback never sees it.
				if (mHandler != null) {
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							if (callback != null)
								callback.onCacheDataSuccess(result);
						}
					});
				}
			}
		});
		policy.start();
		return true;
	}

	private class AreaTask extends CommonDataProviderTask<AdStruct> {

		public AreaTask(Context context, AbstractRequestParams params,
						DataProviderCallback<AdStruct> callback) {
			super(context, params, callback);
		}

		@Override
		protected AdStruct getContent() throws HttpException {
			// The cast holds because this class only builds AreaTask with a
			// GetCommonActivityParam.
			GetCommonActivityParam activityParam = (GetCommonActivityParam) this.mParams;
			return VelronoApi.getInstance(AdDataProvider.this.mContext)
					.getV5Activity(activityParam);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// Only drops the reference; a running task is not cancelled here.
		mAreaTask = null;
	}

}
