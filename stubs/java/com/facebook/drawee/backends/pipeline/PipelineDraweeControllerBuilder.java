// Stand-in for Fresco's PipelineDraweeControllerBuilder (not served as a jar): builds the controller a drawee view loads.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class PipelineDraweeControllerBuilder {
    private ImageRequest request;
    private BaseControllerListener listener = new BaseControllerListener();
    private DraweeController oldController;

    public PipelineDraweeControllerBuilder setUri(String uri) {
        return setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).build());
    }

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest request) {
        this.request = request;
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(BaseControllerListener listener) {
        this.listener = listener;
        return this;
    }

    /** An old controller of the same image is kept, so the view is not reloaded. */
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        this.oldController = oldController;
        return this;
    }

    public DraweeController build() {
        // A different image gives a new controller here; Fresco reinitializes and reuses the old
        // one.
        if (oldController != null && oldController.request.key().equals(request.key())) return oldController;
        return new DraweeController(request, listener);
    }
}
