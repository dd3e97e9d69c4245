// Stand-in for Fresco's BaseControllerListener (not served as a jar): a listener that ignores every event unless overridden.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public class BaseControllerListener<INFO> {
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
    }

    public void onFailure(String id, Throwable throwable) {
    }

    public void onSubmit(String id, Object callerContext) {
    }
}
