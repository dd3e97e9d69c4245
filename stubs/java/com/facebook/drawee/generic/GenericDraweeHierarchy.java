// Stand-in for Fresco's GenericDraweeHierarchy (not served as a jar): how a drawee view shows its image.
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {
    public final int fadeDuration;
    public final Drawable placeholder;
    public final ScalingUtils.ScaleType scaleType;

    public GenericDraweeHierarchy(int fadeDuration, Drawable placeholder, ScalingUtils.ScaleType scaleType) {
        this.fadeDuration = fadeDuration;
        this.placeholder = placeholder;
        this.scaleType = scaleType;
    }
}
