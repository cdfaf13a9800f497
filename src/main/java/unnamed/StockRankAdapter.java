/*
 * List adapter for a ranking of stocks held in a ResponseBlockSortInfo. The lists m_rows and
 * m_colsDrscript are sized to the reported total and filled block by block. updateData copies an
 * incoming block into the slots starting at update_row, and rebuilds empty placeholder slots
 * whenever the total changes. getView draws the header only at position 0 from the first three
 * column descriptions, shows dashes for rows whose code is empty, and otherwise formats name,
 * code, price and the third column. Tapping a row opens stock details with up to 31 nearby rows
 * that have a code.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.mapper.StockChgStyle;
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
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.quotes.R;

import java.text.DecimalFormat;
import java.util.Vector;

/**
 * Rows and column descriptions are indexed by the same row position.
 */
public class StockRankAdapter extends BaseAdapter{
	private ResponseBlockSortInfo sortInfo;

	private Context context;
	private StockChgStyle style;
	private String sortKey;
	private int	sortType;
	private int	sortOrder;
	/**
	 * Number of slots currently allocated; it starts at 0, so the first updateData always builds
	 * the placeholder slots.
	 */
	private int count = 0;
	private LayoutInflater inflater;
	/**
	 * Told the next sort order when the sortable third header is tapped; it may be null.
	 */
	SortOrderListener sortListener;
	public void setSortOrderListener(SortOrderListener sortListener) {
		this.sortListener = sortListener;
	}
	public interface SortOrderListener{
		void onSortOrderClick(int sortOrder);
	}

