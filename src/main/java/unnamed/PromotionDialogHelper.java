/*
 * Shows a promotion popup dialog for the signed-in user. The constructor inflates the dialog and
 * binds its clicks; start() then fetches the user's promotions and keeps those with a package
 * code. These are filtered through checkAndShow, and the one with the fewest days from
 * JDate.getDateSpaceDays on its expiry date is picked. The chosen promotion is bound only once its
 * banner image downloads. At that point a per-package time is saved to preferences under a
 * user-specific key, and checkAndShow reads it back on later loads.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.dialog.RegistrationAwardDialog;
import com.velverio.market.R;
import com.velverio.market.service.market.response.ResponseFirstPromotion;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class PromotionDialogHelper implements View.OnClickListener {
    public BaseActivity activity;
    public int remainingDays;

    /**
     * The inflater must be set before initViews, and initViews must run before bindListeners,
     * which attaches listeners to the views and dialog initViews creates. Nothing is fetched until
     * start() is called.
     */
    public PromotionDialogHelper(BaseActivity act) {
        activity = act;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
        initEmptyState();
        bindListeners();
    }

    public final void initEmptyState() {
    }

    public HashMap overdueMap;
    public TextView mentionText;
    public String prefKey;

    /**
     * Reloads the whole map from preferences on every call and replaces the overdueMap field with
     * it, so saveShownTime later writes back this freshly read map plus the new entry. HashMap.get
     * yields null for a package with no stored time.
     */
    public final String getShownTime(ResponseFirstPromotion.DataBean.ListBean bean) {
        JPreferences jPreferences = JPreferences.getInstance(activity);
        overdueMap = jPreferences.getHashMapData(prefKey, String.class);
        return (String) overdueMap.get(bean.PackageCode);
    }

    public ArrayList promotions;

    public final void loadPromotions() {
        // A new list is created on each call, so promotions from an earlier load are discarded.
        promotions = new ArrayList();
        RequestSmart smart = AccountUtils.getRequestSmart(activity);
        AccountManager.initWithContext(activity).requestAllPowerByDate(activity, smart, "", new BaseCallBack<ResponseFirstPromotion>() {

            @Override
            public void onSuccess(ResponseFirstPromotion datas) {
                if (datas == null) {
                    return;
                }
                ResponseFirstPromotion.DataBean data = datas.data;
                if (data == null) {
                    return;
                }
                ArrayList<ResponseFirstPromotion.DataBean.ListBean> dataList = data.list;
                if (dataList != null && dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (!TextUtils.isEmpty(dataList.get(i).PackageCode)) {
                            // Entries with this code get getChinaUser() appended to their
                            // PackageCode, and that longer code is what keys the shown-time map
                            // for them.
                            if (dataList.get(i).PackageCode.equals("30200")) {
                                dataList.get(i).setPackageCode(dataList.get(i).PackageCode + dataList.get(i).getChinaUser());
                            }
                            promotions.add(dataList.get(i));
                        }
                    }
                    // This runs only when the server list was non-empty; if every entry lacked a
                    // package code, showNearestPromotion receives an empty list and returns at
                    // once.
                    showNearestPromotion(promotions);
                }
            }

            @Override
            public void onFailure(int i1, String s, String url) {
            }
        });
    }

    public final void bindListeners() {
        actionButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        bannerImage.setOnClickListener(this);
        awardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    public View rootView;
    public RegistrationAwardDialog awardDialog;

    public final void initViews() {
        // prefKey includes the user id, so each account keeps its own map of shown times;
        // getShownTime needs it before any promotion is checked.
        prefKey = "promotion_overdue_showi_day" + JYB_User.getInstance(activity).getUid();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        wechatInstalled = api.isWXAppInstalled() && api.isWXAppSupportAPI();

        rootView = layoutInflater.inflate(R.layout.promotion_popwindow_layout, null);
        awardDialog = new RegistrationAwardDialog(activity, rootView, R.style.mydialog);
        awardDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        // The dialog is created once and reused; touching outside it does not close it.
        awardDialog.setCanceledOnTouchOutside(false);

        closeButton = rootView.findViewById(R.id.img_close);
        bannerImage = rootView.findViewById(R.id.image);
        actionButton = rootView.findViewById(R.id.bt);
        val1 = rootView.findViewById(R.id.value1);
        val2 = rootView.findViewById(R.id.value2);
        mentionText = rootView.findViewById(R.id.mention);
    }

    public LayoutInflater layoutInflater;

    public TextView val1;
    public TextView val2;
    public ImageView closeButton;
    public ImageView bannerImage;
    public Button actionButton;
    public boolean wechatInstalled;

    public void start() {
        loadPromotions();
    }

    // 选取最近的一个促销
    public final void showNearestPromotion(ArrayList promotions) {
        // The first pass calls checkAndShow with shown=false purely as a filter, so nothing is
        // bound yet.
        ArrayList<ResponseFirstPromotion.DataBean.ListBean> availablePromotions = new ArrayList<>();
        if (promotions == null || promotions.size() <= 0) {
            return;
        }
        for (int i = 0; i < promotions.size(); i++) {
            if (checkAndShow((ResponseFirstPromotion.DataBean.ListBean) promotions.get(i), false)) {
                availablePromotions.add((ResponseFirstPromotion.DataBean.ListBean) promotions.get(i));
            }
        }
        ResponseFirstPromotion.DataBean.ListBean target = new ResponseFirstPromotion.DataBean.ListBean();
        // 9999 is the starting bound, so any candidate of 9999 days or fewer replaces it. Because
        // the comparison is >=, a later promotion with the same day count replaces an earlier one.
        // Example: day counts 12, 5, 5 select the third entry and leave remainingDays at 5.
        remainingDays = 9999;
        if (availablePromotions.size() > 0) {
            for (int i = 0; i < availablePromotions.size(); i++) {
                int intervalDays = JDate.getDateSpaceDays(availablePromotions.get(i).ExpiryDate);
                String code = availablePromotions.get(i).PackageCode;
                if (remainingDays >= intervalDays) {
                    remainingDays = intervalDays;
                    target = availablePromotions.get(i);
                }
            }
            // The second call re-runs the same checks with shown=true, and it can still reject the
            // target, in which case nothing is shown.
            checkAndShow(target, true);
        }
    }

    public ResponseFirstPromotion.DataBean.ListBean currentPromotion;

    // 检查促销是否可展示
    public final boolean checkAndShow(ResponseFirstPromotion.DataBean.ListBean promotion, Boolean shown) {
        String overDate = getShownTime(promotion);
        // A package passes when it has no stored time, or when JDate.getDateSpaceDays reports at
        // least 7 for that time, and JDate.remainActivityTimes also accepts its activity fields.
        if (TextUtils.isEmpty(overDate) || JDate.getDateSpaceDays(overDate) >= 7) {
            if (JDate.remainActivityTimes(promotion.ExpiryDate, promotion.ActivityType, promotion.ActivityDays, promotion.ActivityExpiryDays, promotion.TimeStart, promotion.TimeExpiry, promotion.ActivityDate)) {
                if (shown) {
                    // An ActivityExpiryDays of 0 falls back to 30. Type 2 promotions bind only
                    // when remainingDays is within that limit, while any other type binds.
                    // Example: remainingDays 45 with a zero limit rejects a type 2 promotion but
                    // binds a type 1.
                    int targetDays = promotion.getActivityExpiryDays() == 0 ? 30 : promotion.getActivityExpiryDays();
                    if (remainingDays <= targetDays || promotion.getActivityType() != 2) {
                        bindPromotion(promotion);
                    } else {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final void bindPromotion(ResponseFirstPromotion.DataBean.ListBean promotion) {
        // The action button's routing reads currentPromotion, so it is set before any view is
        // updated.
        currentPromotion = promotion;
        if (promotion.ActivityType == 1) {
            val1.setText(activity.getResources().getString(R.string.promotion_mention2));
        } else {
            val1.setText(activity.getResources().getString(R.string.promotion_mention3));
        }
        if (!TextUtils.isEmpty(promotion.getActivityTitle())) {
            mentionText.setText(promotion.getActivityTitle());
        }
        if (!TextUtils.isEmpty(promotion.getActivityButton())) {
            actionButton.setText(promotion.getActivityButton());
        }
        // remainingDays here is the value left by showNearestPromotion's selection loop.
        val2.setText(remainingDays + activity.getString(R.string.base_simple_today));

        // With no resource url nothing downloads, so the dialog is not shown and no shown time is
        // saved.
        if (!TextUtils.isEmpty(promotion.resourceurl)) {
            BaseService.loadeImage(promotion.resourceurl, new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.toString();
                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    // The time is recorded before the dialog appears, so the package counts as
                    // shown for later checks even if the user closes the dialog immediately.
                    saveShownTime(promotion);
                    bannerImage.setImageBitmap(response);
                    showDialog();
                }
            });
        }
    }

    public final void saveShownTime(ResponseFirstPromotion.DataBean.ListBean bean) {
        // Stores now plus three days (86,400,000 ms per day), formatted to the minute and keyed by
        // PackageCode; checkAndShow reads it back through getShownTime.
        long overdueTime = System.currentTimeMillis() + ((1000 * 60 * 60 * 24) * 3);
        String overdueTimeStr = JDate.getFormatDate(overdueTime, "yyyy-MM-dd HH:mm");

        // When overdueMap has not been loaded, a fresh map holding only this entry is written,
        // replacing whatever preferences held under prefKey.
        if (overdueMap == null) {
            overdueMap = new HashMap<>();
        }
        overdueMap.put(bean.PackageCode, overdueTimeStr);
        JPreferences jPreferences = JPreferences.getInstance(activity);
        jPreferences.putHashMapData(prefKey, overdueMap);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            awardDialog.dismiss();
        } else if (id == R.id.image) {
        } else if (id == R.id.bt) {
            awardDialog.dismiss();
            // Routing by resource type: PurchaseList opens with an empty url, PurchaseDetail
            // passes the promotion url, and H5 goes to ResourceLinkRouter. Any other type only
            // dismisses the dialog.
            if (currentPromotion.getResourcetype().equals("PurchaseList")) {  //点击跳转购买列表
                BaseRouteConfig.startLevel2Activity("", "", "", false, wechatInstalled);
            } else if (currentPromotion.getResourcetype().equals("PurchaseDetail")) {
                BaseRouteConfig.startLevel2Activity("", currentPromotion.getUrl(), "", false, wechatInstalled);
            } else {
                if (currentPromotion.getResourcetype().equals("H5")) {
                    ResourceLinkRouter.handleHomeIconDefault(activity, currentPromotion.getResourcetype(), currentPromotion.getUrl(), currentPromotion.getActivityTitle());
                }
            }
        }
    }

    public final void showDialog() {
        if (awardDialog != null) {
            awardDialog.show();
        }
    }
}
