package com.ixnelia.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evdevan.comm.moduleconfig.ISearchRouter;
import com.evdevan.comm.utils.LogUtil;

/**
 * The search module's router (ISearchRouter, registered with ServiceLocator by the application):
 * opens the search screens by class name with the page to show (pageType: 0 stocks, 1 news) and
 * the page the user came from (fromType), as the screens read them. A screen not in the build is
 * logged and skipped.
 */
public class SearchRouter implements ISearchRouter {

    private static final String TAG = "SearchRouter";

    @Override
    public void init(Context context) {
    }

    /** The search screen (MainSearchActivity). */
    @Override
    public void MainSearchActivityStartActivity(Context context, int pageType, int fromType) {
        start(context, "com.ixnelia.search.activity.MainSearchActivity", pageType, fromType);
    }

    /** The newer search screen (NewMainSearchActivity). */
    @Override
    public void MainSearchActivityStartActivity1(Context context, int pageType, int fromType) {
        start(context, "com.ixnelia.search.activity.NewMainSearchActivity", pageType, fromType);
    }

    private static void start(Context context, String className, int pageType, int fromType) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), className);
        intent.putExtra("pageType", pageType);
        intent.putExtra("fromType", fromType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            LogUtil.e(TAG, "screen not in the build: " + className);
            return;
        }
        context.startActivity(intent);
    }
}
