package com.velrono.android.module.webmirror.model.bean;

/**
 * 网页镜像任务 (Gson 填充, 调用方不读字段).
 */
public class WebMirrorTaskBean {
}
