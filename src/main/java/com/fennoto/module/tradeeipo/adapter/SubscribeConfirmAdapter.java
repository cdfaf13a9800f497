/*
 * Binds one name/value confirmation row per list item for the IPO subscription confirm list.
 * createViewHolder inflates the data-binding layout and sets its night flag, and each bind goes
 * through bindData into bindItem. bindItem sets the row's visibility and texts, adds a tip icon
 * that opens a dialog when the row name matches the configured tips item name, and picks the name
 * colour. The tip name, tip text and night mode come from the shared EipoConfig and ThemeManager
 * singletons, which are read again on every bind.
 */
package com.fennoto.module.tradeeipo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.utils.DensityUtil;
import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoSubscribeConfirmItemLayoutBinding;

import java.util.List;

import unnamed.CommonDialog;
import unnamed.EipoConfig;
import unnamed.LanguageUtils;
import unnamed.ThemeManager;

public class SubscribeConfirmAdapter extends BaseAdapterRv<ListViewItemBean,BtradeCommEipoSubscribeConfirmItemLayoutBinding> {

    public SubscribeConfirmAdapter(Context context, List<ListViewItemBean> dataSource) {
        super(context, dataSource);
    }


    @Override
    public BaseViewHolderRv createViewHolder(Context context, ViewGroup parent, int viewType) {
        // The night flag is set only when a holder is created, not on each rebind, so a reused
        // holder keeps the mode it was created in.
        BtradeCommEipoSubscribeConfirmItemLayoutBinding confirmItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.btrade_comm_eipo_subscribe_confirm_item_layout, parent, false);
        confirmItemLayoutBinding.setIsNight(ThemeManager.isNightMode());
        return new SubscribeConfirmViewHolder(context, confirmItemLayoutBinding);
    }

    public static class SubscribeConfirmViewHolder extends BaseViewHolderRv<ListViewItemBean, BtradeCommEipoSubscribeConfirmItemLayoutBinding> {

        public SubscribeConfirmViewHolder(Context context, BtradeCommEipoSubscribeConfirmItemLayoutBinding binding) {
            super(context, binding);
        }

        @Override
        public void bindData(int position, ListViewItemBean bean) {
            bindItem(position, bean);
        }

        /**
         * Reads the tip text from the configuration when clicked, so the dialog shows the current
         * value of applyConfirm.tipsContent rather than the value at bind time.
         */
        public final void onTipClick(View v) {
            new CommonDialog(context, EipoConfig.getInstance().applyConfirm.tipsContent,"").show();
        }

        public void bindItem(int position, final ListViewItemBean item) {
            BtradeCommEipoSubscribeConfirmItemLayoutBinding binding = (BtradeCommEipoSubscribeConfirmItemLayoutBinding) this.binding;
            // Items with isShow false are still bound but collapse to GONE, so they take no space
            // while keeping their adapter position.
            binding.getRoot().setVisibility(item.isShow ? View.VISIBLE : View.GONE);

            // TextUtils.isEmpty covers both null and "", so either hides the value view.
            if (TextUtils.isEmpty(item.itemValue)) {
                binding.tvItemValue.setVisibility(View.GONE);
            } else {
                binding.tvItemValue.setVisibility(View.VISIBLE);

                // The 220dp cap is converted to pixels for the current screen density, and it is
                // applied only when a value is shown and the language is "eng".
                if(LanguageUtils.getLanguage().equals("eng"))
                {
                    //英文环境下限制名称宽度
                    binding.tvItemName.setMaxWidth(DensityUtil.dip2px(context,220f));
                }


            }
            binding.tvItemName.setText(item.itemName);
            binding.tvItemValue.setText(item.itemValue);

            // TextUtils.equals tolerates null on either side, so a missing tips item name simply
            // matches no row.
            if (TextUtils.equals(EipoConfig.getInstance().applyConfirm.tipsItemName, item.itemName)) {
                Drawable tipDrawable = ContextCompat.getDrawable(context, R.drawable.tradecomm_tips_shuoming);
                if (tipDrawable != null) {
                    // setCompoundDrawables draws nothing unless bounds are set, so the icon is
                    // sized to its minimum width and height first.
                    tipDrawable.setBounds(0, 0, tipDrawable.getMinimumWidth(), tipDrawable.getMinimumHeight());
                    binding.tvItemName.setCompoundDrawables(null, null, tipDrawable, null);
                    binding.tvItemName.setOnClickListener(view-> onTipClick(view));
                }
            } else {
                // Holders are recycled, so a holder that last showed the tip row would keep its
                // icon and click listener unless both are cleared here.
                binding.tvItemName.setCompoundDrawables(null, null, null, null);
                binding.tvItemName.setOnClickListener(null);
            }

            // With no colours the theme's default text colour applies. With two resource IDs,
            // index 0 is used at night and index 1 by day: for {A, B}, night mode resolves A. Any
            // other length leaves the previous colour unchanged.
            if (item.itemNameColor == null || item.itemNameColor.length == 0) {
                ThemeManager.getInstance().applyTextTheme(binding.tvItemName);
            } else {
                if (item.itemNameColor.length == 2) {
                    int colorId = ThemeManager.isNightMode() ?item.itemNameColor[0] : item.itemNameColor[1];
                    int color = ContextCompat.getColor(context, colorId);
                    binding.tvItemName.setTextColor(color);
                }
            }
        }
    }
}
