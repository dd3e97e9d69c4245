// Stand-in for the Hyphenate chat SDK (not served as a jar): the callback of login/logout, called on the SDK's worker thread.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
