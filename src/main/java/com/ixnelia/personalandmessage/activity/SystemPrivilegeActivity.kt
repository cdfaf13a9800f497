/*
 * Shows the user which permissions and notification access the app holds, and lets them open the
 * app's system settings page or close the screen. onCreate sets up the data-bound layout and the
 * night-skin flag. onResume then calls initView, so the view visibilities pick up changes made in
 * system settings while the screen was paused. initView reads the lateinit binding, so it must run
 * after onCreate.
 */
package com.ixnelia.personalandmessage.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.example.personalandmessage.R
import com.example.personalandmessage.databinding.ActivitySystemPrivilegeBinding
import com.evdevan.comm.moduleconfig.BaseConfig

class SystemPrivilegeActivity : BasePersonalActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivitySystemPrivilegeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_system_privilege)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    fun initView() {
        val mBinding = mBinding
        // Each view is visible only while its check passes; GONE also frees the view's layout
        // space.
        mBinding.c.visibility = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) View.VISIBLE else View.GONE
        mBinding.b.visibility = if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) View.VISIBLE else View.GONE
        mBinding.e.visibility = if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) View.VISIBLE else View.GONE
        // Any one of the three read grants is enough: the legacy storage grant, or the newer image
        // or video grant.
        mBinding.d.visibility = if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) View.VISIBLE else View.GONE
        mBinding.a.visibility = if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) View.VISIBLE else View.GONE
        // These listeners are set again on every resume, but setOnClickListener replaces the
        // previous listener, so they do not stack.
        mBinding.l.setOnClickListener { openAppSettings(this, it) }
        mBinding.f.ib_title_left.setOnClickListener { closeActivity(this, it) }
    }

    companion object {

        fun closeActivity(activity: SystemPrivilegeActivity, view: View) {
            activity.finish()
        }

        fun openAppSettings(activity: SystemPrivilegeActivity, view: View) {
            val intent = Intent()
            // Targets the system app-details screen for the package named in the package: URI
            // below.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri = Uri.fromParts("package", activity.context.packageName, null)
            intent.data = uri
            activity.context.startActivity(intent)
        }
    }
}
