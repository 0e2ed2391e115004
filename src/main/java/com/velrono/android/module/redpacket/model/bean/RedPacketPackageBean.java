/*
 * Holds nothing, because the constructor takes the red-packet strategy JSON and ignores it.
 */
package com.velrono.android.module.redpacket.model.bean;

/**
 * 红包策略 (原文另存于内部存储 red_packet_info)。调用方不读取任何字段。
 */
public class RedPacketPackageBean {

    public RedPacketPackageBean(String json) {
    }
}
