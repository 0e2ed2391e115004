/*
 * Request parameters whose setC_aver adds a "c_aver" parameter through the inherited addParam.
 * Nothing else is added here.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class TbVisitHistoryParam extends AbstractRequestParams {
    public TbVisitHistoryParam(Context context) {
        super(context);
    }

    public void setC_aver(String cAver) {
        addParam("c_aver", cAver);
    }
}
