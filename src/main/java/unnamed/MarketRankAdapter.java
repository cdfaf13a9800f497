/*
 * Binds a list of block-rank quote rows into list item views and opens a stock detail screen when
 * a row is tapped. setData stores the rows, the market type and a snapshot of the US-data
 * permission, then refreshes the list. getView reuses or inflates a row and fills its price and
 * change fields from the row bean, or shows dashes when quotes may not be shown. It then reapplies
 * skin colours and calls bindItemActions, which wires scrolling and clicks. Each row's horizontal
 * scroll view goes to the optional ScrollCallback, which also receives that row's scroll events.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.newstock.view.LinkHorizontalScrollView;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketBlockRankInfo;

import java.util.ArrayList;
import java.util.List;

public class MarketRankAdapter extends BaseAdapter {

    public Context context;
    /**
     * Raw list whose elements are cast to ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean
     * wherever they are read, so any other element type fails with a ClassCastException.
     */
    public List items;

    public String marketType;
    /**
     * Snapshot of the US market permission taken in setData, so a permission change only shows
     * after setData is called again.
     */
    public boolean usMarketVisible;
    /**
     * Read once when the adapter is built, so a skin switch needs a new adapter or an explicit
     * assignment before rows rebind.
     */
    public boolean isBlack = AppConfig.isNightSkin;
    public final StockChgStyle chgStyle;
    /**
     * Optional; while null, scroll views are not reported and scroll events are dropped.
     */
    public ScrollCallback scrollCallback;

    public MarketRankAdapter(Context context) {
        this.context = context;
        chgStyle = new StockChgStyle(context);
    }

    public void setData(List items, String marketType) {
        this.marketType = marketType;
        this.usMarketVisible = MarketDataAuthorityControl.isCanShowUSMarketData();
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns null for an index at or beyond the size, or when no data has been set.
     */
    @Override
    public ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean getItem(int position) {
        if (items == null || items.size() <= position)
            return null;

        return (ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean) items.get(position);
    }

    /**
     * Every row reports the same id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            // Inflated without a parent, so the inflater does not apply the root's layout
            // parameters from the XML; the holder is kept as the view tag for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.market_etf_rank_childer_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reads the list directly rather than through getItem, so position must be in range here.
        ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean item = (ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean) items.get(position);

        String name = item.getName();
        // A null or empty name shows as a dash placeholder and takes the larger font.
        if (TextUtils.isEmpty(name))
            name = "- -";

        if (name.length() > 4) { // 超过4个字缩小字体
            viewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, new Float(13));
        } else { // 默认16
            viewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, new Float(16));
        }

        viewHolder.nameText.setText(name);
        viewHolder.codeText.setText(StockUtil.getStockCode(item.getCode()));
        // Quote fields are filled when US data may be shown or the market type is "E"; otherwise
        // every quote column shows "--" in the grey base colour. Views are recycled, so both
        // branches set every quote column, or a row would keep the previous row's values.
        if (usMarketVisible || "E".equals(marketType)) {
            viewHolder.priceText.setText(ReportBase.formatPrice(item.getCode(), JNumber.getFloat(item.getXj())));
            // The price colour follows the sign of the percentage change through chgStyle, while
            // the two change texts use JNumber's price-based colouring.
            viewHolder.priceText.setTextColor(chgStyle.getColor(JNumber.getFloat(item.getZdf())));
            viewHolder.changeText.setText(item.getZd());
            viewHolder.changeText.setTextColor(JNumber.getColorByPrice(item.getZd(), context));
            // The percentage text is shown as received with a percent sign appended and no
            // rounding.
            viewHolder.changePctText.setText(item.getZdf() + "%");
            viewHolder.changePctText.setTextColor(JNumber.getColorByPrice(item.getZdf(), context));
            viewHolder.volumeText.setText(MyStockUtils.formatBigNum(context, item.getZl(), true, item.getCode()));
            boolean isTomorrowVisible = !"0.00".equals(item.getHs()) | !"0.00".equals(item.getSy());

            // Adds a percent sign only when a value is present and is not already the "--"
            // placeholder, so the placeholder never turns into "--%".
            if (!TextUtils.isEmpty(item.getZf()) && !item.getZf().equals("--")) {
                viewHolder.amplitudeText.setText(item.getZf() + "%");
            } else {
                viewHolder.amplitudeText.setText("--");
            }

            boolean netByStock = !"0.00".equals(StockUtil.formatValueWithUnit(item.getSz()));
            viewHolder.volumeRatioText.setText(item.getLb());
            viewHolder.orderRatioText.setText(item.getWb() + "%");

        } else {
            viewHolder.priceText.setText("--");
            viewHolder.priceText.setTextColor(context.getResources().getColor(com.evdevan.comm.R.color.jyb_base_color_666));
            viewHolder.changeText.setText("--");
            viewHolder.changePctText.setText("--");
            viewHolder.changeText.setTextColor(context.getResources().getColor(com.evdevan.comm.R.color.jyb_base_color_666));
            viewHolder.changePctText.setTextColor(context.getResources().getColor(com.evdevan.comm.R.color.jyb_base_color_666));
            viewHolder.volumeText.setText("--");
            viewHolder.amplitudeText.setText("--");
            viewHolder.volumeRatioText.setText("--");
            viewHolder.orderRatioText.setText("--");
        }

        // Skin colours are reapplied on every bind, since a recycled view may carry colours from
        // another row; isBlack selects the night palette.
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(viewHolder.dividerView, isBlack);
        ChangeSkinUtils.getInstance(context).setBase333Color(viewHolder.nameText, isBlack);
        ChangeSkinUtils.getInstance(context).setBaseListCodeColor(viewHolder.codeText, isBlack);
        ChangeSkinUtils.getInstance(context).setBase333Color(viewHolder.volumeText, isBlack);
        ChangeSkinUtils.getInstance(context).setBase333Color(viewHolder.amplitudeText, isBlack);
        ChangeSkinUtils.getInstance(context).setBase333Color(viewHolder.volumeRatioText, isBlack);
        ChangeSkinUtils.getInstance(context).setBase333Color(viewHolder.orderRatioText, isBlack);
        // Listeners are rebound on every bind so that a recycled view opens the detail for its
        // current position.
        bindItemActions(viewHolder, position);
        return convertView;
    }

    /**
     * Looks up each child view once per inflated row so that later binds skip findViewById.
     */
    public class ViewHolder {

        public LinearLayout marketLayout;
        public LinearLayout flashingLayout;
        public LinearLayout contentLayout;
        public TextView nameText;
        public TextView codeText;
        public LinearLayout titleLayout;
        public TextView priceText;
        public TextView changeText;
        public TextView changePctText;
        public TextView volumeText;
        public TextView amplitudeText;
        public TextView volumeRatioText;
        public TextView orderRatioText;
        public View dividerView;
        public LinkHorizontalScrollView scrollView;

        public ViewHolder(View view) {
            marketLayout = (LinearLayout) view.findViewById(R.id.newstock_list_market_layout);
            contentLayout = (LinearLayout) view.findViewById(R.id.llcontent);
            flashingLayout = (LinearLayout) view.findViewById(R.id.ll_background_flashing);
            dividerView = view.findViewById(R.id.item_divider);
            scrollView = (LinkHorizontalScrollView) view.findViewById(R.id.newstock_chide_item_CHScroll);
            nameText = (TextView) view.findViewById(R.id.newstock_list_market_codeName_child);
            codeText = (TextView) view.findViewById(R.id.newstock_list_market_code_child);
            titleLayout = (LinearLayout) view.findViewById(R.id.newstock_list_market_title2);
            priceText = (TextView) view.findViewById(R.id.zuixinjia);
            changeText = (TextView) view.findViewById(R.id.zd);
            changePctText = (TextView) view.findViewById(R.id.zdf);
            volumeText = (TextView) view.findViewById(R.id.cjl);
            amplitudeText = (TextView) view.findViewById(R.id.zf);
            volumeRatioText = (TextView) view.findViewById(R.id.lb);
            orderRatioText = (TextView) view.findViewById(R.id.wb);
        }
    }

    public void setScrollCallback(ScrollCallback callback) {
        this.scrollCallback = callback;
    }

    /**
     * Reports the row's scroll view to the callback on every bind, then replaces its scroll
     * listener and both click listeners. The scroll listener reads scrollCallback when an event
     * fires, so a callback set later still gets events from rows already bound.
     */
    public final void bindItemActions(final ViewHolder holder, final int position) {
        if (scrollCallback != null) {
            scrollCallback.onScrollViewBound(holder.scrollView);
        }
        holder.scrollView.setScrollChangedListener(new LinkHorizontalScrollView.onListenerScrollChanged() {
            @Override
            public void onScrollChanged(int left, int top) {
                if (scrollCallback != null) {
                    scrollCallback.onScrollChanged(left, top);
                }
            }
        });
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStockDetail(position);
            }
        });
        holder.marketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStockDetail(position);
            }
        });
    }

    /**
     * Lets the owner receive each row's scroll view as it is bound, along with every horizontal
     * scroll offset change from any row.
     */
    public interface ScrollCallback {
        void onScrollViewBound(LinkHorizontalScrollView scrollView);
        void onScrollChanged(int left, int top);
    }

    /**
     * Collects the rows with a non-empty code that lie within 15 places of the tapped position, in
     * list order. It also counts how many of them come before that position, so currentIndex is
     * the tapped row's index in quoteList. For example, with 50 coded rows and position 20, rows 5
     * to 35 are added (31 quotes) and currentIndex is 15. Rows with an empty code are neither
     * added nor counted.
     */
    public final void openStockDetail(final int position) {
        int currentIndex = 0;
        ArrayList<ItemBaseInfo> quoteList = new ArrayList<ItemBaseInfo>();
        for (int i = 0; i < items.size(); i++) {
            ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean item = (ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean) items.get(i);
            if (!"".equals(item.getCode())) {
                // pass up to 15 neighbours on each side to the detail screen
                if ((position - i) < 16 && (position - i) > 0) {
                    currentIndex++;
                }
                if (Math.abs(position - i) < 16) {
                    // Each quote carries the code, the name, an empty string as its third argument
                    // and the percentage change parsed as a float.
                    quoteList.add(new ItemBaseInfo(item.getCode(), item.getName(), "", JNumber.getFloat(item.getZdf())));
                }
            }
        }
        MarketActivityStartUtils.startStockDetailActivity(context, currentIndex, quoteList);
    }
}
