/* Stand-in for the photo picking library's LubanOptions: the size limit for compressed pictures. */
package org.devio.takephoto.model;

import java.io.Serializable;

public class LubanOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private int maxSize = 100 * 1024;

    private LubanOptions() {
    }

    /** Largest size of a compressed picture, in bytes. */
    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
