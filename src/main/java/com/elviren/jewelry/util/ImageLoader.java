/*
 * Handles two image-related jobs: restoring shared-element views after an activity's exit
 * transition, and using the Fresco image pipeline to fetch an image ahead of use or ask whether it
 * is already on disk. Both Fresco methods call Fresco.getImagePipeline(), so Fresco must be
 * initialized before they run.
 */
package com.elviren.jewelry.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.List;

public class ImageLoader {


    /**
     * Registers the callback on the activity's exit transition, so it runs when this activity's
     * shared elements finish their transition; a null list of views is skipped.
     */
    public static void installExitTransitionCallback(FragmentActivity activity) {
        activity.setExitSharedElementCallback(
                new SharedElementCallback() {
                    @Override
                    public void onSharedElementEnd(List<String> names, List<View> sharedElements, List<View> sharedElementSnapshots) {
                        super.onSharedElementEnd(names, sharedElements, sharedElementSnapshots);
                        // make any shared element that is not visible visible again
                        if (sharedElements != null) {
                            for (View view : sharedElements) {
                                if (view.getVisibility() != View.VISIBLE) {
                                    view.setVisibility(View.VISIBLE);
                                    EventLogger.logEvent("crq", "setExitSharedElementCallback");
                                }
                            }
                        }
                    }
                });
    }


    public static void prefetchImage(String url) {
        Uri uri = Uri.parse(url);
        // FULL_FETCH as the lowest permitted level lets the request go as far as the network when
        // no cache holds the image.
        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                .setLowestPermittedRequestLevel(com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH).build();
        com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource =
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, null);

        // Both callbacks are empty, so the call is made only for the pipeline's fetching and
        // decoding of the image; callbacks would run on the UI thread.
        dataSource.subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {

            @Override
            protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> failedSource) {

            }

            @Override
            protected void onNewResultImpl(Bitmap bitmap) {

            }
        }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
    }

    public static boolean isImageCached(String url) {
        Uri uri = Uri.parse(url);
        // Checks only the disk cache, not decoded images in memory, and runs synchronously, so the
        // disk lookup happens on the calling thread.
        return com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInDiskCacheSync(uri);
    }

}
