/*
 * Declares the single callback that receives the Info of a finished add-to-cart attempt.
 */
package com.velrono.android.module.addcart;

/**
 * 加车结果的回调.
 */
interface TradeCallback {
    void onCartResult(CartRecord.Info info);
}
