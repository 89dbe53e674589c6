package com.synelio.nbsmt.base.ui;

import android.Manifest;

import com.synelio.repository.base.permission.PermissionHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Base of the screens that need the location, storage and phone-state permissions: when first
 * resumed it asks for the ones not granted yet.
 */
public abstract class CheckPermissionsActivity extends BaseActivity {

    private static final List<String> NEEDED_PERMISSIONS = Arrays.asList(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE);

    private boolean needCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (needCheck) {
            needCheck = false;
            PermissionHelper.requestPermission(this, NEEDED_PERMISSIONS, null, null);
        }
    }
}
