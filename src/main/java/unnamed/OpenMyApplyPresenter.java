/*
 * Drives a detail screen for one HKG subscription record. It fills the view with dates, status and
 * cost rows, and it sends detail, cancel and edit requests. initData builds an OpenMyApplyPageBean
 * in one of two ways: from the incoming "stockInfo" bundle, or, for callers marked "eipo" or
 * "marketeipo", by matching a stock code against the session trade list and a fetched subscription
 * list. pageBean is the shared state. The response callbacks and loadStockQuote write into it,
 * while fillDetailView, refreshInfoList, the cost getters and the status checks read it, so each
 * callback updates the bean before it redraws. Cancels run through buildCancelParams and
 * handleCancelResponse, and a trade-password check sets the lock background through
 * updateLockBackground.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.IPOCancelRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOListRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOQueryDetailRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.EIPOMyApplyListInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewOpenApplySotckInfo;
import com.fennoto.module.dataservice.socket.response.IPOQueryDetailResponse;
import com.fennoto.module.tradebase.view.MultipleAccountBarView;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.bean.OpenMyApplyPageBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * The overridden methods are the AccountBarPresenter hooks; the public fields carry state between
 * those hooks and the asynchronous callbacks.
 */
public class OpenMyApplyPresenter extends AccountBarPresenter {
   /**
    * Receives every display call; it is set once in the constructor and used from callbacks as
    * well.
    */
   public TradeOrderView view;
   /**
    * Null until initData or onRestoreState assigns it. isCancellable, isModifiable,
    * loadDetailFromServer and refreshInfoList check for null; most other readers assume it is set.
    */
   public OpenMyApplyPageBean pageBean;
   /**
    * applyDate, applyType, orderQty, stockCode and stockName are filled only by onRestoreState,
    * and showInfoList is their only reader.
    */
   public String applyDate;
   public String applyType;
   public String orderQty;
   public String stockCode;
   public String stockName;
   /**
    * Created in initData; it answers whether "EIPOModify" still needs the trade password.
    */
   public FingerprintTradeVerifier modifyFlagHelper;

   public OpenMyApplyPresenter(TradeOrderView view) {
      this.view = view;
   }

   /**
    * Returns true for every bean, so onAccountChanged opens the cancel dialog whenever pageBean is
    * set; returning false sends it to the no-cancel tip instead.
    */
   public boolean canShowDetail(OpenMyApplyPageBean bean) {
      return true;
   }

   /**
    * Only records whose apply_type equals orderTypeCode1 may be edited; any other type, or a null
    * type when the constant is non-null, gives false. Requires myApplyInfo_cmsp to be non-null.
    */
   public boolean isEditable(OpenMyApplyPageBean bean) {
      return TextUtils.equals(bean.myApplyInfo_cmsp.apply_type, BrokerTradeConfig.orderTypeCode1);
   }

   /**
    * Copies a detail response into the current record. Fields guarded by TextUtils.isEmpty keep
    * their old value when the server sends an empty string. The rest (currency, amounts, loan
    * terms, apply fee, lot quantity) are overwritten even with empty or null values.
    */
   public void mergeDetailResponse(IPOQueryDetailResponse dRsp) {
      EIPOMyApplyListInfo.Records.RowItem myApplyInfo_cmsp = this.pageBean.myApplyInfo_cmsp;
      myApplyInfo_cmsp.ccy = dRsp.ccy_code;
      myApplyInfo_cmsp.apply_type = TextUtils.isEmpty(dRsp.apply_type) ? myApplyInfo_cmsp.apply_type : dRsp.apply_type;
      myApplyInfo_cmsp.order_qty = TextUtils.isEmpty(dRsp.order_qty) ? myApplyInfo_cmsp.order_qty : dRsp.order_qty;
      myApplyInfo_cmsp.order_amount = dRsp.order_amount;
      myApplyInfo_cmsp.loan_ratio = dRsp.loan_ratio;
      myApplyInfo_cmsp.loan_amount = dRsp.loan_amount;
      myApplyInfo_cmsp.loan_days = dRsp.loan_days;
      myApplyInfo_cmsp.apply_fee = dRsp.apply_fee;
      myApplyInfo_cmsp.apply_time = TextUtils.isEmpty(dRsp.apply_time) ? myApplyInfo_cmsp.apply_time : dRsp.apply_time;
      myApplyInfo_cmsp.stop_time = TextUtils.isEmpty(dRsp.stop_time) ? myApplyInfo_cmsp.stop_time : dRsp.stop_time;
      myApplyInfo_cmsp.allot_date = TextUtils.isEmpty(dRsp.allot_date) ? myApplyInfo_cmsp.allot_date : dRsp.allot_date;
      myApplyInfo_cmsp.lot_qty = dRsp.lot_qty;
      myApplyInfo_cmsp.status = TextUtils.isEmpty(dRsp.status) ? myApplyInfo_cmsp.status : dRsp.status;
      // The response's loan_fee is passed as the rate argument of calcLoanFee, so the stored
      // loan_fee is the computed interest, not the raw server value.
      myApplyInfo_cmsp.loan_fee = this.calcLoanFee(dRsp.loan_fee, dRsp.loan_amount, dRsp.loan_days);
      // Mirrors quantity and amount into the page-level fields, because refreshInfoList reads the
      // quantity from myApplyStockQty rather than from the record.
      this.pageBean.myApplyStockQty = myApplyInfo_cmsp.order_qty;
      this.pageBean.myapplyStockAmount = myApplyInfo_cmsp.order_amount;
   }

