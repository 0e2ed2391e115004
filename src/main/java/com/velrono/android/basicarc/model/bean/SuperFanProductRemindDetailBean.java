/*
 * An empty bean with no fields or methods that carries only its type.
 */
package com.velrono.android.basicarc.model.bean;

public class SuperFanProductRemindDetailBean {
}
