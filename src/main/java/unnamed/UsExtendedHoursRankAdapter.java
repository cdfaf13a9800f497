/*
 * Fills a ranking list of US pre-market, after-hours and overnight stocks from a sorted block
 * response whose rows sit in sortInfo. updateData sizes sortInfo to the reported total with
 * placeholder rows, copies a page of rows in at an offset and notifies the list. getView then
 * draws each row, dashing values for blank codes, zero prices and missing market-data rights. Only
 * the first row shows the column header, whose sortable titles pass taps through setupSortHeader
 * to the registered OnChangeUpDownListener. Tapping a row opens stock detail with a window of
 * nearby rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.ColDescript;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.listener.OnChangeUpDownListener;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockRankActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 美股盘前/盘后/夜盘排行榜的Adapter
 */
public class UsExtendedHoursRankAdapter extends BaseAdapter {

	/**
	 * Backing data for the list. updateData replaces its rows and column descriptors in place, and
	 * clear swaps in an empty instance.
	 */
	public ResponseBlockSortInfo sortInfo;
	public StockRankActivity activity;

	public LayoutInflater inflater;
	/**
	 * The total the placeholder rows were last built for, taken from m_total. updateData rebuilds
	 * sortInfo whenever the incoming total differs, and clear resets this to 0 so the next update
	 * always rebuilds.
	 */
	public int count = 0;
	public StockChgStyle chgStyle;
	// 标记排序
	public int sortDirection = 0; // 降序
	// 升序 = 1
	// 排序指标
	public int sortColumn = 16;

	/**
	 * Receives header taps; while it is null, tapping a sortable header changes nothing.
	 */
	public OnChangeUpDownListener upDownListener;

	public boolean canShowUsData;

	//美股排行的状态,1 代表盘前,2 代表盘后,3 代表夜盘
	public int usPanqianRankStatus = 1;

	public boolean isNightMode = MarketTabConfig.isNightSkin;

	public UsExtendedHoursRankAdapter(StockRankActivity activity, ResponseBlockSortInfo block, int direction) {
		this.activity = activity;
		this.sortInfo = block;
		this.chgStyle = new StockChgStyle(activity);

		this.sortDirection = direction;

		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Read once here and never refreshed by updateData, so a change in US data rights only
		// shows in a new adapter.
		canShowUsData = MarketDataAuthorityControl.isCanShowUSMarketData();
	}

	@Override
	public int getCount() {
		return sortInfo.m_rows.size();
	}

