/*
 * Builds views for new-stock screens: runner text items that open
 * NewStockHistorySponsorProjectActivity for the HK or US market, plain styled TextViews, an ad
 * banner wired to resource links, and a price label colored by its change from the last close.
 * Each method is static and works only from its arguments plus global skin, config and login
 * flags. So callers can use them in any order. Three of the runner builders treat the text "--" as
 * an empty placeholder: it gets no click handler.
 */
package unnamed;

import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.banner.Banner;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstract and holding only static members, so it works as a namespace rather than something to
 * instantiate.
 */
public abstract class NewStockViewUtils {


    /**
     * Inflates the shared runner layout and fills its title. For real text, a tap opens the HK
     * sponsor-project history with the caller's changeTypeEnum as the index. Text must not be
     * null, because equals is called on it.
     */
    public static View buildHkRunnerItem(Context context,String text,int dynamicTypeEnum,int changeTypeEnum){
        View view = View.inflate(context, R.layout.newstock_runner_textview, null);
        final  TextView textView = view.findViewById(R.id.tv_title);
        final int index = changeTypeEnum;
        // "--" marks a missing value: no click handler is attached, and only the skin helper
        // styles the text.
        if (!text.equals("--")) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", text, index);
                }
            });
        } else {
            ChangeSkinUtils.getInstance().set333ToCCCColor(textView, BaseConfig.IS_NIGHT_SKIN);
        }

        textView.setText(text);
        // dynamicTypeEnum goes straight to setVisibility, so it must be View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        view.setVisibility(dynamicTypeEnum);
        return view;
    }


    /**
     * Same layout as buildHkRunnerItem, but the index is fixed at 5 instead of coming from the
     * caller. The click is attached even when the text is "--".
     */
    public static View buildMarketHkItem(Context context,String text,int dynamicTypeEnum){
        View view = View.inflate(context, R.layout.newstock_runner_textview, null);
        final  TextView textView = view.findViewById(R.id.tv_title);
        final int index = 5;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", text, index);
            }
        });
        textView.setText(text);
        view.setVisibility(dynamicTypeEnum);
        return view;
    }


    /**
     * HK runner item restyled as 14dp, left-aligned bold text. Like buildHkRunnerItem, a tap opens
     * the sponsor history only for text other than "--".
     */
    public static View buildBoldRunnerItem(Context context,String text,int dynamicTypeEnum,int changeTypeEnum){
        View view = View.inflate(context, R.layout.newstock_runner_textview, null);
        final TextView textView = view.findViewById(R.id.tv_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.LEFT);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ChangeSkinUtils.getInstance().set333ToCCCColor(textView,BaseConfig.IS_NIGHT_SKIN);
        // Runs after the skin helper, so this resource color is the text color set last.
        textView.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));

        final int index = changeTypeEnum;
        if (!text.equals("--")) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", text, index);
                }
            });
        }
        textView.setText(text);
        view.setVisibility(dynamicTypeEnum);
        return view;
    }

    /**
     * US variant of buildHkRunnerItem: identical except that the click launches the history with
     * the "mkt_us" market code.
     */
    public static View buildUsRunnerItem(Context context,String text,int dynamicTypeEnum,int changeTypeEnum){
        View view = View.inflate(context, R.layout.newstock_runner_textview, null);
        final TextView textView = view.findViewById(R.id.tv_title);


        final int index = changeTypeEnum;
        if (!text.equals("--")) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewStockHistorySponsorProjectActivity.launch(context, "mkt_us", text, index);
                }
            });
        } else {
            ChangeSkinUtils.getInstance().set333ToCCCColor(textView, BaseConfig.IS_NIGHT_SKIN);
        }

        textView.setText(text);
        view.setVisibility(dynamicTypeEnum);
        return view;
    }


    /**
     * Creates a 14dp, left-aligned TextView in code (no layout) and colors it from a fixed
     * resource, whatever the night-skin flag says.
     */
    public static TextView createGrayText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.LEFT);
        Resources sRes = context.getResources();
        textView.setTextColor(sRes.getColor(R.color.jyb_base_color_333));
        return textView;
    }

    /**
     * Like createGrayText, but bolded through the paint's fake-bold flag and using a different
     * color resource.
     */
    public static TextView createBoldText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.LEFT);
        textView.getPaint().setFakeBoldText(true);
        Resources sRes = context.getResources();
        textView.setTextColor(sRes.getColor(R.color.jyb_base_color_308));
        return textView;
    }

    /**
     * Single-line bold 14dp text, cut with a trailing ellipsis when too long. Its color comes from
     * the skin helper, so it follows the night-skin flag.
     */
    public static TextView createEllipsisText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.LEFT);
        textView.setMaxLines(1);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        ChangeSkinUtils.getInstance().set333ToCCCColor(textView,BaseConfig.IS_NIGHT_SKIN);
        textView.getPaint();

        return textView;
    }
    /**
     * Same HK market code that the runner builders pass as a literal.
     */
    public static String hkMarketCode = "mkt_hk";
    public static Map cache = new HashMap();
    public static List cachedList = null;

    /**
     * Filters adList into two lists built in step: image URLs and their beans. So a banner
     * position indexes straight into beans. Shows the container view only when at least one image
     * survives, and routes taps through ResourceLinkRouter. "newstock" ads require login first.
     */
    public static void setupBanner(final Context context, View view, Banner banner, List adList, final boolean isNewStock) {

        List imageUrlList = new ArrayList();
        final List beans = new ArrayList();
        if (null != adList && !adList.isEmpty()) {
            // Outside the new-stock page, only the first ad is checked. If its type is "newstock"
            // it is removed from the caller's own list, not a copy.
            if (!isNewStock) {
                Iterator i = adList.iterator();
                if (i.hasNext()) {
                    ResponseAdlist.DataBean result = (ResponseAdlist.DataBean) i.next();
                    result.getResourceurl();
                    if (TextUtils.equals(result.getResourcetype(), "newstock")) {
                        i.remove();
                    }
                }
            }
            for (int i = 0; i < adList.size(); i++) {
                ResponseAdlist.DataBean result = (ResponseAdlist.DataBean) adList.get(i);
                // "videoProgram" and "liveVideo" ads are kept only when the version flag allows
                // live/video banners or the app is the trade-book build. Every other type is
                // always kept.
                if (VersionBConfig.isShowBannerLiveVideType() || BaseApplication.isTradeBook() || (!TextUtils.equals(result.getResourcetype(), "videoProgram") && !TextUtils.equals(result.getResourcetype(), "liveVideo"))) {
                    imageUrlList.add(result.getResourceurl());
                    beans.add(result);
                }
            }
        }
        if (!imageUrlList.isEmpty()) {
            view.setVisibility(View.VISIBLE);
            banner.u(imageUrlList).t(new GlideImageLoader()).B();

            // The dot drawables are picked from MarketTabConfig.isNightSkin, not from
            // BaseConfig.IS_NIGHT_SKIN, which the other methods use.
            if (MarketTabConfig.isNightSkin) {
                banner.v(R.drawable.new_home_index_dot_focused_night, R.drawable.new_home_index_dot_normal_night);
            } else {
                banner.v(R.drawable.new_home_index_dot_focused_day, R.drawable.new_home_index_dot_normal_day);
            }
            // More than one image uses the positional click listener. A single image uses the
            // single-banner listener, which always reads beans.get(0).
            if (imageUrlList.size() > 1) {
                banner.y(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position is valid here only because imageUrlList and beans were appended
                        // together in the filter loop.
                        ResponseAdlist.DataBean dataBean = (ResponseAdlist.DataBean) beans.get(position);
                        if (!TextUtils.isEmpty(dataBean.getResourcetype()) && dataBean.getResourcetype().equals("newstock")) {
                            // Logged-in users, and every non-"newstock" ad, dispatch at once.
                            // Otherwise login is started, and dispatch happens in the callback
                            // only if login succeeds.
                            if (AccountUtils.isLogin(context)) {
                                ResourceLinkRouter.dispatchHomeIcon(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(), dataBean.BrowserWay);
                            } else {
                                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                                    @Override
                                    public void login(boolean logininfo) {
                                        if (logininfo) {
                                            ResourceLinkRouter.dispatchHomeIcon(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(), dataBean.BrowserWay);
                                        }
                                    }
                                });
                            }
                        } else {
                            ResourceLinkRouter.dispatchHomeIcon(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(), dataBean.BrowserWay);
                        }

                    }
                });
            } else {
                banner.x(new SingleBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        final ResponseAdlist.DataBean dataBean = (ResponseAdlist.DataBean) beans.get(0);
                        // Same login gate as the multi-image listener, written as an early return.
                        // A cancelled or failed login dispatches nothing.
                        if (TextUtils.equals(dataBean.getResourcetype(), "newstock") && !AccountUtils.isLogin(context)) {
                            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean logininfo) {
                                    if (logininfo) {
                                        ResourceLinkRouter.dispatchHomeIcon(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(), dataBean.BrowserWay);
                                    }
                                }
                            });
                            return;
                        }
                        ResourceLinkRouter.dispatchHomeIcon(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(), dataBean.BrowserWay);
                    }
                });
            }
            banner.B();
        } else {
            // An empty, null or fully filtered ad list hides the whole container.
            view.setVisibility(View.GONE);
        }
    }


    public static boolean initialized = false;
    public static HashMap indexMap = new HashMap();

    /**
     * Shows string as a price formatted for id, colored by its change from lastClose. An empty
     * string shows "--". A value that can't be parsed, including a null lastClose, is caught and
     * logged, and the TextView keeps its previous text and color.
     */
    public static void setPriceText(TextView textView, String id,String string, String lastClose) {

        if (TextUtils.isEmpty(string)) {
            textView.setText("--");
            return;
        }
        try {
            float base = Float.valueOf(lastClose);
            float data = Float.valueOf(string.toString());
            try {
                String change = "";
                String title;
                // A price of exactly 0 is treated as missing. The last close is shown instead, and
                // change stays null so the color helper gets no difference.
                if (data == 0f) {
                    data = base;
                    change = null;
                    title = ReportBase.formatPrice(id, (data));
                } else
                    title = ReportBase.formatPrice(id, data);

                // The difference is appended to an empty string, giving text for the color helper.
                // For example, lastClose "10" and string "10.5" give data - base = 0.5 and change
                // "0.5".
                if (null != change) {
                    change += (double) (data - base);
                }
                // The color comes from the change text, not from the formatted title.
                int flag = JNumber.getColorByPrice(change, BaseApplication.baseContext);
                textView.setTextColor(flag);
                textView.setText(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
