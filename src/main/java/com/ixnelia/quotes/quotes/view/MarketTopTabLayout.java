/*
 * Shows up to three radio tabs plus a share icon. Checking a tab sets tabType (1, 2 or 3 for the
 * ggt, hgt and sgt buttons) and tabTypeVariant (the same number, or that number plus 3 when
 * useAlternateTabs is set), restyles the tabs and reports both values to the listener. A share
 * click turns the current tabType into a title string. initTabs sets the labels and the first
 * selection; only the two-argument constructor inflates the layout and wires the listeners.
 */
package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketTopTabLayoutBinding;

public class MarketTopTabLayout extends RelativeLayout {
	
	/**
	 * onTypeChanged fires on every tab check; onTitleSelected fires on every share click.
	 */
	public static interface ItemListener{
		void onTypeChanged(int type, int typeVariant);
		void onTitleSelected(String title);
	}

	public MarketTopTabLayoutBinding binding;

	public Context context;

	public ItemListener itemListener;
	
	/**
	 * tabType starts at 1 (ggt); tabTypeVariant starts at 2, which the tab handlers set only for
	 * hgt in normal mode, until the first check event replaces it.
	 */
	public int tabType = 1;
	public int tabTypeVariant = 2;
	/**
	 * Set by initTabs; it picks both the variant numbers and the share titles.
	 */
	public boolean useAlternateTabs = false;



	
	public MarketTopTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initBinding(context, attrs);
		initListeners();
	}

	/**
	 * Inflates nothing and sets no listeners, so binding stays null with this constructor.
	 */
	public MarketTopTabLayout(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Restyles the current tab's text first, then swaps the share icon and tab backgrounds for the
	 * skin in use.
	 */
	public void refreshSkin() {
		updateTabStyles(tabType);
		if (BaseConfig.IS_NIGHT_SKIN) {
			binding.ivShare.setImageResource(R.drawable.ic_stock_track_share_night);
			binding.rbGgt.setBackgroundResource(R.drawable.market_ggt_tab_bg_night);
			binding.rbHgt.setBackgroundResource(R.drawable.market_ggt_tab_bg_night);
			binding.rbSgt.setBackgroundResource(R.drawable.market_ggt_tab_bg_night);
		} else {
			binding.ivShare.setImageResource(R.drawable.ic_stock_track_share);
			binding.rbGgt.setBackgroundResource(R.drawable.market_ggt_tab_bg);
			binding.rbHgt.setBackgroundResource(R.drawable.market_ggt_tab_bg);
			binding.rbSgt.setBackgroundResource(R.drawable.market_ggt_tab_bg);
		}
	}

	/**
	 * Picks the selected and normal text colors for the current skin, then bolds the tab for
	 * newType; any newType other than 1, 2 or 3 changes nothing.
	 */
	public final void updateTabStyles(int newType) {
		int selectColor = ContextCompat.getColor(context, R.color.jyb_base_color_333);
		int normalColor = ContextCompat.getColor(context, R.color.jyb_base_color_666);
		if (BaseConfig.IS_NIGHT_SKIN) {
			selectColor = ContextCompat.getColor(context, R.color.color_CCCCCC_or_EAEAEA);
			normalColor = ContextCompat.getColor(context, R.color.color_999999_or_8E8E92);
		}
		if (newType == 1) {
			binding.rbGgt.setTextColor(selectColor);
			binding.rbHgt.setTextColor(normalColor);
			binding.rbSgt.setTextColor(normalColor);
			binding.rbGgt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			binding.rbHgt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			binding.rbSgt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		} else if (newType == 2) {
			binding.rbGgt.setTextColor(normalColor);
			binding.rbHgt.setTextColor(selectColor);
			binding.rbSgt.setTextColor(normalColor);
			binding.rbGgt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			binding.rbHgt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			binding.rbSgt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		} else if (newType == 3) {
			binding.rbGgt.setTextColor(normalColor);
			binding.rbHgt.setTextColor(normalColor);
			binding.rbSgt.setTextColor(selectColor);
			binding.rbGgt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			binding.rbHgt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			binding.rbSgt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
	}

	public final void initListeners() {

		binding.rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// For example, checking hgt with useAlternateTabs set gives tabType 2 and
				// tabTypeVariant 5.
				if (checkedId == R.id.rb_hgt) {
					tabType = 2;
					if (useAlternateTabs) {
						tabTypeVariant = 5; 
					} else {
						tabTypeVariant = 2; 
					}
				} else if (checkedId == R.id.rb_sgt) {
					tabType = 3;
					if (useAlternateTabs) {
						tabTypeVariant = 6; 
					} else {
						tabTypeVariant = 3; 
					}
				} else if (checkedId == R.id.rb_ggt) {
					tabType = 1;
					if (useAlternateTabs) {
						tabTypeVariant = 4; 
					} else {
						tabTypeVariant = 1; 
					}
				}
				// Styles are updated before the listener is told, so the listener sees the new
				// look.
				updateTabStyles(tabType);
				if (itemListener != null) {
					itemListener.onTypeChanged(tabType, tabTypeVariant);
				}
			}
		});

		/**
		 * 点击分享
		 */
		binding.ivShare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// In alternate mode an unmatched tabType leaves this empty; in normal mode every
				// tabType other than 1 or 2 maps to the sgt title.
				String sharesName = "";
				if (useAlternateTabs) {
					if (tabType == 1) {
						sharesName = context.getString(R.string.zhong_hua_tong);
					} else if (tabType == 2) {
						sharesName = context.getString(R.string.marketlist_tittle_hgt);
					} else if (tabType == 3) {
						sharesName = context.getString(R.string.marketlist_tittle_sgt);
					}
				} else {
					if (tabType == 1) {
						sharesName = context.getString(R.string.market_ggts);
					} else if (tabType == 2) {
						sharesName = context.getString(R.string.marketlist_tittle_ggth);
					} else {
						sharesName = context.getString(R.string.marketlist_tittle_ggts);
					}
				}
				if (itemListener != null) {
					itemListener.onTitleSelected(sharesName);
				}
			}
		});
	}

	public final void initBinding(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is true, so the inflated layout becomes this view's child.
		binding = DataBindingUtil.inflate(inflater, R.layout.market_top_tab_layout, this, true);
		VersionConfigUtils.setShareNeedVisibility(binding.ivShare);
	}

	/**
	 * str needs at least tabsCount entries. With two tabs the ggt button is hidden and the labels
	 * go to hgt and sgt, which still report types 2 and 3; other counts leave labels and
	 * visibility alone.
	 */
	public void initTabs(int defaultSelected, boolean isAlternate, int tabsCount, String... str) {
		useAlternateTabs = isAlternate;
		if (tabsCount == 2) {     // 二个 Tab
			binding.rbGgt.setVisibility(GONE);
			binding.rbHgt.setText(str[0]);
			binding.rbSgt.setText(str[1]);
		} else if (tabsCount == 3) {   // 三个Tab
			binding.rbGgt.setVisibility(VISIBLE);
			binding.rbGgt.setText(str[0]);
			binding.rbHgt.setText(str[1]);
			binding.rbSgt.setText(str[2]);
		}

		// If the button was not already checked, this fires the RadioGroup handler, which updates
		// tabType and calls onTypeChanged; set the listener first to receive that call.
		if (defaultSelected == 2) {
			binding.rbHgt.setChecked(true);
		} else if (defaultSelected == 3){
			binding.rbSgt.setChecked(true);
		} else {
			binding.rbGgt.setChecked(true);
		}
		// Values other than 2 or 3 check ggt above, but this call then changes no styles, since
		// updateTabStyles only handles 1 to 3.
		updateTabStyles(defaultSelected);

	}

	/**
	 * May be null; both handlers check for that before calling it.
	 */
	public void setOnItemListener(ItemListener listener) {
		itemListener = listener;
	}

}
