/*
 * Fetches broker notices for a trade branch and shows them in two ways: style 1 notices appear as
 * a paged dialog for a given page, and style 2 notices appear as a scrolling floating bar.
 * getInstance returns one static instance. Its fields hold the branch key (cacheKey), the last
 * response, the popup queue with its cursor, the chosen floating notice and the branches whose bar
 * was closed. requestPopupNotices starts the flow; its callback stores the response, builds and
 * shows the popup queue, and then shows the bar if isShowFloat is set. A notice is eligible
 * depending on terminal, login, an in-memory shown list, and per-branch preferences that limit
 * notices to once ever or once a day. bindViews must run before the bar can appear.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.applaction.MarketApplication;
import com.fennoto.module.dataservice.R;
import com.fennoto.module.dataservice.http.response.TradeNoticesResponse;
import com.fennoto.module.tradecomm.databinding.TradecommTradeNoticeTipsLayoutBinding;
import com.fennoto.module.tradecomm.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeNoticeManager {

    public MarqueeTextView horizontalScrollTextView;
    public RelativeLayout floatingNoticeLayout;
    public ImageView closeImageView;
    /**
     * Trade branch number. It prefixes every stored preference key and selects which bar the user
     * closed.
     */
    public String cacheKey;
    /**
     * Last value passed to updateFloatingNotice; showFloatingIfReady shows the bar only while this
     * is true.
     */
    public boolean isShowFloat;

    /**
     * Created when the class loads and returned by getInstance.
     */
    public static TradeNoticeManager tradeNoticeManager = new TradeNoticeManager();

    /**
     * Keys in page_showNumber_id form for notices shown during the life of this instance.
     * isNoticeEligible rejects these for every showNumber, so even showNumber 2 notices appear
     * only once here.
     */
    public List<String> shownCache = new ArrayList<>();
    /**
     * Eligible style 1 notices for the current page, rebuilt on each loadPopupNotices call.
     */
    public List<TradeNoticesResponse.Data.BrokerInfoBean> popupNotices = new ArrayList<>();
    /**
     * Index of the notice currently in the dialog. Paging keeps it between 0 and size - 1.
     */
    public int currentIndex;
    /**
     * Last non-null response; updateFloatingNotice reuses it to pick a floating notice.
     */
    public TradeNoticesResponse response;
    /**
     * Notice shown in the bar, read again by the click listeners whenever the bar is tapped.
     */
    public TradeNoticesResponse.Data.BrokerInfoBean floatNotice;
    //触发后不再展示
    public final List<String> closeNotices = new ArrayList<>();

    public static TradeNoticeManager getInstance() {
        return tradeNoticeManager;
    }

    /**
     * 获取已保存的日期
     */
    public String getStoredDate(String noticeKey) {
        // With cacheKey "B01" and noticeKey "2_3_9", this reads "B01_2_3_9" and returns "" when no
        // value is stored.
        String key = cacheKey + "_" + noticeKey;
        return TradeAccountPrefs.getInstance().getPlainString(key, "");
    }

    public void bindViews(TradecommTradeNoticeTipsLayoutBinding binding) {
        //公告
        if (binding == null) return;
        floatingNoticeLayout = binding.noticeLayout;
        horizontalScrollTextView = binding.noticeText;
        closeImageView = binding.closeImage;
    }

    /**
     * 单次展示公告是否已经展示过
     * 判断条件是 cacheKey_OnceNotice 里面是否存在key
     */
    public boolean isOnceShown(String noticeKey) {
        // Looks in the comma-joined list that saveOnceKey appends to, matching whole entries
        // only, so "3_1_5" is not found in ",3_1_50".
        String key = cacheKey + "_" + "OnceNotice";
        // saveOnceKey always puts a comma before each entry, so adding a trailing comma bounds
        // every entry. For example, ",3_1_5,2_1_7" plus "," contains ",2_1_7,".
        return (TradeAccountPrefs.getInstance().getPlainString(key, "") + ",").contains("," + noticeKey + ",");
    }

    /**
     * 交易触发检测弹窗
     */
    public void requestPopupNotices(String TAG, Context context, final int showPage, String strTradeBranchNo){

        // Makes no request when the branch number is empty, when MarketApplication.isTradeBook()
        // is false, or when TradeConfig is disabled.
        if (TextUtils.isEmpty(strTradeBranchNo) || !MarketApplication.isTradeBook() || !TradeConfig.getInstance().enabled) {
            return;
        }
        AppLogger.info(TAG + ",请求券商公告弹窗");
        HashMap<String, String> params = new HashMap<>();
        params.put("orgCode", strTradeBranchNo);
        params.put("equipment", "1");
        params.put("uid", JYB_User.getInstance(BaseApplication.baseContext).getUid());
        params.put("version", AppHelper.getApiVersionName(BaseApplication.baseContext));
        // The request is asynchronous, so everything below runs later in the callback.
        StockServiceProxy.getInstance().queryWithParams(params,new TradeResultCallback<TradeNoticesResponse>(){

            public void handleResponse(TradeNoticesResponse response) {
                if(TradeNoticesResponse.isNotNull(response)){
                    // A response for a branch other than the stored cacheKey drops the old
                    // floating notice so that a new one is chosen. This comparison must happen
                    // before loadPopupNotices overwrites cacheKey.
                    if (!TextUtils.equals(TradeNoticeManager.this.cacheKey, strTradeBranchNo)) {
                        TradeNoticeManager.this.floatNotice = null;
                    }
                    TradeNoticeManager.this.response = response;
                  // The response is stored even for a non-Activity context, so a later
                  // updateFloatingNotice can still use it.
                  if(context != null && context instanceof Activity){
                      loadPopupNotices((Activity) context, showPage,strTradeBranchNo,response);
                      // Runs after the popup dialog is shown and only does anything if isShowFloat
                      // was set earlier.
                      showFloatingIfReady((Activity) context);
                  }
                }
            }

            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onSuccess(TradeNoticesResponse response) {
                // onSuccess hands off to handleResponse; onError ignores the failure.
                handleResponse(response);
            }
        });
    }

    public final void markShown(TradeNoticesResponse.Data.BrokerInfoBean notice) {
        // A notice with showPage "2", showNumber 3 and id 15 gives the key "2_3_15".
        String key = notice.showPage + "_" + notice.showNumber + "_" + notice.id;
        switch (notice.showNumber) {
            case 1:
                // A showNumber 1 notice is added to the branch's once list, so it never passes
                // isOnceShown again.
                saveOnceKey(key);
                break;
            case 3:
                // A showNumber 3 notice stores today's date, so isNoticeEligible blocks it until
                // the date changes.
                saveDate(key, DateTimeUtils.formatCalendar(Calendar.getInstance(), "yyyy/MM/dd"));
                break;
        }
        // Every notice goes into the in-memory list, including showNumber 2 notices, which are not
        // persisted.
        shownCache.add(key);
    }

    public void showFloatingIfReady(Activity activity) {
        if (!isShowFloat) return;
        updateFloatingNotice(activity, isShowFloat);
    }

    /**
     * Needs bindViews to have run and floatNotice to be non-null. The colors follow the night skin
     * flag.
     */
    public void showFloatingNotice(Activity activity) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            horizontalScrollTextView.setTextColor(ResourceUtils.getColor2(R.color.color_FECD5AB));
            floatingNoticeLayout.setBackgroundResource(R.color.color_372e2b);
        } else {
            horizontalScrollTextView.setTextColor(ResourceUtils.getColor2(R.color.color_84693F));
            floatingNoticeLayout.setBackgroundResource(R.color.color_FF8E8D);
        }
        floatingNoticeLayout.setVisibility(View.VISIBLE);
        String noticeContent = floatNotice.title + ": " + floatNotice.content;
        horizontalScrollTextView.setText(noticeContent);
        // A new listener is set on each call, and it reads floatNotice only when tapped.
        floatingNoticeLayout.setOnClickListener(new TradeNoticeClickListener(this));
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                floatingNoticeLayout.setVisibility(View.GONE);
                // Adding cacheKey makes updateFloatingNotice return early for this branch for the
                // life of the instance.
                closeNotices.add(cacheKey);
            }
        });
    }

    public void saveDate(String noticeKey, String date) {
        String key = cacheKey + "_" + noticeKey;
        // Overwrites any earlier date stored for the same notice.
        TradeAccountPrefs.getInstance().putPlainString(key, date);
    }

    /**
     * 保存单次key
     */
    public void saveOnceKey(String shownKey) {
        String key = cacheKey + "_OnceNotice";
        String store = TradeAccountPrefs.getInstance().getPlainString(key, "");
        // Each key is appended after a comma: "" becomes ",3_1_5" and then ",3_1_5,2_1_7".
        String updated = store + "," + shownKey;
        TradeAccountPrefs.getInstance().putPlainString(key, updated);
    }

    // Load
    public void loadPopupNotices(Activity activity, int showPage,String cacheKey, TradeNoticesResponse response) {
        // cacheKey is set first because isOnceShown and getStoredDate build their keys from it
        // during the eligibility checks below.
        this.cacheKey = cacheKey;
        popupNotices.clear();
        currentIndex = 0;
        if (TradeNoticesResponse.isNotNull(response)) {
            TradeNoticesResponse.Data data = response.data;
            for (TradeNoticesResponse.Data.BrokerInfoBean notice : data.brokerInformInfoRtVOS) {
                // showPage is compared as text, so page 2 matches "2".
                if (notice.style == 1 && notice.showPage.equals(String.valueOf(showPage))) {
                    if (isNoticeEligible(activity, notice)) {
                        popupNotices.add(notice);
                    }
                }
            }
            // Called even when nothing qualified; showNextPopup then returns at once.
            showNextPopup(activity);
        }
    }

    public final boolean isNoticeEligible(Activity activity, TradeNoticesResponse.Data.BrokerInfoBean notice) {
        if (notice == null) return false;
        // A destroyed activity can no longer host a dialog, so nothing is shown.
        if (activity.isDestroyed()) return false;

        // An empty terminal allows any terminal; otherwise the text must contain "1".
        if (!TextUtils.isEmpty(notice.terminal)) {
            if (!notice.terminal.contains("1")) {
                return false;
            }
        }

        // isLogin 1 requires AccountUtils.isLogin, which is a separate check from the trade
        // session used on confirm.
        if (notice.isLogin == 1) {
            if (!AccountUtils.isLogin(activity)) {
                return false;
            }
        }

        String key = notice.showPage + "_" + notice.showNumber + "_" + notice.id;

        // Checked before the showNumber rules, so a notice already shown during this instance is
        // rejected whatever its showNumber.
        if (shownCache.contains(key)) {
            return false;
        }

        // showNumber 1 shows once per branch ever, 2 shows every time subject to the in-memory
        // list, and 3 shows once per day. Any other value never shows.
        switch (notice.showNumber) {
            case 1:
                return !isOnceShown(key);
            case 2:
                return true;
            case 3:
                String lastDate = getStoredDate(key);
                // An empty stored date, or one that is not today, lets the notice show.
                return TextUtils.isEmpty(lastDate) || !DateTimeUtils.isToday(lastDate, "yyyy/MM/dd");
            default:
                return false;
        }
    }

    // Float Logic
    public void updateFloatingNotice(Activity activity, boolean isShowFloat) {
        // The flag is stored before the guards so that showFloatingIfReady sees the latest choice
        // even when the views are not bound yet.
        this.isShowFloat = isShowFloat;
        // When no views are bound, or the user closed the bar for this branch, nothing changes,
        // not even hiding the bar.
        if (floatingNoticeLayout == null || closeNotices.contains(cacheKey)) return;
        if (!isShowFloat) {
            floatingNoticeLayout.setVisibility(View.GONE);
            return;
        }
        // An existing floating notice is shown again without calling markShown a second time.
        if (floatNotice != null) {
            showFloatingNotice(activity);
            return;
        }
        floatNotice = null;
        if (TradeNoticesResponse.isNotNull(response)) {
            TradeNoticesResponse.Data data = response.data;
            // The loop does not stop at the first match, so with two eligible style 2 notices A
            // and B, B is shown.
            for (TradeNoticesResponse.Data.BrokerInfoBean notice : data.brokerInformInfoRtVOS) {
                if (notice.style == 2) {
                    if (isNoticeEligible(activity, notice)) {
                        floatNotice = notice;
                    }
                }
            }
            if(floatNotice != null){
                showFloatingNotice(activity);
                // Only the chosen notice is recorded; other eligible style 2 notices stay
                // unrecorded.
                markShown(floatNotice);
            }
        }
    }

    public final void showNextPopup(Activity activity) {
        // Also guards against an index past the end, so an empty queue shows no dialog.
        if (popupNotices.isEmpty() || currentIndex > popupNotices.size() - 1) return;
        TradeNoticesResponse.Data.BrokerInfoBean notice = popupNotices.get(currentIndex);
        if (notice == null) return;

        NoticeDialog dialog = new NoticeDialog(activity, notice.content, notice.title);
        boolean isLastPage = currentIndex == popupNotices.size() - 1;

        // The buttons show only when there is more than one notice and the current one is not the
        // last. The left text is the btrade_xiayitiao string formatted with a position such as
        // "1/3".
        if (popupNotices.size() > 1 && currentIndex < popupNotices.size() - 1) {
            dialog.setLeftText(String.format(ResourceUtils.getString2(R.string.btrade_xiayitiao),
                    (currentIndex + 1) + "/" + popupNotices.size()));
            dialog.setButtonsVisibility(View.VISIBLE);
        } else {
            dialog.setButtonsVisibility(View.GONE);
        }

        // Initial state: there is no previous page at index 0 and no next page on the last one.
        if (currentIndex == 0) dialog.setLeftEnabled(false);
        if (isLastPage) dialog.setRightEnabled(false);

        dialog.setCallback(new NoticeDialog.NoticeCallback() {
            @Override
            public void comfirm() {
                // Acts on whichever notice is on screen. When not logged in, it requires jumpType
                // 1, whereas the floating bar's confirm checks isJump.
                TradeNoticesResponse.Data.BrokerInfoBean brokerInfoBean = popupNotices.get(currentIndex);
                IBTradeRouter tradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                if (tradeRouter != null) {
                    //是否登录交易
                    if(TradeUserSession.isUserLoggedIn(cacheKey,"")){
                        if (brokerInfoBean.jumpType == 1) {
                            if (brokerInfoBean.isJump == 1) {
                                //去Eipo
                                tradeRouter.startEipoActivity(activity, cacheKey, brokerInfoBean.jumpStockCode);
                            } else if (brokerInfoBean.isJump == 0) {
                                tradeRouter.startEipoActivity(activity, cacheKey, "");
                            }
                        }
                    }else{
                        if (brokerInfoBean.jumpType == 1){
                            BaseRouteConfig.startBrokerChangeLoginActivity(cacheKey,true,false,brokerInfoBean.jumpStockCode);
                        }
                    }
                }
            }

            @Override
            public void onExtraClick() {
                // Steps back one notice. At index 0 it goes to -1 and is restored to 0, leaving
                // the dialog unchanged.
                currentIndex--;
                if (currentIndex > popupNotices.size() - 1 || currentIndex < 0) {
                    currentIndex++;
                    return;
                }

                TradeNoticesResponse.Data.BrokerInfoBean brokerInfoBean = popupNotices.get(currentIndex);
                dialog.setTitle(brokerInfoBean.title);
                dialog.setContent(brokerInfoBean.content);
                updateNavigationButtons(dialog);

            }

            @Override
            public void cancel() {
                // Steps forward one notice. On the last of three notices it goes to 3 and is
                // restored to 2.
                currentIndex++;
                if (currentIndex > popupNotices.size() - 1 || currentIndex < 0) {
                    currentIndex--;
                    return;
                }

                TradeNoticesResponse.Data.BrokerInfoBean brokerInfoBean = popupNotices.get(currentIndex);
                dialog.setTitle(brokerInfoBean.title);
                dialog.setContent(brokerInfoBean.content);
                updateNavigationButtons(dialog);
            }
        });
        // Every queued notice is recorded once the dialog opens. With three queued and only the
        // first viewed, all three are still marked shown.
        dialog.show();

        //记录已展示
        for (TradeNoticesResponse.Data.BrokerInfoBean present : popupNotices) {
            markShown(present);
        }
    }

    /**
     * Enables going back unless on the first notice and going forward unless on the last; with a
     * single notice both stay disabled.
     */
    public final void updateNavigationButtons(NoticeDialog dialog) {
        if (currentIndex == 0) {
            dialog.setLeftEnabled(false);
        } else {
            dialog.setLeftEnabled(true);
        }

        boolean isLastPage = currentIndex == popupNotices.size() - 1;
        if (isLastPage) {
            dialog.setRightEnabled(false);
        } else {
            dialog.setRightEnabled(true);
        }
    }
    
}
