/*
 * Supplies list rows from a Vector of NewsInList items. getView inflates a row once and caches its
 * child views in a NewsListHolder stored as the view tag. It then fills in title, source, time,
 * view count and image, and grays the title of items already read. applySkin finally styles the
 * row for the day or night skin; because holder is a shared field, it acts on whichever row
 * getView bound last.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.velverio.market.R;
import com.velverio.market.module.news.NewsMarketUtils;

import java.util.Vector;

/**
 * 资讯列表
 */
public class ChannelNewsListAdapter extends BaseAdapter {

	public LayoutInflater	inflater;
	public Context			context;
	/**
	 * Points at the holder of the row most recently bound in getView. applySkin reads it, so
	 * getView must have set it before applySkin is called.
	 */
	public NewsListHolder	holder;
	public Vector				items;

	public ChannelNewsListAdapter(Context context, Vector items) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	public void refresh() {
		this.notifyDataSetChanged();
	}

	public void setItems(Vector items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, and getItem also returns null in that case.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null :  items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsInList item = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_list_item, parent, false);
			// Child views are looked up only when a new row is inflated; recycled rows reuse the
			// holder from their tag.
			convertView.setTag(holder = new NewsListHolder());

			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.new_list_item_rl);

			holder.newsImage = (ImageView) convertView.findViewById(R.id.iv_news);

			holder.titleView = (TextView) convertView.findViewById(R.id.tv_news_title);

			holder.timeView = (TextView) convertView.findViewById(R.id.tv_news_time);

			holder.viewCountView = (TextView) convertView.findViewById(R.id.tv_news_num);

			holder.sourceView = (TextView) convertView.findViewById(R.id.tv_news_from);

			holder.divider = (TextView) convertView.findViewById(R.id.home_news_divider);

			holder.eyeIcon = (ImageView) convertView.findViewById(R.id.iv_news_eye);
			
			holder.dividerLine = convertView.findViewById(R.id.viewline);
			Drawable lineBg = holder.dividerLine.getBackground();
			// The background's ConstantState is saved at inflation. Day mode can then rebuild a
			// fresh copy after night mode has replaced the background with a plain color.
			holder.dividerLineBackground = lineBg == null ? null : lineBg.getConstantState();

		} else {

			holder = (NewsListHolder) convertView.getTag();

		}

		item = (NewsInList) getItem(position);
		// With no item, the row is returned without its text or styling being updated.
		if (item == null) {
			return convertView;
		}

		holder.titleView.setText(item.m_title);

		// An empty or null source hides both the source label and the divider line beside it.
		if (TextUtils.isEmpty(item.m_source)) {
			holder.sourceView.setVisibility(View.GONE);
			holder.dividerLine.setVisibility(View.GONE);
		} else {
			holder.sourceView.setVisibility(View.VISIBLE);
			holder.dividerLine.setVisibility(View.VISIBLE);
			holder.sourceView.setText(item.m_source);
		}
		String showTime = JDate.setTime(item.m_time);
		holder.timeView.setText(showTime);
		holder.viewCountView.setText(NewsMarketUtils.readTimes(item.m_views));

		// Visibility depends on whether m_img is empty; displayImage below is called in both
		// cases.
		if (TextUtils.isEmpty(item.m_img)) {
			holder.newsImage.setVisibility(View.GONE);
		} else {
			holder.newsImage.setVisibility(View.VISIBLE);
		}
		
		Resources rs = context.getResources();
		// Read items get a gray title whose color resource depends on the skin. Unread items get
		// the base title color through ChangeSkinUtils.
		if (item.isReaded) {
			holder.titleView.setTextColor(rs.getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_gray_color
					: R.color.jyb_base_color_999));
		}else{
		    ChangeSkinUtils.getInstance().setBase333Color(holder.titleView, BaseConfig.IS_NIGHT_SKIN);
        }
		// 显示图片
		ImageLoaderUtil.displayImage(context, item.m_img, holder.newsImage);

		// Runs on every bind, so a recycled row also picks up the current skin.
		applySkin();
		return convertView;

	}

	/**
	 * Reads BaseConfig.IS_NIGHT_SKIN at call time, so a skin switch reaches each row when it is
	 * next bound.
	 */
	public final void applySkin() {
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.itemLayout, BaseConfig.IS_NIGHT_SKIN);

		ChangeSkinUtils.getInstance().setBase666Color(holder.viewCountView, BaseConfig.IS_NIGHT_SKIN);

		ChangeSkinUtils.getInstance().setBaseDividerColor(holder.divider, BaseConfig.IS_NIGHT_SKIN);

		ChangeSkinUtils.getInstance().setA6A9B6To666B74Color(holder.timeView, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setA6A9B6To666B74Color(holder.sourceView, BaseConfig.IS_NIGHT_SKIN);

		// In night mode the divider line is recoloured; in day mode its layout background is restored.
		if (BaseConfig.IS_NIGHT_SKIN) {
			holder.eyeIcon.setImageResource(R.drawable.subject_eyes_night_img);
			holder.dividerLine.setBackgroundColor(ContextCompat.getColor(context,com.ixnelia.module_newsandlive.R.color.jyb_base_color_45484E));
		} else {
			holder.eyeIcon.setImageResource(com.ixnelia.module_newsandlive.R.drawable.subject_eye_selector);
			holder.eyeIcon.setImageResource(R.drawable.subject_eye_selector);
			holder.dividerLine.setBackground(holder.dividerLineBackground == null ? null : holder.dividerLineBackground.newDrawable());
		}
	}

	/**
	 * Non-static holder for one inflated row's child views plus the saved divider background
	 * state.
	 */
	public class NewsListHolder {

		public RelativeLayout	itemLayout;
		public ImageView		newsImage;
		public TextView			titleView;
		public TextView			timeView;
		public TextView			sourceView;
		public TextView			viewCountView;
		public TextView			divider;
		public ImageView		eyeIcon;
		public View				dividerLine;
		public Drawable.ConstantState	dividerLineBackground;

	}

}