	/**
	 * The sortInfo passed here is the object updateData later fills in place, so its lists must be
	 * changeable.
	 */
	public StockRankAdapter(Context context, ResponseBlockSortInfo sortInfo, int sortType, int sortOrder, String sortKey)
	{
		super();
		this.context	= context;
		this.sortInfo 	= sortInfo;
		this.sortKey 	= sortKey;
		this.sortType 	= sortType;
		this.sortOrder  = sortOrder;
		style = new StockChgStyle(context);
		inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Captured at construction and refreshed on each updateData; getView uses this value rather
	 * than reading the config again.
	 */
	boolean  isNight = MarketTabConfig.isNightSkin;
	/**
	 * sortType and sortKey are not changed here; only sortOrder and the data are.
	 */
	public void updateData(Context context, ResponseBlockSortInfo sortInfo2, int update_row, int sortOrder){
		isNight = MarketTabConfig.isNightSkin;
		// A missing total defaults to 20 slots; a value that is not a number makes Integer.valueOf
		// throw.
		if(sortInfo2.m_total == null || sortInfo2.m_total.equals("")){
			sortInfo2.m_total = "20";
		}
		// A changed total clears both lists and refills them with empty units, so earlier blocks
		// are lost.
		if(count != Integer.valueOf(sortInfo2.m_total)) {
			sortInfo.m_rows.clear();
			sortInfo.m_colsDrscript.clear();
			count = Integer.valueOf(sortInfo2.m_total);
			for (int i = 0; i < this.count; i++) {
				CommonRankRowUnit commonRankRowUnit = new CommonRankRowUnit();
				ColDescript colDescript = new ColDescript();
				sortInfo.m_rows.add(commonRankRowUnit);
				sortInfo.m_colsDrscript.add(colDescript);
			}
		}
		// Each incoming entry replaces slot update_row + k, and entries that would land at count
		// or beyond are skipped. For example, with count 20, update_row 15 and 8 entries, slots 15
		// to 19 are replaced and the last 3 are dropped.
		Vector<ColDescript> m_colsDescriptVector = new Vector<>();
		m_colsDescriptVector.addAll(sortInfo2.m_colsDrscript);
		int count1 = 0;
		for (ColDescript colDescript: m_colsDescriptVector){
			int index = update_row + count1;
			if (index < count){
				sortInfo.m_colsDrscript.remove(index);
				sortInfo.m_colsDrscript.add(index, colDescript);
				count1++;
			}
		}
		// Rows follow the same placement as column descriptions: count2 starts at 1 and 1 is
		// subtracted again, so the first row also lands at update_row.
		Vector<CommonRow> m_rowsVector = new Vector<>();
		m_rowsVector.addAll(sortInfo2.m_rows);
		int count2 = 1;
		for (CommonRow commonRow : m_rowsVector){
			int index = update_row + count2 - 1;
			if (index < count) {
				sortInfo.m_rows.remove(index);
				sortInfo.m_rows.add(index, commonRow);
				count2++;
			}
		}

		// The change style is rebuilt with the new context on each update.
		style = new StockChgStyle(context);
		this.sortOrder = sortOrder;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// This equals count after the first update, since both lists are kept at that size.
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Views are looked up once on inflation and cached in the holder's tag.
		StockRankViewHolder holder;
		if (convertView == null) {
			holder = new StockRankViewHolder();
			convertView = inflater.inflate(R.layout.market_item_hs_stock_rank, null);
			holder.nameView 	= (TextView) convertView.findViewById(R.id.tv_stock_name);
			holder.codeView 	= (TextView) convertView.findViewById(R.id.tv_stock_code);
			holder.priceView 	= (TextView) convertView.findViewById(R.id.tv_price);
			holder.changeView 	= (TextView) convertView.findViewById(R.id.tv_zdf);
			holder.titleRow  	= (RelativeLayout)	convertView.findViewById(R.id.rl_title);
			holder.title1View 	= (TextView) convertView.findViewById(R.id.tv_title_1);
			holder.title2View 	= (TextView) convertView.findViewById(R.id.tv_title_2);
			holder.title3View 	= (TextView) convertView.findViewById(R.id.tv_title_3);
			holder.marketIcon 	= (ImageView)convertView.findViewById(R.id.iv_market_icon);
			holder.contentLayout= (RelativeLayout)convertView.findViewById(R.id.rl_content);

			convertView.setTag(holder);
		} else {
			holder = (StockRankViewHolder) convertView.getTag();
		}

		// The dividers are not in the holder, so they are looked up on every bind.
		View stock_ranck_divider1 = convertView.findViewById(R.id.stock_ranck_divider1);
		View stock_ranck_divider2 = convertView.findViewById(R.id.stock_ranck_divider2);
		View stock_ranck_divider3 = convertView.findViewById(R.id.stock_ranck_divider3);

		// Skin colors are applied on every bind because recycled views may have been styled under
		// the other skin.
		ChangeSkinUtils.getInstance(context).setBaseBarColor(holder.titleRow,isNight);
		ChangeSkinUtils.getInstance(context).setBase666Color(holder.title1View,isNight);
		ChangeSkinUtils.getInstance(context).setBase666Color(holder.title2View,isNight);
		ChangeSkinUtils.getInstance(context).setBaseListCodeColor(holder.codeView,isNight);
		ChangeSkinUtils.getInstance(context).setBaseBackgroundItemClickDrawable(holder.contentLayout,isNight);
		ChangeSkinUtils.getInstance(context).setBase333Color(holder.nameView,isNight);
		ChangeSkinUtils.getInstance(context).setBaseDividerColor(stock_ranck_divider1, isNight);
		ChangeSkinUtils.getInstance(context).setBaseDividerColor(stock_ranck_divider2, isNight);
		ChangeSkinUtils.getInstance(context).setBaseDividerColor(stock_ranck_divider3, isNight);

		// Every row is cast to CommonRankRowUnit, including the empty placeholder units.
		CommonRankRowUnit rowUnit = (CommonRankRowUnit) sortInfo.m_rows.get(position);

		View titleRow = holder.titleRow;
		// Only the first row shows the header, and its titles need at least three column
		// descriptions.
		if(position == 0){
			titleRow.setVisibility(View.VISIBLE);
			if(sortInfo.m_colsDrscript.size() >= 3){
				holder.title1View.setText(sortInfo.m_colsDrscript.get(0).m_name);
				holder.title2View.setText(sortInfo.m_colsDrscript.get(1).m_name);
				holder.title3View.setText(sortInfo.m_colsDrscript.get(2).m_name);

				// Only sort key "16" makes the third header highlighted and tappable; sortKey must
				// not be null here.
				if (sortKey.equals("16")) {
					holder.title3View.setTextColor(0xFF308FFF);
					// Order 0 shows the down arrow, 1 the up arrow, and -1 no arrow.
					if (sortOrder == 0) {
						holder.title3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
					} else if (sortOrder == 1) {
						holder.title3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
					} else if (sortOrder == -1) {
						holder.title3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					}
					holder.title3View.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (sortListener != null) {
								// The next order is (sortOrder + 1) % 2, read when the tap
								// happens: 0 gives 1, 1 gives 0, and -1 gives 0.
								sortListener.onSortOrderClick((sortOrder + 1)%2);
							}
						}
					});
				} else {
					holder.title3View.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
					holder.title3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
			}
		}else{
			// The market icon is hidden here, but the market check further down sets it again for
			// rows that have a code.
			titleRow.setVisibility(View.GONE);
			holder.marketIcon.setVisibility(View.GONE);
		}

