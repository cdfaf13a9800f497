/*
 * Fills an Android list with MoneyBrokerList rows. getView inflates a row or reuses a recycled
 * one, then shows the code, a name chosen by the language read at construction, and an add or
 * added icon chosen by the light tag, and finally recolors the row for the current skin. The
 * holder of the last row bound is kept in a shared field that applySkinColors reads, so that
 * method works only after getView has set it.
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
import com.evdevan.comm.utils.language.LanguageUtil;
import com.ixnelia.quotes.R;

import java.util.List;

public class MoneyBrokerAdapter extends BaseAdapter {
	public Context context;
	public List items; // 数据集合
	public MoneyBrokerAdapter.ViewHolder viewHolder;
	/**
	 * Read once in the constructor. A later language switch doesn't change which name field this
	 * adapter shows until a new adapter is built.
	 */
	public final int languageType;

	public MoneyBrokerAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		this.languageType= LanguageUtil.getInstance().getLanguageType();
	}

	// 当前数据长度
	@Override
	public int getCount() {
		return items.size();
	}

	// 根据position获取数据
	@Override
	public MoneyBrokerList getItem(int position) {
		return (MoneyBrokerList) items.get(position);
	}

	// 根据position获取数据id
	@Override
	public long getItemId(int position) {
		return position;
	}

	// 根据数据和position，获取View
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

		// A null convertView means no recycled row is available, so the views are looked up once
		// and cached in the row's tag. Recycled rows reuse that holder.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.set_light_seat_for_single_broker_item, null);
			viewHolder = new MoneyBrokerAdapter.ViewHolder();
			viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.ll);
			viewHolder.codeText = (TextView) convertView.findViewById(R.id.text_code);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.text_name);
			viewHolder.lineText = (TextView) convertView.findViewById(R.id.search_item_line);
			viewHolder.selectImage = (ImageView) convertView.findViewById(R.id.select_image);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MoneyBrokerAdapter.ViewHolder) convertView.getTag();
		}

		final MoneyBrokerList table = (MoneyBrokerList) items.get(position);

		viewHolder.codeText.setText(table.getCode());

		// A value of 2 shows getSimpleName, 1 shows getEnName, and any other value shows
		// getTraditonName.
		if(this.languageType == 2){
			//简体
			viewHolder.nameText.setText(table.getSimpleName());
		}else{
			//英文或繁体
			if(this.languageType == 1){
				viewHolder.nameText.setText(table.getEnName());
			}
			else{
				viewHolder.nameText.setText(table.getTraditonName());
			}
		}

		// Only a tag of 0 shows the add icon. Any other value, negative ones included, shows the
		// added icon.
		if(table.getLightTag() == 0){
			viewHolder.selectImage.setImageResource(R.drawable.night_portfolio_search_add);
		}else{
			viewHolder.selectImage.setImageResource(R.drawable.night_portfolio_search_added);
		}

		// Must come after viewHolder is set above, because applySkinColors reads the shared field
		// instead of taking the row as a parameter.
		applySkinColors();

		return convertView;
	}
	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public static class ViewHolder {
		public TextView codeText;
		public TextView nameText;
		public TextView lineText;
		public ImageView selectImage;
		public RelativeLayout container;
	}


	public final void applySkinColors(){
		ChangeSkinUtils.getInstance().setBase333Color(viewHolder.codeText,BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(viewHolder.nameText,BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(viewHolder.container,BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor(viewHolder.lineText,BaseConfig.IS_NIGHT_SKIN);
	}
}
