/* Stand-in for the photo picking library's TResult: the outcome of one take or pick. */
package org.devio.takephoto.model;

public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    /** Null when no picture was obtained. */
    public TImage getImage() {
        return image;
    }
}
