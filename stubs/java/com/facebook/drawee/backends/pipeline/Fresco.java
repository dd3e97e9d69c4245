// Stand-in for Fresco's entry point (not served as a jar): holds the one image pipeline.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static ImagePipeline pipeline;

    public static void initialize(Context context, ImagePipelineConfig config) {
        pipeline = new ImagePipeline(context.getApplicationContext(), config);
    }

    /**
     * Gives null before initialize; Fresco fails there instead.
     */
    public static ImagePipeline getImagePipeline() {
        return pipeline;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
