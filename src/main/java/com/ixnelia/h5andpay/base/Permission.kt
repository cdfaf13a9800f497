package com.ixnelia.h5andpay.base

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

/**
 * Whether the app may read and write the shared storage (the h5 pages save and share pictures);
 * when it may not, the permissions are asked for with requestCode and false is returned.
 */
fun isGrantExternalRW(activity: Activity, requestCode: Int): Boolean {
    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        activity.requestPermissions(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            requestCode
        )
        return false
    }
    return true
}
