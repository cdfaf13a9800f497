/*
 * Builds, styles and shows the app's dialogs: plain notices, a buy/sell bottom panel, an update
 * prompt, disclaimer and compliance prompts, a broker contact card and a chart-settings bottom
 * sheet. Most methods inflate a layout, wrap it in a CleanCacheDialog with the shared menu
 * animation, replace layout text only when the given text is non-empty, and wire buttons to
 * dismiss and then call an optional listener. Night styling is read from BaseConfig.IS_NIGHT_SKIN
 * when a dialog is built, so an open dialog does not restyle itself. The static currentDialog is
 * shared by the compliance and beta prompts so that a second one is not stacked while one is
 * showing. Chart settings are saved to preferences and announced as UpdateKlineEvent posts on the
 * default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.mapper.StockTypeMapper;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.CleanCacheDialog;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.databinding.DialogKlineSetBinding;
import com.velverio.market.module.base.event.UpdateKlineEvent;
import com.velverio.market.module.base.logic.ConfigLogic;
import com.velverio.market.module.quotes.listener.OnFuQuanClickListener;
import com.velverio.market.service.market.response.AnpanDisclaimerResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 弹框辅助类
 */
public abstract class DialogHelper {
    /**
     * One-button notice on the common track-remind layout. The single tv_readed button only
     * dismisses the dialog. title, content and readedText replace the layout's own text only when
     * non-empty, so passing "" or null keeps the layout defaults.
     */
    public static void showOneButtonTrackRemind(Context context, CharSequence title, String content, String readedText, boolean showTitle, final DialogUtils.OnConfirmDialogListener listener) {
        View view = View.inflate(context, com.evdevan.comm.R.layout.dialog_track_remind_content_one_button, null);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, view, com.evdevan.comm.R.style.mydialog);
        // WRAP_CONTENT lets the window size itself to the inflated layout instead of filling the
        // screen.
        dialog.setContentView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        // A tap outside the card dismisses it, just as the button does.
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its views are filled; the lookups below search the same
        // inflated tree, so later text changes still appear on screen.
        dialog.show();
        TextView tv_readed = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_readed);
        TextView tv_content = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_title);
        // Hiding only affects visibility; a non-empty title is still written below and simply
        // stays hidden.
        if (!showTitle) {
            tv_title.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the layout's default
        // content text in place.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(readedText)) {
            tv_readed.setText(readedText);
        }
        tv_readed.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shortcut with the title visible and an empty readedText, so the button keeps the label
     * defined in the layout.
     */
    public static void showSimpleOneButtonTrackRemind(Context context, CharSequence title, String content, final DialogUtils.OnConfirmDialogListener listener) {
        showOneButtonTrackRemind(context, title, content, "", true, listener);
    }

    /**
     * Bottom panel with buy, sell and cancel. Buy passes intention 1 and sell passes 2 to
     * whichever trade route applies; both close the panel before navigating.
     * MarketApplication.isTradeBook() decides between the in-app trade route and the broker path
     * in gotoBrokerTradeWithCheck.
     */
    public static void showBottomTradeDialog(Context context, ItemBaseInfo itemBaseInfo, boolean useBroker, boolean isDollar) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.stock_bottom_trade_dialog, null);
        dialog.setContentView(contentView);
        // setContentView has already attached the view, so it carries layout params here; a view
        // inflated with a null root has none before that call, and changing the order would leave
        // layoutParams null.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width is the full window width reported by DensityUtil; height comes from a fixed
        // dimension resource, so content taller than that dimension is cut off.
        layoutParams.width = DensityUtil.getWindowsWidth(context);
        layoutParams.height = (int) context.getResources().getDimension(R.dimen.trade_bottom_trade_dialog_height);
        contentView.setLayoutParams(layoutParams);
        // Gravity BOTTOM pins the panel to the lower edge of the screen, with the window animation
        // below sliding it in.
        dialog.getWindow().setGravity(Gravity.BOTTOM);//可以在这里修改dialog的位置，比如改成top
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        ImageView buy = (ImageView) contentView.findViewById(R.id.iv_buy);
        ImageView sell = (ImageView) contentView.findViewById(R.id.iv_sell);
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_trade_cancel);
        TextView tvBuyTitle = (TextView) contentView.findViewById(R.id.tv_buy_title);
        TextView tvSellTitle = (TextView) contentView.findViewById(R.id.tv_sell_title);
        // Background and text colours are picked for the current skin through ChangeSkinUtils,
        // once, when the panel is built.
        ChangeSkinUtils.getInstance().setBaseDeepBackgroundColor(contentView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(tvBuyTitle, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(tvSellTitle, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase999Color(cancel, BaseConfig.IS_NIGHT_SKIN);
        // Dismissing first means the panel is gone even if navigation opens another screen or
        // another dialog on top.
        buy.setOnClickListener(new OnClickListener() {// 买入点击事件

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // In the trade-book case the in-app route gets intention 1, an empty string
                // argument, and the caller's useBroker and isDollar flags passed through
                // unchanged.
                if (MarketApplication.isTradeBook()) {
                    BaseRouteService.goToTradeByType(context, 1, "", itemBaseInfo, useBroker, isDollar);
                } else {
                    // Otherwise the broker path decides whether a confirmation step is needed
                    // before leaving, based on useBroker and the current broker flags.
                    gotoBrokerTradeWithCheck(useBroker, context, itemBaseInfo, 1);
                }
            }
        });
        // Mirror of the buy handler with intention 2; the two handlers differ only in that number.
        sell.setOnClickListener(new OnClickListener() {// 卖出点击事件

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (MarketApplication.isTradeBook()) {
                    BaseRouteService.goToTradeByType(context, 2, "", itemBaseInfo, useBroker, isDollar);
                } else {
                    gotoBrokerTradeWithCheck(useBroker, context, itemBaseInfo, 2);
                }

            }
        });
        cancel.setOnClickListener(new OnClickListener() {// 取消点击事件

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown only after every listener is attached, so no tap can reach an unwired button.
        dialog.show();
    }

    /**
     * Update prompt with cancel and confirm buttons. Confirm dismisses and then calls the listener
     * if one is given; cancel only dismisses. The dialog is returned so the caller can close it
     * later itself.
     */
    public static CleanCacheDialog showUpdateDialog(Context context, String title, String conont, final DialogUtils.OnConfirmDialogListener listener) {
        View view = View.inflate(context, R.layout.dialog_update_view, null);
        // default_height is a static field assigned before the constructor runs, so a constructor
        // that reads it sees 400; the value is not reset here and remains set for any later
        // CleanCacheDialog as well.
        CleanCacheDialog.default_height = 400;
        final CleanCacheDialog dialog = new CleanCacheDialog(context, view, R.style.mydialog);
        // MATCH_PARENT on both axes lets the update layout fill the dialog area rather than wrap
        // its content.
        dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Outside taps do not close this prompt; cancelable is not changed, so the back key still
        // can.
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_comfin = (TextView) view.findViewById(R.id.tv_comfin);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Null or empty text keeps the layout's own wording, as in the other helpers here.
        if (!TextUtils.isEmpty(conont)) {
            tv_content.setText(conont);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Dismiss runs before the listener, so whatever the listener opens is not hidden under
        // this dialog.
        tv_comfin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Creates but does not show a Material bottom sheet holding the given view; the caller must
     * call show(). The window is full width, wrap-content height and bottom aligned, and both
     * outside taps and the back key cancel it.
     */
    public static BottomSheetDialog createBottomSheetDialog(Context context, View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.mydialog_full_screen);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);//可以在这里修改dialog的位置，比如改成top
        dialog.setCanceledOnTouchOutside(true);
        // setLayout comes after setContentView; the window size is applied to the window that now
        // holds the view.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Same set-up as createBottomSheetDialog but on a plain Dialog, with no drag behaviour.
     * Outside taps are ignored while the back key still cancels, and the caller must show() the
     * returned dialog.
     */
    public static Dialog createFullScreenDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.mydialog_full_screen);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);//可以在这里修改dialog的位置，比如改成top
        dialog.setCanceledOnTouchOutside(false);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Opens broker trading for the given intention (1 buy, 2 sell from the bottom panel). Without
     * useBroker it goes straight there. With useBroker, an enabled flags check also goes straight;
     * otherwise the broker type chooses which flag allows direct entry and which message the
     * confirmation asks. Example: useBroker true, flags disabled, brokerType 2 and the second flag
     * false shows the second message and navigates only on confirm.
     */
    public static void gotoBrokerTradeWithCheck(boolean useBroker, Context context, ItemBaseInfo itemBaseInfo, int intentionType) {
        if (useBroker) {
            // This check comes before the switch and returns, so when it passes the broker type is
            // not consulted at all.
            if (DarkMarketConfigManager.getInstance().isCFlagsEnabled()) {
                BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(R.string.broker_key), intentionType, "", itemBaseInfo);
                return;
            }
            // Types 0 and 1 share one branch through the case fall-through; type 2 has its own
            // flag and message. Any other value matches default, so with useBroker true and the
            // flags check off no navigation happens.
            switch (MarketTabConfig.brokerType) {
                case 0:
                case 1:
                    // With the first flag set, navigation is direct; otherwise the user must
                    // confirm the message first, and dismissing the choice dialog any other way
                    // leads nowhere.
                    if (DarkMarketConfigManager.getInstance().isCFirstFlag()) {
                        BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(R.string.broker_key), intentionType, "", itemBaseInfo);
                    } else {
                        DarkMarketConfigManager.getInstance().showSelectDialog(context, context.getString(R.string.zanbuzhichi_huili_gotofutu), new DialogUtils.OnConfirmDialogListener() {

                            @Override
                            public void confirm() {
                                // The confirmation callback repeats the same call as the direct
                                // branch, so both paths land on the same broker screen with the
                                // same intention.
                                BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(R.string.broker_key), intentionType, "", itemBaseInfo);
                            }
                        });
                    }
                    // return and the break in case 2 end the method the same way, because nothing
                    // follows the switch in this branch.
                    return;
                case 2:
                    // Type 2 mirrors types 0 and 1 using the second flag and its own message
                    // string.
                    if (DarkMarketConfigManager.getInstance().isCSecondFlag()) {
                        BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(R.string.broker_key), intentionType, "", itemBaseInfo);
                    } else {
                        DarkMarketConfigManager.getInstance().showSelectDialog(context, context.getString(R.string.zanbuzhichi_futu_gotohuili), new DialogUtils.OnConfirmDialogListener() {

                            @Override
                            public void confirm() {
                                BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(R.string.broker_key), intentionType, "", itemBaseInfo);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Without broker use no flag or broker type is checked; the key string resource names
            // the broker target directly.
            BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(R.string.broker_key), intentionType, "", itemBaseInfo);
        }
    }

    /**
     * 展示自定义dialog
     *
     * @param context
     */
    public static void showCustomDialog(Context context, String title, String content, View view) {
        // Shows a caller-built view as a one-button card. The view must contain the common
        // module's tv_comfin, tv_content, tv_title and view_line ids, because the confirm button
        // and the skin calls use them without null checks. showMultilineContentDialog,
        // showMultilineDialog and showNorthSouthFlowDialog all end here.
        final CleanCacheDialog dialog = new CleanCacheDialog(context, view, com.evdevan.comm.R.style.mydialog);
        dialog.setContentView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        // Showing before filling works because the TextViews belong to the view now in the window;
        // later setText calls still render.
        dialog.show();
        TextView tv_comfin = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_comfin);
        TextView tv_content = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_title);
        View view_line = view.findViewById(com.evdevan.comm.R.id.view_line);
        // Passing "" for content or title keeps whatever text the caller's view already holds;
        // showNorthSouthFlowDialog relies on this.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // Only the night skin swaps the card background; the day look comes from the layout
        // itself.
        if (BaseConfig.IS_NIGHT_SKIN) {
            view.setBackgroundResource(R.drawable.base_dialog_bg_radius13_night);
        }
        // Text and divider colours are set for both skins through ChangeSkinUtils, unlike the
        // background above, which changes only at night.
        ChangeSkinUtils.setBase333ToC(tv_content, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setBase333ToC(tv_title, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setDividerColor(view_line, BaseConfig.IS_NIGHT_SKIN);
        tv_comfin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a disclaimer whose text comes from the configuration response held in ConfigLogic,
     * falling back to string resources only when no response exists. Confirm stores true under
     * flag_key; cancel finishes the context if it is an Activity. This method does not read
     * flag_key itself, so callers decide when to show it.
     */
    public static void showAnpanDisclaimer(final Context context, final String flag_key) {
        //处理是否同意免责声明
        String disclaimerTitle = "";
        // The three strings start empty; if a response exists but has no entry for the chosen
        // language, they stay empty and the dialog shows blank text rather than the resource
        // fallback.
        String disclaimerConotent = "";
        String confimContent = "";
        if (ConfigLogic.mAnpanDisclaimerResponse != null) {
            List<AnpanDisclaimerResponse.AnPanDisclaimer> anPanDisclaimer = ConfigLogic.mAnpanDisclaimerResponse.AnPanDisclaimer;
            if (anPanDisclaimer != null) {
                // The language type is read once before the loop; the check is English first, then
                // type 2, then the rest.
                int language = LanguageUtil.getInstance().getLanguageType();
                // Each entry whose lang matches overwrites the strings, so with duplicates the
                // last match wins. Example: entries [en, chs, cht], non-English and type 2 picks
                // the chs entry; any other type picks cht.
                for (AnpanDisclaimerResponse.AnPanDisclaimer anpanDisclaimer : anPanDisclaimer) {
                    String lang = anpanDisclaimer.lang;
                    if (BaseConfig.isEn()) {
                        if (TextUtils.equals("en", lang)) {
                            disclaimerConotent = anpanDisclaimer.content;
                            disclaimerTitle = anpanDisclaimer.title;
                            confimContent = anpanDisclaimer.confirm_content;
                        }
                    } else if (language == 2) {
                        if (TextUtils.equals("chs", lang)) {
                            disclaimerConotent = anpanDisclaimer.content;
                            disclaimerTitle = anpanDisclaimer.title;
                            confimContent = anpanDisclaimer.confirm_content;
                        }
                    } else {
                        if (TextUtils.equals("cht", lang)) {
                            disclaimerConotent = anpanDisclaimer.content;
                            disclaimerTitle = anpanDisclaimer.title;
                            confimContent = anpanDisclaimer.confirm_content;
                        }
                    }
                }
            }
        } else {
            // Resource strings are used only when the whole response is null, not when its list is
            // null or has no matching entry.
            disclaimerTitle = context.getString(com.evdevan.comm.R.string.anpan_disclaimer_title);
            disclaimerConotent = context.getString(com.evdevan.comm.R.string.anpan_disclaimer_content);
            confimContent = context.getString(com.evdevan.comm.R.string.anpan_disclaimer_confim_tips);
        }
        DialogUtils.showAnpanDisclaimerDialog(context, disclaimerTitle, disclaimerConotent, confimContent, new DialogUtils.OnDialogListener() {

            @Override
            public void confirm() {
                // Writes through CommSharedUtil, which is a different store from the JPreferences
                // used by the compliance prompts further down.
                CommSharedUtil.getInstance(context).putBoolean(flag_key, true);
            }

            @Override
            public void cancel() {
                // Finishing is skipped for non-Activity contexts, where declining only closes the
                // dialog.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Fixed-size card with broker contact details taken from the ActualQuotation list in the
     * configuration response, picked per language like showAnpanDisclaimer. Tapping the phone
     * number asks for confirmation before calling; the sure button dismisses and then calls the
     * listener. The dialog is returned to the caller.
     */
    public static CleanCacheDialog showAnpanBrokerDialog(final Activity activity, final DialogUtils.OnConfirmDialogListener listener) {
        View view = View.inflate(activity, com.evdevan.comm.R.layout.stock_dialog_anpan_broker, null);
        // Width and height come from dimension resources and go to the CleanCacheDialog
        // constructor, so no setContentView call is made here.
        int height = (int) activity.getResources().getDimension(R.dimen.margin_dialog_height);
        int width = (int) activity.getResources().getDimension(R.dimen.margin_dialog_width);
        final CleanCacheDialog dialog = new CleanCacheDialog(activity, width, height, view, R.style.mydialog);
        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        TextView btn_sure = (TextView) view.findViewById(R.id.sure_tv);
        TextView content_tv = (TextView) view.findViewById(R.id.content_tv);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView phoneView = (TextView) view.findViewById(R.id.tv_phone_num);
        TextView emailView = view.findViewById(R.id.tv_email);
        // With no response or a null list, the layout's own title, phone, content and email remain
        // unchanged.
        if (ConfigLogic.mAnpanDisclaimerResponse != null) {
            List<AnpanDisclaimerResponse.ActualQuotationBean> list = ConfigLogic.mAnpanDisclaimerResponse.ActualQuotation;
            if (list != null) {
                String title = "";
                String content = "";
                String phone = "";
                String email = "";
                int language = LanguageUtil.getInstance().getLanguageType();
                // Same language rule as the disclaimer: the last entry with a matching lang wins,
                // and with no match all four strings stay "".
                for (AnpanDisclaimerResponse.ActualQuotationBean bean : list) {
                    String lang = bean.lang;
                    if (BaseConfig.isEn()) {
                        if (TextUtils.equals("en", lang)) {
                            content = bean.content;
                            title = bean.title;
                            phone = bean.mobile;
                            email = bean.email;
                        }
                    } else if (language == 2) {
                        if (TextUtils.equals("chs", lang)) {
                            content = bean.content;
                            title = bean.title;
                            phone = bean.mobile;
                            email = bean.email;
                        }
                    } else {
                        if (TextUtils.equals("cht", lang)) {
                            content = bean.content;
                            title = bean.title;
                            phone = bean.mobile;
                            email = bean.email;
                        }
                    }
                }
                // The texts are written whenever the list exists, even when no entry matched, so
                // layout defaults are replaced by empty strings in that case.
                tv_title.setText(title);
                phoneView.setText(phone);
                content_tv.setText(content);
                emailView.setText(email);
            }
        }

        phoneView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the view at tap time, so it is whatever the view
                // currently shows, including the layout default when no list was loaded.
                final String phoneNum = phoneView.getText().toString();
                showCallConfirmDialog(activity, phoneNum, new DialogUtils.OnConfirmDialogListener() {
                    @Override
                    public void confirm() {
                        // The call is placed only after the confirmation dialog's confirm button;
                        // its cancel button just closes that dialog.
                        AppHelper.getInstance().CallPhone(activity, phoneNum);
                    }
                });
            }
        });

        btn_sure.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismiss before the listener, matching the other confirm handlers here.
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Title, content, cancel and confirm; the listener runs only on confirm.
     */
    public static void showConfirmDialog(Context context, String title, String content, final DialogUtils.OnConfirmDialogListener listener) {
        // Button labels come from the platform's android.R strings; the cancel callback is
        // deliberately empty, so cancelling only closes the dialog.
        DialogUtils.showPushDialog(context, title, content, context.getString(android.R.string.cancel),
                context.getString(android.R.string.ok), new DialogUtils.OnDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        if (listener != null) {
                            listener.confirm();
                        }
                    }
                });
    }

    /**
     * Reuses the common clean-cache layout as a call prompt: the content line shows phoneNum and
     * the confirm label becomes the hu_jiao string. Confirm dismisses and then calls the listener
     * if given; cancel only dismisses.
     */
    public static void showCallConfirmDialog(Context context, String phoneNum, final DialogUtils.OnConfirmDialogListener listener) {
        View view = View.inflate(context, com.evdevan.comm.R.layout.personal_dialog_cleancache, null);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, view, com.evdevan.comm.R.style.mydialog);
        dialog.setContentView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        // Shown before the text is filled; the views are the dialog's own, so the changes below
        // still appear.
        dialog.show();
        TextView tv_content = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_content);
        tv_content.setText(phoneNum);
        TextView tv_cancel = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_cancel);
        TextView tv_comfin = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_comfin);
        tv_comfin.setText(context.getResources().getString(com.evdevan.comm.R.string.hu_jiao));
        tv_comfin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets the confirm label to the confirm string, then shows content under the ti_shi_yu title
     * through showCustomDialog.
     */
    public static void showMultilineContentDialog(final Context context, String content) {
        View view = View.inflate(context, R.layout.dialog_multiline_content, null);
        TextView tv_comfin = (TextView) view.findViewById(R.id.tv_comfin);
        tv_comfin.setText(context.getString(R.string.confirm));
        showCustomDialog(context, context.getString(R.string.ti_shi_yu), content, view);
    }

    /**
     * Last dialog opened by the compliance or beta prompts. Those methods open a new one only when
     * this is null or no longer showing, so one prompt at a time is on screen; the check is not
     * synchronised and assumes calls from the UI thread.
     */
    public static CleanCacheDialog currentDialog;

    /**
     * 显示登录前的合规性提示
     *
     * @param activity
     */
    public static void showLoginComplianceTips(final Activity activity) {
        //检查是否需要显示合规性提示
        int flage = JPreferences.getInstance(activity).getInt(JPreferences.USER_LOGIN_SHOW_COMPLIANCE_TIPS_FLAGE, 0);
        // The flag defaults to 0 when never written, and confirm sets it to 1, so the prompt
        // appears until accepted once. showMZSMComplianceTips reads and writes the same key, so
        // accepting either prompt suppresses both.
        if (flage == 0 && (currentDialog == null || !currentDialog.isShowing())) {
            //需要显示合规性提示
            currentDialog = DialogUtils.showLoginComplianceTipsDialog(activity, activity.getResources().getString(R.string.wen_xing_ti_shi), activity.getResources().getString(R.string.login_compliance_tips), new DialogUtils.OnDialogListener() {
                @Override
                public void cancel() {
                    // Refusing the terms closes the calling activity.
                    activity.finish();
                }

                @Override
                public void confirm() {
                    // Only acceptance writes the flag; declining or cancelling leaves 0, so the
                    // prompt returns on the next call.
                    JPreferences.getInstance(activity).setInt(JPreferences.USER_LOGIN_SHOW_COMPLIANCE_TIPS_FLAGE, 1);
                }
            });
            // Registered after the dialog is returned and stored, so a cancel through the dialog
            // itself, such as the back key, also finishes the activity rather than leaving it open
            // without consent.
            currentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    activity.finish();
                }
            });

        }
    }

    /**
     * 显示免责声明提示
     *
     * @param activity
     */
    public static void showMZSMComplianceTips(final Activity activity, final DialogUtils.OnConfirmDialogListener listener) {
        // Same flag and guard as showLoginComplianceTips, but declining exits the whole app
        // through MarketApplication.baseContext. listener must be non-null, since confirm calls it
        // without a check; when the flag is already 1 nothing is shown and listener is never
        // called.
        int flage = JPreferences.getInstance(activity).getInt(JPreferences.USER_LOGIN_SHOW_COMPLIANCE_TIPS_FLAGE, 0);
        if (flage == 0 && (currentDialog == null || !currentDialog.isShowing())) {
            //需要显示合规性提示
            currentDialog = DialogUtils.showMZSMComplianceTipsDialog2(activity, activity.getResources().getString(R.string.wen_xing_ti_shi), activity.getResources().getString(R.string.login_compliance_tips), activity.getString(R.string.yong_hu_shi_yong_xie_yi_pure2), activity.getString(R.string.yin_si_zheng_ci_pure2), new DialogUtils.OnDialogListener() {
                @Override
                public void cancel() {
                    MarketApplication.baseContext.exit();
                }

                @Override
                public void confirm() {
                    // The listener runs before the flag is stored, so if it throws, the flag stays
                    // 0 and the prompt shows again later.
                    listener.confirm();
                    JPreferences.getInstance(activity).setInt(JPreferences.USER_LOGIN_SHOW_COMPLIANCE_TIPS_FLAGE, 1);
                }
            });

            // A dialog-level cancel exits the app the same way as the decline button does.
            currentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    MarketApplication.baseContext.exit();
                }
            });
        }
    }

    /**
     * Dialogs the main page shows after start: the beta disclaimer where it applies.
     */
    public static void show(Activity activity) {
        // Currently only the beta disclaimer is shown from here.
        showBetaDisclaimer(activity);
    }

    /**
     * 显示Beta免责声明，仅在beta包并且是google市场包中显示
     *
     * @param activity
     */
    public static void showBetaDisclaimer(final Activity activity) {
        // Three conditions must all hold: the flag under "JYQ_Beta_disclaimer_FLAGE" is still 0,
        // the isBeta boolean resource is true, and AppHelper.isGooglePlay reports true. The flag
        // key is separate from the compliance key, but currentDialog is shared, so an open
        // compliance prompt makes this call skip and a later call shows it.
        int flage = 0;
        JPreferences preferences = JPreferences.getInstance(activity);
        flage = preferences.getInt("JYQ_Beta_disclaimer_FLAGE", 0);
        AppHelper.getAppVersionName(activity);
        boolean isBeta = activity.getResources().getBoolean(R.bool.isBeta);

        if (flage == 0 && isBeta && AppHelper.isGooglePlay(activity)) {
            if (currentDialog == null || !currentDialog.isShowing()) {
                //需要显示合规性提示
                currentDialog = DialogUtils.showJYQBetaDialog(activity, activity.getResources().getString(R.string.jyq_beta__disclaimer_title), activity.getResources().getString(R.string.jyqbeta_disclaimer_content), new DialogUtils.OnDialogListener() {
                    @Override
                    public void cancel() {
                        // The decline button exits the app through BaseApplication, while a
                        // dialog-level cancel below only finishes this activity; in both cases the
                        // flag stays 0.
                        BaseApplication.baseApplication.exit();
                    }

                    @Override
                    public void confirm() {
                        // Acceptance is the only write of this flag, so the disclaimer stops
                        // appearing once confirmed.
                        JPreferences.getInstance(activity).setInt("JYQ_Beta_disclaimer_FLAGE", 1);
                    }
                });

                currentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        activity.finish();
                    }
                });
            }
        }
    }


    /**
     * Bottom sheet of chart settings. Sections are shown or hidden by currWindow and instrument
     * type; then a three-way price-mode choice (fuxuan_type 1, -1, 2), five switches, a chart type
     * (1 or 2) and a long-press mode (1 or 2) are each wired to save on change and restyle the
     * selection. Price-mode changes go to the listener; the other settings post UpdateKlineEvent
     * tags. Initial styling comes from the stored values.
     */
    public static void showKlineSettingsDialog(final Context context, ItemBaseInfo itemBaseInfo, String currWindow, final OnFuQuanClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_kline_set, null);
        // Binding the already inflated view hands its child views to klineBinding; isNight is a
        // layout variable that the layout can use for its own styling.
        final DialogKlineSetBinding klineBinding = DataBindingUtil.bind(view);
        klineBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // The sheet is created here but shown only at the end, after every listener and the sheet
        // behaviour are set.
        BottomSheetDialog dialog = DialogHelper.createBottomSheetDialog(context, view);
        LinearLayout rootView = (LinearLayout) view.findViewById(R.id.rootView);

        // The switch backgrounds follow MarketTabConfig.isNightSkin, while everything else here
        // follows BaseConfig.IS_NIGHT_SKIN; both must agree for the sheet to look consistent.
        boolean isNightSkin = MarketTabConfig.isNightSkin;
        if (isNightSkin) {
            klineBinding.togglePreMarket.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            klineBinding.toggleDuoKong.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            klineBinding.toggleQueKou.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            klineBinding.toggleXianJia.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            klineBinding.toggleChengBen.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
        } else {
            klineBinding.togglePreMarket.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            klineBinding.toggleDuoKong.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            klineBinding.toggleQueKou.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            klineBinding.toggleXianJia.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            klineBinding.toggleChengBen.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
        }
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rootView, BaseConfig.IS_NIGHT_SKIN);
        // The buy/sell point and DuoKong sections exist only when BaseApplication.isTradeBook() is
        // true.
        if (!BaseApplication.isTradeBook()) {
            klineBinding.layoutBuySellPoint.setVisibility(View.GONE);
            klineBinding.layoutDuoKong.setVisibility(View.GONE);
        }
        // currWindow is compared with equals, so it must be non-null. Only "day" shows the FuQuan
        // section.
        boolean isDay = currWindow.equals("day");
        if (isDay) {
            //只有日K有复权
            klineBinding.layoutFuQuan.setVisibility(View.VISIBLE);
        } else {
            klineBinding.layoutFuQuan.setVisibility(View.GONE);
        }
        // "ol" and "5_ol" hide the chart-style section; every other window shows it.
        if (currWindow.equals("ol") || currWindow.equals("5_ol")) {
            klineBinding.layoutKlineStyle.setVisibility(View.GONE);
        } else {
            klineBinding.layoutKlineStyle.setVisibility(View.VISIBLE);
        }
        //默认隐藏，仅美股正股的五日、分时显示
        klineBinding.layoutPreMarket.setVisibility(View.GONE);
        if (ReportBase.isUSZhengGuCode(itemBaseInfo)) {
            if (currWindow.equals("5_ol") || currWindow.equals("minute")) {
                klineBinding.layoutPreMarket.setVisibility(View.VISIBLE);
            }
        }
        // This block runs last so it overrides the earlier choices: for a US option, quote,
        // chart-style, pre-market and FuQuan sections are all hidden whatever currWindow is.
        if (ReportBase.isUSOption(itemBaseInfo)) {
            //美股期权隐藏行情相关
            klineBinding.layoutQuote.setVisibility(View.GONE);
            klineBinding.layoutKlineStyle.setVisibility(View.GONE);
            klineBinding.layoutPreMarket.setVisibility(View.GONE);
            klineBinding.layoutFuQuan.setVisibility(View.GONE);
        }
        // Stores 1 under "fuxuan_type", tells the listener (if any) with the same value, then
        // marks this button selected and the other two unselected. Unlike the switches below, no
        // EventBus event is posted; the caller reacts through the listener.
        klineBinding.btnAdjusted.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketPreferences.getInstance(context).putInt2("fuxuan_type", 1);
                if (listener != null) {
                    listener.onFuQuanClick(1);
                }
                // Each selection handler sets all three buttons, texts and icons, so the old
                // selection is cleared without tracking which one it was.
                if (BaseConfig.IS_NIGHT_SKIN) {
                    klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                    klineBinding.btnActual.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                    klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                } else {
                    klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                    klineBinding.btnActual.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                    klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                }
                klineBinding.tvAdjusted.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
                klineBinding.tvActual.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
                klineBinding.tvCumulative.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
                klineBinding.ivAdjusted.setImageResource(R.drawable.adjusted_choose);
                klineBinding.ivActual.setImageResource(R.drawable.actual_unchoose);
                klineBinding.ivCumulative.setImageResource(R.drawable.cumulative_unchoose);
            }
        });
        //不复权
        klineBinding.btnActual.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern with value -1; the value stored and the value passed to the
                // listener are always identical.
                MarketPreferences.getInstance(context).putInt2("fuxuan_type", -1);
                if (listener != null) {
                    listener.onFuQuanClick(-1);
                }
                if (BaseConfig.IS_NIGHT_SKIN) {
                    klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                    klineBinding.btnActual.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                    klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                } else {
                    klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                    klineBinding.btnActual.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                    klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                }
                klineBinding.tvAdjusted.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
                klineBinding.tvActual.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
                klineBinding.tvCumulative.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
                klineBinding.ivAdjusted.setImageResource(R.drawable.adjusted_unchoose);
                klineBinding.ivActual.setImageResource(R.drawable.actual_choose);
                klineBinding.ivCumulative.setImageResource(R.drawable.cumulative_unchoose);
            }
        });
        klineBinding.btnCumulative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern with value 2.
                MarketPreferences.getInstance(context).putInt2("fuxuan_type", 2);
                if (listener != null) {
                    listener.onFuQuanClick(2);
                }
                if (BaseConfig.IS_NIGHT_SKIN) {
                    klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                    klineBinding.btnActual.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                    klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                } else {
                    klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                    klineBinding.btnActual.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                    klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                }
                klineBinding.tvAdjusted.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
                klineBinding.tvActual.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
                klineBinding.tvCumulative.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
                klineBinding.ivAdjusted.setImageResource(R.drawable.adjusted_unchoose);
                klineBinding.ivActual.setImageResource(R.drawable.actual_unchoose);
                klineBinding.ivCumulative.setImageResource(R.drawable.cumulative_choose);
            }
        });
        // Initial selection from storage, defaulting to -1, so with nothing stored the btnActual
        // option is shown selected. A stored value other than 1, -1 or 2 leaves the layout's
        // default look.
        int type = MarketPreferences.getInstance(context).getInt("fuxuan_type", -1);
        if (type == 1) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                klineBinding.btnActual.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
            } else {
                klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                klineBinding.btnActual.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
            }
            klineBinding.tvAdjusted.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            klineBinding.tvActual.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
            klineBinding.tvCumulative.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
            klineBinding.ivAdjusted.setImageResource(R.drawable.adjusted_choose);
            klineBinding.ivActual.setImageResource(R.drawable.actual_unchoose);
            klineBinding.ivCumulative.setImageResource(R.drawable.cumulative_unchoose);
        } else if (type == -1) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                klineBinding.btnActual.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
            } else {
                klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                klineBinding.btnActual.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
            }
            klineBinding.tvAdjusted.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
            klineBinding.tvActual.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            klineBinding.tvCumulative.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
            klineBinding.ivAdjusted.setImageResource(R.drawable.adjusted_unchoose);
            klineBinding.ivActual.setImageResource(R.drawable.actual_choose);
            klineBinding.ivCumulative.setImageResource(R.drawable.cumulative_unchoose);
        } else if (type == 2) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                klineBinding.btnActual.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
            } else {
                klineBinding.btnAdjusted.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                klineBinding.btnActual.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                klineBinding.btnCumulative.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
            }
            klineBinding.tvAdjusted.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
            klineBinding.tvActual.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
            klineBinding.tvCumulative.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            klineBinding.ivAdjusted.setImageResource(R.drawable.adjusted_unchoose);
            klineBinding.ivActual.setImageResource(R.drawable.actual_unchoose);
            klineBinding.ivCumulative.setImageResource(R.drawable.cumulative_choose);
        }


        // The pre-market switch defaults to off, while the four switches below default to on.
        boolean status = JPreferences.getInstance(context).getBoolean("flag_select_kline_uspanqian_5fs_status", false);
        // setChecked runs before the listener is attached, so setting the stored state does not
        // write it back or post an event.
        klineBinding.togglePreMarket.setChecked(status);
        klineBinding.togglePreMarket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                JPreferences.getInstance(context).setBoolean("flag_select_kline_uspanqian_5fs_status", isChecked);

                // Each switch posts its own tag string ("panqian", "duoKong", "quekou", "xianjia",
                // "chengben"); receivers tell the settings apart by these exact strings, so a
                // change here must match them.
                EventBus.getDefault().post(new UpdateKlineEvent("panqian"));
            }
        });
        //多空持仓线
        boolean duokong_status = JPreferences.getInstance(context).getBoolean("flag_select_kline_duokong_status", true);
        klineBinding.toggleDuoKong.setChecked(duokong_status);
        klineBinding.toggleDuoKong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                JPreferences.getInstance(context).setBoolean("flag_select_kline_duokong_status", isChecked);

                EventBus.getDefault().post(new UpdateKlineEvent("duoKong"));
            }
        });
        //缺口辅助线
        boolean quekou_status = JPreferences.getInstance(context).getBoolean("flag_select_kline_quekou_status", true);
        klineBinding.toggleQueKou.setChecked(quekou_status);
        klineBinding.toggleQueKou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                JPreferences.getInstance(context).setBoolean("flag_select_kline_quekou_status", isChecked);

                EventBus.getDefault().post(new UpdateKlineEvent("quekou"));
            }
        });
        //现价线
        boolean xianjia_status = JPreferences.getInstance(context).getBoolean("flag_select_kline_xianjia_status", true);
        klineBinding.toggleXianJia.setChecked(xianjia_status);
        klineBinding.toggleXianJia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                JPreferences.getInstance(context).setBoolean("flag_select_kline_xianjia_status", isChecked);

                EventBus.getDefault().post(new UpdateKlineEvent("xianjia"));
            }
        });
        //成本线
        boolean chengben_status = JPreferences.getInstance(context).getBoolean("flag_select_kline_chengben_status", true);
        klineBinding.toggleChengBen.setChecked(chengben_status);
        klineBinding.toggleChengBen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                JPreferences.getInstance(context).setBoolean("flag_select_kline_chengben_status", isChecked);

                EventBus.getDefault().post(new UpdateKlineEvent("chengben"));
            }
        });
        // Chart type 1: stores it through StockTypeMapper, restyles both buttons, hides the candle
        // options, which apply only to type 2, and posts "charttype".
        klineBinding.btnMountain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StockTypeMapper.setKLineType(context, 1);
                if (BaseConfig.IS_NIGHT_SKIN) {
                    klineBinding.btnMountain.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                    klineBinding.btnCandle.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                } else {
                    klineBinding.btnMountain.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                    klineBinding.btnCandle.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                }
                klineBinding.tvMountain.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
                klineBinding.tvCandle.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
                klineBinding.ivMountain.setImageResource(R.drawable.mountain_choose);
                klineBinding.ivCandle.setImageResource(R.drawable.candle_unchoose);
                klineBinding.layoutCandleOptions.setVisibility(View.GONE);

                EventBus.getDefault().post(new UpdateKlineEvent("charttype"));
            }
        });
        // Chart type 2: the mirror of type 1, which also shows the candle options.
        klineBinding.btnCandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StockTypeMapper.setKLineType(context, 2);
                if (BaseConfig.IS_NIGHT_SKIN) {
                    klineBinding.btnMountain.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                    klineBinding.btnCandle.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                } else {
                    klineBinding.btnMountain.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                    klineBinding.btnCandle.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                }
                klineBinding.tvMountain.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
                klineBinding.tvCandle.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
                klineBinding.ivMountain.setImageResource(R.drawable.mountain_unchoose);
                klineBinding.ivCandle.setImageResource(R.drawable.candle_choose);
                klineBinding.layoutCandleOptions.setVisibility(View.VISIBLE);

                EventBus.getDefault().post(new UpdateKlineEvent("charttype"));
            }
        });

        // Initial chart type from StockTypeMapper: 1 selects btnMountain and hides candle options,
        // 2 selects btnCandle and shows them; any other value leaves the layout defaults,
        // including candle-option visibility.
        int klineLongPress = StockTypeMapper.getKLineType(context);
        if (klineLongPress == 1) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                klineBinding.btnMountain.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                klineBinding.btnCandle.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
            } else {
                klineBinding.btnMountain.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                klineBinding.btnCandle.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
            }
            klineBinding.tvMountain.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            klineBinding.tvCandle.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
            klineBinding.ivMountain.setImageResource(R.drawable.mountain_choose);
            klineBinding.ivCandle.setImageResource(R.drawable.candle_unchoose);
            klineBinding.layoutCandleOptions.setVisibility(View.GONE);
        } else if (klineLongPress == 2) {

            if (BaseConfig.IS_NIGHT_SKIN) {
                klineBinding.btnMountain.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                klineBinding.btnCandle.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
            } else {
                klineBinding.btnMountain.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                klineBinding.btnCandle.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
            }
            klineBinding.tvMountain.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
            klineBinding.tvCandle.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            klineBinding.ivMountain.setImageResource(R.drawable.mountain_unchoose);
            klineBinding.ivCandle.setImageResource(R.drawable.candle_choose);
            klineBinding.layoutCandleOptions.setVisibility(View.VISIBLE);
        }

        // Long-press mode 2 (left/right). Both long-press buttons post the "xianjia" tag, the same
        // tag as the price-line switch, so receivers of that tag also refresh for this setting.
        klineBinding.btnLongPressLeftRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StockTypeMapper.setKLineLongPressType(context, 2);
                if (BaseConfig.IS_NIGHT_SKIN) {
                    klineBinding.btnLongPressLeftRight.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                    klineBinding.btnLongPressTop.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                } else {
                    klineBinding.btnLongPressLeftRight.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                    klineBinding.btnLongPressTop.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                }
                klineBinding.tvLongPressLeftRight.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
                klineBinding.tvLongPressTop.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
                klineBinding.ivLongPressLeftRight.setImageResource(R.drawable.chart_long_press_leftright_choose);
                klineBinding.ivLongPressTop.setImageResource(R.drawable.chart_long_press_top_unchoose);

                EventBus.getDefault().post(new UpdateKlineEvent("xianjia"));
            }
        });
        // Long-press mode 1 (top); mirror of mode 2.
        klineBinding.btnLongPressTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StockTypeMapper.setKLineLongPressType(context, 1);
                if (BaseConfig.IS_NIGHT_SKIN) {
                    klineBinding.btnLongPressTop.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                    klineBinding.btnLongPressLeftRight.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
                } else {
                    klineBinding.btnLongPressTop.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                    klineBinding.btnLongPressLeftRight.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
                }
                klineBinding.tvLongPressLeftRight.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
                klineBinding.tvLongPressTop.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
                klineBinding.ivLongPressLeftRight.setImageResource(R.drawable.chart_long_press_leftright_unchoose);
                klineBinding.ivLongPressTop.setImageResource(R.drawable.chart_long_press_top_choose);

                EventBus.getDefault().post(new UpdateKlineEvent("xianjia"));
            }
        });
        // Initial long-press mode: 1 selects top, 2 selects left/right, and any other value keeps
        // the layout defaults.
        int klinePressShow = StockTypeMapper.getKlineLongPressType(context);
        if (klinePressShow == 1) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                klineBinding.btnLongPressTop.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                klineBinding.btnLongPressLeftRight.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
            } else {
                klineBinding.btnLongPressTop.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                klineBinding.btnLongPressLeftRight.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
            }
            klineBinding.tvLongPressLeftRight.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
            klineBinding.tvLongPressTop.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            klineBinding.ivLongPressLeftRight.setImageResource(R.drawable.chart_long_press_leftright_unchoose);
            klineBinding.ivLongPressTop.setImageResource(R.drawable.chart_long_press_top_choose);
        } else if (klinePressShow == 2) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                klineBinding.btnLongPressLeftRight.setBackgroundResource(R.drawable.base_3dp_308eff_stroke_33308eff_bg);
                klineBinding.btnLongPressTop.setBackgroundResource(R.drawable.base_corners_3dp_282829_stroke);
            } else {
                klineBinding.btnLongPressLeftRight.setBackgroundResource(R.drawable.base_radius_3dp_strock_308eff_bg_1f308eff);
                klineBinding.btnLongPressTop.setBackgroundResource(R.drawable.base_corners_3dp_eceef0_stroke);
            }
            klineBinding.tvLongPressLeftRight.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            klineBinding.tvLongPressTop.setTextColor(context.getResources().getColor(R.color.color_FF858B96));
            klineBinding.ivLongPressLeftRight.setImageResource(R.drawable.chart_long_press_leftright_choose);
            klineBinding.ivLongPressTop.setImageResource(R.drawable.chart_long_press_top_unchoose);
        }
        // design_bottom_sheet is the Material container that wraps the content; it exists only
        // after setContentView, which createBottomSheetDialog has already called.
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        //设置背景色透明
        bottomSheet.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // A peek height equal to the window height makes the sheet open at full content height
        // instead of a partial peek.
        behavior.setPeekHeight(DensityUtil.getWindowsHeight(context));
        dialog.show();
    }

    /**
     * Delegates with an empty button text, so the confirm button keeps its layout label.
     */
    public static void showLittleTips(Context context, CharSequence title, String content) {
        showLittleTipsWithButton(context, title, content, "");
    }

    /**
     * One-button tip card: title, content and button label replace layout text only when
     * non-empty, and the button just dismisses.
     */
    public static void showLittleTipsWithButton(Context context, CharSequence title, String content, String buttonText) {
        View view = View.inflate(context, com.evdevan.comm.R.layout.dialog_little_tips_content, null);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, view, com.evdevan.comm.R.style.mydialog);
        dialog.setContentView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView confimText = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_comfin);
        TextView contentTextView = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_content);
        TextView titleTextView = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_title);
        if (!TextUtils.isEmpty(content)) {
            contentTextView.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            confimText.setText(buttonText);
        }
        confimText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Two-action notice. tv_readed only dismisses; tv_checkMore calls the listener and then
     * dismisses, so listener must be non-null. isShowCheckMore both blocks closing by outside tap
     * and adds the gantanhao_icon drawable to the left of the title.
     */
    public static void showLogoutDialog(Context context, boolean isShowCheckMore, String title, String moreText, String content, final DialogUtils.OnConfirmDialogListener listener) {
        View view = View.inflate(context, com.evdevan.comm.R.layout.dialog_logout_layout, null);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, view, com.evdevan.comm.R.style.mydialog);
        dialog.setContentView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        //是否点击边界消失
        dialog.setCanceledOnTouchOutside(!isShowCheckMore);
        dialog.show();
        TextView btn = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_readed);
        TextView moreTextView = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_checkMore);
        TextView contentTextView = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_content);
        TextView titleTextView = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_title);
        if (!TextUtils.isEmpty(content)) {
            contentTextView.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(moreText)) {
            moreTextView.setText(moreText);
        }
        if (isShowCheckMore) {
            // The icon is added only in this case; otherwise the title keeps the layout's
            // drawables.
            CommViewUtils.getInstance().setTVLeftDrawable(titleTextView, ContextCompat.getDrawable(context, R.drawable.gantanhao_icon));
        }
        btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        moreTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the dialog is still showing; dismiss follows right
                // after.
                listener.confirm();
                dialog.dismiss();
            }
        });
    }


    /**
     * Fixed-size card sized from the same margin dialog dimensions as showAnpanBrokerDialog. The
     * sure button dismisses and then calls the listener if given, and the dialog is returned to
     * the caller.
     */
    public static CleanCacheDialog showMarginDialog(Context context, final DialogUtils.OnConfirmDialogListener listener) {
        View view = View.inflate(context, com.evdevan.comm.R.layout.newstock_dialog_margin, null);
        int height = (int) context.getResources().getDimension(R.dimen.margin_dialog_height);
        int width = (int) context.getResources().getDimension(R.dimen.margin_dialog_width);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, width, height, view, R.style.mydialog);
        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        TextView btn_sure = (TextView) view.findViewById(com.evdevan.comm.R.id.sure_tv);
        btn_sure.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        dialog.show();
        return dialog;
    }


    /**
     * 展示自定义多行文本dialog
     *
     * @param context
     */
    public static void showMultilineDialog(final Context context, String title, String content, String confimText) {
        // Same as showMultilineContentDialog but with a caller-chosen title and confirm label;
        // showCustomDialog does the rest.
        View view = View.inflate(context, R.layout.dialog_multiline_content, null);
        TextView tv_comfin = (TextView) view.findViewById(R.id.tv_comfin);
        tv_comfin.setText(confimText);
        showCustomDialog(context, title, content, view);
    }

    /**
     * 显示北上南下弹窗
     */
    public static void showNorthSouthFlowDialog(final Context context, boolean isNorth) {
        // One-button explanation of fund flow for either direction. isNorth true fills both rows
        // with the ggt strings; false hides the mairu row and its title and fills liuru with the
        // zht string. Empty title and content are passed on so showCustomDialog keeps the text set
        // here.
        View view = View.inflate(context, com.evdevan.comm.R.layout.dialog_north_south_content, null);
        TextView mairu_tv = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_mairu);
        TextView mairu_tv_title = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_mairu_title);
        TextView liuru_tv_title = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_liuru_title);
        TextView liuru_tv = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_liuru);
        if (isNorth) {
            mairu_tv.setText(context.getString(R.string.zijinjingmairuqushi_ggt));
            liuru_tv.setText(context.getString(R.string.zijinliuxiangqushi_ggt));
        } else {
            // The mairu text is still set after hiding, but it stays invisible because its row is
            // gone.
            mairu_tv.setVisibility(View.GONE);
            mairu_tv_title.setVisibility(View.GONE);
            mairu_tv.setText(context.getString(R.string.zijinjingmairuqushi_zht));
            liuru_tv.setText(context.getString(R.string.zijinliuxiangqushi_zht));
        }
        // Skin colours are applied to all four TextViews, including the hidden ones, so no view is
        // skipped in either branch.
        ChangeSkinUtils.setBase333(mairu_tv_title, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setBase333(liuru_tv_title, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setBase666(mairu_tv, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setBase666(liuru_tv, BaseConfig.IS_NIGHT_SKIN);
        showCustomDialog(context, "", "", view);
    }


    /**
     * 展示自定义多行文本dialog
     *
     * @param context
     */
    public static void showMultilineHorCenterDialog(Context context, String title, String content, String confimText) {
        // Like showCustomDialog, but with its own layout and with the content alignment chosen
        // from the laid-out line count: more than one line is left-aligned, a single line is
        // centred. Example: text wrapping to 3 lines becomes LEFT, and a short one-line text stays
        // CENTER.
        View view = View.inflate(context, R.layout.dialog_multiline_hor_center_content, null);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, view, com.evdevan.comm.R.style.mydialog);
        dialog.setContentView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView tv_comfin = (TextView) view.findViewById(R.id.tv_comfin);
        TextView tv_content = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_title);
        View view_line = view.findViewById(com.evdevan.comm.R.id.view_line);
        tv_comfin.setText(confimText);
        // tv_content is null-checked here, unlike in showCustomDialog, so a layout without it
        // simply shows no content.
        if (!TextUtils.isEmpty(content) && tv_content != null) {
            tv_content.setText(content);
            // getLayout() can still be null before the text is laid out, so post defers the line
            // count check to the UI queue, after the pending layout pass.
            tv_content.post(() -> {
                if (tv_content.getLayout().getLineCount() > 1) {
                    tv_content.setGravity(Gravity.LEFT);
                } else {
                    tv_content.setGravity(Gravity.CENTER);
                }
            });
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // Only the night skin swaps the background; text and divider colours below are set for
        // both skins.
        if (BaseConfig.IS_NIGHT_SKIN) {
            view.setBackgroundResource(R.drawable.base_dialog_bg_radius13_night);
        }
        ChangeSkinUtils.setBase333ToC(tv_content, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setBase333ToC(tv_title, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setDividerColor(view_line, BaseConfig.IS_NIGHT_SKIN);
        // The single button only dismisses; nothing is reported back.
        tv_comfin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    //追加回调（查看更多）
    public static void showTrackRemindWithTitle(Context context, CharSequence title, String content, String readedText, String moreText, boolean showTitle, final DialogUtils.OnConfirmDialogListener listener) {
        // Centred-when-short content variant; the rest is passed through unchanged.
        showTrackRemindContent(context, title, content, readedText, moreText, showTitle, true, listener);
    }

    /**
     * Shortest form: title shown, both button labels keep their layout text, and the content keeps
     * the layout's alignment.
     */
    public static void showTrackRemindSimple(Context context, CharSequence title, String content, final DialogUtils.OnConfirmDialogListener listener) {
        showTrackRemindContent(context, title, content, "", "", true, false, listener);
    }

    /**
     * Same as showTrackRemindWithTitle, but the content alignment is never adjusted.
     */
    public static void showTrackRemindNoCenter(Context context, CharSequence title, String content, String readedText, String moreText, boolean showTitle, final DialogUtils.OnConfirmDialogListener listener) {
        showTrackRemindContent(context, title, content, readedText, moreText, showTitle, false, listener);
    }

    /**
     * Two-button notice. tv_readed dismisses; tv_checkMore calls the listener and then dismisses,
     * so listener must be non-null. needCenter turns on the same line-count alignment as
     * showMultilineHorCenterDialog. All texts replace the layout defaults only when non-empty, and
     * the night skin swaps the root background.
     */
    public static void showTrackRemindContent(Context context, CharSequence title, String content, String readedText, String moreText, boolean showTitle, boolean needCenter, final DialogUtils.OnConfirmDialogListener listener) {
        View view = View.inflate(context, com.evdevan.comm.R.layout.dialog_track_remind_content, null);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, view, com.evdevan.comm.R.style.mydialog);
        dialog.setContentView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView tv_readed = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_readed);
        RelativeLayout dialog_track_remind = (RelativeLayout) view.findViewById(com.evdevan.comm.R.id.dialog_track_remind);
        TextView tv_checkMore = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_checkMore);
        TextView tv_content = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_title);
        TextView tv_1 = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(com.evdevan.comm.R.id.tv_2);
        // Hiding only sets visibility; a given title is still written below.
        if (!showTitle) {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content) && tv_content != null) {
            tv_content.setText(content);
            // Without needCenter the content keeps the gravity from the layout, whatever its line
            // count.
            if (needCenter) {
                // Posted so that getLayout() is read after the text has been laid out; a single
                // line gets CENTER, more get LEFT.
                tv_content.post(() -> {
                    if (tv_content.getLayout().getLineCount() > 1) {
                        tv_content.setGravity(Gravity.LEFT);
                    } else {
                        tv_content.setGravity(Gravity.CENTER);
                    }
                });
            }
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(readedText)) {
            tv_readed.setText(readedText);
        }
        if (!TextUtils.isEmpty(moreText)) {
            tv_checkMore.setText(moreText);
        }

        // The night background goes on the dialog_track_remind root, not on the inflated view
        // itself as in showCustomDialog.
        if (BaseConfig.IS_NIGHT_SKIN) {
            dialog_track_remind.setBackgroundResource(R.drawable.base_dialog_bg_radius13_night);
        }
        ChangeSkinUtils.setBase333ToC(tv_content, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setBase333ToC(tv_title, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setBase333ToC(tv_readed, BaseConfig.IS_NIGHT_SKIN);
        // tv_1 and tv_2 are coloured as dividers, not as text.
        ChangeSkinUtils.setDividerColor(tv_1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setDividerColor(tv_2, BaseConfig.IS_NIGHT_SKIN);
        tv_readed.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_checkMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                listener.confirm();
                dialog.dismiss();
            }
        });
    }
}
