/*
 * Carries one networked TV's remote-control values as twenty-one String properties. These are the
 * content catalog, back, the power toggle and its control code, the signal source, which TV, the
 * home page, volume up, mute and volume down, channel up and down, the four direction keys, enter,
 * box status, a media TV id, a mode id and a creation time. Each getter returns its field and each
 * setter overwrites it, with no parsing, checks or defaults, so any unset value reads back as
 * null.
 */
package com.zaltarix.model.smart;

/**
 * Shares every field with MediaTvModel, except that it has mediaTvId and createTime where
 * MediaTvModel has mediaBoxModelId. The two types are unrelated, so moving data between them means
 * copying each property by hand.
 */
public class MediaNetTvModel {

    /**
     * 播放媒体信息(内容)
     */
    private String catalog;
    /**
     * 电视返回
     */
    private String back;
    /**
     * 开关电视
     */
    private String openClose;
    /**
     * 开关信息码
     */
    private String controlCode;
    /**
     * 信号源
     */
    private String source;
    /**
     * 哪个电视
     */
    private String mediaId;
    /**
     * 首页
     */
    private String homePage;
    /**
     * 音量加
     */
    private String voiceUp;
    /**
     * 静音
     */
    private String quiet;
    /**
     * 音量减
     */
    private String voiceDn;
    /**
     * 频道键+
     */
    private String channelUp;
    /**
     * 频道键-
     */
    private String channelDn;
    /**
     * 上方向状态
     */
    private String up;
    /**
     * 下方向状态
     */
    private String down;
    /**
     * 左方向状态
     */
    private String left;
    /**
     * 右方向状态
     */
    private String right;
    /**
     * 确定状态
     */
    private String enter;
    /**
     * 媒体电视盒状态
     */
    private String status;
    /**
     * 媒体电视ID
     */
    private String mediaTvId;
    /**
     * 模式Id
     */
    private String modeId;
    /**
     * 创建时间
     */
    private String createTime;

    /**
     * Accessors are grouped in no set order. Each pair touches only its own field, so setting one
     * key value never changes another.
     */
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

    /**
     * Returns the creation time as the raw stored text. No date format is applied, so callers must
     * parse it themselves.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    /**
     * Stored apart from mediaId; nothing here checks that the two ids agree or refer to the same
     * TV.
     */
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

    /**
     * Kept separate from openClose, so updating the power value does not update this code, and
     * updating this code does not update the power value.
     */
    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }
}
