package com.velrono.android.base.interfaces;

/**
 * 可观察 Fragment 生命周期的宿主
 */
public interface IFragmentLifeObservable {
}
