// Stand-in for Fresco's GenericDraweeHierarchy (not served as a jar): how a drawee view shows its image.
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.e.o;

public class GenericDraweeHierarchy {
    public final int fadeDuration;
    public final Drawable placeholder;
    public final o.c_2 scaleType;

    public GenericDraweeHierarchy(int fadeDuration, Drawable placeholder, o.c_2 scaleType) {
        this.fadeDuration = fadeDuration;
        this.placeholder = placeholder;
        this.scaleType = scaleType;
    }
}
