/*
 * Asks for runtime permissions and turns the platform's per-permission answer into one callback.
 * requestPermission starts the request. onRequestPermissionsResult calls permissionSuccess only
 * when every permission was granted, and permissionFail otherwise, passing the same request code.
 */
package com.fenvator.citylib.base;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Base screen of the library: asks for runtime permissions and reports the answer through
 * permissionSuccess or permissionFail with the request code.
 */
public class CLBaseActivity extends Activity {

    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    public boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as a failure, not as all granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            permissionSuccess(requestCode);
        } else {
            permissionFail(requestCode);
        }
    }

    /**
     * Both hooks are empty; subclasses override them to act on the result.
     */
    public void permissionSuccess(int permissionCode) {
    }

    public void permissionFail(int permissionCode) {
    }
}
