/*
 * Shows grouped financial rows as one flat list, where each CommonGroup contributes the rows in
 * its m_eles. The first row of each group also shows a title bar with the group label, an optional
 * unit, the end date and a tap target that opens the detail page. buildGroupStartPosition records
 * the flat index at which each group begins, and getGroupIndex, isGroupHeader and getItem map flat
 * positions back through that table, so it must be rebuilt whenever groups change, as the
 * constructor and updateData do. getView stores the current row's views in shared fields and then
 * calls refreshSkin to colour them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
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
import com.evdevan.comm.service.base.CommonGroup;
import com.evdevan.comm.service.base.CommonRowUnit;
import com.evdevan.comm.service.newsService.ResponseStockFinance;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.quotes.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class StockFinanceAdapter extends BaseAdapter {
	private Context context;
	
	/**
	 * layout, divider and holder are overwritten by every getView call and read by refreshSkin
	 * right after, so they refer only to the row being bound at that moment.
	 */
	private LinearLayout layout;
	private Vector groups;
	private LayoutInflater inflater;
	/**
	 * Flat start index of each group, in ascending order. For example, groups of 3, 0 and 2 rows
	 * give [0, 3, 3].
	 */
	private Vector groupStartPosition;
	private StockChgStyle chgStyle;
	private String stockCode;
	private String market;
	/**
	 * Set only by updateData. Before that call it is null, which the title code treats the same as
	 * empty.
	 */
	private String resultCode;
	/**
	 * Maps from group id to title text; cwNames maps from row key to display name, and unitTitles
	 * maps from group id to unit label.
	 */
	private HashMap cwTitles;
	private final HashMap unitTitles;
	private HashMap cwNames;
	private TextView divider;
	private ViewHolder holder;

	private class ViewHolder {
		private TextView typeName;
		private TextView date;
		private TextView key;
		private TextView value;
		private RelativeLayout titleLayout;
		private TextView headDivider;
		private TextView bottomDivider;
		private ImageView moreIcon;
	}
	
	public StockFinanceAdapter(Context context, Vector groups, String stockCode, String market) {
		super();
		this.context=context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Name and title maps come from the _en arrays under English config, from the _hk arrays
		// when the language type is 3, and from the default arrays otherwise. The unit map is the
		// same for every language.
		if(BaseConfig.isEn()) {
			cwNames = F10ConfigLoader.loadStringMap(context, R.array.market_f10_cw_en);
			cwTitles = F10ConfigLoader.loadStringMap(context, R.array.market_f10_cw_title_en);
		}else if(LanguageUtil.getInstance().getLanguageType()==3){
			cwNames = F10ConfigLoader.loadStringMap(context, R.array.market_f10_cw_hk);
			cwTitles = F10ConfigLoader.loadStringMap(context, R.array.market_f10_cw_title_hk);
		}else {
			cwNames = F10ConfigLoader.loadStringMap(context, R.array.market_f10_cw);
			cwTitles = F10ConfigLoader.loadStringMap(context, R.array.market_f10_cw_title);
		}
		unitTitles =F10ConfigLoader.loadStringMap(context, R.array.market_f10_cw_title_unit);
		this.groups=groups;
		this.stockCode = stockCode;
		this.market = market;

		chgStyle = new StockChgStyle(context);
		groupStartPosition = buildGroupStartPosition(this.groups);
	}

	/**
	 * Applies night or day colours to the views in the shared fields, so it must run only after
	 * getView has set holder, layout and divider for the current row.
	 */
	private void refreshSkin(){
		ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(layout, AppConfig.isNightSkin);
		ChangeSkinUtils.getInstance(context).setBaseBarColor(holder.titleLayout, AppConfig.isNightSkin);
		ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.headDivider, AppConfig.isNightSkin);
		ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider,AppConfig.isNightSkin);
		ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.bottomDivider, AppConfig.isNightSkin);
		ChangeSkinUtils.getInstance(context).setBase666Color(holder.typeName,AppConfig.isNightSkin);
		ChangeSkinUtils.getInstance(context).setBase666Color(holder.date,AppConfig.isNightSkin);
		ChangeSkinUtils.getInstance(context).setBase666Color(holder.key,AppConfig.isNightSkin);
		ChangeSkinUtils.getInstance(context).setBase333Color(holder.value,AppConfig.isNightSkin);
		ChangeSkinUtils.getInstance().setRightArrow(holder.moreIcon,AppConfig.isNightSkin);
	}

	/**
	 * Records the running row total before adding each group's size. Sizes 3, 0 and 2 give [0, 3,
	 * 3] for a total of 5 rows.
	 */
	private Vector buildGroupStartPosition(Vector groups) {
		Vector result = new Vector();
		int count = 0;
		for (Iterator iter = groups.iterator(); iter.hasNext();) {
			CommonGroup group = (CommonGroup) iter.next();
			result.add(Integer.valueOf(count));
			count += group.m_eles.size();
		}
		return result;
	}

	
	/**
	 * 根据给定参数下标值返回相应分组的下标
	 */
	public int getGroupIndex(int listPos) {
		// Counts the start positions that are not greater than listPos, stopping at the first
		// larger one, and subtracts one. With [0, 3, 3], listPos 1 returns 0 and listPos 4 returns
		// 2. An empty group shares its start with the next group, so it is never returned for a
		// valid position. A negative listPos returns -1.
		int index = -1;
		for (Iterator iter = groupStartPosition.iterator(); iter.hasNext()
				&& listPos >= ((Integer) iter.next()).intValue();)
			index++;

		return index;
	}

	/**
	 * 判断给定下标值是否对应分组标题
	 */
	public boolean isGroupHeader(int listPos) {
		// True when listPos equals any group start. With [0, 3, 3], positions 0 and 3 are headers,
		// and getGroupIndex maps position 3 to the third group, not to the empty one.
		for (Iterator iter = groupStartPosition.iterator(); iter.hasNext();)
			if (listPos == ((Integer) iter.next()).intValue())
				return true;

		return false;
	}

	@Override
	public int getCount() {
		// Sum of all group sizes, which equals the running total that buildGroupStartPosition
		// reaches.
		int count = 0;
		for (Iterator iter = groups.iterator(); iter.hasNext();) {
			CommonGroup group = (CommonGroup) iter.next();
			count += group.m_eles.size();
		}

		return count;
	}

	@Override
	public Object getItem(int position) {
		// Subtracts the group's start to get the index inside m_eles. With [0, 3, 3], position 4
		// gives group 2, element 1.
		int gidx = getGroupIndex(position);
		int eidx = position - ((Integer) groupStartPosition.get(gidx)).intValue();
		return ((CommonGroup) this.groups.get(gidx)).m_eles.get(eidx);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.market_item_stock_f10_cw, null);
			holder.typeName =  (TextView) convertView.findViewById(R.id.tv_type_name);
			holder.date =  (TextView) convertView.findViewById(R.id.tv_date);
			holder.key =  (TextView) convertView.findViewById(R.id.tv_key);
			holder.value =  (TextView) convertView.findViewById(R.id.tv_value);
			holder.headDivider =  (TextView) convertView.findViewById(R.id.tv_head_divide);
			holder.bottomDivider =  (TextView) convertView.findViewById(R.id.tv_bottom_divide);
			holder.titleLayout =  (RelativeLayout) convertView.findViewById(R.id.rl_title);
			holder.moreIcon=(ImageView)convertView.findViewById(R.id.more_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Looked up on every bind rather than cached in the holder, then kept in fields for
		// refreshSkin.
		layout = (LinearLayout) convertView.findViewById(R.id.f10_cw_adapter_ll);
		divider=(TextView)convertView.findViewById(R.id.cw_adapter_divier2);
		final CommonRowUnit item = (CommonRowUnit) getItem(position);
		if (isGroupHeader(position)) {
            final CommonGroup group = (CommonGroup) groups.get(getGroupIndex(position));
            // 设置分组标题
            holder.titleLayout.setVisibility(View.VISIBLE);
            // The title is "--" when no title exists for the group id. With a unit label it
            // becomes title + "(" + unit, or title + "(" + resultCode + ":" + unit when a
            // non-empty result code is set. So title T, unit U and code C produce "T(C:U".
            String test = (String) cwTitles.get(group.m_groupId);
            String unitKey = (String) unitTitles.get(group.m_groupId);
            String testTitle = "--";
            if(TextUtils.isEmpty(test)){
                test = "--";
            }else{
                if(!TextUtils.isEmpty(unitKey)){
                    if(!TextUtils.isEmpty(resultCode)){
                        testTitle = test + "(" + resultCode + ":" +unitTitles.get(group.m_groupId);
                    }else{
                        testTitle = test + "(" + unitTitles.get(group.m_groupId);
                    }
                    test = testTitle;
                }
            }
            holder.typeName.setText(test);

            // An empty m_date clears the text, which matters because a recycled row may still show
            // an older date.
            if (!"".equals(group.m_date)) {
                holder.date.setText(context.getString(R.string.end_day_time) + group.m_date);
            } else {
                holder.date.setText("");
            }
            // The listener captures this group's id and title, replacing any listener left from a
            // previous binding of the view.
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MarketActivityStartUtils.startFinaceDetailActivity(context, market, stockCode, group.m_groupId, group.m_groupTitle);
                }
            });
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }
		// The raw key is shown when the name map has no entry for it, and an empty value is shown
		// as "--".
		String name = (String) cwNames.get(item.m_key);
		
		holder.key.setText((name == null) ? item.m_key : name);
		holder.value.setText(!"".equals(item.m_value) ? item.m_value : "--");
		
		// Runs on every bind, so colours follow the current night flag even on recycled rows.
		refreshSkin();
		return convertView;
	}

	/**
	 * The start table is rebuilt before notifyDataSetChanged, so no position is resolved against
	 * the previous groups.
	 */
	public void updateData(ResponseStockFinance responseFinance) {
		this.groups = responseFinance.m_groups;
		this.resultCode = responseFinance.m_rc;
		groupStartPosition = buildGroupStartPosition(this.groups);
		chgStyle = new StockChgStyle(context);
		notifyDataSetChanged();
		
	}

}
