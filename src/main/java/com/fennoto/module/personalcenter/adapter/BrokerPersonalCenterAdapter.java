/*
 * Builds the personal-centre menu from a list of BrokerPersonalCenterItem rows, giving each item
 * one of three row layouts. getItemViewType reads two flags on the item to choose a type, and
 * createViewHolder maps that type to a binding and a holder. Each holder's bindData then copies
 * the item's background, icon, texts and colours onto its views. The user row also hands its icon
 * view to the page's presenter when the adapter's context is a CommBrokerPersonalActivity.
 */
package com.fennoto.module.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.activity.CommBrokerPersonalActivity;
import com.fennoto.module.personalcenter.databinding.BtradeCommFunctionItemLayoutBinding;
import com.fennoto.module.personalcenter.databinding.BtradeCommLogoutItemLayoutBinding;
import com.fennoto.module.personalcenter.databinding.BtradeCommUserItemLayoutBinding;
import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem;

import java.util.List;

/**
 * The broker personal centre's menu (CommBrokerPersonalActivity; in no file of the first commit,
 * written from the page's calls and the module's three row layouts): the user row, the menu rows
 * and the logout row. A tap goes to the page's listener with the row's type.
 */
public class BrokerPersonalCenterAdapter extends BaseAdapterRv<BrokerPersonalCenterItem, ViewDataBinding> {

    /**
     * These view types are returned by getItemViewType and switched on in createViewHolder. The
     * two methods must agree on the values, or a row gets a holder whose binding cast fails.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_FUNCTION = 2;
    public static final int TYPE_LOGOUT = 3;

    public BrokerPersonalCenterAdapter(Context context, List<BrokerPersonalCenterItem> items) {
        super(context, items);
    }

    /**
     * isUserItem is checked before isLogout, so an item with both flags set becomes the user row.
     * Example: isUserItem false and isLogout true gives TYPE_LOGOUT (3); both false gives
     * TYPE_FUNCTION (2).
     */
    @Override
    public int getItemViewType(int position) {
        BrokerPersonalCenterItem item = getItem(position);
        if (item.isUserItem) {
            return TYPE_USER;
        }
        return item.isLogout ? TYPE_LOGOUT : TYPE_FUNCTION;
    }

    @Override
    public BaseViewHolderRv<BrokerPersonalCenterItem, ViewDataBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any type other than user or logout falls through to the menu-row layout, so
        // FunctionHolder is the default holder.
        if (viewType == TYPE_USER) {
            return new UserHolder(context, BtradeCommUserItemLayoutBinding.inflate(inflater, parent, false));
        } else if (viewType == TYPE_LOGOUT) {
            return new LogoutHolder(context, BtradeCommLogoutItemLayoutBinding.inflate(inflater, parent, false));
        }
        return new FunctionHolder(context, BtradeCommFunctionItemLayoutBinding.inflate(inflater, parent, false));
    }

    /** The user row: the presenter puts the user's name and icon on it. */
    public static class UserHolder extends BaseViewHolderRv<BrokerPersonalCenterItem, ViewDataBinding> {
        public UserHolder(Context context, BtradeCommUserItemLayoutBinding binding) {
            super(context, binding);
        }

        @Override
        public void bindData(int position, BrokerPersonalCenterItem item) {
            // The cast holds because createViewHolder builds UserHolder only with this binding.
            BtradeCommUserItemLayoutBinding b = (BtradeCommUserItemLayoutBinding) binding;
            // In Android a background resource of 0 removes the background, so an item without one
            // shows none.
            b.getRoot().setBackgroundResource(item.itemBackground);
            // The item's icon is set before the presenter call, so the presenter, which gets the
            // same view, can still change it.
            b.ivUserIcon.setImageResource(item.itemLeftIconRes);
            // The presenter is reached through the context. It is only called when the adapter was
            // built with that activity; with any other context the row keeps just the item's icon.
            if (context instanceof CommBrokerPersonalActivity) {
                ((CommBrokerPersonalActivity) context).presenter.bindUserItem(context, item, b.ivUserIcon);
            }
            b.tvUserName.setText(item.itemName);
            // The name colour is applied with no 0 check, unlike the tips colour below, so every
            // user item must carry a real colour resource id.
            b.tvUserName.setTextColor(context.getResources().getColor(item.itemNameTextColor));
        }
    }

    /** A menu row: icon (none for -1), name, tips and the arrow, in the item's colours. */
    public static class FunctionHolder extends BaseViewHolderRv<BrokerPersonalCenterItem, ViewDataBinding> {
        public FunctionHolder(Context context, BtradeCommFunctionItemLayoutBinding binding) {
            super(context, binding);
        }

        @Override
        public void bindData(int position, BrokerPersonalCenterItem item) {
            BtradeCommFunctionItemLayoutBinding b = (BtradeCommFunctionItemLayoutBinding) binding;
            b.getRoot().setBackgroundResource(item.itemBackground);
            // Icon ids above 0 are shown, while 0 or -1 hides the view. Visibility is set on both
            // paths because holders are reused, and a row that once showed an icon must hide it
            // again.
            if (item.itemLeftIconRes > 0) {
                b.ivItemIcon.setImageResource(item.itemLeftIconRes);
                b.ivItemIcon.setVisibility(View.VISIBLE);
            } else {
                b.ivItemIcon.setVisibility(View.GONE);
            }
            b.tvItemName.setText(item.itemName);
            b.tvItemName.setTextColor(context.getResources().getColor(item.itemNameTextColor));
            b.tvItemTips.setText(item.itemTipsText);
            // Null or empty tips text hides the tips view, so no empty gap is left. The text is
            // still set first in either case.
            b.tvItemTips.setVisibility(TextUtils.isEmpty(item.itemTipsText) ? View.GONE : View.VISIBLE);
            // A tips colour of 0 is skipped, leaving the view's current colour.
            if (item.itemTipsTextColor != 0) {
                b.tvItemTips.setTextColor(context.getResources().getColor(item.itemTipsTextColor));
            }
        }
    }

    /** The logout row: its name in the item's (red) colour. */
    public static class LogoutHolder extends BaseViewHolderRv<BrokerPersonalCenterItem, ViewDataBinding> {
        public LogoutHolder(Context context, BtradeCommLogoutItemLayoutBinding binding) {
            super(context, binding);
        }

        @Override
        public void bindData(int position, BrokerPersonalCenterItem item) {
            BtradeCommLogoutItemLayoutBinding b = (BtradeCommLogoutItemLayoutBinding) binding;
            // Background and name colour come straight from the item. The name colour must be a
            // real resource id, since it is not checked for 0.
            b.getRoot().setBackgroundResource(item.itemBackground);
            b.tvLogout.setText(item.itemName);
            b.tvLogout.setTextColor(context.getResources().getColor(item.itemNameTextColor));
        }
    }
}
