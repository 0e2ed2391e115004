package com.velrono.android.basicarc.util;

import android.text.style.ClickableSpan;

/**
 * 文字中可点击的部分，子类给出点击动作和样式
 */
public abstract class BaseClickableSpan extends ClickableSpan {
}
