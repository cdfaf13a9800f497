package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.applaction.MarketApplication;
import com.fennoto.module.tradecomm.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Per-broker e-IPO settings: feature flags, screen labels and the status-to-label table. Instances
 * are cached by upper-cased key through getInstance.
 */
public class EipoConfig extends BaseTradeConfig {

    /**
     * Holds whichever instance getInstance returned last, and is overwritten on every call.
     */
    public static EipoConfig instance;
    /**
     * getInstance stores and looks up keys upper-cased. cacheInstance stores brokerNo upper-cased
     * too, so getInstance finds those entries whatever the case of brokerNo.
     */
    public static HashMap instanceCache = new HashMap<>();
    public String eipoModPath = "/tradeEIPO/EIPOModProvider";

    // 业务开关
    /** Whether the broker lists IPOs in the new form (ipolist answers with the new rows). */
    public boolean newIpoEnabled = false;
    public boolean flagB = false;
    public boolean flagC = true;
    public boolean flagD = true;
    public boolean flagE = true;
    public boolean flagF = true;
    public boolean flagG = false;
    public boolean flagH = true;
    public boolean flagI = false;
    public boolean flagJ = false;
    public boolean flagK = false;
    public boolean flagL = false;
    public boolean flagM = false;
    public boolean flagN = false;
    public boolean flagO = false;
    public boolean flagP = false;
    public boolean flagQ = false;
    public boolean flagR = false;
    public boolean flagS = false;
    public boolean flagT = true;
    public boolean flagU = false;
    public boolean flagV = false;
    public boolean flagW = false;
    public boolean flagX = false;
    public boolean flagY = true;
    public boolean flagZ = false;
    public boolean flagUpperA = false;


    // The open-offer list (CommEIPOOpenListActivity, CommOpenApplyListAdapter): which rows a card
    // shows and how.
    /** The entry-fee row. */
    public boolean showLotSizeRow = true;
    /** The subscription-end row (end date and days left). */
    public boolean showFirstRow = true;
    /** The subscription-multiple row. */
    public boolean showHighlightRow = true;
    /** The shares-per-lot row. */
    public boolean showFeeRow = false;
    /** The application deadline row. */
    public boolean showStopTimeRow = false;
    /** The margin application deadline row. */
    public boolean showLoanRow = false;
    /** The deadline rows without year and seconds. */
    public boolean useShortDateFormat = false;
    /** The largest loan percentage row. */
    public boolean showLoanPercentRow = false;
    /** The largest order row. */
    public boolean showMaxOrderRow = false;
    /** Cash and margin deadlines in place of the end date and days left. */
    public boolean showCashRow = false;
    /** A broker's own row (texts.cusItemLabel, the bean's cusItemValue). */
    public boolean showCusRow = false;
    /** Only the highest offer price, not the price range. */
    public boolean useHighestPrice = false;
    /** Margin offered when the loan percentage is not 0 (else: when financing_type is "T"). */
    public boolean useFinancingFlag = false;
    /** An application matches an offer by code and name (else by code). */
    public boolean matchApplyByName = false;
    /** The trade server's stock name wins over the quote's and the new-stock data's. */
    public boolean useTradeStockName = false;


    // The apply page (IpoApplyPresenter), the application record (OpenMyApplyPresenter) and the
    // records' filter (EipoMyApplyFilter).
    /** An application being changed reads its full detail (ipo_query_detail) first. */
    public boolean queryDetailEnabled = false;
    /** A stock may have several applications: the apply page finds its record by code and name. */
    public boolean multiRecordMode = false;
    /** The apply page's title shows a loading state. */
    public boolean loading = false;
    /** Each quantity's amount stands apart from the quantity in the quantity list. */
    public boolean showAmountWithQty = false;
    /** Quantities whose amount the cash does not cover stand out in the list. */
    public boolean highlightEnabled = true;
    /** The confirm box asks the trade password. */
    public boolean eipoVisible = false;
    /** The confirm box's tip for margin applications. */
    public String marginTipText = "";
    /** A tip the confirm box shows, to be ticked before the application goes. */
    public String extraTipText = "";
    /** The record shows the server's status detail in place of its status. */
    public boolean statusDetailEnabled = false;
    /** The record's change/cancel buttons need the trade password unlocked. */
    public boolean lockEnabled = false;
    /** The records' status is the server's original status (origin_status). */
    public boolean useOriginStatus = false;
    /** A record without a status shows its original status (origin_status) when it has one. */
    public boolean showStatusDetail = false;
    /** Whether the records' filter bar shows. */
    public boolean visibility = true;

