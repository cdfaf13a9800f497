package com.ixnelia.home.router;

import android.content.Context;

import com.evdevan.comm.moduleconfig.IHomeRouter;
import com.ixnelia.home.ui.HomeInstitutionNumberActivity;
import com.ixnelia.home.ui.HomeNewAllMenuActivity;

/**
 * The home module's router (IHomeRouter, registered with ServiceLocator by the application): the
 * all-menus page and the institution-number page.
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
        HomeInstitutionNumberActivity.intentMe(context);
    }
}
