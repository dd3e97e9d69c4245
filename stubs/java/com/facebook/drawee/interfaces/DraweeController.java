// Stand-in for Fresco's DraweeController (not served as a jar): one image request and its listener, run when a view takes it.
package com.facebook.drawee.interfaces;

import android.graphics.Bitmap;

import com.facebook.common.b.f_2;
import com.facebook.drawee.c.c_2;
import com.facebook.imagepipeline.l.a_2;

import java.util.function.Consumer;

public class DraweeController {
    public final a_2 request;
    private final c_2 listener;

    public DraweeController(a_2 request, c_2 listener) {
        this.request = request;
        this.listener = listener;
    }

    /** Fetches the image off the main thread and hands it to show on the main thread, telling the listener as Fresco does. */
    @SuppressWarnings("unchecked")
    public void submit(Object callerContext, Consumer<Bitmap> show) {
        String id = request.uri.toString();
        listener.a(id, callerContext);
        com.facebook.drawee.a.a.c_2.c().a(request, callerContext).result.whenCompleteAsync((image, failure) -> {
            if (image == null) {
                listener.a(id, failure);
                return;
            }
            show.accept(image.get().getBitmap());
            listener.a(id, image.get(), null);
        }, f_2.b());
    }
}
