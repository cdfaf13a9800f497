/*
 * Adapts a ranking response into list rows for a stock ranking screen. updateData sizes the
 * adapter's own row and column vectors to the response total, splices the incoming page of rows in
 * at the start offset, overwrites column descriptors from index 0, then calls
 * notifyDataSetChanged. getView reuses a RankViewHolder, applies day or night skin colors, shows a
 * three-title header only on row 0, and renders placeholder rows with an empty code as dashes.
 * Real rows show name, code, price and either turnover or change percent, then mask values
 * according to market-data authority checks; tapping a row opens stock detail with nearby rows,
 * and tapping the header arrow asks the OnChangeUpDownListener for the opposite sort order.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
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
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.ColDescript;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.listener.OnChangeUpDownListener;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockRankActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

public class CompactStockRankAdapter extends BaseAdapter {
    public StockRankActivity activity;
    public LayoutInflater inflater;
    /**
     * Adapter-owned store the list renders from; updateData resizes and overwrites its m_rows and
     * m_colsDrscript in place rather than replacing the object.
     */
    public ResponseBlockSortInfo sortInfo;
    public StockChgStyle chgStyle;
    /**
     * Number of slots in both backing vectors, set from the response total; it is 0 until the
     * first updateData, so that first call always rebuilds the store.
     */
    public int rowCount = 0;
    /**
     * Sort direction for the header arrow: 0 shows the down arrow, any other value the up arrow.
     */
    public int sortOrder = 0;
    /**
     * Snapshot of MarketTabConfig.isNightSkin taken in the constructor and in each updateData;
     * getView passes it to ChangeSkinUtils.
     */
    public boolean nightMode;
    /**
     * Receives header sort taps; stays null until setOnChangeUpDown is called.
     */
    public OnChangeUpDownListener upDownListener;

    // 增加美股权限控制，false则表示没有美股权限
    public final boolean usMarketAllowed;
    /**
     * Keeps the passed response as the backing store, so getCount reflects its rows until the
     * first updateData call.
     */
    public CompactStockRankAdapter(StockRankActivity activity,
                             ResponseBlockSortInfo sortInfo, int sortOrder) {
        nightMode = MarketTabConfig.isNightSkin;
        this.activity = activity;
        this.sortInfo = sortInfo;
        this.chgStyle = new StockChgStyle(activity);
        this.sortOrder = sortOrder;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        usMarketAllowed = MarketDataAuthorityControl.isCanShowUSMarketData();
    }

    /**
     * Merges one page of a rank response into the backing store: start is the page's row offset
     * and order the sort direction for the header arrow. Example: with total 50, start 20 and 20
     * incoming rows, slots 20 to 39 are replaced and the other slots keep their earlier or
     * placeholder rows.
     */
    @SuppressWarnings("unchecked")
    public void updateData(Context context, ResponseBlockSortInfo sortInfo,
                           int start, int order) {
        nightMode = MarketTabConfig.isNightSkin;
        // An empty total is replaced by 20 on the incoming response itself; a non-numeric total
        // still makes Integer.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(sortInfo.m_total)) {
            // 这里设默认20，防止total为空导致解析数据出错不用闪退
            sortInfo.m_total = "20";
        }
        // Only a change in total rebuilds the store: both vectors are cleared and refilled with
        // rowCount blank placeholders, so rows from earlier pages are dropped.
        if (rowCount != Integer.valueOf(sortInfo.m_total)) {
            this.sortInfo.m_rows.clear();
            this.sortInfo.m_colsDrscript.clear();
            rowCount = Integer.valueOf(sortInfo.m_total);
            for (int i = 0; i < rowCount; i++) {
                CommonRow row = new CommonRankRowUnit();
                ColDescript des = new ColDescript();
                this.sortInfo.m_rows.add(row);
                this.sortInfo.m_colsDrscript.add(des);
            }
        }
        // 本地数据更新操作
        Vector<ColDescript> newtitles = new Vector<ColDescript>();
        newtitles.addAll(sortInfo.m_colsDrscript);
        int index = 0;
        for (ColDescript title : newtitles) {
            if (index < rowCount) {
                this.sortInfo.m_colsDrscript.remove(index);
                this.sortInfo.m_colsDrscript.add(index, title);
                index++;
            }
        }
        // Rows are copied first and written at start + index; once position reaches rowCount,
        // index stops advancing and every later incoming row is skipped, so the store never grows
        // past rowCount.
        Vector<CommonRow> newrows = new Vector<CommonRow>();
        newrows.addAll(sortInfo.m_rows);
        index = 0;
        for (CommonRow row : newrows) {
            int position = start + index;
            if (position < rowCount) {
                this.sortInfo.m_rows.remove(position);
                this.sortInfo.m_rows.add(position, row);
                index++;
            }
        }
        chgStyle = new StockChgStyle(context); // 用于计算股票变化颜色
        this.sortOrder = order;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Equals rowCount after any updateData, since the store is sized once and its slots are
        // only replaced.
        return sortInfo.m_rows.size();
    }

    @Override
    public Object getItem(int i) {
        return sortInfo.m_rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        RankViewHolder rankViewHolder;
        // Child views are looked up once per inflated row and cached in a RankViewHolder kept as
        // the view's tag; recycled views reuse it.
        if (view == null) {
            rankViewHolder = new RankViewHolder();
            view = inflater.inflate(R.layout.market_item_hs_stock_rank, null);
            rankViewHolder.stockName = (TextView) view.findViewById(R.id.tv_stock_name);
            rankViewHolder.stockCode = (TextView) view.findViewById(R.id.tv_stock_code);
            rankViewHolder.price = (TextView) view.findViewById(R.id.tv_price);
            rankViewHolder.changePercent = (TextView) view.findViewById(R.id.tv_zdf);
            rankViewHolder.titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
            rankViewHolder.title1 = (TextView) view.findViewById(R.id.tv_title_1);
            rankViewHolder.title2 = (TextView) view.findViewById(R.id.tv_title_2);
            rankViewHolder.title3 = (TextView) view.findViewById(R.id.tv_title_3);
            rankViewHolder.icon = (ImageView) view.findViewById(R.id.iv_market_icon);
            rankViewHolder.contentLayout = (RelativeLayout)view.findViewById(R.id.rl_content);
            rankViewHolder.footerLayout = (LinearLayout)view.findViewById(R.id.rank_footer_content);
            view.setTag(rankViewHolder);
        } else {
            rankViewHolder = (RankViewHolder) view.getTag();
        }
        // Dividers are not cached in the holder and are looked up on every bind.
        View divider1 = view.findViewById(R.id.stock_ranck_divider1);
        View divider2 = view.findViewById(R.id.stock_ranck_divider2);
        View divider3 = view.findViewById(R.id.stock_ranck_divider3);

        // Skin colors are applied before the type check so that even rows returned early follow
        // the current nightMode snapshot.
        ChangeSkinUtils.getInstance(activity).setBaseBarColorWhiteNightBg(rankViewHolder.titleLayout, this.nightMode);
        ChangeSkinUtils.getInstance(activity).setBase666Color(rankViewHolder.title1,this.nightMode);
        ChangeSkinUtils.getInstance(activity).setBase666Color(rankViewHolder.title2,this.nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseListCodeColor(rankViewHolder.stockCode,this.nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseBackgroundItemClickDrawable(rankViewHolder.contentLayout, this.nightMode);
        ChangeSkinUtils.getInstance(activity).setBase333Color(rankViewHolder.stockName,this.nightMode);

        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(divider1,this.nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(divider2,this.nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(divider3,this.nightMode);

        // Rows that are not CommonRankRowUnit keep whatever content the recycled view had, apart
        // from the skin colors.
        if (!(sortInfo.m_rows.get(i) instanceof CommonRankRowUnit)) {
            return view;
        }
        CommonRankRowUnit unit = (CommonRankRowUnit) sortInfo.m_rows.get(i);

        // 第一行是标题
        if (i == 0) {
            rankViewHolder.titleLayout.setVisibility(View.VISIBLE);
            // With fewer than three column descriptors the header is shown but its titles and
            // arrow are left as they were.
            if (sortInfo.m_colsDrscript.size() >= 3) {
                if (TextUtils.isEmpty(sortInfo.m_colsDrscript.get(0).m_name)) {
                    rankViewHolder.title1.setText(activity.getString(R.string.mingcheng));
                } else {
                    rankViewHolder.title1.setText(sortInfo.m_colsDrscript.get(0).m_name);
                }
                if (TextUtils.isEmpty(sortInfo.m_colsDrscript.get(1).m_name)) {
                    rankViewHolder.title2.setText(activity.getString(R.string.zui_xin_jia));
                } else {
                    rankViewHolder.title2.setText(sortInfo.m_colsDrscript.get(1).m_name);
                }
                if (TextUtils.isEmpty(sortInfo.m_colsDrscript.get(2).m_name)) {
                    rankViewHolder.title3.setText(activity.getString(R.string.zhang_die_fu));
                } else {
                    // A third column named as the increase list, or Price-rise list in English
                    // mode ignoring case, is shown with the change-percent label instead.
                    if ((sortInfo.m_colsDrscript.get(2).m_name.equals(activity.getString(R.string.market_increace_list)))
                            || (BaseConfig.isEn() && sortInfo.m_colsDrscript.get(2).m_name.equalsIgnoreCase("Price-rise list"))) {
                        rankViewHolder.title3.setText(activity.getString(R.string.zhang_die_fu));
                    } else {
                        rankViewHolder.title3.setText(sortInfo.m_colsDrscript.get(2).m_name);
                    }
                }

                // 单独处理涨跌幅
                rankViewHolder.title3.setTextColor(0xFF308FFF);
                // order is captured for the click handler: 0 shows the down arrow and a tap
                // requests 1, while 1 shows the up arrow and a tap requests 0. The arrow icons
                // read MarketTabConfig.isNightSkin directly rather than the nightMode snapshot,
                // and upDownListener must be set before the title is tapped.
                final int order = sortOrder;
                int imgUp = MarketTabConfig.isNightSkin ? R.drawable.icon_paixu_up_night : R.drawable.icon_paixu_up;
                int imgDown = MarketTabConfig.isNightSkin ? R.drawable.icon_paixu_down_night : R.drawable.icon_paixu_down;
                if (order == 0) {
                    rankViewHolder.title3
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                    imgDown,
                                    0);
                } else {
                    rankViewHolder.title3
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                    imgUp,
                                    0);
                }
                rankViewHolder.title3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        upDownListener.onUpDown((order + 1) % 2, 0);
                    }
                });

            }
        } else {
            rankViewHolder.titleLayout.setVisibility(View.GONE);
        }

        // Placeholder rows from updateData have an empty code; they show dashes, hide the header
        // even at position 0, and drop any click listener left by a recycled view.
        if (unit.m_code.length() == 0) {// 填充
            rankViewHolder.titleLayout.setVisibility(View.GONE);
            rankViewHolder.stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f);
            rankViewHolder.stockName.setText("--");
            rankViewHolder.stockCode.setText("--");
            rankViewHolder.changePercent.setGravity(Gravity.CENTER_VERTICAL
                    | Gravity.RIGHT);
            rankViewHolder.changePercent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f);
            rankViewHolder.changePercent.setText("--");
            rankViewHolder.changePercent.setBackgroundColor(0x00000000);
            ChangeSkinUtils.getInstance(activity).setBase333Color(rankViewHolder.changePercent,this.nightMode);
            rankViewHolder.price.setText("--");
            ChangeSkinUtils.getInstance(activity).setBase333Color(rankViewHolder.price,this.nightMode);
            rankViewHolder.icon.setVisibility(View.GONE);
            rankViewHolder.contentLayout.setOnClickListener(null);
        } else {
            StringHelper.setLabelTextSizeForCount(rankViewHolder.stockName, unit.m_name);
            rankViewHolder.stockName.setText(unit.m_name);
            rankViewHolder.stockCode.setText(StockUtil.getStockCode(unit.m_code));

            // 第三列为成交额时显示成交额
            if ((sortInfo.m_colsDrscript.size() >= 3) && ("ze".equals(sortInfo.m_colsDrscript.get(2).m_code))) {
                rankViewHolder.changePercent.setBackgroundColor(0x00000000);
                rankViewHolder.changePercent.setGravity(Gravity.CENTER_VERTICAL
                        | Gravity.RIGHT);
                rankViewHolder.changePercent.setText(StockUtil.formatValueWithUnit(unit.m_cje));
                ChangeSkinUtils.getInstance(activity).setBase333Color(rankViewHolder.changePercent,this.nightMode);
            } else {
                rankViewHolder.changePercent.setGravity(Gravity.CENTER_VERTICAL
                        | Gravity.CENTER_HORIZONTAL);
                // 股票
                DecimalFormat df = new DecimalFormat("0.00");
                String formatData = df.format(unit.m_zdf);
                chgStyle.setTextBP(rankViewHolder.changePercent, formatData);
                // Concatenating a NaN float with a string yields NaN, so this replaces the
                // formatted NaN text with dashes.
                if (TextUtils.equals(""+ unit.m_zdf, "NaN")) {// 股票的"NaN"显示为"--"
                    rankViewHolder.changePercent.setText("--");
                }
                // 涨跌幅是无限大或者无限小时显示横线
                if (unit.m_zdf == Float.POSITIVE_INFINITY
                        || unit.m_zdf == Float.NEGATIVE_INFINITY) {
                    rankViewHolder.changePercent.setText("--");
                }
            }
            // Price color follows m_zdf through chgStyle.getColor, even when the third column
            // shows turnover.
            rankViewHolder.price.setTextColor(chgStyle
                    .getColor(unit.m_zdf));

            // Text size is chosen from the text now in the cell, including any dashes set above:
            // eight or more characters, such as 1234.56%, drop to 13dip, and shorter text uses
            // 16dip.
            String changePercentStr = rankViewHolder.changePercent.getText().toString();
            int strlength = changePercentStr.length();
            if (strlength >= 8) {
                rankViewHolder.changePercent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13f);
            } else {
                rankViewHolder.changePercent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f);
            }

            // 无数据的指数涨跌幅显示为"--"
            if(MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(unit.m_code) &&
                    TextUtils.equals(changePercentStr,"0.00%")){
                rankViewHolder.changePercent.setText("--");
            }

            rankViewHolder.price.setText(ReportBase.formatPrice(unit.m_code, unit.m_xj));
            // A latest price of exactly 0 is treated as no price and shown as dashes.
            if (unit.m_xj == 0f) {
                rankViewHolder.price.setText("--");
            }

            //根据市场类型不同加不同图标
            char m_type = unit.m_code.charAt(0);
            // A-share codes show no icon; when A-share data is not wanted, price and change are
            // masked and the change cell gets the NaN style from chgStyle.
            if (ReportBase.TTK_MARKET_TYPE_SZ == m_type
                    || ReportBase.TTK_MARKET_TYPE_SH == m_type) {
                // 无需A股行情时不展示行情数据
                if(MarketDataAuthorityControl.isNoNeedAStockMarket()){
                    rankViewHolder.changePercent.setText("--");
                    rankViewHolder.price.setText("--");
                    rankViewHolder.price.setTextColor(chgStyle.getColor(0f));
                    chgStyle.setTextBP(rankViewHolder.changePercent,
                            StockUtil.formatValueWithUnitMarket(Float.NaN));

                }

                rankViewHolder.icon.setVisibility(View.GONE);
            } else if (ReportBase.TTK_MARKET_TYPE_HK == m_type) {
                rankViewHolder.icon.setImageResource(R.drawable.base_icon_market_hk);
                rankViewHolder.icon.setVisibility(View.VISIBLE);
            } else if (ReportBase.TTK_MARKET_TYPE_US == m_type) {
                //如果没有美股实时行情权限
                if(!MarketDataAuthorityControl.isCanShowUSMarketData()){
                    rankViewHolder.changePercent.setText("--");
                    rankViewHolder.price.setText("--");
                    rankViewHolder.price.setTextColor(chgStyle.getColor(0F));
                    chgStyle.setTextBP(rankViewHolder.changePercent,
                            StockUtil.formatValueWithUnitMarket(Float.NaN));
                }
                rankViewHolder.icon.setImageResource(R.drawable.base_icon_market_us);
                rankViewHolder.icon.setVisibility(View.VISIBLE);
            } else {
                rankViewHolder.icon.setVisibility(View.GONE);
            }
            // This runs after every market branch, so each row's icon ends hidden whatever those
            // branches set.
            rankViewHolder.icon.setVisibility(View.GONE);

            //绑定监听
            rankViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<ItemBaseInfo> list = new ArrayList<ItemBaseInfo>();
                    int index = 0;
                    for (int kk = 0; kk < sortInfo.m_rows.size(); kk++) {
                        CommonRankRowUnit unit = (CommonRankRowUnit)sortInfo.m_rows.get(kk);
                        if (!"".equals(unit.m_code)) {
                            if ((i - kk) < 16 && i - kk > 0) {
                                index++;
                            }
                            if (Math.abs(i - kk) < 16) {
                                list.add(new ItemBaseInfo(unit.m_code,unit.m_name,unit.m_type,unit.m_zdf));
                            }
                        }
                    }
                    MarketActivityStartUtils.startStockDetailActivity(activity, index, list);
                }
            });

            //场外美股在无美股权限时不展示行情数据
            if(ReportBase.isUSOTC(unit.m_code, unit.m_type)&&!usMarketAllowed){
                StringHelper.setLabelTextSizeForCount(rankViewHolder.stockName, unit.m_name);
                rankViewHolder.stockName.setText(unit.m_name);
                rankViewHolder.stockCode.setText(StockUtil.getStockCode(unit.m_code));
                rankViewHolder.changePercent.setGravity(Gravity.CENTER_VERTICAL
                        | Gravity.RIGHT);
                rankViewHolder.changePercent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f);
                rankViewHolder.changePercent.setText("--");
                rankViewHolder.price.setText("--");
                rankViewHolder.icon.setVisibility(View.GONE);
            }

        }
        return view;
    }

    /**
     * Per-row cache of child views, built once per inflated view and kept in its tag; getView
     * reads its fields on every bind.
     */
    public class RankViewHolder{
        public TextView stockName;
        public TextView stockCode;
        public TextView price;
        public TextView changePercent;
        public RelativeLayout titleLayout;
        public TextView title1;
        public TextView title2;
        public TextView title3;
        public ImageView icon;
        public RelativeLayout contentLayout;
        public LinearLayout footerLayout;

    }

    /**
     * Registers the receiver of header sort taps; it must be called before the first header tap,
     * because the click handler calls the listener without a null check.
     */
    public void setOnChangeUpDown(OnChangeUpDownListener onChangeUpDown) {
        this.upDownListener = onChangeUpDown;
    }
}
