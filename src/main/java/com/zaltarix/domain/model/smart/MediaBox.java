/*
 * Maps each key of a set-top box remote, covering arrows, enter, home, back, catalog, channel up
 * and down, source, volume, mute and power, to a String value, alongside its own ID, the owning
 * media ID, a mode ID, a control code, a status and a creation time. Unlike MediaBlue it has
 * channel and source keys but no playback, track, subtitle or disc keys. All fields are Strings
 * stored and returned unchanged.
 */
package com.zaltarix.domain.model.smart;

public class MediaBox {
    //主键
    private String id;

    //上一级的id
    private String mediaId;

    //控制id
    private String controlCode;

    //上
    private String up;

    //下
    private String down;

    //左边
    private String left;

    //右边
    private String right;

    //主页
    private String homePage;

    //返回
    private String back;

    //确认
    private String enter;

    //模式的id
    private String modeId;

    //频道上升
    private String channelUp;

    //来源
    private String source;

    //频道降低
    private String channelDn;

    //静音
    private String quiet;

    //声音降低
    private String voiceDn;

    //打开关闭
    private String openClose;

    //目录
    private String catalog;

    //声音升高
    private String voiceUp;

    //设备的状态
    private String status;


    //设备创建的时间
    private String createTime;

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    /**
     * A plain String ID; no MediaMode object is referenced here.
     */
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

    /**
     * source has no paired key, unlike the channel and volume pairs.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Links back to the owning media record by ID string only; DeviceMedia holds a MediaBox in its
     * field named mediaTv.
     */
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

    /**
     * channelDn pairs with channelUp; each is set on its own, so one may be null while the other
     * is set.
     */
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
     * Kept as text rather than a date type, so no parsing or format check happens here.
     */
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

    /**
     * The key field is named id here, where MediaBlue uses mediaBlueId.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Any text, or null, is accepted; no allowed set of values is enforced.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
