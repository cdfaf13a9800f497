package com.evdevan.versionb.common;

import android.view.View;

/**
 * Applies the edition's settings (VersionBConfig) to views.
 */
public class VersionConfigUtils {

    /** The news share button shows only when the edition offers sharing. */
    public static void setShareNewsNeedVisibility(View view) {
        if (view != null) {
            view.setVisibility(VersionBConfig.isNeedShare() ? View.VISIBLE : View.GONE);
        }
    }

    /** A share button shows only when the edition offers sharing. */
    public static void setShareNeedVisibility(View view) {
        if (view != null) {
            view.setVisibility(VersionBConfig.isNeedShare() ? View.VISIBLE : View.GONE);
        }
    }

    /** The quotes pages' feedback footer shows only when the edition shows the feedback row. */
    public static void setFeedBackVisibility(View view) {
        if (view != null) {
            view.setVisibility(VersionBConfig.isShowFeedbackip() ? View.VISIBLE : View.GONE);
        }
    }
}
