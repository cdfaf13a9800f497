/*
 * Shows contact rows in a RecyclerView through the module's BaseAdapterRv. createViewHolder
 * inflates one item binding for each new holder, and Holder.bindData writes the item's name and
 * value onto it, then applies any colours the item names. The item list is passed straight to the
 * base class by the constructor.
 */
package com.fennoto.module.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fennoto.module.personalcenter.databinding.BtradeCommContactUsItemLayoutBinding;
import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.ContactUsItem;

import java.util.List;

/**
 * The broker contact page's rows (CommBrokerContactUsActivity; in no file of the first commit,
 * written from the page's calls): each row's name and value in the item's colours.
 */
public class BrokerContactUsAdapter extends BaseAdapterRv<ContactUsItem, BtradeCommContactUsItemLayoutBinding> {

    public BrokerContactUsAdapter(Context context, List<ContactUsItem> items) {
        super(context, items);
    }

    @Override
    public BaseViewHolderRv<ContactUsItem, BtradeCommContactUsItemLayoutBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Passing false for attachToParent leaves adding the row to the RecyclerView, while parent
        // still supplies the layout parameters.
        return new Holder(context, BtradeCommContactUsItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public static class Holder extends BaseViewHolderRv<ContactUsItem, BtradeCommContactUsItemLayoutBinding> {
        public Holder(Context context, BtradeCommContactUsItemLayoutBinding binding) {
            super(context, binding);
        }

        @Override
        public void bindData(int position, ContactUsItem item) {
            // The base holder keeps the binding under a general type, so it is cast back here to
            // reach the two text views. The cast holds because createViewHolder builds every
            // Holder from this binding type.
            BtradeCommContactUsItemLayoutBinding b = (BtradeCommContactUsItemLayoutBinding) binding;
            b.tvContactName.setText(item.itemName);
            b.tvContactValue.setText(item.itemValue);
            // A colour of 0 means the item names no colour resource. The call is skipped because
            // getColor needs a real resource id, so the view keeps the colour it has.
            if (item.itemNameColor != 0) {
                b.tvContactName.setTextColor(context.getResources().getColor(item.itemNameColor));
            }
            // Same rule as for the name: a value colour of 0 leaves the value's colour unchanged.
            if (item.itemValueColor != 0) {
                b.tvContactValue.setTextColor(context.getResources().getColor(item.itemValueColor));
            }
        }
    }
}
