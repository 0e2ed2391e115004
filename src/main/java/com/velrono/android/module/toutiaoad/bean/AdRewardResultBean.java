package com.velrono.android.module.toutiaoad.bean;

/**
 * 激励视频奖励的返回
 */
public class AdRewardResultBean {
}
