package com.elvivik.drawable;

import android.graphics.drawable.Drawable;

import com.image.loader.request.Request;

/**
 * A base {@link Target} that keeps its request and ignores all load and
 * lifecycle callbacks.
 */
public abstract class BaseTarget<Z> implements Target<Z> {
    /**
     * Holds the last request passed to setRequest, or null until one is set. getRequest returns
     * this same reference.
     */
    private Request request;

    /**
     * Only replaces the stored reference. The previous request is not cleared, cancelled or told
     * about the change.
     */
    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    /**
     * Gives no default for onResourceReady or onSizeReady, so every subclass must still supply
     * them.
     */
    @Override
    public Request getRequest() {
        return request;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * This default implementation does nothing.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Do nothing, this is entirely optional.
    }

    /**
     * {@inheritDoc}
     * <p/>
     * This default implementation does nothing.
     */
    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Do nothing, this is entirely optional.
    }

    /**
     * {@inheritDoc}
     * <p/>
     * This default implementation does nothing.
     */
    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Do nothing, this is entirely optional.
    }

    /**
     * {@inheritDoc}
     * <p/>
     * This default implementation does nothing.
     */
    @Override
    public void onStart() {
        // Do nothing, this is entirely optional.
    }

    /**
     * {@inheritDoc}
     * <p/>
     * This default implementation does nothing.
     */
    @Override
    public void onStop() {
        // Do nothing, this is entirely optional.
    }

    /**
     * {@inheritDoc}
     * <p/>
     * This default implementation does nothing.
     */
    @Override
    public void onDestroy() {
        // Do nothing, this is entirely optional.
    }
}
