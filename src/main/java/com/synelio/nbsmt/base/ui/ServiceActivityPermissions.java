package com.synelio.nbsmt.base.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * ServiceActivity's runtime permission helper, as PermissionsDispatcher's processor makes it for
 * the activity's @NeedsPermission(CALL_PHONE) method callPhone and its @OnShowRationale,
 * @OnPermissionDenied and @OnNeverAskAgain methods.
 */
final class ServiceActivityPermissions {

    private static final int REQUEST_CALLPHONE = 0;
    private static final String[] PERMISSION_CALLPHONE = new String[]{Manifest.permission.CALL_PHONE};

    private static CallPhonePermissionRequest pendingCallPhone;

    private ServiceActivityPermissions() {
    }

    /**
     * Calls at once when the permission is granted; else explains why it is needed (when the
     * system says so) or asks for it, and calls once it is granted.
     */
    static void callPhoneWithCheck(ServiceActivity target, String phone) {
        if (ContextCompat.checkSelfPermission(target, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            target.callPhone(phone);
        } else {
            pendingCallPhone = new CallPhonePermissionRequest(target, phone);
            if (ActivityCompat.shouldShowRequestPermissionRationale(target, Manifest.permission.CALL_PHONE)) {
                target.showCallPhoneRationale(pendingCallPhone);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
            }
        }
    }

    /**
     * The user's answer: the pending call goes ahead when granted; a refusal goes to
     * onCallPhoneNeverAskAgain when the system will not ask again, else to onCallPhoneDenied.
     */
    static void handleRequestPermissionsResult(ServiceActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CALLPHONE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingCallPhone != null) {
                pendingCallPhone.grant();
            }
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(target, Manifest.permission.CALL_PHONE)) {
            target.onCallPhoneNeverAskAgain();
        } else {
            target.onCallPhoneDenied();
        }
        pendingCallPhone = null;
    }

    private static final class CallPhonePermissionRequest implements PermissionRequest {
        private final WeakReference<ServiceActivity> weakTarget;
        private final String phone;

        private CallPhonePermissionRequest(ServiceActivity target, String phone) {
            this.weakTarget = new WeakReference<>(target);
            this.phone = phone;
        }

        @Override
        public void proceed() {
            ServiceActivity target = weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
            }
        }

        @Override
        public void cancel() {
            ServiceActivity target = weakTarget.get();
            if (target != null) {
                target.onCallPhoneDenied();
            }
        }

        void grant() {
            ServiceActivity target = weakTarget.get();
            if (target != null) {
                target.callPhone(phone);
            }
        }
    }
}
