/*
 * Shows a read-only confirmation of one stored order and, when opened with type "activate", sends
 * an activation request for it. start() packs the order and type into the intent. onCreate
 * inflates the layout, looks up the views, wires the clicks and then lets initData copy the order
 * fields into them. Tapping the order button runs activateOrder, which sends the request on a
 * background thread behind a loading dialog and closes the screen only when the reply's result is
 * "1". onDestroy cancels a running request.
 */
package com.fennoto.css.app.query;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.fennoto.css.R;
import com.fennoto.css.databinding.CssActivityActivateOrderConfirmBinding;
import com.fennoto.module.dataservice.socket.request.ActivateOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.ActivateOrderResponse;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import unnamed.BrokerTradeConfig;
import unnamed.ResourceUtils;
import unnamed.TradeServiceRouter;
import unnamed.TradeUserSession;

public class CSS_ActivateOrderActivity extends TradeBaseActivity implements View.OnClickListener {
    public ImageButton backButton;
    public TextView accountText;
    public TextView stockCodeText;
    public TextView stockNameText;
    public TextView priceText;
    public TextView quantityText;
    public RelativeLayout dateLayout;
    public TextView dateText;
    public RelativeLayout triggerLayout;
    public TextView triggerText;
    public Button orderButton;
    /**
     * Set only by initData from the intent; when the intent carries no order it stays null and the
     * views keep their layout defaults.
     */
    public OrderInfoResp orderInfo;
    /**
     * While this is null or anything other than "activate", the order button does nothing.
     */
    public String orderType;
    /**
     * Holds the latest request, so a tap can be ignored while it runs and onDestroy can cancel it.
     */
    public AsyncTask activateTask;

    /**
     * The extra keys "item" and "type" must match the ones initData reads, and the order is read
     * back with getSerializableExtra.
     */
    public static void start(Context context, OrderInfoResp orderInfoResp, String type) {
        Intent starter = new Intent(context, CSS_ActivateOrderActivity.class);
        starter.putExtra("item", orderInfoResp);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is used only to set the night-skin flag; setViews looks the views up again
        // by id.
        CssActivityActivateOrderConfirmBinding binding = DataBindingUtil.setContentView(this, R.layout.css_activity_activate_order_confirm);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // setViews must run before setListeners and initData, because both dereference the view
        // fields and would hit nulls otherwise.
        setViews();
        setListeners();
        initData();
        setStatusBarDrawable(ResourceUtils.getString2(R.string.css_activate_confirm));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // cancel(false) does not interrupt the worker thread, but AsyncTask then skips
        // onPostExecute, so no toast or finish() reaches a destroyed activity.
        if (activateTask != null) {
            activateTask.cancel(false);
        }
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        orderInfo = (OrderInfoResp) getIntent().getSerializableExtra("item");
        if (orderInfo != null) {
            orderType = getIntent().getStringExtra("type");

            accountText.setText(TradeUserSession.getCurrent().getUserInfo().defaultAccount);
            stockCodeText.setText(orderInfo.stock_code);
            stockNameText.setText(orderInfo.quotationInfo.stockName);
            priceText.setText(orderInfo.order_price);
            // For trade type "M" the stored price is overwritten; for example, price "12.30" with
            // type "M" shows "MKT".
            if ("M".equals(orderInfo.trade_type)) {
                priceText.setText("MKT");
            }
            quantityText.setText(StringHelper.cutInteger(orderInfo.order_qty));

            // Only the market equal to BrokerTradeConfig.marketHk shows the expiry date; any other
            // market hides both the date row and the trigger row.
            if (TextUtils.equals(orderInfo.market_code, BrokerTradeConfig.marketHk)) {
                dateLayout.setVisibility(View.VISIBLE);
                dateText.setText(orderInfo.order_expiry_date);

                // Within that market the trigger row is shown only for tradeTypeCjp; for other
                // types its visibility is left as inflated.
                if (TextUtils.equals(orderInfo.trade_type, BrokerTradeConfig.tradeTypeCjp)) {
                    triggerLayout.setVisibility(View.VISIBLE);
                    String type = "";
                    if (TextUtils.equals(orderInfo.trade_condition, "DT")) {
                        type = ResourceUtils.getString2(R.string.css_jiangzhi);
                    } else if (TextUtils.equals(orderInfo.trade_condition, "UT")) {
                        type = ResourceUtils.getString2(R.string.css_shengzhi);
                    }
                    // If trade_condition is neither "DT" nor "UT", the label stays empty and the
                    // text starts with the space; for example, option price 10.5 shows " 10.5".
                    triggerText.setText(type + " " + orderInfo.option_price);
                }
            } else {
                dateLayout.setVisibility(View.GONE);
                triggerLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setListeners() {
        orderButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void setViews() {
        accountText = findViewById(R.id.tv_account_id);
        stockCodeText = findViewById(R.id.tv_stock_code);
        stockNameText = findViewById(R.id.tv_stock_name);
        priceText = findViewById(R.id.tv_price);
        quantityText = findViewById(R.id.tv_number);
        orderButton = findViewById(R.id.bt_order);
        backButton = findViewById(R.id.ib_back);
        dateLayout = findViewById(R.id.rl_date);
        dateText = findViewById(R.id.tv_date);
        triggerLayout = findViewById(R.id.rl_trigger_price);
        triggerText = findViewById(R.id.tv_trigger_price);
    }

    public final void activateOrder() {
        // A new request starts only when none exists or the last one is no longer RUNNING, so a
        // second tap during a request is dropped. A FINISHED task is replaced because an AsyncTask
        // runs only once.
        if (activateTask == null || activateTask.getStatus() != AsyncTask.Status.RUNNING) {
            activateTask = new AsyncTask<Void, Void, ActivateOrderResponse>() {
                @Override
                public void onPreExecute() {
                    showLoadingDialog();
                }

                @Override
                protected ActivateOrderResponse doInBackground(Void... voids) {
                    // Only the order group id is sent, and this runs off the main thread, so the
                    // blocking service call is allowed here.
                    ActivateOrderRequestParams params = new ActivateOrderRequestParams();
                    params.orderGroupID = orderInfo.orderGroupID;
                    return TradeServiceRouter.getInstance().getOrderActivate("", params);
                }

                @Override
                protected void onPostExecute(ActivateOrderResponse response) {
                    dismissLoadingDialog();
                    // A null reply closes the dialog but shows no message and keeps the screen
                    // open.
                    if (response == null) {
                        return;
                    }
                    // Any other result, including a null one, counts as failure, and the screen
                    // stays open for another try.
                    if (response.result != null && response.result.equals("1")) {
                        JToast.toast(CSS_ActivateOrderActivity.this, "指令已发送");
                        finish();
                    } else {
                        JToast.toast(CSS_ActivateOrderActivity.this, "激活失败");
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (R.id.bt_order == id) {
            if (TextUtils.equals(orderType, "activate")) {
                activateOrder();
            }
        } else if (id == R.id.ib_back) {
            finish();
            // Called right after finish() so the screen closes with the left-in and right-out
            // animation.
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }
}
