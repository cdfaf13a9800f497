/*
 * A modal list dialog that shows an optional title above a RecyclerView of ListViewItemBean rows,
 * with confirm and cancel buttons. The constructor inflates the layout through data binding, sizes
 * the window, attaches the adapter, and only then wires the buttons, because the click handlers
 * need the binding from setUpViews. The day or night theme is read once, when the dialog and each
 * row are created.
 */
package com.fennoto.module.tradecomm.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradecomm.databinding.TradecommListDialogLayoutBinding;
import com.fennoto.module.tradecomm.databinding.TradecommListItemLayoutBinding;

import java.util.List;

import unnamed.ResourceUtils;
import unnamed.ThemeManager;

/**
 * 通用列表弹窗
 */

public class CommListDialog extends Dialog {
    public TradecommListDialogLayoutBinding binding;
    public Context context;
    /**
     * Raw list whose elements are cast to ListViewItemBean when bound, so any other element type
     * throws ClassCastException.
     */
    public final List items;
    public DialogActionListener listener;
    public final String title;

    public CommListDialog(Context context, String title, List items) {
        super(context, R.style.mydialog);
        this.context = context;
        this.title = title;
        this.items = items;

        setUpViews();
        bindListeners();
    }

    public final void bindListeners() {
        binding.confirmButton.setOnClickListener(view -> onConfirmClick(view));
        binding.cancelButton.setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * With no listener set, the click does nothing and the dialog stays open. Otherwise the dialog
     * is dismissed before the callback runs.
     */
    public final void onConfirmClick(View view) {
        if (listener != null) {
            dismiss();
            listener.onConfirm();
        }
    }

    public final void onCancelClick(View view) {
        if (listener != null) {
            dismiss();
            listener.onCancel();
        }
    }

    /**
     * 设置布局
     */
    public final void setUpViews() {
        // Inflated with a null parent, so the root's layout params come from setContentView and
        // the window settings below.
        binding  = (TradecommListDialogLayoutBinding)DataBindingUtil.inflate(LayoutInflater.from(context) , R.layout.tradecomm_list_dialog_layout, null , false);
        binding.setIsNight(ThemeManager.isNightMode());
        setContentView(binding.getRoot());
        // Window attributes are changed after setContentView. The height is 70% of the screen, so
        // a 2000-pixel-high display gives a 1400-pixel dialog.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7);
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);

        CommListAdapter adapter = new CommListAdapter(context, items);
        binding.recyclerView.setAdapter(adapter);

        // An empty or null title hides the title view entirely instead of leaving a blank line.
        if(TextUtils.isEmpty(title)){
            binding.titleText.setVisibility(View.GONE);
        }else{
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(title);
        }
    }

    public void setOnDialogCilckListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public interface DialogActionListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * 适配器
     */
    public static class CommListAdapter extends RecyclerView.Adapter<CommListAdapter.ViewHolder> {
        public List items;
        public final Context context;
        public CommListAdapter(Context context,List items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // The cast assumes every element of the list is a ListViewItemBean.
            viewHolder.refreshView(i, (ListViewItemBean) items.get(i));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            TradecommListItemLayoutBinding binding = (TradecommListItemLayoutBinding)DataBindingUtil.inflate(LayoutInflater.from(context) , R.layout.tradecomm_list_item_layout, viewGroup, false);
            binding.setIsNight(ThemeManager.isNightMode());
            return new CommListAdapter.ViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TradecommListItemLayoutBinding binding;
            public ViewHolder(TradecommListItemLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void refreshView(int position, ListViewItemBean itemBean) {
                binding.nameText.setText(itemBean.itemName);
                // The color array is read with index 0 for night mode and index 1 for day mode.
                // With no array, the value text keeps its layout color.
                if(itemBean.itemValueColor != null && itemBean.itemValueColor.length > 0) {
                    if(ThemeManager.isNightMode()) {
                        binding.valueText.setTextColor(ResourceUtils.getColor2(itemBean.itemValueColor[0]));
                    } else {
                        binding.valueText.setTextColor(ResourceUtils.getColor2(itemBean.itemValueColor[1]));
                    }
                }
                binding.valueText.setText(itemBean.itemValue);

                // An icon URL takes priority over a resource id. Without either, the icon is
                // hidden.
                if(!TextUtils.isEmpty(itemBean.iconUrl)) {
                    binding.iconImage.setVisibility(View.VISIBLE);
                    Glide.with(binding.iconImage).load(itemBean.iconUrl).into(binding.iconImage);
                } else if(itemBean.iconResId != 0){
                    // Clears any Glide request left over from a recycled row so it cannot later
                    // overwrite the resource image.
                    Glide.with(binding.iconImage).clear(binding.iconImage);
                    binding.iconImage.setVisibility(View.VISIBLE);
                    binding.iconImage.setImageResource(itemBean.iconResId);
                } else{
                    binding.iconImage.setVisibility(View.GONE);
                }
            }
        }
    }
}
