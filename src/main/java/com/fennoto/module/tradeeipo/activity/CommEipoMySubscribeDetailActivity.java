/*
 * Shows the detail of one entry from the user's subscription list. The page has an account bar, a
 * list of detail rows, a two-step progress display, an apply-status row and a bottom panel with
 * two buttons and an unlock entry. An allot presenter from EipoPresenterFactory holds the logic.
 * onCreate creates it before setView, because setView binds the account bar to it, and then hands
 * it the launch Intent. The presenter drives the page through TradeOrderView callbacks that mostly
 * set text or toggle the visibility of binding views, and clicks go back to it together with the
 * Intent. Switches in EipoConfig decide whether the unlock entry and the status row appear.
 */
package com.fennoto.module.tradeeipo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradebase.view.MultipleAccountBarView;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.adapter.CommApplyConfirmListAdapter;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoActivityMysubscribeDetailBinding;

import java.util.List;

import unnamed.AccountBarPresenter;
import unnamed.EipoConfig;
import unnamed.EipoPresenterFactory;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;
import unnamed.TradeOrderView;

/**
 * 我的认购列表对应的认购明细数据
 */
public class CommEipoMySubscribeDetailActivity extends TradeBaseActivity implements TradeOrderView, View.OnClickListener {

    public BtradeCommEipoActivityMysubscribeDetailBinding binding;

