/* Stand-in for the photo picking library's TakePhotoOptions: whether to turn pictures upright by their
 * EXIF orientation, and whether to ask the camera app for the front camera. */
package org.devio.takephoto.model;

import java.io.Serializable;

public class TakePhotoOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean correctImage;
    private boolean frontFacingCamera;

    private TakePhotoOptions() {
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public boolean isFrontFacingCamera() {
        return frontFacingCamera;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public Builder setFrontFacingCamera(boolean frontFacingCamera) {
            options.frontFacingCamera = frontFacingCamera;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
