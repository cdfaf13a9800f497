/*
 * Shows ranking lists as one flat RecyclerView in which several groups (BlockSort, each holding
 * its rows in m_rows) are laid end to end, with a title bar on the first row of each group. The
 * caller fills groups, the parallel sortList and singleListNumbers, and groupStartPositions, the
 * flat position where each group begins; getGroupId and getItem turn a flat position into a group
 * and a row through those start positions. onBindViewHolder stores the holder in currentHolder and
 * then calls bindGroupHeader and applyNightSkin, which work only on that field, so they must come
 * after it. Row taps and the "more" button launch detail or full-rank screens built from the group
 * and its sortList entry.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.BlockSort;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.HGTRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockInternationaleActivity;
import com.ixnelia.quotes.quotes.activity.StockRankActivity;
import com.ixnelia.quotes.quotes.activity.StockRankSGTActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import unnamed.MarketTabConfig;

public class MarketRankRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Group list; each element is cast to BlockSort, and the sizes of their m_rows add up to
     * getItemCount.
     */
    public ArrayList  groups;
    /**
     * Indexed by the same group index as groups; supplies the title, the more-link flag and the
     * request fields for the "more" button, and is bounds-checked before each use, so it may be
     * shorter than groups.
     */
    public ArrayList sortList;
    /**
     * One number per group, copied into the matching sortList entry's m_singleListNumber at bind
     * time and passed on to the rank screens; null skips the copy.
     */
    public int[] singleListNumbers;
    /**
     * Flat start position of each group as Integer, in ascending order, since getGroupId stops at
     * the first start beyond the position; e.g. groups of 5, 7 and 3 rows give [0, 5, 12].
     */
    public ArrayList groupStartPositions;
    public LayoutInflater inflater;
    /**
     * Colours the price from m_zdf and writes the change text.
     */
    public StockChgStyle chgStyle;
    /**
     * Compared with "mkt_glob" and "mkt_us" to pick views and button behaviour; bindGroupHeader
     * calls equals on it, so it must be set before binding.
     */
    public String marketType;
    public  Context context;
    /**
     * Written by every new RankViewHolder from its views' measured heights, so they hold the
     * values of the holder created last.
     */
    public int  itemLayoutHeight,contentHeight;
    /**
     * Passed to the skin helpers on each bind; the more-button icon follows
     * MarketTabConfig.isNightSkin instead.
     */
    public boolean isNightMode;

    /**
     * Static so the anonymous click listeners can reach the adapter's context and market through
     * MarketRankRecycleViewAdapter.this.
     */
    public static Context getContext(MarketRankRecycleViewAdapter adapter) {
        return adapter.context;
    }

    public static String getMarketType(MarketRankRecycleViewAdapter adapter) {
        return adapter.marketType;
    }

    /**
     * Restyles only currentHolder, the holder bound last, which is why each bind calls it at the
     * end; with no bound holder it does nothing. Text and background colours follow the
     * isNightMode argument, while the more-button image follows the global
     * MarketTabConfig.isNightSkin flag.
     */
    public void applyNightSkin(boolean isNightMode) {
        if (currentHolder!=null){

            ChangeSkinUtils.getInstance(context).setBaseNewBar141A26(currentHolder.getTitleLayout(),isNightMode);
            ChangeSkinUtils.getInstance(context).setBaseDividerColor(currentHolder.getDividerView(),isNightMode);
            ChangeSkinUtils.getInstance(context).setBase333ToCCC(currentHolder.getTypeNameView(),isNightMode);
            ChangeSkinUtils.getInstance(context).setBaseListCodeColor(currentHolder.getStockCodeView(),isNightMode);
            ChangeSkinUtils.getInstance(context).setBaseBackgroundItemClickDrawable(currentHolder.getContentLayout(),isNightMode);

            ChangeSkinUtils.getInstance(context).setBase333Color(currentHolder.getStockNameView(),isNightMode);
            ChangeSkinUtils.getInstance(context).setBase333Color(currentHolder.getIndexNameView(),isNightMode);

            if (MarketTabConfig.isNightSkin) {

                currentHolder.getMoreButton().setImageResource(R.drawable.market_more_bt_night);
            } else {
                currentHolder.getMoreButton().setImageResource(R.drawable.market_more_bt_day);
            }
        }
    }

    /**
     * Sets up the divider, row tap and "more" button of currentHolder for the row at a flat
     * position; type is the row's m_type, or "" for HGTRankRowUnit rows, and only "N" or "W"
     * change the request.
     */
    public final void bindGroupHeader(final int position, final String type) {

        // The divider is hidden under the last row of the list and under the last row of each
        // group, where the next position starts a new group; e.g. with starts [0, 5, 12], rows 4
        // and 11 lose it.
        if (position == getItemCount() - 1 || isFirstItemInGroup(position + 1)) {

            currentHolder.getDividerView().setVisibility(View.GONE);
        } else {
            currentHolder.getDividerView().setVisibility(View.VISIBLE);
        }

        // group comes from groups and sort from sortList under the same index; a -1 index gives an
        // empty BlockSort here and fails the bounds check below, so no listeners are set.
        final int groupIndex = getGroupId(position);
        final BlockSort group = getGroup(groupIndex);
        if (groupIndex < this.sortList.size() && groupIndex>=0) {
            final BlockSort sort = (BlockSort) this.sortList.get(groupIndex);
            if (singleListNumbers != null ) {
                sort.m_singleListNumber = singleListNumbers[getGroupId(position)];
            }
            // A tap opens stock detail with the whole group as the list and the tapped row's index
            // inside the group; e.g. a group starting at 5 and position 7 gives index 2.
            currentHolder.getContentLayout().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ArrayList<ItemBaseInfo> list = new ArrayList<ItemBaseInfo>();
                    for (int i = 0; i < group.m_rows.size(); i++) {
                        CommonRankRowUnit item = (CommonRankRowUnit) group.m_rows.get(i);
                        list.add(new ItemBaseInfo(item.m_code, item.m_name, ReportBase.changeStock_footer_type(item.m_type),item.m_zdf));
                    }
                    MarketActivityStartUtils.startStockDetailActivity(getContext(MarketRankRecycleViewAdapter.this), position - getGroupPosition(groupIndex), list);
                }
            });

            // Outside the global market an empty m_more on the sortList entry means there is no
            // full rank, so the button is hidden.
            if ((getGroupId(position) < this.sortList.size() && "".equals(((BlockSort) this.sortList.get(getGroupId(position))).m_more)) && !marketType.equals("mkt_glob")) {
                currentHolder.getMoreButton().setVisibility(View.GONE);
            } else {
                // For global indices the group's own m_more decides: only "rank" shows a button,
                // which opens the international list with block type 3, ascending 0 and the group
                // code.
                if (marketType.equals("mkt_glob")) {
                    //将 国际指数的“更多”放开，
                    if ("rank".equals(group.m_more)) {
                        currentHolder.getMoreButton().setVisibility(View.VISIBLE);
                        currentHolder.getMoreButton().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                RequestBlockSortInfo mRequestInfo = new RequestBlockSortInfo();
                                mRequestInfo.m_blockType = 3;
                                mRequestInfo.m_market = getMarketType(MarketRankRecycleViewAdapter.this);
                                mRequestInfo.m_code = group.m_code;
                                mRequestInfo.m_asc = 0;
                                StockInternationaleActivity.launch(getContext(MarketRankRecycleViewAdapter.this), group.m_name, mRequestInfo, "MarketHotPlateAdapter", group.m_code);
                            }
                        });

                    } else {
                        currentHolder.getMoreButton().setVisibility(View.GONE);

                    }
                } else {
                    // Other markets open the full rank with block type 2 and the sortList entry's
                    // sort order, code, group and subsection.
                    currentHolder.getMoreButton().setVisibility(View.VISIBLE);
                    currentHolder.getMoreButton().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            RequestBlockSortInfo mRequestInfo = new RequestBlockSortInfo();
                            mRequestInfo.m_blockType = 2;
                            mRequestInfo.m_market = getMarketType(MarketRankRecycleViewAdapter.this);
                            mRequestInfo.m_asc = sort.m_asc;
                            mRequestInfo.m_code = sort.m_code;
                            mRequestInfo.m_group = sort.m_group;
                            mRequestInfo.m_subsec = sort.subsec;
                            // The entry whose name matches the marketlist_tittle_sgtbzjjy string
                            // requests group "hhsgt" instead of its own.
                            if (sort.m_name.equals(getContext(MarketRankRecycleViewAdapter.this).getResources().getString(R.string.marketlist_tittle_sgtbzjjy))) {
                                mRequestInfo.m_group = "hhsgt";
                            }
                            // "N" and "W" rows show turnover rather than change, so the rank
                            // request asks for para "ze".
                            if ("N".equals(type) || "W".equals(type)) {
                                mRequestInfo.m_para= "ze";
                            }

                            // Code "ggts" goes to the SGT rank screen with the same request; every
                            // other code goes to the general rank screen.
                            if (sort.m_code.equals("ggts")) {

                                StockRankSGTActivity.launchWithMarket(getContext(MarketRankRecycleViewAdapter.this), sort.m_name, mRequestInfo, "MarketHotPlateAdapter", "ggts", sort.m_singleListNumber, getMarketType(MarketRankRecycleViewAdapter.this), true);

                            } else {

                                StockRankActivity.launchWithSocket(getContext(MarketRankRecycleViewAdapter.this), sort.m_name, mRequestInfo, "MarketHotPlateAdapter", sort.m_singleListNumber, getMarketType(MarketRankRecycleViewAdapter.this), true);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns a new empty BlockSort when there are no groups or the index is negative, so callers
     * need no null check; the index must stay below groups.size(), as one from getGroupId does.
     */
    public BlockSort getGroup(int groupPosition) {
        if (groups.size() > 0) {
            if (groupPosition >= 0) {
                return (BlockSort) groups.get(groupPosition);
            }
        }
        return new BlockSort();
    }

    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Counts the group starts at or before the position, minus one; with starts [0, 5, 12],
     * position 7 passes 0 and 5 and stops at 12, giving 1, while a position before the first start
     * gives -1.
     */
    public int getGroupId(int position) {
        Iterator iterator = groupStartPositions.iterator();
        int count = -1;
        while (iterator.hasNext() && position >= ((Integer) iterator.next()).intValue()) {
            ++count;
        }
        return count;
    }

    /**
     * Flat position where the group begins, or -1 for an index out of range.
     */
    public int getGroupPosition(int groupPosition) {
        if (groupStartPositions.size() > groupPosition) {
            if (groupPosition >= 0) {
                return (Integer) groupStartPositions.get(groupPosition);
            }
        }
        return -1;
    }

    /**
     * Turns a flat position into its row: with starts [0, 5, 12], position 7 is row 2 of group 1.
     * A position before the first start or past a group's rows yields an empty CommonRankRowUnit
     * instead of throwing.
     */
    public Object getItem(int position) {
        int groupId = getGroupId(position);
        if (groupId >= 0) {
            int childId = position - ((Integer) groupStartPositions.get(groupId)).intValue();
            try
            {
                return ((BlockSort) groups.get(groupId)).m_rows.get(childId);
            }
            catch(IndexOutOfBoundsException ie)
            {
                return new CommonRankRowUnit();
            }
        }
        return  new CommonRankRowUnit();
    }

    @Override
    public int getItemCount() {
        // Sums the row counts of all non-null groups; if the list changes during the loop, the
        // ConcurrentModificationException is swallowed and the partial sum reached so far is
        // returned.
        int count = 0;
        try
        {
            if(groups != null)
            {
                for(Object b : groups)
                {
                    if(b != null)
                    {
                        count += ((BlockSort)b).m_rows.size();
                    }
                }
            }
        }
        catch(ConcurrentModificationException ccme)
        {

        }

        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Linear scan of the start positions; true when the position opens a group, which is where the
     * title bar is shown.
     */
    public boolean isFirstItemInGroup(int position) {
        Iterator iterator = groupStartPositions.iterator();
        while (iterator.hasNext()) {
            if (position == ((Integer) iterator.next()).intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The holder being bound; bindGroupHeader and applyNightSkin read it instead of taking a
     * holder argument.
     */
    public RankViewHolder currentHolder;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Values stored as the item view tag: 1 for a group's first row, 2 for a middle row, 3 for
        // any later row of the last group.
        Integer FIRST_VIEW = 1;
        Integer MIDDLE_VIEW = 2;
        Integer LAST_VIEW = 3;
        if (holder instanceof RankViewHolder){
            currentHolder= (RankViewHolder) holder;
            // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
            // position after it scrolls off.
            currentHolder.setIsRecyclable(false);

            // Global markets show one index-name view in place of the code and name pair.
            if ("mkt_glob".equals(marketType)){
                currentHolder.getStockCodeView().setVisibility(View.GONE);
                currentHolder.getStockNameView().setVisibility(View.GONE);
                currentHolder.getIndexNameView().setVisibility(View.VISIBLE);
            }else {
                currentHolder.getStockCodeView().setVisibility(View.VISIBLE);
                currentHolder.getStockNameView().setVisibility(View.VISIBLE);
                currentHolder.getIndexNameView().setVisibility(View.GONE);
            }
            currentHolder.getBgLayout().setVisibility(View.GONE);
            // HGTRankRowUnit rows are checked first and only get the title, tag and header set up,
            // then return before the price and change fields below are filled.
            if(getItem(position) instanceof HGTRankRowUnit){
                HGTRankRowUnit item = (HGTRankRowUnit) getItem(position);
                String type="";

                if (isFirstItemInGroup(position)) {

                    // The title uses the group name, replaced by the sortList name when one
                    // exists, except in the global and US markets.
                    BlockSort itemType = (BlockSort) groups.get(getGroupId(position));
                    currentHolder.getTitleLayout().setVisibility(View.VISIBLE);
                    currentHolder.getTypeNameView().setText(itemType.m_name);
                    currentHolder.itemView.setTag(FIRST_VIEW);
                    currentHolder.itemView.setContentDescription(getGroupId(position) + "");
                    if (getGroupId(position) < this.sortList.size() && !marketType.equals("mkt_glob") && !marketType.equals("mkt_us")) {
                        currentHolder.getTypeNameView().setText(  ((BlockSort) this.sortList.get(getGroupId(position))).m_name);
                    }
                } else {

                    // Any non-first row in the last group is tagged LAST_VIEW, other non-first
                    // rows MIDDLE_VIEW; the content description holds the group index wherever
                    // sortList covers it.
                    if ((getGroupCount() - 1) <= getGroupId(position)) {

                        currentHolder.getTitleLayout().setVisibility(View.GONE);
                        currentHolder.itemView.setTag(LAST_VIEW);
                        if (getGroupId(position) < this.sortList.size()) {
                            currentHolder.itemView.setContentDescription(getGroupId(position) + "");
                        }
                    }else {
                        currentHolder.getTitleLayout().setVisibility(View.GONE);
                        currentHolder.itemView.setTag(MIDDLE_VIEW);

                        if (getGroupId(position) < this.sortList.size()) {
                            currentHolder.itemView.setContentDescription(getGroupId(position) + "");
                        }
                    }
                }
                bindGroupHeader(position,type);
                applyNightSkin(isNightMode);
                return;

            }if (getItem(position) instanceof CommonRankRowUnit) {

                CommonRankRowUnit item = (CommonRankRowUnit) getItem(position);
                String type = item.m_type;

                if (isFirstItemInGroup(position)) {


                    BlockSort itemType = (BlockSort) groups.get(getGroupId(position));
                    currentHolder.getTitleLayout().setVisibility(View.VISIBLE);
                    currentHolder.getTypeNameView().setText(itemType.m_name);
                    currentHolder.itemView.setTag(FIRST_VIEW);
                    currentHolder.itemView.setContentDescription(getGroupId(position) + "");
                    if (getGroupId(position) < this.sortList.size() && !marketType.equals("mkt_glob") && !marketType.equals("mkt_us")) {
                        currentHolder.getTypeNameView().setText(  ((BlockSort) this.sortList.get(getGroupId(position))).m_name);
                    }
                } else {

                    if ((getGroupCount() - 1) <= getGroupId(position)) {

                        currentHolder.getTitleLayout().setVisibility(View.GONE);
                        currentHolder.itemView.setTag(LAST_VIEW);
                        if (getGroupId(position) < this.sortList.size()) {
                            currentHolder.itemView.setContentDescription(getGroupId(position) + "");
                        }
                    }else {
                        currentHolder.getTitleLayout().setVisibility(View.GONE);
                        currentHolder.itemView.setTag(MIDDLE_VIEW);

                        if (getGroupId(position) < this.sortList.size()) {
                            currentHolder.itemView.setContentDescription(getGroupId(position) + "");
                        }
                    }
                }


                // Text size is adjusted to the trimmed name's length before the text is set, for
                // both name views.
                StringHelper.setLabelTextSizeForCount(currentHolder.getStockNameView(), item.m_name.toString().trim());
                StringHelper.setLabelTextSizeForCount(currentHolder.getIndexNameView(), item.m_name.toString().trim());

                currentHolder.getStockNameView().setText(item.m_name);
                currentHolder.getIndexNameView().setText(item.m_name);


                currentHolder.getStockCodeView().setText(StockUtil.getStockCodeNoPrefix(item.m_code));
                String code = StockUtil.getStockCodeNoPrefix(item.m_code);
//根据市场类型选择显示不同市场的国旗
                if ("mkt_glob".equals(marketType)) {
                    // Global rows show the flag image loaded from item.flag in the icon view.
                    currentHolder.getMarketIconView().setVisibility(View.VISIBLE);

                    ImageLoaderUtil.displayImage(context, item.flag, currentHolder.getMarketIconView());

                } else {
                    currentHolder.getMarketIconView().setVisibility(View.GONE);

                    // The first character of m_code picks the market, which adds ".SZ", ".SH",
                    // ".HK" or ".US" to the code shown without prefix; other characters keep the
                    // bare code, and the icon ends hidden in every branch.
                    if (!TextUtils.isEmpty(item.m_code)) {

                        char c = item.m_code.charAt(0);

                        if (ReportBase.TTK_MARKET_TYPE_SZ == c) {
                            currentHolder.getMarketIconView().setVisibility(View.GONE);
                            code = code + ".SZ";
                        } else if (ReportBase.TTK_MARKET_TYPE_SH == c) {
                            currentHolder.getMarketIconView().setVisibility(View.GONE);
                            code = code + ".SH";
                        } else if (ReportBase.TTK_MARKET_TYPE_HK == c) {
                            currentHolder.getMarketIconView().setImageResource(R.drawable.base_icon_market_hk);
                            currentHolder.getMarketIconView().setVisibility(View.GONE);
                            code = code + ".HK";
                        } else if (ReportBase.TTK_MARKET_TYPE_US == c) {
                            currentHolder.getMarketIconView().setImageResource(R.drawable.base_icon_market_us);
                            currentHolder.getMarketIconView().setVisibility(View.GONE);
                            code = code + ".US";
                        } else {
                            currentHolder.getMarketIconView().setVisibility(View.GONE);
                        }


                        currentHolder.getStockCodeView().setText(code);
                    }

                }
                if ("mkt_glob".equals(marketType)) {
                    String groupName = ((BlockSort) groups.get(getGroupId(position))).m_name;
                    // In the global market, groups whose name matches the exchange-rate resource
                    // or one of two LanguageTransferUtils strings format the price by code, while
                    // other groups use two decimals.
                    if (groupName.equals(context.getString(R.string.base_international_exchange_rate)) || groupName.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).RMB_ZHONG_JIAN_JIA) || groupName.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMON_INDEX)) {
                        currentHolder.getPriceView().setText(ReportBase.formatPrice(item.m_code, item.m_xj));
                    } else {

                        currentHolder.getPriceView().setText(JNumber.formatFloat(item.m_xj,"0.00"));
                    }
                }else{
                    // Codes that isNotInChinaAndHKIndexNoRequestData marks show "--" instead of a
                    // price.
                    if(MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(item.m_code)){
                        currentHolder.getPriceView().setText("--");
                    }else {
                        currentHolder.getPriceView().setText(ReportBase.formatPrice(item.m_code, item.m_xj));
                    }
                }

                // The price colour follows m_zdf through chgStyle even when the text is "--".
                currentHolder.getPriceView().setTextColor(chgStyle.getColor(item.m_zdf));

                boolean isOtc = ReportBase.isUSOTC(item.m_code,type);
                boolean isOtcRealTime = MarketDataAuthorityControl.isRealTimeUSOTC(context);// 美股权限是否增加otc实时
                // 现价显示为停盘
                if(isOtc && !isOtcRealTime){
                    item.m_xj = 0;
                }

                // "N" and "W" rows put turnover m_cje in the change column, right aligned with
                // plain text colour.
                if ("N".equals(type)||"W".equals(type)) {

                    currentHolder.getZdfView().setBackgroundColor(Color.TRANSPARENT);
                    ChangeSkinUtils.getInstance(context).setBase333Color(currentHolder.getZdfView(),isNightMode);
                    currentHolder.getZdfView().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    if(MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(item.m_code)){
                        currentHolder.getZdfView().setText("--");
                    }else {
                        currentHolder.getZdfView().setText(StockUtil.formatValueWithUnit(item.m_cje));
                    }

                } else{

                    currentHolder.getZdfView().setGravity(Gravity.CENTER);
                    // setTextBP writes the formatted change; the text is read back to add a
                    // missing "%" and to turn "--%" into "--".
                    chgStyle.setTextBP(currentHolder.getZdfView(), StockUtil.formatValueWithUnitMarket(item.m_zdf));
                    String mzdf = currentHolder.getZdfView().getText().toString();
                    if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(item.m_code)){
                        currentHolder.getZdfView().setText("--");
                    }else if (!TextUtils.isEmpty(mzdf) && !mzdf.endsWith("%")){
                        currentHolder.getZdfView().setText(mzdf + "%");
                    }

                    if (mzdf.equals("--%")){
                        currentHolder.getZdfView().setText("--");
                    }
                }


                // A zero price overrides both columns with "--", whatever was set above.
                if (item.m_xj == 0.0) {
                    currentHolder.getPriceView().setText("--");
                    currentHolder.getZdfView().setText("--");
                }

                // The final price text is kept as the price view's tag.
                currentHolder.getPriceView().setTag(currentHolder.getPriceView().getText().toString());

                // Must run after currentHolder is set above, as both calls act on that field.
                bindGroupHeader(position,type);
                applyNightSkin(isNightMode);



            }
        }

    }

    /**
     * Every row uses the same layout; viewType is not consulted.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed as root without attaching, so the layout's root layout_ attributes
        // are applied.
        View view = inflater.inflate(R.layout.market_item_base_rank_recycleview, parent, false);
        return new RankViewHolder(view);
    }
    /**
     * The base implementation forwards to the two-argument onBindViewHolder, so payload updates
     * get a full rebind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }


    /**
     * Inner rather than static, so its constructor can write itemLayoutHeight and contentHeight on
     * the adapter; views are looked up once by id and the getters return them.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTypeName, tvPrice, tvZdf, tvStockCode, tvStockName, tvBottomDivide,tvIndexName;
        public RelativeLayout rlTitle, rlContent;
        public ImageButton moreButton;
        public ImageView ivMarketIcon;
        public LinearLayout llBg,itemLayout;

        public RankViewHolder(View view) {
            super(view);

            tvTypeName = (TextView) view.findViewById(R.id.tv_type_name);
            moreButton = (ImageButton) view.findViewById(R.id.ib_type_more);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvZdf = (TextView) view.findViewById(R.id.tv_zdf);
            tvStockCode = (TextView) view.findViewById(R.id.tv_stock_code);
            tvStockName = (TextView) view.findViewById(R.id.tv_stock_name);
            tvIndexName = (TextView) view.findViewById(R.id.tv_index_name);
            rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
            ivMarketIcon = (ImageView)view.findViewById(R.id.iv_market_icon);
            tvBottomDivide = (TextView) view.findViewById(R.id.tv_bottom_divide);
            llBg = (LinearLayout)view.findViewById(R.id.ll_bg);
            itemLayout=(LinearLayout)view.findViewById(R.id.item_layout);
            rlContent = (RelativeLayout)view.findViewById(R.id.rl_content);
            // Heights are read right after inflation and stored on the adapter, overwriting those
            // from earlier holders.
            itemLayoutHeight = itemLayout.getMeasuredHeight();
            contentHeight = rlContent.getMeasuredHeight();

        }


        public TextView getPriceView() {

            return tvPrice;
        }

        public TextView getStockCodeView() {

            return tvStockCode;
        }

        public TextView getStockNameView() {

            return tvStockName;
        }

        public TextView getTypeNameView() {

            return tvTypeName;
        }

        public LinearLayout getBgLayout(){
            return llBg;
        }

        public TextView getZdfView(){
            return tvZdf;
        }

        public ImageButton getMoreButton() {

            return moreButton;
        }

        public ImageView getMarketIconView() {

            return ivMarketIcon;
        }

        public RelativeLayout getContentLayout() {

            return rlContent;
        }

        public RelativeLayout getTitleLayout() {

            return rlTitle;
        }

        public TextView getDividerView() {

            return tvBottomDivide;
        }

        public TextView getIndexNameView() {

            return tvIndexName;
        }
    }

}
