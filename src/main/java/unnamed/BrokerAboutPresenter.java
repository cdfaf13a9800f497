package unnamed;

import android.content.Context;

import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.system.AppHelper;
import com.fennoto.module.personalcenter.R;
import com.velverio.market.service.updateService.UpdateUtils;

/**
 * The broker about page's presenter (CommBrokerAboutActivity; the first commit names it only as
 * PresenterFactory.createAboutPresenter's LifecycleHook). Written from the page's calls and the
 * shared AboutBrokerActivity: the broker's name, version and logo; the update row where the broker
 * checks for updates; seven taps on the logo show the build.
 */
public class BrokerAboutPresenter extends LifecycleHook {

    private int logoTaps;

    public BrokerAboutPresenter(StatusCallback callback) {
        super(callback);
    }

    /** At creation, before onShow: the logo's taps count from none. */
    @Override
    public void onExit(Context context) {
        logoTaps = 0;
    }

    /** The header (the broker's name, "V" and the version, the broker's logo) and the update row. */
    @Override
    public void onShow(Context context) {
        String brokerKey = context.getString(R.string.broker_key);
        int logo = context.getResources().getIdentifier(brokerKey + "_login_icon", "drawable", context.getPackageName());
        host.onStatus(BrokerAccountSession.getInstance().brokerName, "V" + AppHelper.getAboutVersionName(context), logo);
        host.setVisible(context.getResources().getBoolean(R.bool.broker_support_updata_check));
    }

    /** The update row: the app's update check as the settings page asks it (a newer release offered, else "up to date"). */
    @Override
    public void onEnter(Context context) {
        UpdateUtils.getInstance().checkUpdate(context, context.getString(R.string.broker_key), 3);
    }

    /** A tap on the logo: the seventh in a row shows the channel, version code and build time. */
    @Override
    public void onHide(Context context) {
        logoTaps++;
        if (logoTaps <= 6) {
            return;
        }
        logoTaps = 0;
        JToast.toast(context, AppHelper.getUmengChannel(context) + AppHelper.getAppVersionCode(context) + ":" + AppHelper.getBuildTime(context));
    }
}
