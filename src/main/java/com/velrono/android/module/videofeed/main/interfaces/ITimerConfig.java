/*
 * Get/set pairs for three pieces of reward-timer state: used time, timer count, and whether
 * verification is in progress.
 */
package com.velrono.android.module.videofeed.main.interfaces;

/**
 * 奖励计时的状态
 */
public interface ITimerConfig {
    void setUsedTime(long usedTime);

    long getUsedTime();

    void setTimerCount(int count);

    int getTimerCount();

    boolean isVerifying();

    void setVerifying(boolean verifying);
}
