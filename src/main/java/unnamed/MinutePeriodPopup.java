/*
 * Builds a PopupWindow of five radio buttons and turns a checked button into the period 1, 5, 15,
 * 30 or 60, which goes to the listener. The constructor runs initViews, which wires the views,
 * checks the starting button and applies the day or night theme. show and showWithOffset display
 * it either at the bottom right with title-bar margins or as a drop-down under the anchor. Touches
 * only recolour buttons, clicks only dismiss, and the group's checked-change listener does the
 * selecting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ScreenUtils;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketStockmainSelectMinutePopBinding;

/**
 * Popup offering 1, 5, 15, 30 and 60 minute periods. A choice is reported through the listener
 * and, when rememberSelection is set, saved via QuoteCommonUtils.
 */
public class MinutePeriodPopup implements View.OnClickListener, View.OnTouchListener {

    /**
     * Receives the period and the button's label; it is set through setOnMinuteSelectedListener.
     */
    public OnMinuteSelectedListener selectionListener;
    public final LayoutInflater inflater;
    public RadioGroup radioGroup;
    public ImageView ivTriangleUp;
    public ImageView ivTriangleDown;
    public RelativeLayout rlBg;
    /**
     * Chooses bottom-right placement and the down triangle instead of the drop-down and the up
     * triangle.
     */
    public boolean useTitleBarOffset;

    public final Context context;
    /**
     * Set only when the context is an Activity; otherwise it stays null and is passed as null to
     * backgroundAlpha.
     */
    public Activity activity;

    public RadioButton radioMinute01;
    public RadioButton radioMinute05;
    public RadioButton radioMinute15;
    public RadioButton radioMinute30;
    public RadioButton radioMinute60;
    public boolean showing;
    /**
     * Cleared when the popup opens and set once a different button is checked; clicking the
     * already checked button leaves it false.
     */
    public boolean selectionMade;
    /**
     * When true, the starting check comes from QuoteCommonUtils.getMinuteType, and each selection
     * is saved back.
     */
    public final boolean rememberSelection;

    public PopupWindow popupWindow;

    public interface OnMinuteSelectedListener {
        void onSelected(int period, String displayName);
    }

    public MinutePeriodPopup(Context context, boolean rememberSelection) {
        this(context, rememberSelection, false);
    }

    public MinutePeriodPopup(Context context, boolean rememberSelection, boolean useTitleBarOffset) {
        this.context = context;
        this.useTitleBarOffset = useTitleBarOffset;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rememberSelection = rememberSelection;
        // initViews reads rememberSelection and useTitleBarOffset, so both must be assigned before
        // this call.
        initViews();
    }

