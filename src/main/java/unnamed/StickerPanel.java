/*
 * Abstract contract for a sticker UI: subclasses show a text-input step and a sticker chooser
 * attached to the given views, taking an OnStickerSelectListener for selections. The sticker field
 * holds a TextSticker shared with subclasses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.models.sticker.view.TextSticker;

public abstract class StickerPanel {


    public abstract void showTextInput(Context context, FragmentManager fragmentManager, String str, ViewGroup viewGroup);

    public abstract void showStickerChooser(Activity activity, ViewGroup stickerView, View stickerMoreView,
                                            int margin, int iconSize, final String code, String name, boolean moveByFinger,
                                            OnStickerSelectListener selectListener);
    public TextSticker sticker;

}
