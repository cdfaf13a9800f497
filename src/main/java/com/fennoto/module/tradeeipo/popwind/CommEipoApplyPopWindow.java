/*
 * Builds a bottom-anchored popup that lists options over a dimmed activity window. The list is a
 * RecyclerView whose rows are CommEipoApplyPopView instances. The constructor inflates the layout,
 * creates the adapter over the option list, wires the click and dismiss listeners, then applies
 * the theme. Each of those steps uses fields set by the one before it. The selection lives in the
 * adapter's currentPosition, which both row taps and the OK button report to the finish listener
 * along with the matching item. Showing dims the window to half alpha, and the dismiss listener
 * restores full alpha on every dismissal.
 */
package com.fennoto.module.tradeeipo.popwind;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.bean.EipoApplyItemInfo;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoApplyPopViewBinding;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoAppyPopListBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeManager;

public class CommEipoApplyPopWindow implements View.OnClickListener {

    public Context context;
    public View rootView;
    public RecyclerView listView;
    public PopupWindow popupWindow;
    public Adapter adapter;
    public List<PopWindowsBean> dataList;
    public OnFinishClickListener finishListener;
    public TextView okButton;
    public TextView cancelButton;
    public TextView titleView;
    public View dividerView;
    public LayoutInflater inflater;

    public CommEipoApplyPopWindow(Context context, List<PopWindowsBean> optionList,
                                  OnFinishClickListener finishListener) {
        this.context = context;
        // A null list is replaced by an empty one, so the size checks and the adapter always get a
        // list.
        this.dataList = optionList != null ? optionList : new ArrayList<>();
        this.inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.finishListener = finishListener;
        // The order matters: initViews creates listView and popupWindow for setupAdapter and
        // bindListeners, bindListeners needs the adapter, and refresh needs rootView and the
        // adapter.
        initViews();
        setupAdapter();
        bindListeners();
        refresh();
    }

