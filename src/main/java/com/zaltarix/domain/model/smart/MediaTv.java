/*
 * Mutable data holder for one media TV record made entirely of String fields. Each field has a
 * matching getter and setter that store and return the value unchanged. Nothing here parses,
 * validates or links the fields to one another, so a null or empty value passes through untouched.
 */
package com.zaltarix.domain.model.smart;

public class MediaTv {
    /**
     * MediaModel also has a controlCode field, but this class keeps its own value and does nothing
     * to keep the two in step.
     */
    private String controlCode;
    private String catalog;
    /**
     * modeId is only stored here, and nothing checks that it refers to an existing mode record.
     */
    private String modeId;
    private String voiceDn;
    /**
     * back, right, left, up, down and enter are independent strings, and no check keeps their
     * values distinct or non-null.
     */
    private String back;
    private String right;
    private String source;
    /**
     * mediaId and mediaTvId are separate fields, so setting one leaves the other as it was.
     */
    private String mediaId;
    private String homePage;
    private String down;
    private String channelDn;
    private String voiceUp;
    private String openClose;
    /**
     * createTime is kept as text, so String.compareTo orders values character by character, not by
     * time, unless every value uses the same fixed-width layout.
     */
    private String createTime;
    private String left;
    private String mediaTvId;
    private String quiet;
    private String up;
    private String enter;
    private String channelUp;
    /**
     * status is free text rather than an enum, so any string, including null, is accepted.
     */
    private String status;

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getVoiceDn() {
        return voiceDn;
    }

    public void setVoiceDn(String voiceDn) {
        this.voiceDn = voiceDn;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getHomePage() {
        return homePage;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public String getChannelDn() {
        return channelDn;
    }

    public void setChannelDn(String channelDn) {
        this.channelDn = channelDn;
    }

    public String getVoiceUp() {
        return voiceUp;
    }

    public void setVoiceUp(String voiceUp) {
        this.voiceUp = voiceUp;
    }

    public String getOpenClose() {
        return openClose;
    }

    public void setOpenClose(String openClose) {
        this.openClose = openClose;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getMediaTvId() {
        return mediaTvId;
    }

    public void setMediaTvId(String mediaTvId) {
        this.mediaTvId = mediaTvId;
    }

    public String getQuiet() {
        return quiet;
    }

    public void setQuiet(String quiet) {
        this.quiet = quiet;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getEnter() {
        return enter;
    }

    public void setEnter(String enter) {
        this.enter = enter;
    }

    public String getChannelUp() {
        return channelUp;
    }

    public void setChannelUp(String channelUp) {
        this.channelUp = channelUp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
