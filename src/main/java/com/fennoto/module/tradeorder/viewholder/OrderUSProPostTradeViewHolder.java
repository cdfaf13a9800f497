/*
 * Binds the pre/post-market trading row of the order screen to a presenter created by a factory.
 * The presenter calls back through OrderListCallback methods to fill the title and value and to
 * end refreshing. Taps on the value open a trade-type popup, and taps on the title show tips.
 * ObjectEvents received on the main thread are passed to the presenter. The constructor finds the
 * views first, because theming and click binding use them.
 */
package com.fennoto.module.tradeorder.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennoto.module.tradeorder.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLogger;
import unnamed.ObjectEvent;
import unnamed.OrderListCallback;
import unnamed.OrderTradeInfo;
import unnamed.ThemeManager;
import unnamed.TradePresenterFactory;
import unnamed.BaseProPostTradePresenter;

public class OrderUSProPostTradeViewHolder extends OrderBaseViewHolder implements View.OnClickListener, OrderListCallback {

	public View container;
	public TextView allowView;
	public LinearLayout proPostLayout;
	public TextView allowTitleView;
	public BaseProPostTradePresenter presenter;
	public Context context;
	
	public OrderUSProPostTradeViewHolder(Context context, View rootView) {
		super();
		this.context = context;
		findViews(rootView);

		// Passes this holder as the callback, so the presenter writes its results back into these
		// views.
		presenter = TradePresenterFactory.createPreMarketPresenter(this);

		changeSkinView();
		bindClickListeners();
	}

	private void bindClickListeners() {
		allowView.setOnClickListener(this);
		allowTitleView.setOnClickListener(this);
	}

	private void findViews(View v) {
		container = v.findViewById(R.id.vert_usPropostTradeview);
		// The three child views are looked up inside container, so rootView must contain that
		// container id.
		proPostLayout = (LinearLayout) container.findViewById(R.id.ll_us_propost_layout);
		allowTitleView = (TextView)container.findViewById(R.id.orderAllowTitle);
		allowView = (TextView) container.findViewById(R.id.orderAllow);
	}

	public void applyProPostTrade(String allowTypeAp, String allowAp) {
		// Sets the title and the title tip before applying the allow type and value for the
		// current stock code.
		presenter.setProPostTitle();
		presenter.setProPostTitleTip();
		presenter.supportUSProPostTrade(allowTypeAp, allowAp, getStockCode_cms());
	}

	public void changeSkinView() {
		ThemeManager.getInstance().applyBackground(proPostLayout);
		ThemeManager.getInstance().applyTitleColor(allowTitleView);
		ThemeManager.getInstance().applyContentTextColor(allowView);
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		if (!refreshing) {
			// Once refreshing ends, the title loses its icon and its clickability, so tapping it
			// no longer opens tips. Passing true changes nothing.
			allowTitleView.setCompoundDrawables(null, null, null, null);
			allowTitleView.setClickable(false);
		}
	}

	@Override
	public void showMessage(String msg) {
		allowView.setText(msg);
	}

	@Override
	public void showTitle(String title) {
		allowTitleView.setText(title);
	}

	@Override
	public void clearInfo() {
		presenter.clearInfo();
	}

	public String getAllowType() {
		return presenter.getAllowType();
	}

	@Override
	public void onClick(View view) {
		// Views are matched by id, so both views need distinct ids.
		if(view.getId() == allowView.getId()){
			AppLogger.log("下单页面 点击 盘前盘后允许交易 弹窗");
			presenter.showTradeTypePop((TextView) view);
		} else if(view.getId() == allowTitleView.getId()) {
			presenter.showTradeTips(view.getContext());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveEvent(ObjectEvent event){
		presenter.onReceiveObjectEvent(event);
	}

	public void setAllowType(String allowType) {
		presenter.setAllowType(allowType);
	}

	public void setStockOrderTradeInfo(OrderTradeInfo tradeInfo) {
		presenter.setStockOrderTradeInfo(tradeInfo);
	}

	public void setReadOnly(boolean readOnly) {
		presenter.setOnlyRead(readOnly);
		// Read-only mode shows the value in the theme grey. Leaving read-only mode restores the
		// normal content color.
		if(readOnly) {
			allowView.setTextColor(context.getResources().getColor(ThemeManager.getInstance().getGreyColor()));
		} else {
			ThemeManager.getInstance().applyContentTextColor(allowView);
		}
	}

	@Override
	public void setSelectedTab(final int visible) {
		// visible is a View visibility constant such as VISIBLE or GONE, applied to the whole row.
		container.setVisibility(visible);
	}
}
