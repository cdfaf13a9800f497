/*
 * Inflates the stock_fragment_topten_buysell layout into itself from either constructor and
 * supplies a StockTop10SellPresenter bound to it.
 */
package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velverio.market.view.BaseImplView;
import com.ixnelia.quotes.R;

import unnamed.StockTop10SellPresenter;

public class StockTop10SellView extends BaseImplView<StockTop10SellPresenter> {

	public StockTop10SellView(Context context) {
		super(context);
		// context is assigned before initView in both constructors.
		this.context = context;
		initView();
	}
	private void initView() {
		View view = View.inflate(getContext(), R.layout.stock_fragment_topten_buysell, this);
		RecyclerView rvTopTenList =  view.findViewById(R.id.rv_buyList);
	}

	@Override
	public StockTop10SellPresenter getPresenter() {
		// A new presenter is created on every call.
		return new StockTop10SellPresenter(this);
	}

    public StockTop10SellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
}
