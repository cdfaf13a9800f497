/*
 * Renders the rows of a subscription confirmation list. Each row is a ListViewItemBean with a
 * name, a value, optional colour resource ids and a bold flag. On each bind the adapter sets both
 * texts, adds a tip icon and a help dialog to the row whose name matches the configured tips item,
 * and uses theme default colours when the row gives none. It then calls applyTextColors to apply
 * any colours the row does give. Text colours read night mode from ThemeManager on every bind,
 * while the binding's night flag is read from BaseConfig once per holder.
 */
package com.fennoto.module.tradeeipo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoActivtyConfirmItemBinding;

import java.util.List;

import unnamed.CommonDialog;
import unnamed.EipoConfig;
import unnamed.ThemeManager;

/*
 * 申购确认信息列表
 * */

public class CommApplyConfirmListAdapter extends RecyclerView.Adapter<CommApplyConfirmListAdapter.ConfirmItemViewHolder> {
    public List items;

    public CommApplyConfirmListAdapter(Context context) {
        this.context = context;
    }

    /**
     * colors holds colour resource ids. A null or empty array leaves the current colour. A single
     * id is used in both themes. With two or more ids, index 0 is the night colour and index 1 the
     * day colour, and any further ids are ignored. For example, {A, B} gives A at night and B by
     * day.
     */
    public void applyTextColors(int[] colors, TextView textView) {
        if ((colors == null) || (colors.length == 0)) {
            return;
        }
        if (colors.length == 1) {
            textView.setTextColor(ContextCompat.getColor(context, colors[0]));
        } else {
            boolean isTextNight = ThemeManager.isNight();
            textView.setTextColor(ContextCompat.getColor(context, isTextNight ? colors[0] : colors[1]));
        }

    }

    public final void showHelpDialog(View view) {
        // The dialog text comes from EipoConfig, and the clicked view is not used.
        CommonDialog dialog = new CommonDialog(context, EipoConfig.getInstance().applyConfirm.tipsContent, "");
        dialog.show();
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmItemViewHolder holder, int position) {
        ListViewItemBean tmpItem = (ListViewItemBean) items.get(position);
        holder.binding.tvItemName.setText(TextUtils.isEmpty(tmpItem.itemName) ? "" : tmpItem.itemName);
        holder.binding.tvItemValue.setText(TextUtils.isEmpty(tmpItem.itemValue) ? "" : tmpItem.itemValue);
        // Only the row whose name exactly equals the configured tips label gets the help icon and
        // the click handler.
        if (TextUtils.equals(EipoConfig.getInstance().applyConfirm.tipsItemName, tmpItem.itemName)) {
            Drawable drawable;
            drawable = ContextCompat.getDrawable(context, R.drawable.tradecomm_tips_shuoming);

            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // first set to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.binding.tvItemName.setCompoundDrawables(null, null, drawable, null);
                holder.binding.tvItemName.setOnClickListener(view -> {
                    showHelpDialog(view);
                });
            }
        } else {
            // Holders are recycled, so a non-tip row must clear any icon and listener left over
            // from a tip row.
            holder.binding.tvItemName.setCompoundDrawables(null, null, null, null);
            holder.binding.tvItemName.setOnClickListener(null);
        }
        // The default colour is set only when the item gives no name colours. In that case
        // applyTextColors below returns early and leaves the default in place; otherwise it
        // overrides the colour.
        if ((tmpItem.itemNameColor == null) || (tmpItem.itemNameColor.length == 0)) {
            int itemNameDefaultColor;
            if (ThemeManager.isNight()) {
                itemNameDefaultColor = R.color.jyb_base_color_night_858B96;
            } else {
                itemNameDefaultColor = R.color.jyb_base_color_666;
            }
            holder.binding.tvItemName.setTextColor(ContextCompat.getColor(context, itemNameDefaultColor));
        }

        if ((tmpItem.itemValueColor == null) || (tmpItem.itemValueColor.length == 0)) {
            int itemValueDefaultColor;
            if (ThemeManager.isNight()) {
                itemValueDefaultColor = R.color.jyb_base_color_ccc;
            } else {
                itemValueDefaultColor = R.color.jyb_base_color_333;
            }
            holder.binding.tvItemValue.setTextColor(ContextCompat.getColor(context, itemValueDefaultColor));
        }

        // 是否加粗
        holder.binding.tvItemValue.setTypeface(Typeface.defaultFromStyle(tmpItem.enableItemValueBold ? Typeface.BOLD : Typeface.NORMAL));

        applyTextColors(tmpItem.itemNameColor, holder.binding.tvItemName);
        applyTextColors(tmpItem.itemValueColor, holder.binding.tvItemValue);
    }

    @NonNull
    @Override
    public ConfirmItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while colours and drawables in bind use the
        // constructor context.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.btrade_comm_eipo_activty_confirm_item, parent, false);
        return new ConfirmItemViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public Context context;

    public static class ConfirmItemViewHolder extends RecyclerView.ViewHolder {
        public BtradeCommEipoActivtyConfirmItemBinding binding;

        public ConfirmItemViewHolder(@NonNull View view) {
            super(view);
            // The night flag on the binding is set once here from BaseConfig and is not refreshed
            // on later binds.
            binding = DataBindingUtil.bind(view);
            // 是否开启了黑夜模式
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

    public void setData(List items) {
        // The list is kept by reference and every row is redrawn. A null list gives zero rows
        // through getItemCount.
        this.items = items;
        notifyDataSetChanged();
    }
}
