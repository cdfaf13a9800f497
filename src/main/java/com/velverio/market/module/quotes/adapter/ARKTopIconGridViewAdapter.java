/*
 * Backs one page of a paged icon grid: the adapter holds the full menu list but exposes only the
 * slice for page curIndex, at most pageSize entries long. getCount, getItem, getItemId and getView
 * all map a grid position to the list index position + curIndex * pageSize. getView reuses rows
 * through a ViewHolder stored as the view tag, hands label binding to EmptyViewHelper, loads the
 * icon with Glide, then applies the day or night text color.
 */
package com.velverio.market.module.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.velverio.market.R;

import java.util.List;

import unnamed.EmptyViewHelper;

public class ARKTopIconGridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<ResponseHomeIconList.DataBean.ListBean> mDatas;
    /**
     * Zero-based page number; together with pageSize it fixes the offset of this page in mDatas.
     */
    private int curIndex;

    /**
     * Caches the three child views so each inflated row runs findViewById once; iv_recommendIcon
     * is looked up but not written by this adapter.
     */
    public class ViewHolder {
        public TextView tv;
        public ImageView iv;
        public ImageView iv_recommendIcon;

        public ViewHolder(View view) {
            tv = (TextView) view.findViewById(R.id.textView);
            iv = (ImageView) view.findViewById(R.id.imageView);
            iv_recommendIcon = (ImageView) view.findViewById(R.id.iv_recommendIcon);
        }
    }

    public ARKTopIconGridViewAdapter(Context context, List<ResponseHomeIconList.DataBean.ListBean> mDatas, int curIndex,
                                     int pageSize) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // The list is kept by reference, so changes made to it elsewhere appear after the next
        // refresh.
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.notifyDataSetChanged();
    }

    /**
     * Reads the global skin flag on every bind, so a skin switch takes effect as soon as rows are
     * redrawn.
     */
    private void changeSkin(ViewHolder viewHolder){
        if(BaseConfig.IS_NIGHT_SKIN){
            viewHolder.tv.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
        } else {
            viewHolder.tv.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
        }
    }

    /**
     * Declared here but assigned only in the constructor.
     */
    private int pageSize;

    @Override
    public int getCount() {
        // Full pages report pageSize and the last page reports the rest, e.g. 20 items with
        // pageSize 8 give 8, 8 and then 20 - 16 = 4 for page 2; with exactly 16 items, page 1
        // gives 16 - 8 = 8.
        return mDatas.size() > ((curIndex + 1) * pageSize) ? pageSize : (mDatas.size() - curIndex * pageSize);
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // Uses the absolute list index, so ids stay distinct across pages.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.news_live_menu_item_gridview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ResponseHomeIconList.DataBean.ListBean listBean = mDatas.get(position + curIndex * pageSize);
        EmptyViewHelper.getInstance().bindMenuItem(holder.tv, listBean);

        // DiskCacheStrategy.NONE writes nothing to Glide's disk cache, so an icon not in the
        // memory cache is fetched from its source again.
        Glide.with(parent).load(listBean.MenuIconNew)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(holder.iv);

        changeSkin(holder);
        return convertView;
    }

}
