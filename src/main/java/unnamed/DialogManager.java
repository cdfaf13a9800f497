/*
 * Keeps a registry of dialogs and popup windows so they can all be dismissed together. getInstance
 * returns the one instance held by SingletonHolder.
 */
package unnamed;

import android.app.Dialog;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class DialogManager {
    public abstract static class SingletonHolder {
        public static final DialogManager INSTANCE = new DialogManager();

        public static DialogManager get() {
            return INSTANCE;
        }
    }
    public DialogManager(){

    }

    public static DialogManager getInstance() {

        return DialogManager.SingletonHolder.get();
    }

    public final List<Dialog> dialogs = new ArrayList<>();

    public final List<PopupWindow> popupWindows = new ArrayList<>();


    public void addDialog(Dialog dialog) {
        // contains uses equals, so a dialog registered twice is kept once. null is ignored.
        if(dialog!=null && !dialogs.contains(dialog)){
            dialogs.add(dialog);
        }
    }

    public void addPopupWindow(PopupWindow popupWindow) {
        if(popupWindow!=null && !popupWindows.contains(popupWindow)) {
            popupWindows.add(popupWindow);
        }
    }

    /**
     * An exception from any dismiss stops the loops and skips both clear calls, so the lists keep
     * their entries.
     */
    public void dismissAll() {
        try {
            for(Dialog dialog : dialogs) {
                dialog.dismiss();
            }
            for(PopupWindow popupWindow:popupWindows){
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
            popupWindows.clear();
            dialogs.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