    public DialogTexts dialogTexts = new DialogTexts();

    public static class DialogTexts {
        public String cancelEipoTitle = ResourceUtils.getString2(R.string.btrade_chexiaorengou);
    }

    /** The detail page's status row (status label and colour). */
    public boolean showApplyStatus = true;
    /** The status row shows the raw status in the theme's text colour. */
    public boolean useDefaultStatusStyle = false;

    public SubscribeDetailPage subscribeDetailPage = new SubscribeDetailPage();

    public ApplyConfirm applyConfirm = new ApplyConfirm();

    /** An application's detail page: its title and its two buttons. */
    public static class SubscribeDetailPage {
        public String statusBarDrawable = ResourceUtils.getString2(R.string.btrade_rengoujiluxiangqing);
        public String leftButtonText = ResourceUtils.getString2(R.string.btrade_chexiaorengou);
        public String rightButtonText = ResourceUtils.getString2(R.string.btrade_xiugairengou);
    }

    /** The confirm lists' row that carries a tip (its name) and the tip. */
    public static class ApplyConfirm {
        public String tipsItemName = "";
        public String tipsContent = "";
    }

    public ApplyDetailPage applyDetailPage = new ApplyDetailPage();

    /** The apply page: its title, the quantity/amount boxes' labels, the cash title and its tip, the summary. */
    public static class ApplyDetailPage {
        public String statusBarDrawable = ResourceUtils.getString2(R.string.btrade_xingushengou);
        public String upperInputLabel = ResourceUtils.getString2(R.string.btrade_rengoushuliang);
        public String lowerInputLabel = ResourceUtils.getString2(R.string.btrade_rengoujine);
        public String applyCashTitle = ResourceUtils.getString2(R.string.btrade_keyong_xianjin);
        public String applyCashTip = ResourceUtils.getString2(R.string.btrade_IPODetailsTip);
        public String summaryText = "";
    }

    public OpenListPage openListPage = new OpenListPage();

    public OpenListTexts texts = new OpenListTexts();

    /** The open-offer list page's title and its right-hand link (the subscription records). */
    public static class OpenListPage {
        public String statusBarDrawable = ResourceUtils.getString2(R.string.btrade_xingushengou);
        public String rightTitle = ResourceUtils.getString2(R.string.btrade_rengoujilu);
    }

    /** The open-offer cards' labels. */
    public static class OpenListTexts {
        public String lotSizeLabel = ResourceUtils.getString2(R.string.btrade_eipo_meishougushu);
        public String stopTimeLabel = ResourceUtils.getString2(R.string.btrade_eipo_apply_stop_time);
        public String loanStopLabel = ResourceUtils.getString2(R.string.btrade_margin_deadline);
        public String loanPercentLabel = ResourceUtils.getString2(R.string.btrade_eipo_max_loan_percentage);
        public String maxOrderLabel = ResourceUtils.getString2(R.string.btrade_eipo_max_order);
        public String cusItemLabel = "";
        /** The offer price's label (the currency follows). */
        public String amountLabel = ResourceUtils.getString2(R.string.btrade_faxingjia);
        /** The entry fee's label. */
        public String highPriceLabel = ResourceUtils.getString2(R.string.btrade_ruchangfei);
        /** The subscription end's label. */
        public String lowPriceLabel = ResourceUtils.getString2(R.string.btrade_jiezhirengouri);
        /** The subscription multiple's label (a tap explains it). */
        public String detailLabel = ResourceUtils.getString2(R.string.btrade_mazhanbeishu);
        public String applyButtonText = ResourceUtils.getString2(R.string.btrade_rengou);
        /** The days left after the end date. */
        public boolean showLeftDays = true;
        /** Decimals of the entry fee; below 0 the fee as the server gives it. */
        public int feeDecimals = 2;
    }

