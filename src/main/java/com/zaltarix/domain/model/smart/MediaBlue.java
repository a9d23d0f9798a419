/*
 * Maps each key of a disc player's remote, covering arrows, enter, home, back, catalog, playback,
 * volume, mute, power, track, subtitle and disc, to a String value, alongside its own ID, the
 * owning media ID, a mode ID, a control code, a status and a creation time. Every field is a
 * String that starts null; each setter stores its argument as given and each getter returns it
 * unchanged, with no checks.
 */
package com.zaltarix.domain.model.smart;

public class MediaBlue {
    //主键
    private String mediaBlueId;

    //媒体的关联id
    private String mediaId;

    //状态
    private String status;

    //上
    private String up;

    //下
    private String down;

    //左
    private String left;

    //右
    private String right;

    //确认
    private String enter;

    //模式的id
    private String modeId;

    //主页
    private String homePage;

    //返回
    private String back;

    //目录
    private String catalog;

    //播放
    private String play;

    //播放上一首
    private String prev;

    //播放下一首
    private String next;

    //快进
    private String forward;

    //快退
    private String rewind;

    //音量增大
    private String voiceUp;

    //音量减小
    private String voiceDn;

    //打开关闭
    private String openClose;

    //暂停
    private String pause;

    //静音
    private String quiet;

    //停止
    private String stop;

    //曲目
    private String track;

    //字幕
    private String subtitle;

    //碟片
    private String disc;

    //控制的id
    private String controlCode;

    //设备创建的时间
    private String createTime;

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    /**
     * play and pause are separate values, unlike openClose, where one value serves for both
     * opening and closing.
     */
    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    /**
     * prev and next are independent values; nothing here requires both to be set.
     */
    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    /**
     * Links back to the owning media record by ID string only; no DeviceMedia reference is held,
     * so the two are tied only by matching text.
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
     * A plain String ID; no MediaMode object is referenced here.
     */
    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    /**
     * The record's own key, distinct from mediaId, which names the parent.
     */
    public String getMediaBlueId() {
        return mediaBlueId;
    }

    public void setMediaBlueId(String mediaBlueId) {
        this.mediaBlueId = mediaBlueId;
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

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    /**
     * voiceDn pairs with voiceUp; each is set on its own, so one can be null while the other is
     * set.
     */
    public String getVoiceDn() {
        return voiceDn;
    }

    public void setVoiceDn(String voiceDn) {
        this.voiceDn = voiceDn;
    }

    /**
     * forward and rewind are likewise kept as two independent values.
     */
    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getPause() {
        return pause;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getRewind() {
        return rewind;
    }

    public void setRewind(String rewind) {
        this.rewind = rewind;
    }

    /**
     * Kept as text rather than a date type, so no parsing or format check happens; whatever string
     * is set comes back unchanged.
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
     * subtitle, track and disc are separate values; setting one leaves the others as they were.
     */
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDisc() {
        return disc;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    /**
     * A String with no allowed set of values enforced here; any text, or null, is accepted.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