    public void setWindowAlpha(float alpha) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void refresh() {
        ThemeManager.getInstance().applyPopBackground(rootView);
        adapter.notifyDataSetChanged();
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public final void setupAdapter() {
        adapter = new Adapter(context, dataList);
        listView.setAdapter(adapter);
    }

    public final void onItemSelected(View view, PopWindowsBean item, int position) {
        // Rows whose isEnabledClick is false are ignored, so the selection stays unchanged and the
        // popup stays open.
        if (dataList.get(position).isEnabledClick) {
            adapter.previousPosition = adapter.currentPosition;
            adapter.currentPosition = position;
            adapter.notifyDataSetChanged();
            // The reported position is the tapped row, so tapping row 2 calls onFinish(2,
            // dataList.get(2)).
            if (finishListener != null && dataList.size() > 0) {
                finishListener.onFinish(adapter.currentPosition, dataList.get(adapter.currentPosition));
            }
            popupWindow.dismiss();
        }
    }

    public final void restoreWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    public void updateData(List<PopWindowsBean> optionList) {
        // The list is stored as given and passed to the adapter, so the indices used by taps and
        // OK match the displayed rows.
        this.dataList = optionList;
        adapter.updateData(optionList);
    }

    public void setPopupHeight(int height) {
        // A zero or negative height is ignored, which keeps the 270dp height set in initViews.
        if (height > 0) {
            popupWindow.setHeight(height);
        }
    }

    public void setSelectedPosition(int position) {
        // A negative position leaves the current check mark where it is.
        if (position < 0) {
            return;
        }
        // The position is set first, then the same list is handed back to the adapter so the rows
        // rebind with the new check mark before scrolling to it.
        adapter.setCurrentPosition(position);
        adapter.updateData(dataList);
        listView.scrollToPosition(position);
    }

    public final void bindListeners() {
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        adapter.setOnItemClickListener((view, item, position) -> onItemSelected(view, item, position));
        // Every dismissal restores full window alpha, whether from an outside touch, the back key,
        // OK, Cancel or a row tap.
        popupWindow.setOnDismissListener(() -> restoreWindowAlpha());
    }



    public void setTitle(String title) {
        // A null or empty title keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public final void initViews() {
        // The layout is inflated without a parent because the PopupWindow provides the container.
        BtradeCommEipoApplyPopViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.btrade_comm_eipo_apply_pop_view, null, false);
        rootView = binding.getRoot();
        binding.setIsNight(ThemeManager.isNight());
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        okButton = rootView.findViewById(R.id.tv_ok);
        titleView = rootView.findViewById(R.id.tv_title);
        dividerView = rootView.findViewById(R.id.divider);
        listView = rootView.findViewById(R.id.rv_list);

        // Full width, and a height of 270dp converted to pixels for the current screen density.
        popupWindow = new PopupWindow(rootView,
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 270));
        // Being focusable, touchable outside, and having a non-null background lets outside taps
        // and the back key close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.trade_comm_pop_window_animation);
    }

    public void show(View parent) {
        // The dimming is undone by the dismiss listener set in bindListeners.
        setWindowAlpha(0.5f);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ok) {
            // OK reports adapter.currentPosition, which is 0 until changed, so with no selection
            // made the first item is reported; the size check avoids get(0) on an empty list.
            if (finishListener != null && dataList.size() > 0) {
                finishListener.onFinish(adapter.currentPosition, dataList.get(adapter.currentPosition));
            }
            popupWindow.dismiss();
        } else if (id == R.id.tv_cancel) {
            // This runs only while the popup is showing; alpha is restored here as well as in the
            // dismiss listener.
            if (popupWindow.isShowing()) {
                setWindowAlpha(1.0f);
                popupWindow.dismiss();
            }
        }
    }

    public void setOnFinishClickListener(OnFinishClickListener listener) {
        this.finishListener = listener;
    }

    public void setOnMoreClickListener(OnMoreClickListener moreClickListener) {

    }

    /**
     * Receives the chosen index and its item from either a row tap or the OK button.
     */
    public interface OnFinishClickListener {
        void onFinish(int position, PopWindowsBean item);
    }

    public interface OnMoreClickListener {
    }

    /**
     * currentPosition starts at 0, so the first row shows the check mark until a selection is set.
     */
    public static class Adapter extends BaseAdapterRv<PopWindowsBean, BtradeCommEipoAppyPopListBinding> {
        public int currentPosition;
        public int previousPosition;

        /**
         * Despite its name, this field holds the row click listener, and clicks are ignored while
         * it is null.
         */
        public OnItemClickListener selectedPosition;

        public Adapter(Context context, List<PopWindowsBean> dataList) {
            super(context, dataList);
        }

        @Override
        public BaseViewHolderRv createViewHolder(Context context, ViewGroup parent, int viewType) {
            BtradeCommEipoAppyPopListBinding binding = BtradeCommEipoAppyPopListBinding.inflate(LayoutInflater.from(context), parent, false);
            // The row's night flag comes from BaseConfig when the holder is created, while the
            // popup root reads ThemeManager.isNight().
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            ItemViewHolder holder = new ItemViewHolder(context, binding, this);
            // The listener is set once per holder, and the position is looked up only when the row
            // is clicked.
            binding.popView.setOnClickListener(v -> onItemClicked(holder, v));
            return holder;
        }

        public final void onItemClicked(ItemViewHolder holder, View view) {
            if (selectedPosition != null) {
                // The position is read at click time because holders are recycled across
                // positions.
                int position = holder.getBindingAdapterPosition();
                PopWindowsBean item = getItem(position);
                selectedPosition.onItemClick(view, item, position);
            }
        }

        public void setCurrentPosition(int position) {
            this.currentPosition = position;
        }

        public interface OnItemClickListener {
            void onItemClick(View view, PopWindowsBean item, int position);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            selectedPosition = listener;
        }

        // inner class for the ViewHolder

        public class ItemViewHolder extends BaseViewHolderRv {

            /**
             * Lets bindItem compare each row against the adapter's currentPosition.
             */
            public final Adapter adapter;

            public ItemViewHolder(Context context, BtradeCommEipoAppyPopListBinding binding, Adapter adapter) {
                super(context, binding);
                this.adapter = adapter;
            }

            @Override
            public void bindData(int position, Object data) {
                bindItem(position, (PopWindowsBean) data);
            }

            /**
             * Marking the row as "PopWindow" makes its refresh apply the popup background instead
             * of the normal one.
             */
            public void setupItemView() {
                ThemeManager.getInstance().applyBackground(((BtradeCommEipoAppyPopListBinding) binding).getRoot());
                ((BtradeCommEipoAppyPopListBinding) binding).popView.setShowType("PopWindow");
                ((BtradeCommEipoAppyPopListBinding) binding).popView.refresh();
            }

            public void bindItem(int position, PopWindowsBean item) {
                setupItemView();
                EipoApplyItemInfo itemInfo = new EipoApplyItemInfo();
                itemInfo.title = item.name;
                // Zero color and icon values count as unset, so the EipoApplyItemInfo defaults
                // stay.
                if (item.textColor != 0) {
                    itemInfo.applyTitleColor = item.textColor;
                }
                if (item.bitmapResId != 0) {
                    itemInfo.leftIconResId = item.bitmapResId;
                }
                // Items of type "MarginRateType" never show a left icon, even when bitmapResId is
                // set.
                if (TextUtils.equals("MarginRateType", item.type)) {
                    itemInfo.leftIconResId = 0;
                }
                // Rows other than the current one use INVISIBLE rather than GONE, so the right
                // icon keeps its space.
                if (position == adapter.currentPosition) {
                    itemInfo.rightIconRes = R.drawable.tradeassets_broker_account_checked;
                    itemInfo.rightIconResVisibility = View.VISIBLE;
                } else {
                    itemInfo.rightIconResVisibility = View.INVISIBLE;
                }
                // A value of -1 reaches the row view, which then leaves the title size as it is.
                if (item.textSize != -1) {
                    itemInfo.applyTitleSize = item.textSize;
                } else {
                    itemInfo.applyTitleSize = -1;
                }
                ((BtradeCommEipoAppyPopListBinding) binding).popView.bindItemInfo(itemInfo);
            }
        }
    }

}
