package unnamed;

import android.app.Activity;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.ixnelia.module_home.R;

/**
 * The home page's login banner (shown to a signed-out user until closed): the banner opens the
 * login page; the close button hides it for good ("flag_is_close_home_logindialog") and tells
 * the listener.
 */
public class FirstLoginViewHolder {
    private final View rootView;
    private Runnable onCloseListener;

    public FirstLoginViewHolder(Activity activity, View rootView) {
        this.rootView = rootView;
        rootView.setOnClickListener(v -> BaseRouteConfig.startLoginActivity());
        rootView.findViewById(R.id.home_first_login_close).setOnClickListener(v -> {
            JPreferences.getInstance(activity).setBoolean("flag_is_close_home_logindialog", true);
            rootView.setVisibility(View.GONE);
            if (onCloseListener != null) {
                onCloseListener.run();
            }
        });
        changeSkin();
    }

    public void setOnCloseListener(Runnable onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void changeSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rootView, BaseConfig.IS_NIGHT_SKIN);
    }
}
