/*
 * Turns a Vector of NewsInList entries into news rows. Each row shows a title, source, formatted
 * time, read count, an optional image and up to two related stocks, whose name or code opens that
 * stock's detail page when tapped. getView inflates a row once, caches its child views in a
 * NewsViewHolder stored in the view's tag, then fills and colours the row. The holder and stock
 * list of the row being drawn are kept in instance fields that applySkin reads, so those fields
 * only describe the most recent getView call.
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

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.impl.StocksBean;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.news.NewsMarketUtils;
import com.ixnelia.module_newsandlive.R;

import java.util.List;
import java.util.Vector;

/**
 * News list
 *
 */
public class NewsListAdapter extends BaseAdapter {


    public Context context;
    public LayoutInflater inflater;
    public Vector items;
    /**
     * Holder of the row most recently drawn by getView. applySkin styles whatever this points to,
     * so it only has meaning after getView has run.
     */
    public NewsViewHolder holder;
    /**
     * Stocks of the row most recently drawn; replaced on every getView call.
     */
    public List<StocksBean> stocks;

    public NewsListAdapter(Context context, Vector items) {
        this.context = context;
        // The inflater is taken from the context once here and reused for every new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    /**
     * Caches the child views of one row so recycled rows skip the findViewById lookups.
     */
    public class NewsViewHolder {
        public ImageView newsImage; // 新闻图片
        public TextView titleView; // 标题
        public TextView timeView; // 时间
        public TextView viewsView; // 新闻阅读人数
        public TextView sourceView;// 新闻来源

        public TextView stockNumber1;
        public TextView stockNumber2;

        public RelativeLayout itemLayout;
        public TextView dividerView;
        public ImageView eyeIcon;
        public TextView stockName1;
        public TextView stockName2;
        public LinearLayout stockNamesLayout;
    }

    public void setItems(Vector items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null Vector means no rows, and getItem returns null in that case too.
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        if (null == items) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated without attaching to the parent, since the list adds returned rows itself.
            // The child views are looked up only once here and kept in the holder.
            view = inflater.inflate(R.layout.news_list_optional_item, parent, false);
            holder = new NewsViewHolder();
            view.setTag(holder);
            holder.newsImage = (ImageView) view.findViewById(R.id.iv_news);
            holder.titleView = (TextView) view.findViewById(R.id.tv_news_title);
            holder.timeView = (TextView) view.findViewById(R.id.tv_news_time);
            holder.viewsView = (TextView) view.findViewById(R.id.tv_news_num);
            holder.sourceView = (TextView) view.findViewById(R.id.tv_news_from);

            holder.stockNumber1 = (TextView) view.findViewById(R.id.stock_name_number_1);
            holder.stockNumber2 = (TextView) view.findViewById(R.id.stock_name_number_2);

            holder.itemLayout = (RelativeLayout) view.findViewById(R.id.news_list_item);
            holder.dividerView = (TextView) view.findViewById(R.id.divider_line);
            holder.eyeIcon = (ImageView) view.findViewById(R.id.iv_news_eye);
            holder.stockName1 = (TextView) view.findViewById(R.id.stock_name1);
            holder.stockName2 = (TextView) view.findViewById(R.id.stock_name2);
            holder.stockNamesLayout = (LinearLayout) view.findViewById(R.id.ll_stock_name);

        } else {
            holder = (NewsViewHolder) view.getTag();
        }

        // Items must be NewsInList objects with a non-null stocks list, because size and isEmpty
        // are called on it without a check.
        NewsInList bi = (NewsInList) getItem(position);
        // 判断有没有股票信息
        stocks = bi.stocks;
        // Exactly one stock: fill and show the first name/code pair and hide the second.
        if (stocks.size() == 1) {
            holder.stockNamesLayout.setVisibility(View.VISIBLE);
            String stockCode = formatStockCode(stocks.get(0).code);
            String formatStockCode = context.getString(R.string.stock_number,stockCode);
            holder.stockName1.setText(stocks.get(0).name);
            holder.stockNumber1.setText(formatStockCode);

            holder.stockName1.setVisibility(View.VISIBLE);
            holder.stockNumber1.setVisibility(View.VISIBLE);
            holder.stockName2.setVisibility(View.GONE);
            holder.stockNumber2.setVisibility(View.GONE);

        } else {
            // Two or more stocks: only the first two are shown, so a list of three shows entries 0
            // and 1 and ignores the rest. The second pair gets its click listener here. The first
            // pair's listener is set further down, where it also covers the one-stock case.
            if (stocks.size() > 1) { // 显示两个
                holder.stockNamesLayout.setVisibility(View.VISIBLE);
                String stockCode1234 = formatStockCode(stocks.get(0).code);
                String formatStockCode1234 = context.getString(R.string.stock_number,stockCode1234);
                String stockCode5678 = formatStockCode(stocks.get(1).code);
                String formatStockCode5678 = context.getString(R.string.stock_number, stockCode5678);
                holder.stockNumber1.setText(formatStockCode1234);
                holder.stockNumber2.setText(formatStockCode5678);
                holder.stockName1.setText(stocks.get(0).name);
                holder.stockName2.setText(stocks.get(1).name);

                holder.stockName1.setVisibility(View.VISIBLE);
                holder.stockNumber1.setVisibility(View.VISIBLE);
                holder.stockName2.setVisibility(View.VISIBLE);
                holder.stockNumber2.setVisibility(View.VISIBLE);
                // Name and code are copied into the listener when it is built, so a tap opens the
                // stock this row showed when it was bound, even after the view is recycled.
                StockClickListener stockClick2 = new StockClickListener(stocks.get(1).name,stocks.get(1).code) {
                    @Override
                    public void onClick(View v) {
                        MarketActivityStartUtils.startStockDetailActivity(context,name,code,"A");
                    }

                };
                holder.stockName2.setOnClickListener(stockClick2);
                holder.stockNumber2.setOnClickListener(stockClick2);
            } else {// 不显示
                // No stocks: the whole stock area and all four views are hidden.
                holder.stockNamesLayout.setVisibility(View.GONE);
                holder.stockName1.setVisibility(View.GONE);
                holder.stockName2.setVisibility(View.GONE);
                holder.stockNumber1.setVisibility(View.GONE);
                holder.stockNumber2.setVisibility(View.GONE);
            }

        }
        holder.titleView.setText(bi.m_title);
        holder.sourceView.setText(bi.m_source);
        String time = JDate.setTime(bi.m_time);
        holder.timeView.setText(time);
        holder.viewsView.setText(NewsMarketUtils.readTimes(bi.m_views));

        // Attached for any non-empty list, which is why it sits outside the one-stock and
        // many-stock branches.
        if(!stocks.isEmpty()) {
            StockClickListener stockClick1 = new StockClickListener(stocks.get(0).name,stocks.get(0).code) {
                @Override
                public void onClick(View v) {
                    MarketActivityStartUtils.startStockDetailActivity(context,name,code,"A");
                }

            };
            holder.stockName1.setOnClickListener(stockClick1);
            holder.stockNumber1.setOnClickListener(stockClick1);
        }
        // 判断是否有图片，如果没有则隐藏
        if (TextUtils.isEmpty(bi.m_img)) {
            // An empty or null image string hides the image view, but the loader below is still
            // called with the same value.
            holder.newsImage.setVisibility(View.GONE);
        } else {
            holder.newsImage.setVisibility(View.VISIBLE);
        }
        //显示图片
        ImageLoaderUtil.displayImage(context, bi.m_img, holder.newsImage);
        // 应用皮肤
        applySkin();
        return view;
    }

