package com.evdevan.comm.utils;

/**
 * The base two-button dialog's listener type.
 */
public class BaseDialogUtil {

    /** Told which of the dialog's two buttons was pressed. */
    public interface BaseDialogInterface {
        void onLeftClick();

        void onRightClick();
    }
}