	@Override
	public Object getItem(int position) {
		return sortInfo.m_rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses a recycled row view through its ViewHolder tag and reapplies the skin colors on every
	 * call before filling the row; rows that are not CommonRankRowUnit get only the skin styling.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.market_item_hs_stock_panqian_rank, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_stock_name);
			holder.codeView = (TextView) convertView.findViewById(R.id.tv_stock_code);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.prePriceView = (TextView) convertView.findViewById(R.id.tv_twoPrice);
			holder.changeView = (TextView) convertView.findViewById(R.id.tv_zdf);
			holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title);
			holder.title1View = (TextView) convertView.findViewById(R.id.tv_title_1);
			holder.title2View = (TextView) convertView.findViewById(R.id.tv_title_2);
			holder.title3View = (TextView) convertView.findViewById(R.id.tv_title_3);

			// This runs only when a view is inflated, since a recycled view keeps these params:
			// title2 stretches across the space right of title1, and titles 2 and 3 are kept to
			// one line.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.title2View.getLayoutParams();
			params.width = RelativeLayout.LayoutParams.FILL_PARENT;
			params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title_1);
			holder.title2View.setLayoutParams(params);
			holder.title2View.setSingleLine(true);
			holder.title3View.setSingleLine(true);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_market_icon);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_content);
			holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.rank_footer_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		View divider1 = convertView.findViewById(R.id.stock_ranck_divider1);
		View divider2 = convertView.findViewById(R.id.stock_ranck_divider2);
		View divider3 = convertView.findViewById(R.id.stock_ranck_divider3);

		if (BaseConfig.isIxneLia8()) {
			ChangeSkinUtils.getInstance(activity).setBaseBarColorWhiteNightBg(holder.titleLayout, isNightMode);
		} else {
			// 设置头部背景颜色
			ChangeSkinUtils.getInstance(activity).setBaseBarColor(holder.titleLayout, isNightMode);
		}
		// 设置头部文字颜色
		ChangeSkinUtils.getInstance(activity).setBase666Color(holder.title1View, isNightMode);
		ChangeSkinUtils.getInstance(activity).setBase666Color(holder.title2View, isNightMode);
		// 设置代码颜色
		ChangeSkinUtils.getInstance(activity).setBaseListCodeColor(holder.codeView, isNightMode);
		// 设置昨收价颜色
		ChangeSkinUtils.getInstance(activity).setBase666Color(holder.prePriceView, isNightMode);
		// 设置ListItem点击背景
		ChangeSkinUtils.getInstance(activity).setBaseBackgroundItemClickDrawable(holder.contentLayout, isNightMode);

		//名字颜色
		ChangeSkinUtils.getInstance(activity).setBase333Color(holder.nameView, isNightMode);

		ChangeSkinUtils.getInstance(activity).setBaseDividerColor(divider1, isNightMode);
		ChangeSkinUtils.getInstance(activity).setBaseDividerColor(divider2, isNightMode);
		ChangeSkinUtils.getInstance(activity).setBaseDividerColor(divider3, isNightMode);

		if (sortInfo.m_rows.get(position) instanceof CommonRankRowUnit) {
			CommonRankRowUnit rowUnit = (CommonRankRowUnit) sortInfo.m_rows.get(position);
			View titleView = holder.titleLayout;
			// Only the first row shows the header; when a recycled view moves to another position,
			// the else branch hides it again.
			if (position == 0) {
				titleView.setVisibility(View.VISIBLE);
				// With fewer than three column descriptors the header stays visible but keeps
				// whatever titles it had before.
				if (sortInfo.m_colsDrscript.size() >= 3) {
					String title3 = "";
					if (!TextUtils.isEmpty(sortInfo.m_colsDrscript.get(0).m_name)) {
						holder.title1View.setText(sortInfo.m_colsDrscript.get(0).m_name);
					} else {
						holder.title1View.setText(activity.getString(R.string.mingcheng));
					}

					//设置标题（美股盘前/盘后/夜盘）
					if (usPanqianRankStatus == 2) {//盘后
						title3 = activity.getString(R.string.panhouzdf);
						holder.title3View.setText(title3);
						holder.title2View.setText(R.string.panhoujia);
					} else if (usPanqianRankStatus == 3) {//夜盘
						title3 = activity.getString(R.string.yepanzdf);
						holder.title3View.setText(title3);
						holder.title2View.setText(R.string.yepanjia);
					} else {//盘前
						title3 = activity.getString(R.string.panqianzdf);
						holder.title3View.setText(title3);
						holder.title2View.setText(R.string.panqianjia);
					}

					//设置标题可排序
					setupSortHeader(holder.title2View, 6);
					setupSortHeader(holder.title3View, 16);

				}
			} else {
				titleView.setVisibility(View.GONE);
			}

			// A row with an empty code is drawn as dashes and returns early. Its click listener is
			// cleared, and its header stays hidden even at position 0.
			if (rowUnit.m_code.length() == 0) {
				holder.titleLayout.setVisibility(View.GONE);
				holder.contentLayout.setOnClickListener(null);
				holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				holder.nameView.setText("--");
				holder.codeView.setText("--");
				holder.changeView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				holder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						16);
				holder.changeView.setText("--");
				holder.changeView.setBackgroundColor(Color.TRANSPARENT);
				ChangeSkinUtils.getInstance(activity).setBase333Color(holder.changeView, isNightMode);
				holder.priceView.setText("--");
				ChangeSkinUtils.getInstance(activity).setBase333Color(holder.priceView, isNightMode);
				holder.prePriceView.setText("--");
				holder.icon.setVisibility(View.GONE);
				return convertView;
			}

			//设置名字.根据长度设置字体大小
			StringHelper.setLabelTextSizeForCount(holder.nameView, rowUnit.m_name);
			holder.nameView.setText(rowUnit.m_name);//名字
			holder.codeView.setText(StockUtil.getStockCode(rowUnit.m_code));//代码

			//标记是否 板块成交额标题第三项是否是成交额
			boolean isCJE = false;
			if (sortInfo.m_colsDrscript.size() >= 3) {
				if ("ze".equals(sortInfo.m_colsDrscript.get(2).m_code)) {
					isCJE = true;
				}
			}

			// In turnover mode the change cell shows the turnover value in the neutral text color
			// instead of the colored change percentage.
			if (isCJE) {
				holder.changeView.setBackgroundColor(Color.TRANSPARENT);
				holder.changeView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				String price = StockUtil.formatValueWithUnit(rowUnit.m_cje);
				holder.changeView.setText(price);
				//设置字体颜色
				ChangeSkinUtils.getInstance(activity).setBase333Color(holder.changeView, isNightMode);
			} else {
				holder.changeView.setGravity(Gravity.CENTER);
				// The change is formatted to two decimals, e.g. 3.456 becomes "3.46", before
				// chgStyle styles and sets it; the checks below then overwrite the text with
				// dashes for NaN or infinite values.
				DecimalFormat df = new DecimalFormat("0.00");
				String peStr = df.format(rowUnit.m_zdf);
				chgStyle.setTextBP(holder.changeView, peStr);

				// A NaN float concatenates to the string "NaN", which is how this test detects it.
				if (TextUtils.equals((rowUnit.m_zdf + ""), "NaN")) {
					holder.changeView.setText("--");
				}
				float recentPrice = rowUnit.m_zdf;
				if ((recentPrice == Float.POSITIVE_INFINITY) || (recentPrice == Float.NEGATIVE_INFINITY)) {
					holder.changeView.setText("--");
				}
			}

			holder.priceView.setTextColor(chgStyle.getColor(rowUnit.m_zdf));
			String tmp2 = holder.changeView.getText().toString();
			int length = tmp2.length();
			// The size is chosen from the text as finally shown, so dashes keep 16dip and only
			// texts of eight or more characters shrink to 13dip.
			if (length >= 8) {
				holder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						13);
			} else {
				holder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						16);
			}
			if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(rowUnit.m_code)) {
				// 不在大陆及香港，又是指数类型的类型 0.00%变成--显示
				if (TextUtils.equals(tmp2, "0.00%")) {
					holder.changeView.setText("--");
				}
			}

			holder.priceView.setText(ReportBase.formatPrice(rowUnit.m_code, rowUnit.m_xj));
			holder.prePriceView.setText(ReportBase.formatPrice(rowUnit.m_code, rowUnit.m_prvClose));

			// A zero last price dashes both price cells but leaves the change cell as it was set
			// above.
			if (rowUnit.m_xj == 0) {
				holder.priceView.setText("--");
				holder.prePriceView.setText("--");
			}
			// Without US market-data rights every value is dashed, and the price takes the color
			// chgStyle gives a zero change.
			if (!canShowUsData) {
				holder.priceView.setText("--");
				holder.prePriceView.setText("--");
				holder.priceView.setTextColor(chgStyle.getColor(0.00f));
				chgStyle.setTextBP(holder.changeView, "0");
				holder.changeView.setText("--");
			}

			// The market type is the code's first character; the empty-code branch above has
			// already returned, so charAt(0) has a character to read.
			char type = rowUnit.m_code.charAt(0);
			if (ReportBase.TTK_MARKET_TYPE_SZ == type || ReportBase.TTK_MARKET_TYPE_SH == type) {
				if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
					holder.changeView.setText("--");
					holder.priceView.setText("--");
					holder.prePriceView.setText("--");
				}
				holder.icon.setVisibility(View.GONE);
			} else if (ReportBase.TTK_MARKET_TYPE_HK == type) {
				holder.icon.setImageResource(R.drawable.base_icon_market_hk);
				holder.icon.setVisibility(View.VISIBLE);
			} else if (ReportBase.TTK_MARKET_TYPE_US == type) {
				holder.icon.setImageResource(R.drawable.base_icon_market_us);
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setVisibility(View.GONE);
			}
			holder.icon.setVisibility(View.GONE);

			// A new listener is attached on every bind, replacing the one left from the row's
			// previous position.
			holder.contentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int checkid = 0;
					ArrayList<ItemBaseInfo> items = new ArrayList<ItemBaseInfo>();
					// Collects the non-blank rows within 15 positions either side of the tapped
					// one, and checkid counts those before it, which gives the tapped row's index
					// in items. For position 20 with no blank rows, rows 5 to 35 give 31 items and
					// checkid 15, which is row 20. Every row must be a CommonRankRowUnit or the
					// cast throws ClassCastException.
					for (int i = 0; i < sortInfo.m_rows.size(); i++) {
						CommonRankRowUnit rankRowUnit = (CommonRankRowUnit) sortInfo.m_rows.get(i);
						if ("".equals(rankRowUnit.m_code)) {
							continue;
						}
						if (position - i < 16 && position - i > 0) {
							checkid++;
						}

						if (Math.abs(position - i) < 16) {
							ItemBaseInfo itemBaseInfo = new ItemBaseInfo(rankRowUnit.m_code, rankRowUnit.m_name, rankRowUnit.m_type, rankRowUnit.m_zdf);
							items.add(itemBaseInfo);
						}
					}
					MarketActivityStartUtils.startStockDetailActivity(activity, checkid, items);
				}
			});
		}
		return convertView;
	}

	/**
	 * Swaps in an empty response and zeroes count, so the next updateData rebuilds the placeholder
	 * rows.
	 */
	public void clear() {
		this.sortInfo = new ResponseBlockSortInfo();
		this.count = 0;
		notifyDataSetChanged();
	}

	/**
	 * Highlights the header with a down or up arrow when column is the current sortColumn and
	 * shows the neutral arrow otherwise, each in its night or day variant.
	 */
	public final void setupSortHeader(TextView view, final int column) {
		boolean active = false;
		if (this.sortColumn == column) {
			active = true;
		}
		if (active) { // 当前排序
			view.setTextColor(0xff308fff);
		} else { // 非当前排序
			ChangeSkinUtils.getInstance(activity).setBase666Color(view, isNightMode);
		}

		int resId;
		if (!active) { // 不是排序项
			resId = isNightMode ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center;
		} else if (sortDirection == 0) { // 降序
			resId = isNightMode ? R.drawable.icon_paixu_down_night : R.drawable.icon_paixu_down;
		} else {
			resId = isNightMode ? R.drawable.icon_paixu_up_night : R.drawable.icon_paixu_up;
		}
		view.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != upDownListener) {
					// Tapping the active column flips the direction with (d + 1) % 2, so 0 goes to
					// 1 and 1 goes to 0; tapping another column starts it at 0, descending. The
					// header is not redrawn here, and updateData later sets sortDirection from its
					// type argument and notifies the list.
					sortDirection = (sortColumn == column) ? (sortDirection + 1) % 2 : 0;
					sortColumn = column;
					upDownListener.onUpDown(sortDirection, column);
				}
			}
		});
	}

	/**
	 * Holds the row's child views and is stored as the row view's tag, so getView looks them up
	 * only when it inflates a view.
	 */
	public class ViewHolder {

		public TextView nameView;
		public TextView codeView;
		public TextView priceView;
		public TextView prePriceView;
		public TextView changeView;
		public RelativeLayout titleLayout;
		public TextView title1View;
		public TextView title2View;
		public TextView title3View;
		public ImageView icon;
		public RelativeLayout contentLayout;
		public LinearLayout footerLayout;
	}

	/**
	 * param data 数据
	 * param from 列表偏移量,相对于总的
	 * param type 0.降序,1.升序
	 * return void 返回类型
	 */
	public void updateData(Context context, ResponseBlockSortInfo data, int from, int type) {
		// The night skin and the session status (default 1, pre-market) are refreshed before the
		// null check, so they change even when data is null.
		isNightMode = MarketTabConfig.isNightSkin;
		JPreferences pref = JPreferences.getInstance(context);
		usPanqianRankStatus = pref.getInt("flag_us_panqian_rank_status", 1);
		if (data == null) return;
		// A missing total defaults to 20 rows; a non-numeric total makes Integer.valueOf throw
		// NumberFormatException.
		if (TextUtils.isEmpty(data.m_total)) data.m_total = "20";

		// When the total changes, both lists are rebuilt as count blank placeholders that later
		// pages overwrite.
		if (this.count != Integer.valueOf(data.m_total)) {
			this.sortInfo.m_rows.clear();
			this.sortInfo.m_colsDrscript.clear();
			this.count = Integer.valueOf(data.m_total);
			for (int i = 0; i < this.count; i++) {
				CommonRankRowUnit rankRowUnit = new CommonRankRowUnit();
				ColDescript des = new ColDescript();
				this.sortInfo.m_rows.add(rankRowUnit);
				this.sortInfo.m_colsDrscript.add(des);
			}
		}
		int i = 0;
		// Iterates a Vector copy of the incoming descriptors; they replace slots from 0 upward,
		// and any beyond count are dropped.
		for (ColDescript des : new Vector<ColDescript>(data.m_colsDrscript)) {
			if (i < count) {
				this.sortInfo.m_colsDrscript.remove(i);
				this.sortInfo.m_colsDrscript.add(i, des);
				i++;
			}
		}

		i = 0;
		// Rows land in slots from, from+1 and so on, so with from 20 and 20 incoming rows of a
		// 50-row total, slots 20 to 39 are replaced; rows that would reach count or beyond are
		// dropped.
		for (CommonRow row : new Vector<CommonRow>(data.m_rows)) {
			int index = from + i;
			if (index < count) {
				this.sortInfo.m_rows.remove(index);
				this.sortInfo.m_rows.add(index, row);
				i++;
			}
		}

		this.chgStyle = new StockChgStyle(context);
		// sortDirection follows the caller's type, overriding any value set by a header tap.
		this.sortDirection = type;
		notifyDataSetChanged();
	}

	public void setOnChangeUpDown(OnChangeUpDownListener listener) {
		this.upDownListener = listener;
	}
}