    public RecyclerView recyclerView;
    public CommApplyConfirmListAdapter adapter;
    public AccountBarPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_eipo_activity_mysubscribe_detail);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        setStatusBarDrawable(EipoConfig.getInstance().subscribeDetailPage.statusBarDrawable);
        // Must come before setView, which binds the account bar view to this presenter.
        presenter = EipoPresenterFactory.createAllotPresenter(this);
        setView();
        initData();
        setListener();
    }

    private void setView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_myapplyDetailList);

        MultipleAccountBarView accountBarView = findViewById(R.id.multiple_account_bar);
        presenter.bindAccountBar(accountBarView);

        adapter = new CommApplyConfirmListAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        binding.leftButton.setOnClickListener(this);
        binding.rightButton.setOnClickListener(this);
        binding.unlockTrade.setOnClickListener(this);
    }

    private void initData() {
        // The launch Intent goes to the presenter here, and again with each button click.
        presenter.initData(getIntent());
        // Button texts come from the page config.
        binding.leftButton.setText(EipoConfig.getInstance().subscribeDetailPage.leftButtonText);
        binding.rightButton.setText(EipoConfig.getInstance().subscribeDetailPage.rightButtonText);
    }

    @Override
    public void setLoadingState(boolean isLoading) {
        // The flag only toggles the right button: true shows it and false removes it.
        if (isLoading) {
            binding.rightButton.setVisibility(View.VISIBLE);
        } else {
            binding.rightButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String str) {
        binding.errorMessageText.setText(str);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {

        // Example: isVisible true with lockEnabled false shows the panel but hides the unlock
        // entry. isVisible false hides both, whatever the switch says.
        if (isVisible) {
            binding.bottomPanel.setVisibility(View.VISIBLE);
        } else {
            binding.bottomPanel.setVisibility(View.GONE);
        }
        // the unlock entry additionally depends on the configuration switch
        if (EipoConfig.getInstance().lockEnabled && isVisible) {
            binding.unlockTrade.setVisibility(View.VISIBLE);
        } else {
            binding.unlockTrade.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmptyState(boolean isEmptyState) {
        // The extra label, value and divider always change together.
        if (isEmptyState) {
            binding.extraRowLabel.setVisibility(View.VISIBLE);
            binding.extraRowValue.setVisibility(View.VISIBLE);
            binding.extraRowDivider.setVisibility(View.VISIBLE);
        } else {
            binding.extraRowLabel.setVisibility(View.GONE);
            binding.extraRowValue.setVisibility(View.GONE);
            binding.extraRowDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTitle(String titleStr) {
        binding.tipText.setText(titleStr);
    }

    @Override
    public void showToast(String s) {

        // The text goes into messageText on the page; no toast is shown.
        binding.messageText.setText(s);
    }

    @Override
    public void showTip(String status, String type) {
        // The parameters come as status then type, and are written to statusText and typeText.
        binding.typeText.setText(type);
        binding.statusText.setText(status);
    }

    @Override
    public void showWarningDialog(String title, String content, boolean isXinShi) {
        // Fills the second progress step. isXinShi true gives the accent text, filled dot and
        // solid line. false gives the theme title color, muted content by skin, and the same line
        // hue at alpha 0x50. The false branch leaves the dot background unchanged.
        binding.secondStepContent.setText(content);
        binding.secondStepTitle.setText(title);
        if (isXinShi) {
            binding.secondStepTitle.setTextColor(ResourceUtils.getColor2(R.color.jyb_base_color_308));
            binding.secondStepContent.setTextColor(ResourceUtils.getColor2(R.color.jyb_base_color_308));
            binding.secondStepDot.setBackgroundResource(R.drawable.tradeeipo_shixin_shape);
            binding.secondStepLine.setBackgroundColor(Color.parseColor("#308fff"));
        } else {
            ThemeManager.getInstance().applyTextColor(binding.secondStepTitle);
            binding.secondStepContent.setTextColor(ResourceUtils.getColor2(BaseConfig.IS_NIGHT_SKIN ? R.color.color_666B74 : R.color.color_A6A9B6));
            binding.secondStepLine.setBackgroundColor(Color.parseColor("#50308fff"));

        }
    }

    @Override
    public void showConfirmDialog(String title, String content, boolean isXinShi) {
        // Same scheme as showWarningDialog, applied to the first step's views.
        binding.firstStepContent.setText(content);
        binding.firstStepTitle.setText(title);

        if (isXinShi) {
            binding.firstStepTitle.setTextColor(ResourceUtils.getColor2(R.color.jyb_base_color_308));
            binding.firstStepContent.setTextColor(ResourceUtils.getColor2(R.color.jyb_base_color_308));
            binding.firstStepDot.setBackgroundResource(R.drawable.tradeeipo_shixin_shape);
            binding.firstStepLine.setBackgroundColor(Color.parseColor("#308fff"));
        } else {
            ThemeManager.getInstance().applyTextColor(binding.firstStepTitle);

            binding.firstStepContent.setTextColor(ResourceUtils.getColor2(BaseConfig.IS_NIGHT_SKIN ? R.color.color_666B74 : R.color.color_A6A9B6));
            binding.firstStepLine.setBackgroundColor(Color.parseColor("#50308fff"));

        }
    }

    @Override
    public void showOrderResult(String result, String status, String type) {
        // The status row is hidden when this switch is off. With the default style, the result and
        // status are shown as given in a theme text color. Otherwise an empty status hides the
        // row, and any other status is mapped to a label and color by EipoConfig. Example: default
        // style off with status "" leaves the row GONE.
        boolean isShowApplyStatus = EipoConfig.getInstance().showApplyStatus;
        if (isShowApplyStatus) {
            binding.applyStatusLayout.setVisibility(View.VISIBLE);
            if (EipoConfig.getInstance().useDefaultStatusStyle) {
                binding.applyResultText.setText(result);
                binding.applyStatusText.setText(status);
                int nameColor = ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                binding.applyStatusText.setTextColor(nameColor);
            } else if (TextUtils.equals("", status)) {
                binding.applyStatusLayout.setVisibility(View.GONE);
            } else {
                // label and color depend on the status
                String statusStr = EipoConfig.getInstance().getStatusLabel(status);
                int statusColor = EipoConfig.getInstance().getStatusColor(context, status, type);
                binding.applyStatusLayout.setVisibility(View.VISIBLE);
                binding.applyResultText.setText(result);
                binding.applyStatusText.setText(statusStr);
                binding.applyStatusText.setTextColor(statusColor);
            }
        } else {
            binding.applyStatusLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAccountList(List list) {
        adapter.setData(list);
    }

    @Override
    public void updateCounts(int status, int imageId, int resourceId) {
        // The arguments are used as raw values. resourceId must be a View visibility constant and
        // imageId a drawable resource. status is an alpha from 0 to 255 applied to both button
        // backgrounds.
        binding.unlockTrade.setVisibility(resourceId);
        binding.buttonBar.setBackgroundResource(imageId);
        binding.leftButton.getBackground().setAlpha(status);
        binding.rightButton.getBackground().setAlpha(status);
    }

    @Override
    public void setButtonEnabled(boolean isEnabled) {
        if (isEnabled) {
            binding.leftButton.setVisibility(View.VISIBLE);
        } else {
            binding.leftButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Leaves the page through the base class's back().
        back();
    }

    @Override
    public void setRefreshEnabled(boolean isEnabled) {
        // Toggles tipText, the same view that showTitle fills.
        if (isEnabled) {
            binding.tipText.setVisibility(View.VISIBLE);
        } else {
            binding.tipText.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // A click from a view whose id matches none of these branches does nothing. Both button
        // branches pass the context and the launch Intent.
        if (viewId == R.id.cancel_eipo) {
            presenter.onAccountChanged(context, getIntent());

        } else if (viewId == R.id.edit_eipo) {
            presenter.onAccountRefresh(context, getIntent());

        } else if (viewId == R.id.unlockTrade) {
            presenter.onCreateView(context);

        }
    }
}
