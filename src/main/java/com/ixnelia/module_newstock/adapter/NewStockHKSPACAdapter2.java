/*
 * Shows a home page of collapsible sections, taking rows from the response's item data and picking
 * a header or item layout by each row's item type. Header rows fill a nested list with the
 * category data chosen by adapter position, set column titles by that position, and collapse to
 * zero size when the data is empty. Each row's open state lives on its bean, so binds restore it
 * and toggles flip it along with visibility and the switch icon. Header row clicks go to the
 * ItemActionListener, and the more button opens the announcement screen, going through login first
 * when needed.
 */
package com.ixnelia.module_newstock.adapter;

import com.ixnelia.module_newstock.activity.NewstockHKSPACAftAnnouncementActivity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.newstockService.response.ResponseNewStockSPACHomePage;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.bean.ItemHeadBean;
import com.ixnelia.module_newstock.databinding.NewstockHkspackListItemHeadviewBinding;
import com.ixnelia.module_newstock.databinding.NewstockHkspackListRecylitemBinding;
import com.ixnelia.module_newstock.view.MyReMeasureRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.LoginNavigator;

public class NewStockHKSPACAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for resources, for the holders' layout managers and nested adapters, and for starting
     * the login and announcement screens; LoginCallback reads it as well.
     */
    public Context        context;
    /**
     * Set in onCreateViewHolder before any holder is built, since both holder constructors inflate
     * their nested layouts with it.
     */
    public LayoutInflater layoutInflater;
    
    /**
     * Rows of the outer list, cast to RecylVItemBean when read; set from the response's item data
     * and replaced whenever updateData runs.
     */
    public List items;
    
    /**
     * Source of the per-category lists read by buildListData and of the data handed to each item
     * row's nested adapter.
     */
    public ResponseNewStockSPACHomePage response;
    
    /**
     * @param response 首页数据
     * @param context
     * @param listener 条目点击回调
     */
    public NewStockHKSPACAdapter2(ResponseNewStockSPACHomePage response, Context context, ItemActionListener listener) {
        // Items and response must stay in step, so both come from the same response here and in
        // updateData.
        this.response = response;
        items = response.getmRecylVItemData();
        this.context = context;
        actionListener = listener;
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // Any item type other than 1 falls to the default branch and is shown as a header row, so
        // only view types 0 and 1 ever reach onCreateViewHolder.
        switch (((ResponseNewStockSPACHomePage.RecylVItemBean) items.get(position)).getItemType()) {
            default:
            case 0:
                //大标题布局
                return 0;
            case 1:
                //item数据
                return 1;
        }
    }
    
    /**
     * 刷新本地数据
     *
     * @param response
     */
    public void updateData(ResponseNewStockSPACHomePage response) {
        this.response = response;
        items = response.getmRecylVItemData();
        // Rebinds every row, which also rebuilds each header's nested adapter from the new
        // response data.
        notifyDataSetChanged();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both view types are inflated from the same layout and bound in onCreateViewHolder, so
        // this binding exists for either holder and the skin and more-button settings below apply
        // to both.
        NewstockHkspackListRecylitemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        switch (((ResponseNewStockSPACHomePage.RecylVItemBean) items.get(position)).getItemType()) {
            default:
            case 0:
                //大标题布局
                bindHeadView((HeadViewHolder) holder, position);
                break;
            case 1:
                //item数据
                bindItemView((ItemViewHolder) holder, position);
                break;
        }
        // Night skin here comes from MarketTabConfig, while the header bean in bindHeadView takes
        // BaseConfig.IS_NIGHT_SKIN.
        binding.setIsNight(MarketTabConfig.isNightSkin);
        if (MarketTabConfig.isNightSkin) {
            binding.ivMore.setImageDrawable(context.getDrawable(R.drawable.market_more_bt_night));
            binding.ivSwitch.setImageDrawable(context.getDrawable(R.drawable.select_list_head_arrow_switch_night));
        } else {
            binding.ivMore.setImageDrawable(context.getDrawable(R.drawable.market_more_bt_day));
            binding.ivSwitch.setImageDrawable(context.getDrawable(R.drawable.select_list_head_arrow_switch_day));
        }
        // Position 0 gets no more button; onMoreClick maps only positions 1 to 4 to a category
        // code.
        if (position == 0) {
            binding.ivMore.setVisibility(View.GONE);
        } else {
            binding.ivMore.setVisibility(View.VISIBLE);
        }
        // Applies the variable and drawable changes now rather than on the next frame, so a
        // recycled row does not briefly show its previous skin.
        binding.executePendingBindings();
    }
    
    public final void bindItemView(final ItemViewHolder holder, final int position) {
        // Open state is read from the bean, not the view, so a recycled holder shows this row's
        // own state.
        if (((ResponseNewStockSPACHomePage.RecylVItemBean) items.get(position)).isOpen()) {
            holder.getItemLayout().setVisibility(View.VISIBLE);
            holder.getSwitchView().setSelected(true);
        } else {
            holder.getItemLayout().setVisibility(View.GONE);
            holder.getSwitchView().setSelected(false);
        }
        // The listener captures the position at bind time; each later bind replaces it.
        holder.getTitleView().setOnClickListener(v -> toggleItem(position, holder, v));
        ((NewStockHKSPACKRecyVAdapter) holder.getRecycler().getAdapter()).setHomePage(this.response);
    }
    
    public final void bindHeadView(HeadViewHolder holder, int position) {
        // Example: position 0, or any position above 4, gets an empty list from buildListData, so
        // that header row collapses to zero size; positions 1 to 4 collapse only when their
        // category list is null or empty.
        if (buildListData(position).isEmpty()) {
            setHeadVisible(false, holder);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            setHeadVisible(true, holder);
        }
        
        if (((ResponseNewStockSPACHomePage.RecylVItemBean) items.get(position)).isOpen()) {
            holder.getBinding().contentLayout.setVisibility(View.VISIBLE);
            holder.getBinding().ivSwitch.setSelected(true);
        } else {
            holder.getBinding().contentLayout.setVisibility(View.GONE);
            holder.getBinding().ivSwitch.setSelected(false);
        }
        
        ItemHeadBean item = null;
        // Column titles follow the same position mapping as buildListData, so the titles at
        // position 2 sit over the getAftAnnouncement rows; positions outside 1 to 4 use the
        // default set.
        switch (position) {
            case 1:
                item = new ItemHeadBean("", context.getString(R.string.mingcheng), context.getString(R.string.lei_ji_zhang_fu), context.getString(R.string.stock_xj), context.getString(R.string.news_list_day));
                break;
            case 2:
                item = new ItemHeadBean("", context.getString(R.string.mingcheng), context.getString(R.string.bingoumubiao), "", context.getString(R.string.gonggaori));
                break;
            case 3:
                item = new ItemHeadBean("", context.getString(R.string.mingcheng), context.getString(R.string.pipeahanbi), context.getString(R.string.mu_biao_gu_zhi), context.getString(R.string.binggouri));
                break;
            case 4:
                item = new ItemHeadBean("", context.getString(R.string.mingcheng), context.getString(R.string.news_list_day), "", context.getString(R.string.qingsuanri));
                break;
            default:
                item = new ItemHeadBean("", context.getString(R.string.mingcheng), context.getString(R.string.stock_xj), context.getString(R.string.lei_ji_zhang_fu), context.getString(R.string.shangshishijian));
                break;
        }
        item.setShowGoMore(true);
        item.setNight(BaseConfig.IS_NIGHT_SKIN);
        holder.getHeadBinding().setHeadBean(item);
        
        // A new type adapter with a freshly built list is made on every bind, so nested rows
        // reflect the current response; a row click reports key 102 with this header's position
        // and the value passed by the click.
        NewStockHKSPACKRecyVTypeAdapter type = new NewStockHKSPACKRecyVTypeAdapter(context, buildListData(position), new NewStockHKSPACKRecyVTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int data) {
                actionListener.onItemAction(102, position, data);
            }
        });
        holder.getRecycler().setAdapter(type);
        holder.getRecycler().setNestedScrollingEnabled(false);
        // Zero change duration removes the change animation when nested rows update.
        holder.getRecycler().getItemAnimator().setChangeDuration(0);
        
        
        // ivMore opens the full list for this category, and tvName expands or collapses the
        // section.
        holder.getBinding().ivMore.setOnClickListener(v -> onMoreClick(position, v));
        holder.getBinding().tvName.setText(((ResponseNewStockSPACHomePage.RecylVItemBean) items.get(position)).getName());
        holder.getBinding().tvName.setOnClickListener((view) -> toggleHead(position, holder, view));
    }
    
    
    /**
     * 开关操作
     */
    public final void toggleItem(int position, final ItemViewHolder holder, View view) {
        // Flips the bean's open flag and mirrors it on the layout visibility and switch selection,
        // so later binds restore the same state.
        if (((ResponseNewStockSPACHomePage.RecylVItemBean) items.get(position)).isOpen()) {
            holder.getItemLayout().setVisibility(View.GONE);
            ((ResponseNewStockSPACHomePage.RecylVItemBean) items.get(position)).setOpen(false);
            holder.getSwitchView().setSelected(false);
        } else {
            holder.getItemLayout().setVisibility(View.VISIBLE);
            ((ResponseNewStockSPACHomePage.RecylVItemBean) items.get(position)).setOpen(true);
            holder.getSwitchView().setSelected(true);
        }
    }
    
    /**
     * 打开对应分类的更多列表，未登录时先登录
     */
    public final void onMoreClick(int position, View view) {
        // Example: position 3 gives code 102; positions outside 1 to 4 give 0.
        int code;
        switch (position) {
            case 1:
                code = 100;
                break;
            case 2:
                code = 101;
                break;
            case 3:
                code = 102;
                break;
            case 4:
                code = 103;
                break;
            default:
                code = 0;
                break;
        }
        // Only a logged-out user with MarketApplication.isTradeBook() true is sent to login;
        // LoginCallback then opens the screen with the same code on success.
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new LoginCallback(this, code));
            // Returning here keeps the screen from opening before login completes.
            return;
        }
        NewstockHKSPACAftAnnouncementActivity.start(context, code);
    }
    
    /**
     * 收缩效果
     */
    public final void toggleHead(int position, final HeadViewHolder holder, View view) {
        // Same flip as toggleItem, applied to contentLayout, which holds both the column header
        // and the nested list.
        if (((ResponseNewStockSPACHomePage.RecylVItemBean) items.get(position)).isOpen()) {
            holder.getBinding().contentLayout.setVisibility(View.GONE);
            ((ResponseNewStockSPACHomePage.RecylVItemBean) items.get(position)).setOpen(false);
            holder.getBinding().ivSwitch.setSelected(false);
        } else {
            holder.getBinding().contentLayout.setVisibility(View.VISIBLE);
            ((ResponseNewStockSPACHomePage.RecylVItemBean) items.get(position)).setOpen(true);
            holder.getBinding().ivSwitch.setSelected(true);
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Must be stored before a holder is constructed, because the holder constructors inflate
        // through this field.
        this.layoutInflater = inflater;
        // One layout serves both view types; the holders differ only in which of its views they
        // wire up.
        NewstockHkspackListRecylitemBinding binding = DataBindingUtil.bind(inflater.inflate(R.layout.newstock_hkspack_list_recylitem, parent, false));
        switch (viewType) {
            default:
            case 0:
                //大标题布局
                return new HeadViewHolder(binding.getRoot());
            case 1:
                //item数据
                return new ItemViewHolder(binding.getRoot());
        }
    }
    
    
    /**
     * 按分类位置取对应的列表数据
     */
    public final List buildListData(int position) {
        // With no data every category is empty, which hides the header row.
        if(response.getData() == null){
            return new ArrayList();
        }
        // Items are added to a new list, so a null category simply leaves it empty.
        List data = new ArrayList();
        // Positions 1 to 4 select getAftlistedstocks, getAftAnnouncement, getAftmerger and
        // getAftliquidation in that order; any other position returns an empty list.
        switch (position) {
            case 1:
                if (response.getData().getAftlistedstocks() != null) {
                    data.addAll(response.getData().getAftlistedstocks());
                }
                break;
            case 2:
                if (response.getData().getAftAnnouncement() != null) {
                    data.addAll(response.getData().getAftAnnouncement());
                }
                break;
            case 3:
                if (response.getData().getAftmerger() != null) {
                    data.addAll(response.getData().getAftmerger());
                }
                break;
            case 4:
                if (response.getData().getAftliquidation() != null) {
                    data.addAll(response.getData().getAftliquidation());
                }
                break;
        }
        return data;
    }
    
    /**
     * Item row holder: a title that toggles a layout holding a nested list with its own adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        
        
        public LinearLayout itemLayout;
        
        public TextView  titleView;
        public ImageView switchView;
        
        public MyReMeasureRecyclerView nestedRecycler;
        
        public View addView;
        
        public ItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_newstockHKSPACKListRecyVItem_item);
            titleView = (TextView) itemView.findViewById(R.id.tv_newstockHKSPACKListRecyVItem_tit);
            switchView = (ImageView) itemView.findViewById(R.id.iv_newstockHKSPACKListRecyVItem_switch);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            addView = layoutInflater.inflate(R.layout.newstock_hkspack_list_recycler_addview, itemLayout, false);
            nestedRecycler = (MyReMeasureRecyclerView) addView.findViewById(R.id.recylV_item);
            nestedRecycler.setLayoutManager(linearLayoutManager);
            // The nested adapter is created once per holder; bindItemView only hands it the latest
            // response.
            nestedRecycler.setAdapter(new NewStockHKSPACKRecyVAdapter(context));
            nestedRecycler.setNestedScrollingEnabled(false);
            itemLayout.addView(nestedRecycler);
            
        }
        
        public LinearLayout getItemLayout() {
            return itemLayout;
        }
        
        public TextView getTitleView() {
            return titleView;
        }
        
        public ImageView getSwitchView() {
            return switchView;
        }
        
        public MyReMeasureRecyclerView getRecycler() {
            return nestedRecycler;
        }
        
    }
    
    /**
     * Header row holder: contentLayout gets a column header view followed by a nested list, shown
     * and hidden together by toggleHead.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        
        public MyReMeasureRecyclerView nestedRecycler;
        
        public View headContainer;
        
        public View headView;
        
        public NewstockHkspackListItemHeadviewBinding headBinding;
        
        public NewstockHkspackListRecylitemBinding binding;
        
        public HeadViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            headContainer = layoutInflater.inflate(R.layout.newstock_hkspack_list_recycler_addview, binding.contentLayout, false);
            nestedRecycler = (MyReMeasureRecyclerView) headContainer.findViewById(R.id.recylV_item);
            nestedRecycler.setLayoutManager(linearLayoutManager);
            nestedRecycler.setHasFixedSize(true);
            
            headView = layoutInflater.inflate(R.layout.newstock_hkspack_list_item_headview, null);
            headBinding = DataBindingUtil.bind(headView);
            // Extra and option views of the header layout are hidden for this list.
            headBinding.extraView.setVisibility(View.GONE);
            headBinding.optionView.setVisibility(View.GONE);
            // The column header is added first so it sits above the nested rows.
            binding.contentLayout.addView(headView);
            binding.contentLayout.addView(nestedRecycler);
        }
        
        public NewstockHkspackListItemHeadviewBinding getHeadBinding() {
            return headBinding;
        }
        
        public NewstockHkspackListRecylitemBinding getBinding() {
            return binding;
        }
        
        public MyReMeasureRecyclerView getRecycler() {
            return nestedRecycler;
        }
    }
    
    
    public void setHeadVisible(boolean isVisible, HeadViewHolder holder) {
        // Relies on the item view's layout params being RecyclerView.LayoutParams, as the cast
        // requires.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (isVisible) {
            param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            param.width = LinearLayout.LayoutParams.MATCH_PARENT;
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
            // Zero width and height together with GONE make a hidden header take no space; the
            // visible branch restores wrap-content height and full width.
            param.height = 0;
            param.width = 0;
        }
        holder.itemView.setLayoutParams(param);
    }
    
    /**
     * Set in the constructor; receives key 102 from clicks in header rows.
     */
    public ItemActionListener actionListener;
    
    public interface ItemActionListener {
        /**
         * data1 is the outer row position and data2 the value passed by the nested adapter's
         * click.
         */
        void onItemAction(int key, int data1, int data2);
    }
    
}
