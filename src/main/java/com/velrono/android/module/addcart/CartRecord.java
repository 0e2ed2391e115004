/*
 * Builds the Info record of one add-to-cart attempt: the item id, its SKU and count arrays, and
 * the result code and message set on it afterwards.
 */
package com.velrono.android.module.addcart;

/**
 * 一次加车: 商品 sId 与它的 SKU 和数量, 加车后填上结果码和说明.
 */
class CartRecord {

    /**
     * Short form for results without SKUs; skus and nbs stay null, so readers of getSkus and
     * getNbs must allow null.
     */
    static Info fillInfo(String sId, int code, String msg) {
        return fillInfo(sId, code, null, null, msg);
    }

    static Info fillInfo(String sId, int code, String[] skus, int[] nbs, String msg) {
        Info info = new Info(sId, skus, nbs);
        info.code = code;
        info.msg = msg;
        return info;
    }

    static class Info {
        final String sId;
        final String[] skus;
        final int[] nbs;
        int code;
        String msg;

        Info(String sId, String[] skus, int[] nbs) {
            this.sId = sId;
            this.skus = skus;
            this.nbs = nbs;
        }

        String getsId() {
            return sId;
        }

        String[] getSkus() {
            return skus;
        }

        int[] getNbs() {
            return nbs;
        }
    }
}
