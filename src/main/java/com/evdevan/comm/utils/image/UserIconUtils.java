package com.evdevan.comm.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.evdevan.comm.R;
import com.evdevan.comm.utils.ChangeSkinUtils;

import com.evdevan.comm.utils.AccountUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The user's head image kept in the app's files ("user_icon_<uid>.png").
 */
public class UserIconUtils {

    private static File fileOf(Context context, String uid) {
        return new File(context.getFilesDir(), "user_icon_" + uid + ".png");
    }

    /** Saves the logged-in user's head image. */
    public static void saveUserBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(fileOf(context, AccountUtils.getUserId(context)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteUserBitmap(Context context, String uid) {
        File file = fileOf(context, uid);
        if (file.exists()) {
            file.delete();
        }
    }

    /** The placeholder head of the home page's small title-bar icon. */
    public static int getDefUserIconIsHomeSmallIcon() {
        return R.drawable.comm_default_head_icon;
    }

    /** The placeholder head. */
    public static int getDefUserIcon() {
        return R.drawable.comm_default_head_icon;
    }

    /** The logged-in user's saved head image, or null. */
    public static Bitmap getUserBitmap(Context context) {
        File file = fileOf(context, AccountUtils.getUserId(context));
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /** Shows the logged-in user's saved head image, or the placeholder head when there is none. */
    public static void showUserIcon(Context context, ImageView icon) {
        if (context == null || icon == null) {
            return;
        }
        File file = fileOf(context, AccountUtils.getUserId(context));
        Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (bitmap != null) {
            icon.setImageBitmap(bitmap);
        } else {
            icon.setImageResource(ChangeSkinUtils.getInstance(context).getHeadIconIMG());
        }
    }
}