    /**
     * 点击后跳转
     */
    public abstract class StockClickListener implements View.OnClickListener {
        /**
         * These store the stock this listener stands for. The base onClick does nothing, so each
         * row's anonymous subclass supplies the action.
         */
        public String name;
        public String code;
        public StockClickListener(String name,String code){
            this.name = name;
            this.code = code;
        }

        @Override
        public void onClick(View v) {
        }

    }

    /**
     * Delegates to StockUtil.getStockCode; the result is then placed into the stock_number string
     * resource before display.
     */
    public final String formatStockCode(String stockCode) {
        return StockUtil.getStockCode(stockCode);

    }

    /**
     * Colours the row held in the holder field, so it must run after getView has set that field
     * for the current row. Each colour follows BaseConfig.IS_NIGHT_SKIN at the time of the call.
     * The eye icon switches between the night drawable and the day selector.
     */
    public final void applySkin() {
        // 标题文字
        ChangeSkinUtils.getInstance().setBase333Color(holder.titleView, BaseConfig.IS_NIGHT_SKIN);
        // 列表项的背景
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.itemLayout, BaseConfig.IS_NIGHT_SKIN);

        // view的文字
        ChangeSkinUtils.getInstance().setBase666Color(holder.viewsView, BaseConfig.IS_NIGHT_SKIN);
        // 日期
        ChangeSkinUtils.getInstance().setBase666Color(holder.timeView, BaseConfig.IS_NIGHT_SKIN);
        // 分割线
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.dividerView, BaseConfig.IS_NIGHT_SKIN);

        // view的图标
        if (BaseConfig.IS_NIGHT_SKIN) {
            holder.eyeIcon.setImageResource(R.drawable.subject_eyes_night_img);
        } else {
            holder.eyeIcon.setImageResource(R.drawable.subject_eye_selector);
        }

    }
}
