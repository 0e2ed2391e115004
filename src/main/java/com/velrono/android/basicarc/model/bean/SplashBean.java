/*
 * Holds one splash ad as plain get/set pairs over string, int and nested-object fields. It does no
 * parsing or range checking, so every value is exactly what a setter or a mapper stored. Unset
 * fields read null for objects and 0 for ints.
 */
package com.velrono.android.basicarc.model.bean;

/**
 * 开屏广告, 由 SplashDao 存入 splash 表.
 */
public class SplashBean {
    private String id;
    private String adUrl;
    private String bgUrl;
    /**
     * Start and end times are kept as strings and are not parsed here, so any ordering or expiry
     * check belongs to the reader.
     */
    private String startTime;
    private String endTime;
    private String actionType;
    private String actionLink;
    private String ud;
    private String video;
    /**
     * The int settings from skip to loadingType read 0 until set, so an absent value cannot be
     * told apart from an explicit 0.
     */
    private int skip;
    private int displayTime;
    private int videoDisplayTime;
    private int displayType;
    private int wakeTime;
    private int forceShow;
    private int noPrefetch;
    private int loadingType;
    /**
     * None of the nested beans is created here: each stays null until its setter runs, so readers
     * must handle null.
     */
    private RequestCallbacks callbacks;
    private PosBean bgPos;
    private PosBean fgPos;
    private SplashClickArea clickArea;
    private SplashAdTagArea adTagArea;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionLink() {
        return actionLink;
    }

    public void setActionLink(String actionLink) {
        this.actionLink = actionLink;
    }

    public String getUd() {
        return ud;
    }

    public void setUd(String ud) {
        this.ud = ud;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Returns the stored int, not a boolean; which values mean that the ad can be skipped is
     * decided by the caller.
     */
    public int isSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public int getVideoDisplayTime() {
        return videoDisplayTime;
    }

    public void setVideoDisplayTime(int videoDisplayTime) {
        this.videoDisplayTime = videoDisplayTime;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getWakeTime() {
        return wakeTime;
    }

    public void setWakeTime(int wakeTime) {
        this.wakeTime = wakeTime;
    }

    public int getForceShow() {
        return forceShow;
    }

    public void setForceShow(int forceShow) {
        this.forceShow = forceShow;
    }

    public int getNoPrefetch() {
        return noPrefetch;
    }

    public void setNoPrefetch(int noPrefetch) {
        this.noPrefetch = noPrefetch;
    }

    public int getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(int loadingType) {
        this.loadingType = loadingType;
    }

    public RequestCallbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(RequestCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * The getter name getBgFilePos differs from the setter name setBgPos; search for both when
     * renaming bgPos.
     */
    public PosBean getBgFilePos() {
        return bgPos;
    }

    public void setBgPos(PosBean bgPos) {
        this.bgPos = bgPos;
    }

    /**
     * The getter name getForegroundFilePos differs from the setter name setFgPos; both work on
     * fgPos.
     */
    public PosBean getForegroundFilePos() {
        return fgPos;
    }

    public void setFgPos(PosBean fgPos) {
        this.fgPos = fgPos;
    }

    public SplashClickArea getClickArea() {
        return clickArea;
    }

    public void setClickArea(SplashClickArea clickArea) {
        this.clickArea = clickArea;
    }

    public SplashAdTagArea getAdTagArea() {
        return adTagArea;
    }

    public void setAdTagArea(SplashAdTagArea adTagArea) {
        this.adTagArea = adTagArea;
    }
}
