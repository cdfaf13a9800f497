/*
 * Binds a list of SPAC stock entries into rows that each show a name and code in fixed cells and a
 * horizontally scrolling strip of column values. setItems or setItemsWithType stores the list, and
 * the latter also stores the column layout code; either call then triggers a full rebind.
 * onBindViewHolder fills the fixed cells, builds the column strings through buildRowValues and
 * hands them to a nested horizontal RecyclerView whose cells come from one pool shared by all
 * rows. Scroll events are forwarded through ScrollListener only for the scroll view that last
 * reported ready. Taps on the name or on any column reach ItemClickListener as the row position.
 */
package com.ixnelia.module_newstock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.adapter.layoutmanage.XLinearLayoutManager;
import com.ixnelia.module_newstock.databinding.NewstockHkspacLookMoreStocklistStocklistItemBinding;
import com.ixnelia.module_newstock.response.ResponseNewStockLookMoreStockListBean;
import com.ixnelia.module_newstock.view.MyCHScrollView11;

import java.util.ArrayList;
import java.util.List;

import unnamed.NewStockViewUtils;

/**
 * SPAC 查看更多 股票列表 Adapter
 */
public class NewSotckHKSPACLookMoreStockListAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<NewstockHkspacLookMoreStocklistStocklistItemBinding>> {
    /**
     * Raw list whose elements are cast to LookMoreStockListData on every bind; the reference is
     * stored as passed, and null counts as an empty adapter.
     */
    public List items;
    public ItemClickListener itemClickListener;
    /**
     * Scroll view that most recently reported onScrollViewReady from any bound row; scroll events
     * are forwarded only when they come from this exact instance, so while it is null none are
     * forwarded.
     */
    public MyCHScrollView11 scrollView;
    public ScrollListener scrollListener;

    /**
     * Selects the column set built by buildRowValues (100 to 103); it starts at 0, which yields no
     * columns, until setItemsWithType assigns it.
     */
    public int listType;

    public NewSotckHKSPACLookMoreStockListAdapter() {
    }

