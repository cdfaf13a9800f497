/*
 * Gives one page of a shared sticker list to a grid. Every position the grid asks for is shifted
 * by page * pageSize before it reaches the list, so several adapters can page through the same
 * list without copying it. getView reuses a recycled row through the ItemViewHolder in its tag,
 * then sets the icon, the words and the text colour of the current skin.
 */
package com.velverio.market.module.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import java.util.List;

/**
 * One page of the sticker grid on the news flash share page: the page's stickers (icon and words)
 * out of the shared list, page-local positions offset by page * pageSize. Taps are the grid's.
 */
public class ExpressionShareAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public List<OtherShareContentBean> items;

    public int page;

    public int pageSize;

    public ExpressionShareAdapter(Context context, List<OtherShareContentBean> items, int page, int pageSize) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Worked example with 10 items and pageSize 8: page 0 has 10 > 8, so 8 rows; page 1 has 10 >
     * 16 false, so 10 - 8 = 2 rows.
     */
    @Override
    public int getCount() {
        // A full page while more items follow this page, otherwise the rest.
        return items.size() > (page + 1) * pageSize ? pageSize : items.size() - (page * pageSize);
    }

    @Override
    public Object getItem(int i) {
        // A page-local index maps to a list index; for example page 1, pageSize 8 and i 0 give
        // item 8.
        return items.get(i + page * pageSize);
    }

    @Override
    public long getItemId(int i) {
        // The id is the index in the whole list, so ids stay distinct across pages sharing the
        // list.
        return i + page * pageSize;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // A row is inflated only when none is recycled; the holder goes into its tag so reuse
        // skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.market_comm_menu_item_gridview2, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        OtherShareContentBean item = items.get(pos + page * pageSize);
        holder.icon.setImageResource(item.expImageViewId);
        holder.title.setText(item.expText);
        // The colour is set on every bind, so a recycled row follows the skin currently chosen.
        ChangeSkinUtils.getInstance().setBase333Color(holder.title, BaseConfig.IS_NIGHT_SKIN);
        return convertView;
    }

    public static class ItemViewHolder {
        public ImageView icon;
        public TextView title;

        public ItemViewHolder(View view) {
            icon = view.findViewById(R.id.imageView);
            title = view.findViewById(R.id.textView);
        }
    }
}
