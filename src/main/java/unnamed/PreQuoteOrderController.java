/*
 * Drives a two-state allowed/not-allowed selector on an order screen. The constructor binds three
 * views, seeds the flag from the default order config, applies theme colours and attaches the
 * click listener. Tapping the value opens a drop-down with two items, and the chosen item sets
 * both the shown text and allowFlag. getAllowFlag reports that flag to callers. setLocked greys
 * the text and stops taps from opening the popup.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘前竞价
 */
public class PreQuoteOrderController implements View.OnClickListener{

    public LinearLayout allowLayout;
    public TextView allowTitleView;
    public TextView allowView;

    public Context context;
    public boolean isClickable;
    public String allowFlag;

    public String tradeTypeCode;
    public String tradeSubTypeCode;

    public PreQuoteOrderController(Context context, View containerView, String trdTypCode, String trdSubTypCode) {
        this.context = context;
        tradeTypeCode = trdTypCode;
        tradeSubTypeCode = trdSubTypCode;

        // The views must be found first, because initStyle and initListener dereference
        // allowLayout and allowView and would hit null otherwise.
        initViews(containerView);
        initStyle();
        initListener();
    }

    public final void initViews(View view) {
        allowLayout = view.findViewById(R.id.ll_panqian_jj_layout);
        allowTitleView = (TextView) view.findViewById(R.id.pqjjOrderAllowTitle);
        allowView = (TextView) view.findViewById(R.id.pqjjOrderAllow);

        // Only the exact value "Y" shows as allowed; any other value, including null, shows as not
        // allowed while allowFlag keeps the raw value.
        updateAllowText(TradeOrderConfig.getDefaultInstance().defaultOrderSide);
    }

    public void updateAllowText(String value){
       allowFlag = value;
        allowView.setText(TextUtils.equals(allowFlag, "Y")? ResourceUtils.getString2(R.string.btrade_yunxu): ResourceUtils.getString2(R.string.btrade_buyunxu));
    }

    public final void initListener() {
        allowView.setOnClickListener(this);
    }

    public void setLocked(boolean isLock) {
        // isClickable holds the lock state: true means locked, and onClick then ignores taps.
        isClickable = isLock;
        if(isLock){
            int color = ThemeManager.getInstance().getGreyColor();
            // The grey value from ThemeManager is passed to getColor, so it is used as a colour
            // resource id rather than a packed colour.
            allowView.setTextColor( context.getResources().getColor(color));
        } else {
            ThemeManager.getInstance().applyContentTextColor(allowView);
        }
    }

    public String getAllowFlag() {
        // A null or empty flag reads as "N", so an unset selector counts as not allowed; any other
        // stored value is returned unchanged.
        if (TextUtils.isEmpty(allowFlag)) {
            return "N";
        }
        return allowFlag;
    }


    public void initStyle(){
        ThemeManager.getInstance().applyBackground(allowLayout);
        ThemeManager.getInstance().applyTitleColor(allowTitleView);
        ThemeManager.getInstance().applyContentTextColor(allowView);
    }


    @Override
    public void onClick(View v) {
        // Only the value view opens the popup, and only while the controller is not locked.
        if(v.getId() == R.id.pqjjOrderAllow && !isClickable){
            if (!isClickable) {
                showAllowPopup(context, allowView);
            }
        }
    }

    public void showAllowPopup(Context context, View _dropView){
        AppLogger.log("下单页面 点击 盘前竞价 弹窗");
        List<PopWindowsBean> popWindowsBeans = new ArrayList<>();
        PopWindowsBean item1 = new PopWindowsBean("PQJJTradeType", ResourceUtils.getString2(R.string.btrade_yunxu), "Y");
        popWindowsBeans.add(item1);
        PopWindowsBean item2 = new PopWindowsBean("PQJJTradeType", ResourceUtils.getString2(R.string.btrade_buyunxu), "N");
        popWindowsBeans.add(item2);
        // Highlights the current choice; any flag other than "Y", including null, highlights the
        // "N" item.
        if(TextUtils.equals(allowFlag, "Y")){
            item1.textColor = R.color.broker_blue_308_color;
        }else{
            item2.textColor = R.color.broker_blue_308_color;
        }
        CommListPopup commListPopup = new CommListPopup(context, popWindowsBeans, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean bean) {
                if(bean != null){
                    allowView.setText(bean.name);
                    // Stores the chosen item's value, "Y" or "N", which getAllowFlag later
                    // returns.
                    allowFlag = (String) bean.value;
                }
                AppLogger.log("下单页面 点击 盘前竞价切换 弹窗 选中:"+bean.name );
                return true;
            }
        });

        commListPopup.showDropDown(_dropView, DisplayMetricsUtils.dpToPx(10.0F), - DisplayMetricsUtils.dpToPx(10.0F), Gravity.END | Gravity.BOTTOM);
    }

}
