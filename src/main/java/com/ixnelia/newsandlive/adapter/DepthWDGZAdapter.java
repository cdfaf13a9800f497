/*
 * Feeds a list widget through BaseAdapter with user-follow entries, each row showing name, title,
 * date and a small image. It follows the view-reuse pattern: a new row inflates the layout and
 * stores its holder as the view's tag, and a reused row takes the holder back from that tag.
 * setData swaps the list and asks the widget to redraw.
 */
package com.ixnelia.newsandlive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.DepthWdgzActivityItemBinding;
import com.ixnelia.newsandlive.bean.ResponseUserFollow;

import java.util.List;

import unnamed.MarketTabConfig;

public class DepthWDGZAdapter extends BaseAdapter {

    /**
     * Null until setData is called; getCount reports zero until then.
     */
    public List items;

    public Context context;

    public DepthWDGZAdapter(Context context) {
        this.context = context;
    }

    public void setData(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids change whenever the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            DepthWdgzActivityItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.depth_wdgz_activity_item, parent, false);
            holder = new ViewHolder(binding);
            // The night flag is set only when a row is inflated, so reused rows keep the skin
            // value they were created with.
            holder.binding.setIsNight(MarketTabConfig.isNightSkin);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cast assumes every element is a UserFollowDetailsbean; any other type throws
        // ClassCastException here.
        ResponseUserFollow.Databean.UserFollowDetailsbean bean = (ResponseUserFollow.Databean.UserFollowDetailsbean) items.get(position);
        holder.binding.h.setText(bean.name);
        holder.binding.e.setText(bean.title);
        holder.binding.f.setText(bean.dateTime);

        // A null image clears the drawable so a reused row does not show the previous row's
        // picture; an empty string still goes to the loader.
        if (bean.smallImg != null) {
            ImageLoaderUtil.displayImage(context, bean.smallImg, holder.binding.a);
        } else {
            holder.binding.a.setImageDrawable(null);
        }

        return convertView;
    }

    /**
     * Serves only to hold the binding for reuse through the view tag; because it extends
     * RecyclerView.ViewHolder, its constructor must pass the root view up.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public DepthWdgzActivityItemBinding binding;

        public ViewHolder(DepthWdgzActivityItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
