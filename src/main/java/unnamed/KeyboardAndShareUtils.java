/*
 * Static helpers for an Activity's soft keyboard and for sharing a local file. disableSoftInput
 * hides the keyboard and stops it from reappearing for one EditText, hideSoftInput only hides it,
 * and shareFile sends a file path through the system share chooser. The methods share no state and
 * can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.evdevan.comm.utils.JToast;

import java.io.File;
import java.lang.reflect.Method;

public abstract class KeyboardAndShareUtils {
    /**
     * Hides the keyboard now, then sets the window to keep it hidden, then turns off on-focus
     * display by reflection. context and editText must be non-null here, because nothing is
     * checked before they are used.
     */
    public static void disableSoftInput(Activity context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);                             // 隐藏键盘
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //禁止弹出，并且禁止设备的键盘
        try {
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This second reflective name is tried in its own block, so if one method is absent the
        // other attempt still runs. Failures here are ignored without logging.
        try {
            //禁止获得焦点但是清空之前保留的焦点，屏蔽设数字键盘
            Method setSoftInputShownOnFocus = EditText.class.getMethod("setSoftInputShownOnFocus", new Class[]{boolean.class});
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when the service or the field is null, and swallows any exception, so a caller
     * never sees a failure from hiding.
     */
    public static void hideSoftInput(Context context, EditText searchEdit) {
        try {
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && searchEdit != null) {
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * url is a filesystem path. A missing file only shows a centered toast. The file Uri set first
     * is replaced on Android 7.0 (N) and later by a content Uri from the "<package>.fileprovider"
     * authority with read permission granted, because file Uris cannot be passed to other apps
     * there.
     */
    public static void shareFile(Context context, String url) {
        File file1 = new File(url);
        if (file1.exists()) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("*/*");
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file1));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //provider authorities
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file1);
                //Granting Temporary Permissions to a URI
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, apkUri);
            }

            Intent chooser = Intent.createChooser(share, "Share file");
            if (chooser != null) {
                context.startActivity(chooser);
            }
        } else {
            JToast.toastCenter(url + " 文件不存在");
        }
    }
}
