/*
 * Shows bank-securities transfer details as label/value rows. createViewHolder inflates the detail
 * item layout through data binding and wraps it in the nested ViewHolder. On every bind, the
 * holder sets the night flag from ThemeManager and then fills or clears the two text views from a
 * ListViewItemBean.
 */
package com.fennoto.module.tradecashio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstDetailItemBinding;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;

import java.util.List;

import unnamed.ThemeManager;

/**
 * Describe : 银证转账详情UI适配器
 */

public class BSTDetailAdapter extends BaseAdapterRv<ListViewItemBean,BtradeCommBstDetailItemBinding> {

    /**
     * The list is raw, but each element reaches bindData as a ListViewItemBean.
     */
    public BSTDetailAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public BaseViewHolderRv createViewHolder(Context context, ViewGroup parent, int layoutResId) {
        // attachToParent is false because the RecyclerView adds the row itself; parent is passed
        // only so the root's layout params are resolved.
        BtradeCommBstDetailItemBinding detailItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.btrade_comm_bst_detail_item, parent, false);
        return new BSTDetailAdapter.ViewHolder(context, detailItemBinding);
    }

    public static class ViewHolder extends BaseViewHolderRv<ListViewItemBean,BtradeCommBstDetailItemBinding> {

        public ViewHolder(Context context, BtradeCommBstDetailItemBinding binding) {
            super(context, binding);
        }

        @Override
        public void bindData(int position, ListViewItemBean data) {
            BtradeCommBstDetailItemBinding binding = (BtradeCommBstDetailItemBinding) this.binding;
            // The night flag is set again on every bind, so a recycled row picks up a theme change
            // made after the holder was created.
            binding.setIsNight(ThemeManager.isNight());
            // Only items with isShow write their name and value into titleText and valueText; other items clear
            // both views.
            if (data.isShow) {
                binding.titleText.setText(data.itemName);
                binding.valueText.setText(data.itemValue);
            } else {
                binding.titleText.setText("");
                binding.valueText.setText("");
            }
        }
    }
}
