package com.elviren.jewelry.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.List;

public class ImageLoader {


    /**
     * Every shared element whose visibility is not VISIBLE is made VISIBLE, so none stays hidden
     * or gone after this callback runs. A null element list is skipped.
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
                                    // EventLogger.logEvent has an empty body, so this records
                                    // nothing.
                                    EventLogger.logEvent("crq", "setExitSharedElementCallback");
                                }
                            }
                        }
                    }
                });
    }


    public static void prefetchImage(String url) {
        Uri uri = Uri.parse(url);
        com.facebook.imagepipeline.l.a_2 request = com.facebook.imagepipeline.l.b_2.a(uri)
                .a(com.facebook.imagepipeline.l.a_2.b_2.FULL_FETCH).n();
        com.facebook.c.c_2<com.facebook.common.h.a_2<com.facebook.imagepipeline.h.b_2>> dataSource =
                com.facebook.drawee.a.a.c_2.c().a(request, null);

        // Both callbacks have empty bodies, so success and failure are ignored and the caller gets
        // no result.
        dataSource.a(new com.facebook.imagepipeline.f.b_2() {

            @Override
            protected void a(com.facebook.c.c_2<com.facebook.common.h.a_2<com.facebook.imagepipeline.h.b_2>> failedSource) {

            }

            @Override
            protected void a(Bitmap bitmap) {

            }
        }, com.facebook.common.b.f_2.b());
    }

    public static boolean isImageCached(String url) {
        Uri uri = Uri.parse(url);
        return com.facebook.drawee.a.a.c_2.c().a(uri);
    }

}
