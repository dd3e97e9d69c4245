/*
 * Callbacks that a load request drives on its destination: start with a placeholder, failure with
 * an error drawable, the delivered resource and clearing. A target also receives lifecycle events
 * and keeps its request.
 */
package com.elvivik.drawable;

import android.graphics.drawable.Drawable;

import com.image.loader.manager.LifecycleListener;
import com.image.loader.request.Request;
import com.image.loader.request.transition.Transition;

/**
 * A target that a request loads a resource into.
 */
public interface Target<R> extends LifecycleListener {

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Exception e, Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> glideAnimation);

    void onLoadCleared(Drawable placeholder);

    void onSizeReady(SizeReadyCallback cb);

    void setRequest(Request request);

    Request getRequest();
}
