/*
 * Holds the order validity-date row: it finds and themes the views, then creates a presenter with
 * itself as the ValidDateView. The presenter writes back through setValidTimeText,
 * setValidTimeColor and setTipsEnabled. Taps on the value or the tips are forwarded to the
 * presenter. On lifecycle create the holder registers with EventBus, and ObjectEvents are then
 * passed to the presenter on the main thread.
 */
package com.fennoto.module.tradeorder.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.tradeorder.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseOrderPanel;
import unnamed.ObjectEvent;
import unnamed.ThemeManager;
import unnamed.TradePresenterFactory;
import unnamed.ValidDateView;

public class OrderVaildDateViewHolder extends OrderBaseViewHolder implements View.OnClickListener, ValidDateView {

	public LinearLayout validTimeLayout;
	public TextView validTimeText;
	public TextView validTipsView;
	public BaseOrderPanel presenter;
	public Context context;

	public OrderVaildDateViewHolder(Context context, View rootView) {
		super();
		this.context = context;
		findViews(rootView);

		changeSkinView();
		// Created after the views exist, because the presenter may call back into them.
		presenter = TradePresenterFactory.createValidDatePresenter(this);
	}

	private void findViews(View v) {
		validTimeLayout = (LinearLayout) v.findViewById(R.id.ll_valid_time_layout);
		validTimeText = (TextView) v.findViewById(R.id.tv_valid_time_text);
		validTipsView = v.findViewById(R.id.vaild_tips);

		// Click listeners are set here, while the views are looked up.
		validTimeText.setOnClickListener(this);
		validTipsView.setOnClickListener(this);
	}

	public String getValidDate() {
		// The validity date is read as the presenter's trade type.
		return presenter.getTradeType();
	}

	@Override
	public void setValidTimeText(String validTimeStr) {
		validTimeText.setText(validTimeStr);
	}

	public void applyValidDate(String validTimeType, String validTimeStr) {
		// Clears earlier state first, so values from a previous order do not carry over.
		presenter.clearInfo();
		presenter.setInfo(validTimeType, validTimeStr);
    }

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// A tap on the value text calls attachView, and a tap on the tips view calls detachView,
		// each with the tapped view.
		if(R.id.tv_valid_time_text == id) {
			presenter.attachView(view);
		} else if (R.id.vaild_tips == id) {
			presenter.detachView(view);
		}
	}

	@Override
	public void onCreate(LifecycleOwner owner) {
		super.onCreate(owner);
		// The check avoids registering twice, since EventBus throws on a duplicate register, for
		// example when onCreate runs again.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveEvent(ObjectEvent event) {
		presenter.onReceiveObjectEvent(event);
	}

	public void changeSkinView() {
		ThemeManager.getInstance().applyBackground(validTimeLayout);
		ThemeManager.getInstance().applyTitleColor(validTipsView);
		ThemeManager.getInstance().applyContentTextColor(validTimeText);
	}

	public void setReadOnly(boolean readOnly) {
		presenter.setOnlyRead(readOnly);
	}

	@Override
	public void setTipsEnabled(boolean enabled){
	    // Disabling tips removes their icon, but enabling does not put it back.
	    if (!enabled) {
	        validTipsView.setCompoundDrawables(null, null, null, null);
	    }
    }

	@Override
	public void setValidTimeColor(int color) {
		validTimeText.setTextColor(color);
	}

	public void setOrderInfo(OrderInfoResp orderInfoResp) {
       presenter.showOrderInfo(orderInfoResp);
	}

	@Override
	public void setTradeType(String tradeType) {
		presenter.setTradeType(tradeType);
	}

	/**
	 * The loading-dialog callbacks are deliberately no-ops, so presenter loading requests show
	 * nothing here.
	 */
	@Override
	public void showLoadingDialog(String msg) {

	}

	@Override
	public void dismissLoadingDialog() {

	}

	@Override
	public void showLoadingDialog() {

	}
}
