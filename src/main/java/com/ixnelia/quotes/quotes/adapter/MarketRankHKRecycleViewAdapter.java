/*
 * Shows a ranking list in which several groups of rows (BlockSort) are flattened into one
 * RecyclerView. The flat position of the first row of each group is kept in groupStarts, in the
 * same order as groups. getGroupId, getItem and isFirstItemInGroup turn a flat position back into
 * a group and a row within it. onBindViewHolder stores the holder in the shared currentHolder
 * field, fills it either as an A/H pair row (HGTRankRowUnit) or as a common row
 * (CommonRankRowUnit), and then calls bindGroupClick and applySkin, which both act on that field.
 * Tapping a row opens a detail screen for the rows of its group, and the arrow button opens that
 * group's full ranking screen.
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

import androidx.annotation.NonNull;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.AppConfig;

/**
 * Adapter with one view type. All groups share the item layout, and the group header is shown or
 * hidden inside each row rather than bound as a separate item.
 */
public class MarketRankHKRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * BlockSort groups whose rows are displayed, indexed by group id. getItemCount sums their
     * m_rows sizes, and a null list gives a count of zero.
     */
    public ArrayList groups;  // 市场分组
    /**
     * BlockSort entries indexed by the same group id as groups. They supply header names, the
     * "more" flag and the request parameters for the arrow button. This list may be shorter than
     * groups, which is why every read from it is guarded by a size check.
     */
    public ArrayList blockSorts;
    /**
     * Optional per-group counts, indexed by group id. bindGroupClick copies them onto the matching
     * blockSorts entry before the "more" screen is launched.
     */
    public int[] singleListNumbers;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Chooses rise or fall colours and formats change text. onBindViewHolder dereferences it for
     * every row, so it must be set before binding.
     */
    public StockChgStyle chgStyle;
    /**
     * Market key compared against "mkt_glob" and "mkt_us". bindGroupClick calls marketType.equals
     * directly, so it must be non-null before any row is bound.
     */
    public String marketType;
    /**
     * Written by every RankItemViewHolder constructor, so the values come from the most recently
     * created holder.
     */
    public int itemLayoutHeight, contentHeight;
    /**
     * Holder being bound right now. onBindViewHolder sets it first, and bindGroupClick and
     * applySkin then read it, so those two must only run after this assignment within the same
     * bind.
     */
    public RankItemViewHolder currentHolder;
    /**
     * When equal to 1, the A/H rules note in a group header stays hidden even for an "lk_ah"
     * group.
     */
    public int mode;

    /**
     * Passed as the isDay argument of applySkin and to setBase333Color on the change column during
     * binding.
     */
    public boolean nightMode;

    /**
     * Must be ascending, one Integer per group. getGroupId stops at the first start greater than
     * the position, so unsorted values give wrong group ids.
     */
    public ArrayList groupStarts; //存放每个分组第一条item在列表中的位置

    /**
     * Restyles only currentHolder, so it does nothing before the first bind. onBindViewHolder
     * calls it last, after text and visibility are set. The arrow icon does not follow isDay; it
     * follows the global AppConfig.isNightSkin flag.
     */
    public void applySkin(boolean isDay) {
        if (currentHolder != null) {
            ChangeSkinUtils.getInstance(context).setBaseNewBar141A26(currentHolder.getTitleLayout(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBaseDividerColor(currentHolder.getDividerView(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBase333ToCCC(currentHolder.getTypeNameView(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBaseListCodeColor(currentHolder.getStockCodeView(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBaseBackgroundItemClickDrawable(currentHolder.getContentRl(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBase333Color(currentHolder.getStockNameView(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBase333Color(currentHolder.getIndexNameView(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(currentHolder.getAhTitleLayout(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBase666Color(currentHolder.getStockNameTitleView(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBase666Color(currentHolder.getPriceHTitleView(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBase666Color(currentHolder.getBjTitleView(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBase333Color(currentHolder.getStockNameView(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBase666Color(currentHolder.getPriceATitleView(currentHolder), isDay);
            ChangeSkinUtils.getInstance(context).setBase666Color(currentHolder.getAhWithoutRulesView(currentHolder), isDay);


            boolean isNightSkin = AppConfig.isNightSkin;
            if (isNightSkin) currentHolder.getArrowButton(currentHolder).setImageResource(R.drawable.market_more_bt_night);
            else currentHolder.getArrowButton(currentHolder).setImageResource(R.drawable.market_more_bt_day);
        }

    }

    /**
     * The row has no divider when it is the last row of the whole list, or when the next position
     * starts a new group. For example, with groupStarts [0, 5], position 4 hides its divider and
     * position 3 shows it. type is the row's m_type and only matters for "N" or "W"; isHgt selects
     * how the group's rows are cast when the row is tapped.
     */
    public final void bindGroupClick(final int position, final String type, final boolean isHgt) {
        if (position == getItemCount() - 1 || isFirstItemInGroup(position + 1)) {//判断是不是每组的最后一条item
            currentHolder.getDividerView(currentHolder).setVisibility(View.GONE);
        } else {
            currentHolder.getDividerView(currentHolder).setVisibility(View.VISIBLE);
        }
        // blockSort comes from groups, clamped to the last group when the id is too large, while
        // sort comes from blockSorts. The row-click handler uses the first and the arrow handler
        // uses the second.
        final int group = getGroupId(position);
        final BlockSort blockSort = getGroup(group);
        // If the group has no blockSorts entry, neither click listener nor the arrow state is
        // updated, but the divider has already been set above.
        if (!(group < blockSorts.size() && group >= 0)) {
            return;
        }
        final BlockSort sort = (BlockSort) blockSorts.get(group);
        // This mutates the shared BlockSort, so the value sent to the "more" screen is the one
        // from the latest bind of any row in this group.
        if (singleListNumbers != null) {
            //添加每个单独界面的item更多个数
            sort.m_singleListNumber = singleListNumbers[getGroupId(position)];
        }
        // A tap builds a detail list holding every row of the group, not just this one, and passes
        // this row's index within the group. Every row in the group is cast to the type chosen by
        // isHgt, so a group mixing both row kinds would fail the cast.
        currentHolder.getContentRl(currentHolder).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ArrayList<ItemBaseInfo> shareHolderList = new ArrayList<ItemBaseInfo>();
                for (int i = 0; i < blockSort.m_rows.size(); i++) {
                    if (isHgt) {
                        HGTRankRowUnit item = (HGTRankRowUnit) blockSort.m_rows.get(i);
                        // A/H rows send the H-share code and change ratio with the fixed tag "A";
                        // common rows below convert their own m_type through ReportBase.
                        ItemBaseInfo holderH = new ItemBaseInfo(item.h.m_code, item.name, "A", item.h.m_chgRatio);
                        shareHolderList.add(holderH);
                    } else {
                        CommonRankRowUnit item = (CommonRankRowUnit) blockSort.m_rows.get(i);
                        ItemBaseInfo holderH = new ItemBaseInfo(item.m_code, item.m_name, ReportBase.changeStock_footer_type(item.m_type), item.m_zdf);
                        shareHolderList.add(holderH);
                    }
                }
                // Converts the flat position to an index inside the group. For example, position 7
                // in a group starting at 5 opens the detail screen at index 2.
                int groupPosition = getGroupPosition(group);
                int lastPosition = position - groupPosition;
                MarketActivityStartUtils.startStockDetailActivity(getContext(), lastPosition, shareHolderList);
            }
        });

        // Three arrow cases. Outside "mkt_glob", an empty m_more hides the arrow. In "mkt_glob",
        // the arrow shows only when m_more is "rank". Otherwise the arrow opens the group's
        // ranking screen. The early return above already guarantees the size check here holds.
        if (getGroupId(position) < blockSorts.size() && "".equals(((BlockSort) blockSorts.get(getGroupId(position))).m_more)&&!marketType.equals("mkt_glob")) {
            //不存在更多
            currentHolder.getArrowButton(currentHolder).setVisibility(View.GONE);
        } else if (marketType.equals("mkt_glob")) {
            if ("rank".equals(blockSort.m_more)) {
                currentHolder.getArrowButton(currentHolder).setVisibility(View.VISIBLE);
                currentHolder.getArrowButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "mkt_glob" request uses block type 3, a fixed ascending flag of 0,
                        // and the groups entry's code and name.
                        RequestBlockSortInfo info = new RequestBlockSortInfo();
                        info.m_blockType = 3;
                        info.m_market = marketType;
                        info.m_code = blockSort.m_code;
                        info.m_asc = 0;
                        StockInternationaleActivity.launch(getContext(), blockSort.m_name, info, "MarketHotPlateAdapter", blockSort.m_code);
                    }
                });
            } else {
                currentHolder.getArrowButton(currentHolder).setVisibility(View.GONE);
            }
        } else {
            //存在更多
            currentHolder.getArrowButton(currentHolder).setVisibility(View.VISIBLE);
            currentHolder.getArrowButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-global request with block type 2, copying sort order, code, group and
                    // subsection from the blockSorts entry.
                    RequestBlockSortInfo info = new RequestBlockSortInfo();
                    info.m_market = marketType;
                    // For A/H rows, when MarketApplication.isTradeBook() is true, the request
                    // market is replaced by "mkt_hgt" instead of the adapter's marketType.
                    if (isHgt && MarketApplication.isTradeBook()) {
                        HashMap<String, String> clickAH = new HashMap<>();
                        clickAH.put("clickAH", "more");

                        info.m_market = "mkt_hgt";
                    }

                    info.m_blockType = 2;
                    info.m_asc = sort.m_asc;
                    info.m_code = sort.m_code;
                    info.m_group = sort.m_group;
                    info.m_subsec = sort.subsec;
                    // A group whose display name equals the marketlist_tittle_sgtbzjjy string
                    // resource is sent with group "hhsgt" rather than its own m_group.
                    if(sort.m_name.equals(getContext().getResources().getString(R.string.marketlist_tittle_sgtbzjjy))){
                        info.m_group= "hhsgt";
                    }
                    // Types "N" and "W" are the same ones whose change column shows turnover
                    // during binding, and their request carries m_para "ze".
                    if ("N".equals(type) || "W".equals(type)) {
                        info.m_para = "ze";
                    }

                    // The "ggts" group opens StockRankSGTActivity; every other group opens
                    // StockRankActivity with the same name, request, list count and market.
                    if(sort.m_code.equals("ggts")){
                        StockRankSGTActivity.launchWithMarket(getContext(), sort.m_name, info, "MarketHotPlateAdapter", "ggts", sort.m_singleListNumber,marketType,true);
                    }else{
                        StockRankActivity.launchWithSocket(getContext(), sort.m_name, info, "MarketHotPlateAdapter", sort.m_singleListNumber,marketType,true);
                    }

                }
            });
        }

    }

    private Context getContext() {
        return context;
    }

    /**
     * Linear scan of groupStarts, so the cost grows with the number of groups. Only an exact match
     * with a start counts as the first row of a group.
     */
    public boolean isFirstItemInGroup(int position) {
        for (Integer start : (ArrayList<Integer>) groupStarts) {
            if (position == start) {
                return true;
            }
        }
        return false;
    }


    /**
     * 根据分组id获取分组，超出范围时返回最后一个分组
     */
    public BlockSort getGroup(int position) {
        // An empty list or a negative id gives a new empty BlockSort rather than null or an
        // exception; an id past the end gives the last group.
        if (groups.size() <= 0 || position < 0) {
            return new BlockSort();
        }
        if (position >= groups.size()) {
            return (BlockSort) groups.get(groups.size() - 1);
        }
        return (BlockSort) groups.get(position);
    }

    /**
     * 获得分组个数
     */
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * 根据列表位置，获取分组id
     */
    public int getGroupId(int position) {
        // Counts how many group starts are at or before the position, minus one. With groupStarts
        // [0, 5, 12], position 7 passes 0 and 5, then stops at 12, giving group 1. A position
        // below the first start, or an empty groupStarts, gives -1.
        int groupId = -1;
        for (Iterator it = groupStarts.iterator(); it.hasNext(); ) {
            int groupStart = ((Integer) it.next()).intValue();
            if (position >= groupStart)
                groupId++;
            else {
                break;
            }
        }
        return groupId;
    }

    /**
     * 根据分组id获取分组第一条item在列表中的位置
     */
    public int getGroupPosition(int groupId) {
        // Returns -1 for an id outside groupStarts, including the -1 that getGroupId can return.
        if (groupStarts.size() > groupId && groupId >= 0) {
            return ((Integer) groupStarts.get(groupId)).intValue();
        } else {
            return -1;
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just flat positions, so they do not stay attached to a row when the data
        // changes.
        return position;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // If groups is changed during the loop, the exception is swallowed and the partial sum
        // counted so far is returned.
        try {
            if (groups == null) {
                return 0;
            }
            for (Object o : groups) {
                // Null entries add nothing to the count, but getItem and onBindViewHolder cast
                // groups entries without a null check.
                BlockSort sort = (BlockSort) o;
                if (sort != null) {
                    itemCount += sort.m_rows.size();
                }
            }
        } catch (ConcurrentModificationException e) {
        }
        return itemCount;
    }

    public Object getItem(int position) {
        Object rowUnit = null;
        int groupId = getGroupId(position);
        if (groupId >= 0) {

            // Row index = position minus the group's first position. An index past the group's
            // rows, or a position outside every group, yields an empty CommonRankRowUnit, so
            // callers always get a non-null row.
            int index = position - ((Integer) groupStarts.get(groupId)).intValue();
            try {
                rowUnit = ((BlockSort) groups.get(groupId)).m_rows.get(index);
            } catch (IndexOutOfBoundsException e) {
                rowUnit = new CommonRankRowUnit();
            }

        } else {
            rowUnit = new CommonRankRowUnit();
        }
        return rowUnit;
    }

    /**
     * Each call resets visibility on the shared holder before filling it, because the holder may
     * still hold another row's layout state. The row kind is decided from getItem, and empty rows
     * fall into the common branch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RankItemViewHolder) {
            currentHolder = (RankItemViewHolder) holder;
            // Rows are marked non-recyclable, so RecyclerView will not put their holders back in
            // the pool for reuse.
            currentHolder.setIsRecyclable(false);
            boolean isHgt = getItem(position) instanceof HGTRankRowUnit;

            //------------------------------------ 初始化布局-----------------------------------
            if ("mkt_glob".equals(marketType)) {
                currentHolder.getStockCodeView(currentHolder).setVisibility(View.GONE);
                currentHolder.getStockNameView(currentHolder).setVisibility(View.GONE);
                currentHolder.getIndexNameView(currentHolder).setVisibility(View.VISIBLE);
            } else {
                currentHolder.getStockCodeView(currentHolder).setVisibility(View.VISIBLE);
                currentHolder.getStockNameView(currentHolder).setVisibility(View.VISIBLE);
                currentHolder.getIndexNameView(currentHolder).setVisibility(View.GONE);
            }
            currentHolder.getContentLayout(currentHolder).setVisibility(View.GONE);
            //-----------------------------------------------------------------------
            boolean isFirst = isFirstItemInGroup(position);
            if (isFirst) {

                // Assumes a header position has a valid group id, which holds when groupStarts
                // matches groups.
                BlockSort sort = (BlockSort) groups.get(getGroupId(position));
                currentHolder.getTitleLayout(currentHolder).setVisibility(View.VISIBLE);
                currentHolder.getTypeNameView(currentHolder).setText(sort.m_name);

                // The tag marks the row's role: 1 for the first row of a group, 2 for other rows
                // in any group before the last one, and 3 for other rows in the last group. The
                // content description carries the group id as text.
                currentHolder.itemView.setTag(Integer.valueOf(1));
                currentHolder.itemView.setContentDescription("" + (getGroupId(position)));

                // Outside "mkt_glob" and "mkt_us", the header title comes from the blockSorts
                // entry when it exists, replacing the groups name set above.
                if (getGroupId(position) < blockSorts.size() && !marketType.equals("mkt_glob") && !marketType.equals("mkt_us")) {//栏目名称
                    currentHolder.getTypeNameView(currentHolder).setText(((BlockSort) blockSorts.get(getGroupId(position))).m_name);
                }

                if (sort.m_type.equals("lk_ah") && mode != 1) {//mode为1时不显示AH股说明
                    currentHolder.getAhWithoutRulesView(currentHolder).setVisibility(View.VISIBLE);
                } else {
                    currentHolder.getAhWithoutRulesView(currentHolder).setVisibility(View.GONE);
                }
                if (isHgt) {
                    // The four A/H column titles are filled only when at least four column
                    // descriptors exist; otherwise the layout's existing titles stay.
                    if (sort.m_colsDrscript != null && sort.m_colsDrscript.size() >= 4) {
                        currentHolder.getStockNameTitleView(currentHolder).setText(sort.m_colsDrscript.get(0).m_name);
                        currentHolder.getPriceHTitleView(currentHolder).setText(sort.m_colsDrscript.get(1).m_name);
                        currentHolder.getPriceATitleView(currentHolder).setText(sort.m_colsDrscript.get(2).m_name);
                        currentHolder.getBjTitleView(currentHolder).setText(sort.m_colsDrscript.get(3).m_name);
                    }
                }
            } else {
                // The only difference between these branches is tag 2 or 3, depending on whether
                // the row belongs to the last group.
                if (getGroupCount() - 1 > getGroupId(position)) {
                    currentHolder.getTitleLayout(currentHolder).setVisibility(View.GONE);
                    currentHolder.itemView.setTag(Integer.valueOf(2));

                    if (getGroupId(position) < blockSorts.size()) {
                        currentHolder.itemView.setContentDescription("" + (getGroupId(position)));
                    }
                } else {
                    currentHolder.getTitleLayout(currentHolder).setVisibility(View.GONE);
                    currentHolder.itemView.setTag(Integer.valueOf(3));

                    if (getGroupId(position) < blockSorts.size()) {
                        currentHolder.itemView.setContentDescription("" + (getGroupId(position)));
                    }
                }
            }

            // The A/H column header appears only on the first row of a group whose rows are A/H
            // pairs.
            if (isFirst && isHgt) {
                currentHolder.getAhTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            } else {
                currentHolder.getAhTitleLayout(currentHolder).setVisibility(View.GONE);
            }


            if (isHgt) {
                HGTRankRowUnit item = (HGTRankRowUnit) getItem(position);
                currentHolder.getFlagImageView(currentHolder).setVisibility(View.GONE);

                currentHolder.getAhContentLayout(currentHolder).setVisibility(View.VISIBLE);
                currentHolder.getPriceView(currentHolder).setVisibility(View.GONE);
                currentHolder.getStockCodeView(currentHolder).setVisibility(View.VISIBLE);
                currentHolder.getStockNameView(currentHolder).setVisibility(View.VISIBLE);

                // Both change ratios go through keepThreeDecimalF2 first, so the colour and the
                // text use the same rounded value.
                float nZdfA = JNumber.keepThreeDecimalF2(item.a.m_chgRatio);
                float nZdfH = JNumber.keepThreeDecimalF2(item.h.m_chgRatio);

                currentHolder.getPriceAView(currentHolder).setTextColor(chgStyle.getColor(nZdfA));
                currentHolder.getPriceAView(currentHolder).setText(ReportBase.formatPrice(item.a.m_code, item.a.m_price));

                currentHolder.getPriceHView(currentHolder).setTextColor(chgStyle.getColor(nZdfH));
                currentHolder.getPriceHView(currentHolder).setText(ReportBase.formatPrice(item.h.m_code, item.h.m_price));

                chgStyle.setTextP(currentHolder.getZdfAView(currentHolder), String.valueOf(nZdfA));
                chgStyle.setTextP(currentHolder.getZdfHView(currentHolder), String.valueOf(nZdfH));
                // The comparison value bj is formatted with two decimals, so 1.5 is shown as
                // "1.50"; the background is then cleared and the text recoloured like an ordinary
                // label.
                chgStyle.setTextBP(currentHolder.getZdfView(currentHolder), new DecimalFormat("0.00").format((item.bj)));

                currentHolder.getZdfView(currentHolder).setBackgroundColor(Color.TRANSPARENT);
                ChangeSkinUtils.getInstance(context).setBase333Color(currentHolder.getZdfView(currentHolder), nightMode);
                currentHolder.getZdfView(currentHolder).setGravity(Gravity.RIGHT | Gravity.CENTER);

                currentHolder.getStockNameView(currentHolder).setText(item.name);
                // The code cell shows the H code without its first character plus ".HK". A code of
                // one character or less leaves whatever text the view already had.
                if (item.h.m_code.length() > 1)
                    currentHolder.getStockCodeView(currentHolder).setText(item.h.m_code.substring(1).concat(".HK"));
                bindGroupClick(position, "", isHgt);

                applySkin(nightMode);
            } else if (getItem(position) instanceof CommonRankRowUnit) {
                CommonRankRowUnit item = (CommonRankRowUnit) getItem(position);
                currentHolder.getFlagImageView(currentHolder).setVisibility(View.VISIBLE);
                currentHolder.getAhContentLayout(currentHolder).setVisibility(View.GONE);
                currentHolder.getPriceView(currentHolder).setVisibility(View.VISIBLE);
                currentHolder.getStockCodeView(currentHolder).setVisibility(View.VISIBLE);
                currentHolder.getStockNameView(currentHolder).setVisibility(View.VISIBLE);
                // Text size is chosen from the trimmed name's length for both name views, since
                // either may be visible depending on the market.
                StringHelper.setLabelTextSizeForCount(currentHolder.getStockNameView(currentHolder), item.m_name.toString().trim());
                StringHelper.setLabelTextSizeForCount(currentHolder.getIndexNameView(currentHolder), item.m_name.toString().trim());
                currentHolder.getStockNameView(currentHolder).setText(item.m_name);
                currentHolder.getIndexNameView(currentHolder).setText(item.m_name);
                // Sets the bare code first; outside "mkt_glob" it is replaced below by the code
                // with a market suffix when m_code is non-empty.
                currentHolder.getStockCodeView(currentHolder).setText(StockUtil.getStockCodeNoPrefix(item.m_code));
                String stockCode = StockUtil.getStockCodeNoPrefix(item.m_code);
                if ("mkt_glob".equals(marketType)) {
                    currentHolder.getFlagImageView(currentHolder).setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayImage(context,item.flag, currentHolder.getFlagImageView(currentHolder));
                } else {
                    currentHolder.getFlagImageView(currentHolder).setVisibility(View.GONE);

                    // The first character of m_code is compared with the ReportBase market
                    // constants to choose a suffix such as ".SZ" or ".HK". The flag icon ends up
                    // hidden in every branch, even where an image is set.
                    if (!TextUtils.isEmpty(item.m_code)) {
                        char center = item.m_code.charAt(0);
                        if (ReportBase.TTK_MARKET_TYPE_SZ == center) {
                            currentHolder.getFlagImageView(currentHolder).setVisibility(View.GONE);
                            stockCode += ".SZ";
                        } else if (ReportBase.TTK_MARKET_TYPE_SH == center) {
                            currentHolder.getFlagImageView(currentHolder).setVisibility(View.GONE);
                            stockCode += ".SH";
                        } else if (ReportBase.TTK_MARKET_TYPE_HK == center) {
                            currentHolder.getFlagImageView(currentHolder).setImageResource(R.drawable.base_icon_market_hk);
                            currentHolder.getFlagImageView(currentHolder).setVisibility(View.GONE);
                            stockCode += ".HK";
                        } else if (ReportBase.TTK_MARKET_TYPE_US == center) {
                            currentHolder.getFlagImageView(currentHolder).setImageResource(R.drawable.base_icon_market_us);
                            currentHolder.getFlagImageView(currentHolder).setVisibility(View.GONE);
                            stockCode += ".US";
                        } else {
                            currentHolder.getFlagImageView(currentHolder).setVisibility(View.GONE);
                        }
                        currentHolder.getStockCodeView(currentHolder).setText(stockCode);
                    }
                }
                // For "mkt_glob", groups named as the exchange-rate string, RMB_ZHONG_JIAN_JIA or
                // COMMON_INDEX format price by code; other global groups use a fixed two-decimal
                // format.
                if ("mkt_glob".equals(marketType)) {//国际版
                    String blockSortName = ((BlockSort) groups.get(getGroupId(position))).m_name;
                    if (blockSortName.equals(context.getString(R.string.base_international_exchange_rate)) ||
                            blockSortName.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).RMB_ZHONG_JIAN_JIA) ||
                            blockSortName.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMON_INDEX)

                            ) {
                        currentHolder.getPriceView(currentHolder).setText(ReportBase.formatPrice(item.m_code, item.m_xj));
                    } else {
                        currentHolder.getPriceView(currentHolder).setText(JNumber.formatFloat(item.m_xj, "0.00"));
                    }
                } else {
                    // Outside "mkt_glob", the price is replaced by "--" when
                    // isNotInChinaAndHKIndexNoRequestData returns true for the code.
                    boolean canRealTimeIndexNoRequestData = MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(item.m_code);
                    if (canRealTimeIndexNoRequestData)
                        currentHolder.getPriceView(currentHolder).setText("--");
                    else
                        currentHolder.getPriceView(currentHolder).setText(ReportBase.formatPrice(item.m_code, item.m_xj));
                }
                currentHolder.getPriceView(currentHolder).setTextColor(chgStyle.getColor(item.m_zdf));
                // US OTC rows without real-time permission get m_xj zeroed on the shared row
                // object. This runs after the price text is set, and the zero check below then
                // overwrites price and change with "--".
                boolean isUS = ReportBase.isUSOTC(item.m_code, item.m_type);
                boolean canRealTime = MarketDataAuthorityControl.isRealTimeUSOTC(context);
                if (isUS && !canRealTime) {
                    item.m_xj = 0;
                }
                // Types "N" and "W" show turnover (m_cje) with a unit, right-aligned, instead of a
                // coloured change percentage.
                boolean flag1 = "N".equals(item.m_type);
                boolean flag2 = "W".equals(item.m_type);
                if (flag1 || flag2) {
                    currentHolder.getZdfView(currentHolder).setBackgroundColor(Color.TRANSPARENT);
                    ChangeSkinUtils.getInstance(context).setBase333Color(currentHolder.getZdfView(currentHolder), nightMode);
                    currentHolder.getZdfView(currentHolder).setGravity(Gravity.RIGHT | Gravity.CENTER);
                    boolean canRealTimeIndexNoRequestData = MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(item.m_code);
                    if (canRealTimeIndexNoRequestData)
                        currentHolder.getZdfView(currentHolder).setText("--");
                    else
                        currentHolder.getZdfView(currentHolder).setText(StockUtil.formatValueWithUnit(item.m_cje));
                } else {
                    currentHolder.getZdfView(currentHolder).setGravity(Gravity.CENTER | Gravity.CENTER);
                    chgStyle.setTextBP(currentHolder.getZdfView(currentHolder), StockUtil.formatValueWithUnitMarket(item.m_zdf));
                    // The formatted change text is read back, and "%" is added when missing. Text
                    // that was already exactly "--%" is shown as "--".
                    String original = currentHolder.getZdfView(currentHolder).getText().toString();
                    boolean canRealTimeIndexNoRequestData = MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(item.m_code);
                    if (canRealTimeIndexNoRequestData) {
                        currentHolder.getZdfView(currentHolder).setText("--");
                    } else {
                        if (!TextUtils.isEmpty(original) && !original.endsWith("%"))
                            currentHolder.getZdfView(currentHolder).setText(original + "%");
                    }
                    if (original.equals("--%"))
                        currentHolder.getZdfView(currentHolder).setText("--");
                }
                // A zero price, whether received that way or set by the US OTC rule above, shows
                // "--" in both price and change columns.
                if (item.m_xj == 0.0) {
                    currentHolder.getPriceView(currentHolder).setText("--");
                    currentHolder.getZdfView(currentHolder).setText("--");
                }
                // Stores the displayed price text on the price view's tag.
                currentHolder.getPriceView(currentHolder).setTag(currentHolder.getPriceView(currentHolder).getText().toString());

                bindGroupClick(position, item.m_type, isHgt);
                applySkin(nightMode);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed as root without attaching, so the root's layout_ attributes from
        // XML are applied.
        View itemView = inflater.inflate(R.layout.market_item_base_rank_recycleview, parent, false);
        return new RankItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The default payload overload forwards to the two-argument onBindViewHolder, so partial
        // updates repeat a full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Inner class, so each holder is tied to the adapter instance that created it. The constructor
     * writes the adapter's itemLayoutHeight and contentHeight.
     */
    public class RankItemViewHolder extends RecyclerView.ViewHolder {
        public TextView typeNameView;
        public ImageButton arrowButton;
        public TextView stockCodeView;
        public TextView stockNameView;
        public TextView indexNameView;
        public TextView priceView, zdfView;
        public TextView priceAView, zdfAView;
        public TextView priceHView, zdfHView;
        public RelativeLayout titleLayout;
        public RelativeLayout ahTitleLayout;
        public RelativeLayout ahContentLayout;
        public ImageView flagImageView;
        public LinearLayout contentLayout;
        public TextView dividerView;

        public TextView stockNameTitleView;
        public TextView priceATitleView;
        public TextView priceHTitleView;
        public TextView bjTitleView;
        public LinearLayout itemLayout;
        public RelativeLayout contentRl;
        public TextView ahWithoutRulesView;

        public RankItemViewHolder(View itemView) {
            super(itemView);
            typeNameView = itemView.findViewById(R.id.tv_type_name);
            arrowButton = itemView.findViewById(R.id.ib_type_more);
            priceView = itemView.findViewById(R.id.tv_price);
            zdfView = itemView.findViewById(R.id.tv_zdf);
            stockCodeView = itemView.findViewById(R.id.tv_stock_code);
            stockNameView = itemView.findViewById(R.id.tv_stock_name);
            indexNameView = itemView.findViewById(R.id.tv_index_name);
            titleLayout = itemView.findViewById(R.id.rl_title);
            flagImageView = itemView.findViewById(R.id.iv_market_icon);
            dividerView = itemView.findViewById(R.id.tv_bottom_divide);
            contentLayout = itemView.findViewById(R.id.ll_bg);
            ahContentLayout = itemView.findViewById(R.id.rl_ah_content);
            ahTitleLayout = itemView.findViewById(R.id.rl_ah_title);
            priceAView = itemView.findViewById(R.id.tv_price_a);
            priceHView = itemView.findViewById(R.id.tv_price_h);
            zdfAView = itemView.findViewById(R.id.tv_zdf_a);
            zdfHView = itemView.findViewById(R.id.tv_zdf_h);

            stockNameTitleView = itemView.findViewById(R.id.tv_stock_name_title);
            priceATitleView = itemView.findViewById(R.id.tv_price_a_title);
            priceHTitleView = itemView.findViewById(R.id.tv_price_h_title);
            bjTitleView = itemView.findViewById(R.id.tv_bj_title);
            itemLayout = itemView.findViewById(R.id.item_layout);
            contentRl = itemView.findViewById(R.id.rl_content);
            ahWithoutRulesView = itemView.findViewById(R.id.ah_stock_without_real_rules);

            // Heights are read right after inflation, when the measured size is whatever the view
            // holds before any measure pass.
            itemLayoutHeight = itemLayout.getMeasuredHeight();
            contentHeight = contentRl.getMeasuredHeight();

        }

        /**
         * Each getter returns the field of the holder passed in, not of this; callers pass
         * currentHolder for both roles.
         */
        public RelativeLayout getTitleLayout(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.titleLayout;
        }

        public ImageButton getArrowButton(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.arrowButton;
        }

        public ImageView getFlagImageView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.flagImageView;
        }

        public TextView getDividerView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.dividerView;
        }

        public TextView getTypeNameView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.typeNameView;
        }

        public TextView getStockNameView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.stockNameView;
        }

        public TextView getIndexNameView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.indexNameView;
        }

        public TextView getStockCodeView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.stockCodeView;
        }

        public TextView getPriceView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.priceView;
        }

        public TextView getZdfView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.zdfView;
        }

        /*
         * A、H
         */
        public RelativeLayout getAhTitleLayout(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.ahTitleLayout;
        }

        public TextView getPriceATitleView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.priceATitleView;
        }

        public TextView getPriceHTitleView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.priceHTitleView;
        }

        public TextView getBjTitleView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.bjTitleView;
        }

        public RelativeLayout getAhContentLayout(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.ahContentLayout;
        }

        public TextView getPriceHView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.priceHView;
        }

        public TextView getPriceAView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.priceAView;
        }

        public TextView getZdfHView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.zdfHView;
        }

        public TextView getZdfAView(RankItemViewHolder rankItemViewHolder) {

            return rankItemViewHolder.zdfAView;
        }

        public TextView getStockNameTitleView(RankItemViewHolder rankItemViewHolder) {
            return rankItemViewHolder.stockNameTitleView;
        }

        /**
         * The content block that onBindViewHolder hides at the start of every bind.
         */
        public LinearLayout getContentLayout(RankItemViewHolder rankItemViewHolder) {
            return rankItemViewHolder.contentLayout;
        }

        public RelativeLayout getContentRl(RankItemViewHolder rankItemViewHolder) {
            return rankItemViewHolder.contentRl;
        }

        /**
         * Note view shown only in headers of "lk_ah" groups when mode is not 1.
         */
        public TextView getAhWithoutRulesView(RankItemViewHolder rankItemViewHolder) {
            return rankItemViewHolder.ahWithoutRulesView;
        }
    }
}
