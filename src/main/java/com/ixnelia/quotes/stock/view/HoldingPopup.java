/*
 * Shows a three-option dropdown under a given view and reports the tapped option through
 * PopupItemListener. showHoldingPopup builds the popup from the brokertype_popwind layout, applies
 * night or day skin colors to its texts, arrow, background and dividers, and colors the option
 * matching type. It then wires each option to call the listener and close the popup. Nothing is
 * kept between calls; each call builds a new popup.
 */
package com.ixnelia.quotes.stock.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.SimpleLoginFragment;

public abstract class HoldingPopup {
	
	public static void showHoldingPopup(View v, int type, final PopupItemListener listener) {
		// The popup is built and applied before any findViewById call, because the option views
		// come from the content view set here. It is final so the click handlers below can dismiss
		// it.
		final SimpleLoginFragment popup = SimpleLoginFragment.create()
				.setContentView(v.getContext(), R.layout.brokertype_popwind)
				.setBackgroundDimEnable(true)
				.setOutsideTouchDismiss(true)
				.setFocusEnable(true).apply();
			
		TextView tv1 = (TextView) popup.findViewById(R.id.chigubili);
		TextView tv2 = (TextView) popup.findViewById(R.id.chigugushu);
		TextView tv3 = (TextView) popup.findViewById(R.id.chigushizhi);
		
		ImageView imageView = (ImageView) popup.findViewById(R.id.sanjiao);
		ChangeSkinUtils.getInstance().setBase666To858B96Color(tv1, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase666To858B96Color(tv2, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase666To858B96Color(tv3, BaseConfig.IS_NIGHT_SKIN);
		imageView.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.night_pie_arrow_top : R.drawable.pie_arrow_top);
		
		// highlight the currently selected option
		if (type == 1) {
			// type 1 colors tv2, type 2 colors tv3, and any other value, including 0 or 3, falls
			// through to tv1.
			tv2.setTextColor(0xFF308FFF);
		} else if (type == 2) {
			tv3.setTextColor(0xFF308FFF);
		} else {
			tv1.setTextColor(0xFF308FFF);
		}
		
		LinearLayout llPopup = (LinearLayout)popup.findViewById(R.id.popLayout);
		ChangeSkinUtils.getInstance().setBaseChartDetailBackgroudColor(llPopup,BaseConfig.IS_NIGHT_SKIN);
		View item_divier1 = popup.findViewById(R.id.item_divier1);
        View item_divier2 = popup.findViewById(R.id.item_divier2);
        ChangeSkinUtils.getInstance().setPopDivider(item_divier1);
        ChangeSkinUtils.getInstance().setPopDivider(item_divier2);
		
		
		// Each option reports a fixed position: 1 for tv1, 2 for tv2 and 3 for tv3. A null
		// listener is allowed, and then a tap only closes the popup.
		tv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null) {
					listener.onItemSelected(1);
				}
				popup.dismiss();
			}
		});

		tv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null) {
					listener.onItemSelected(2);
				}
				popup.dismiss();
			}
		});
		
		tv3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null) {
					listener.onItemSelected(3);
				}
				popup.dismiss();
			}
		});

		// Shown last, after every view is styled and wired, directly below v with no offset.
		popup.showAsDropDown(v, 0, 0);
	}
	
	public interface PopupItemListener {
		/** 
		 * 菜单点击事件
		 * 
		 * @param position 
		 */
		public void onItemSelected(int position);
	}
}
