/*
 * Binds push messages into a RecyclerView through BaseAdapterRv. createViewHolder inflates one
 * item binding for each new holder, and Holder.bindData copies a message's title, time and content
 * onto its three text views. No colours, visibility or clicks are set here, so the layout alone
 * decides how each row looks.
 */
package com.fennoto.module.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fennoto.module.personalcenter.databinding.BtradeCommPushMessageItemLayoutBinding;
import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.BrokerPushMessageItem;

import java.util.List;

/**
 * The broker push-message page's rows (CommBrokerPushMessageActivity; in no file of the first
 * commit, written from the page's calls): each message's title, time and text.
 */
public class BrokerPushMessageAdapter extends BaseAdapterRv<BrokerPushMessageItem, BtradeCommPushMessageItemLayoutBinding> {

    public BrokerPushMessageAdapter(Context context, List<BrokerPushMessageItem> items) {
        super(context, items);
    }

    @Override
    public BaseViewHolderRv<BrokerPushMessageItem, BtradeCommPushMessageItemLayoutBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new Holder(context, BtradeCommPushMessageItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public static class Holder extends BaseViewHolderRv<BrokerPushMessageItem, BtradeCommPushMessageItemLayoutBinding> {
        public Holder(Context context, BtradeCommPushMessageItemLayoutBinding binding) {
            super(context, binding);
        }

        @Override
        public void bindData(int position, BrokerPushMessageItem item) {
            // The base holder stores the binding under a general type. This cast holds because
            // createViewHolder builds every Holder from this binding.
            BtradeCommPushMessageItemLayoutBinding b = (BtradeCommPushMessageItemLayoutBinding) binding;
            // All three fields are passed as they are, so a null or empty value shows an empty
            // text view.
            b.tvTitle.setText(item.title);
            b.tvTime.setText(item.time);
            b.tvContent.setText(item.content);
        }
    }
}
