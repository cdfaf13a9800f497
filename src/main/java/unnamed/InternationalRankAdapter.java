/*
 * Android list adapter that renders an international ranking of
 * ResponseInternationaleDate.DataBean rows, each showing name, code, latest price and change
 * percent. getView inflates a row once and caches its child views in a ViewHolder stored as the
 * view tag. On every bind it reapplies skin colours from nightMode, shows the column titles only
 * on row 0 and the footer only on the last row. nightMode is read from MarketTabConfig.isNightSkin
 * at construction and again in setDataList, which swaps the list and triggers a rebind. Tapping a
 * row opens the stock detail screen.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.market.response.ResponseInternationaleDate;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockInternationaleActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class InternationalRankAdapter extends BaseAdapter {

    public StockInternationaleActivity activity;
    /**
     * Elements are cast to ResponseInternationaleDate.DataBean in getView, so any other element
     * type throws ClassCastException when its row is bound.
     */
    public ArrayList dataList;
    public int position = 0;
    public LayoutInflater inflater;
    public ImageLoader imageLoader = ImageLoader.getInstance(); // Get singleton instance
    public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()// 显示图片的配置
            .showImageOnLoading(R.drawable.base_translate_drawable).showImageForEmptyUri(R.drawable.base_translate_drawable).showImageOnFail(R.drawable.base_translate_drawable)
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    /**
     * Overwritten by each getView call, so it holds the code of the most recently bound row, not
     * of a selected one.
     */
    public String currentCode;
    public StockChgStyle chgStyle;
    /**
     * Snapshot of the skin flag; it only changes when setDataList runs, so a skin switch shows
     * after the next data refresh.
     */
    public boolean nightMode = MarketTabConfig.isNightSkin;


    public InternationalRankAdapter(StockInternationaleActivity act, ArrayList data) {
        this.dataList = data;
        this.activity = act;
        chgStyle =new StockChgStyle(activity);
        /* 实例化父容器 */
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * nightMode is refreshed before notifyDataSetChanged so the rows rebound by that call use the
     * current skin.
     */
    public void setDataList(ArrayList dataList2) {
        nightMode = MarketTabConfig.isNightSkin;
        this.dataList = dataList2;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // dataList must not be null once the adapter is attached, because size() is called on it
        // directly.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a freshly inflated row looks up its child views; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            /* 初始化父容器中的各项控件 */
            convertView = inflater.inflate(R.layout.market_item_internationale_rank, null);

            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_stock_name);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.tv_stock_code);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.changeView = (TextView) convertView.findViewById(R.id.tv_zdf);
            viewHolder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title);
            viewHolder.titleView1 = (TextView) convertView.findViewById(R.id.tv_title_1);
            viewHolder.titleView2 = (TextView) convertView.findViewById(R.id.tv_title_2);
            viewHolder.titleView3 = (TextView) convertView.findViewById(R.id.tv_title_3);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_market_icon);
            viewHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_content);
            viewHolder.footerLayout = (LinearLayout) convertView.findViewById(R.id.rank_footer_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The three dividers are not kept in the holder, so they are looked up on each bind.
        View divider1 = convertView.findViewById(R.id.international_divider1);
        View divider2 = convertView.findViewById(R.id.international_divider2);
        View divider3 = convertView.findViewById(R.id.international_divider3);
        // Colours are set on every bind because a recycled row may have been styled under an
        // earlier nightMode value.
        ChangeSkinUtils.getInstance(activity).setBaseBarColor(viewHolder.titleLayout, nightMode);
        ChangeSkinUtils.getInstance(activity).setBase666Color(viewHolder.titleView1, nightMode);
        ChangeSkinUtils.getInstance(activity).setBase666Color(viewHolder.titleView2, nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseBackgroundItemClickDrawable(viewHolder.contentLayout,nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseListCodeColor(viewHolder.nameView, nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(divider1, nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(divider2, nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(divider3, nightMode);
        // The row's bean is final so the click listener below can capture it.
        final ResponseInternationaleDate.DataBean dataBean = (ResponseInternationaleDate.DataBean) dataList.get(position);
        viewHolder.titleView1.setText(activity.getString(R.string.trade_mingcheng));
        viewHolder.titleView2.setText(R.string.zui_xin_jia);
        viewHolder.titleView3.setText(activity.getResources().getString(R.string.zhang_die_percent));
        ChangeSkinUtils.getInstance(activity).setBase666Color(viewHolder.titleView3, nightMode);

        // Only the first row shows the column titles
        if (position == 0) {
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleLayout.setVisibility(View.GONE);
        }

        viewHolder.nameView.setText(dataBean.name);
        // dataBean.code must be non-null and non-empty, since substring(0, 1) throws on an empty
        // string.
        String firstStr = dataBean.code.substring(0, 1);
        currentCode = dataBean.code;

        viewHolder.codeView.setText(StockUtil.getStockCode(currentCode));
        viewHolder.changeView.setGravity(Gravity.CENTER);
        // zdf is parsed twice, as a Double for the two-decimal text (for example 1.236 becomes
        // 1.24) and as a Float for the price colour. A non-numeric value throws, is printed and
        // skipped, so a recycled row keeps its previous change text.
        try {
            Double changPercent = Double.valueOf(dataBean.zdf);
            chgStyle.setTextBP(viewHolder.changeView, new DecimalFormat("0.00").format(changPercent));
            Float change = Float.valueOf(dataBean.zdf);

            // The price colour follows the sign of the change as chgStyle maps it, not the price
            // itself.
            viewHolder.priceView.setTextColor(chgStyle.getColor(change));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (viewHolder.changeView.getText().equals("NaN%")) {
            viewHolder.changeView.setText("--");
        }
        // Size is reset on every bind because rows are recycled; for example a 9-character text
        // gets 13dip and a 6-character one 16dip.
        if (viewHolder.changeView.getText().toString().length() >= 8) {
            viewHolder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            viewHolder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        // The price is parsed outside the try block, so a null or non-numeric xj throws out of
        // getView.
        Float price = Float.valueOf(dataBean.xj.toString());
        viewHolder.priceView.setText(JNumber.dealWithGlobOPrice(price));
        viewHolder.icon.setVisibility(View.GONE);

        // A new listener replaces the old one on each bind, so a recycled row always opens the
        // bean it currently shows, passing name, code and the fixed argument O.
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MarketActivityStartUtils.startStockDetailActivity(activity, dataBean.name, dataBean.code, "O");
            }
        });

        // Only the last row shows the footer
        long count = getCount();
        // getItemId returns the position itself, so po2 is position plus one; with 5 rows only
        // position 4 gives 5 equal to count.
        long po2 = getItemId(position) + 1;
        if (count == po2) {
            viewHolder.footerLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.footerLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; its fields are
     * filled once when the row is inflated.
     */
    public class ViewHolder {
        public RelativeLayout contentLayout;
        public ImageView icon;
        public RelativeLayout titleLayout;
        public LinearLayout footerLayout;
        public TextView titleView1;
        public TextView titleView2;
        public TextView titleView3;
        public TextView nameView;
        public TextView codeView;
        public TextView priceView;
        public TextView changeView;

    }

}
