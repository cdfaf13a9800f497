/*
 * Shows a list of PopWindowsBean entries in a bottom PopupWindow, marks one row as selected, and
 * reports the chosen position and item to an OnFinishClickListener. The constructor must run
 * initView, setupAdapter, bindListeners and refresh in that order, because each step uses views or
 * the adapter created by the one before. The Adapter's currentPosition is the shared selection:
 * row clicks and selectPosition change it, bindItem draws the check mark from it, and the OK
 * button reports it. Showing dims the host Activity window to half opacity, and every dismissal
 * restores it.
 */
package com.fennoto.module.tradebase.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradebase.databinding.TradecommAccountListItemBinding;
import com.fennoto.module.tradebase.databinding.TradecommAccountListPopviewBinding;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountBarBean;
import unnamed.BrokerAccountSession;
import unnamed.DialogManager;
import unnamed.ThemeManager;
import unnamed.TradeUserSession;

/**
 * 账户列表弹窗
 */

public class TradeAccountListPopWindow implements View.OnClickListener {
    public Context context;
    public View rootView;
    public PopupWindow popupWindow;
    public TextView cancelView;
    public TextView okView;
    public TextView titleView;
    public View dividerView;
    public RecyclerView listView;
    /**
     * Created in setupAdapter; its currentPosition is the selection that onItemClick, onClick and
     * bindItem all read.
     */
    public Adapter adapter;
    public List<PopWindowsBean> items;
    public LayoutInflater inflater;
    public OnFinishClickListener finishListener;

    public TradeAccountListPopWindow(Context context, List<PopWindowsBean> items, OnFinishClickListener finishListener) {
        this.context = context;
        // A null list becomes an empty one, so the size checks in the click handlers do not meet
        // null.
        this.items = items == null ? new ArrayList<>() : items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.finishListener = finishListener;
        initView();
        setupAdapter();
        bindListeners();
        refresh();
    }

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        // Casts context to Activity, so this method and show only work when the popup was built
        // with an Activity context. The alpha applies to the whole host window: 0.5 while shown
        // and 1.0 after.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * 刷新主题
     */
    public void refresh() {
        // Reapplies the popup background and rebinds every row, which also redraws the check mark
        // from currentPosition.
        ThemeManager.getInstance().applyPopBackground(rootView);
        adapter.notifyDataSetChanged();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOkVisible(boolean hidden) {
        // A true argument hides the OK button with GONE, so it also stops taking layout space;
        // false shows it.
        okView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置适配器
     */
    public final void setupAdapter() {
        adapter = new Adapter(context, items);
        listView.setAdapter(adapter);
    }

    /**
     * 列表项点击事件
     */
    public final void onItemClick(View view, PopWindowsBean item, int position) {
        // A disabled item ignores the tap: the selection does not change, no callback runs and the
        // popup stays open.
        if (items.get(position).isEnabledClick) {
            int lastPos = Adapter.readCurrentPosition(adapter);
            // The previous selection is kept in clickedPosition before currentPosition moves. For
            // example, tapping row 2 while row 0 is checked leaves clickedPosition 0 and
            // currentPosition 2.
            Adapter.writeClickedPosition(adapter, lastPos);
            Adapter.writeCurrentPosition(adapter, position);
            // Rebinds every row so the old row loses the check mark and the new row gains it.
            adapter.notifyDataSetChanged();
            if (finishListener != null && items.size() > 0) {
                finishListener.onFinish(Adapter.readCurrentPosition(adapter), items.get(Adapter.readCurrentPosition(adapter)));
            }
            // Dismissing fires onPopupDismissed, which restores the window alpha.
            popupWindow.dismiss();
        }
    }

    /**
     * 弹窗消失回调
     */
    public final void onPopupDismissed() {
        // Registered in bindListeners, so every dismissal path, including outside touches and the
        // OK button, resets the dim set by show.
        setWindowAlpha(1.0f);
    }

    /**
     * 更新列表数据
     */
    public void setData(List<PopWindowsBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        items = data;
        adapter.updateData(items);
    }

    /**
     * 设置弹窗高度
     */
    public void setPopupHeight(int h) {
        // Zero or negative values are ignored, and the window keeps its current height, which is
        // 270dp unless changed.
        if (h > 0) {
            popupWindow.setHeight(h);
        }
    }

    /**
     * 根据位置选中
     */
    public void selectPosition(int position) {
        // A negative position leaves the selection unchanged.
        if (position < 0) {
            return;
        }
        adapter.setCurrentPosition(position);
        // Passes the current list back to the adapter so rows are redrawn with the new check mark.
        adapter.updateData(items);
        listView.scrollToPosition(position);
    }

    public void setTitle(String title) {
        // A null or empty title keeps whatever title the view already shows.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * 初始化视图
     */
    public final void initView() {
        // Inflated with no parent because the view becomes the PopupWindow's content. The night
        // flag on this binding is set only here, and refresh changes only the background.
        TradecommAccountListPopviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.tradecomm_account_list_popview, null, false);
        rootView = binding.getRoot();
        binding.setIsNight(ThemeManager.isNightMode());
        cancelView = rootView.findViewById(R.id.tv_cancel);
        okView = rootView.findViewById(R.id.tv_ok);
        titleView = rootView.findViewById(R.id.tv_title);
        dividerView = rootView.findViewById(R.id.divider);
        listView = rootView.findViewById(R.id.rv_list);
        // Full width and 270dp tall by default; setPopupHeight can change the height later.
        popupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, 270));
        // Focusable and outside-touchable with a non-null transparent background, so a touch
        // outside the content dismisses the popup, which then runs onPopupDismissed.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.trade_comm_pop_window_animation);
    }

