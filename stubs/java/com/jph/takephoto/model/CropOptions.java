// Stand-in for TakePhoto's CropOptions (not served as a jar): cropping is a plain copy here, so the options are not kept.
package com.jph.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {
    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            return this;
        }

        public Builder setOutputY(int outputY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
