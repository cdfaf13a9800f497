/*
 * Binds a list of block entries into data-bound card rows that show the block name, one stock
 * name, two percent changes and a price. The list arrives through updateData, and each element is
 * cast to MarketBlockItemBean when its row is bound. Quote figures are shown only when the market
 * is not the US or US data is permitted; otherwise NaN is passed to the quote helpers. A tap on a
 * row goes through openBlockDetail, which chooses between the concept list screen and the block
 * detail screen based on tabType.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketBlockTeseItemBinding;
import com.ixnelia.quotes.quotes.activity.BlockDetailActivity;
import com.ixnelia.quotes.quotes.activity.MarketBlockGaiNianListActivity;
import com.ixnelia.quotes.quotes.bean.MarketBlockItemBean;

import java.util.ArrayList;

import unnamed.EmptyViewHelper;
import unnamed.MarketQuoteHelper;

public class MarketBlockItemAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<MarketBlockTeseItemBinding>> {

    /**
     * Width in dp, read once from the configuration at construction; it is final, so every bind
     * passes this same value to the styling helper.
     */
    public final int screenWidth;
    public String tabType;
    public String market;

    /**
     * Raw list; every element must be a MarketBlockItemBean or the cast in onBindViewHolder fails,
     * and a null list simply yields zero rows.
     */
    public ArrayList items;

    public MarketBlockItemAdapter(Context context, String tabType, String market) {
        screenWidth = context.getResources().getConfiguration().screenWidthDp;
        this.tabType = tabType;
        this.market = market;
    }

    /**
     * Keeps the caller's list reference and redraws every row, so later changes to that list show
     * after the next notify.
     */
    public void updateData(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseBindingViewHolder<MarketBlockTeseItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        MarketBlockTeseItemBinding marketBlockTeseItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.market_block_tese_item, parent, false);
        return new BaseBindingViewHolder<>(marketBlockTeseItemBinding);
    }

    @Override
    public void onBindViewHolder(BaseBindingViewHolder<MarketBlockTeseItemBinding> holder, int position) {
        Context context = holder.getContext();
        MarketBlockTeseItemBinding marketBlockTeseItemBinding = holder.getBinding();
        // The night flag goes into the binding before styling, so the shadow and texts are styled
        // for the current skin.
        marketBlockTeseItemBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        EmptyViewHelper.getInstance().applyStyle(context, screenWidth, marketBlockTeseItemBinding.shadowLayout, marketBlockTeseItemBinding.tvBlockName, marketBlockTeseItemBinding.tvStockName);

        MarketBlockItemBean marketBlockItemBean = (MarketBlockItemBean) items.get(position);
        marketBlockTeseItemBinding.tvBlockName.setText(marketBlockItemBean.blockName);
        marketBlockTeseItemBinding.tvStockName.setText(marketBlockItemBean.stockName);

        // Real values are shown if US data is permitted, or if market is neither "mkt_us" nor the
        // helper's US alias; for example market "mkt_us" without permission falls to the else
        // branch.
        if (MarketDataAuthorityControl.isCanShowUSMarketData() || (!TextUtils.equals("mkt_us", market) && !TextUtils.equals(EmptyViewHelper.US_MARKET_ALIAS, market))) {
            MarketQuoteHelper.setPercentText(marketBlockTeseItemBinding.tvBlockZdf, marketBlockItemBean.blockZDF);
            MarketQuoteHelper.setPercentText(marketBlockTeseItemBinding.tvStockZdf, marketBlockItemBean.stockZDF);
            MarketQuoteHelper.setPriceAndColor(marketBlockTeseItemBinding.tvStockXj,  marketBlockItemBean.stockXJ, marketBlockItemBean.stockZDF, marketBlockItemBean.stockCode);
        } else {
            // NaN stands in for every figure, and 0 is passed as the change, so the price colour
            // does not come from real data.
            MarketQuoteHelper.setPercentText(marketBlockTeseItemBinding.tvBlockZdf,  Float.NaN);
            MarketQuoteHelper.setPercentText(marketBlockTeseItemBinding.tvStockZdf,  Float.NaN);

            MarketQuoteHelper.setPriceAndColor(marketBlockTeseItemBinding.tvStockXj, Float.NaN, 0, marketBlockItemBean.stockCode);
        }

        // The listener captures this bind's bean, so a recycled holder always opens the entry it
        // currently shows.
        holder.setOnItemClickListener(position1 -> openBlockDetail(context, marketBlockItemBean, position1));

        // The shadow is refreshed after the texts and styling are set, so it matches the final
        // content of the card.
        marketBlockTeseItemBinding.shadowLayout.refreshShadow();

        marketBlockTeseItemBinding.csContent.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_card_bg_night : R.drawable.market_card_bg_day);

        // Evaluates the pending setIsNight binding now rather than on the next frame, so a
        // recycled row never briefly keeps the previous skin.
        marketBlockTeseItemBinding.executePendingBindings();
    }

    /**
     * Concept-style tabs, as judged by the helper, open the concept list and log one of two
     * burying points: the characteristic tab logs its own point and every other concept tab logs
     * the concept point. All other tabs build a sort request with block type 1, the block ID and
     * the current market, then open block detail.
     */
    public final void openBlockDetail(Context context, MarketBlockItemBean marketBlockItemBean, int position) {
        if (EmptyViewHelper.getInstance().isConceptTab(tabType)) {
            MarketBlockGaiNianListActivity.intentMe(context, marketBlockItemBean.blockName, marketBlockItemBean.blockID, tabType, market);

            if (TextUtils.equals(tabType, EmptyViewHelper.TAB_CHARACTERISTIC)) {
                CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_MarketCharacteristicPlate.INSTANCE);
            } else {
                CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_MarketConceptPlate.INSTANCE);
            }
        } else {
            RequestBlockSortInfo requestBlockSortInfo = new RequestBlockSortInfo();
            requestBlockSortInfo.m_blockType = 1;
            requestBlockSortInfo.m_code = marketBlockItemBean.blockID;
            requestBlockSortInfo.m_market = market;
            BlockDetailActivity.intentMe(context, marketBlockItemBean.blockName, requestBlockSortInfo, "MarketHotBlockHKViewHolder", true, false);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return items == null ? 0 : items.size();
    }
}
