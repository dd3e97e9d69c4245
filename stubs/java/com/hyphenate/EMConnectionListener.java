// Stand-in for the Hyphenate chat SDK (not served as a jar): connection state listener of EMClient.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** error is an EMError code, e.g. EMError.USER_LOGIN_ANOTHER_DEVICE when the account logged in elsewhere. */
    void onDisconnected(int error);
}
