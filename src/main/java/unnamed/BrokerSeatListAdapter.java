/*
 * Shows broker seat search results as rows with a code, a name and an added or add icon,
 * highlighting the search keyword. updateItems swaps in a new list and keyword and triggers a
 * redraw. getView binds each row through a ViewHolder stored in the row's tag, then reapplies day
 * or night skin colours. A row click is passed to the registered listener with the position, the
 * whole list and the row view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeUtils;

import java.util.List;

/**
 * 经纪席位搜索结果列表适配器
 */
public class BrokerSeatListAdapter extends BaseAdapter {
	/**
	 * Read once at construction, so a later language switch needs a new adapter.
	 */
	public final int languageType;

	public final Context context;
	/**
	 * Holds the holder of whichever row getView bound last; applySkinColors reads it.
	 */
	public ViewHolder viewHolder;
	/**
	 * Entries must be MoneyBrokerList, since getItem and getView cast them.
	 */
	public List items;
	/**
	 * Stays null until updateItems is first called.
	 */
	public String keyword;

	public OnBrokerItemClickListener itemClickListener;//监听器

	public interface OnBrokerItemClickListener {
		// 回调函数 将点击的数据和视图进行回传
		void onItemClick(int position, List items, View view);
	}

	public BrokerSeatListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		languageType = LanguageUtil.getInstance().getLanguageType();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public MoneyBrokerList getItem(int position) {
		return (MoneyBrokerList) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void updateItems(List items, String keyword) {
		this.items = items;
		this.keyword = keyword;
		notifyDataSetChanged();
	}

	public void setItemClickListener(OnBrokerItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final View itemView;

		// Inflates only when no recycled row is offered; a recycled row already carries its holder
		// in its tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			itemView = inflater.inflate(R.layout.add_light_seat_item, null);

			this.viewHolder = new ViewHolder();
			this.viewHolder.layout = (RelativeLayout) itemView.findViewById(R.id.set_light_rl);
			this.viewHolder.codeText = (TextView) itemView.findViewById(R.id.text_code);
			this.viewHolder.nameText = (TextView) itemView.findViewById(R.id.text_name);
			this.viewHolder.divider = (TextView) itemView.findViewById(R.id.search_item_line);
			this.viewHolder.selectedImage = (ImageView) itemView.findViewById(R.id.selected_image);
			itemView.setTag(this.viewHolder);
		} else {
			itemView = convertView;
			this.viewHolder = (ViewHolder) itemView.getTag();
		}

		MoneyBrokerList item = (MoneyBrokerList) items.get(position);
		// A numeric keyword is matched against the code. Any other keyword is matched against the
		// name in the current language: 2 uses the simple name, 1 the English name and any other
		// value the traditional name. For example, keyword "00" highlights only the code, and the
		// name comes from BrokerSeatSubscribeUtils.
		if(StringHelper.isNumeric(keyword)){
			viewHolder.codeText.setText(StringHelper.highlight(item.getCode(), keyword, "#308fff"));
			viewHolder.nameText.setText(BrokerSeatSubscribeUtils.INSTANCE.getBrokerName(item));
		} else {
			viewHolder.codeText.setText(item.getCode());
			if(languageType == 2){
				viewHolder.nameText.setText(StringHelper.highlight(item.getSimpleName(), keyword, "#308fff"));
			} else if(languageType == 1){
				viewHolder.nameText.setText(StringHelper.highlight(item.getEnName(), keyword, "#308fff"));
			} else {
				viewHolder.nameText.setText(StringHelper.highlight(item.getTraditonName(), keyword, "#308fff"));
			}
		}

		// Light tags 1 and 2 both show the added icon; any other tag shows the add icon.
		if(item.getLightTag() == 1 || item.getLightTag() == 2){
			viewHolder.selectedImage.setImageResource(R.drawable.seat_subscribe_added);
		} else {
			viewHolder.selectedImage.setImageResource(R.drawable.seat_subscribe_add);
		}

		// The position is fixed when the row is bound, but the items field is read when the click
		// happens, so it reflects any later updateItems.
		viewHolder.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(itemClickListener != null){
					itemClickListener.onItemClick(position, items, itemView);
				}
			}});

		this.applySkinColors();
		return itemView;
	}

	/**
	 * Call only after getView has set viewHolder, because this styles that holder's views.
	 */
	public final void applySkinColors() {
		ChangeSkinUtils.getInstance().setBase333Color(this.viewHolder.codeText, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(this.viewHolder.nameText, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(this.viewHolder.layout, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor(this.viewHolder.divider, BaseConfig.IS_NIGHT_SKIN);
	}

	public static class ViewHolder {
		public RelativeLayout layout;
		public TextView codeText;
		public TextView nameText;
		public TextView divider;
		public ImageView selectedImage;
	}
}
