/*
 * Shows a list of groups (BlockSort) as one flat RecyclerView list, where each group's m_rows are
 * its rows. mGroupIndexs caches the flat position at which each group starts. getGroupId,
 * getGroupPosition and getItem use it to turn a flat adapter position back into a group and a row.
 * For each row, onBindViewHolder shows the group title on the group's first row, tags the item
 * view for sticky-header handling, formats price and change by market type, and wires click
 * listeners that open a stock detail screen or a ranking screen. setData and updateData swap the
 * groups and rebuild the start index. Neither one calls a notify method, so the caller must
 * refresh the list itself.
 */
package com.velverio.market.module.test.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.BlockSort;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * Uses a single view type: every position is inflated from the same layout, and its title area is
 * shown or hidden per row.
 */
public class Test_recycleview extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied. The sum of m_rows sizes over all groups is the item count,
     * and mGroupIndexs must be rebuilt whenever this list or its rows change.
     */
    private ArrayList<BlockSort> mGroups;
    private LayoutInflater mInflater;
    private StockChgStyle style;
    /**
     * Flat start position of each group, in ascending order. For example, groups with 3, 0 and 2
     * rows give [0, 3, 3].
     */
    private ArrayList<Integer> mGroupIndexs;
    private String marketparams;
    /**
     * Night-skin flag passed to ChangeSkinUtils when an N or W row shows turnover in the change
     * column.
     */
    private boolean skinChangeType;

    private TextView mTvTypeName;
    private TextView mTvStockCode;
    private TextView mTvStockName;
    private TextView mTvIndexName;
    private RelativeLayout mRlContent;
    private TextView mTvBottomDivide;
    private RelativeLayout mRlTitle;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The same drawable is used while loading, for an empty URI and on failure. Images are cached
     * in memory and on disk. These options are used only for the mkt_glob flag icon.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.base_translate_drawable)
            .showImageForEmptyUri(R.drawable.base_translate_drawable)
            .showImageOnFail(R.drawable.base_translate_drawable).cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true)
            .build();
    /**
     * Written by every ViewHolder constructor, so these heights hold the values measured when the
     * most recent holder was created.
     */
    public int partItemHeight;
    public int holeItemHeight;

    /**
     * Stored as the item view's tag: 1 marks a group's first row, 2 marks a later row of a group
     * that has another group after it, and 3 marks a later row of the last group.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = FIRST_STICKY_VIEW + 1;
    public static final int NONE_STICKY_VIEW = HAS_STICKY_VIEW + 1;

    //构造方法
    public Test_recycleview(Context context, ArrayList<BlockSort> groupnames, String marketparams, RecyclerView sortView1) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mGroups = groupnames;
        this.marketparams = marketparams;
        style = new StockChgStyle(context);
        mGroupIndexs = createGroupIndex(mGroups);
        skinChangeType = MarketTabConfig.isNightSkin;
    }


    //更换背景色
    public void changeAdapterSkin2(boolean skinchange) {
        // notifyDataSetChanged rebinds every visible row, so the new flag reaches the change
        // column of N/W rows.
        skinChangeType = skinchange;
        notifyDataSetChanged();
    }

    /**
     * An empty list or a negative index (such as the -1 that getGroupId returns when no group
     * starts at or before a position) yields a new empty BlockSort instead of an exception.
     */
    public BlockSort getGroup(int groupPosition) {
        if (mGroups.size() > 0 && groupPosition >= 0) {
            return mGroups.get(groupPosition);
        }
        return new BlockSort();
    }

    public int getGroupCount() {
        return mGroups.size();
    }

    /**
     * Counts the group starts at or before the flat position, minus one. This relies on
     * mGroupIndexs being ascending. With starts [0, 3, 5], position 4 passes 0 and 3 and stops at
     * 5, giving group 1. With equal starts [0, 3, 3], position 3 gives group 2, which skips the
     * empty group 1. An empty index gives -1.
     */
    public int getGroupId(int childPosition) {
        int group = -1;
        for (int index : mGroupIndexs) {
            if (childPosition >= index) {
                group++;
            } else {
                break;
            }
        }
        return group;
    }

    /**
     * Returns the flat position of the group's first row, or -1 if the group index is out of
     * range.
     */
    public int getGroupPosition(int groupPosition) {
        // 得到每个BlockSort组名第一个子元素的索引 目前是缓存的mGroupindex
        if (mGroupIndexs.size() > groupPosition && groupPosition >= 0) {
            return mGroupIndexs.get(groupPosition);
        }
        return -1;
    }

    /**
     * Maps a flat position to a row. With starts [0, 3, 5], position 4 is in group 1, which starts
     * at 3, so this returns row 1 of that group. If no group is found, it returns a new empty
     * CommonRankRowUnit.
     */
    public Object getItem(int childPosition) {
        int groupId = getGroupId(childPosition);
        if (groupId >= 0) {
            int groupPosition = getGroupPosition(groupId);
            int childId = childPosition - groupPosition;
            return mGroups.get(groupId).m_rows.get(childId);
        }
        return new CommonRankRowUnit();
    }

    @Override
    public int getItemCount() {
        // Recomputed on every call by summing the row counts, so it always matches the current
        // groups even when mGroupIndexs is stale.
        int count = 0;
        for (BlockSort blockSort : mGroups) {
            count += blockSort.m_rows.size();
        }
        return count;
    }

    @Override
    public long getItemId(int childPosition) {
        // The id is just the flat position, so a row's id changes when rows before it are added or
        // removed.
        return childPosition;
    }

    //存储所有数据在整个数组中的位置
    private ArrayList<Integer> createGroupIndex(ArrayList<BlockSort> groupnames) {
        // Running total of row counts. Groups sized 3, 2 and 4 give [0, 3, 5]. The total, 9, is
        // not stored.
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        int position = 0;
        for (BlockSort blockSort : groupnames) {
            indexes.add(position);
            position += blockSort.m_rows.size();
        }
        return indexes;
    }


    /**
     * Returns holeItemHeight, which is the measured height of item_layout, not that of rl_content.
     */
    public int getRlcontentHeight() {
        return holeItemHeight;
    }

    public boolean getSkinChangeType() {
        // Reads the stored "is_night_skin" preference (default false). This is separate from the
        // skinChangeType field and does not update it.
        return JYB_User.getInstance(mContext).getBoolean("is_night_skin", false);
    }


    //判断是否为组里的第一行
    public boolean isFirstItemInGroup(int childPosition) {
        // Linear scan over the group starts. When a group is empty, its start equals the next
        // group's start, so that position still counts as a first row.
        for (Integer position : mGroupIndexs) {
            if (childPosition == position) {
                return true;
            }
        }
        return false;
    }

    //适配器需要
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTypeName;
        private TextView mTvPrice;
        private TextView mTvZDF;
        private TextView mTvStockCode;
        private TextView mTvStockName;
        private TextView mTvIndexName;
        private ImageView mIvMarketIcon;
        private ImageButton mIbTypeMore;
        private RelativeLayout mRlContent;
        private TextView mTvBottomDivide;
        private RelativeLayout mRlTitle;
        private LinearLayout item_layout;

        public static TextView getTypeNameView(ViewHolder holder) {
            return holder.mTvTypeName;
        }

        public static TextView getPriceView(ViewHolder holder) {
            return holder.mTvPrice;
        }

        public static LinearLayout getItemLayout(ViewHolder holder) {
            return holder.item_layout;
        }

        public static TextView getZdfView(ViewHolder holder) {
            return holder.mTvZDF;
        }

        public static TextView getStockCodeView(ViewHolder holder) {
            return holder.mTvStockCode;
        }

        public static TextView getStockNameView(ViewHolder holder) {
            return holder.mTvStockName;
        }

        public static TextView getIndexNameView(ViewHolder holder) {
            return holder.mTvIndexName;
        }

        public static ImageView getMarketIconView(ViewHolder holder) {
            return holder.mIvMarketIcon;
        }

        public static ImageButton getTypeMoreButton(ViewHolder holder) {
            return holder.mIbTypeMore;
        }

        public static RelativeLayout getContentLayout(ViewHolder holder) {
            return holder.mRlContent;
        }

        public static RelativeLayout getTitleLayout(ViewHolder holder) {
            return holder.mRlTitle;
        }

        public static TextView getBottomDivideView(ViewHolder holder) {
            return holder.mTvBottomDivide;
        }

        public ViewHolder(View view) {
            super(view);
            mTvTypeName = view.findViewById(R.id.tv_type_name);
            mIbTypeMore = view.findViewById(R.id.ib_type_more);
            mTvPrice = view.findViewById(R.id.tv_price);
            mTvZDF = view.findViewById(R.id.tv_zdf);
            mTvStockCode = view.findViewById(R.id.tv_stock_code);
            mTvStockName = view.findViewById(R.id.tv_stock_name);
            mTvIndexName = view.findViewById(R.id.tv_index_name);
            mRlTitle = view.findViewById(R.id.rl_title);
            mIvMarketIcon = view.findViewById(R.id.iv_market_icon);
            mTvBottomDivide = view.findViewById(R.id.tv_bottom_divide);
            item_layout = view.findViewById(R.id.item_layout);
            mRlContent = view.findViewById(R.id.rl_content);
            // Overwrites the adapter-wide heights with whatever this freshly inflated view reports
            // when it is created.
            holeItemHeight = item_layout.getMeasuredHeight();
            partItemHeight = mRlContent.getMeasuredHeight();
        }
    }

    /**
     * Reassigned on every bind, so after binding it refers to the most recently bound holder.
     */
    private ViewHolder viewHolder;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            viewHolder = (ViewHolder) holder;

            // For mkt_glob, one index-name label replaces the code and name pair.
            if ("mkt_glob".equals(marketparams)) {
                ViewHolder.getStockCodeView(viewHolder).setVisibility(View.GONE);
                ViewHolder.getStockNameView(viewHolder).setVisibility(View.GONE);
                ViewHolder.getIndexNameView(viewHolder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getStockCodeView(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getStockNameView(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getIndexNameView(viewHolder).setVisibility(View.GONE);
            }

            // The row is resolved from the flat position through the cached group starts.
            final CommonRankRowUnit row = (CommonRankRowUnit) getItem(position);

            if (isFirstItemInGroup(position)) {//第一条
                // getGroupId is safe to index with here, because a position that matches a group
                // start always maps to a group of at least 0.
                final BlockSort blockSort = mGroups.get(getGroupId(position));
                //处理粘性头部
                ViewHolder.getTitleLayout(viewHolder).setVisibility(View.VISIBLE);
                //组名
                ViewHolder.getTypeNameView(viewHolder).setText(blockSort.m_name);
                viewHolder.itemView.setTag(FIRST_STICKY_VIEW);
            } else {
                // True when the current group is not the last one, so a next group exists for the
                // description below.
                if (getGroupCount() - 1 > getGroupId(position)) {//不是第一条 不是最后一组
                    ViewHolder.getTitleLayout(viewHolder).setVisibility(View.GONE);
                    viewHolder.itemView.setTag(HAS_STICKY_VIEW);
                    //显示粘性头部
                    viewHolder.itemView.setContentDescription(getGroup(getGroupId(position) + 1).m_name + "Y" + getGroup(getGroupId(position)).m_name + "Y" + "group" + "id" + " = " + getGroupId(position));
                } else {// 不是第一条 是最后一组
                    ViewHolder.getTitleLayout(viewHolder).setVisibility(View.GONE);
                    viewHolder.itemView.setTag(NONE_STICKY_VIEW);
                }
            }


            // Names longer than 15 characters get 12dip text, others 14dip.
            // StringHelper.setLabelTextSizeForCount runs afterwards on the same label.
            if (row.m_name.length() > 15) {
                ViewHolder.getStockNameView(viewHolder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                ViewHolder.getStockNameView(viewHolder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            StringHelper.setLabelTextSizeForCount(ViewHolder.getStockNameView(viewHolder), row.m_name);
            StringHelper.setLabelTextSizeForCount(ViewHolder.getIndexNameView(viewHolder), row.m_name);
            ViewHolder.getStockNameView(viewHolder).setText(row.m_name);
            ViewHolder.getIndexNameView(viewHolder).setText(row.m_name);

            ViewHolder.getStockCodeView(viewHolder).setText(StockUtil.getStockCodeNoPrefix(row.m_code));

            // Starts from the code without its prefix. For non-mkt_glob rows with a non-empty
            // m_code, a market suffix is chosen from m_code's first character. For example, a code
            // whose first character equals TTK_MARKET_TYPE_SZ gets ".SZ" appended.
            String code = StockUtil.getStockCodeNoPrefix(row.m_code);
            if ("mkt_glob".equals(marketparams)) {
                ViewHolder.getMarketIconView(viewHolder).setVisibility(View.VISIBLE);
                // Global rows load their flag icon from row.flag through the shared ImageLoader
                // options.
                imageLoader.displayImage(row.flag, ViewHolder.getMarketIconView(viewHolder), options);
            } else {
                ViewHolder.getMarketIconView(viewHolder).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(row.m_code)) {
                    char type = row.m_code.charAt(0);
                    if (type == ReportBase.TTK_MARKET_TYPE_SZ) {
                        ViewHolder.getMarketIconView(viewHolder).setVisibility(View.GONE);
                        code += ".SZ";
                    } else if (type == ReportBase.TTK_MARKET_TYPE_SH) {
                        ViewHolder.getMarketIconView(viewHolder).setVisibility(View.GONE);
                        code += ".SH";
                    } else if (type == ReportBase.TTK_MARKET_TYPE_HK) {
                        // The HK and US branches set an icon image but still hide the view, as
                        // every branch here does.
                        ViewHolder.getMarketIconView(viewHolder).setImageResource(R.drawable.base_icon_market_hk);
                        ViewHolder.getMarketIconView(viewHolder).setVisibility(View.GONE);
                        code += ".HK";
                    } else if (type == ReportBase.TTK_MARKET_TYPE_US) {
                        ViewHolder.getMarketIconView(viewHolder).setImageResource(R.drawable.base_icon_market_us);
                        ViewHolder.getMarketIconView(viewHolder).setVisibility(View.GONE);
                        code += ".US";
                    } else {
                        ViewHolder.getMarketIconView(viewHolder).setVisibility(View.GONE);
                    }

                    // Overwrites the unsuffixed code set above, but only when m_code is non-empty.
                    ViewHolder.getStockCodeView(viewHolder).setText(code);
                }
            }

            if ("mkt_glob".equals(marketparams)) {// 国际市场
                String groupName = mGroups.get(getGroupId(position)).m_name;
                // In mkt_glob, the exchange-rate group and the groups named by RMB_ZHONG_JIAN_JIA
                // and COMMON_INDEX format the price by code through ReportBase.formatPrice. Other
                // global groups use a fixed two decimals.
                if (groupName.equals(ViewHolder.getPriceView(viewHolder).getContext().getString(R.string.base_international_exchange_rate))
                        || groupName.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).RMB_ZHONG_JIAN_JIA)
                        || groupName.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMON_INDEX)) {
                    ViewHolder.getPriceView(viewHolder).setText(ReportBase.formatPrice(row.m_code, row.m_xj));
                } else {
                    ViewHolder.getPriceView(viewHolder).setText(JNumber.formatFloat(row.m_xj, "0.00"));
                }
            } else {
                ViewHolder.getPriceView(viewHolder).setText(ReportBase.formatPrice(row.m_code, row.m_xj));
            }
            // The price colour comes from the sign of the change percent through StockChgStyle.
            ViewHolder.getPriceView(viewHolder).setTextColor(style.getColor(row.m_zdf));
            if ("N".equals(row.m_type) || "W".equals(row.m_type)) {
                // 调整新股涨幅样式，改为成交额
                ViewHolder.getZdfView(viewHolder).setBackgroundColor(Color.TRANSPARENT);
                ChangeSkinUtils.getInstance(mContext).setBase333Color(ViewHolder.getZdfView(viewHolder), skinChangeType);
                ViewHolder.getZdfView(viewHolder).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                ViewHolder.getZdfView(viewHolder).setText(StockUtil.formatValueWithUnit(row.m_cje));
            } else {
                ViewHolder.getZdfView(viewHolder).setGravity(Gravity.CENTER);
                style.setTextBP(ViewHolder.getZdfView(viewHolder), StockUtil.formatValueWithUnitMarket(row.m_zdf));
                // A change with no value formats as "--%", which is shown as plain "--".
                if (ViewHolder.getZdfView(viewHolder).getText().equals("--%")) {
                    ViewHolder.getZdfView(viewHolder).setText("--");
                }
            }

            // Runs after all formatting, so a zero price always ends up as "--" in both price and
            // change.
            if (row.m_xj == 0) {
                ViewHolder.getPriceView(viewHolder).setText("--");
                ViewHolder.getZdfView(viewHolder).setText("--");
            }
            // Hides the divider on the last row overall and on the last row of each group. With
            // starts [0, 3], position 2 is followed by a group start at 3, so its divider is
            // hidden.
            if (position == getItemCount() - 1 || isFirstItemInGroup(position + 1)) {
                ViewHolder.getBottomDivideView(viewHolder).setVisibility(View.GONE);
            } else {
                ViewHolder.getBottomDivideView(viewHolder).setVisibility(View.VISIBLE);
            }

            // Captured as finals so the click listeners below use the group from bind time.
            final int groupId = getGroupId(position);
            final BlockSort block = getGroup(groupId);
            ViewHolder.getContentLayout(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the whole group as ItemBaseInfo records and passes the row's index
                    // within the group: position 4 in a group starting at 3 opens item 1.
                    ArrayList<ItemBaseInfo> modellist = new ArrayList<>();
                    ItemBaseInfo itemBaseInfo;
                    for (int i = 0; i < block.m_rows.size(); i++) {
                        CommonRankRowUnit model = (CommonRankRowUnit) block.m_rows.get(i);
                        itemBaseInfo = new ItemBaseInfo(model.m_code,
                                model.m_name, model.m_type, model.m_zdf);
                        modellist.add(itemBaseInfo);
                    }
                    MarketActivityStartUtils.startStockDetailActivity(Test_recycleview.getContext2(Test_recycleview.this), position - getGroupPosition(groupId), modellist);
                }
            });

            // A null m_more fails this check and shows the more button through the last branch.
            if ("".equals(block.m_more)) {
                ViewHolder.getTypeMoreButton(viewHolder).setVisibility(View.GONE);
            } else if ("rank".equals(block.m_more) && (mGroups.get(getGroupId(position)).m_name).equals(ViewHolder.getItemLayout(viewHolder).getContext().getString(R.string.base_international_exchange_rate))) {
                // The exchange-rate group with a "rank" m_more opens the international screen with
                // block type 3 and ascending set to 0.
                ViewHolder.getTypeMoreButton(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getTypeMoreButton(viewHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RequestBlockSortInfo sort = new RequestBlockSortInfo();
                        sort.m_blockType = 3;
                        // The request's market is the adapter's marketparams string.
                        sort.m_market = Test_recycleview.getMarketParams(Test_recycleview.this);
                        sort.m_code = block.m_code;
                        sort.m_asc = 0;
                        BaseRouteService.StockInternationaleActivityIntentMe(Test_recycleview.getContext2(Test_recycleview.this), block.m_name, sort, "MarketHotPlateAdapter", block.m_code);
                    }
                });
            } else {
                // Any other non-empty m_more opens a ranking screen with block type 2, using the
                // block's sort order, code and group.
                ViewHolder.getTypeMoreButton(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getTypeMoreButton(viewHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BlockSort blockSort = (BlockSort) Test_recycleview.getGroups(Test_recycleview.this).get(getGroupId(position));
                        RequestBlockSortInfo sort = new RequestBlockSortInfo();
                        sort.m_blockType = 2;
                        sort.m_market = Test_recycleview.getMarketParams(Test_recycleview.this);
                        sort.m_asc = block.m_asc;
                        sort.m_code = block.m_code;
                        sort.m_group = block.m_group;
                        // The bound row's type decides the sort field: N or W rows request "ze",
                        // and others leave m_para unset.
                        if ("N".equals(row.m_type) || "W".equals(row.m_type)) {
                            sort.m_para = "ze";
                        }
                        // The "ggts" block code is routed to a separate ranking screen. All other
                        // codes go to StockRankActivityIntentMe.
                        if (block.m_code.equals("ggts")) {
                            BaseRouteService.StockRankSGTActivityIntentMe(Test_recycleview.getContext2(Test_recycleview.this), block.m_name, sort, "MarketHotPlateAdapter", "ggts");
                        } else {
                            BaseRouteService.StockRankActivityIntentMe(Test_recycleview.getContext2(Test_recycleview.this),
                                    block.m_name, sort, "MarketHotPlateAdapter");
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed as root without attaching, so the layout's root layout_ attributes
        // are applied.
        View inflate = mInflater.inflate(R.layout.market_item_base_rank_recycleview_test, parent, false);
        // Any viewType gives the same holder, since getItemViewType is not overridden.
        return new ViewHolder(inflate);
    }


    /**
     * Clears the list held until now before switching to blocks. Because lists are stored by
     * reference, that is the caller's earlier list. If blocks is that same list, it is emptied
     * first and the adapter ends with no groups.
     */
    public void setData(ArrayList<BlockSort> blocks) {
        this.mGroups.clear();
        this.mGroups = blocks;
        mGroupIndexs = createGroupIndex(mGroups);
    }

    /**
     * Unlike setData, this leaves the old list intact. It also rebuilds the change-colour style
     * and re-reads the skin flag from MarketTabConfig.
     */
    public void updateData(ArrayList<BlockSort> blocks) {
        mGroups = blocks;
        mGroupIndexs = createGroupIndex(mGroups);
        style = new StockChgStyle(mContext);
        skinChangeType = MarketTabConfig.isNightSkin;
    }

    /**
     * These static getters give the anonymous click listeners the adapter's context, groups and
     * market string.
     */
    public static Context getContext2(Test_recycleview adapter) {
        return adapter.mContext;
    }

    public static ArrayList getGroups(Test_recycleview adapter) {
        return adapter.mGroups;
    }

    public static String getMarketParams(Test_recycleview adapter) {
        return adapter.marketparams;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView's default forwards this to the two-argument onBindViewHolder, so payloads
        // are ignored and each partial update rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }
}
