/*
 * Supplies a ListView with a fixed 20 news rows in two alternating layouts. Even positions use
 * news_list_item, which has a thumbnail image; odd positions use news_list_item2, which has none.
 * Each new row gets a holder matching its layout, stored as the view tag, and a recycled row has
 * that holder read back. Items carry no data: getItem returns null and ids are positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnelia.module_search.R;

/**
 * 资讯列表
 */

public class PlaceholderNewsListAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public Context context;

    public PlaceholderNewsListAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Constant row count; it does not depend on any data.
        return 20;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make the ListView keep separate recycle pools, so a convertView handed to
        // getView always matches the layout for its position's type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Parity picks the layout; for example, position 7 gives 7 % 2 = 1, the compact layout
        // without a thumbnail.
        if (position % 2 == 0) {
            return 0;
        }

        return 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        if (view == null) {
            if (type == 0) {
                // Inflating with the parent but attachToRoot false gives the row the parent's
                // layout params without adding it; the ListView adds the row itself.
                view = inflater.inflate(R.layout.news_list_item, viewGroup, false);
                NewsViewHolder holder = new NewsViewHolder();
                view.setTag(holder);

                holder.thumbnailView = (ImageView) view.findViewById(R.id.iv_news);
                holder.titleView = (TextView) view.findViewById(R.id.tv_news_title);
                holder.sourceView = (TextView) view.findViewById(R.id.tv_news_from);
                holder.timeView = (TextView) view.findViewById(R.id.tv_news_time);
                holder.commentCountView = (TextView) view.findViewById(R.id.tv_news_num);
            } else if (type == 1) {
                view = inflater.inflate(R.layout.news_list_item2, viewGroup, false);
                CompactNewsViewHolder holder = new CompactNewsViewHolder();
                view.setTag(holder);

                holder.titleView = (TextView) view.findViewById(R.id.tv_news_title);
                holder.sourceView = (TextView) view.findViewById(R.id.tv_news_from);
                holder.timeView = (TextView) view.findViewById(R.id.tv_news_time);
                holder.commentCountView = (TextView) view.findViewById(R.id.tv_news_num);
            }
        } else {
            if (type == 0) {
                // This cast relies on the per-type recycling above; a view from the other pool
                // would throw ClassCastException.
                NewsViewHolder holder = (NewsViewHolder) view.getTag();
            } else if (type == 1) {
                CompactNewsViewHolder holder = (CompactNewsViewHolder) view.getTag();
            }
        }
        return view;
    }

    public class NewsViewHolder {

        public ImageView thumbnailView;
        public TextView titleView, sourceView, timeView, commentCountView;
    }

    public class CompactNewsViewHolder {

        public TextView titleView, sourceView, timeView, commentCountView;
    }
}
