// Stand-in for Fresco's entry point com.facebook.drawee.backends.pipeline.Fresco (not served as a jar): holds the one image pipeline.
package com.facebook.drawee.a.a;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.e.h;

public class c_2 {
    private static ImagePipeline pipeline;

    /** initialize(Context, ImagePipelineConfig) */
    public static void a(Context context, h config) {
        pipeline = new ImagePipeline(context.getApplicationContext(), config);
    }

    /** getImagePipeline() */
    public static ImagePipeline c() {
        return pipeline;
    }

    /** newDraweeControllerBuilder() */
    public static PipelineDraweeControllerBuilder a() {
        return new PipelineDraweeControllerBuilder();
    }
}
