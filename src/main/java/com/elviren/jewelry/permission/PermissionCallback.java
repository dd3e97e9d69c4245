/*
 * Receives the outcome of PermissionHelper.requestPermissions: everything granted, or the first
 * permission refused.
 */
package com.elviren.jewelry.permission;

public interface PermissionCallback {

    void onGranted();

    void onDenied(String permission);
}
