package com.synelio.repository.base.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for Android runtime permissions and tells the caller whether they were granted.
 */
public class PermissionHelper {

    private static final String FRAGMENT_TAG = "PermissionHelper";

    /**
     * Runs once every requested permission is granted.
     */
    public interface PermissionGrantedCallback {
        void onGranted();
    }

    /**
     * Runs when the user refused at least one permission, with the refused ones.
     */
    public interface PermissionDeniedCallback {
        void onDenied(List<String> deniedPermissions);
    }

    /**
     * Permissions already granted are not asked again; when all are granted, grantedCallback runs
     * at once. Otherwise the system dialog asks for the missing ones and the matching callback
     * runs on the main thread after the user answers. Either callback may be null.
     */
    public static void requestPermission(FragmentActivity activity, List<String> permissions,
                                         PermissionGrantedCallback grantedCallback, PermissionDeniedCallback deniedCallback) {
        ArrayList<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (missingPermissions.isEmpty()) {
            if (grantedCallback != null) {
                grantedCallback.onGranted();
            }
            return;
        }
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.permissions = missingPermissions;
        fragment.grantedCallback = grantedCallback;
        fragment.deniedCallback = deniedCallback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Invisible fragment that makes the request, so the answer reaches it instead of the
     * activity. It removes itself once the answer has been handed on.
     */
    public static class PermissionRequestFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5A;

        private ArrayList<String> permissions;
        private PermissionGrantedCallback grantedCallback;
        private PermissionDeniedCallback deniedCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across a rotation, so the answer still finds the callbacks.
            setRetainInstance(true);
            if (savedInstanceState == null) {
                requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] requestedPermissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < requestedPermissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(requestedPermissions[i]);
                }
            }
            // An empty result means the request was interrupted; it counts as refused.
            if (requestedPermissions.length == 0) {
                deniedPermissions.addAll(permissions);
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (deniedPermissions.isEmpty()) {
                if (grantedCallback != null) {
                    grantedCallback.onGranted();
                }
            } else if (deniedCallback != null) {
                deniedCallback.onDenied(deniedPermissions);
            }
        }
    }
}
