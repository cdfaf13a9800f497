/*
 * Demo screen with two candle charts, a stock-code field, a query button and a spinner that picks
 * the main chart's indicator. onCreate finds the views, attaches listeners and then takes the
 * shared StockDataRepository instance. Both onResume and the query button go through requestQuote
 * with the current stockCode, which builds a RequestReportAndOL, adds session data and sets the
 * item code.
 */
package com.ixnelia.quotes.test;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.reportService.request.RequestReportAndOL;
import com.velverio.market.R;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.view.kline.MyCandleChart;

import unnamed.StockDataRepository;

public class KLineDemoActivity extends MarketBaseActivity implements View.OnClickListener {

    public MyCandleChart klineChart,olKlineChart;
    public Button queryButton;
    public EditText stockCodeInput;
    public Spinner indexSpinner;

    public StockDataRepository dataHelper;

    /**
     * Default code, used by the first onResume until the user queries another one.
     */
    public String stockCode = "B600971";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_kline_demo);

        // setViews must run before setListeners, because the listeners are attached to the views
        // it finds; reversing them would dereference null fields.
        setViews();
        setListeners();
        initData();
    }

    private void initData() {
        dataHelper = StockDataRepository.getInstance();
    }

    private void setListeners() {
        indexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView adapterView, View view, int i, long l) {
                // Spinner positions 0 to 3 map to indicators 1 to 4; for example, position 2 calls
                // setIndicatorAndRefresh(3). Any other position does nothing, and only klineChart
                // changes, never olKlineChart.
                switch (i){
                    case 0:
                        klineChart.setIndicatorAndRefresh(1);
                        break;
                    case 1:
                        klineChart.setIndicatorAndRefresh(2);
                        break;
                    case 2:
                            klineChart.setIndicatorAndRefresh(3);
                        break;
                    case 3:
                            klineChart.setIndicatorAndRefresh(4);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView adapterView) {

            }
        });
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed code replaces stockCode, so later resumes ask for it again; empty text
                // is passed on unchanged.
                stockCode = stockCodeInput.getText().toString();
                requestQuote(stockCode);
            }
        });
    }

    private void setViews() {
        klineChart = findViewById(R.id.cv_kline);
        olKlineChart = findViewById(R.id.cv_kline_ol);
        queryButton = findViewById(R.id.bt_query);
        stockCodeInput = findViewById(R.id.et_stock_code);
        indexSpinner = findViewById(R.id.sp_kline_index);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the quote is requested again each time the
        // screen is shown.
        requestQuote(stockCode);
    }

    public final void requestQuote(String stockcode) {
        RequestReportAndOL requestReportAndOL = new RequestReportAndOL();
        // Session data is added by JybApiUtils.putSession before the item code is filled in on the
        // same request object.
        JybApiUtils.putSession(context, requestReportAndOL);
        requestReportAndOL.m_itemcode = stockcode;
    }

    /**
     * The query button uses the anonymous listener from setListeners, so clicks never reach this
     * method.
     */
    @Override
    public void onClick(View view) {

    }
}
