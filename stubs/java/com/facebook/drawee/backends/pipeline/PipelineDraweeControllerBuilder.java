// Stand-in for Fresco's PipelineDraweeControllerBuilder (not served as a jar): builds the controller a drawee view loads.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.c.c_2;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.l.a_2;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class PipelineDraweeControllerBuilder {
    private a_2 request;
    private c_2 listener = new c_2();
    private DraweeController oldController;

    /** setUri(String) */
    public PipelineDraweeControllerBuilder a(String uri) {
        return b(ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).n());
    }

    /** setImageRequest(ImageRequest) */
    public PipelineDraweeControllerBuilder b(a_2 request) {
        this.request = request;
        return this;
    }

    /** setControllerListener(ControllerListener) */
    public PipelineDraweeControllerBuilder a(c_2 listener) {
        this.listener = listener;
        return this;
    }

    /** setOldController(DraweeController): an old controller of the same image is kept, so the view is not reloaded. */
    public PipelineDraweeControllerBuilder a(DraweeController oldController) {
        this.oldController = oldController;
        return this;
    }

    /** build() */
    public DraweeController k() {
        if (oldController != null && oldController.request.key().equals(request.key())) return oldController;
        return new DraweeController(request, listener);
    }
}
