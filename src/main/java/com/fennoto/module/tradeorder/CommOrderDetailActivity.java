/*
 * Shows the detail of one trade order and passes user actions and incoming data to a presenter.
 * onCreate creates the presenter from the factory, then init attaches the holding list, deal
 * detail and fund list helpers to their sections and registers the button clicks, and then
 * initData builds an OrderDetailData from the launching intent and hands it to the presenter. The
 * presenter answers through the OrderDetailView methods, which fill the sections, switch between
 * the empty and content views and open or close the panels. init and initData read binding, which
 * only getViewBinding assigns, so it must have run before them.
 */
package com.fennoto.module.tradeorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradeorder.databinding.BtradeActivityOrderDetailBinding;

import java.util.List;

import unnamed.BrokerTradeConfig;
import unnamed.FundListAdapter;
import unnamed.OrderDealDetailHolder;
import unnamed.OrderRecord;
import unnamed.HoldingListAdapter;
import unnamed.OrderPageConfig;
import unnamed.ThemeManager;
import unnamed.OnViewBindListener;
import unnamed.OrderDetail;
import unnamed.OrderDetailData;
import unnamed.BaseStockListener;
import unnamed.OrderDetailView;
import unnamed.OrderQueryPresenterFactory;

public class CommOrderDetailActivity extends TradeBase2Activity implements View.OnClickListener, OrderDetailView {
    /**
     * Assigned only in getViewBinding, and every other method uses it without a null check.
     */
    public BtradeActivityOrderDetailBinding binding;
    /**
     * Created in onCreate before init and initData. initData checks it for null, but onClick does
     * not.
     */
    public BaseStockListener presenter;
    public HoldingListAdapter holdingAdapter;
    /**
     * Binds a single OrderDetail into dealDetailLayout, not a list.
     */
    public OrderDealDetailHolder detailAdapter;
    public FundListAdapter fundAdapter;


    private void init() {
        //设置状态栏背景
        setStatusBarDrawable(OrderPageConfig.getInstance().statusBar.drawable);

        holdingAdapter = new HoldingListAdapter(context, binding.holdingList);
        detailAdapter = new OrderDealDetailHolder(context, binding.dealDetailLayout);
        fundAdapter =  new FundListAdapter(context, binding.fundListLayout);

        binding.btnRefresh.setOnClickListener(this);
        binding.btnShow.setOnClickListener(this);
        binding.btnHide.setOnClickListener(this);

        // Each holding row that binds is passed to the presenter together with its OrderRecord.
        holdingAdapter.setOnViewBindListener(new OnViewBindListener() {
            @Override
            public void bindView(View view, Object data) {
                // Rows whose data is null or not an OrderRecord are skipped without any call to
                // the presenter.
                if (data != null && data instanceof OrderRecord) {
                    OrderRecord record = (OrderRecord) data;
                    // The presenter is read when the row binds, not when the listener is created,
                    // so the listener uses whatever presenter is current at that moment.
                    getPresenter(CommOrderDetailActivity.this).onBind(view, record);
                }
            }
        });
    }

    private void initData() {
        //获取传递的数据
        Bundle orderBundle = getIntent().getBundleExtra("orderbundle");
        // Without the "orderbundle" extra nothing is loaded, and the sections keep their layout
        // defaults.
        if (orderBundle != null) {
            OrderDetailData detialInfo = (OrderDetailData) orderBundle.getSerializable("orderDetailInfo");
            OrderInfoResp pushOrderInfo = (OrderInfoResp) orderBundle.getSerializable("pushOrderDeatilInfo");

            //期权逻辑分支
            if (orderBundle.getBoolean("isOption", false)) {
                // A missing "from" or "orderID" becomes "", so no TextUtils comparison below sees
                // null.
                String from = orderBundle.getString("from", "");
                String order_id = orderBundle.getString("orderID", "");
                // For option orders opened from a message or push, any serialized push info is
                // replaced by a bare OrderInfoResp. For example, from="push" with orderID "123"
                // gives order_id "123" and market_code marketUsaOption. Other "from" values keep
                // the serialized object.
                if (TextUtils.equals(from, "message") || TextUtils.equals(from, "push")) {
                    pushOrderInfo = new OrderInfoResp();
                    pushOrderInfo.order_id = order_id;
                    pushOrderInfo.market_code = BrokerTradeConfig.marketUsaOption;
                }
            }
            // Ensures the presenter always receives a non-null OrderDetailData.
            if(detialInfo == null) {
                detialInfo = new OrderDetailData();
            }
            if(pushOrderInfo != null) {
                // Push info, when present, overrides the orderInfo that came inside the serialized
                // detail.
                detialInfo.orderInfo = pushOrderInfo;
            }
            if(presenter != null) {
                // The two section visibilities are set before onData. Callbacks made during onData
                // call updateArrowVisibility, which reads these values.
                if (presenter.isEnabled()) {
                    binding.dealDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.dealDetailLayout.setVisibility(View.GONE);
                }
                if (!presenter.isActive()) {
                    binding.fundListLayout.setVisibility(View.GONE);
                } else {
                    binding.fundListLayout.setVisibility(View.VISIBLE);
                }

                presenter.onData(detialInfo);
            }
        }

    }

