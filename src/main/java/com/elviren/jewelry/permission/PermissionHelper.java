/*
 * One shared helper checks the camera and storage permissions, asks the system only for those not
 * yet held, and reports through the stored callback. The activity must forward its
 * onRequestPermissionsResult to this helper, or the answer to a prompt never arrives.
 */
package com.elviren.jewelry.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions the app needs (camera and storage, for photos and video) and
 * reports the outcome to the last callback given.
 */
public class PermissionHelper {
    private static final PermissionHelper instance = new PermissionHelper();
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionCallback callback;

    public static PermissionHelper getInstance() {
        return instance;
    }

    public void requestPermissions(Activity activity, PermissionCallback callback) {
        // Each request replaces the stored callback, so only the latest caller hears the answer to
        // a pending prompt.
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all three are already held, onGranted runs at once and no prompt is shown.
        if (missing.isEmpty()) {
            callback.onGranted();
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (callback == null) {
            return;
        }
        // Stops at the first refusal: with CAMERA granted and WRITE_EXTERNAL_STORAGE denied, only
        // onDenied for the storage permission is called. Empty arrays skip the loop and count as
        // granted.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions[i]);
                return;
            }
        }
        callback.onGranted();
    }
}
