/*
 * Stand-in for AndPermission (com.yanzhenjie.permission), which Maven Central does not serve. Only
 * the members that the app calls. Permissions are checked with ContextCompat and asked for with
 * ActivityCompat; the results come back through the activity's onRequestPermissionsResult, which
 * hands them to onRequestPermissionsResult here.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class AndPermission {

    private AndPermission() {
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, List<String> permissions) {
        return hasPermission(context, permissions.toArray(new String[0]));
    }

    /** True when one of the denied permissions was denied for good ("don't ask again"). */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Splits the results into granted and denied and tells the listener. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        if (listener == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    /**
     * The dialog that sends the user to the app's settings page to grant a refused permission;
     * the settings page answers the activity under requestCode.
     */
    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    /** Built by defaultSettingDialog. */
    public static final class SettingDialog {
        private final android.app.AlertDialog.Builder builder;
        private final android.content.DialogInterface.OnClickListener openSettings;

        SettingDialog(final Activity activity, final int requestCode) {
            builder = new android.app.AlertDialog.Builder(activity);
            openSettings = (dialog, which) -> activity.startActivityForResult(
                    new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            android.net.Uri.fromParts("package", activity.getPackageName(), null)), requestCode);
            builder.setPositiveButton(android.R.string.ok, openSettings);
            builder.setNegativeButton(android.R.string.cancel, null);
        }

        public SettingDialog setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public SettingDialog setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        /** The label of the button that opens the settings page. */
        public SettingDialog setPositiveButton(String text) {
            builder.setPositiveButton(text, openSettings);
            return this;
        }

        public void show() {
            builder.show();
        }
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /** A request for permissions, sent with send(). */
    public static final class Request implements Rationale {
        private final Activity activity;
        private int requestCode;
        private String[] permissions = new String[0];
        private RationaleListener rationaleListener;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request rationale(RationaleListener listener) {
            this.rationaleListener = listener;
            return this;
        }

        /**
         * Asks for the permissions. When one of them was denied before and a rationale listener is
         * set, the listener is asked first and the request waits for resume() or cancel().
         */
        public void send() {
            if (rationaleListener != null) {
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        rationaleListener.showRequestPermissionRationale(requestCode, this);
                        return;
                    }
                }
            }
            resume();
        }

        @Override
        public void resume() {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        /** Reports the permissions that are still missing as denied. */
        @Override
        public void cancel() {
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
            }
            activity.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }
}
