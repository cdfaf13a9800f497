package com.ixnelia.home.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evdevan.comm.moduleconfig.IHomeRouter;
import com.evdevan.comm.utils.LogUtil;
import com.ixnelia.home.ui.HomeNewAllMenuActivity;

/**
 * The home module's router (IHomeRouter, registered with ServiceLocator by the application): the
 * all-menus page, and the institution-number page by class name while it is not in the build.
 */
public class HomeRouterImp implements IHomeRouter {

    @Override
    public void init(Context context) {
    }

    @Override
    public void HomeNewAllMenuActivityStartMe(Context context) {
        HomeNewAllMenuActivity.launch(context);
    }

    @Override
    public void HomeInstitutionNumberActivityIntentMe(Context context) {
        Intent intent = new Intent().setClassName(context.getPackageName(), "com.ixnelia.home.ui.HomeInstitutionNumberActivity");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            LogUtil.e("HomeRouter", "page not in the build: HomeInstitutionNumberActivity");
            return;
        }
        context.startActivity(intent);
    }
}
