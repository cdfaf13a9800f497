/*
 * Popup that lets the user pick a US trading session: pre-market, intraday, post-market, night, or
 * all. Each choice is reported to a listener and saved in preferences. The constructor inflates
 * the layout, looks up every view, wires the radio clicks and applies the day or night theme. So
 * show or showWithOffset can be called right after construction. Showing dims the host Activity's
 * background to 0.65 alpha, and the dismiss listener puts it back to 1. Session codes are 1
 * pre-market, 0 intraday, 2 post-market, 3 night and 101 all, both when saving and in
 * selectCurrentType.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ScreenUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketViewStockSelectPanhouPopWindowBinding;

import java.util.ArrayList;

public class PanHouPopWindow {

    public final LayoutInflater inflater;
    public final Context context;
    public PopupWindow popupWindow;


    public ImageView triangleUp;
    public ImageView triangleDown;
    public TextView divider1;
    public TextView divider2;
    public TextView divider3;
    public TextView divider4;
    public RadioGroup radioGroup;


    /**
     * Receives the session code and the clicked button's label.
     */
    public interface OnPanHouSelectedListener {
        /**
         * 时段类型被选中
         */
        public void onSelect(int panhouType, String panhouTypeName);
    }

    /**
     * Stays null until setListener is called. Without it, clicks neither notify nor persist.
     */
    public OnPanHouSelectedListener listener;

    public RadioButton preMarketRadio;//美股盘前
    public RadioButton intradayRadio;//美股盘中
    public RadioButton postMarketRadio;//美股盘后
    public RadioButton nightRadio;//美股夜盘
    public RadioButton allRadio;//全部


    public Activity activity;

    /**
     * Popup placed under its anchor as a drop-down, with the triangle pointing up.
     */
    public PanHouPopWindow(Context context) {
        this.context = context;
        // Field initializers run before the constructor body, so this assignment, not the later
        // declaration's initializer, is the value initView reads.
        anchorToTitleBar = false;
        // activity stays null when the context is not an Activity. That null is what reaches
        // backgroundAlpha.
        if (context instanceof Activity) activity = (Activity) context;
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        initView();
    }


    /**
     * Chooses both the triangle initView shows and the placement branch in show and
     * showWithOffset. It must be set before initView runs.
     */
    public boolean anchorToTitleBar = false;

    /**
     * anchor true places the popup at a fixed offset from the window's bottom-left, with the down
     * triangle, instead of as a drop-down.
     */
    public PanHouPopWindow(Context context, boolean anchor) {
        this.context = context;
        anchorToTitleBar = anchor;
        if (context instanceof Activity) activity = (Activity) context;
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        initView();
    }


    /**
     * Reads the night flag at call time and recolors the radios, the group background, the
     * triangles and the four dividers. The view fields must already be set, which initView does
     * before it calls this method.
     */
    public final void applyTheme() {
        Context mContext = this.context;
        boolean isNight = BaseConfig.IS_NIGHT_SKIN;
        if (isNight) {
            ColorStateList sl = mContext.getResources().getColorStateList(R.color.market_stock_minute_pop_textcolor_night);
            preMarketRadio.setTextColor(sl);
            intradayRadio.setTextColor(sl);
            postMarketRadio.setTextColor(sl);
            nightRadio.setTextColor(sl);
            allRadio.setTextColor(sl);

            radioGroup.setBackgroundColor(mContext.getResources().getColor(R.color.color_treangle_up_night));
            //三角形
            triangleUp.setImageResource(R.drawable.triangle_up_night);
            triangleDown.setImageResource(R.drawable.triangle_down_night);
            //分割线
            divider1.setBackgroundColor(mContext.getResources().getColor(R.color.color_divide_1D2231));
            divider2.setBackgroundColor(mContext.getResources().getColor(R.color.color_divide_1D2231));
            divider3.setBackgroundColor(mContext.getResources().getColor(R.color.color_divide_1D2231));
            divider4.setBackgroundColor(mContext.getResources().getColor(R.color.color_divide_1D2231));
        } else {
            ColorStateList sl = mContext.getResources().getColorStateList(R.color.market_stock_minute_pop_textcolor_day);
            preMarketRadio.setTextColor(sl);
            intradayRadio.setTextColor(sl);
            postMarketRadio.setTextColor(sl);
            nightRadio.setTextColor(sl);
            allRadio.setTextColor(sl);

            radioGroup.setBackgroundColor(mContext.getResources().getColor(R.color.color_F9F9F9));
            //三角形
            triangleUp.setImageResource(R.drawable.triangle_up_day);
            triangleDown.setImageResource(R.drawable.triangle_down_day);
            //分割线
            divider1.setBackgroundColor(mContext.getResources().getColor(R.color.color_divide_E8EBF3));
            divider2.setBackgroundColor(mContext.getResources().getColor(R.color.color_divide_E8EBF3));
            divider3.setBackgroundColor(mContext.getResources().getColor(R.color.color_divide_E8EBF3));
            divider4.setBackgroundColor(mContext.getResources().getColor(R.color.color_divide_E8EBF3));
        }
    }

    public void setListener(OnPanHouSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Attaches one shared handler to each button. A click clears the group, checks the clicked
     * button and saves its session code, then always closes the popup.
     */
    public final void bindRadioClicks(ArrayList<RadioButton> buttons) {

        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    RadioButton radioButton = (RadioButton) v;
                    int id = v.getId();
                    // The clicked button is unchecked by clearing the group, so the branch below
                    // normally re-checks it and reports the choice. A button that still reads as
                    // checked is unchecked, and nothing is reported.
                    radioGroup.clearCheck();

                    String name = radioButton.getText().toString();

                    if (radioButton.isChecked()) {
                        radioButton.setChecked(false);

                    } else {
                        radioButton.setChecked(true);
                        if (id == R.id.tv_panqian) {
                            saveAndNotify(1, name);
                        } else if (id == R.id.tv_panzhong) {
                            saveAndNotify(0, name);
                        } else if (id == R.id.tv_panhou) {
                            saveAndNotify(2, name);
                        } else if (id == R.id.tv_yepan) {
                            saveAndNotify(3, name);
                        } else if (id == R.id.tv_quanbu) {
                            saveAndNotify(101, name);
                        }
                    }

                    // Dismissing also runs the dismiss listener, which restores the background
                    // alpha.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 选中后回调和缓存
     */
    public final void saveAndNotify(int key, String name) {
        // The listener is notified before the choice is written, and both happen only when a
        // listener exists.
        if (listener != null) {
            listener.onSelect(key, name);
            JPreferences.getInstance(context).setInt("flag_select_usstatus", key);
        }
    }

    /**
     * 选中当前所对应的类型
     */
    public void selectCurrentType(String objName) {
        // Objects the stored session code by checking its radio. Any code outside the five known
        // values leaves every button untouched. objName plays no part.
        int selType = StockUtil.getCurrentPanHouType();
        switch (selType) {
            case 1://盘前
                preMarketRadio.setChecked(true);
                break;

            case 0://盘中
                intradayRadio.setChecked(true);
                break;
            case 2://盘后
                postMarketRadio.setChecked(true);
                break;
            case 3://夜盘
                nightRadio.setChecked(true);
                break;
            case 101://全部
                allRadio.setChecked(true);
                break;
            default:
                break;
        }
    }


    public final void initView() {

        // Inflated without a parent. Width comes from MATCH_PARENT here, but show and
        // showWithOffset replace it with a fixed dimension.
        View view = inflater.inflate(R.layout.market_view_stock_select_panhou_pop_window, null);

        MarketViewStockSelectPanhouPopWindowBinding binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable and focusable, with a background drawable, so touches outside the
        // popup and the back key dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        radioGroup = view.findViewById(R.id.panHouType_rg);

        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        popupWindow.setAnimationStyle(R.style.popwin_inandout_anim_style);
        preMarketRadio = view.findViewById(R.id.tv_panqian);
        intradayRadio = view.findViewById(R.id.tv_panzhong);
        postMarketRadio = view.findViewById(R.id.tv_panhou);
        nightRadio = view.findViewById(R.id.tv_yepan);
        allRadio = view.findViewById(R.id.tv_quanbu);

        triangleUp = view.findViewById(R.id.iv_triangle);
        triangleDown = view.findViewById(R.id.iv_triangle1);
        divider1 = view.findViewById(R.id.item_divier1);
        divider2 = view.findViewById(R.id.item_divier2);
        divider3 = view.findViewById(R.id.item_divier3);
        divider4 = view.findViewById(R.id.item_divier4);
        // A title-bar-anchored popup shows the down triangle, and a drop-down shows the up one,
        // matching the placement chosen when shown.
        if (anchorToTitleBar) {
            triangleUp.setVisibility(View.GONE);
            triangleDown.setVisibility(View.VISIBLE);
        } else {
            triangleUp.setVisibility(View.VISIBLE);
            triangleDown.setVisibility(View.GONE);
        }
        ArrayList<RadioButton> periodTab = new ArrayList<>();
        periodTab.add(preMarketRadio);
        periodTab.add(intradayRadio);
        periodTab.add(postMarketRadio);
        periodTab.add(nightRadio);
        periodTab.add(allRadio);
        // 绑定按钮点击事件
        bindRadioClicks(periodTab);


        // Pairs with the 0.65 dim applied when showing. Every way of closing the popup goes
        // through here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommViewKtKt.backgroundAlpha(activity, 1f);
            }
        });

        // Runs last, because it needs every view field looked up above.
        applyTheme();
    }

    public boolean popupShown;

    /**
     * Does nothing while already showing, so repeated calls don't stack dims. Title-bar mode
     * offsets the popup by the title bar height on both axes from the bottom-left. Otherwise it
     * drops down under the anchor.
     */
    public void show(View anchor) {
        if (!popupWindow.isShowing()) {
            popupShown = true;
            popupWindow.setWidth((int) context.getResources().getDimension(R.dimen.market_stockmain_minute_popwidth));

            if (anchorToTitleBar) {
                int dimen = (int) (context.getResources().getDimension(R.dimen.titlebar_height));
                popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.BOTTOM, dimen, dimen);

            } else {
                popupWindow.showAsDropDown(anchor);
            }
            CommViewKtKt.backgroundAlpha(activity, 0.65f);
        }
    }

    /**
     * Like show, but in title-bar mode the vertical offset is offsetY plus the navigation bar
     * height. The horizontal offset is still the title bar height.
     */
    public void showWithOffset(View anchor, int offsetY) {
        if (!popupWindow.isShowing()) {
            popupShown = true;
            popupWindow.setWidth((int) context.getResources().getDimension(R.dimen.market_stockmain_minute_popwidth));

            if (anchorToTitleBar) {
                int dimen = (int) (context.getResources().getDimension(R.dimen.titlebar_height));
                int navigationBarHeight = ScreenUtils.getNavigationBarHeight(context);
                // A non-positive navigation bar height counts as 0. For example, offsetY 100 with
                // height 48 gives y 148, and with height -1 gives y 100.
                int navHeight = navigationBarHeight <= 0 ? 0 : navigationBarHeight;
                popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.BOTTOM, dimen, offsetY + navHeight);

            } else {
                popupWindow.showAsDropDown(anchor);
            }
            CommViewKtKt.backgroundAlpha(activity, 0.65f);
        }
    }

    /** The stock whose sessions the popup offers. */
    public String stockCode;

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