    @Override
    public void setTitle(String string) {
        // A null or empty title keeps the text that is already shown.
        if(!TextUtils.isEmpty(string)) {
            binding.tvTitle.setText(string);
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflated without a parent. The night flag is taken from BaseConfig at inflation time,
        // not from ThemeManager.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.btrade_activity_order_detail, null, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return binding;
    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        // The empty view and the content view are always shown one at a time.
        if(isEmpty) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.contentView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOrderDetail(OrderDetail detail) {
        if(detailAdapter != null) {
            detailAdapter.bind(detail);
        }
        // Each data setter recomputes the extra arrow after binding, whether or not its helper
        // exists.
        updateArrowVisibility();
    }

    @Override
    public void setHoldings(List holdings) {
        if(holdingAdapter != null) {
            holdingAdapter.setData(holdings);
        }
        updateArrowVisibility();
    }

    @Override
    public void setFundList(List fundInfoList) {
        if(fundAdapter != null) {
            fundAdapter.setData(fundInfoList);
        }
        updateArrowVisibility();
    }

    @Override
    public void toggleOrderPanel() {
        // Only GONE counts as closed, so an INVISIBLE panel is hidden on the next toggle. The
        // arrow drawable follows the theme current at the time of the toggle.
        if (binding.orderPanel.getVisibility() == View.GONE) {
            binding.orderPanel.setVisibility(View.VISIBLE);
            binding.orderArrow.setBackgroundResource(ThemeManager.isNight() ? R.drawable.tradecomm_arrow_up_night : R.drawable.tradecomm_arrow_up_day);
        }else {
            binding.orderPanel.setVisibility(View.GONE);
            binding.orderArrow.setBackgroundResource(ThemeManager.isNight() ? R.drawable.tradecomm_arrow_down_night : R.drawable.tradecomm_arrow_down_day);
        }
    }

    @Override
    public void toggleExtraPanel() {
        // With both extra sections hidden there is nothing to show, so the panel and its arrow
        // stay as they are.
        if (binding.dealDetailLayout.getVisibility() == View.GONE && binding.fundListLayout.getVisibility() == View.GONE) {
            return;
        }
        if (binding.extraPanel.getVisibility() == View.GONE) {
            binding.extraPanel.setVisibility(View.VISIBLE);
            binding.extraArrow.setBackgroundResource(ThemeManager.isNight() ? R.drawable.tradecomm_arrow_up_night : R.drawable.tradecomm_arrow_up_day);
        }else {
            binding.extraPanel.setVisibility(View.GONE);
            binding.extraArrow.setBackgroundResource(ThemeManager.isNight() ? R.drawable.tradecomm_arrow_down_night : R.drawable.tradecomm_arrow_down_day);
        }
    }

    @Override
    public void toggleHoldingPanel() {
        if (binding.holdingPanel.getVisibility() == View.GONE) {
            binding.holdingPanel.setVisibility(View.VISIBLE);
            binding.holdingArrow.setBackgroundResource(ThemeManager.isNight() ? R.drawable.tradecomm_arrow_up_night : R.drawable.tradecomm_arrow_up_day);
        } else {
            binding.holdingPanel.setVisibility(View.GONE);
            binding.holdingArrow.setBackgroundResource(ThemeManager.isNight() ? R.drawable.tradecomm_arrow_down_night : R.drawable.tradecomm_arrow_down_day);
        }
    }

    public void updateArrowVisibility() {
        // The extra arrow is hidden only when both the deal detail and fund list sections are
        // GONE.
        if (binding.dealDetailLayout.getVisibility() == View.GONE && binding.fundListLayout.getVisibility() == View.GONE) {
            binding.extraArrow.setVisibility(View.GONE);
        }else {
            binding.extraArrow.setVisibility(View.VISIBLE);
        }
    }

    public static BaseStockListener getPresenter(CommOrderDetailActivity activity) {
        return activity.presenter;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by the ids of the bound buttons. Any other id is ignored.
        int id = v.getId();
        if (id == binding.btnRefresh.getId()) {
            presenter.onRefresh();
        }else if (id == binding.btnShow.getId()) {
            presenter.onShow();
        }else if (id == binding.btnHide.getId()) {
            presenter.onHide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created after super.onCreate, because init's holding listener and initData both rely on
        // this field.
        presenter = OrderQueryPresenterFactory.createOrderDetailPresenter(this);
        init();
        initData();
    }
}
