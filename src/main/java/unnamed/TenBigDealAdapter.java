/*
 * Lists deal rows for a set of stocks. Each row has a name, buy and sell values, percentage texts
 * and a TurnoverBar scaled by a shared turnoverScale. The constructor sets the rows, while
 * updateData supplies the parallel per-row lists that getView reads by position. So updateData
 * must run before any row is drawn, and every list must be at least as long as stockItems. getView
 * refills a cached ViewHolder, keeps it and several views in adapter fields, and then calls
 * applySkin, which reads those fields to colour the row just bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.service.market.response.ResponseTenBigdealDate;
import com.velverio.market.view.TurnoverBar;
import com.ixnelia.quotes.R;

import java.util.ArrayList;

public class TenBigDealAdapter extends BaseAdapter {
    public ArrayList<ResponseTenBigdealDate.DataBean.ListBean> stockItems;
    public ResponseTenBigdealDate.DataBean.TodayBean todayBean;
    public LinearLayout contentLayout;
    public View headerView;
    public Context context;
    public ArrayList<Float> buyPercents;
    public ArrayList<Float> sellPercents;
    public ArrayList<String> buyValues;
    public ArrayList<String> sellValues;
    public float turnoverScale;
    public ArrayList<String> extraValues;
    /**
     * Shared by getView and applySkin. It holds the holder of the row bound most recently, so
     * applySkin colours only that row.
     */
    public ViewHolder holder;
    /**
     * Read once at construction. getView keeps passing this value even if the skin changes later.
     */
    public boolean nightMode = MarketTabConfig.isNightSkin;

    public LayoutInflater inflater;
    public TurnoverBar turnoverBar;
    public TextView buyInView;
    public TextView sellOutView;

    public TenBigDealAdapter(Context context,
                             ArrayList<ResponseTenBigdealDate.DataBean.ListBean> stockItems,
                             ResponseTenBigdealDate.DataBean.TodayBean todayBean,
                             View headerView) {
        this.todayBean = todayBean;
        this.headerView = headerView;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.stockItems = stockItems;
    }

    @Override
    public int getCount() {
        return stockItems.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself and getItemId always returns 0. Callers therefore
        // get neither row data nor distinct ids from them.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent. A ViewHolder is attached as the tag on first
            // inflation, so recycled views reuse the children already looked up.
            convertView = inflater.inflate(R.layout.ten_big_deal_stock_listview, null);
            convertView.setTag(new ViewHolder(convertView));
        }

        holder = (ViewHolder) convertView.getTag();
        // ll_content is looked up on every call because applySkin uses it as the background
        // target.
        contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
        StockUtil.getStockCode(stockItems.get(position).Code);
        ViewHolder.getStockName(holder).setText(stockItems.get(position).Name);
        ViewHolder.getBuySellValue(holder).setText(stockItems.get(position).BuySell);
        // buyValues, sellValues, buyPercents and sellPercents stay null until updateData runs, so
        // drawing a row before then fails.
        ViewHolder.getBuyPercent(holder).setText(buyValues.get(position));
        ViewHolder.getSellPercent(holder).setText(sellValues.get(position));
        sellOutView = ViewHolder.getSellValue(holder);
        sellOutView.setText(stockItems.get(position).SellOut);
        buyInView = ViewHolder.getBuyValue(holder);
        buyInView.setText(stockItems.get(position).BuyIn);
        turnoverBar = ViewHolder.getTurnoverBar(holder);
        // Bar values come from the parallel float lists at the same position, and every row shares
        // turnoverScale.
        turnoverBar.setValues(buyPercents.get(position), sellPercents.get(position), turnoverScale, true);
        EmptyViewHelper.getInstance().setAccessibilityText(ViewHolder.getStockName(holder), ViewHolder.getStockName(holder).getText().toString());

        // This call must follow the assignments above, since applySkin reads holder, contentLayout
        // and turnoverBar.
        applySkin(nightMode);
        return convertView;
    }


    /**
     * The background and the name, buy-sell and separator texts follow the skin argument. The
     * bar's night mode and the percent colours read MarketTabConfig.isNightSkin directly instead.
     */
    public final void applySkin(boolean skin) {
        //背景
        ChangeSkinUtils.getInstance(context).setBaseBackgroundItemClickDrawable(contentLayout, skin);
        ChangeSkinUtils.getInstance(context).setBase333Color(ViewHolder.getStockName(holder), skin);
        ChangeSkinUtils.getInstance(context).setBase333Color(ViewHolder.getBuySellValue(holder), skin);
        ChangeSkinUtils.getInstance(context).setBase333Color(ViewHolder.getRightBracket(holder), skin);
        ChangeSkinUtils.getInstance(context).setBase333Color(ViewHolder.getMiddleLine(holder), skin);
        ChangeSkinUtils.getInstance(context).setBase333Color(ViewHolder.getLeftBracket(holder), skin);
        turnoverBar.setNightMode(MarketTabConfig.isNightSkin);
        if (MarketTabConfig.isNightSkin) {
            ViewHolder.getSellPercent(holder).setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            ViewHolder.getBuyPercent(holder).setTextColor(context.getResources().getColor(R.color.jyb_base_color_red));
        } else {
            ViewHolder.getSellPercent(holder).setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            ViewHolder.getBuyPercent(holder).setTextColor(context.getResources().getColor(R.color.jyb_base_color_red));
        }
    }

    /**
     * Swaps in all the data at once and redraws. result and the string and float lists must line
     * up by index, and turnoverScale replaces the scale shared by every bar.
     */
    public void updateData(ArrayList<ResponseTenBigdealDate.DataBean.ListBean> result,
                           ResponseTenBigdealDate.DataBean.TodayBean todayBean,
                           ArrayList<String> diffValues,
                           ArrayList<Float> buyTurnoverValues,
                           ArrayList<Float> sellTurnoverValues,
                           float turnoverScale,
                           ArrayList<String> buypercent,
                           ArrayList<String> sellPercent) {
        this.stockItems = result;
        this.todayBean = todayBean;
        this.buyValues = buypercent;
        this.sellValues = sellPercent;
        this.extraValues = diffValues;
        this.buyPercents = buyTurnoverValues;
        this.sellPercents = sellTurnoverValues;
        this.turnoverScale = turnoverScale;
        this.notifyDataSetChanged();
    }

    /**
     * Looks up every child view once per inflated row. The static getters below just return these
     * fields.
     */
    public class ViewHolder {
        public TextView stockName;
        public RelativeLayout contentView;
        public TurnoverBar turnoverBar;
        public TextView buySellValue;
        public TextView sellValue;
        public TextView buyValue;
        public TextView sellPercent;
        public TextView buyPercent;
        public TextView rightBracket;
        public TextView middleLine;
        public TextView leftBracket;

        public ViewHolder(View convertView) {
            stockName = (TextView) convertView.findViewById(R.id.ten_big_stock_name);
            buySellValue = (TextView) convertView.findViewById(R.id.ten_big_stock_buyandsell_value);
            contentView = (RelativeLayout) convertView.findViewById(R.id.ten_big_deal_content);
            turnoverBar = (TurnoverBar) convertView.findViewById(R.id.tenbigitem_turnnoverbar);
            sellValue = (TextView) convertView.findViewById(R.id.ten_big_stock_sell_value);
            buyValue = (TextView) convertView.findViewById(R.id.ten_big_stock_buy_value);
            sellPercent = (TextView) convertView.findViewById(R.id.sellpercent);
            buyPercent = (TextView) convertView.findViewById(R.id.buypercent);
            rightBracket = (TextView) convertView.findViewById(R.id.right_bracket);
            middleLine = (TextView) convertView.findViewById(R.id.middle_line);
            leftBracket = (TextView) convertView.findViewById(R.id.left_bracket);
        }

        public static TextView getBuySellValue(ViewHolder holder) {
            return holder.buySellValue;
        }

        public static TextView getBuyPercent(ViewHolder holder) {
            return holder.buyPercent;
        }

        public static TextView getLeftBracket(ViewHolder holder) {
            return holder.leftBracket;
        }

        public static TurnoverBar getTurnoverBar(ViewHolder holder) {
            return holder.turnoverBar;
        }

        public static TextView getMiddleLine(ViewHolder holder) {
            return holder.middleLine;
        }

        public static TextView getStockName(ViewHolder holder) {
            return holder.stockName;
        }

        public static TextView getRightBracket(ViewHolder holder) {
            return holder.rightBracket;
        }

        public static TextView getSellPercent(ViewHolder holder) {
            return holder.sellPercent;
        }

        public static TextView getBuyValue(ViewHolder holder) {
            return holder.buyValue;
        }

        public static TextView getSellValue(ViewHolder holder) {
            return holder.sellValue;
        }
    }
}
