// Stand-in for Fresco's BaseControllerListener (not served as a jar): a listener that ignores every event unless overridden.
package com.facebook.drawee.c;

import android.graphics.drawable.Animatable;

public class c_2<INFO> {
    /** onFinalImageSet(id, imageInfo, animatable) */
    public void a(String id, INFO imageInfo, Animatable animatable) {
    }

    /** onFailure(id, throwable) */
    public void a(String id, Throwable throwable) {
    }

    /** onSubmit(id, callerContext) */
    public void a(String id, Object callerContext) {
    }
}
