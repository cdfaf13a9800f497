/*
 * Holds display texts and on/off flags in eight public nested holder classes, plus a static
 * registry of whole settings objects keyed by string. Creating an EddaSettings runs its field
 * initializers first, so each holder is built and filled from string resources before the
 * constructor body seeds the three lookup maps. Every field is public and mutable: a caller
 * creates an instance, overwrites what it needs, and stores it with register, after which any code
 * can fetch it from instances by the same key. Each text is resolved once, when its holder is
 * built, and kept as a plain String, so later resource changes do not reach an existing object.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.tradecomm.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class EddaSettings extends BaseTradeConfig {

    /**
     * Static, so one map is shared by every caller in the process. It is a plain HashMap, so
     * iteration does not follow registration order, and get on an unknown key returns null.
     */
    public static final HashMap<String, EddaSettings> instances = new HashMap<>();

    /**
     * Stores settings under jsonKey and replaces any entry already held for that key. The settings
     * value itself is not checked, so a null is stored as given.
     */
    public static void register(String jsonKey, EddaSettings settings) {
        // TextUtils.isEmpty is true for both a null and a zero-length key, so such calls do
        // nothing and raise no error.
        if (!TextUtils.isEmpty(jsonKey)) {
            instances.put(jsonKey, settings);
        }
    }

    /**
     * Holder of texts and flags whose defaults are set in its no-argument constructor. Being
     * static, it can be created without an EddaSettings, and callers may reassign any field
     * afterwards.
     */
    public static class DepositConfig {
        public String depositText;
        public String selectMethodText;
        public String expressDepositText;
        public String supportCcyText;
        public String descriptionText;
        public String manageText;
        public String addBankAccountText;
        public String allBankAccountText;
        public String recordText;
        public boolean showAddAccount;
        public String fpsWithdrawText;
        public boolean fpsEnabled;
        public String fpsTitleText;
        public String fpsSupportBankText;
        public String fpsDescriptionText;
        public String dedicatedText;
        public boolean peerEnabled;
        public String peerTransferText;
        public String peerSupportText;
        public String peerArrivalTimeText;
        public String peerHandlingFeeText;
        public boolean peerShowFee;
        public String peerExtraText;

        public DepositConfig() {
            // Every string field is fetched through ResourceUtils.getString2 at this point, once
            // per instance. The value is copied into the field, so it does not follow later
            // resource changes unless the field is reassigned.
            this.depositText = ResourceUtils.getString2(R.string.btrade_cunruzijin);
            this.selectMethodText = ResourceUtils.getString2(R.string.btrade_xuanze_rujin_fangshi);
            this.expressDepositText = ResourceUtils.getString2(R.string.btrade_edda_kuaijierujin);
            this.supportCcyText = ResourceUtils.getString2(R.string.btrade_edda_support_ccy);
            this.descriptionText = ResourceUtils.getString2(R.string.btrade_edda_description);
            this.manageText = ResourceUtils.getString2(R.string.btrade_edda_guanli);
            this.addBankAccountText = ResourceUtils.getString2(R.string.btrade_edda_add_bank_account);
            this.allBankAccountText = ResourceUtils.getString2(R.string.btrade_edda_all_bank_account);
            this.recordText = ResourceUtils.getString2(R.string.btrade_zijin_jilu);
            this.showAddAccount = true;
            this.fpsWithdrawText = ResourceUtils.getString2(R.string.btrade_edda_fps_withdraw);
            // fpsEnabled starts false while the fps texts are still loaded below. Switching the
            // flag on later therefore needs no other setup, because the texts are already present.
            this.fpsEnabled = false;
            this.fpsTitleText = ResourceUtils.getString2(R.string.btrade_fps_title);
            this.fpsSupportBankText = ResourceUtils.getString2(R.string.btrade_fps_support_bank);
            this.fpsDescriptionText = ResourceUtils.getString2(R.string.btrade_fps_description);
            this.dedicatedText = ResourceUtils.getString2(R.string.btrade_zhuanshukuai);
            // peerEnabled and peerShowFee both start true. This is the reverse of the fps group
            // above, which starts switched off.
            this.peerEnabled = true;
            this.peerTransferText = ResourceUtils.getString2(R.string.btrade_peer_transfer);
            this.peerSupportText = ResourceUtils.getString2(R.string.btrade_peer_transfer_support);
            this.peerArrivalTimeText = ResourceUtils.getString2(R.string.btrade_peer_transfer_arrival_time);
            this.peerHandlingFeeText = ResourceUtils.getString2(R.string.btrade_peer_transfer_handling_fee);
            this.peerShowFee = true;
            // Starts empty rather than null and has no resource behind it, so callers can test its
            // length or append to it without a null check.
            this.peerExtraText = "";
        }
    }

    /**
     * Eight texts and no flags. appName alone is read from R.string.app_name instead of one of the
     * btrade resources, so it follows whatever that shared resource holds.
     */
    public static class AccountAuthConfig {
        public String manageTitle;
        public String tipsContent;
        public String appName;
        public String authAccountTitle;
        public String accountSelectText;
        public String authAccountDesc;
        public String recordsSuccessText;
        public String allAuthorizedText;

        /**
         * All eight lookups run here, so each new AccountAuthConfig costs eight resource reads.
         */
        public AccountAuthConfig() {
            this.manageTitle = ResourceUtils.getString2(R.string.btrade_manage_bank_card_account);
            this.tipsContent = ResourceUtils.getString2(R.string.btrade_edda_tips_content);
            this.appName = ResourceUtils.getString2(R.string.app_name);
            this.authAccountTitle = ResourceUtils.getString2(R.string.btrade_edda_auth_acc);
            this.accountSelectText = ResourceUtils.getString2(R.string.btrade_edda_acc_select);
            this.authAccountDesc = ResourceUtils.getString2(R.string.btrade_edda_auth_acc_desc);
            this.recordsSuccessText = ResourceUtils.getString2(R.string.btrade_edda_account_records_success);
            this.allAuthorizedText = ResourceUtils.getString2(R.string.btrade_all_authorized_accounts);
        }
    }

    /**
     * Texts and flags for an amount-entry step. The fee, discount, notice and submit switches all
     * start off, and the limit display starts on.
     */
    public static class DepositInputConfig {
        public String depositTitle;
        public String debitBankText;
        public String expressText;
        public String amountInputText;
        public boolean hasFee;
        public boolean hasDiscount;
        public String bankFeeText;
        public String expectedArrivalText;
        public String depositActionText;
        public String otherMethodText;
        public String depositTipsText;
        public String noticeText;
        public boolean showNotice;
        public boolean enableSubmit;
        public boolean showLimit;
        public String limitTipText;
        public String hkdText;

        /**
         * depositTitle and expressText reuse the same resources as DepositConfig.depositText and
         * DepositConfig.expressDepositText. They are still separate fields, so overriding one
         * leaves the other unchanged.
         */
        public DepositInputConfig() {
            this.depositTitle = ResourceUtils.getString2(R.string.btrade_cunruzijin);
            this.debitBankText = ResourceUtils.getString2(R.string.btrade_koukuanyinhang);
            this.expressText = ResourceUtils.getString2(R.string.btrade_edda_kuaijierujin);
            this.amountInputText = ResourceUtils.getString2(R.string.btrade_shurujine);
            this.hasFee = false;
            this.hasDiscount = false;
            this.bankFeeText = ResourceUtils.getString2(R.string.btrade_yinhangfeiyong_shouxvfei);
            this.expectedArrivalText = ResourceUtils.getString2(R.string.btrade_yujidaozhangshijian_qian);
            this.depositActionText = ResourceUtils.getString2(R.string.btrade_cunru);
            this.otherMethodText = ResourceUtils.getString2(R.string.btrade_qitarujinfangshi);
            this.depositTipsText = ResourceUtils.getString2(R.string.btrade_edda_deposit_tips_text);
            // Empty to match showNotice being false. A caller that turns the notice on should set
            // this text as well.
            this.noticeText = "";
            this.showNotice = false;
            // enableSubmit starts false, so code that reads it directly sees submission disabled
            // until a caller sets it.
            this.enableSubmit = false;
            this.showLimit = true;
            this.limitTipText = ResourceUtils.getString2(R.string.btrade_edda_limit_tip);
            this.hkdText = ResourceUtils.getString2(R.string.btrade_gangbi);
        }
    }

    /**
     * Largest holder: labels, hints, visibility flags, currency options and a certificate-type
     * map, all filled in the constructor below.
     */
    public static class AuthFormConfig {
        public String applyAuthTitle;
        public String applyAuthTips;
        public int[] visibleFields;
        public String bankInfoTitle;
        public String idTypeLabel;
        public String idNumberLabel;
        public String idNumberHint;
        public String accountNameLabel;
        public String accountNameHint;
        public String openAccountTips;
        public String bankAccountInfoTitle;
        public String bankNameLabel;
        public String bankAccountLabel;
        public String bankAccountHint;
        public String phoneLabel;
        public String phoneHint;
        public String uploadTip;
        public String ccyLabel;
        public String authDeadlineLabel;
        public boolean showDeadline;
        public String singleLimitLabel;
        public String singleUpperLabel;
        public String singleTransferTips;
        public boolean showSingleLimit;
        public String presetUpperLabel;
        public String customLabel;
        public String defaultLimit;
        public String limitInput;
        public String agreementText;
        public String authAgreementText;
        public String submitText;
        public String emptyInfoText;
        public String disclaimerText;
        public boolean agreed;
        public String[] ccyOptions;
        public boolean ccyEnabled;
        /**
         * Raw type, so its keys and values come back as Object and readers must cast them to
         * String. The constructor fills it only with String pairs.
         */
        public LinkedHashMap certTypeMap;
        public boolean showCert;
        public boolean showId;
        public boolean showPhone;
        public boolean showOtp;
        public String otpContent;
        public String resendText;
        public boolean enableNotice;
        public boolean showStep;
        public boolean showFieldA;
        public boolean showFieldB;
        public boolean showFieldC;
        public boolean showFieldD;
        public String secondVerifyText;

        /**
         * Roughly forty resource lookups run here. Building this holder is the main cost of
         * constructing an EddaSettings.
         */
        public AuthFormConfig() {
            this.applyAuthTitle = ResourceUtils.getString2(R.string.btrade_shenqing_shouquan);
            this.applyAuthTips = ResourceUtils.getString2(R.string.btrade_edda_apply_auth_tips_content);
            // An empty array rather than null: length is 0 and a loop over it runs zero times
            // until a caller assigns another array.
            this.visibleFields = new int[0];
            this.bankInfoTitle = ResourceUtils.getString2(R.string.btrade_yinhang_kaihu_xinxi);
            this.idTypeLabel = ResourceUtils.getString2(R.string.btrade_zhengjianleixing);
            this.idNumberLabel = ResourceUtils.getString2(R.string.btrade_zhengjianhaoma);
            this.idNumberHint = ResourceUtils.getString2(R.string.btrade_qingshuruzhengjianhaoma);
            this.accountNameLabel = ResourceUtils.getString2(R.string.btrade_yinhang_kaihu_xingming);
            this.accountNameHint = ResourceUtils.getString2(R.string.btrade_qingshuru_yinhang_kaihu_xingming);
            this.openAccountTips = ResourceUtils.getString2(R.string.btrade_edda_open_account_tips_content);
            this.bankAccountInfoTitle = ResourceUtils.getString2(R.string.btrade_yinhang_zhanghu_xingxi);
            this.bankNameLabel = ResourceUtils.getString2(R.string.btrade_yinhangmingcheng);
            this.bankAccountLabel = ResourceUtils.getString2(R.string.btrade_yinhang_zhanghu);
            this.bankAccountHint = ResourceUtils.getString2(R.string.btrade_qingshuru_yinhang_zhanghu);
            this.phoneLabel = ResourceUtils.getString2(R.string.btrade_yinhang_yuliu_shouji_haoma);
            this.phoneHint = ResourceUtils.getString2(R.string.btrade_qingshuru_shouji_haoma);
            this.uploadTip = ResourceUtils.getString2(R.string.btrade_shangchuan_tongxingzheng_tishi);
            this.ccyLabel = ResourceUtils.getString2(R.string.btrade_edda_ccy_type);
            this.authDeadlineLabel = ResourceUtils.getString2(R.string.btrade_shouquan_jiezhi);
            // showDeadline starts true and showSingleLimit, set below, starts false. Together they
            // decide which of the deadline and limit labels a reader would find enabled.
            this.showDeadline = true;
            this.singleLimitLabel = ResourceUtils.getString2(R.string.btrade_danbi_zhuanzhang_xiane);
            this.singleUpperLabel = ResourceUtils.getString2(R.string.btrade_danbi_zhuanzhang_shangxian);
            this.singleTransferTips = ResourceUtils.getString2(R.string.btrade_edda_single_transfer_tips_content);
            this.showSingleLimit = false;
            this.presetUpperLabel = ResourceUtils.getString2(R.string.btrade_danbi_zhuanzhang_yusheshangxian);
            this.customLabel = ResourceUtils.getString2(R.string.btrade_danbi_zhuanzhang_ziding);
            // Kept as formatted display text with grouping commas, not as a number.
            // Float.parseFloat or new BigDecimal on it would throw NumberFormatException unless
            // the commas are removed first.
            this.defaultLimit = "10,000,000.00";
            this.limitInput = "";
            this.agreementText = ResourceUtils.getString2(R.string.btrade_agree_edda_agreement);
            this.authAgreementText = ResourceUtils.getString2(R.string.btrade_edda_auth_agreement);
            this.submitText = ResourceUtils.getString2(R.string.btrade_tijiao);
            this.emptyInfoText = ResourceUtils.getString2(R.string.btrade_edda_info_empty);
            this.disclaimerText = ResourceUtils.getString2(R.string.btrade_edda_disclaimer_confirm);
            // agreed starts false, so the agreement counts as unaccepted until a caller sets it.
            this.agreed = false;
            // Two entries in a fixed order, both resolved now. ccyEnabled, set below, starts
            // false.
            this.ccyOptions = new String[]{ResourceUtils.getString2(R.string.cmsp_ccycode_HK), ResourceUtils.getString2(R.string.cmsp_ccycode_CNY)};
            this.ccyEnabled = false;
            // Anonymous LinkedHashMap subclass filled in its instance initializer, so iteration
            // follows the put order below across ten calls. If two keys resolve to the same
            // string, the later put replaces the value but the entry keeps its first position, and
            // the map ends up with fewer than ten entries.
            this.certTypeMap = new LinkedHashMap<String, String>() {
                {
                    put(ResourceUtils.getString2(R.string.cmsp_edda_certificate_type_hk_shenfenzheng), ResourceUtils.getString2(R.string.btrade_hk_sfz));
                    put(ResourceUtils.getString2(R.string.cmsp_edda_certificate_type_huzhaohaoma), ResourceUtils.getString2(R.string.btrade_huzhao));
                    put(ResourceUtils.getString2(R.string.cmsp_edda_certificate_type_shoujihaoma), ResourceUtils.getString2(R.string.btrade_shouji_haoma));
                    put(ResourceUtils.getString2(R.string.cmsp_edda_certificate_type_shangyedengjizheng), ResourceUtils.getString2(R.string.btrade_shangye_dengjizheng));
                    put(ResourceUtils.getString2(R.string.cmsp_edda_certificate_type_gongsizhucezhengshu), ResourceUtils.getString2(R.string.btrade_gongsi_zhuce_zhengshu));
                    put(ResourceUtils.getString2(R.string.cmsp_edda_certificate_type_qita), ResourceUtils.getString2(R.string.btrade_other_qita));
                    put(ResourceUtils.getString2(R.string.cmsp_edda_certificate_type_cn_shenfenzheng), ResourceUtils.getString2(R.string.btrade_cn_sfz));
                    put(ResourceUtils.getString2(R.string.cmsp_edda_certificate_type_mc_shenfenzheng), ResourceUtils.getString2(R.string.btrade_mc_sfz));
                    put(ResourceUtils.getString2(R.string.cmsp_edda_certificate_type_churujing_xvkezheng), ResourceUtils.getString2(R.string.btrade_churujing_xvkezheng));
                    put(ResourceUtils.getString2(R.string.cmsp_edda_certificate_type_waiguohuzhao), ResourceUtils.getString2(R.string.btrade_waiguo_huzhao));
                }
            };
            // Of the flags set from here on, only showPhone, showOtp, enableNotice and showStep
            // start true. showCert, showId and the four lettered fields start false.
            this.showCert = false;
            this.showId = false;
            this.showPhone = true;
            this.showOtp = true;
            this.otpContent = ResourceUtils.getString2(R.string.btrade_edda_otp_content);
            this.resendText = ResourceUtils.getString2(R.string.btrade_edda_resend_otp);
            this.enableNotice = true;
            this.showStep = true;
            this.showFieldA = false;
            this.showFieldB = false;
            this.showFieldC = false;
            this.showFieldD = false;
            this.secondVerifyText = ResourceUtils.getString2(R.string.btrade_erchong_yanzheng);
        }
    }

    /**
     * Texts only. title uses the same resource as AuthFormConfig.applyAuthTitle, and depositText
     * the same as DepositConfig.depositText. Each holder keeps its own field, so reassigning one
     * does not change the other.
     */
    public static class ApplyResultConfig {
        public String title;
        public String successText;
        public String resultTips;
        public String resultHighlightTips;
        public String doneText;
        public String depositSuccessText;
        public String depositResultTips;
        public String depositTips;
        public String depositRecordText;
        public String depositText;
        public String fpsWithdrawText;
        public String withdrawSuccessText;
        public String withdrawResultTips;
        public String inOutRecordText;

        /**
         * Fourteen lookups, one per field, with no flag to choose between the deposit and withdraw
         * texts; callers pick the fields they need.
         */
        public ApplyResultConfig() {
            this.title = ResourceUtils.getString2(R.string.btrade_shenqing_shouquan);
            this.successText = ResourceUtils.getString2(R.string.btrade_apply_auth_bank_success);
            this.resultTips = ResourceUtils.getString2(R.string.btrade_apply_auth_bank_result_tips);
            this.resultHighlightTips = ResourceUtils.getString2(R.string.btrade_apply_auth_bank_result_high_light_tips);
            this.doneText = ResourceUtils.getString2(R.string.btrade_wancheng);
            this.depositSuccessText = ResourceUtils.getString2(R.string.btrade_apply_deposit_success);
            this.depositResultTips = ResourceUtils.getString2(R.string.btrade_apply_deposit_result_tips);
            this.depositTips = ResourceUtils.getString2(R.string.btrade_apply_deposit_tips);
            this.depositRecordText = ResourceUtils.getString2(R.string.btrade_cunru_zijin_jilu);
            this.depositText = ResourceUtils.getString2(R.string.btrade_cunruzijin);
            this.fpsWithdrawText = ResourceUtils.getString2(R.string.btrade_fps_chujin);
            this.withdrawSuccessText = ResourceUtils.getString2(R.string.btrade_apply_withdraw_success);
            this.withdrawResultTips = ResourceUtils.getString2(R.string.btrade_apply_withdraw_result_tips);
            this.inOutRecordText = ResourceUtils.getString2(R.string.btrade_edda_churujinjilu);
        }
    }

    /**
     * Six texts and no flags, all from resources.
     */
    public static class RecordDetailConfig {
        public String applyDetailTitle;
        public String depositDetailTitle;
        public String withdrawDetailTitle;
        public String deleteAccountText;
        public String reauthText;
        public String revokeAuthText;

        /**
         * applyDetailTitle, depositDetailTitle and withdrawDetailTitle are filled in that order.
         * Like the other holders, nothing here depends on any other field.
         */
        public RecordDetailConfig() {
            this.applyDetailTitle = ResourceUtils.getString2(R.string.btrade_shenqing_xiangqing);
            this.depositDetailTitle = ResourceUtils.getString2(R.string.btrade_rujin_xiangqing);
            this.withdrawDetailTitle = ResourceUtils.getString2(R.string.btrade_chujin_xiangqing);
            this.deleteAccountText = ResourceUtils.getString2(R.string.btrade_shanchu_yinhang_zhanghu);
            this.reauthText = ResourceUtils.getString2(R.string.btrade_chongxin_shouquan);
            this.revokeAuthText = ResourceUtils.getString2(R.string.btrade_jiechu_shouquan);
        }
    }

    /**
     * Holds two separate sets of tab switches. In the named trio, deposit and withdraw start on
     * and other starts off. In the numbered four, the first three start on and the fourth starts
     * off.
     */
    public static class FundRecordConfig {
        public String title;
        public String depositText;
        public String withdrawText;
        public boolean showTabDeposit;
        public boolean showTabWithdraw;
        public boolean showTabOther;
        public String totalText;
        public boolean showTab1;
        public boolean showTab2;
        public boolean showTab3;
        public boolean showTab4;
        public String detailArrowText;

        /**
         * title uses the same resource as DepositConfig.recordText, and depositText the same as
         * DepositConfig.depositText. Each is stored in its own field.
         */
        public FundRecordConfig() {
            this.title = ResourceUtils.getString2(R.string.btrade_zijin_jilu);
            this.depositText = ResourceUtils.getString2(R.string.btrade_cunruzijin);
            this.withdrawText = ResourceUtils.getString2(R.string.btrade_tiqvzijin);
            this.showTabDeposit = true;
            this.showTabWithdraw = true;
            this.showTabOther = false;
            this.totalText = ResourceUtils.getString2(R.string.btrade_daozhang_zonge);
            this.showTab1 = true;
            this.showTab2 = true;
            this.showTab3 = true;
            this.showTab4 = false;
            this.detailArrowText = ResourceUtils.getString2(R.string.btrade_xiangqingyoujiantou);
        }
    }

    /**
     * Texts and flags for a withdrawal form, including its own currency option array.
     */
    public static class WithdrawConfig {
        public String fpsTitle;
        public String debitBankText;
        public String fpsWithdrawText;
        public String securitiesAccountText;
        public String currencyText;
        public String[] ccyOptions;
        public String allText;
        public String amountHint;
        public String availableText;
        public String amountText;
        public String fpsTipText;
        public String agreementTip;
        public String pleaseAgreeTip;
        public String emptyInfoText;
        public String amountEmptyText;
        public String amountMaxText;
        public String confirmText;
        public boolean showFee;
        public boolean showLimit;
        public String withdrawConfirmText;
        public String withdrawConfirmText2;
        public String debitAccountText;

        public WithdrawConfig() {
            // fpsTitle and fpsWithdrawText start from the same resource, as do withdrawConfirmText
            // and withdrawConfirmText2 further down. They are separate fields, so each can be
            // overridden alone.
            this.fpsTitle = ResourceUtils.getString2(R.string.btrade_edda_fps_withdraw);
            this.debitBankText = ResourceUtils.getString2(R.string.btrade_koukuanyinhang);
            this.fpsWithdrawText = ResourceUtils.getString2(R.string.btrade_edda_fps_withdraw);
            this.securitiesAccountText = ResourceUtils.getString2(R.string.btrade_koukuan_zhengquan_zhanghu);
            this.currencyText = ResourceUtils.getString2(R.string.btrade_zhuanzhangbizhong);
            // Same two currency entries in the same order as AuthFormConfig.ccyOptions, but a
            // separate array. Changing an element here leaves the other array untouched.
            this.ccyOptions = new String[]{ResourceUtils.getString2(R.string.cmsp_ccycode_HK), ResourceUtils.getString2(R.string.cmsp_ccycode_CNY)};
            this.allText = ResourceUtils.getString2(R.string.btrade_quanbu);
            this.amountHint = ResourceUtils.getString2(R.string.btrade_qing_shuru_qvkuan_jine);
            this.availableText = ResourceUtils.getString2(R.string.btrade_keyong_jieyu);
            // amountText starts empty and has no resource behind it, like the other empty defaults
            // in these holders.
            this.amountText = "";
            this.fpsTipText = ResourceUtils.getString2(R.string.btrade_edda_fps_tip);
            this.agreementTip = ResourceUtils.getString2(R.string.btrade_edda_fps_withdraw_agre_tip);
            this.pleaseAgreeTip = ResourceUtils.getString2(R.string.btrade_edda_fps_withdraw_please_agre_tip);
            this.emptyInfoText = ResourceUtils.getString2(R.string.btrade_edda_info_empty);
            this.amountEmptyText = ResourceUtils.getString2(R.string.btrade_edda_fps_withdraw_amount_empty);
            this.amountMaxText = ResourceUtils.getString2(R.string.btrade_edda_fps_withdraw_amount_max);
            this.confirmText = ResourceUtils.getString2(R.string.btrade_queding);
            // Fee and limit display both start off here, whereas DepositInputConfig starts with
            // showLimit true.
            this.showFee = false;
            this.showLimit = false;
            this.withdrawConfirmText = ResourceUtils.getString2(R.string.btrade_qvkuan_queren);
            this.withdrawConfirmText2 = ResourceUtils.getString2(R.string.btrade_qvkuan_queren);
            this.debitAccountText = ResourceUtils.getString2(R.string.btrade_koukuan_zhanghu);
        }
    }

    /** 路由 Provider 路径 */
    public String providerPath = "/tradeedda/EddaModProvider";
    /**
     * Set to 1 for every new instance; nothing in this class reads or changes it.
     */
    public int version = 1;
    /**
     * Three insertion-ordered maps from a code to a display text. Each starts empty and gets its
     * ALL entry in the constructor, so ALL is iterated first for as long as it stays in the map,
     * because putting an existing key again in a LinkedHashMap keeps its position.
     */
    public LinkedHashMap<String, String> accountTypes = new LinkedHashMap<>();
    public LinkedHashMap<String, String> ccyTypes = new LinkedHashMap<>();
    public LinkedHashMap<String, String> statusTypes = new LinkedHashMap<>();

    /**
     * Each of the eight holders below is created by a field initializer, which Java runs before
     * the constructor body. So all their resource texts are resolved during new EddaSettings(),
     * and no holder field is null on a fresh instance.
     */
    public DepositConfig fundingConfig = new DepositConfig();

    public AccountAuthConfig accountConfig = new AccountAuthConfig();

    /**
     * The field named depositConfig holds a DepositInputConfig; the DepositConfig instance is the
     * fundingConfig field above.
     */
    public DepositInputConfig depositConfig = new DepositInputConfig();

    public AuthFormConfig authConfig = new AuthFormConfig();

    public ApplyResultConfig applyResultConfig = new ApplyResultConfig();

    /**
     * recordConfig holds the RecordDetailConfig; the FundRecordConfig lives in the separate
     * fundRecordConfig field below.
     */
    public RecordDetailConfig recordConfig = new RecordDetailConfig();

    public FundRecordConfig fundRecordConfig = new FundRecordConfig();

    public WithdrawConfig withdrawConfig = new WithdrawConfig();

    /**
     * Runs after all field initializers. It only adds the key ALL, with the same resource text, to
     * each of the three maps, so on a new instance every map holds exactly that one entry.
     */
    public EddaSettings() {
        accountTypes.put("ALL", ResourceUtils.getString2(R.string.btrade_suoyouzhuangtai));
        ccyTypes.put("ALL", ResourceUtils.getString2(R.string.btrade_suoyouzhuangtai));
        statusTypes.put("ALL", ResourceUtils.getString2(R.string.btrade_suoyouzhuangtai));
    }
}
