package com.synelio.nbsmt.base.ui;

import android.Manifest;
import android.os.Bundle;

import com.synelio.repository.base.permission.PermissionHelper;

import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the screens that need the location, storage and phone-state permissions: when first
 * resumed it asks for the ones not granted yet. A screen that names its layout (layoutId) gets
 * it set up here: the layout is shown and bound, then initView, initViews and initData run, in
 * that order. A screen without one (layoutId 0) sets up its content itself.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutId() != 0) {
            setContentView(layoutId());
            ButterKnife.bind(this);
            initView();
            initViews();
            initData();
        }
    }

    /**
     * The screen's layout, or 0 when the screen sets its content itself.
     */
    public int layoutId() {
        return 0;
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needCheck) {
            needCheck = false;
            PermissionHelper.requestPermission(this, NEEDED_PERMISSIONS, null, null);
        }
    }
}