   /**
    * Progress is visible if either action is allowed; the loading state follows modifiable only,
    * and the button follows cancellable only.
    */
   public void updateActionState(boolean cancellable, boolean modifiable) {
      this.view.setProgressVisible(cancellable || modifiable);
      this.view.setLoadingState(modifiable);
      this.view.setButtonEnabled(cancellable);
   }

   /**
    * Requires pageBean and myApplyInfo_cmsp to be set. All three dates end up as yyyy/MM/dd before
    * isFutureDate sees them, because that method parses with exactly that pattern.
    */
   public void fillDetailView() {
      this.view.showTitle(this.pageBean.stockName);
      // The padded stock code plus ".HK" is shown through showErrorMessage.
      this.view.showErrorMessage(StockCodeUtils.padStockCode(this.pageBean.stockCode_cms_orgin, BrokerTradeConfig.marketHk) + ".HK");
      EIPOMyApplyListInfo.Records.RowItem myApplyInfo_cmsp = this.pageBean.myApplyInfo_cmsp;
      String beginTime_cmsp = myApplyInfo_cmsp.apply_time;
      String endTime_cmsp = myApplyInfo_cmsp.stop_time;
      String allotTime_cmsp = myApplyInfo_cmsp.allot_date;
      // The input pattern is chosen by separator: "/" means yyyy/MM/dd, "-" means yyyy-MM-dd, and
      // anything else, including null, is parsed as the compact yyyyMMddHHmmss form.
      if (beginTime_cmsp != null && beginTime_cmsp.contains("/")) {
         beginTime_cmsp = DateFormatUtil.reformatDate(beginTime_cmsp, "yyyy/MM/dd", "yyyy/MM/dd");
      } else if (beginTime_cmsp != null && beginTime_cmsp.contains("-")) {
         beginTime_cmsp = DateFormatUtil.reformatDate(beginTime_cmsp, "yyyy-MM-dd", "yyyy/MM/dd");
      } else {
         beginTime_cmsp = DateFormatUtil.reformatDate(beginTime_cmsp, "yyyyMMddHHmmss", "yyyy/MM/dd");
      }

      // Unlike the other two dates, an empty stop time fails the first two tests and falls through
      // to the compact-pattern branch.
      if (endTime_cmsp != null && !TextUtils.isEmpty(endTime_cmsp) && endTime_cmsp.contains("/")) {
         endTime_cmsp = DateFormatUtil.reformatDate(endTime_cmsp, "yyyy/MM/dd", "yyyy/MM/dd");
      } else if (endTime_cmsp != null && !TextUtils.isEmpty(endTime_cmsp) && endTime_cmsp.contains("-")) {
         endTime_cmsp = DateFormatUtil.reformatDate(endTime_cmsp, "yyyy-MM-dd", "yyyy/MM/dd");
      } else {
         endTime_cmsp = DateFormatUtil.reformatDate(endTime_cmsp, "yyyyMMddHHmmss", "yyyy/MM/dd");
      }

      if (allotTime_cmsp != null && allotTime_cmsp.contains("/")) {
         allotTime_cmsp = DateFormatUtil.reformatDate(allotTime_cmsp, "yyyy/MM/dd", "yyyy/MM/dd");
      } else if (allotTime_cmsp != null && allotTime_cmsp.contains("-")) {
         allotTime_cmsp = DateFormatUtil.reformatDate(allotTime_cmsp, "yyyy-MM-dd", "yyyy/MM/dd");
      } else {
         allotTime_cmsp = DateFormatUtil.reformatDate(allotTime_cmsp, "yyyyMMddHHmmss", "yyyy/MM/dd");
      }

      this.view.showTip(ResourceUtils.getString2(R.string.btrade_eipo_tijiaorengou), beginTime_cmsp);
      // The third argument marks whether the stop date compares as later than today; the allotment
      // row below uses the same test.
      this.view.showConfirmDialog(ResourceUtils.getString2(R.string.btrade_eipo_rengoujiezhi), endTime_cmsp, this.isFutureDate(endTime_cmsp));
      this.view.showWarningDialog(ResourceUtils.getString2(R.string.btrade_eipo_gongbuzhongqian), allotTime_cmsp, this.isFutureDate(allotTime_cmsp));
      // The status text comes from two config switches: useOriginStatus picks origin_status over
      // status, and statusDetailEnabled replaces both with status_detail.
      String originStatus = EipoConfig.getInstance().useOriginStatus ? this.pageBean.myApplyInfo_cmsp.origin_status : this.pageBean.myApplyInfo_cmsp.status;
      String statusText = EipoConfig.getInstance().statusDetailEnabled ? this.pageBean.myApplyInfo_cmsp.status_detail : originStatus;
      this.view.showOrderResult(EipoConfig.getInstance().recordLabels.eipoStatus, statusText, this.pageBean.myApplyInfo_cmsp.lot_qty);
      this.view.showTitle(ResourceUtils.getString2(R.string.btrade_IPODetailsTip));
   }

