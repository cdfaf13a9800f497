/*
 * Shows two membership dialogs and sends tracking events for them. showCleanCacheDialog is skipped
 * for VIP users and otherwise routes to a membership page. showVipUseTimeTip shows a use-days
 * message, or a separate message when days is 0. The tip dialog appears once per preference key,
 * except that days 5 or 0 always show it; in every other case the call only refreshes use time
 * through VipService. Each dialog built is kept in a static field that the next call replaces.
 * Button clicks report through VipDialogListener, may finish the host Activity and open VIP pages.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.R;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.VipService;
import com.evdevan.comm.service.response.ResponseNewStockDataVipUseTime;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.comm.view.dialog.VipUseTimeTipDialog;

import org.json.JSONObject;

/**
 * 类描述：vip使用时长弹出提示类
 */
public abstract class VipDialogUtils {

    /**
     * Holds the most recent tip dialog so that dismissVipDialog can reach it; each
     * showVipUseTimeTip call that shows a dialog overwrites it.
     */
    public static VipUseTimeTipDialog vipUseTimeTipDialog;      //VIP使用时长提示弹框
    public static CleanCacheDialog cleanCacheDialog;            //添加自选弹框提示弹框
    /**
     * Each key serves both as the preference flag that marks its tip as seen and as the lookup for
     * the tracking trigger label in showVipUseTimeTip.
     */
    public static String marginChartKey = "vip_margin_chart" ;//孖展动态弹框
    public static String baojianrenKey = "vip_baojianren" ;//保荐人弹框
    public static String chengxiaotuanKey = "vip_chengxiaotuan" ;//承销团弹框
    public static String jishitouzizheKey = "vip_jishitouzizhe" ;//基石投资者弹框
    public static String jishitouzizheleibaoKey = "vip_jishitouzizheleibao" ;//基石投资者列表弹框
    public static String newTableKey = "vip_newtable" ;//最新递表弹框
    public static String renqih5Key = "vip_renqih5" ;//人气H5弹框

    /**
     * Comfin fires from either dialog's confirm button. Cancel fires after every tip cancel click.
     * BackKeyDown fires when the tip is cancelled with days 0. Close fires from the back row, or
     * from a mode-0 cancel click with days 0.
     */
    public interface VipDialogListener {
        public void Comfin();

        public void Cancel();

        public void BackKeyDown();

        public void Close();
    }

    /**
     * 方法描述：关闭Vip使用时长提示弹框
     */
    public static void dismissVipDialog(){
        // Only the tip dialog is dismissed; the clean-cache dialog is not touched, and a null
        // field does nothing.
        Dialog dialog = vipUseTimeTipDialog;
        if(dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * 方法描述：显示添加自选弹框
     */
    public static void showCleanCacheDialog(final Context context,final VipDialogListener listener){
        // VIP users never see this dialog, and the listener is not called for them.
        if (AccountUtils.isVIP(context)) {
            return;
        }

        View dialog_view = View.inflate(context, R.layout.personal_dialog_cleancache, null);
        // The cancel handler dismisses this instance, even if the field is later overwritten.
        cleanCacheDialog =  new CleanCacheDialog(context, dialog_view, R.style.mydialog);
        final CleanCacheDialog thisDialog = cleanCacheDialog;
        // Sets the inflated view as content with wrap-content size on both axes.
        cleanCacheDialog.setContentView(dialog_view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        cleanCacheDialog.getWindow()
                .setWindowAnimations(R.style.main_menu_animstyle);
        // A touch outside cancels the dialog; the cancel button dismisses it, and the confirm
        // click does not dismiss it.
        cleanCacheDialog.setCanceledOnTouchOutside(true);
        cleanCacheDialog.show();

        // 统计数据
        try {
            // JSONObject.put can throw a checked JSONException, so each tracking block catches
            // Exception and only logs the message; a tracking failure never stops the dialog flow.
            JSONObject object = new JSONObject();
            object.put("triggerType","添加自选");  // 触发类型：添加自选
            AnalyticSDKUtils.getInstance().traceEvent("jybAPP_popup",object);

        } catch (Exception e) {
            LogUtil.i("GrowingIO", e.getMessage());
        }

        TextView tv_content = (TextView) dialog_view.findViewById(R.id.tv_content);
        final TextView tv_comfin = (TextView) dialog_view.findViewById(R.id.tv_comfin);
        final TextView tv_cancel = (TextView) dialog_view.findViewById(R.id.tv_cancel);
        tv_content.setText(context.getString(R.string.add_stock_tip));
        tv_cancel.setText(R.string.next_time_say);
        // The label and the click route both follow isVIPOneGoo: true leads to the VIP center,
        // false to the OneBuy page. The click reads it again, not the value used for the label.
        if(AccountUtils.isVIPOneGoo(context)){
            tv_comfin.setText(R.string.kai_tong_hui_yuan);
        }else{
            tv_comfin.setText(R.string.qiang_gou_hui_yuan);
        }

        tv_comfin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is notified before routing, and a null listener is allowed.
                if(listener != null){
                    listener.Comfin();
                }
                if(AccountUtils.isVIPOneGoo(context)){
                		BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                }else{
                    BaseRouteService.VipH5AcitivtyIntentOneBuy(context);
                }
                // 统计数据
                try {
                    JSONObject object = new JSONObject();
                    object.put("triggerType", "添加自选");//	触发类型：添加自选
                    // optionName records the clicked button's displayed text, so the tracked value
                    // follows the label chosen above.
                    object.put("optionName", tv_comfin.getText().toString());
                    AnalyticSDKUtils.getInstance().traceEvent("jybAPP_popup_option", object);

                } catch (Exception e) {
                    LogUtil.i("GrowingIO", e.getMessage());
                }

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                thisDialog.dismiss();
                // 统计数据
                try {
                    JSONObject object = new JSONObject();
                    object.put("triggerType", "添加自选");//	触发类型：添加自选
                    object.put("optionName", tv_cancel.getText().toString());
                    AnalyticSDKUtils.getInstance().traceEvent("jybAPP_popup_option", object);

                } catch (Exception e) {
                    LogUtil.i("GrowingIO", e.getMessage());
                }
            }
        });
    }

