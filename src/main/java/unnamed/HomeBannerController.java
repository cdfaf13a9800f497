/*
 * Drives a dismissible home-page ad banner inside a given root view. The constructor binds the
 * banner and close button. loadAds fetches the ad list with caching and stores it in adList, and
 * renderAdView shows it with a day or night default image. The root view's visibility follows
 * whether there are ads, and refreshView re-renders the stored list without fetching.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.banner.Banner;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.AdService;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.R;
import com.velverio.market.service.home.HomeService;

import java.util.List;

public class HomeBannerController {
    public Context context;
    public View rootView;
    public Banner banner;
    public ImageView closeButton;
    public List adList;

    public HomeBannerController(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        bindViews();
    }

    public final void bindViews() {
        banner = rootView.findViewById(R.id.banner);
        closeButton = rootView.findViewById(R.id.iv_closebanner);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closing hides the whole root view; a later load or refresh that has ads makes it
                // visible again.
                rootView.setVisibility(View.GONE);
            }
        });
    }

    public void loadAds() {
        HomeService.getInstance().queryAdvertisementListWithCache(context, AccountUtils.getRequestSmart(context), 18, "", JybApiUtils.getRequestOrgBrokerKey(), new BaseCacheCallBack<ResponseAdlist>() {
            @Override
            public void onFinish(ResponseAdlist response, boolean isSuccess) {
                // A null response changes nothing, leaving adList and visibility as they were; a
                // non-null one replaces adList even when its data is null or empty.
                if (response != null) {
                    List<ResponseAdlist.DataBean> dataBeans = response.getData();
                    adList = dataBeans;
                    if (dataBeans != null && !dataBeans.isEmpty()) {
                        rootView.setVisibility(View.VISIBLE);
                        renderAdView();
                    } else {
                        rootView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                rootView.setVisibility(View.GONE);
            }
        });
    }

    public final void renderAdView() {
        // Guards a refresh made before loadAds has stored any ads.
        if (adList == null || adList.isEmpty()) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        boolean isNightSkin = BaseConfig.IS_NIGHT_SKIN;
        // The placeholder drawable follows the global night-skin flag as read at render time.
        if (isNightSkin) {
            AdService.setADView(context, rootView, banner, adList, R.drawable.homepage_ad_default_night);
        } else {
            AdService.setADView(context, rootView, banner, adList, R.drawable.homepage_ad_default_day);
        }
    }

    public void refreshView() {
        renderAdView();
    }
}