   /**
    * Requires pageBean with myApplyInfo_cmsp, plus the fields set by onRestoreState. When the
    * saved state is missing, the code, name, quantity and date cells use whatever those fields
    * already hold.
    */
   public void showInfoList() {
      List<ListViewItemBean> datas = new ArrayList<>();

      List<String> titleList = this.buildInfoTitles();

      for(int i = 0; i < titleList.size(); ++i) {
         ListViewItemBean item = new ListViewItemBean();
         item.itemName = titleList.get(i);
         datas.add(item);
      }

      // Indexes 0 to 3 assume buildInfoTitles returns exactly four titles in the order name,
      // method, quantity, date; adding or reordering titles there shifts these values.
      datas.get(0).itemValue = this.stockName + " " + StockCodeUtils.padStockCode(this.stockCode, BrokerTradeConfig.marketHk) + ".HK";
      // orderTypeCode1 is labelled cashSubscribe, and every other type is labelled
      // marginSubscribe.
      if (TextUtils.equals(this.pageBean.myApplyInfo_cmsp.apply_type, BrokerTradeConfig.orderTypeCode1)) {
         datas.get(1).itemValue = EipoConfig.getInstance().recordLabels.cashSubscribe;
      } else {
         datas.get(1).itemValue = EipoConfig.getInstance().recordLabels.marginSubscribe;
      }

      datas.get(2).itemValue = this.appendGuUnit(TradeNumberFormatUtils.formatGrouped(this.orderQty));
      datas.get(3).itemValue = this.applyDate;
      this.view.showAccountList(datas);
   }

   /**
    * With useTradeStockName on, the quote name is ignored and the name from the trade data stays
    * on screen.
    */
   public void updateStockName(StockQuotationInfo data) {
      if (!EipoConfig.getInstance().useTradeStockName) {
         this.pageBean.stockName = data.stockName;
         this.view.showTitle(this.pageBean.stockName);
      }
   }

   @Override
   public void onAccountChanged(Context context, Object obj) {
      if (this.pageBean != null) {
         if (this.canShowDetail(this.pageBean)) {
            Bundle fundToBank = new Bundle();
            fundToBank.putSerializable("newStockBean", this.pageBean);
            fundToBank.putString("stockCode", this.pageBean.stockCodeJYB);
            new CancelEipoDialog(context, "", fundToBank).show();
         } else {
            (new CommonDialog(context, this.getNoCancelTip(), ResourceUtils.getString2(R.string.btrade_tishi))).show();
         }
      }
   }

   @Override
   public void onAccountRefresh(Context context, Object obj) {
      Bundle bundle = ((Intent)obj).getBundleExtra("stockInfo");
      if (bundle != null && this.pageBean != null) {
         if (this.isEditable(this.pageBean)) {
            // The incoming bundle is reused and extended, so extras already in it are passed on to
            // ApplyDetailActivity under the same "stockInfo" key.
            bundle.putString("fromPage", "ApplyEdit");
            bundle.putSerializable("newStockBean", this.pageBean);
            bundle.putString("stockCode", this.pageBean.stockCodeJYB);
            bundle.putString("stockName", this.pageBean.stockName);
            bundle.putString("stockName_cmsp", this.pageBean.myApplyInfo_cmsp.stock_name);
            RouterUtils.navigateWithBundle("/tradeEIPO/ApplyDetailActivity", "stockInfo", bundle);
            this.view.hideLoading();
         } else {
            (new CommonDialog(context, ResourceUtils.getString2(R.string.btrade_eipo_nosupprot_edit), ResourceUtils.getString2(R.string.btrade_tishi))).show();
         }
      }
   }

   @Override
   public void onResume(Context context) {
      RxTaskUtils.subscribeLatest(new AsyncCallback<Object, BaseResponse>(null) {
         @Override
         public BaseResponse process(Object param) {
            IPOCancelRequestParams reqParams = OpenMyApplyPresenter.this.buildCancelParams(OpenMyApplyPresenter.this.pageBean);
            return TradeServiceRouter.getInstance().getIpoCancel(reqParams);
         }

         @Override
         public void onResult(BaseResponse rsp) {
            OpenMyApplyPresenter.this.handleCancelResponse(context, rsp);
         }
      });
   }

   @Override
   public void onRestoreState(Bundle savedState) {
      if (savedState != null) {
         this.pageBean = (OpenMyApplyPageBean)savedState.getSerializable("newStockBean");
         if (this.pageBean != null) {
            this.stockCode = this.pageBean.stockCode_cms_orgin;
            this.stockName = this.pageBean.stockName;
            // applyType is stored here but is not read anywhere in this class.
            this.applyType = this.pageBean.myApplyInfo_cmsp.apply_type;
            this.orderQty = this.pageBean.myApplyInfo_cmsp.order_qty;
            String pattern = "yyyyMMddHHmmss";
            // apply_time must be non-null here, otherwise contains throws. The pattern is chosen
            // by separator just as in fillDetailView, but these patterns include the time part
            // because this value carries hours, minutes and seconds.
            if (this.pageBean.myApplyInfo_cmsp.apply_time.contains("/")) {
               pattern = "yyyy/MM/dd HH:mm:ss";
            } else if (this.pageBean.myApplyInfo_cmsp.apply_time.contains("-")) {
               pattern = "yyyy-MM-dd HH:mm:ss";
            }

            String dateString = this.pageBean.myApplyInfo_cmsp.apply_time;
            // Only the date part is kept: a value in yyyy-MM-dd HH:mm:ss form becomes yyyy/MM/dd.
            this.applyDate = DateFormatUtil.reformatDate(dateString, pattern, "yyyy/MM/dd");
         }
      }

      ResourceUtils.getString2(R.string.btrade_chexiaorengou);
      this.showInfoList();
   }

