/*
 * Describes a video mode by display name, image name, type, relative id and scene as a deprecated
 * mutable bean. Each accessor reads or writes its field directly with no checks, so unset strings
 * stay null and unset integers stay zero.
 */
package com.zaltarix.model.local;

@Deprecated
public class VideoModesBean {

    private String videoModeName;
    private String videoModeImageName;
    private int videoModeType;
    /**
     * Zero is also the field default, so a relative id explicitly set to 0 cannot be told apart
     * from one never set.
     */
    private int relativeId;
    private int scene;

    public String getVideoModeName() {
        return videoModeName;
    }

    public void setVideoModeName(String videoModeName) {
        this.videoModeName = videoModeName;
    }

    public String getVideoModeImageName() {
        return videoModeImageName;
    }

    public void setVideoModeImageName(String videoModeImageName) {
        this.videoModeImageName = videoModeImageName;
    }

    public int getVideoModeType() {
        return videoModeType;
    }

    public void setVideoModeType(int videoModeType) {
        this.videoModeType = videoModeType;
    }

    public int getRelativeId() {
        return relativeId;
    }

    public void setRelativeId(int relativeId) {
        this.relativeId = relativeId;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