    /**
     * 方法描述：显示VIP使用时长提示
     */
    public static void showVipUseTimeTip(final Context context,final boolean oneBuy, final int days, final int mode,final String key,final VipDialogListener listener) {
        // Every exception in the whole flow is caught and dropped without logging, including one
        // thrown by show or by a listener.
        try{
            // Example: with the key already set and days 3, the else branch runs; with days 5 or 0
            // the dialog shows even when the key is set.
            if(!JPreferences.getInstance(context).getBoolean(key,false) || days == 5 || days == 0){
                View dialog_view = View.inflate(context, R.layout.vip_tip_dialog, null);
                // Overwrites the static field; thisTipDialog keeps this instance for the cancel
                // button even if a later call replaces the field.
                vipUseTimeTipDialog = new VipUseTimeTipDialog(context, dialog_view,R.style.mydialog);
                final VipUseTimeTipDialog thisTipDialog = vipUseTimeTipDialog;
                vipUseTimeTipDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);


                TextView tv_title = (TextView) dialog_view.findViewById(R.id.tv_title);
                final TextView tv_content = (TextView) dialog_view.findViewById(R.id.tv_content);
                final TextView tv_comfin = (TextView) dialog_view.findViewById(R.id.tv_comfin);
                final TextView tv_cancel = (TextView) dialog_view.findViewById(R.id.tv_cancel);
                LinearLayout ll_aipo_back = (LinearLayout)dialog_view.findViewById(R.id.ll_back);

                // Touches outside are ignored, but the back key still cancels the dialog and
                // reaches the OnCancelListener below.
                vipUseTimeTipDialog.setCanceledOnTouchOutside(false);
                // Days 0 uses the second title and the third message, and the cancel label depends
                // on whether mode is 0 or any other value.
                if(days == 0){
                    tv_title.setText(context.getString(R.string.vip_tip_title2));
                    tv_content.setText(context.getString(R.string.vip_time_tip3));
                    if(mode == 0){
                        tv_cancel.setText(R.string.fan_hui_shang_yi_ye);
                    }else{
                        tv_cancel.setText(R.string.mian_fei_huo_qu);
                    }
                }else{
                    tv_title.setText(context.getString(R.string.vip_tip_title1));
                    // The message wraps the count in two strings; days 3 gives tip1, then 3, then
                    // tip2.
                    tv_content.setText(context.getString(R.string.vip_time_tip1) + days + context.getString(R.string.vip_time_tip2));
                }

                // The cancel color is fixed; when oneBuy is true, the confirm label stays as the
                // layout defines it.
                tv_cancel.setTextColor(Color.parseColor("#555555"));
                if(!oneBuy){
                    tv_comfin.setText(context.getString(R.string.kai_tong_hui_yuan));
                }
                vipUseTimeTipDialog.show();

                // Maps the key to a trigger label for tracking; a key that matches none of the
                // seven known keys leaves the label empty.
                String AIPOtrigger = "";
                if(key.equals(marginChartKey)){
                    AIPOtrigger = "孖展动态";
                }else if(key.equals(baojianrenKey)){
                    AIPOtrigger = "保荐人";
                }else if(key.equals(chengxiaotuanKey)){
                    AIPOtrigger = "承销商";
                }else if(key.equals(jishitouzizheKey)){
                    AIPOtrigger = "基石投资者";
                }else if(key.equals(newTableKey)){
                    AIPOtrigger = "最新递表";
                }else if(key.equals(renqih5Key)){
                    AIPOtrigger = "申购人气";
                }else if(key.equals(jishitouzizheleibaoKey)){
                    AIPOtrigger = "基石投资者列表";
                }
                // A final copy, so the click handlers below can capture it.
                final String trigger  = AIPOtrigger;
                // 统计数据
                try {
                    JSONObject object = new JSONObject();
                    object.put("AIPOtrigger", trigger);
                    AnalyticSDKUtils.getInstance().traceEvent("jybAPP_AIPO_popup", object);

                } catch (Exception e) {
                    LogUtil.i("GrowingIO", e.getMessage());
                }

                // With days left, cancelling only dismisses the dialog and refreshes use time;
                // with days 0 it finishes the host Activity and calls BackKeyDown instead.
                vipUseTimeTipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (days != 0) {
                            dialog.dismiss();
                            // Refresh request with the same fixed arguments used elsewhere in this
                            // method; both callbacks are empty, so the result is discarded.
                            VipService.getInstance().getVipUseTime(context, AccountUtils.getRequestSmart(context), "data_new008", -1,
                                    new BaseCallBack<ResponseNewStockDataVipUseTime>() {

                                        @Override
                                        public void onSuccess(ResponseNewStockDataVipUseTime data) {

                                        }

                                        @Override
                                        public void onFailure(int errorCode, String exception, String obj) {

                                        }
                                    });
                        } else {
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                            if (listener != null) {
                                listener.BackKeyDown();
                            }
                        }
                    }
                });



                // The listener is notified before the Activity finishes and before routing; a
                // context that is not an Activity is left running.
                tv_comfin.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.Comfin();
                        }
                        if(context instanceof Activity){
                            ((Activity)context).finish();
                        }
                        // oneBuy picks the OneBuy page, otherwise the VIP center, the reverse of
                        // the label rule in showCleanCacheDialog.
                        if(oneBuy){
                            BaseRouteService.VipH5AcitivtyIntentOneBuy(context);
                        }else{
                            BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                        }

                        // 统计数据
                        try {
                            JSONObject object = new JSONObject();
                            object.put("AIPOtrigger",trigger);
                            object.put("optionName", tv_comfin.getText().toString());
                            AnalyticSDKUtils.getInstance().traceEvent("jybAPP_AIPO_popup_option", object);

                        } catch (Exception e) {
                            LogUtil.i("GrowingIO", e.getMessage());
                        }

                    }
                });

                // With days left, the cancel button does the same as the back key: it dismisses
                // this instance and refreshes use time.
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(days != 0  ){
                            thisTipDialog.dismiss();
                            VipService.getInstance().getVipUseTime(context, AccountUtils.getRequestSmart(context),"data_new008",-1,
                                    new BaseCallBack<ResponseNewStockDataVipUseTime>() {

                                        @Override
                                        public void onSuccess(ResponseNewStockDataVipUseTime data) {

                                        }

                                        @Override
                                        public void onFailure(int errorCode, String exception, String obj) {

                                        }
                                    });
                        }else{
                            // With days 0, the Activity finishes first; mode 0 then calls Close,
                            // and any other mode opens the task page.
                            if(context instanceof Activity){
                                ((Activity)context).finish();
                            }
                            if(mode == 0 ){
                                if(listener != null){
                                    listener.Close();
                                }
                            }else{
                                String couldH5Server = ServerManager.getInstance().getCouldH5Server();
                                // Adds a trailing slash when it is missing, so host becomes host/
                                // before Member/tryouttask is set as the path.
                                if (!couldH5Server.endsWith("/")) {
                                    couldH5Server += "/";
                                }
                                UrlBuilder urlBuilder = new UrlBuilder().setHost(couldH5Server).setPath("Member/tryouttask");
                                String linkUrl = urlBuilder.build().trim();
                                // Passes both button texts, the built link and the share icon
                                // encoded as bytes.
                                BaseRouteService.VipH5AcitivtyIntentMe(context, tv_cancel.getText().toString(),
                                        linkUrl, tv_comfin.getText().toString(),
                                        JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(), com.velverio.market.R.drawable.ixnelia_share_icon)));
                            }
                        }

                        // 统计数据
                        try {
                            JSONObject object = new JSONObject();
                            object.put("AIPOtrigger",trigger);
                            object.put("optionName", tv_cancel.getText().toString());
                            AnalyticSDKUtils.getInstance().traceEvent("jybAPP_AIPO_popup_option", object);

                        } catch (Exception e) {
                            LogUtil.i("GrowingIO", e.getMessage());
                        }
                        // Runs in every branch, after Close in the mode-0 case, so one click can
                        // deliver Close and then Cancel.
                        if(listener != null){
                            listener.Cancel();
                        }
                    }
                });

                // The back row finishes the host Activity and calls Close, but does not dismiss
                // the dialog itself.
                ll_aipo_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(context instanceof Activity){
                            ((Activity)context).finish();
                        }
                        if(listener != null){
                            listener.Close();
                        }
                    }
                });
                // The key is marked as seen only after the whole setup has succeeded; an earlier
                // exception leaves it unset, so the tip can show again.
                JPreferences.getInstance(context).setBoolean(key,true);
            }else{
                // Already seen and days neither 5 nor 0: no dialog is shown, only the use-time
                // refresh runs.
                VipService.getInstance().getVipUseTime(context, AccountUtils.getRequestSmart(context),"data_new008",-1,
                        new BaseCallBack<ResponseNewStockDataVipUseTime>() {

                            @Override
                            public void onSuccess(ResponseNewStockDataVipUseTime data) {

                            }

                            @Override
                            public void onFailure(int errorCode, String exception, String obj) {

                            }
                        });
            }
        }catch (Exception e){

        }
    }
}
