/*
 * Holds the display strings and flags for cash deposit and withdrawal screens, plus a nested
 * FpsConfig with the FPS and peer-transfer texts. Every string is read through ResourceUtils when
 * an instance is built, so construction needs resources to be available. A static registry, shared
 * by all instances, maps path strings to presenter instances.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.tradecomm.R;

import java.util.HashMap;

public class CashTransferPresenter extends BaseTradeConfig {

    /**
     * Raw map shared across the whole process and filled only through registerPresenter; a key is
     * a path string and a value is a presenter.
     */
    public static HashMap registry = new HashMap();
    public String providerPath = "/tradeCashIO2/CommAllPresenterProvider";
    public boolean isCashIn = false;
    public boolean isCashOut = false;
    public boolean isTransferring = false;
    public boolean showTips = true;
    /**
     * Created during field initialization, before the constructor body runs, as an inner instance
     * bound to this presenter.
     */
    public FpsConfig fpsConfig = new FpsConfig();
    public String depositLabel;
    public String withdrawLabel;
    public String fundRecordsLabel;
    public String cashInTips;
    public String depositSubmittedText;
    public String depositFailedText;
    public String cashInConfirmText;
    public String refundTips;
    public String cashOutConfirmText;
    public boolean isCustomFlow;
    public String depositRecordsLabel;
    public String depositRecordsSubtitle;
    public String withdrawRecordsLabel;
    public String withdrawRecordsSubtitle;
    public String depositButtonLabel;
    public String withdrawButtonLabel;
    public int maxRetries;

    /**
     * Strings are resolved once, so they keep the locale in effect at construction. The deposit
     * records label and subtitle share one resource, as do the withdraw pair, and the button
     * labels reuse the deposit and withdraw resources.
     */
    public CashTransferPresenter() {
        this.depositLabel = ResourceUtils.getString2(R.string.btrade_cunruzijin);
        this.withdrawLabel = ResourceUtils.getString2(R.string.btrade_tiquzijin);
        this.fundRecordsLabel = ResourceUtils.getString2(R.string.btrade_zijin_jilu);
        this.cashInTips = ResourceUtils.getString2(R.string.btrade_cashin_tips2);
        this.depositSubmittedText = ResourceUtils.getString2(R.string.btrade_cunjin_shenqing_yitijiao);
        this.depositFailedText = ResourceUtils.getString2(R.string.btrade_cunjin_shenqing_tijiao_shibai);
        this.cashInConfirmText = ResourceUtils.getString2(R.string.btrade_cashin_confirm_tip);
        this.refundTips = ResourceUtils.getString2(R.string.btrade_tikuan_tips);
        this.cashOutConfirmText = ResourceUtils.getString2(R.string.btrade_cashout_confirm_tip);
        this.isCustomFlow = false;
        this.depositRecordsLabel = ResourceUtils.getString2(R.string.btrade_cunru_zijin_jilu);
        this.depositRecordsSubtitle = ResourceUtils.getString2(R.string.btrade_cunru_zijin_jilu);
        this.withdrawRecordsLabel = ResourceUtils.getString2(R.string.btrade_tiqvzijin_jilu);
        this.withdrawRecordsSubtitle = ResourceUtils.getString2(R.string.btrade_tiqvzijin_jilu);
        this.depositButtonLabel = ResourceUtils.getString2(R.string.btrade_cunruzijin);
        this.withdrawButtonLabel = ResourceUtils.getString2(R.string.btrade_tiquzijin);
        this.maxRetries = 3;
    }

    /**
     * TextUtils.isEmpty treats null and "" as empty, so such paths are ignored; registering a path
     * again replaces the earlier presenter.
     */
    public static void registerPresenter(String path, CashTransferPresenter presenter) {
        if (!TextUtils.isEmpty(path)) {
            registry.put(path, presenter);
        }
    }

    /**
     * Non-static inner class, so it can only be created through an enclosing presenter. The
     * account hint starts as an empty string, and peer transfer starts enabled.
     */
    public class FpsConfig {
        public String fpsTitle;
        public String fpsDescription;
        public String fpsAccountHint;
        public String peerTransfer;
        public String peerTransferSupport;
        public String peerTransferArrivalTime;
        public String peerTransferHandlingFee;
        public boolean isPeerTransferEnabled;

        public FpsConfig() {
            this.fpsTitle = ResourceUtils.getString2(R.string.btrade_fps_title);
            this.fpsDescription = ResourceUtils.getString2(R.string.btrade_fps_description);
            this.fpsAccountHint = "";
            this.peerTransfer = ResourceUtils.getString2(R.string.btrade_peer_transfer);
            this.peerTransferSupport = ResourceUtils.getString2(R.string.btrade_peer_transfer_support);
            this.peerTransferArrivalTime = ResourceUtils.getString2(R.string.btrade_peer_transfer_arrival_time);
            this.peerTransferHandlingFee = ResourceUtils.getString2(R.string.btrade_peer_transfer_handling_fee);
            this.isPeerTransferEnabled = true;
        }
    }
}