    /**
     * 绑定事件处理
     */
    public final void bindListeners() {
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // Method references route the adapter's row clicks and the window's dismiss event back to
        // this object.
        adapter.setOnItemClickListener(this::onItemClick);
        popupWindow.setOnDismissListener(this::onPopupDismissed);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ok) {
            // OK reports the row that is currently selected; this is position 0 if nothing was
            // tapped, since currentPosition starts at 0. An empty list skips the callback but
            // still dismisses.
            if (finishListener != null && items != null && items.size() > 0) {
                finishListener.onFinish(Adapter.readCurrentPosition(adapter), items.get(Adapter.readCurrentPosition(adapter)));
            }
            popupWindow.dismiss();
        } else if (id == R.id.tv_cancel) {
            // Cancel does nothing if the popup is not showing; when it is, alpha is reset here and
            // again by onPopupDismissed.
            if (popupWindow.isShowing()) {
                setWindowAlpha(1.0f);
                popupWindow.dismiss();
            }
        }
    }

    public void show(View parent) {
        setWindowAlpha(0.5f);
        // Anchored to the bottom of the window that holds parent, with no offset; the window is
        // then registered with DialogManager.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        DialogManager.getInstance().addPopupWindow(popupWindow);
    }

    public void setOnFinishClickListener(OnFinishClickListener listener){
        this.finishListener = listener;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
    }


    /**
     * 完成按钮回调
     */
    public interface OnFinishClickListener {
        void onFinish(int position, PopWindowsBean item);
    }

    /**
     * 更多按钮回调
     */
    public interface OnMoreClickListener {
    }

    /**
     * 列表适配器
     */
    public static class Adapter extends BaseAdapterRv<PopWindowsBean, TradecommAccountListItemBinding> {

        /**
         * Index of the checked row. It starts at 0, so the first row shows the check mark until
         * another row is chosen.
         */
        public int currentPosition;
        /**
         * Set by onItemClick to the selection held before the latest tap.
         */
        public int clickedPosition;

        /**
         * Static accessors used by the outer class and the view holder to read and write the two
         * positions.
         */
        public static int readCurrentPosition(Adapter adapter) {
            return adapter.currentPosition;
        }

        public static void writeCurrentPosition(Adapter adapter, int i) {
            adapter.currentPosition = i;
        }

        public static void writeClickedPosition(Adapter adapter, int i) {
            adapter.clickedPosition = i;
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        public OnItemClickListener itemClickListener;

        public Adapter(Context context, List<PopWindowsBean> items) {
            super(context, items);
        }

        @Override
        public BaseViewHolderRv createViewHolder(Context context, ViewGroup parent, int type) {
            TradecommAccountListItemBinding binding = TradecommAccountListItemBinding.inflate(LayoutInflater.from(context), parent, false);
            // The night flag here comes from BaseConfig, whereas the popup's own binding reads
            // ThemeManager.isNightMode().
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            final ItemViewHolder holder = new ItemViewHolder(context, binding, this);
            // The listener is attached once per holder and reads the holder's position at click
            // time, so a recycled row reports the index it currently shows.
            binding.accountView.setOnClickListener(v -> onItemClicked(holder, v));
            return holder;
        }

        public final void onItemClicked(ItemViewHolder holder, View v) {
            if (itemClickListener != null) {
                // getBindingAdapterPosition gives the row's current index in this adapter rather
                // than the index it had when it was last bound.
                int position = holder.getBindingAdapterPosition();
                PopWindowsBean item = getItem(position);
                itemClickListener.onItemClick(v, item, position);
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * 列表子项点击接口
         */
        public interface OnItemClickListener {
            void onItemClick(View view, PopWindowsBean item, int position);
        }

        /**
         * ViewHolder
         */
        public class ItemViewHolder extends BaseViewHolderRv {

            /**
             * The adapter whose currentPosition decides whether this row is checked.
             */
            public final Adapter owner;

            public ItemViewHolder(Context context, TradecommAccountListItemBinding binding, Adapter owner) {
                super(context, binding);
                this.owner = owner;
            }

            @Override
            public void bindData(int index, Object item) {
                bindItem(index, (PopWindowsBean) item);
            }

            /**
             * Called on every bind, so theme changes reach recycled rows whenever the adapter
             * redraws.
             */
            public void applyTheme() {
                ThemeManager.getInstance().applyPopBackground(((TradecommAccountListItemBinding) binding).rootLayout);
                ((TradecommAccountListItemBinding) binding).accountView.setShowType("PopWindow");
                ((TradecommAccountListItemBinding) binding).accountView.applyTheme();
            }

            /**
             * Builds a fresh AccountBarBean on every bind. A zero textColor or bitmapResId counts
             * as unset and keeps the bean's default.
             */
            public void bindItem(int position, PopWindowsBean item) {
                applyTheme();
                AccountBarBean accountBarBean = new AccountBarBean();
                accountBarBean.title = item.name;
                if (item.textColor != 0) {
                    accountBarBean.titleColor = item.textColor;
                }
                if (item.bitmapResId != 0) {
                    accountBarBean.iconRes = item.bitmapResId;
                }
                // MarginRateType rows show no icon even when bitmapResId is set, because this
                // check runs after the icon has been copied.
                if (TextUtils.equals("MarginRateType", item.type)) {
                    accountBarBean.iconRes = 0;
                }
                // Account and market rows show the current trading account id as the description,
                // and MoniGameType rows show item.text as the value; other types get neither.
                if (TextUtils.equals(item.type, "account") || TextUtils.equals(item.type, "MarketType") || TextUtils.equals(item.type, "market")) {
                    accountBarBean.desc = TradeUserSession.getCurrent().getTradeAccountId();
                } else if (TextUtils.equals(item.type, "MoniGameType")) {
                    accountBarBean.value = item.text;
                }
                // Only the row at currentPosition gets the check icon. Other rows use INVISIBLE,
                // which keeps the button's space in the layout.
                if (position == Adapter.readCurrentPosition(owner)) {
                    accountBarBean.rightButtonRes = R.drawable.tradeassets_broker_account_checked;
                    accountBarBean.rightButtonVisibility = View.VISIBLE;
                } else {
                    accountBarBean.rightButtonVisibility = View.INVISIBLE;
                }
                ((TradecommAccountListItemBinding) binding).accountView.bindAccountBarInfo(accountBarBean);
            }
        }
    }
}
