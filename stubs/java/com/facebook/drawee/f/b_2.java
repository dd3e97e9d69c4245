// Stand-in for Fresco's GenericDraweeHierarchyBuilder (not served as a jar).
package com.facebook.drawee.f;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.e.o;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

public class b_2 {
    private int fadeDuration;
    private Drawable placeholder;
    private o.c_2 scaleType = o.c_2.g;

    public b_2(Resources resources) {
    }

    /** setFadeDuration(int) */
    public b_2 a(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    /** setPlaceholderImage(Drawable) */
    public b_2 a(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** setActualImageScaleType(ScaleType) */
    public b_2 e(o.c_2 scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** build() */
    public GenericDraweeHierarchy t() {
        return new GenericDraweeHierarchy(fadeDuration, placeholder, scaleType);
    }
}
