/*
 * Shows a bottom-anchored action popup for one stock, with rows for market, data, result and guess
 * plus a cancel button. The constructor stores its arguments, then builds and styles the window in
 * initViews, then wires the rows to onClick. That order matters: initViews reads the stock name
 * and the result flag, and the wiring needs the views it finds. show places the window at the
 * bottom of the anchor's window. onClick dismisses it and, for every row but cancel, calls the
 * matching PopupCallback method when a callback is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_newstock.R;

public class NewStockPopup implements View.OnClickListener {

    public Context context;
    public PopupWindow popupWindow;
    public TextView nameView;
    public RelativeLayout resultLayout, tabMarketLayout, guessLayout, dataLayout;
    public Button cancelButton;
    public View anchorView;
    public LayoutInflater inflater;
    public PopupCallback callback;
    public ImageView groupImage;
    /**
     * Read only in initViews, which the constructor runs before returning, so a value set
     * afterwards changes nothing unless initViews runs again.
     */
    public boolean showGuessAnim;
    public String stockName;
    public boolean nightMode = MarketTabConfig.isNightSkin;

    public boolean showResultArea;

    /**
     * One method per selectable row; cancel has none.
     */
    public interface PopupCallback {
        void onDataClicked();

        void onResultClicked();

        void onMarketClicked();

        void onGuessClicked();
    }

    public NewStockPopup(Context context, View anchorView, String name, boolean showResultArea, PopupCallback callback) {
        this.context = context;
        this.anchorView = anchorView;//锚点控件
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callback = callback;
        stockName = name;
        this.showResultArea = showResultArea;
        initViews();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        tabMarketLayout.setOnClickListener(this);
        dataLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        resultLayout.setOnClickListener(this);
        guessLayout.setOnClickListener(this);
    }

    public final void initViews() {
        View layoutView = inflater.inflate(R.layout.newstock_popview_to_home, null);
        // Full width, with the height wrapped to the inflated layout.
        popupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable and outside-touchable together, with the background set below, let a tap
        // outside the window dismiss it.
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));

        popupWindow.setAnimationStyle(R.style.trade_comm_pop_window_animation); // 设置动画
        nameView = (TextView) layoutView.findViewById(R.id.newstock_popview_stockname);
        tabMarketLayout = (RelativeLayout) layoutView.findViewById(R.id.rl_tab_market);
        dataLayout = (RelativeLayout) layoutView.findViewById(R.id.rl_newstock_popview_data);
        cancelButton = (Button) layoutView.findViewById(R.id.newstock_popview_cancel);
        resultLayout = (RelativeLayout) layoutView.findViewById(R.id.rl_newstock_result);
        guessLayout = (RelativeLayout) layoutView.findViewById(R.id.rl_newstock_guess);
        groupImage = (ImageView) layoutView.findViewById(R.id.newstock_group_item_imageview);
        View newstock_pop_divider = layoutView.findViewById(R.id.newstock_pop_divider);
        View newstock_pop_divider1 = layoutView.findViewById(R.id.newstock_pop_divider1);
        View newstock_pop_divider2 = layoutView.findViewById(R.id.newstock_pop_divider2);
        View newstock_pop_divider3 = layoutView.findViewById(R.id.newstock_pop_divider3);
        // When set, shows the guess row and its divider and starts the frame animation placed on
        // groupImage.
        if (showGuessAnim) {
            guessLayout.setVisibility(View.VISIBLE);
            newstock_pop_divider.setVisibility(View.VISIBLE);
            groupImage.setImageResource(R.drawable.guess_change_red_bg_anim);
            AnimationDrawable animation = (AnimationDrawable) groupImage.getDrawable();
            animation.start();
        }


        // Lets the window be positioned past the screen edges.
        popupWindow.setClippingEnabled(false);

        nameView.setText(stockName);
        // Every skin call here passes false, so the popup uses the day colours whatever nightMode
        // holds.
        ChangeSkinUtils.getInstance(context).setBase333Color(nameView, false);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(newstock_pop_divider, false);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(newstock_pop_divider1, false);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(newstock_pop_divider2, false);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(newstock_pop_divider3, false);
        ChangeSkinUtils.getInstance(context).setBaseBackgroundItemClickDrawable(tabMarketLayout, false);
        ChangeSkinUtils.getInstance(context).setBase666Color(cancelButton, false);
        nameView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.base_white_item_radiius_top));
        cancelButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.base_white_item_radiius));
        guessLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.base_item_white_bg));

        // The rounded-bottom background goes on whichever row ends the list: the result row when
        // it is shown, otherwise the data row. When the result row follows it, the data row keeps
        // a plain background.
        if (showResultArea) {
            dataLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.base_item_white_bg));
            resultLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.base_white_item_radiius_bottom));
            resultLayout.setVisibility(View.VISIBLE);
        } else {
            dataLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.base_white_item_radiius_bottom));
            resultLayout.setVisibility(View.GONE);
        }

    }

    public void show() {

        // Positioned at the bottom of the window that holds anchorView, with no offset.
        popupWindow.showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void onClick(View v) {
        // The market branch has no return and falls through to the later id checks, which cannot
        // match the same id. Cancel only dismisses, and an unknown id does nothing.
        int i = v.getId();
        if (i == R.id.rl_tab_market) {
            popupWindow.dismiss();
            if (callback != null) {
                callback.onMarketClicked();
            }
        }
        if (v.getId() == R.id.newstock_popview_cancel) {
            popupWindow.dismiss();
            return;
        }
        if (v.getId() == R.id.rl_newstock_popview_data) {
            popupWindow.dismiss();
            if (callback != null) {
                callback.onDataClicked();
            }
            return;
        }
        if (v.getId() == R.id.rl_newstock_result) {
            popupWindow.dismiss();
            if (callback != null) {
                callback.onResultClicked();
            }
            return;
        }
        if (v.getId() == R.id.rl_newstock_guess) {
            popupWindow.dismiss();
            if (callback != null) {
                callback.onGuessClicked();
            }
            return;
        }


    }

}