   @Override
   public void bindAccountBar(MultipleAccountBarView accountbar) {
      accountbar.setAccountTitle(TradeUserSession.getCurrent().getUserInfo().accountType, TradeUserSession.getCurrent().getUserName());
   }

   @Override
   public void onCreateView(Context context) {
      TradeBasePresenterFactory.createVerifier(this.view).startTradeVerify(context, new CallBack() {
         public void onLoginSuccess(String password) {
            OpenMyApplyPresenter.this.updateLockBackground(false);
            OpenMyApplyPresenter.this.view.showToastString(ResourceUtils.getString2(R.string.btrade_trade_login_success_tips));
         }

         @Override
         public void onError(String errCode, String errMsg) {
            OpenMyApplyPresenter.this.view.showToastString(errMsg);
         }

         @Override
         public void onSuccess(Object result) {
            onLoginSuccess((String) result);
         }
      });
   }

   /**
    * Always true, so initData always calls setRefreshEnabled(true).
    */
   public boolean needsNotice() {
      return true;
   }

   /**
    * Always true, so initData always calls setEmptyState(true).
    */
   public boolean isReadyToSubmit() {
      return true;
   }

   /**
    * Does nothing unless queryDetailEnabled is on, and returns early without a record, a stock
    * code or an order id. Code and order id are read here, before the request, so the request uses
    * the values current at this moment.
    */
   public void loadDetailFromServer() {
      if (EipoConfig.getInstance().queryDetailEnabled) {
         if (this.pageBean == null || this.pageBean.myApplyInfo_cmsp == null) {
            return;
         }

         String code = this.pageBean.stockCode_cms_orgin;
         String orderId = this.pageBean.myApplyInfo_cmsp.order_id;
         if (TextUtils.isEmpty(code) || TextUtils.isEmpty(orderId)) {
            return;
         }

         RxTaskUtils.subscribeLatestWithConsumer(new AsyncCallback<Object, IPOQueryDetailResponse>(null) {
            @Override
            public IPOQueryDetailResponse process(Object param) {
               IPOQueryDetailRequestParams reqParams = new IPOQueryDetailRequestParams();
               reqParams.stock_code = code;
               reqParams.order_id = orderId;
               return TradeServiceRouter.getInstance().getMyIpoDetail(reqParams);
            }

            @Override
            public void onResult(IPOQueryDetailResponse dRsp) {
               // The bean must be merged before the three display calls, because each of them
               // reads the merged fields. A failed response leaves the bean and the screen
               // unchanged.
               if (ResponseHandler.handleRespone(dRsp)) {
                  OpenMyApplyPresenter.this.mergeDetailResponse(dRsp);
                  OpenMyApplyPresenter.this.fillDetailView();
                  OpenMyApplyPresenter.this.refreshInfoList();
                  OpenMyApplyPresenter.this.updateActionState(OpenMyApplyPresenter.this.isCancellable(), OpenMyApplyPresenter.this.isModifiable());
               }
            }
         }, error -> {
         });
      }
   }

   /**
    * For orderTypeCode2 the loan is subtracted. With order 100000, loan 90000, loan fee 95.89 and
    * apply fee 100, the result is 10000 + 195.89 = 10195.89. For every other type it is order
    * amount plus apply fee.
    */
   public String getRequiredAmount() {
      if (TextUtils.equals(this.pageBean.myApplyInfo_cmsp.apply_type, BrokerTradeConfig.orderTypeCode2)) {
         String principalAmount = DecimalMath.subtractStrings(this.pageBean.myApplyInfo_cmsp.order_amount, this.pageBean.myApplyInfo_cmsp.loan_amount);
         return DecimalMath.addStrings(principalAmount, DecimalMath.addStrings(this.pageBean.myApplyInfo_cmsp.loan_fee, this.pageBean.myApplyInfo_cmsp.apply_fee));
      } else {
         return DecimalMath.addStrings(this.pageBean.myApplyInfo_cmsp.order_amount, this.pageBean.myApplyInfo_cmsp.apply_fee);
      }
   }

   /**
    * Returns "0" if any input is empty. Otherwise it computes amount × rate × days / 365, rounded
    * to 2 decimals through DecimalMath. With rate "5", amount 100000 and 7 days, the rate becomes
    * 0.05, and 100000 × 0.05 × 7 = 35000, which divided by 365 gives 95.89.
    */
   public String calcLoanFee(String annualRateStr, String loanAmountStr, String daysStr) {
      if (!TextUtils.isEmpty(annualRateStr) && !TextUtils.isEmpty(loanAmountStr) && !TextUtils.isEmpty(daysStr)) {
         try {
            // A rate of exactly 1 or less, such as "0.05", is used as given. If normalizing or
            // parsing fails, the exception is swallowed and the raw string goes into the
            // multiplication.
            double parsed = Double.parseDouble(DecimalMath.normalizeNumber(annualRateStr));
            // a rate above 1 is given in percent
            if (parsed > 1.0D) {
               annualRateStr = DecimalMath.divideStrings(annualRateStr, "100", 8);
            }
         } catch (Exception ignored) {
         }

         String numerator = DecimalMath.multiplyStrings(DecimalMath.multiplyStrings(loanAmountStr, annualRateStr), daysStr);
         return DecimalMath.divideStrings(numerator, "365", 2);
      } else {
         return "0";
      }
   }