    // 文案
    /**
     * IPO中心
     */
    public IpoDetailLabels detailLabels = new IpoDetailLabels();

    /**
     * IPO 申购页
     */
    public IpoSubscribeLabels subscribeLabels = new IpoSubscribeLabels();

    /**
     * IPO申购记录-详情
     */
    public IpoRecordLabels recordLabels = new IpoRecordLabels();

    /**
     * IPO申购记录-筛选
     */
    public IpoRecordFilterLabels recordFilterLabels = new IpoRecordFilterLabels();

    /**
     * 申购状态
     */
    public LinkedHashMap statusLabels = new LinkedHashMap<String, String>() {{{
        // LinkedHashMap keeps insertion order, so "ALL" stays first wherever the entries are
        // listed. Keys are the status strings also tested in getStatusColor; values are display
        // labels.
        put("ALL", ResourceUtils.getString2(R.string.btrade_suoyouzhuangtai));
        put(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_yishenshou), ResourceUtils.getString2(R.string.btrade_yishenshou));
        put(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_yichedan), ResourceUtils.getString2(R.string.btrade_yichexiao));
        put(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_yizhongqian), ResourceUtils.getString2(R.string.btrade_yizhongqian));
        put(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_bufenzhongqian), ResourceUtils.getString2(R.string.btrade_bufenzhongqian));
        put(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_weizhongqian), ResourceUtils.getString2(R.string.btrade_weizhongqian));
        put(ResourceUtils.getString2(R.string.cmsp_eipo_state_daipi), ResourceUtils.getString2(R.string.btrade_daipi));
        put(ResourceUtils.getString2(R.string.cmsp_eipo_state_wuxiao), ResourceUtils.getString2(R.string.btrade_wuxiao));
        put(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_shengouchenggong), ResourceUtils.getString2(R.string.btrade_shenggouchenggong));
        put(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_yijujue), ResourceUtils.getString2(R.string.btrade_yijujue));
        // This maps to the same label as cmsp_eipo_state_daipi. findStatusKey therefore returns
        // the earlier key for that label.
        put(ResourceUtils.getString2(R.string.cmsp_eipo_state_daipi_2), ResourceUtils.getString2(R.string.btrade_daipi));
        put(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_yitijiao), ResourceUtils.getString2(R.string.btrade_yitijiao));
        put(ResourceUtils.getString2(R.string.cmsp_eipo_state_yijujue), ResourceUtils.getString2(R.string.btrade_yijujue));
        put(ResourceUtils.getString2(R.string.cmsp_eipo_state_yixuqiao), ResourceUtils.getString2(R.string.btrade_yiquxiao));
        put(ResourceUtils.getString2(R.string.cmsp_eipo_state_daichuli), ResourceUtils.getString2(R.string.btrade_daichuli));
        put(ResourceUtils.getString2(R.string.cmsp_eipo_state_yijieshou), ResourceUtils.getString2(R.string.btrade_yijieshou));
    }}
    };

    /**
     * Like every label here, this is read once when the object is built. Cached instances keep the
     * strings of the locale in use at that time.
     */
    public String agreeText = ResourceUtils.getString2(R.string.btrade_eipo_agree_text);

    public String noticeText = "";

    public String disclaimerText = "";


    /**
     * Uses the current account session key. An empty key falls through to the fallback in
     * getInstance(String).
     */
    public static synchronized EipoConfig getInstance() {
        return getInstance(BrokerAccountSession.getCurrentKey());
    }

    /**
     * An empty key is replaced by the broker key outside trade-book builds, or by the session key
     * inside them. The result must be non-null, because toUpperCase is called on it next.
     */
    public static synchronized EipoConfig getInstance(String key) {
        if (TextUtils.isEmpty(key)) {
            if (!MarketApplication.isTradeBook()) {
                key = AccountUtils.getBrokerKey();
            } else {
                key = BrokerAccountSession.getCurrentKey();
            }
        }
        // Lookup is case-insensitive, so "abc" and "ABC" share one instance.
        instance = (EipoConfig) instanceCache.get(key.toUpperCase());
        if (instance != null) {
            return instance;
        } else {
            // forBroker gets the key in its original case, but the result is stored under the
            // upper-cased key.
            instance = forBroker(key).createEipoConfig();
            instanceCache.put(key.toUpperCase(), instance);
        }
        return instance;
    }

    /**
     * Empty or null brokerNo is ignored. The key is stored upper-cased, as getInstance looks it up.
     */
    public static synchronized void cacheInstance(String brokerNo, EipoConfig instance) {
        if (!TextUtils.isEmpty(brokerNo)) {
            instanceCache.put(brokerNo.toUpperCase(), instance);
        }
    }

    /**
     * Only strictly positive amounts count. 0.0 is the default handed to getDouble, so "0" and
     * "-5" both give false.
     */
    public boolean isPositiveAmount(String applyAmount) {
        if (StringHelper.getDouble(applyAmount, 0.0) > 0.0) {
            return true;
        }
        return false;
    }

    /**
     * Reverse lookup from display label to status key. An empty label gives "ALL", but a label not
     * in the table gives "". When labels repeat, the first entry in insertion order wins.
     */
    public String findStatusKey(String label) {
        if (TextUtils.isEmpty(label) || statusLabels == null || statusLabels.isEmpty()) {
            return "ALL";
        }
        String key = "";
        Set<Map.Entry> set = statusLabels.entrySet();
        for (Map.Entry item : set) {
            if (TextUtils.equals(label, (String) item.getValue())) {
                key = (String) item.getKey();
                break;
            }
        }
        return key;
    }


    /**
     * Checks run in priority order. A positive apply amount overrides every status. Unmatched
     * statuses keep the theme's default text color.
     */
    public int getStatusColor(Context context, String status, String applyAmount) {
        int color = ContextCompat.getColor(context, ThemeManager.isDarkTheme() ? R.color.color_CCCCCC : R.color.tradeorder_text3333);
        if (isPositiveAmount(applyAmount)) {
            color = ContextCompat.getColor(context, R.color.jyb_base_color_308);
        } else if (TextUtils.equals(ResourceUtils.getString2(R.string.cmsp_eipo_state_yijieshou), status)) {
            color = ContextCompat.getColor(context, R.color.broker_blue_308_color);
        } else if (TextUtils.equals(ResourceUtils.getString2(R.string.cmsp_eipo_state_yijujue), status) ||
                TextUtils.equals(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_yijujue), status)) { // 已拒绝
            color = ContextCompat.getColor(context, R.color.broker_color_f54346);
        } else if (TextUtils.equals(ResourceUtils.getString2(R.string.cmsp_eipo_state_daipi), status) || // 待批准
                TextUtils.equals(ResourceUtils.getString2(R.string.cmsp_eipo_state_daichuli), status) || // 待处理
                TextUtils.equals(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_yishenshou), status)) {
            color = ContextCompat.getColor(context, R.color.broker_color_FD7C48);
        } else if (TextUtils.equals(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_weizhongqian), status) ||//未中签
                TextUtils.equals(ResourceUtils.getString2(R.string.cmsp_SIEFA_eipo_state_yichedan), status) ||
                TextUtils.equals(ResourceUtils.getString2(R.string.cmsp_eipo_state_wuxiao), status)) {
            color = ContextCompat.getColor(context, ThemeManager.isDarkTheme() ? R.color.color_666B74 : R.color.color_A6A9B6);
        }
        return color;
    }

    /**
     * Falls back to the key itself when the key is empty or has no non-empty label. A null key
     * returns null.
     */
    public String getStatusLabel(String key) {
        if (!TextUtils.isEmpty(key) && statusLabels != null && !statusLabels.isEmpty()) {
            String label = (String) statusLabels.get(key);
            if (TextUtils.isEmpty(label)) {
                return key;
            } else {
                return label;
            }
        } else {
            return key;
        }
    }


    /**
     * Every field is resolved from string resources when EipoConfig is constructed.
     */
    public static class IpoDetailLabels {
        // ipo中心
        public String newStockCenter = ResourceUtils.getString2(R.string.btrade_xinguzhongxin);
        public String subscribeRecord = ResourceUtils.getString2(R.string.btrade_rengoujilu);
        // ipo中心 - 细节
        public String issuePrice = ResourceUtils.getString2(R.string.btrade_faxingjia);
        public String subscribe = ResourceUtils.getString2(R.string.btrade_rengou);
        public String sharesPerLot = ResourceUtils.getString2(R.string.btrade_eipo_meishougushu);
        public String applyStopTime = ResourceUtils.getString2(R.string.btrade_eipo_apply_stop_time);
        public String marginDeadline = ResourceUtils.getString2(R.string.btrade_margin_deadline);
        public String maxLoanPercentage = ResourceUtils.getString2(R.string.btrade_eipo_max_loan_percentage);
        public String maxOrder = ResourceUtils.getString2(R.string.btrade_eipo_max_order);
        public String entryFee = ResourceUtils.getString2(R.string.btrade_ruchangfei);
        public String subscribeEndDate = ResourceUtils.getString2(R.string.btrade_jiezhirengouri);
        public String lotteryMultiple = ResourceUtils.getString2(R.string.btrade_mazhanbeishu);
        public String emptyText = "";
        /**
         * -1 is the starting value, before any index has been set.
         */
        public int selectedIndex = -1;
        public boolean enabled = true;
    }

    public static class IpoSubscribeLabels {
        // ipo申购- 申购
        public String newStockSubscribe = ResourceUtils.getString2(R.string.btrade_xingushengou);
        public String confirmSubscribe = ResourceUtils.getString2(R.string.btrade_rengouqueding);
        public String subscribeMethod = ResourceUtils.getString2(R.string.btrade_rengoufangshi);
        public String subscribeQuantity = ResourceUtils.getString2(R.string.btrade_rengoushuliang);
        public String freezeDetail = ResourceUtils.getString2(R.string.btrade_dongjie_detail);
        public String unfreezeInterest = ResourceUtils.getString2(R.string.btrade_xudongjie_hanlixi);
        public String unfreezeInterestTip = ResourceUtils.getString2(R.string.btrade_xudongjie_hanlixi);
        public String subscribeNow = ResourceUtils.getString2(R.string.btrade_lijirengou);
        public String sendOnly = ResourceUtils.getString2(R.string.btrade_zhishiyisongchu);
        /** What the page says once an application went through. */
        public String successText = ResourceUtils.getString2(R.string.btrade_eipo_apply_success);
    }

    public static class IpoRecordLabels {
        // ipo申购记录-详情
        public String recordDetail = ResourceUtils.getString2(R.string.btrade_rengoujiluxiangqing);
        public String subscribeMethod = ResourceUtils.getString2(R.string.btrade_rengoufangshi);
        public String subscribeQuantity = ResourceUtils.getString2(R.string.btrade_rengoushuliang);
        public String subscribeDate = ResourceUtils.getString2(R.string.btrade_rengouriqi);
        public String cashSubscribe = ResourceUtils.getString2(R.string.btrade_xianjin_rengou);
        public String marginSubscribe = ResourceUtils.getString2(R.string.btrade_rongzi_rengou);
        public String unfreezeInterest = ResourceUtils.getString2(R.string.btrade_xudongjie_hanlixi);
        public String eipoStatus = ResourceUtils.getString2(R.string.btrade_eipo_zhuangtai);
        public String cancelSubscribe = ResourceUtils.getString2(R.string.btrade_chexiaorengou);
        public String cancelSubscribe2 = ResourceUtils.getString2(R.string.btrade_chexiaorengou);
        public String modifySubscribe = ResourceUtils.getString2(R.string.btrade_xiugairengou);
        /** The amount the application needs. */
        public String requiredAmountLabel = ResourceUtils.getString2(R.string.btrade_eipo_required_amount);
    }

    public static class IpoRecordFilterLabels {
        // ipo申购记录-筛选
        public String subscribeRecord = ResourceUtils.getString2(R.string.btrade_rengoujilu);
        public String allMonths = ResourceUtils.getString2(R.string.btrade_suoyouyuefen);
        public String allStatus = ResourceUtils.getString2(R.string.btrade_suoyouzhuangtai);
    }

}
