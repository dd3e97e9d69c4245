// Stand-in for Fresco's DraweeController (not served as a jar): one image request and its listener, run when a view takes it.
package com.facebook.drawee.interfaces;

import android.graphics.Bitmap;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.function.Consumer;

public class DraweeController {
    public final ImageRequest request;
    private final BaseControllerListener listener;

    public DraweeController(ImageRequest request, BaseControllerListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /** Fetches the image off the main thread and hands it to show on the main thread, telling the listener as Fresco does. */
    @SuppressWarnings("unchecked")
    public void submit(Object callerContext, Consumer<Bitmap> show) {
        String id = request.uri.toString();
        listener.onSubmit(id, callerContext);
        Fresco.getImagePipeline().fetchDecodedImage(request, callerContext).result.whenCompleteAsync((image, failure) -> {
            if (image == null) {
                listener.onFailure(id, failure);
                return;
            }
            show.accept(image.get().getBitmap());
            listener.onFinalImageSet(id, image.get(), null);
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
