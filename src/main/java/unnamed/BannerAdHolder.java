/*
 * Wires a banner ad area inside a given view. The constructor finds the banner and its close
 * button, requests the ad list through HomeService with a cache-backed callback, and colors the
 * banner for the current skin. Ad data reaches the banner only through AdService.setADView in that
 * callback, and the close button hides the whole container view.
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
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;
import com.velverio.market.service.home.HomeService;

import java.util.List;

public class BannerAdHolder {
    public Context context;
    public View view;

    public Banner banner;
    public ImageView closeButton;

    /**
     * Order matters here: initViews must run first, because loadAdvertisements and applySkin both
     * use the banner field it fills.
     */
    public BannerAdHolder(Context context, View view) {
        this.context = context;
        this.view = view;

        initViews();
        loadAdvertisements();
        applySkin();
    }

    /**
     * Reads BaseConfig.IS_NIGHT_SKIN each time it is called, so calling it again applies a changed
     * skin flag to the banner background.
     */
    public void applySkin() {
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(banner, BaseConfig.IS_NIGHT_SKIN);
    }

    public final void loadAdvertisements() {
        HomeService.getInstance().queryAdvertisementListWithCache(
                context,
                AccountUtils.getRequestSmart(context),
                17,
                "",
                JybApiUtils.getRequestOrgBrokerKey(),
                new BaseCacheCallBack<ResponseAdlist>() {
                    @Override
                    public void onFailure(String err) {
                    }

                    @Override
                    public void onFinish(ResponseAdlist result, boolean fromCache) {
                        // A null result or a null data list leaves the banner as it is, and
                        // failures are ignored in the same way.
                        if (result != null) {
                            List<ResponseAdlist.DataBean> data = result.getData();
                            if (data != null) {
                                AdService.setADView(context, view, banner, data);
                            }
                        }
                    }
                }
        );
    }

    public final void initViews() {
        banner = view.findViewById(R.id.banner);
        closeButton = view.findViewById(R.id.iv_closebanner);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.GONE);
            }
        });
    }
}
