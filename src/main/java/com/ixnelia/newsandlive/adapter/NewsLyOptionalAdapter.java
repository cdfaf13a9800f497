/*
 * Binds a Vector of NewsInList entries to news rows, each showing a title, an optional source, a
 * time, a thumbnail and at most one related stock. The stock's change percentage is looked up by
 * code in stockMap, which setStockMap supplies separately; it is formatted only once setNewsList
 * has created chgStyle. Read items get a grey title. Night-skin colours come from
 * BaseConfig.IS_NIGHT_SKIN through applySkin, and changeSkins simply rebinds. A row click reports
 * its position to NewsLyListener, while a click on the stock block opens the stock detail screen
 * directly.
 */
package com.ixnelia.newsandlive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.impl.StocksBean;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.module_newsandlive.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class NewsLyOptionalAdapter extends RecyclerView.Adapter<NewsLyOptionalAdapter.ViewHolder> {

    /**
     * Raw Vector whose elements are cast to NewsInList during binding; a null element leaves its
     * row untouched.
     */
    public Vector newsList;
    public Context context;
    public HashMap stockMap;
    public LayoutInflater inflater;
    public NewsLyListener listener;
    /**
     * Overwritten on every bind with the current item's stocks, so it only holds the most recently
     * bound row's list.
     */
    public List<StocksBean> stocks;
    public StockChgStyle chgStyle;

    public NewsLyOptionalAdapter(Context context, Vector newsInList) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.newsList = newsInList;
    }

    /**
     * Skin colours are read during binding, so a full rebind is enough to switch them.
     */
    public void changeSkins() {
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.news_list_optional_item, parent, false);
        return new ViewHolder(inflate);
    }
    //对该有自选指数的适配器加点处理
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsInList newsInList = (NewsInList) newsList.get(position);
        // A null entry returns before any view is updated, so a recycled row keeps what it last
        // showed.
        if (newsInList == null)
            return;
        stocks = newsInList.stocks;
        // Only the first stock of an item is displayed and made clickable.
        if (stocks.size() > 0) {
            StocksBean stockbean = stocks.get(0);
            holder.stockLayout.setVisibility(View.VISIBLE);
            holder.stockNameView.setText(stockbean.name);
            holder.stockNameView.setVisibility(View.VISIBLE);

            // The percentage stays hidden unless stockMap has a quote for this code.
            holder.stockZdfView.setVisibility(View.GONE);
            if (this.stockMap != null) {
                StocksBean sb = (StocksBean) this.stockMap.get(stockbean.code);
                if (sb != null) {
                    holder.stockZdfView.setVisibility(View.VISIBLE);
                    // The raw zdf passes through StringHelper.getValueNotNullReturnZero before
                    // parsing. The "0.00" pattern then renders 1.5 as "1.50" and -0.123 as
                    // "-0.12".
                    double zdf = Double.parseDouble(StringHelper.getValueNotNullReturnZero(sb.zdf));

                    if (chgStyle != null) {
                        // chgStyle is created only in setNewsList, so a list given only through
                        // the constructor skips this formatting.
                        chgStyle.setTextP(holder.stockZdfView, new DecimalFormat("0.00").format(zdf));
                    }
                }
            }

        } else {
            holder.stockLayout.setVisibility(View.GONE);
            holder.stockNameView.setVisibility(View.GONE);
        }
        holder.titleView.setText(newsInList.m_title);
        // Read items use a grey title in both skins; unread ones get the skin's base title colour.
        if(newsInList.isReaded){
            holder.titleView.setTextColor(BaseConfig.IS_NIGHT_SKIN ? this.context.getResources().getColor(R.color.night_base_gray_color) : this.context.getResources().getColor(R.color.jyb_base_color_999));
        }else{
           ChangeSkinUtils.getInstance().setBase333Color(holder.titleView,BaseConfig.IS_NIGHT_SKIN);
        }

        // Source and its divider are hidden or shown together, so no stray separator appears
        // without a source.
        if (TextUtils.isEmpty(newsInList.m_source)) {
            holder.sourceView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.sourceView.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.sourceView.setText(newsInList.m_source);
        }
        String s = JDate.setTime(newsInList.m_time);
        holder.timeView.setText(s);
        if (!stocks.isEmpty()) {
            // Name and code are captured at bind time, so the click opens the stock of the item
            // bound here; "A" is passed through unchanged.
            holder.stockLayout.setOnClickListener(new StockClickListener(stocks.get(0).name, stocks.get(0).code) {
                @Override
                public void onClick(View v) {
                    MarketActivityStartUtils.startStockDetailActivity(context, this.stockName, this.stockCode, "A");
                }
            });
        }

        bindItemClick(holder, position, newsInList.channelList);


        // The literal text "null" is treated the same as a missing image.
        if (!TextUtils.isEmpty(newsInList.m_img) && !"null".equals(newsInList.m_img)) {
            holder.newsImage.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(context, newsInList.m_img, holder.newsImage);
        } else {
            holder.newsImage.setVisibility(View.GONE);
        }
        applySkin(holder);
    }

    /**
     * Reapplies the background, divider and text colours for the current skin flag on every bind,
     * so recycled rows follow skin changes.
     */
    public final void applySkin(ViewHolder holder) {
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.itemLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.dividerLine, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(holder.stockNameView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setA6A9B6To666B74Color(holder.timeView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setA6A9B6To666B74Color(holder.sourceView, BaseConfig.IS_NIGHT_SKIN);
        if (BaseConfig.IS_NIGHT_SKIN) {
            holder.stockLayout.setBackgroundResource(R.drawable.home_info_flow_stock_bg_night);
            holder.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_45484E));
        } else {
            holder.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_D0D0D0));
            holder.stockLayout.setBackgroundResource(R.drawable.home_info_flow_stock_bg_day);
        }
    }


    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    /**
     * Besides replacing the list, this creates the StockChgStyle needed for percentage text, then
     * rebinds all rows.
     */
    public void setNewsList(Vector newsList) {
        this.newsList = newsList;
        chgStyle = new StockChgStyle(context);
        this.notifyDataSetChanged();
    }

    /**
     * Looks up every child view once per holder so binding avoids repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView timeView;
        public TextView sourceView;
        public RelativeLayout itemLayout;
        public ImageView newsImage;
        public View divider;
        public TextView stockNameView;
        public TextView stockZdfView;
        public TextView dividerLine;
        public LinearLayout stockLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.news_list_item);
            newsImage = itemView.findViewById(R.id.iv_news);
            titleView = (TextView) itemView.findViewById(R.id.tv_news_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_news_time);
            divider = itemView.findViewById(R.id.viewline);
            sourceView = (TextView) itemView.findViewById(R.id.tv_news_from);
            dividerLine = itemView.findViewById(R.id.divider_line);
            stockLayout = itemView.findViewById(R.id.ll_stock_name);
            stockNameView = itemView.findViewById(R.id.stock_name1);
            stockZdfView = itemView.findViewById(R.id.stock_name_number_zdf);
        }
    }

    /**
     * Rebinds all rows so newly arrived quotes show their percentages.
     */
    public void setStockMap(HashMap stockMap) {
        this.stockMap = stockMap;
        this.notifyDataSetChanged();
    }

    /**
     * The position is captured when the row is bound and is what the listener receives on click.
     */
    public void bindItemClick(final ViewHolder holder, final int position, final ArrayList newsList) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onNewsClick(position, view);
                }
            }
        });

    }

    public void setListener(NewsLyListener listener) {
        this.listener = listener;
    }

    public interface NewsLyListener {
        void onNewsClick(int position, View view);
    }

    /**
     * 个股监听
     */
    public abstract class StockClickListener implements View.OnClickListener {
        /**
         * Base holder for a stock's name and code. Its own onClick does nothing, so each use
         * overrides it with the action to take.
         */
        public String stockName;
        public String stockCode;

        public StockClickListener(String stockName, String stockCode) {
            this.stockName = stockName;
            this.stockCode = stockCode;
        }

        @Override
        public void onClick(View view) {
        }
    }

}
