// Stand-in for the image loader's (Glide-like) LifecycleListener, which com.elvivik.drawable.Target extends.
package com.image.loader.manager;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