		// Sort type 2 overrides the titles with fixed strings and removes the arrow and highlight,
		// on every row.
		if(sortType == 2){
			holder.title1View.setText(context.getString(R.string.trade_mingcheng));
			holder.title2View.setText(context.getString(R.string.stock_xj));
			holder.title3View.setText(context.getString(R.string.zhang_die_fu));
			holder.title3View.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
			holder.title3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		// A row without a code is a placeholder: it hides even the first row's header, resets the
		// styles a recycled view may carry, removes the click listener and returns early.
		if(rowUnit.m_code.length() == 0){
			holder.titleRow.setVisibility(View.GONE);
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			holder.nameView.setText("--");
			holder.codeView.setText("--");
			holder.changeView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			holder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			holder.changeView.setText("--");
			holder.changeView.setBackgroundColor(Color.TRANSPARENT);
			ChangeSkinUtils.getInstance(context).setBase333Color(holder.changeView,isNight);
			holder.priceView.setText("--");
			ChangeSkinUtils.getInstance(context).setBase333Color(holder.priceView,isNight);
			holder.marketIcon.setVisibility(View.GONE);
			holder.contentLayout.setOnClickListener(null);

			return convertView;
		}else{
			StringHelper.setLabelTextSizeForCount(holder.nameView, rowUnit.m_name);
			holder.nameView.setText(rowUnit.m_name);
			holder.codeView.setText(StockUtil.getStockCode(rowUnit.m_code));
		}

		// When the third column's code is "ze", the cell shows m_cje with a unit on a transparent
		// background; otherwise it shows m_zdf to two decimals.
		if(sortInfo.m_colsDrscript.size() >= 3){
			if( "ze".equals(sortInfo.m_colsDrscript.get(2).m_code)){
				holder.changeView.setBackgroundColor(Color.TRANSPARENT);
				holder.changeView.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
				holder.changeView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
				holder.changeView.setText(StockUtil.formatValueWithUnit(rowUnit.m_cje));
			}else{  // 涨跌幅要根据正负数显示相应的色块
				DecimalFormat df = new DecimalFormat("0.00");
				holder.changeView.setGravity(Gravity.CENTER);
				style.setTextBP(holder.changeView, df.format(rowUnit.m_zdf));
			}
		}else{
			DecimalFormat df = new DecimalFormat("0.00");
			holder.changeView.setGravity(Gravity.CENTER);
			style.setTextBP(holder.changeView, df.format(rowUnit.m_zdf));
		}

        // Text of 8 or more characters, such as "12345.67", uses 13dip; shorter text, such as
        // "1234.56", uses 16dip.
        int changeViewTxtLenth = holder.changeView.getText().toString().length();
        if (changeViewTxtLenth >=8) {
            holder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            holder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }

		// NaN or infinite change shows --
		String nanStr = rowUnit.m_zdf +"";
		// These checks run after the size is chosen, so "--" keeps the size of the formatted
		// value.
		if (TextUtils.equals(nanStr, "NaN")) {
			holder.changeView.setText("--");
		}
		if (rowUnit.m_zdf == Float.POSITIVE_INFINITY || rowUnit.m_zdf == Float.NEGATIVE_INFINITY) {
			holder.changeView.setText("--");
		}

		// Rows that fail this data-authority check show dashes for price and change, replacing the
		// values set above.
		if(MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(rowUnit.m_code)){
			holder.priceView.setText("--");
			holder.changeView.setText("--");
		}else{ //常规价格 常规颜色
			// The price color follows the sign of the change through the style.
			holder.priceView.setText(ReportBase.formatPrice(rowUnit.m_code, rowUnit.m_xj));
			holder.priceView.setTextColor(style.getColor(rowUnit.m_zdf));
			// A price of 0 shows "--" but keeps the color already set.
			if(rowUnit.m_xj == 0){
				holder.priceView.setText("--");
			}
		}

		// m_code is not empty here, since the empty case returned early; its first character
		// selects the market icon.
		char market = rowUnit.m_code.charAt(0);
		if(ReportBase.TTK_MARKET_TYPE_SZ == market
			|| ReportBase.TTK_MARKET_TYPE_SH == market)
		{
			holder.marketIcon.setVisibility(View.GONE);
		}else if(ReportBase.TTK_MARKET_TYPE_HK == market){
			holder.marketIcon.setImageResource(R.drawable.base_icon_market_hk);
			holder.marketIcon.setVisibility(View.VISIBLE);
		}else if(ReportBase.TTK_MARKET_TYPE_US == market){
			holder.marketIcon.setImageResource(R.drawable.base_icon_market_us);
			holder.marketIcon.setVisibility(View.VISIBLE);
		}else{
			holder.marketIcon.setVisibility(View.GONE);
		}

		// A new listener is set on every bind, so a recycled row never opens another row's stock.
		holder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Vector<ItemBaseInfo> v_stockcode = new Vector<ItemBaseInfo>();
				int startPos=0;
				// Only rows with a code count. Those with |position - i| < 16 go into the list,
				// which gives up to 31 rows. startPos counts those before the tapped row, so it is
				// the tapped row's index in the list; for position 20 with every row filled, rows
				// 5 to 35 are sent and startPos is 15.
				for (int i = 0; i < sortInfo.m_rows.size(); i++) {
					CommonRankRowUnit	pRowData = (CommonRankRowUnit)sortInfo.m_rows.get(i);
					
					String code = pRowData.m_code;
					if (!"".equals(code)) {
						if (position - i< 16 && position - i> 0) {
							startPos++;
						}
						if (Math.abs(position - i) < 16) {
							v_stockcode.add(new ItemBaseInfo(pRowData.m_code,pRowData.m_name,pRowData.m_type, pRowData.m_zdf));
						}
					}				
				}
				MarketActivityStartUtils.startStockDetailActivity(context, startPos, v_stockcode);	
			}
		});

		return convertView;
	}

	/**
	 * Caches the row's views on its tag so recycled rows skip the lookups.
	 */
	public class StockRankViewHolder {
		public TextView nameView;
		public TextView codeView;
		public TextView priceView;
		public TextView changeView;
		public RelativeLayout titleRow;
		public RelativeLayout contentLayout;
		public TextView title1View;
		public TextView title2View;
		public TextView title3View;
		public ImageView marketIcon;
	}
}
