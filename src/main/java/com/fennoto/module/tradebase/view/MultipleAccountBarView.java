/*
 * Title bar that shows one account and lets the user pick another from a
 * TradeAccountListPopWindow. It inflates one child layout with icon, title, broker, value,
 * description and a right button, and renders them from an AccountBarBean in bindAccountBarInfo.
 * Clicking the right button or the whole bar opens the pop-up over barInfo.items, but only while
 * the bound rightButtonVisibility is VISIBLE. Theme colours come from ThemeManager, and showType
 * picks between the normal and pop-up backgrounds.
 */
package com.fennoto.module.tradebase.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennoto.module.tradecomm.R;

import unnamed.AccountBarBean;
import unnamed.BrokerAccountSession;
import unnamed.MarketCodeUtils;
import unnamed.ThemeManager;

/**
 * 双账户切换标题栏View
 */
public class MultipleAccountBarView extends FrameLayout {

    /**
     * Replaced wholesale by bindAccountBarInfo; getAccountBarInfo returns this same object, so
     * edits to it appear only after it is bound again.
     */
    private AccountBarBean barInfo;
    private View rootView;
    private ImageView iconView;
    private TextView titleView;
    private TextView brokerView;
    private TextView valueView;
    private TextView descView;
    private ImageButton rightButton;

    private Context context;
    /**
     * The only value that matters is "PopWindow": applyTheme then uses the pop-up background
     * instead of the normal one.
     */
    private String showType;
    /**
     * Stays null in the layout editor, because initViews returns before creating it.
     */
    private TradeAccountListPopWindow popWindow;

    public MultipleAccountBarView(Context context) {
        this(context, null);
    }

    public MultipleAccountBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleAccountBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // barInfo must exist before initViews, which hands its items list to the pop-up;
        // applyTheme runs last because it styles the inflated views and refreshes the pop-up.
        barInfo = new AccountBarBean();
        initViews();
        addView(rootView);
        //更改其样式
        applyTheme();
    }

    public void applyTheme() {
        // Returns before popWindow.refresh, which would otherwise fail in the editor where
        // popWindow is null.
        if (isInEditMode())
            return;
        if (TextUtils.equals(showType, "PopWindow")) {
            ThemeManager.getInstance().applyPopBackground(rootView);
        } else {
            ThemeManager.getInstance().applyBackground(rootView);
        }
        ThemeManager.getInstance().applyTitleColor(titleView);
        ThemeManager.getInstance().applyValueColor(valueView);
        ThemeManager.getInstance().applyDescColor(descView);
        popWindow.refresh();
    }

    private void initViews() {
        // Inflated without attaching, so the constructor can add it as the single child.
        rootView = LayoutInflater.from(context).inflate(R.layout.tradecomm_layout_account_title, this, false);
        iconView = rootView.findViewById(R.id.iv_account_icon);
        titleView = rootView.findViewById(R.id.tv_account_title);
        brokerView = rootView.findViewById(R.id.tv_broker);
        valueView = rootView.findViewById(R.id.tv_value);
        rightButton = rootView.findViewById(R.id.ib_right);
        descView = rootView.findViewById(R.id.tv_desc);

        if (isInEditMode()) return;
        // arrowClickListener is still null at this point, since no setter has run; the finish
        // listener is attached later through setArrowRightClickListener.
        popWindow = new TradeAccountListPopWindow(context, barInfo.items, arrowClickListener);
    }

    public void setAccountTitle(String market, String accountId) {
        // Builds a title such as "Name(12345)" from the market's display name and the id, and
        // takes the broker from the session. It also marks the arrow GONE, which is drawn
        // INVISIBLE and also blocks the click handlers that open the pop-up. All other fields of
        // the current barInfo are kept.
        String mName = MarketCodeUtils.getMarketSettingValue(market);
        barInfo.title = mName + "(" + accountId + ")";
        barInfo.broker = BrokerAccountSession.getInstance().brokerName;
        barInfo.rightButtonVisibility = View.GONE;
        bindAccountBarInfo(barInfo);
    }

    public AccountBarBean getAccountBarInfo() {
        return this.barInfo;
    }

    public void bindAccountBarInfo(AccountBarBean info) {
        this.barInfo = info;
        // Skipped in the layout editor, where no pop-up exists.
        if (popWindow != null) {
            popWindow.setData(info.items);
            popWindow.selectPosition(info.selectedIndex);
            popWindow.setOkVisible(info.okVisible);
        }
        // 0 means no icon; INVISIBLE keeps the icon's space so the title does not shift.
        if (info.iconRes != 0) {
            iconView.setImageResource(info.iconRes);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.INVISIBLE);
        }

        // An empty title leaves the previous text in place, whereas broker, desc and value are
        // cleared and hidden when empty.
        if (!TextUtils.isEmpty(info.title))
            titleView.setText(info.title);
        // titleColor is treated as a color resource id; 0 falls back to the theme's title color.
        if (info.titleColor != 0)
            titleView.setTextColor(getResources().getColor(info.titleColor));
        else
            ThemeManager.getInstance().applyTitleColor(titleView);

        if (TextUtils.isEmpty(info.broker)) {
            brokerView.setText("");
            brokerView.setVisibility(GONE);
        } else {
            brokerView.setText(info.broker);
            brokerView.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(info.desc)) {
            descView.setText("");
            descView.setVisibility(GONE);
        } else {
            descView.setText(info.desc);
            descView.setVisibility(VISIBLE);
        }
        // A rightButtonRes of 0 removes the button background.
        rightButton.setBackgroundResource(info.rightButtonRes);
        // GONE is shown as INVISIBLE so the button keeps its space. VISIBLE and INVISIBLE pass
        // through unchanged.
        rightButton.setVisibility(info.rightButtonVisibility == View.GONE ? View.INVISIBLE : info.rightButtonVisibility);
        if (TextUtils.isEmpty(info.value)) {
            valueView.setText("");
            valueView.setVisibility(GONE);

        } else {
            valueView.setText(info.value);
            valueView.setVisibility(VISIBLE);
        }
    }

    private void onArrowClick(TradeAccountListPopWindow.OnFinishClickListener listener, View v) {
        // The check uses the bound flag, not the view's state, so the pop-up opens only when
        // barInfo says VISIBLE.
        if (barInfo.rightButtonVisibility == View.VISIBLE) {
            arrowClickListener = listener;
            // applyTheme is not called here, so the pop-up background takes effect at the next
            // applyTheme call.
            setShowType("PopWindow");
            popWindow.show(v);
        }
    }

    private void onRootClick(TradeAccountListPopWindow.OnFinishClickListener listener, View v) {
        if (barInfo.rightButtonVisibility == View.VISIBLE) {
            arrowClickListener = listener;
            setShowType("PopWindow");
            popWindow.show(v);
        }
    }

    private TradeAccountListPopWindow.OnFinishClickListener arrowClickListener;

    public void setArrowRightClickListener(TradeAccountListPopWindow.OnFinishClickListener listener) {
        // Reads popWindow and the views directly, so it must be called after construction outside
        // the layout editor; the same listener serves both the arrow and the whole bar.
        popWindow.setOnFinishClickListener(listener);
        rightButton.setOnClickListener((v) -> onArrowClick(listener, v));
        rootView.setOnClickListener((v) -> onRootClick(listener, v));
    }

    public void setPopMoreItemClickListener(TradeAccountListPopWindow.OnMoreClickListener listener) {

        popWindow.setOnMoreClickListener(null);
    }

    public void setShowType(String showType) {
        // Does not restyle by itself; applyTheme must run afterwards for the background to change.
        this.showType = showType;

    }
}