    /**
     * Shared by the nested column RecyclerViews of every row, so column cells that leave one row
     * can be reused by another.
     */
    public RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    @Override
    public BaseBindingViewHolder<NewstockHkspacLookMoreStocklistStocklistItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates without attaching because RecyclerView adds the row itself;
        // DataBindingUtil.bind returns the generated binding that the holder wraps.
        NewstockHkspacLookMoreStocklistStocklistItemBinding binding = DataBindingUtil.bind(inflater.inflate(R.layout.newstock_hkspac_look_more_stocklist_stocklist_item, parent, false));
        return new BaseBindingViewHolder<>(binding);
    }


    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share one layout and one view type.
        return super.getItemViewType(position);
    }

    /**
     * Replaces only the list and keeps the current listType, so rows are rebuilt with the column
     * set last chosen.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Sets list and column layout together before a single full refresh, so no row is bound with a
     * mismatched column set.
     */
    public void setItemsWithType(List items, int listType) {
        this.items = items;
        this.listType = listType;
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<NewstockHkspacLookMoreStocklistStocklistItemBinding> holder, final int position) {
        NewstockHkspacLookMoreStocklistStocklistItemBinding binding = holder.getBinding();
        // Every row's column list draws its cells from the one shared pool.
        binding.d.setRecycledViewPool(recycledViewPool);
        // 初始化 子 Item的RecyclerView
        XLinearLayoutManager linearLayoutManage = new XLinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.d.setLayoutManager(linearLayoutManage);
        binding.d.setHasFixedSize(true);
        // 移除item 更新动画
        RecyclerView.ItemAnimator animator = binding.d.getItemAnimator();
        // Zero change duration makes rebinding column cells swap instantly instead of
        // cross-fading.
        animator.setChangeDuration(0);
        // A new item adapter is built on every bind from the current listType and row data, so
        // refreshed values appear as soon as the row is rebound.
        NewSotckHKSPACLookMoreStockListItemAdapter itemAdapter = new NewSotckHKSPACLookMoreStockListItemAdapter(buildRowValues(holder.getContext(), position));
        //设置点击事件
        itemAdapter.setOnListItemTextClickListener(new NewSotckHKSPACLookMoreStockListItemAdapter.ListItemClickListener() {
            @Override
            public void onIndexClick(int index) {
                // The column index is not passed on; listeners receive only the row position, the
                // same as for a tap on the name.
                dispatchItemClick(position, index);
            }
        });

        binding.d.setAdapter(itemAdapter);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // An empty or null name shows as "--".
        binding.f.setText(TextUtils.isEmpty(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getName()) ? "--" :
                ((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getName());
        // The displayed code is derived from the raw code by StockUtil; an empty result shows as
        // "--".
        String code = StockUtil.getStockCode(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getCode());
        code = TextUtils.isEmpty(code) ? "--" : code;
        binding.e.setText(code);
        binding.c.setMySpacNestedScrollChange(new MyCHScrollView11.ScrollViewListener() {
            @Override
            public void onScrollViewReady(MyCHScrollView11 scrollView) {
                // Whichever row reports ready last becomes the only row whose scrolls are
                // forwarded.
                NewSotckHKSPACLookMoreStockListAdapter.this.scrollView = scrollView;
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt, MyCHScrollView11 scrollView) {
                // 只转发当前正在滑动的那一行
                if (scrollListener != null && NewSotckHKSPACLookMoreStockListAdapter.this.scrollView != null && scrollView == NewSotckHKSPACLookMoreStockListAdapter.this.scrollView) {
                    // The position passed on is the one captured when this row was bound.
                    scrollListener.onScrollChanged(position, l, t, oldl, oldt, scrollView);
                }
            }
        });
        binding.f.setOnClickListener(v -> onTextClick(position, v));
        if (itemClickListener != null) {
            // Runs on every bind, so the listener receives each row's scroll view, including views
            // reused for new positions.
            itemClickListener.onScrollViewReady(binding.c);
        }
        // Applies the night-skin variable immediately rather than on the next frame, so a reused
        // row never draws with stale binding values.
        binding.executePendingBindings();
    }

    /**
     * Returns the strings for one row in column order: 11 for type 100, 7 for 101, 11 for 102, 4
     * for 103, and none otherwise. Some entries join a text and a color int with '#'. Values read
     * straight from getters, such as getAcquisitionTarget, are added as returned, including null.
     */
    public final List buildRowValues(Context context, int position) {
        List values = new ArrayList();

        // 按列表类型组装各列数据
        switch (listType) {
            case 100:
                // A throwaway TextView lets setPriceText pick the rise or fall color from price
                // and previous close; only that color is read back.
                TextView riseTV = new TextView(context);
                NewStockViewUtils.setPriceText(riseTV, ((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getCode(), ((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getPrices(), ((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getPrevclose());
                int riseColor = riseTV.getCurrentTextColor();
                // For a price string of 12.5, the entry is the three-decimal form of 12.5 followed
                // by '#' and the color int. An empty price gives "0.0" with no color part. A
                // non-empty price must parse as a float, or Float.parseFloat throws out of the
                // bind.
                values.add(TextUtils.isEmpty(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getPrices()) == false ? JNumber.keepTHREEDecimal(Float.parseFloat(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getPrices())) + "#" + riseColor : "0.0");
                if (TextUtils.isEmpty(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getFistdaychg()) == false) {
                    // The color comes from the change value through getColorByPrice; the text is
                    // that value as returned by isAddJiaTag with '%' appended.
                    int color = JNumber.getColorByPrice(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getFistdaychg(), context);
                    values.add(JNumber.isAddJiaTag(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getFistdaychg()) + "%" + "#" + color);
                } else {
                    values.add("--");
                }
                if (TextUtils.isEmpty(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getCumulativechg()) == false) {
                    int color = JNumber.getColorByPrice(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getCumulativechg(), context);
                    values.add(JNumber.isAddJiaTag(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getCumulativechg()) + "%" + "#" + color);
                } else {
                    values.add("--");
                }
                // Dates go through formatDate, so an empty date shows as "--".
                values.add(formatDate(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getListeddate()));
                values.add(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getAcquisitionTargetIndustry());
                // Empty fallbacks differ per column before formatBigNumKeepTwo: "0.0" for most, ""
                // for promoter total shares, and "--" for total shares after issue.
                values.add(JNumber.formatBigNumKeepTwo(TextUtils.isEmpty(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getIssueNumber()) ? "0.0" : ((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getIssueNumber()));
                values.add(JNumber.formatBigNumKeepTwo(TextUtils.isEmpty(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getWarrantIssueNumber()) ? "0.0" : ((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getWarrantIssueNumber()));
                values.add(JNumber.formatBigNumKeepTwo(TextUtils.isEmpty(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getPromoterTotalShares()) ? "" : ((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getPromoterTotalShares()));
                values.add(JNumber.formatBigNumKeepTwo(TextUtils.isEmpty(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getPromoterTotalWarrants()) ? "0.0" : ((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getPromoterTotalWarrants()));
                values.add(JNumber.formatBigNumKeepTwo(TextUtils.isEmpty(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getPromoterEarnoutRightLimit()) ? "0.0" : ((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getPromoterEarnoutRightLimit()));
                values.add(JNumber.formatBigNumKeepTwo(TextUtils.isEmpty(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getTotalSharesAfterIssue()) ? "--" : ((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getTotalSharesAfterIssue()));
                break;
            case 101:
                // Type 101 has seven columns, five of them dates.
                values.add(formatDate(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getAcquisitionAnnounceDate()));
                values.add(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getAcquisitionTarget());
                values.add(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getAcquisitionTargetIndustry());
                values.add(formatDate(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getVotingDeadline()));
                values.add(formatDate(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getRedemptionDeadline()));
                values.add(formatDate(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getAcquisitionFinishDate()));
                values.add(formatDate(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getListeddate()));
                break;
            case 102:

                values.add(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getAcquisitionTarget());
                values.add(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getAcquisitionTargetIndustry());
                // An empty valuation passes "" to the formatter.
                values.add(JNumber.formatBigNumKeepTwo(TextUtils.isEmpty(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getTargetValuation()) == true ? "" : ((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getTargetValuation()));
                // '%' is appended whatever getRemoveZeroString returns, so an empty percentage
                // still yields a '%' entry.
                values.add(JNumber.getRemoveZeroString(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getPipePercent()) + "%");
                values.add(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getRedemptionRate());
                values.add(formatDate(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getAcquisitionFinishDate()));
                // Exercise prices are kept to two decimals and suffixed with the trade_gangyuan
                // string resource.
                values.add(JNumber.keepTwoDecimal(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getWarrantExercisePrice()) + context.getString(R.string.trade_gangyuan));
                values.add(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getWarrantsExercise());
                values.add(JNumber.keepTwoDecimal(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getEarnoutRightExercisePrice()) + context.getString(R.string.trade_gangyuan));
                values.add(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getEarnoutRightExercisable());
                values.add(formatDate(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getListeddate()));

                break;
            case 103:
                //上市日期、清算日期、发起人(创办人)、收购主体发起人
                values.add(formatDate(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getListeddate()));
                values.add(formatDate(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getLiquidationDate()));
                values.add(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getSponsors());
                values.add(((ResponseNewStockLookMoreStockListBean.LookMoreStockListData) items.get(position)).getAcquisitionSponsors());

                break;
            // Any other listType yields an empty list, leaving the row's column strip with no
            // cells.
            default:
                break;
        }

        return values;
    }

    /**
     * Returns "--" for null or empty input; otherwise JDate.getBackslashedDate reformats the date.
     */
    public final String formatDate(String date) {
        if (TextUtils.isEmpty(date) == false) {
            return JDate.getBackslashedDate(date);
        } else {
            return "--";
        }
    }

    /**
     * Ignores index; a tap on any column reports only the row position, and nothing happens while
     * no listener is set.
     */
    private void dispatchItemClick(int position, int index) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * Until another row reports onScrollViewReady, no scroll events are forwarded.
     */
    public void clearScrollView() {
        scrollView = null;
    }

    /**
     * onItemClick receives the row position from name or column taps; onScrollViewReady receives
     * each bound row's scroll view on every bind.
     */
    public interface ItemClickListener {
        void onItemClick(int position);

        void onScrollViewReady(MyCHScrollView11 chScrollView);
    }

    /**
     * Receives scroll offsets together with the row position and the scroll view that produced
     * them.
     */
    public interface ScrollListener {
        void onScrollChanged(int position, int l, int t, int oldl, int oldt,
                             MyCHScrollView11 scrollView);
    }

    public void setOnListItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The clicked view is not used; only the row position reaches the listener.
     */
    private void onTextClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    /**
     * 设置复用池容量
     */
    public void configureRecycledPool() {
        // Raises the shared pool to 20 recycled views of type 0; the constructor does not call
        // this, so the host must call it for the larger capacity to apply.
        recycledViewPool.setMaxRecycledViews(0, 20);
    }

}
