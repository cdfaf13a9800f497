/*
 * Fills a grid of broker function cells from BrokerTradeFunctionInfo items, choosing a
 * language-specific name, an icon from either a resource id or a URL loaded with Glide, and an
 * optional numeric red-dot badge. Each tap turns the cell's item into a new FunctionMenuInfo and
 * hands it, with the adapter's context, to the menu click provider. That provider is looked up
 * from TradeBasePresenterFactory at the moment of the tap. The list is supplied through setData,
 * which redraws every cell.
 */
package com.fennoto.module.tradeassets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradebase.route.iprovider.IFunctionMenuClickProvider;
import com.fennoto.module.tradecomm.bean.local.BrokerTradeFunctionInfo;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;

import java.util.ArrayList;

import unnamed.TradeBasePresenterFactory;
import unnamed.ThemeManager;

/**
 * Shows broker function menu cells. A tap is passed on to the provider from TradeBasePresenterFactory.
 */
public class BrokerTradeFuncGridViewAdapter extends RecyclerView.Adapter<BrokerTradeFuncGridViewAdapter.BrokerTradeFuncViewHolder> {

    public Context context;

    /**
     * This is a raw list, and onBindViewHolder casts each element to BrokerTradeFunctionInfo.
     */
    public ArrayList items;

    public BrokerTradeFuncGridViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BrokerTradeFuncViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.broker_trade_assets_function_item, parent, false);
        return new BrokerTradeFuncViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrokerTradeFuncViewHolder holder, int position) {
        holder.applyTheme();
        BrokerTradeFunctionInfo item = (BrokerTradeFunctionInfo) items.get(position);
        String name = getDisplayName(item);
        // For example, with language type 1 and an empty EnName, the cell shows item.title
        // instead.
        name = TextUtils.isEmpty(name) ? item.title : name;
        holder.nameText.setText(name);
        // A resource id takes priority over imageUrl. When both are absent, the icon view is
        // cleared.
        if (item.image != 0) {
            // Clearing first cancels any pending URL load left on a recycled view, which could
            // otherwise finish later and replace the resource image.
            Glide.with(context).clear(holder.iconView);
            holder.iconView.setImageResource(item.image);
        } else if (!TextUtils.isEmpty(item.imageUrl)) {
            Glide.with(context).load(item.imageUrl).into(holder.iconView);
        } else {
            Glide.with(context).clear(holder.iconView);
        }

        if (item.redDotNum > 0) {
            holder.redDotText.setVisibility(View.VISIBLE);
            holder.redDotText.setText(String.valueOf(item.redDotNum));
        } else {
            // The text is reset as well as hidden, so a recycled cell does not keep an old count.
            holder.redDotText.setText("");
            holder.redDotText.setVisibility(View.GONE);
        }

        holder.menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IFunctionMenuClickProvider provider = TradeBasePresenterFactory.getMenuClickProvider();
                // A fresh FunctionMenuInfo is built on every tap from the item captured at bind
                // time.
                FunctionMenuInfo info = new FunctionMenuInfo();
                info.menuType = item.func;
                info.mktType = item.mktType;
                info.url = item.RedirectLink;
                info.title = item.title;
                info.localData = item.localData;
                info.BrowserWay = item.BrowserWay;
                provider.onMenuClick(info, context);
            }
        });
    }

    /**
     * Picks the name by LanguageUtil's language type: 3 gives ChtName, 1 gives EnName, and any
     * other value keeps ChsName. The result may be null or empty, in which case the caller falls
     * back to the title.
     */
    private String getDisplayName(
            com.fennoto.module.tradecomm.bean.local.BrokerTradeFunctionInfo item
    ) {
        String displayName = item.ChsName;
        switch (LanguageUtil.getInstance().getLanguageType()) {
            case 3:
                displayName = item.ChtName;
                break;
            case 1:
                displayName = item.EnName;
                break;
            default:
                break;
        }
        return displayName;
    }

    @Override
    public int getItemCount() {
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setData(ArrayList items){
        this.items = items;
        notifyDataSetChanged();
    }

    public static class BrokerTradeFuncViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView iconView;
        public TextView redDotText;

        public View menuContainer;


        public BrokerTradeFuncViewHolder(View itemView) {
            super(itemView);
            menuContainer = itemView.findViewById(R.id.menu_container);
            nameText = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.imageView);
            redDotText = itemView.findViewById(R.id.tv_redDotNum);
        }

        public void applyTheme(){
            ThemeManager.getInstance().applyTextColor(nameText);
        }
    }
}
