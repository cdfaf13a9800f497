/*
 * Backs a ListView of ranked stocks, showing for each row its name, code, price and a date taken
 * from m_52data. The adapter owns a fixed-size slot list in sortInfo. updateData sizes that list
 * to the server's total and copies one page of rows in at the given offset, so slots no page has
 * filled yet render as placeholders. getView binds a recycled row, adds a header on the first row
 * and applies day or night colours. Clicking a row opens stock detail with a window of nearby
 * loaded stocks.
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
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.ColDescript;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.listener.OnChangeUpDownListener;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockRankActivity;

import java.util.ArrayList;
import java.util.Vector;

public class Week52StockRankAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * A snapshot of MarketTabConfig.isNightSkin taken in the constructor and in each updateData;
     * getView does not read the flag live.
     */
    public boolean isNight;
    public OnChangeUpDownListener changeUpDownListener;
    public ResponseBlockSortInfo sortInfo;
    public StockRankActivity activity;
    public StockChgStyle chgStyle;
    /**
     * The number of slots allocated in sortInfo. It is 0 after construction and after clearData,
     * so the next updateData with a nonzero total rebuilds the slots.
     */
    public int count = 0;
    public int asc = 0;
    /**
     * Copied, like asc, from the request on construction and on each update. A value of 2 selects
     * the stock_52g header label, and any other value selects stock_52d.
     */
    public int sortType;

    /**
     * The given info becomes sortInfo directly; the constructor does not copy it.
     */
    public Week52StockRankAdapter(StockRankActivity activity,ResponseBlockSortInfo info,RequestBlockSortInfo req) {
        this.activity = activity;
        sortInfo = info;
        chgStyle = new StockChgStyle(activity);
        asc = req.m_asc;
        this.sortType=req.type52;
        this.isNight = MarketTabConfig.isNightSkin;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Swaps in an empty response and zeroes count, so the next updateData recreates the slots from
     * scratch.
     */
    public void clearData() {
        sortInfo = new ResponseBlockSortInfo();
        count = 0;
        notifyDataSetChanged();
    }

    public void updateData(Context m_context, ResponseBlockSortInfo info, int position, RequestBlockSortInfo req) {
        if (info == null) {
            return;
        }
        this.isNight = MarketTabConfig.isNightSkin;
        // A missing total falls back to 20 slots. A non-numeric total makes Integer.valueOf throw
        // NumberFormatException.
        if (TextUtils.isEmpty(info.m_total))
            info.m_total = "20";
        // Slots are rebuilt only when the total changes. A rebuild discards every row already
        // loaded and refills both lists with fresh default objects.
        if (count != Integer.valueOf(info.m_total)) {
            sortInfo.m_rows.clear();
            sortInfo.m_colsDrscript.clear();
            count = Integer.valueOf(info.m_total);
            for (int i = 0; i < count; i++) {
                CommonRankRowUnit tempItem = new CommonRankRowUnit();
                ColDescript tempDescript = new ColDescript();
                sortInfo.m_rows.add(tempItem);
                sortInfo.m_colsDrscript.add(tempDescript);
            }
        }

        int j = 0;
        //将数据中所有的描述加入数据集中
        Vector<ColDescript> vec = new Vector<ColDescript>();
        vec.addAll(info.m_colsDrscript);
        // Descriptors replace slots starting at index 0, up to count of them; any extra
        // descriptors are ignored.
        for (ColDescript tempColDes : vec) {
            if (j < count) {
                sortInfo.m_colsDrscript.remove(j);
                sortInfo.m_colsDrscript.add(j, tempColDes);
                j++;
            }
        }

        //将数据中所有的行数据加入数据集中
        j = 0;
        Vector<CommonRow> vecRow = new Vector<CommonRow>();
        vecRow.addAll(info.m_rows);
        // Rows are placed from position onward and clipped to the slot count. Example: with 50
        // slots and position 40, a 15-row page fills slots 40 to 49, and its last 5 rows are
        // dropped.
        for (CommonRow tempRow : vecRow) {
            if (position + j < count) {
                sortInfo.m_rows.remove(position + j);
                sortInfo.m_rows.add(position + j, tempRow);
                j++;
            }
        }
        // The style and sort settings follow the latest request, so the header labels match the
        // data just copied in.
        chgStyle = new StockChgStyle(m_context);
        asc = req.m_asc;
        this.sortType = req.type52;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null sortInfo reports zero rows.
        if (sortInfo == null) return 0;
        return sortInfo.m_rows.size();
    }

    @Override
    public Object getItem(int position) {
        return sortInfo.m_rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and cached in the tag. The dividers below are
        // not cached and are searched again on every bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.market_item_us_stock_rank, null);
            viewHolder.name = convertView.findViewById(R.id.tv_stock_name);
            viewHolder.code = convertView.findViewById(R.id.tv_stock_code);
            viewHolder.price = convertView.findViewById(R.id.tv_price);
            viewHolder.change = convertView.findViewById(R.id.tv_zdf);
            viewHolder.titleBar = convertView.findViewById(R.id.rl_title);
            viewHolder.title1 = convertView.findViewById(R.id.tv_title_1);
            viewHolder.title2 = convertView.findViewById(R.id.tv_title_2);
            viewHolder.title3 = convertView.findViewById(R.id.tv_title_3);
            viewHolder.icon = convertView.findViewById(R.id.iv_market_icon);
            viewHolder.content = convertView.findViewById(R.id.rl_content);
            viewHolder.footer = convertView.findViewById(R.id.rank_footer_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        View devider1= convertView.findViewById(R.id.stock_ranck_divider1);
        View devider2= convertView.findViewById(R.id.stock_ranck_divider2);
        View devider3= convertView.findViewById(R.id.stock_ranck_divider3);
        // Colours are reapplied on every bind because a recycled view may still carry the other
        // skin.
        if(BaseConfig.isIxneLia8()){
            ChangeSkinUtils.getInstance(activity).setBaseBarColorWhiteNightBg(viewHolder.titleBar,isNight);
        }else {
            ChangeSkinUtils.getInstance(activity).setBaseBarColor(viewHolder.titleBar,isNight);

        }

        ChangeSkinUtils.getInstance(activity).setBase666Color(viewHolder.title1,isNight);
        ChangeSkinUtils.getInstance(activity).setBase666Color(viewHolder.title2,isNight);
        ChangeSkinUtils.getInstance(activity).setBaseListCodeColor(viewHolder.code,isNight);
        ChangeSkinUtils.getInstance(activity).setBaseBackgroundItemClickDrawable(viewHolder.content,isNight);
        ChangeSkinUtils.getInstance(activity).setBase333Color(viewHolder.name,isNight);
        ChangeSkinUtils.getInstance(activity).setBase333Color(viewHolder.price,isNight);
        ChangeSkinUtils.getInstance(activity).setBase333Color(viewHolder.change,isNight);
        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(devider1,isNight);
        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(devider2,isNight);
        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(devider3,isNight);

        // Rows of any other type get only the skin colours, with no content and no click handling.
        if (sortInfo.m_rows.get(position) instanceof CommonRankRowUnit) {
            CommonRankRowUnit item = (CommonRankRowUnit) sortInfo.m_rows.get(position);
            //header
            if (position == 0) {
                viewHolder.titleBar.setVisibility(View.VISIBLE);
                // The header labels are filled only once at least three column descriptors have
                // arrived. Until then the title views keep whatever text they already had.
                if (sortInfo.m_colsDrscript.size() >= 3) {
                    viewHolder.title1.setText(activity.getString(R.string.mingcheng));
                    if(sortType == 2){
                        viewHolder.title2.setText(R.string.stock_52g);

                    }else{
                        viewHolder.title2.setText(R.string.stock_52d);
                    }
                    viewHolder.title3.setText(R.string.base_date2);
                    ChangeSkinUtils.getInstance(activity).setBase666Color(viewHolder.title3, isNight);
                    viewHolder.title3.setCompoundDrawables(null, null, null, null);
                }
            } else {
                viewHolder.titleBar.setVisibility(View.GONE);
            }

            // An empty code marks a slot that no page has filled. It shows "--" everywhere and
            // returns with no click listener attached.
            if (item.m_code.length() == 0 ) {
                //无代码的占位行
                viewHolder.titleBar.setVisibility(View.GONE);
                viewHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                viewHolder.name.setText("--");
                viewHolder.code.setText("--");
                viewHolder.change.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                viewHolder.change.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                viewHolder.change.setText("--");
                viewHolder.price.setText("--");
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.content.setOnClickListener(null);
                return convertView;
            }

            StringHelper.setLabelTextSizeForCount(viewHolder.name, item.m_name);
            viewHolder.name.setText(item.m_name);
            viewHolder.code.setText(StockUtil.getStockCode(item.m_code));
            // The change column shows the m_52data date converted from yyyyMMdd to yyyy/MM/dd,
            // with its background cleared.
            viewHolder.change.setText(JDate.getFormatDate(item.m_52data, "yyyyMMdd", "yyyy/MM/dd"));
            viewHolder.change.setBackground(null);
            viewHolder.price.setText(ReportBase.formatPrice(item.m_code, item.m_xj));
            if (item.m_xj == 0) viewHolder.price.setText("--");//价格为0时，显示--

            // The first character of the code selects the market. An empty code cannot reach this
            // point, because placeholder rows returned earlier.
            char market = item.m_code.charAt(0);
            if (market == ReportBase.TTK_MARKET_TYPE_SZ || market == ReportBase.TTK_MARKET_TYPE_SH) {
                // For these two market types, price and date are masked with -- whenever
                // MarketDataAuthorityControl.isNoNeedAStockMarket returns true.
                if (MarketDataAuthorityControl.isNoNeedAStockMarket()){
                    viewHolder.change.setText("--");
                    viewHolder.price.setText("--");
                }
                viewHolder.icon.setVisibility(View.GONE);
            } else if (market == ReportBase.TTK_MARKET_TYPE_HK) {
                viewHolder.icon.setImageResource(R.drawable.base_icon_market_hk);
                viewHolder.icon.setVisibility(View.VISIBLE);
            } else if (market == ReportBase.TTK_MARKET_TYPE_US) {
                viewHolder.icon.setImageResource(R.drawable.base_icon_market_us);
                viewHolder.icon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.icon.setVisibility(View.GONE);
            }

            viewHolder.icon.setVisibility(View.GONE);
            viewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the list the detail screen pages through: every loaded row within 15
                    // positions of the clicked one, with empty-code placeholders skipped.
                    ArrayList<ItemBaseInfo> dataList = new ArrayList<>();
                    int newPosition = 0;
                    for (int i = 0; i < sortInfo.m_rows.size(); i++) {
                        // Every row is cast to CommonRankRowUnit, so at click time m_rows must
                        // hold only that type.
                        CommonRankRowUnit item1 = (CommonRankRowUnit) sortInfo.m_rows.get(i);
                        if (!"".equals(item1.m_code)) {
                            // newPosition counts the loaded rows that come before the clicked one
                            // inside the window, which makes it the clicked row's index in
                            // dataList. Example: a click at 20 with rows 5 to 35 all loaded gives
                            // 31 entries and newPosition 15, so entry 15 is row 20.
                            if (position - i < 16 && position - i > 0) {
                                newPosition++;
                            }
                            if (Math.abs(position - i) < 16) {
                                dataList.add(new ItemBaseInfo(item1.m_code, item1.m_name, item1.m_type, item1.m_zdf));
                            }
                        }
                    }
                    MarketActivityStartUtils.startStockDetailActivity(activity, newPosition, dataList);
                }
            });

        }
        return convertView;
    }

    public void setOnChangeUpDown(OnChangeUpDownListener listener) {
        changeUpDownListener = listener;
    }

    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    public class ViewHolder {
        public TextView name;
        public TextView code;
        public TextView price;
        public TextView change;
        public RelativeLayout titleBar;
        public TextView title1;
        public TextView title2;
        public TextView title3;
        public ImageView icon;
        public RelativeLayout content;
        public LinearLayout footer;
    }
}
