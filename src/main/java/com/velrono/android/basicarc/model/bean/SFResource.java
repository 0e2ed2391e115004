package com.velrono.android.basicarc.model.bean;

import java.io.Serializable;

/**
 * 超返资源配置，Gson 目标；存入 FileCache（"sf_resource"）。调用方不读取任何字段。
 */
public class SFResource implements Serializable {
}
