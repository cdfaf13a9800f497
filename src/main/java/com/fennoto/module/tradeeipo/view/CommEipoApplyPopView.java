/*
 * A FrameLayout row that shows an icon, title, broker name, description, value and a right arrow
 * taken from an EipoApplyItemInfo. It owns a CommEipoApplyPopWindow for choosing among the info's
 * applyListItems. bindItemInfo pushes the info into the views and, when the popup exists, also
 * passes the options and selected index to it. Tapping the arrow or the row opens the popup only
 * while the info's right icon is VISIBLE. The popup's own list rows are also instances of this
 * class, and there showType "PopWindow" switches them to the popup background.
 */
package com.fennoto.module.tradeeipo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.bean.EipoApplyItemInfo;
import com.fennoto.module.tradeeipo.popwind.CommEipoApplyPopWindow;

import unnamed.ThemeManager;

public class CommEipoApplyPopView extends FrameLayout {
    public View itemView;
    public Context context;
    public ImageView iconView;
    public TextView titleView;
    public TextView descView;
    public TextView valueView;
    public TextView brokerView;
    public ImageButton arrowButton;
    public CommEipoApplyPopWindow popWindow;
    public CommEipoApplyPopWindow.OnFinishClickListener finishListener;
    public EipoApplyItemInfo itemInfo;
    public String showType;

    public CommEipoApplyPopView(Context context) {
        this(context, null);
    }

    public CommEipoApplyPopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommEipoApplyPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Starts with an empty info so initViews can read applyListItems before any bind; a null
        // list there becomes an empty one inside the popup.
        this.itemInfo = new EipoApplyItemInfo();
        initViews();
        // The row is inflated with attachToRoot false and then added here as the only child.
        addView(itemView);
        refresh();
    }

    public void refresh() {
        // In the layout editor, theming is skipped and popWindow stays null.
        if (isInEditMode()) {
            return;
        }
        if (TextUtils.equals(showType, "PopWindow")) {
            ThemeManager.getInstance().applyPopBackground(itemView);
        } else {
            ThemeManager.getInstance().applyNormalBackground(itemView);
        }
        ThemeManager.getInstance().applyTitleColor(titleView);
        ThemeManager.getInstance().applyValueColor(valueView);
        ThemeManager.getInstance().applyDescColor(descView);
        // Also re-themes the owned popup, which relies on popWindow existing outside edit mode.
        popWindow.refresh();
    }

    public final void initViews() {
        itemView = LayoutInflater.from(context).inflate(R.layout.btrade_comm_eipo_apply_pop_list_item, this, false);
        iconView = itemView.findViewById(R.id.iv_eipo_apply_icon);
        titleView = itemView.findViewById(R.id.tv_eipo_apply_title);
        brokerView = itemView.findViewById(R.id.tv_broker);
        valueView = itemView.findViewById(R.id.tv_value);
        arrowButton = itemView.findViewById(R.id.ib_right);
        descView = itemView.findViewById(R.id.tv_desc);
        if (isInEditMode()) {
            return;
        }
        // finishListener is still null at this point; selections reach a listener only after
        // setArrowRightClickListener calls setOnFinishClickListener.
        popWindow = new CommEipoApplyPopWindow(context, itemInfo.applyListItems, finishListener);
    }

    public final void onArrowClick(CommEipoApplyPopWindow.OnFinishClickListener listener, View v) {
        // The right icon's visibility decides whether tapping opens the list of choices.
        if (itemInfo.rightIconResVisibility == VISIBLE) {
            this.finishListener = listener;
            setShowType("PopWindow");
            popWindow.show(v);
        }
    }

    public final void onRowClick(CommEipoApplyPopWindow.OnFinishClickListener listener, View v) {
        if (itemInfo.rightIconResVisibility == VISIBLE) {
            this.finishListener = listener;
            setShowType("PopWindow");
            popWindow.show(v);
        }
    }

    public void bindItemInfo(EipoApplyItemInfo itemInfo) {
        this.itemInfo = itemInfo;
        if (popWindow != null) {
            // Replaces the popup's options and applies selectItems as the checked index; a
            // negative index leaves the check mark unchanged.
            popWindow.updateData(itemInfo.applyListItems);
            popWindow.setSelectedPosition(itemInfo.selectItems);
        }

        int leftIconResId = itemInfo.leftIconResId;
        if (leftIconResId != 0) {
            iconView.setImageResource(leftIconResId);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(itemInfo.title)) {
            titleView.setText(itemInfo.title);
        } else {
            titleView.setText("");
            brokerView.setVisibility(GONE);
        }
        // -1 keeps the current size; otherwise setTextSize takes the value in sp.
        if (itemInfo.applyTitleSize != -1) {
            titleView.setTextSize(itemInfo.applyTitleSize);
        }
        if (itemInfo.applyTitleColor != 0) {
            // applyTitleColor holds a color resource id, which is resolved through getResources().
            titleView.setTextColor(getResources().getColor(itemInfo.applyTitleColor));
        } else {
            ThemeManager.getInstance().applyTitleColor(titleView);
        }
        if (TextUtils.isEmpty(itemInfo.brokerName)) {
            brokerView.setText("");
            brokerView.setVisibility(GONE);
        } else {
            brokerView.setText(itemInfo.brokerName);
            brokerView.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(itemInfo.bottomDesc)) {
            descView.setText("");
            descView.setVisibility(GONE);
        } else {
            descView.setText(itemInfo.bottomDesc);
            descView.setVisibility(VISIBLE);
        }
        // rightIconRes and its visibility come straight from the info, so an INVISIBLE or GONE
        // value also disables opening the popup.
        arrowButton.setBackgroundResource(itemInfo.rightIconRes);
        arrowButton.setVisibility(itemInfo.rightIconResVisibility);
        if (TextUtils.isEmpty(itemInfo.rightDes)) {
            valueView.setText("");
            valueView.setVisibility(GONE);
        } else {
            valueView.setText(itemInfo.rightDes);
            valueView.setVisibility(VISIBLE);
        }
    }

    public EipoApplyItemInfo getEipoApplyItemInfo() {
        return itemInfo;
    }

    /**
     * The same listener receives the popup's selection, and the arrow and the row are both set up
     * to open the popup; popWindow must exist, so this cannot run in edit mode.
     */
    public void setArrowRightClickListener(CommEipoApplyPopWindow.OnFinishClickListener listener) {
        popWindow.setOnFinishClickListener(listener);
        arrowButton.setOnClickListener(v -> onArrowClick(listener, v));
        itemView.setOnClickListener(v -> onRowClick(listener, v));
    }

    public void setPopMoreItemClickListener(CommEipoApplyPopWindow.OnMoreClickListener onMoreClickListener) {
        popWindow.setOnMoreClickListener(null);
    }

    public void setShowType(String type) {
        this.showType = type;
    }
}
