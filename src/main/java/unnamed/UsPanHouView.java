/*
 * Shows the pre-market, after-market or night-session quote panel for a US stock inside
 * StockMainFragment; it relies on StockQuoteHolder for the stock code, holderDelegate and the
 * amount and volume setters. bindViews must run first: it finds every view, restores the expanded
 * or collapsed detail section from JPreferences, installs the tips and expand click handlers and
 * applies the skin. bindSnapshot then fills in price, change, change percent, high, low, amount,
 * volume and time from a USPanHouSnapshotItemBean, measured against the previous close. It hides
 * the panel while StockUtil.getUSMarketStatus() returns "T". Expanding the panel derives a session
 * type from the title text, stores it, posts it on EventBus and may ask the fragment to reload.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.USPanHouViewChangePanTypeEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.service.marketSocketService.MarketOpenState;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.velverio.market.util.CommUtilsKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.UsPanhouViewBinding;
import com.ixnelia.quotes.stock.StockMainFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UsPanHouView extends StockQuoteHolder {
    /**
     * Shared ChangeSkinUtils instance that changeSkin uses for the detail rows and the quote
     * values.
     */
    public final ChangeSkinUtils skinUtils;
    public StockMainFragment fragment;
    public Context context;
    /**
     * Outer panel; bindSnapshot and updateMarketStatus switch its visibility.
     */
    public View panhouView;
    public TextView titleView;
    public TextView priceView;
    public TextView changeView;
    public TextView changePercentView;
    public ImageView expandIcon;
    public TextView timeView;
    public ConstraintLayout headView;
    public View topDivider;
    /**
     * Collapsible detail section; its visibility is the expanded state that the root click toggles
     * and saves under flag_select_us_expand_status.
     */
    public LinearLayout detailView;
    public View bottomDivider;
    public ConstraintLayout quoteView;
    public TextView highLabel;
    public TextView highValue;
    public TextView lowLabel;
    public TextView lowValue;
    public TextView volumeLabel;
    public TextView volumeValue;
    public TextView amountLabel;
    public TextView amountValue;
    public ImageView tipsIcon;

    /**
     * The context is taken from the fragment at construction and is used afterwards for resources,
     * colours and preferences.
     */
    public UsPanHouView(StockMainFragment fragment1, String code) {
        super(fragment1.getContext(), code);
        Context context = fragment1.getContext();
        this.fragment = fragment1;
        this.context = context;
        skinUtils = ChangeSkinUtils.getInstance();
    }

    /**
     * Acts only when MarketDataAuthorityControl.isConnectRDS returns true for the code, and then
     * calls fragment.loadOlData(false); panType is not read.
     */
    public void refreshOnRdsConnect(String stockCode, String panType) {
        if (!MarketDataAuthorityControl.isConnectRDS(stockCode)) return;
        fragment.loadOlData(false);
    }

    /**
     * Entry point for new snapshot data; it hands the data to bindSnapshot.
     */
    public void updateSnapshot(USPanHouSnapshotItemBean bean, float lastClosePrice) {
        bindSnapshot(bean, lastClosePrice);
    }

    /**
     * An empty status from MarketOpenState hides the panel; otherwise the status text becomes the
     * title until bindSnapshot replaces it with a session name.
     */
    public void updateMarketStatus() {
        String marketStatus = MarketOpenState.INSTANCE.getUsMarketStatus(context);
        if (TextUtils.isEmpty(marketStatus)) {
            panhouView.setVisibility(View.GONE);
        } else {
            panhouView.setVisibility(View.VISIBLE);
            titleView.setText(marketStatus);
        }
    }

    public void bindSnapshot(USPanHouSnapshotItemBean bean, float lastClosePrice) {
        // "T" from StockUtil.getUSMarketStatus() hides the whole panel; every other status, null
        // included, shows it and refreshes every field.
        if (!"T".equals(StockUtil.getUSMarketStatus())) {
            panhouView.setVisibility(View.VISIBLE);
            // NaN marks values that cannot be computed. Both stay NaN when lastClosePrice is 0,
            // which avoids dividing by zero and later prints "--".
            float changeRate = Float.NaN;
            float changeAmount = Float.NaN;
            if (lastClosePrice != 0f) {
                // Example: a close of 10.00 and getXj() of 10.50 give changeRate (10.50 - 10.00) /
                // 10.00 * 100 = 5.0 and changeAmount 0.50, both shown with a leading "+". A
                // getXj() of 9.80 gives -2.0 and -0.20, with no sign added.
                changeRate = (bean.getXj() - lastClosePrice) / lastClosePrice * 100f;
            }
            if (lastClosePrice != 0f) {
                changeAmount = bean.getXj() - lastClosePrice;
            }
            // A getXj() of zero shows "--" for price, change and percent, in the colour that
            // JNumber.getColorByPrice returns for "0".
            if (bean.getXj() != 0f) {
                String formattedPrice = ReportBase.formatPrice(mStockCode__, bean.getXj());
                String formattedPercent = JNumber.formatFloat(changeRate, "0.00");
                // One colour, chosen from the formatted percent string, is applied to price,
                // change and percent so the three always match.
                int color = JNumber.getColorByPrice(formattedPercent, context);
                String percentText = Float.isNaN(changeRate) ? "--" : ((changeRate > 0f) ? ("+" + formattedPercent + "%") : (formattedPercent + "%"));

                String changeAmountStr = ReportBase.formatZDE(mStockCode__, changeAmount);
                String priceChangeText = Float.isNaN(changeAmount) ? "--" : ((changeAmount > 0f) ? ("+" + changeAmountStr) : ("" + changeAmountStr));

                priceView.setTextColor(color);
                priceView.setText(formattedPrice);
                changeView.setTextColor(color);
                changeView.setText(priceChangeText);
                changePercentView.setTextColor(color);
                changePercentView.setText(percentText);
            } else {
                int color = JNumber.getColorByPrice("0", context);
                changeView.setTextColor(color);
                changeView.setText("--");
                changePercentView.setTextColor(color);
                changePercentView.setText("--");
                priceView.setTextColor(color);
                priceView.setText("--");
            }
            // Periods 2 and 3 select the after-market and night titles, and any other value falls
            // back to before-market. The root click handler maps these titles back to 1, 2 and 3.
            if (bean.getPeriod() == 2) {
                titleView.setText(R.string.after_market);
            } else if (bean.getPeriod() == 3) {
                titleView.setText(R.string.night_market);
            } else {
                titleView.setText(R.string.before_market);
            }
            // High is formatted and coloured by holderDelegate against the previous close; low is
            // handled inline below.
            holderDelegate.setPriceWithChangeColor(highValue, bean.getHi(), lastClosePrice);
            // Low is shown only when it is a number other than 0. Its colour comes from low minus
            // close, e.g. 9.50 against 10.00 passes "-0.5", and is set only for positive lows, so
            // a negative low keeps its previous colour.
            if (!Float.isNaN(bean.getLo()) && bean.getLo() != 0f) {
                lowValue.setText("" + ReportBase.formatPrice(mStockCode__, bean.getLo()));
                if (bean.getLo() > 0f) {
                    int color;
                    float diff = bean.getLo() - lastClosePrice;
                    color = JNumber.getColorByPrice(diff + "", context);
                    lowValue.setTextColor(color);
                }
            } else {
                lowValue.setText("--");
            }
            setCJE(amountValue, bean.getZe());
            setCJL(volumeValue, bean.getZl());
            // The time is formatted as HH:mm, followed by two spaces and the result of
            // JDate.getUSESTOrEDT on the yyyyMMdd date.
            String timeString = JDate.getFormatTime(bean.getTime(), "HH:mm");
            String dateString = "  " + JDate.getUSESTOrEDT(String.valueOf(bean.getDate()), "yyyyMMdd");
            timeView.setText(timeString + dateString);

        } else {
            panhouView.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before any update method, because every view field is null until here; isEn
     * is set only when DataBindingUtil.bind returns a binding.
     */
    public void bindViews(View rootView) {
        UsPanhouViewBinding binding = DataBindingUtil.bind(rootView);
        if (binding != null) {
            binding.setIsEn(BaseConfig.isEn());
        }
        panhouView = rootView.findViewById(R.id.us_panhou_view);

        titleView = rootView.findViewById(R.id.title);
        tipsIcon = rootView.findViewById(R.id.tips);
        priceView = rootView.findViewById(R.id.xianjia);
        changeView = rootView.findViewById(R.id.zde);
        changePercentView = rootView.findViewById(R.id.zdf);
        expandIcon = rootView.findViewById(R.id.ivexpand);
        timeView = rootView.findViewById(R.id.time);
        headView = rootView.findViewById(R.id.headView);
        topDivider = rootView.findViewById(R.id.item_topdivier);
        detailView = rootView.findViewById(R.id.panhouDetailView);
        bottomDivider = rootView.findViewById(R.id.panhou_bottom_divide);
        quoteView = rootView.findViewById(R.id.baojiaoview);
        highLabel = rootView.findViewById(R.id.zuigao);
        highValue = rootView.findViewById(R.id.zuigaoValue);
        lowLabel = rootView.findViewById(R.id.zuidijia);
        lowValue = rootView.findViewById(R.id.zdValue);
        volumeLabel = rootView.findViewById(R.id.cjl);
        volumeValue = rootView.findViewById(R.id.cjlValue);
        amountLabel = rootView.findViewById(R.id.cje);
        amountValue = rootView.findViewById(R.id.cjeValue);
        // The saved expand flag, false by default, decides whether the detail section starts
        // visible and which arrow icon is shown, in its day or night variant.
        boolean usFlag = JPreferences.getInstance(context)
                .getBoolean("flag_select_us_expand_status", false);
        if (usFlag) {
            detailView.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(MarketTabConfig.isNightSkin ? R.drawable.icon_panqianshangla_black : R.drawable.icon_panqianshangla);
        } else {
            detailView.setVisibility(View.GONE);
            expandIcon.setImageResource(MarketTabConfig.isNightSkin ? R.drawable.icon_panqianxiala_black : R.drawable.icon_panqianxiala);
        }
        // The tips dialog starts from built-in session times and swaps each one for times from
        // MarketOpenState.getTsList() when that entry exists.
        tipsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String prePeriod = "4:00\u20139:30";
                String afterPeriod = "16:00\u201320:00";
                String nightStart = "21:00";
                String nightEnd = "4:00";
                List<List<Integer>> tsList = MarketOpenState.INSTANCE.getTsList();
                // Entries are read only when the list has more than three elements: index 0 gives
                // the night start and end, 1 the pre-market range and 3 the after-market range,
                // each needing at least two values. Index 2 is not read.
                if (tsList != null && tsList.size() > 3) {
                    List<Integer> zrsJxTimeList = tsList.get(0);
                    List<Integer> qsTimeList = tsList.get(1);
                    List<Integer> hsTimeList = tsList.get(3);
                    if (zrsJxTimeList != null && zrsJxTimeList.size() >= 2) {
                        nightStart = JDate.getFormatTime(zrsJxTimeList.get(0).intValue(), "HH:mm");
                        nightEnd = JDate.getFormatTime(zrsJxTimeList.get(1).intValue(), "HH:mm");
                    }
                    if (qsTimeList != null && qsTimeList.size() >= 2) {
                        prePeriod = JDate.getFormatTime(qsTimeList.get(0), "HH:mm") + "-"
                                + JDate.getFormatTime(qsTimeList.get(1), "HH:mm");
                    }
                    if (hsTimeList != null && hsTimeList.size() >= 2) {
                        afterPeriod = JDate.getFormatTime(hsTimeList.get(0), "HH:mm") + "-"
                                + JDate.getFormatTime(hsTimeList.get(1), "HH:mm");
                    }
                }

                // nightStart is passed twice among the format arguments of us_pre_post_tishi.
                String pre_post_tishi = UsPanHouView.getHostContext(UsPanHouView.this).getResources().getString(R.string.us_pre_post_tishi, prePeriod, afterPeriod, nightStart, nightEnd, nightStart);
                DialogHelper.showMultilineDialog(UsPanHouView.getHostContext(UsPanHouView.this), UsPanHouView.getHostContext(UsPanHouView.this).getString(R.string.us_pre_post_title), pre_post_tishi, CommUtilsKtKt.getStr(R.string.iamknow));
            }
        });
        // Tapping anywhere on the root toggles the detail section and saves the new state; only
        // expanding also changes the session type.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsPanHouView.getDetailView(UsPanHouView.this).getVisibility() == View.VISIBLE) {
                    UsPanHouView.getDetailView(UsPanHouView.this).setVisibility(View.GONE);
                    UsPanHouView.getExpandIcon(UsPanHouView.this).setImageResource(MarketTabConfig.isNightSkin ? R.drawable.icon_panqianxiala_black : R.drawable.icon_panqianxiala);
                    JPreferences.getInstance(UsPanHouView.getHostContext(UsPanHouView.this)).setBoolean("flag_select_us_expand_status", false);
                } else {
                    UsPanHouView.getDetailView(UsPanHouView.this).setVisibility(View.VISIBLE);
                    UsPanHouView.getExpandIcon(UsPanHouView.this).setImageResource(MarketTabConfig.isNightSkin ? R.drawable.icon_panqianshangla_black : R.drawable.icon_panqianshangla);
                    JPreferences.getInstance(UsPanHouView.getHostContext(UsPanHouView.this)).setBoolean("flag_select_us_expand_status", true);
                    // The session type is read back from the title text: after-market gives 2,
                    // night gives 3, and anything else, including before-market or a market-status
                    // title, gives 1.
                    int currentPanTpey = 1;
                    if (UsPanHouView.getTitleView(UsPanHouView.this).getText().equals(UsPanHouView.getHostContext(UsPanHouView.this).getResources().getString(R.string.after_market))) {
                        currentPanTpey = 2;
                    } else if (UsPanHouView.getTitleView(UsPanHouView.this).getText().equals(UsPanHouView.getHostContext(UsPanHouView.this).getResources().getString(R.string.night_market))) {
                        currentPanTpey = 3;
                    }
                    // The type is set on StockUtil, posted to EventBus, used for the reload check
                    // and stored under flag_select_usstatus through BaseApplication.baseContext
                    // instead of the host context.
                    StockUtil.currentPanHouType = currentPanTpey;
                    EventBus.getDefault().post(new USPanHouViewChangePanTypeEvent(currentPanTpey));
                    refreshOnRdsConnect(UsPanHouView.getStockCode(UsPanHouView.this), currentPanTpey + "");
                    JPreferences.getInstance(BaseApplication.baseContext).setInt("flag_select_usstatus", currentPanTpey);
                }
            }
        });
        changeSkin();
    }

    /**
     * Runs at the end of bindViews, so it relies on every view having been found.
     * MarketTabConfig.isNightSkin selects night or day colours and icons for labels, values,
     * dividers and backgrounds.
     */
    private void changeSkin() {
        if (MarketTabConfig.isNightSkin) {
            quoteView.setBackgroundColor(context.getResources().getColor(R.color.night_base_deep_bg));
            tipsIcon.setImageResource(R.drawable.icon_adr_shuoming_night);
        } else {
            quoteView.setBackgroundColor(context.getResources().getColor(R.color.panhou_baojia_day));
            tipsIcon.setImageResource(R.drawable.icon_adr_shuoming);
        }
        ChangeSkinUtils.getInstance().setPanKouDivider(topDivider, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setPanKouDivider(bottomDivider, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(headView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(titleView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(timeView, MarketTabConfig.isNightSkin);
        skinUtils.setBase999666Color(highLabel, MarketTabConfig.isNightSkin);
        skinUtils.setBase333Color(highValue, MarketTabConfig.isNightSkin);
        skinUtils.setBase999666Color(lowLabel, MarketTabConfig.isNightSkin);
        skinUtils.setBase333Color(lowValue, MarketTabConfig.isNightSkin);
        skinUtils.setBase999666Color(volumeLabel, MarketTabConfig.isNightSkin);
        skinUtils.setBase333Color(volumeValue, MarketTabConfig.isNightSkin);
        skinUtils.setBase999666Color(amountLabel, MarketTabConfig.isNightSkin);
        skinUtils.setBase333Color(amountValue, MarketTabConfig.isNightSkin);
        skinUtils.setBase333Color(priceView, MarketTabConfig.isNightSkin);
        skinUtils.setBase333Color(changeView, MarketTabConfig.isNightSkin);
        skinUtils.setBase333Color(changePercentView, MarketTabConfig.isNightSkin);
    }

    /**
     * Static accessors that the anonymous click listeners use to reach this view's fields.
     */
    public static ImageView getExpandIcon(UsPanHouView panHouView) {
        return panHouView.expandIcon;
    }

    public static Context getHostContext(UsPanHouView panHouView) {
        return panHouView.context;
    }

    public static TextView getTitleView(UsPanHouView panHouView) {
        return panHouView.titleView;
    }

    public static LinearLayout getDetailView(UsPanHouView panHouView) {
        return panHouView.detailView;
    }

    public static String getStockCode(UsPanHouView panHouView) {
        return panHouView.mStockCode__;
    }
}