    /**
     * Needs the views found in initViews, which calls it as its last step.
     */
    public final void applyTheme() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            ColorStateList colors = context.getResources().getColorStateList(R.color.market_stock_minute_pop_textcolor_night);
            radioMinute01.setTextColor(colors);
            radioMinute05.setTextColor(colors);
            radioMinute15.setTextColor(colors);
            radioMinute30.setTextColor(colors);
            radioMinute60.setTextColor(colors);
            // The night group background depends on BaseConfig.isIxneLia8; the day branch always
            // uses one colour.
            if (BaseConfig.isIxneLia8()) {
                radioGroup.setBackgroundColor(context.getResources().getColor(R.color.tg8_divide_night));
            } else {
                radioGroup.setBackgroundColor(context.getResources().getColor(R.color.color_treangle_up_night));
            }
            ivTriangleUp.setImageResource(R.drawable.triangle_up_night);
            ivTriangleDown.setImageResource(R.drawable.triangle_down_night);
        } else {
            ivTriangleUp.setImageResource(R.drawable.triangle_up_day);
            ivTriangleDown.setImageResource(R.drawable.triangle_down_day);
            ColorStateList colors = context.getResources().getColorStateList(R.color.market_stock_minute_pop_textcolor_day);
            radioMinute01.setTextColor(colors);
            radioMinute05.setTextColor(colors);
            radioMinute15.setTextColor(colors);
            radioMinute30.setTextColor(colors);
            radioMinute60.setTextColor(colors);
            radioGroup.setBackgroundColor(context.getResources().getColor(R.color.color_F9F9F9));
        }
    }

    public void setOnMinuteSelectedListener(OnMinuteSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Saving sits inside the listener check, so with no listener nothing is saved, even when
     * rememberSelection is on.
     */
    public final void onMinuteSelected(int minute, String displayName) {
        if (selectionListener != null) {
            selectionListener.onSelected(minute, displayName);
            if (rememberSelection) {
                QuoteCommonUtils.saveMinuteType(context, minute);
            }
        }
    }

    public final void initViews() {
        View view = inflater.inflate(R.layout.market_stockmain_select_minute_pop, null);

        // Full width at first; show and showWithOffset then set the width from
        // market_stockmain_minute_popwidth.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        MarketStockmainSelectMinutePopBinding binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        radioGroup = view.findViewById(R.id.minute_rg);

        // A transparent PaintDrawable (colour 0) serves as the background, which PopupWindow needs
        // before an outside touch can dismiss it.
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        popupWindow.setAnimationStyle(R.style.popwin_inandout_anim_style);

        radioMinute01 = view.findViewById(R.id.tv_minute01);
        radioMinute05 = view.findViewById(R.id.tv_minute05);
        radioMinute15 = view.findViewById(R.id.tv_minute15);
        radioMinute30 = view.findViewById(R.id.tv_minute30);
        radioMinute60 = view.findViewById(R.id.tv_minute60);
        ivTriangleUp = view.findViewById(R.id.iv_triangle);
        ivTriangleDown = view.findViewById(R.id.iv_triangle1);
        rlBg = view.findViewById(R.id.rl_bg);

        radioMinute01.setOnClickListener(this);
        radioMinute05.setOnClickListener(this);
        radioMinute15.setOnClickListener(this);
        radioMinute30.setOnClickListener(this);
        radioMinute60.setOnClickListener(this);

        if (useTitleBarOffset) {
            ivTriangleUp.setVisibility(View.GONE);
            ivTriangleDown.setVisibility(View.VISIBLE);
        } else {
            ivTriangleUp.setVisibility(View.VISIBLE);
            ivTriangleDown.setVisibility(View.GONE);
        }

        // These listeners only recolour the buttons; onTouch returns false, so clicks and checking
        // still happen.
        radioMinute01.setOnTouchListener(this);
        radioMinute05.setOnTouchListener(this);
        radioMinute15.setOnTouchListener(this);
        radioMinute30.setOnTouchListener(this);
        radioMinute60.setOnTouchListener(this);

        // The stored value picks the starting button, and a value outside the five periods leaves
        // none checked; without rememberSelection the 1-minute button starts checked.
        if (rememberSelection) {
            switch (QuoteCommonUtils.getMinuteType(context)) {
                case 1:
                    radioMinute01.setChecked(true);
                    break;
                case 5:
                    radioMinute05.setChecked(true);
                    break;
                case 15:
                    radioMinute15.setChecked(true);
                    break;
                case 30:
                    radioMinute30.setChecked(true);
                    break;
                case 60:
                    radioMinute60.setChecked(true);
                    break;
            }
        } else {
            radioMinute01.setChecked(true);
        }

        // Attached after the starting check, so that check neither reports a selection nor
        // dismisses the popup.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The label passed on is the checked button's text, while the period number comes
                // from its id.
                String label = ((RadioButton) group.findViewById(checkedId)).getText().toString();
                if (checkedId == R.id.tv_minute01) {
                    onMinuteSelected(1, label);
                } else if (checkedId == R.id.tv_minute05) {
                    onMinuteSelected(5, label);
                } else if (checkedId == R.id.tv_minute15) {
                    onMinuteSelected(15, label);
                } else if (checkedId == R.id.tv_minute30) {
                    onMinuteSelected(30, label);
                } else if (checkedId == R.id.tv_minute60) {
                    onMinuteSelected(60, label);
                }
                // Runs for any checked id, even one outside the five, and then closes the popup.
                selectionMade = true;
                popupWindow.dismiss();
            }
        });

        applyTheme();
    }

    public void show(View anchor) {
        // Does nothing while the popup is showing, so repeated taps don't reset the flags or call
        // backgroundAlpha again.
        if (!popupWindow.isShowing()) {
            showing = true;
            selectionMade = false;
            int width = (int) context.getResources().getDimension(R.dimen.market_stockmain_minute_popwidth);
            popupWindow.setWidth(width);
            if (useTitleBarOffset) {
                int offset = (int) context.getResources().getDimension(R.dimen.titlebar_height);
                // Both offsets measure inward from the bottom-right corner, each equal to the title
                // bar height.
                popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, offset, offset);
            } else {
                // Without title-bar mode, the popup drops down below the anchor.
                popupWindow.showAsDropDown(anchor);
            }
            // Passes 0.65 to backgroundAlpha; only the listener installed by setOnDismissListener
            // passes 1 back.
            CommViewKtKt.backgroundAlpha(activity, 0.65f);
        }
    }

    /**
     * Same as show, except that in title-bar mode the bottom offset is yOffset plus the navigation
     * bar height; drop-down mode ignores yOffset.
     */
    public void showWithOffset(View anchor, int yOffset) {
        if (!popupWindow.isShowing()) {
            showing = true;
            selectionMade = false;
            int width = (int) context.getResources().getDimension(R.dimen.market_stockmain_minute_popwidth);
            popupWindow.setWidth(width);
            if (useTitleBarOffset) {
                int offset = (int) context.getResources().getDimension(R.dimen.titlebar_height);
                int navBarHeight = ScreenUtils.getNavigationBarHeight(context);
                // Example: yOffset 100 with a 48 px navigation bar gives 148; a bar height of 0 or
                // less adds nothing.
                popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, offset, yOffset + (navBarHeight > 0 ? navBarHeight : 0));
            } else {
                popupWindow.showAsDropDown(anchor);
            }
            CommViewKtKt.backgroundAlpha(activity, 0.65f);
        }
    }

    /**
     * ACTION_DOWN sets the highlight colour, ACTION_UP restores the skin's normal colour, and
     * other actions change nothing; a checked button is then put back to the highlight, so it
     * keeps it.
     */
    public final void updateButtonColor(RadioButton button, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                button.setTextColor(context.getResources().getColor(R.color.jyb_base_color_eee));
            } else {
                button.setTextColor(context.getResources().getColor(R.color.color_1d2331));
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
        }
        if (button.isChecked()) {
            button.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
        }
    }

    @Override
    public void onClick(View view) {
        // Any button click closes the popup; clicking an already checked button fires no checked
        // change, so this is what closes it then.
        popupWindow.dismiss();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int id = view.getId();
        if (id == R.id.tv_minute01) {
            updateButtonColor(radioMinute01, event);
        } else if (id == R.id.tv_minute05) {
            updateButtonColor(radioMinute05, event);
        } else if (id == R.id.tv_minute15) {
            updateButtonColor(radioMinute15, event);
        } else if (id == R.id.tv_minute30) {
            updateButtonColor(radioMinute30, event);
        } else if (id == R.id.tv_minute60) {
            updateButtonColor(radioMinute60, event);
        }
        return false;
    }

    public void setOnDismissListener(OnDismissCallback callback) {
        // Replaces any earlier dismiss listener; callback is called without a null check, so it
        // must not be null.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommViewKtKt.backgroundAlpha(activity, 1f);
                callback.onDismiss();
            }
        });
    }
}
