/*
 * Sets up an ad banner inside a given root view. The constructor looks up the banner and its close
 * button, then requests the ad list through HomeService with caching. It also sets the banner
 * background through ChangeSkinUtils according to BaseConfig.IS_NIGHT_SKIN. The request callback
 * passes the returned entries, along with the root view and banner, to AdService.setADView.
 * Tapping the close icon hides the whole root view.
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
import com.velverio.market.service.home.HomeService;
import com.ixnelia.quotes.R;

import java.util.List;

public class AdBannerView {
    public Context context;
    public Banner banner;
    public View rootView;
    public ImageView closeImage;

    /**
     * Order matters: initViews must run first, because loadAds' callback and applySkin both use
     * the banner field it fills.
     */
    public AdBannerView(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        initViews();
        loadAds();
        applySkin();
    }

    public void applySkin() {
        //广告条背景设置
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(banner, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * 加载广告
     */
    public final void loadAds() {
        HomeService.getInstance().queryAdvertisementListWithCache(context, AccountUtils.getRequestSmart(context),
                43,
                "",
                JybApiUtils.getRequestOrgBrokerKey(),
                new BaseCacheCallBack<ResponseAdlist>() {


                    @Override
                    public void onFinish(ResponseAdlist data, boolean isFromCache) {
                        // The isFromCache flag is not consulted, so cached and fresh results are
                        // applied the same way; a null response or null list leaves the banner
                        // untouched.
                        if (data == null)
                            return;

                        List<ResponseAdlist.DataBean> listBeans = data.getData();

                        if (listBeans == null) {
                            return;
                        }
                        AdService.setADView(
                                context,
                                rootView,
                                banner,
                                listBeans);
                    }

                    @Override
                    public void onFailure(String errorinfo) {
                    }
                });
    }

    /**
     * 初始化view
     */
    public final void initViews() {
        banner = rootView.findViewById(R.id.banner);
        closeImage = rootView.findViewById(R.id.iv_closebanner);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This hides the whole container rather than the banner alone, and nothing here
                // makes it visible again.
                rootView.setVisibility(View.GONE);
            }
        });
    }
}
