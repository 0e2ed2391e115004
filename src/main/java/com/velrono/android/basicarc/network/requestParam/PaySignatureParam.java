/*
 * Request parameters that carry one content string, fixed at construction and read back through
 * getContent. No API is set in this class.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class PaySignatureParam extends AbstractRequestParams {
    private final String mContent;

    public PaySignatureParam(Context context, String content) {
        super(context);
        mContent = content;
    }

    /** The text posted for signing. */
    public String getContent() {
        return mContent;
    }
}
