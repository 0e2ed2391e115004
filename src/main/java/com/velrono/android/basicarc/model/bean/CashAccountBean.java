/*
 * Parses the bound withdrawal accounts from a JSON array into beans holding the method, account
 * and bank, which are read back through the getters.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 绑定的提现账户. pay_method "1" (银行卡) 带 pay_bank.
 */
public class CashAccountBean {

    private String mPaymethod;
    private String mPayaccount;
    private String mPaybank;

    public static ArrayList<CashAccountBean> extractFromJsonArray(JSONArray array) throws JSONException {
        ArrayList<CashAccountBean> list = new ArrayList<CashAccountBean>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws JSONException when an item is not an object, and that ends the
            // whole parse with no list.
            JSONObject object = array.getJSONObject(i);
            CashAccountBean bean = new CashAccountBean();
            // optString gives an empty string, not null, for a missing key, so an account without
            // pay_bank keeps a blank bank.
            bean.mPaymethod = object.optString("pay_method");
            bean.mPayaccount = object.optString("pay_account");
            bean.mPaybank = object.optString("pay_bank");
            list.add(bean);
        }
        return list;
    }

    public String getPaymethod() {
        return mPaymethod;
    }

    public String getPayaccount() {
        return mPayaccount;
    }

    public String getPaybank() {
        return mPaybank;
    }
}
