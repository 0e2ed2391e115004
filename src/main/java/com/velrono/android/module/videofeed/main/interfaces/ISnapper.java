/*
 * Holds one settable, readable flag per item saying whether it has been snapped to.
 */
package com.velrono.android.module.videofeed.main.interfaces;

/**
 * 记录是否已滑到过此项
 */
public interface ISnapper {
    void setHasSnapped(boolean snapped);

    boolean isHasSnapped();
}
