/*
 * Drives the order form for one new-stock application. It shows stock, margin and quantity details
 * supplied by an apply presenter, and forwards each tap and each edit of the input field to that
 * presenter. The presenter is created only after the views, skin colors and listeners exist. It
 * then receives two optional layouts and the launch Intent, and from there writes back through the
 * OrderView callbacks. Most callbacks write straight into one view: showError fills the stock-code
 * view, showTip the stock-name view, showWarning the price view and showToast the account bar's
 * description.
 */
package com.fennoto.module.tradeeipo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.adapter.CommApplyConfirmListAdapter;
import com.fennoto.module.tradeeipo.databinding.TradeeipoActivtyApplydetailBinding;

import java.util.List;

import unnamed.AccountBarBean;
import unnamed.BasePresenter;
import unnamed.CommonDialog;
import unnamed.EipoConfig;
import unnamed.EipoPresenterFactory;
import unnamed.OrderView;
import unnamed.SimpleTextWatcher;
import unnamed.ThemeManager;
import unnamed.TradeUserSession;

/**
 * 新股申购
 */
public class CommEipoApplyDetailActivity extends TradeBaseActivity implements OrderView, View.OnClickListener {
    public TextView stockNameView;
    public TextView stockPriceView;
    public TextView stockCodeView;
    public TextView marginTypeView;
    public LinearLayout extraLayout;
    public TextView marginNumView;
    public Button ensureButton;
    public LinearLayout marginRateLayout;
    public TextView marginRateView;
    public RecyclerView detailListView;
    public CommApplyConfirmListAdapter adapter;
    /**
     * Typed as BasePresenter, so only the methods declared there can be called. It is assigned in
     * onCreate after the listeners are attached.
     */
    public BasePresenter presenter;
    public TradeeipoActivtyApplydetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tradeeipo_activty_applydetail);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initView();
        // Runs after initView because it styles marginTypeView, which initView looks up.
        changeSkin();
        setListener();
        // The click listeners and the text watcher read this field when they fire; the watcher
        // calls refreshAll on every edit.
        presenter = EipoPresenterFactory.createApplyPresenter(this);
        // Both optional layouts are passed to the presenter before initData reads the launch
        // Intent.
        presenter.hideLayout(extraLayout);
        presenter.hideOptionalLayout(marginRateLayout);
        presenter.initData(getIntent());
    }

    private void initView() {
        setStatusBarDrawable(EipoConfig.getInstance().applyDetailPage.statusBarDrawable, 16);
        stockNameView = findViewById(R.id.eipo_stock_name);
        stockCodeView = findViewById(R.id.eipo_stock_code);
        stockPriceView = findViewById(R.id.eipo_stock_price);
        marginTypeView = findViewById(R.id.eipo_margin_type);
        extraLayout = (LinearLayout) findViewById(R.id.ll_extra);
        marginRateLayout = findViewById(R.id.ll_margin_rate);
        marginNumView = findViewById(R.id.eipo_margin_num);
        detailListView = findViewById(R.id.rc_detailList);
        ensureButton = findViewById(R.id.eipo_apply_ensure);
        marginRateView = findViewById(R.id.eipo_margin_rate);

        // These labels and the summary come from the page config; showConfirm may later replace
        // the summary text.
        binding.upperInputLabel.setText(EipoConfig.getInstance().applyDetailPage.upperInputLabel);

        binding.lowerInputLabel.setText(EipoConfig.getInstance().applyDetailPage.lowerInputLabel);

        binding.applyCashTitle.setText(EipoConfig.getInstance().applyDetailPage.applyCashTitle);

        binding.summaryText.setText(EipoConfig.getInstance().applyDetailPage.summaryText);

        adapter = new CommApplyConfirmListAdapter(context);
        detailListView.setAdapter(adapter);

    }
    private void changeSkin() {
        // The branch reads ThemeManager.isNightMode, while the binding's isNight variable was set
        // from BaseConfig.IS_NIGHT_SKIN. changeSkin runs only from onCreate.
        boolean isNight = ThemeManager.isNightMode();
        if (isNight){
            // 深色

            binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext, R.color.night_base_item_divide_color));
            binding.dividerLower.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext, R.color.night_base_item_divide_color));
            binding.dividerTop.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext, R.color.night_base_item_divide_color));
            binding.dividerUpper.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext, R.color.night_base_item_divide_color));

            binding.depositFundTips.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext, R.color.broker_tips_color_night));

            binding.upperInputBox.setBackground(ContextCompat.getDrawable(BaseApplication.baseContext,R.drawable.tradecomm_shape_rec_rad2_5484));
            binding.lowerInputBox.setBackground(ContextCompat.getDrawable(BaseApplication.baseContext,R.drawable.tradecomm_shape_rec_rad2_5484));

        }else {
            // 浅色

            binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext,R.color.color_F9F9F9 ));
            binding.dividerLower.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext, R.color.color_F9F9F9));
            binding.dividerTop.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext, R.color.color_F9F9F9));
            binding.dividerUpper.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext, R.color.color_F9F9F9));
            binding.depositFundTips.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseContext, R.color.broker_tips_color));
            binding.upperInputBox.setBackground(ContextCompat.getDrawable(BaseApplication.baseContext,R.drawable.tradecomm_shape_rec_rad2_d0d0));
            binding.lowerInputBox.setBackground(ContextCompat.getDrawable(BaseApplication.baseContext,R.drawable.tradecomm_shape_rec_rad2_d0d0));
        }
        // These three calls run in both modes, after the mode-specific colors above have been set.
        ThemeManager.getInstance().applyTextColor(marginTypeView);
        ThemeManager.getInstance().applyTipsTheme(binding.depositFundTips);
        ThemeManager.getInstance().applyDayNightDrawable(binding.depositFundTips,R.drawable.tradecomm_arrow_right_yellow,R.drawable.tradecomm_arrow_right_blue);
    }

    private void setListener() {
        marginTypeView.setOnClickListener(this);
        marginNumView.setOnClickListener(this);
        ensureButton.setOnClickListener(this);
        stockPriceView.setOnClickListener(this);
        marginRateView.setOnClickListener(this);
        binding.depositFundTips.setOnClickListener(this);
        binding.applyCashTitle.setOnClickListener(this);

        binding.inputEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the input, including setText from code, makes the presenter
                // recompute the form.
                presenter.refreshAll();
            }
        });
    }

    @Override
    public void showError(String errorStr) {
        stockCodeView.setText(errorStr);
    }

    @Override
    public void showTip(String tip) {
        stockNameView.setText(tip);
    }

    @Override
    public void showWarning(String warn) {
        stockPriceView.setText(warn);
    }

    @Override
    public void showToast(String tip) {
        // Reads the bar's current info, overwrites only desc and binds it back, so the bar's other
        // fields are kept.
        AccountBarBean barBean = binding.accountBar.getAccountBarInfo();
        barBean.desc = tip;
        binding.accountBar.bindAccountBarInfo(barBean);
    }

    @Override
    public void showList(List list) {
        adapter.setData(list);
    }

    @Override
    public void setTitle(String title) {
        // A call with a String argument resolves to this overload, so it fills marginTypeView.
        // Activity.setTitle(CharSequence) still sets the window title.
        marginTypeView.setText(title);
    }

    @Override
    public void hideDialog() {
        // Requires TradeUserSession.getCurrent() and its user info to be non-null. Both title
        // values are read from the session that is current at call time.
        binding.accountBar.setAccountTitle(TradeUserSession.getCurrent().getUserInfo().accountType, TradeUserSession.getCurrent().getUserName());
    }

    @Override
    public void setHint(String hint) {
        binding.hintText.setText(hint);
    }

    @Override
    public void showInfo(String info) {
        marginNumView.setText(info);
    }

    @Override
    public void setSelected(String name, final boolean isSignOnTele) {
        // The dialog has no second text. The parameter is final because the anonymous listener
        // captures it.
        new CommonDialog(context, name, null, new CommonDialog.ConfirmListener() {
            @Override
            public void comfirm() {
                // finish() only schedules the close, so onToggle below still runs on this page's
                // presenter with the captured flag.
                finish();
                presenter.onToggle(isSignOnTele);
            }
        }).show();
    }

    @Override
    public void showConfirm(String title, String desc, boolean isPleasant) {
        // Only when isPleasant is false is marginTypeView changed: its compound drawables are
        // removed and it takes the tips text color. The title and summary are set in both cases.
        if (!isPleasant) {
            marginTypeView.setCompoundDrawables(null, null, null, null);
            marginTypeView.setTextColor(context.getResources().getColor(R.color.tradeorder_tipsText));
        }
        // The title-bar view comes from the base activity; onResult writes to the same view.
        mTvTitleBarTitle.setText(title);
        binding.summaryText.setText(desc);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.eipo_margin_type) {
            // The margin popup is anchored at marginTypeView, while the quantity popup below is
            // given the tapped view itself.
            presenter.showMarginPopup(context, marginTypeView);

        } else if (viewId == R.id.eipo_margin_num) {
            presenter.showQtyPopup(v);

        } else if (viewId == R.id.eipo_apply_ensure) {
            presenter.showConfirmDialog(context);

        } else if (viewId == R.id.eipo_stock_price) {
            presenter.openStockDetail();

        } else if (viewId == R.id.eipo_deposit_fund_tips) {
            JToast.toastCenter(this, "H5页面待开发");

        } else if (viewId == R.id.eipo_applycash_title) {
            // Shows the configured cash tip with an empty second text.
            new CommonDialog(this, EipoConfig.getInstance().applyDetailPage.applyCashTip, "").show();

        } else if (viewId == R.id.eipo_margin_rate) {
            presenter.onViewClicked(v);
        }
    }

    @Override
    public void setLoading(boolean isShow) {
        // true shows the loading view; false sets it to GONE, so it takes no layout space.
        if (isShow == true) {
            binding.loadingView.setVisibility(View.VISIBLE);
        } else {
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(String stockNameCode) {
        mTvTitleBarTitle.setText(stockNameCode);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // The extra title and value are always shown or removed together.
        if (isEnabled == true) {
            binding.extraTitleView.setVisibility(View.VISIBLE);
            binding.extraValueView.setVisibility(View.VISIBLE);
        } else {
            binding.extraTitleView.setVisibility(View.GONE);
            binding.extraValueView.setVisibility(View.GONE);
        }
    }
}