   @Override
   public void initData(Intent resultIntent) {
      Bundle bundle = resultIntent.getBundleExtra("stockInfo");
      if (bundle != null) {
         this.pageBean = (OpenMyApplyPageBean)bundle.getSerializable("newStockBean");
         if (this.pageBean != null && this.pageBean.myApplyInfo_cmsp != null) {
            this.fillDetailView();
            this.loadDetailFromServer();
         } else {
            String fromPage = bundle.getString("fromPage");
            // Only "eipo" and "marketeipo" callers with a non-empty stock code build a new bean.
            // In any other case pageBean may stay null, and the calls after this block run against
            // that null bean.
            if (TextUtils.equals(fromPage, "eipo") || TextUtils.equals(fromPage, "marketeipo")) {
               String stockCode = bundle.getString("stockCode");
               String stockNameExtra = bundle.getString("stockName_cmsp");
               if (!TextUtils.isEmpty(stockCode)) {
                  this.pageBean = new OpenMyApplyPageBean();
                  // The code is padded, and then any market prefix is stripped, so that it can be
                  // compared with both raw and padded codes from the lists.
                  stockCode = StockCodeUtils.padStockCode(stockCode, BrokerTradeConfig.marketHk);
                  stockCode = MarketCodeUtils.stripMarketPrefixIfSupported(stockCode, BrokerTradeConfig.marketHk);
                  this.pageBean.stockCode_cms_orgin = stockCode;
                  this.view.showErrorMessage(stockCode + ".HK");
                  this.pageBean.stockName = "";
                  this.loadStockQuote(stockCode);
                  List<EIPOMyApplyListInfo.Records.RowItem> tradeList = TradeUserSession.getCurrent().getTradeList();

                  for(int i = 0; i < tradeList.size(); ++i) {
                     String origin = StockCodeUtils.padStockCode(tradeList.get(i).stock_code, BrokerTradeConfig.marketHk);
                     boolean matched;
                     // A row matches when either its raw or its padded code equals the normalized
                     // code. With matchApplyByName on, its stock_name must also equal the
                     // "stockName_cmsp" extra.
                     if (EipoConfig.getInstance().matchApplyByName) {
                        matched = (TextUtils.equals(tradeList.get(i).stock_code, stockCode) || TextUtils.equals(origin, stockCode)) && TextUtils.equals(tradeList.get(i).stock_name, stockNameExtra);
                     } else {
                        matched = TextUtils.equals(tradeList.get(i).stock_code, stockCode) || TextUtils.equals(origin, stockCode);
                     }

                     if (matched) {
                        this.pageBean.myApplyInfo_cmsp = tradeList.get(i);
                        this.pageBean.myapplyStockAmount = tradeList.get(i).order_amount;
                        this.pageBean.myApplyStockQty = tradeList.get(i).order_qty;
                        // The list's name is used only while stockName is still empty, so a name
                        // already set by updateStockName is kept.
                        this.pageBean.stockName = TextUtils.isEmpty(this.pageBean.stockName) ? tradeList.get(i).stock_name : this.pageBean.stockName;
                        // The stored code is replaced with the row's raw code, which may be
                        // unpadded.
                        this.pageBean.stockCode_cms_orgin = tradeList.get(i).stock_code;
                        // The first matching row wins; later rows for the same code are ignored.
                        break;
                     }
                  }

                  // Runs even when no trade-list row matched; its callback can still fill the
                  // subscription info and start the detail query.
                  this.loadMyApplyList(stockCode, stockNameExtra);
               }
            }
         }

         // Runs on both routes; refreshInfoList and the status checks accept a null bean and then
         // show labels without values and disable actions.
         this.refreshInfoList();
         this.updateActionState(this.isCancellable(), this.isModifiable());
         if (this.isReadyToSubmit()) {
            this.view.setEmptyState(true);
         } else {
            this.view.setEmptyState(false);
         }

         if (this.needsNotice()) {
            this.view.setRefreshEnabled(true);
         } else {
            this.view.setRefreshEnabled(false);
         }

         // The lock background starts locked when "EIPOModify" still needs the trade password
         // (isTradePasswordValid returns true then).
         this.modifyFlagHelper = TradeBasePresenterFactory.createVerifier(this.view);
         this.updateLockBackground(this.modifyFlagHelper.isTradePasswordValid("EIPOModify"));
      }
   }

   /**
    * For orderTypeCode2 the loan interest is added: order 100000 + loan fee 95.89 + apply fee 100
    * = 100195.89. For other types it is order amount plus apply fee.
    */
   public String getTotalCost() {
      if (TextUtils.equals(this.pageBean.myApplyInfo_cmsp.apply_type, BrokerTradeConfig.orderTypeCode2)) {
         return DecimalMath.addStrings(this.pageBean.myApplyInfo_cmsp.order_amount, DecimalMath.addStrings(this.pageBean.myApplyInfo_cmsp.loan_fee, this.pageBean.myApplyInfo_cmsp.apply_fee));
      } else {
         return DecimalMath.addStrings(this.pageBean.myApplyInfo_cmsp.order_amount, this.pageBean.myApplyInfo_cmsp.apply_fee);
      }
   }

