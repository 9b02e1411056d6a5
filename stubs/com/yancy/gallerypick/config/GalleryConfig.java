// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: what the app calls.
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

/**
 * How GalleryPick opens: who hears the pick, and the folder (under the app's files) that picked
 * pictures are copied to. The loader, file provider, crop and camera settings are kept; this
 * stand-in picks through the system's picker, which needs none of them.
 */
public class GalleryConfig {

    private final Builder builder;

    private GalleryConfig(Builder builder) {
        this.builder = builder;
    }

    public IHandlerCallBack getIHandlerCallBack() {
        return builder.iHandlerCallBack;
    }

    public String getFilePath() {
        return builder.filePath;
    }

    public boolean isMultiSelect() {
        return builder.multiSelect;
    }

    public static class Builder {
        ImageLoader imageLoader;
        IHandlerCallBack iHandlerCallBack;
        String provider;
        boolean multiSelect;
        boolean crop;
        boolean isShowCamera;
        String filePath = "/Gallery/Pictures";

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            this.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        public Builder provider(String provider) {
            this.provider = provider;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder crop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder isShowCamera(boolean isShowCamera) {
            this.isShowCamera = isShowCamera;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}
