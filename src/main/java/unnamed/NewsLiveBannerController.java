/*
 * Fetches an advertisement list and shows its images in a banner inside the bound layout. loadAd
 * requests the list, toggles the parent container's visibility, stores the result in a static
 * field and hands it to showBanner. showBanner turns the entries into image URLs, sets indicators
 * by skin and attaches a click handler that shares the tapped entry's URL and title and records a
 * tracking point. refresh repeats the request, and updateBackground recolors the parent container
 * for the current skin.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.banner.Banner;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.velverio.market.service.home.HomeService;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.NewsLiveBannerLayoutBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsLiveBannerController {

    public Context context;

    public NewsLiveBannerLayoutBinding binding;
    /**
     * Shared by all instances and replaced on each successful response, even when the data is
     * null.
     */
    public static List<ResponseAdlist.DataBean> staticAdList;

    public NewsLiveBannerController(Context context, NewsLiveBannerLayoutBinding binding) {
        this.context = context;
        this.binding = binding;
        // Lets the banner's children draw outside its bounds; w then receives 3, and z receives 5
        // dp converted to pixels for this device's density.
        this.binding.banner.setClipChildren(false);
        this.binding.banner.w(3);
        this.binding.banner.z((int) DensityUtil.dp2px(context, 5));
    }

    public final void loadAd(){
        // Passes 35, an empty string and the request parameters from JybApiUtils; failures are
        // ignored, so the banner keeps its previous state.
        HomeService.getInstance().queryAdvertisementListBlank(context, 35, "", JybApiUtils.getRequestSmart(), JybApiUtils.getRequestOrgBrokerKey(), new BaseCallBack<ResponseAdlist>() {
            @Override
            public void onFailure(int code, String info, String error) {

            }

            @Override
            public void onSuccess(ResponseAdlist rsp) {
                if (null != rsp) {
                    // The parent container is shown only when the response has at least one entry,
                    // and hidden when its data is null or empty.
                    if(rsp.getData() !=null && rsp.getData().size() > 0) {
                        binding.slParent.setVisibility(View.VISIBLE);
                    } else {
                        binding.slParent.setVisibility(View.GONE);
                    }
                    staticAdList = rsp.getData();
                    if(staticAdList !=null && !staticAdList.isEmpty() ) {
                        // A single ad gets 24 px horizontal margins, since setMargins takes
                        // pixels, and clips its children.
                        if(staticAdList.size() == 1) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(24, 0, 24, 0);
                            binding.ad.setClipChildren(true);
                            binding.ad.setLayoutParams(params);
                        }
                        // allowNewStock is true here, so no entries are filtered out.
                        showBanner(context, binding.ad, binding.banner, staticAdList, true);
                    }
                }
            }
        });
    }

    /**
     * When allowNewStock is false, entries whose resource type equals "newstock" are removed from
     * adList itself through the iterator, so the caller's list, including staticAdList, shrinks
     * too. Images keep adList's order, so a banner position indexes the matching entry.
     */
    public static void showBanner(Context context, View viewGroup, Banner mBanner, List<ResponseAdlist.DataBean> adList,boolean allowNewStock) {
        List<String> images = new ArrayList<>();
        if(adList != null && !adList.isEmpty()) {
            if(!allowNewStock) {
                for (Iterator<ResponseAdlist.DataBean> it = adList.iterator(); it.hasNext(); ) {
                    ResponseAdlist.DataBean note = it.next();
                    note.getResourceurl();
                    if (TextUtils.equals(note.getResourcetype(), "newstock")) {
                        it.remove();
                    }
                }
            }
            for (int i = 0; i < adList.size(); i++) {
                images.add(adList.get(i).getResourceurl());
            }
        }
        // With at least one image the container is shown and the banner gets the URL list and a
        // Glide loader before B is called; with none the container is hidden.
        if (!images.isEmpty()) {
            viewGroup.setVisibility(View.VISIBLE);
            mBanner.u(images).t(new GlideImageLoader()).B();
            // Indicator drawables follow the global night skin flag at the time of the call.
            if (MarketTabConfig.isNightSkin) {
                mBanner.v(R.drawable.news_banner_indicator_normal_night, R.drawable.news_banner_indicator_night);
            } else {
                mBanner.v(R.drawable.news_banner_indicator_normal, R.drawable.news_banner_indicator);
            }
            // With several images the tapped position selects the entry, while with one, entry 0
            // is always used. Both handlers share the URL and title through LiveShareHelper and
            // record the Home_VideoBanner tracking point.
            if (images.size() > 1) {
                mBanner.y(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ResponseAdlist.DataBean mAdvertisementInfo = adList.get(position);
                        LiveShareHelper.shareLiveContent(
                                context,
                                mAdvertisementInfo.getUrl(),
                                0,
                                mAdvertisementInfo.getTitle(),
                                null);
                        CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_VideoBanner.INSTANCE);
                    }
                });
            } else {
                mBanner.y(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ResponseAdlist.DataBean mAdvertisementInfo = adList.get(0);
                        LiveShareHelper.shareLiveContent(
                                context,
                                mAdvertisementInfo.getUrl(),
                                0,
                                mAdvertisementInfo.getTitle(),
                                null);
                        CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_VideoBanner.INSTANCE);
                    }
                });
            }
            // B is called a second time, after the click listener is set.
            mBanner.B();

        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }


    /**
     * Visibility and banner contents change only if the new request succeeds.
     */
    public void refresh() {
        loadAd();
    }

    /**
     * Reads the night skin flag on each call, so it must be called again after the skin changes.
     */
    public void updateBackground(){
        if(MarketTabConfig.isNightSkin){
            binding.slParent.setBackgroundResource(R.color.night_base_bg);
        }else {
            binding.slParent.setBackgroundResource(R.color.jyb_base_white);
        }
    }
}
