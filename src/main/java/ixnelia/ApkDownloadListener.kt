package ixnelia

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.azhon.appupdate.listener.OnDownloadListener
import com.ixnelia.update.R
import java.io.File

/**
 * Shows the new APK's download on the update dialog (UpdateApkUtils): the update button turns into
 * the progress and cannot be tapped twice, cancel hides; when the APK is in, the dialog closes; on
 * an error the button offers the update again and cancel comes back.
 */
class ApkDownloadListener(
    private val tvUpdate: TextView,
    private val activity: Activity,
    private val dialog: Dialog,
    private val tvCancel: TextView
) : OnDownloadListener {

    override fun start() {
        activity.runOnUiThread {
            tvUpdate.isEnabled = false
            tvCancel.isEnabled = false
            tvUpdate.text = activity.getString(R.string.update_downloading, 0)
        }
    }

    override fun downloading(max: Int, progress: Int) {
        val percent = if (max > 0) (progress * 100L / max).toInt() else 0
        activity.runOnUiThread { tvUpdate.text = activity.getString(R.string.update_downloading, percent) }
    }

    override fun done(apk: File) {
        activity.runOnUiThread { dialog.dismiss() }
    }

    override fun error(e: Throwable) {
        activity.runOnUiThread {
            tvUpdate.isEnabled = true
            tvCancel.isEnabled = true
            tvUpdate.text = activity.getString(R.string.update_now)
        }
    }
}
