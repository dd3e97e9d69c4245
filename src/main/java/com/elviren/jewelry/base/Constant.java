/*
 * Wraps native-library functions, and getAppSignature passes APP's signature digest to
 * signFromJNI.
 */
package com.elviren.jewelry.base;

public class Constant {
    public static native String stringFromJNI();

    public static native boolean isSignBroken(String signature);

    public static native String signFromJNI(String signature);

    /**
     * Needs APP initialised in this process, since it reads APP.getInstance().
     */
    public static String getAppSignature() {
        return signFromJNI(APP.getInstance().getSignature());
    }

    public static native String getWechatId();

    static {
        // Runs when the class is first initialised, so the library is loaded before any native
        // method here can be called.
        System.loadLibrary("native-lib");
    }
}
