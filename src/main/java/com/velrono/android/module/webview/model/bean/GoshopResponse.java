package com.velrono.android.module.webview.model.bean;

public class GoshopResponse {
    /** Built from the answer's data; no field of it is read in this code. */
    public GoshopResponse(String json) {
    }

    public GoshopResponse() {
    }
}
