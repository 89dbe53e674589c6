/*
 * Stand-in for the QQ open SDK's Tencent entry point: only records whether the user has granted
 * the privacy permission the SDK asks for before it starts.
 */
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