   /**
    * Requests a quote for the code prefixed with "E". Errors are ignored and the name stays as it
    * was.
    */
   public void loadStockQuote(final String code) {
      List<String> codeList = new ArrayList<>();
      codeList.add("E" + code);
      StockServiceProxy.getInstance().fetchStockList(codeList, new CallBack() {
         public void handleStockList(List<StockQuotationInfo> result) {
            Iterator<StockQuotationInfo> iterator = result.iterator();

            // Skips results with an empty name or with the fixed placeholder name. updateStockName
            // is called for every remaining result, so with several results the last one decides.
            while(true) {
               StockQuotationInfo item;
               do {
                  if (!iterator.hasNext()) {
                     return;
                  }

                  item = iterator.next();
               } while(TextUtils.isEmpty(item.stockName));

               if (!TextUtils.equals("\u672a\u77e5\u80a1\u7968", item.stockName)) {
                  OpenMyApplyPresenter.this.updateStockName(item);
               }
            }
         }

         @Override
         public void onError(String errCode, String errMsg) {
         }

         @Override
         public void onSuccess(Object result) {
            handleStockList((List<StockQuotationInfo>) result);
         }
      });
   }

   /**
    * Without a login connection it only shows a toast and sends nothing. Otherwise the loading
    * dialog is shown, and both the result path and the error path dismiss it.
    */
   public void loadMyApplyList(final String stockCode, final String stockNameExtra) {
      if (!ResponseHandler.checkLoginConnect().result) {
         this.view.showToastString(ResourceUtils.getString2(R.string.btrade_wangluolianjiecuowu));
      } else {
         this.view.showLoadingDialog();
         RxTaskUtils.subscribeLatestWithConsumer(new AsyncCallback<Object, EIPONewOpenApplySotckInfo>(null) {
            @Override
            public EIPONewOpenApplySotckInfo process(Object param) {
               IPOListRequestParams params = new IPOListRequestParams();
               Calendar calendar = Calendar.getInstance();
               // The query covers from one month before now up to today.
               calendar.add(Calendar.MONTH, -1);
               params.market = "HKG";
               params.begin_date = DateFormatUtil.formatDate(calendar.getTime(), "yyyy/MM/dd");
               params.end_date = DateFormatUtil.formatDate(Calendar.getInstance().getTime(), "yyyy/MM/dd");
               // Asks for the HKG market with hideOverdue set to "1".
               params.hideOverdue = "1";
               return TradeServiceRouter.getInstance().getIpoList(params);
            }

            @Override
            public void onResult(EIPONewOpenApplySotckInfo response) {
               OpenMyApplyPresenter.this.view.dismissLoadingDialog();
               if (ResponseHandler.handleRespone(response) && response.records != null && response.records.row != null) {
                  // Every successful row list is cached in EipoDataCache.openApplyRows, even when
                  // no row matches.
                  EipoDataCache.openApplyRows = response.records.row;

                  // Matching follows the same code and name rules as initData. Only the first
                  // match is used, and the return skips the rest.
                  for (EIPONewOpenApplySotckInfo.Records.RowItem item : response.records.row) {
                     String origin = StockCodeUtils.padStockCode(item.stock_code, BrokerTradeConfig.marketHk);
                     boolean matched;
                     if (EipoConfig.getInstance().matchApplyByName) {
                        matched = (TextUtils.equals(item.stock_code, stockCode) || TextUtils.equals(origin, stockCode)) && TextUtils.equals(item.stock_name, stockNameExtra);
                     } else {
                        matched = TextUtils.equals(item.stock_code, stockCode) || TextUtils.equals(origin, stockCode);
                     }

                     if (matched) {
                        OpenMyApplyPresenter.this.pageBean.openApplyInfo_cmsp = item;
                        OpenMyApplyPresenter.this.pageBean.stockCode_cms_orgin = item.stock_code;
                        OpenMyApplyPresenter.this.refreshInfoList();
                        if (OpenMyApplyPresenter.this.pageBean.myApplyInfo_cmsp != null) {
                           // fillDetailView needs myApplyInfo_cmsp, which is null when the
                           // trade-list scan in initData found no row.
                           OpenMyApplyPresenter.this.fillDetailView();
                        }
                        OpenMyApplyPresenter.this.loadDetailFromServer();
                        return;
                     }
                  }
               }

            }
         }, new ValueConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
               OpenMyApplyPresenter.this.view.dismissLoadingDialog();
            }
         });
      }
   }

   /**
    * In English a space separates the number from the unit; for example "1000" becomes "1000 "
    * followed by the unit string. Other languages join them directly.
    */
   public String appendGuUnit(String qty) {
      return qty + (TextUtils.equals(LanguageUtils.ENGLISH, LanguageUtils.getCurrentLanguage()) ? " " : "") + ResourceUtils.getString2(R.string.btrade_gu);
   }

   public String getNoCancelTip() {
      return ResourceUtils.getString2(R.string.btrade_eipo_nosupprot_cancle);
   }

   /**
    * The order of preference is quote currency, then record ccy, then currencyHkd. quotationInfo
    * and myApplyInfo_cmsp must be non-null, or this throws.
    */
   public String getCurrencyCode() {
      if (!TextUtils.isEmpty(this.pageBean.quotationInfo.currency)) {
         return this.pageBean.quotationInfo.currency;
      } else {
         return !TextUtils.isEmpty(this.pageBean.myApplyInfo_cmsp.ccy) ? this.pageBean.myApplyInfo_cmsp.ccy : BrokerTradeConfig.currencyHkd;
      }
   }

   /**
    * Fields come from this.pageBean, not from the argument. trade_session is set only when the
    * session has a non-empty trade account id.
    */
   public IPOCancelRequestParams buildCancelParams(OpenMyApplyPageBean pageBean) {
      IPOCancelRequestParams params = new IPOCancelRequestParams();
      params.symbol = this.pageBean.stockCode_cms_orgin;
      params.order_id = this.pageBean.myApplyInfo_cmsp.order_id;
      params.market = "HKG";
      if (!TextUtils.isEmpty(TradeUserSession.getCurrent().getTradeAccountId())) {
         params.extra.trade_session = TradeUserSession.getCurrent().getTradeAccountId();
      }

      return params;
   }

   /**
    * The order here is fixed by showInfoList, which fills values at indexes 0 to 3.
    */
   public List buildInfoTitles() {
      List<String> titleList = new ArrayList<>();
      titleList.add(ResourceUtils.getString2(R.string.btrade_zhengquanmingcheng));
      titleList.add(EipoConfig.getInstance().recordLabels.subscribeMethod);
      titleList.add(EipoConfig.getInstance().recordLabels.subscribeQuantity);
      titleList.add(EipoConfig.getInstance().recordLabels.subscribeDate);
      return titleList;
   }

   /**
    * There are three outcomes. Success shows a toast, hides loading and opens the subscription
    * record screen. An invalid trade session asks for the password again and unlocks on success.
    * Any other failure shows the server's errMsg, or a fixed failure message when that is empty or
    * rsp is null.
    */
   public void handleCancelResponse(Context context, BaseResponse rsp) {
      if (ResponseHandler.handleRespone(rsp)) {
         String message = ResourceUtils.getString2(R.string.btrade_chedanchenggong);
         this.view.showToastString(message);
         this.view.hideLoading();
         RouterUtils.navigate("/tradeEIPO/SubscribeRecordActivity");
      } else if (ResponseHandler.isTradeSessionInvalid(rsp)) {
         TradeBasePresenterFactory.createVerifier(this.view).verifyWithPassword(context, ResourceUtils.getString2(R.string.btrade_trade_invaild_tips), new CallBack() {
            public void onLoginSuccess(String password) {
               OpenMyApplyPresenter.this.view.showToastString(ResourceUtils.getString2(R.string.btrade_trade_login_success_tips));
               OpenMyApplyPresenter.this.updateLockBackground(false);
            }

            @Override
            public void onError(String errCode, String errMsg) {
               if (!TextUtils.isEmpty(errMsg)) {
                  OpenMyApplyPresenter.this.view.showToastString(errMsg);
               }

            }

            @Override
            public void onSuccess(Object result) {
               onLoginSuccess((String) result);
            }
         });
      } else {
         String errMsg = ResourceUtils.getString2(R.string.btrade_chedanshibai);
         if (rsp != null && !TextUtils.isEmpty(rsp.errMsg)) {
            errMsg = rsp.errMsg;
         }

         this.view.showToastString(errMsg);
      }
   }

   /**
    * Builds seven labelled rows and fills values only when a record exists. With a null bean the
    * list shows labels with empty values.
    */
   public void refreshInfoList() {
      List<ListViewItemBean> datas = new ArrayList<>();
      ListViewItemBean item0 = new ListViewItemBean();
      item0.itemName = EipoConfig.getInstance().recordLabels.subscribeMethod;
      datas.add(item0);
      ListViewItemBean item1 = new ListViewItemBean();
      item1.itemName = EipoConfig.getInstance().recordLabels.subscribeQuantity;
      datas.add(item1);
      ListViewItemBean item2 = new ListViewItemBean();
      item2.itemName = ResourceUtils.getString2(R.string.btrade_rengoujine);
      datas.add(item2);
      ListViewItemBean item3 = new ListViewItemBean();
      item3.itemName = ResourceUtils.getString2(R.string.btrade_shouxufei);
      datas.add(item3);
      ListViewItemBean item4 = new ListViewItemBean();
      item4.itemName = ResourceUtils.getString2(R.string.btrade_zongfeiyong);
      datas.add(item4);
      ListViewItemBean item5 = new ListViewItemBean();
      item5.itemName = EipoConfig.getInstance().recordLabels.requiredAmountLabel;
      datas.add(item5);
      ListViewItemBean item6 = new ListViewItemBean();
      item6.itemName = ResourceUtils.getString2(R.string.btrade_fenpeishuliang);
      datas.add(item6);
      if (this.pageBean != null && this.pageBean.myApplyInfo_cmsp != null) {
         item1.itemValue = TradeNumberFormatUtils.formatNumber(this.pageBean.myApplyStockQty, 0, true) + ResourceUtils.getString2(R.string.btrade_gu);
         if (TextUtils.equals(this.pageBean.myApplyInfo_cmsp.apply_type, BrokerTradeConfig.orderTypeCode1)) {
            item0.itemValue = ResourceUtils.getString2(R.string.btrade_xianjin_rengou);
         } else {
            // For types other than orderTypeCode1, four loan rows are inserted at indexes 3 to 6,
            // giving 11 rows in this order: method, quantity, amount, loan amount, loan ratio,
            // interest days, loan interest, fee, total, required amount, allotted. item3 to item6
            // keep their references, so setting their values after the insertion still works.
            item0.itemValue = ResourceUtils.getString2(R.string.btrade_rongzi_rengou);
            String loanAmountStr = TradeNumberFormatUtils.formatNumber(this.pageBean.myApplyInfo_cmsp.loan_amount, 2, true) + " " + this.getCurrencyCode();
            datas.add(3, new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rongzijine), loanAmountStr));
            datas.add(4, new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rongzibili), this.pageBean.myApplyInfo_cmsp.loan_ratio + "%"));
            datas.add(5, new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_jixiri), this.pageBean.myApplyInfo_cmsp.loan_days + ResourceUtils.getString2(R.string.btrade_tian)));
            String loanFeeStr = TradeNumberFormatUtils.formatNumber(this.pageBean.myApplyInfo_cmsp.loan_fee, 2, true) + " " + this.getCurrencyCode();
            datas.add(6, new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rongzi_lixi), loanFeeStr));
         }

         // All amounts use two decimals followed by the currency from getCurrencyCode; quantities
         // use zero decimals followed by the unit string.
         item2.itemValue = TradeNumberFormatUtils.formatNumber(this.pageBean.myApplyInfo_cmsp.order_amount, 2, true) + " " + this.getCurrencyCode();
         item3.itemValue = TradeNumberFormatUtils.formatNumber(this.pageBean.myApplyInfo_cmsp.apply_fee, 2, true) + " " + this.getCurrencyCode();
         item4.itemValue = TradeNumberFormatUtils.formatNumber(this.getTotalCost(), 2, true) + " " + this.getCurrencyCode();
         item5.itemValue = TradeNumberFormatUtils.formatNumber(this.getRequiredAmount(), 2, true) + " " + this.getCurrencyCode();
         item6.itemValue = TradeNumberFormatUtils.formatNumber(this.pageBean.myApplyInfo_cmsp.lot_qty, 0, true) + ResourceUtils.getString2(R.string.btrade_gu);
      }

      this.view.showAccountList(datas);
   }

   /**
    * Acts only when lockEnabled is on and the record can be cancelled or modified. flag true
    * passes the first fixed triple to updateCounts and flag false the second, each with the day or
    * night drawable chosen by ThemeManager.
    */
   public void updateLockBackground(boolean flag) {
      if (EipoConfig.getInstance().lockEnabled && (this.isModifiable() || this.isCancellable())) {
         int drawableResId = R.drawable.tradeorder_shape_password_lock_bg_day;
         if (ThemeManager.isNightMode()) {
            drawableResId = R.drawable.tradeorder_shape_password_lock_bg_night;
         }

         if (flag) {
            this.view.updateCounts(102, drawableResId, 0);
         } else {
            this.view.updateCounts(255, drawableResId, 8);
         }
      }

   }

   /**
    * dateStr must already be in yyyy/MM/dd, and empty input gives false. Today is formatted with
    * that pattern and passed first to compareDates, and only a positive result gives true.
    */
   public final boolean isFutureDate(String dateStr) {
      if (TextUtils.isEmpty(dateStr)) {
         return false;
      } else {
         SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
         String currentDate = format.format(System.currentTimeMillis());
         return DateFormatUtil.compareDates(currentDate, dateStr, "yyyy/MM/dd") > 0;
      }
   }

   /**
    * False without a record. Otherwise true unless status equals one of the five listed config
    * states; isModifiable applies the same five checks.
    */
   public boolean isCancellable() {
      if (this.pageBean == null || this.pageBean.myApplyInfo_cmsp == null) {
         return false;
      }
      String status_cmsp = this.pageBean.myApplyInfo_cmsp.status;
      return !TextUtils.equals(status_cmsp, BrokerTradeConfig.siefaEipoStateCollected) && !TextUtils.equals(status_cmsp, BrokerTradeConfig.siefaEipoStateNotCollected) && !TextUtils.equals(status_cmsp, BrokerTradeConfig.eipoStateRejected) && !TextUtils.equals(status_cmsp, BrokerTradeConfig.siefaEipoStateWithdrawn) && !TextUtils.equals(status_cmsp, BrokerTradeConfig.eipoStateInvalid);
   }

   public boolean isModifiable() {
      if (this.pageBean == null || this.pageBean.myApplyInfo_cmsp == null) {
         return false;
      }
      String status_cmsp = this.pageBean.myApplyInfo_cmsp.status;
      return !TextUtils.equals(status_cmsp, BrokerTradeConfig.siefaEipoStateCollected) && !TextUtils.equals(status_cmsp, BrokerTradeConfig.siefaEipoStateNotCollected) && !TextUtils.equals(status_cmsp, BrokerTradeConfig.eipoStateRejected) && !TextUtils.equals(status_cmsp, BrokerTradeConfig.siefaEipoStateWithdrawn) && !TextUtils.equals(status_cmsp, BrokerTradeConfig.eipoStateInvalid);
   }
}
