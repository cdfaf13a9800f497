/*
 * Drives a deposit form: it keeps the chosen currency, deposit method, bank account and voucher
 * photos, fills the popups and photo grid through the view, and turns the form into a cash-in
 * request. Construction runs initView, which needs non-empty configured currency and method lists.
 * loadBankList then fetches deposit banks into allBanks and bankByIdMap and preselects the first
 * one matching the currency. Every popup choice returns through onPopupSelect, which updates
 * ccyCode, cashInType or selectedBank. Submitting copies that state into the params, validates it
 * and asks for confirmation; uploadAndCashIn then decodes, rotates and base64-encodes the photos
 * off the main thread, sends the request and hands the reply to handleCashInResponse.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.utils.image.JImageUtil;
import com.fennoto.module.dataservice.socket.request.CashInRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryBankAccountRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.TradeSavingGetBankInfo;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecomm.bean.BaseModule;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CashInPresenter extends BaseCashInPresenter {
    /**
     * When true, matchesCcy admits only banks whose currency equals ccyCode; when false every bank
     * passes, so the bank popups and the preselection ignore the currency.
     */
    public boolean filterByCcy = true; // 根据所选币别过滤银行信息
    /**
     * Receives every UI update, and is also handed to TradeBasePresenterFactory whenever a
     * verifier is built.
     */
    public TradeLoginView view;
    /**
     * Current currency code, set by initView to the first configured currency; it must be non-null
     * whenever matchesCcy runs with filterByCcy on.
     */
    public String ccyCode;
    /**
     * Current deposit method code; comparing it with BrokerTradeConfig.accessTypeCheque decides
     * whether the cheque number is shown, required and listed for confirmation.
     */
    public String cashInType;
    /**
     * Photo objects in display order, replaced or appended by handleSelectPhotos; this order fixes
     * the order of photoUris, imageTypes and base64Images.
     */
    public ArrayList photos; // 选中的图片
    /**
     * Rebuilt from photos on each submit; the upload reads the images from these URIs.
     */
    public ArrayList photoUris;
    /**
     * Reassigned inside the flatMap step of uploadAndCashIn; entry j pairs with imageTypes entry
     * j.
     */
    public ArrayList base64Images;// 转为 base64 编码的图片
    /**
     * Rebuilt by validateParams, one entry per photo.
     */
    public ArrayList imageTypes;// 图片类型

    /**
     * Created in initView and reused after a successful deposit to recompute the submit state.
     */
    public FingerprintTradeVerifier loginService;
    /**
     * Starts as a new row object rather than null; selectBank replaces it, and sets null when no
     * bank matches, in which case submitCashIn sends empty bank fields.
     */
    public TradeSavingGetBankInfo.records.RowItem selectedBank = new TradeSavingGetBankInfo.records.RowItem();
    /**
     * Source of showBankNamePopup, which lists one entry per key; handleBankInfo keeps the first
     * bank seen for an id, while a currency change rebuilds the map and keeps the last.
     */
    public HashMap bankByIdMap = new HashMap(); // key is bank_id , value is bank object
    /**
     * Every bank from the last load whatever its currency, so a currency change can refilter
     * without a new request.
     */
    public ArrayList<TradeSavingGetBankInfo.records.RowItem> allBanks = new ArrayList<TradeSavingGetBankInfo.records.RowItem>();

    public CashInPresenter(TradeLoginView tradeLoginView) {
        this.view = tradeLoginView;
        // initView runs inside the constructor, so the view must already accept calls while the
        // presenter is being built.
        initView();
    }

    @Override
    public void submitCashIn(Context activity, CashInRequestParams params) {
        // 选中图片的 Uri
        photoUris = new ArrayList();
        // With no photos the URI list stays empty and validateParams rejects the submit.
        if (photos != null) {
            for (int i = 0; i < photos.size(); i++) {
                Uri uri = ((Photo) photos.get(i)).uri;
                photoUris.add(uri);
            }
        }

        // A new extra object replaces any extra already on params, so values set on it before this
        // call are dropped.
        CashInRequestParams.CashInExtra extra = new CashInRequestParams.CashInExtra();
        params.extra = extra;
        params.access_type = cashInType;
        // A null selectedBank sends empty bank fields, which validateParams then rejects because
        // both bank_user_id and bank_id are empty.
        params.bank_user_id = selectedBank == null ? "" : selectedBank.bank_user_id;
        params.bank_name = selectedBank == null ? "" : selectedBank.bank_name;
        params.bank_id = selectedBank == null ? "" : selectedBank.bank_id;
        params.ccy_code = ccyCode;
        extra.terminal_type = "ANDROID";

        // Validation must follow the copying above, since it checks these params fields and relies
        // on photoUris; on failure the view already shows the message.
        if (!validateParams(params)) {
            return;
        }

        // 显示确认信息
        List items = buildConfirmItems(params);
        // The request is only sent from comfirm; cancelling leaves the form as it was and sends
        // nothing.
        BankSelectDialog dialog = new BankSelectDialog(
                activity,
                CashIoConfig.getInstance().cashInStrings.depositFunds,
                items,
                new BankSelectDialog.BankSelectListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void comfirm() {
                        uploadAndCashIn(activity, params);
                    }
                });
        dialog.show();
    }

    @Override
    public void loadBankList() {
        view.showLoadingDialog();
        // Resetting allBanks drops banks from an earlier load; bankByIdMap is not cleared here, so
        // ids seen before stay in it.
        allBanks = new ArrayList();
        RxTaskUtils.subscribeLatest(
                new AsyncCallback<Object, TradeSavingGetBankInfo>(null) {
                    @Override
                    public TradeSavingGetBankInfo process(Object param) {
                        QueryBankAccountRequestParams params = new QueryBankAccountRequestParams();
                        params.extra = new QueryBankAccountRequestParams.Extra();
                        params.business = "2"; // 2、入金
                        params.extra.type = "Deposit";

                        return TradeServiceRouter.getInstance().queryBankList(params);
                    }

                    @Override
                    public void onResult(TradeSavingGetBankInfo result) {
                        // The loading dialog is dismissed before the checks, so it closes on
                        // failure too; banks are taken only when both the response check and the
                        // null check pass.
                        view.dismissLoadingDialog();

                        if (ResponseHandler.handleRespone(result)
                                && TradeSavingGetBankInfo.isNotNull(result)) {
                            handleBankInfo(result);
                        }
                    }
                });
    }

    @Override
    public ArrayList getPhotos() {
        return photos;
    }

    /**
     * Remove photo
     *
     * @param index 移除图片序列号
     */
    @Override
    public void removePhoto(int index) {
        // index must lie within photos, otherwise ArrayList.remove throws
        // IndexOutOfBoundsException.
        photos.remove(index);

        // The grid is rebuilt from scratch: one item per remaining photo, then the upload
        // placeholder only while there is room. For example, with pageSize 3, removing one of 3
        // photos gives 2 photo items plus the placeholder.
        ArrayList addUploadImageViewList = new ArrayList();
        Iterator it = photos.iterator();
        while (it.hasNext()) {
            Photo photo = (Photo) it.next();
            PhotoItem photoItem = new PhotoItem();
            photoItem.uri = photo.uri;
            addUploadImageViewList.add(photoItem);
        }

        if (photos.size() < CashIoConfig.getInstance().pageSize) {
            PhotoItem photoItem = new PhotoItem();
            photoItem.resId = R.drawable.tradecashio_up_img;
            addUploadImageViewList.add(photoItem);
        }

        view.showItems(addUploadImageViewList);
    }

    @Override
    public void showBankIdPopup(final TextView textView) {
        List items = new ArrayList();
        int maxWidth = 0;
        Iterator iterator = allBanks.iterator();
        while (iterator.hasNext()) {
            TradeSavingGetBankInfo.records.RowItem item = (TradeSavingGetBankInfo.records.RowItem) iterator.next();

            // Nothing is listed while selectedBank is null, so the toast below appears; otherwise
            // only banks passing matchesCcy are listed, labelled (bank_user_id)bank_id.
            if (selectedBank != null && matchesCcy(item)) {
                String name = "(" + item.bank_user_id + ")" + item.bank_id;
                int witdthVal = TextWidthUtils.measureWidth(name, 15);
                if (witdthVal > maxWidth) {
                    maxWidth = witdthVal;
                }
                PopWindowsBean popItem = new PopWindowsBean("bankID", name, item);
                // The highlight compares bank_user_id alone, so every listed bank sharing the
                // selected account number is coloured.
                if (TextUtils.equals(item.bank_user_id, selectedBank.bank_user_id)) {
                    popItem.textColor = R.color.broker_blue_308_color;
                } else {
                    popItem.textColor = 0;
                }

                items.add(popItem);
            }
        }

        // An empty list shows a toast instead of an empty popup.
        if (items.size() == 0) {
            view.showToastString(ResourceUtils.getString2(R.string.btrade_bank_null));
            return;
        }

        // The popup width is the widest label plus a 30-pixel margin, each passed through pxToDp,
        // capped at 350.
        int width = DisplayMetricsUtils.pxToDp(maxWidth) + DisplayMetricsUtils.pxToDp(30.0f);
        if (width > 350) {
            width = 350;
        }
        CommListPopup popup = new CommListPopup(textView.getContext(), width, items,
                new CommListPopup.OnPopItemSelectListener() {
                    @Override
                    public boolean onItemSelected(int position, PopWindowsBean bean) {
                        // Each popup sends its choice to onPopupSelect, which branches on the type
                        // string given to the PopWindowsBean above.
                        onPopupSelect(position, bean);
                        return true;
                    }
                });
        popup.showAtBottomRight(textView);
    }

    @Override
    public void showBankNamePopup(TextView bankNameText) {
        List items = new ArrayList();
        int maxWidth = 0;
        // One entry per key of bankByIdMap, taken in HashMap iteration order, so the order of the
        // list is not fixed.
        Iterator iterator = bankByIdMap.keySet().iterator();
        while (iterator.hasNext()) {
            String bank_id = (String) iterator.next();
            Iterator it = allBanks.iterator();
            while (it.hasNext()) {
                TradeSavingGetBankInfo.records.RowItem item = (TradeSavingGetBankInfo.records.RowItem) it.next();
                String name = "(" + item.bank_id + ")" + item.bank_name;
                // Width is measured for every bank scanned up to the match, including banks that
                // are not listed.
                int witdthVal = TextWidthUtils.measureWidth(name, 15);
                if (witdthVal > maxWidth) {
                    maxWidth = witdthVal;
                }

                // The first bank in allBanks with this id that passes matchesCcy becomes the entry
                // and break ends the scan, so each id appears at most once.
                if (TextUtils.equals(bank_id, item.bank_id) && matchesCcy(item)) {
                    PopWindowsBean popItem = new PopWindowsBean("bankName", name, item);
                    // Highlighting needs a selected bank with both the same name and the same id.
                    if (selectedBank != null
                            && TextUtils.equals(item.bank_name, selectedBank.bank_name)
                            && TextUtils.equals(item.bank_id, selectedBank.bank_id)) {
                        popItem.textColor = R.color.broker_blue_308_color;
                    } else {
                        popItem.textColor = 0;
                    }
                    items.add(popItem);
                    break;
                }
            }
        }

        if (items.size() == 0) {
            view.showToastString(ResourceUtils.getString2(R.string.btrade_bank_null));
            return;
        }

        int width = DisplayMetricsUtils.pxToDp(maxWidth) + DisplayMetricsUtils.pxToDp(30.0f);
        if (width > 350) {
            width = 350;
        }
        CommListPopup popup = new CommListPopup(bankNameText.getContext(), width, items,
                new CommListPopup.OnPopItemSelectListener() {
                    @Override
                    public boolean onItemSelected(int position, PopWindowsBean bean) {
                        onPopupSelect(position, bean);
                        return true;
                    }
                });
        popup.showAtBottomRight(bankNameText);
    }

    @Override
    public void showCashInTypePopup(TextView accessTypeText) {
        List items = new ArrayList();
        ArrayList types = getCashInTypes();
        Iterator it = types.iterator();
        while (it.hasNext()) {
            String value = (String) it.next();
            // The label is the display name from getOrderTypeConfig, while the bean keeps the raw
            // code as its value.
            String name = MarketCodeUtils.getOrderTypeConfig(value);
            PopWindowsBean popItem = new PopWindowsBean("CashInType", name, value);
            // The current method is highlighted only while a bank is also selected.
            if (selectedBank != null && TextUtils.equals(cashInType, value)) {
                popItem.textColor = R.color.broker_blue_308_color;
            } else {
                popItem.textColor = 0;
            }

            items.add(popItem);
        }

        // Unlike the bank popups, no width is passed here.
        CommListPopup popup = new CommListPopup(accessTypeText.getContext(), items,
                new CommListPopup.OnPopItemSelectListener() {
                    @Override
                    public boolean onItemSelected(int position, PopWindowsBean bean) {
                        onPopupSelect(position, bean);
                        return true;
                    }
                });
        popup.showAtBottomRight(accessTypeText);
    }

    @Override
    public void showCcyPopup(final View view) {
        List items = new ArrayList();
        ArrayList codes = getCcyList();
        Iterator it = codes.iterator();
        while (it.hasNext()) {
            String code = (String) it.next();
            // The label comes from getMarketSetting and the bean keeps the raw code; the current
            // ccyCode is highlighted.
            String name = MarketCodeUtils.getMarketSetting(code);
            PopWindowsBean popItem = new PopWindowsBean("ccy", name, code);
            if (TextUtils.equals(code, this.ccyCode)) {
                popItem.textColor = R.color.broker_blue_308_color;
            } else {
                popItem.textColor = 0;
            }

            items.add(popItem);
        }

        CommListPopup popup = new CommListPopup(view.getContext(), items,
                new CommListPopup.OnPopItemSelectListener() {
                    @Override
                    public boolean onItemSelected(int position, PopWindowsBean bean) {
                        onPopupSelect(position, bean);
                        return true;
                    }
                });
        popup.showAtBottomRight(view);
    }

    @Override
    public void handlePhotoUriResult(Context activity, List photosUri) {
        ArrayList photoList = new ArrayList();
        // At most pageSize URIs are taken, in order; for example 5 URIs with pageSize 3 keep the
        // first 3.
        int count = Math.min(photosUri.size(), CashIoConfig.getInstance().pageSize);
        for (int i = 0; i < count; i++) {
            Uri uri = (Uri) photosUri.get(i);
            photoList.add(new Photo(activity, uri));
        }

        // Passing "photo" makes handleSelectPhotos replace the current photos rather than append.
        handleSelectPhotos("photo", photoList);
    }

    @Override
    public void handleSelectPhotos(String requestCode, ArrayList photos) {
        // Only the "photo" code clears the current list; any other code appends, and the append is
        // not limited to pageSize.
        if (TextUtils.equals(requestCode, "photo")) {
            this.photos.clear();
        }

        this.photos.addAll(photos);

        ArrayList addUploadImageViewList = new ArrayList();
        Iterator it = this.photos.iterator();
        while (it.hasNext()) {
            Photo photo = (Photo) it.next();
            PhotoItem photoItem = new PhotoItem();
            photoItem.uri = photo.uri;
            addUploadImageViewList.add(photoItem);
        }

        // The upload placeholder is added only while the photo count is below pageSize.
        if (this.photos.size() < CashIoConfig.getInstance().pageSize) {
            PhotoItem photoItem = new PhotoItem();
            photoItem.resId = R.drawable.tradecashio_up_img;
            addUploadImageViewList.add(photoItem);
        }

        view.showItems(addUploadImageViewList);
    }

    @Override
    public void verifyLogin(Context context) {
        // Does nothing until the shared config is initialized.
        if (!CashIoConfig.getInstance().initialized) {
            return;
        }

        FingerprintTradeVerifier login = TradeBasePresenterFactory.createVerifier(view);
        // Verification starts only when isTradePasswordValid("CashIn") returns true; otherwise
        // nothing is shown.
        if (login.isTradePasswordValid("CashIn")) {
            login.startTradeVerify(context, new CallBack() {
                public void handleLoginSuccess(String sessionId){
                    // false passes View.GONE to the view through setSubmitButtonVisible.
                    setSubmitButtonVisible(false);

                    view.showToastString(ResourceUtils.getString2(R.string.btrade_trade_login_success_tips));
                }

                @Override
                public void onError(String error, String msg) {
                    view.showToastString(msg);
                }

                @Override
                public void onSuccess(Object res) {
                    // The result is cast to String, so onSuccess must receive the session string
                    // or a ClassCastException follows.
                    handleLoginSuccess((String) res);
                }
            });
        }
    }

    /**
     * Copies the configured array into a new ArrayList, so each call returns a fresh mutable list
     * and the config array is not touched.
     */
    public ArrayList getCashInTypes() {
        ArrayList types = new ArrayList();
        List items = Arrays.asList(CashIoConfig.getInstance().cashInTypes);
        types.addAll(items);
        return types;
    }

    /**
     * Same copying as getCashInTypes, over the configured currencies; initView reads its first
     * element.
     */
    public ArrayList getCcyList() {
        ArrayList ccyList = new ArrayList();
        String[] codes = CashIoConfig.getInstance().cashInCurrencies;
        List items = Arrays.asList(codes);
        ccyList.addAll(items);
        return ccyList;
    }

    /**
     * Rows come in a fixed order: currency, bank name, branch (filled with bank_user_id), amount,
     * method, the cheque number only for cheque deposits, then time; a cheque deposit yields 7
     * rows and any other method 6. Currency and method show display names rather than codes.
     */
    public List buildConfirmItems(CashInRequestParams params) {
        List items = new ArrayList();
        ListViewItemBean item = new ListViewItemBean();
        item.itemName = CashIoConfig.getInstance().cashInStrings.depositCurrency;
        item.itemValue = MarketCodeUtils.getMarketSetting(params.ccy_code);
        items.add(item);

        ListViewItemBean item2 = new ListViewItemBean();
        item2.itemName = CashIoConfig.getInstance().cashInStrings.bankName;
        item2.itemValue = params.bank_name;
        items.add(item2);

        ListViewItemBean item3 = new ListViewItemBean();
        item3.itemName = CashIoConfig.getInstance().cashInStrings.bankBranch;
        item3.itemValue = params.bank_user_id;
        items.add(item3);

        ListViewItemBean item4 = new ListViewItemBean();
        item4.itemName = CashIoConfig.getInstance().cashInStrings.depositAmount;
        item4.itemValue = params.amount;
        items.add(item4);

        ListViewItemBean item5 = new ListViewItemBean();
        item5.itemName = CashIoConfig.getInstance().cashInStrings.depositMethod;
        item5.itemValue = MarketCodeUtils.getOrderTypeConfig(params.access_type);
        items.add(item5);

        if (TextUtils.equals(params.access_type, BrokerTradeConfig.accessTypeCheque)) {
            ListViewItemBean item6 = new ListViewItemBean();
            item6.itemName = ResourceUtils.getString2(R.string.btrade_zhipiaohaoma);
            item6.itemValue = params.cheque_no;
            items.add(item6);
        }

        ListViewItemBean item10 = new ListViewItemBean();
        item10.itemName = CashIoConfig.getInstance().cashInStrings.depositTime;
        item10.itemValue = params.date;
        items.add(item10);
        return items;
    }

    /**
     * With filtering on, bank.ccy and ccyCode are compared ignoring case, so "HKD" matches "hkd",
     * and both must be non-null; with filtering off every bank matches.
     */
    public boolean matchesCcy(TradeSavingGetBankInfo.records.RowItem bank) {
        return filterByCcy
                ? TextUtils.equals(bank.ccy.toLowerCase(), this.ccyCode.toLowerCase())
                : true;
    }

    public void onPopupSelect(int position, PopWindowsBean bean) {
        if (TextUtils.equals("ccy", bean.type)) {
            // A currency choice stores the code, shows its name through showWarning, and then
            // reselects a bank for it.
            this.ccyCode = (String) bean.value;
            view.showWarning(bean.name);

            // Rebuilds bankByIdMap from allBanks for the new currency; put overwrites, so the last
            // bank per id is kept, and the first matching bank becomes the selection, or null when
            // none match.
            bankByIdMap.clear();

            ArrayList filtered = new ArrayList();
            Iterator iterator = allBanks.iterator();
            while (iterator.hasNext()) {
                TradeSavingGetBankInfo.records.RowItem bank = (TradeSavingGetBankInfo.records.RowItem) iterator.next();
                if (matchesCcy(bank)) {
                    bankByIdMap.put(bank.bank_id, bank);
                    filtered.add(bank);
                }
            }

            selectBank(filtered.size() == 0 ? null : (TradeSavingGetBankInfo.records.RowItem) filtered.get(0));
        } else if (TextUtils.equals("bankName", bean.type)) {
            // Both bank popups carry the bank row as their value, so both branches go through
            // selectBank; unknown types fall through and change nothing.
            selectBank((TradeSavingGetBankInfo.records.RowItem) bean.value);
        } else if (TextUtils.equals("bankID", bean.type)) {
            selectBank((TradeSavingGetBankInfo.records.RowItem) bean.value);
        } else if (TextUtils.equals("CashInType", bean.type)) {
            this.cashInType = (String) bean.value;
            view.showMessage(bean.name);

            // Cheque deposits pass View.VISIBLE to showErrorCode and other methods View.GONE, the
            // same rule initView applies.
            if (TextUtils.equals(cashInType, BrokerTradeConfig.accessTypeCheque)) {
                view.showErrorCode(View.VISIBLE);
            } else {
                view.showErrorCode(View.GONE);
            }
        }
    }

    /**
     * Shows (bank_id)bank_name through showNotice and (bank_user_id)bank_id through showLabel, or
     * blanks both for null, then stores the bank; bank_id "B1" with bank_name "Alpha" shows
     * "(B1)Alpha".
     */
    public void selectBank(TradeSavingGetBankInfo.records.RowItem bank) {
        if (bank == null) {
            view.showNotice("");
            view.showLabel("");
        } else {
            view.showNotice(("(" + bank.bank_id + ")" + bank.bank_name));
            view.showLabel(("(" + bank.bank_user_id + ")" + bank.bank_id));
        }

        this.selectedBank = bank;
    }

    public void setSubmitButtonVisible(boolean visible) {
        // Silently skipped until the config is initialized.
        if (!CashIoConfig.getInstance().initialized) {
            return;
        }

        // The drawable follows ThemeManager.isNightMode(); visible true passes 102 with
        // View.VISIBLE, false passes 255 with View.GONE.
        int bgRes;
        if (ThemeManager.isNightMode()) {
            bgRes = R.drawable.tradeorder_shape_password_lock_bg_night;
        } else {
            bgRes = R.drawable.tradeorder_shape_password_lock_bg_day;
        }

        if (visible) {
            view.setTime(102, bgRes, View.VISIBLE);
        } else {
            view.setTime(255, bgRes, View.GONE);
        }
    }

    public void initView() {
        // get(0) needs at least one configured currency, and the line below at least one deposit
        // method, or IndexOutOfBoundsException is thrown during construction.
        ccyCode = (String) getCcyList().get(0);
        String name = MarketCodeUtils.getMarketSetting(ccyCode);
        view.showWarning(name);

        cashInType = (String) getCashInTypes().get(0);
        String cashInTypeName = MarketCodeUtils.getOrderTypeConfig(cashInType);
        view.showMessage(cashInTypeName);
        if (TextUtils.equals(cashInType, BrokerTradeConfig.accessTypeCheque)) {
            view.showErrorCode(View.VISIBLE);
        } else {
            view.showErrorCode(View.GONE);
        }

        // photos starts empty and the grid shows only the upload placeholder.
        photos = new ArrayList();
        ArrayList photoItems = new ArrayList();
        PhotoItem photoItem = new PhotoItem();
        photoItem.resId = R.drawable.tradecashio_up_img;
        photoItems.add(photoItem);
        view.showItems(photoItems);

        // The verifier is kept in loginService for reuse after a deposit; the submit state follows
        // whether the CashIn trade password is still valid.
        loginService = TradeBasePresenterFactory.createVerifier(view);
        boolean haveLogin = loginService.isTradePasswordValid("CashIn");
        setSubmitButtonVisible(haveLogin);
    }

    /**
     * Every row goes into allBanks, while only currency matches go into the local list and into
     * bankByIdMap, where an id already present keeps its bank. The first match, in response order,
     * is selected, or null when none match. Since loadBankList resets allBanks first, allBanks
     * holds just this response.
     */
    public void handleBankInfo(TradeSavingGetBankInfo tradeSavingGetBankInfo) {
        ArrayList banks = new ArrayList();
        Iterator iterator = tradeSavingGetBankInfo.records.row.iterator();
        while (iterator.hasNext()) {
            TradeSavingGetBankInfo.records.RowItem bank = (TradeSavingGetBankInfo.records.RowItem) iterator.next();
            if (this.matchesCcy(bank)) {
                banks.add(bank);

                if (!bankByIdMap.containsKey(bank.bank_id)) {
                    bankByIdMap.put(bank.bank_id, bank);
                }
            }

            allBanks.add(bank);
        }

        if (banks.size() > 0) {
            selectBank((TradeSavingGetBankInfo.records.RowItem) banks.get(0));
        } else {
            selectBank(null);
        }
    }

    public void handleCashInResponse(final Context activity, BaseModule baseResponse) {
        // A successful reply shows a confirmation dialog whose button dismisses the popup, then
        // recomputes the submit state.
        if (ResponseHandler.handleRespone(baseResponse)) { // 出入金申请成功
            // confirmTip is a format string filled with the current trade account number.
            String message = String.format(CashIoConfig.getInstance().cashInStrings.confirmTip, TradeUserSession.getCurrent().accountNo);
            CommonDialog dialog = new CommonDialog(activity, message,
                    ResourceUtils.getString2(R.string.btrade_tishi),
                    new CommonDialog.ConfirmListener() {
                        @Override
                        public void comfirm() {
                            view.dismissPopup();
                        }
                    });
            dialog.show();

            // 根据登录状态更新按钮
            boolean haveLogin = loginService.isTradePasswordValid("CashIn");
            setSubmitButtonVisible(haveLogin);

            return;
        }

        // A session-invalid reply asks for the trade password again instead of showing an error;
        // with a null activity it falls through to the error toast below.
        if (ResponseHandler.isTradeSessionInvalid(baseResponse) && activity != null) {
            FingerprintTradeVerifier useCase = TradeBasePresenterFactory.createVerifier(view);
            useCase.verifyWithPassword(activity,
                    ResourceUtils.getString2(R.string.btrade_trade_invaild_tips),
                    new CallBack() {
                        public void handleLoginSuccess(String sessionId) {
                            view.showToastString(ResourceUtils.getString2(R.string.btrade_trade_login_success_tips));
                            // After re-verification the same path as verifyLogin applies: a
                            // success toast and View.GONE through setSubmitButtonVisible(false).
                            setSubmitButtonVisible(false);
                        }

                        @Override
                        public void onError(String error, String msg) {
                            if (!TextUtils.isEmpty(msg)) {
                                view.showToastString(msg);
                            }
                        }

                        @Override
                        public void onSuccess(Object res) {
                            handleLoginSuccess((String) res);
                        }
                    });
            return;
        }

        // Any other failure shows the server's errMsg, or a generic failure text when errMsg is
        // empty.
        if (TextUtils.isEmpty(baseResponse.errMsg)) {
            view.showToastString(ResourceUtils.getString2(R.string.btrade_shenqingshibai));
        } else {
            view.showToastString(baseResponse.errMsg);
        }
    }

    /**
     * Checks run in this order and stop at the first failure, which shows a titled message: bank,
     * cheque number for cheque deposits, positive amount, date, at least one photo, then a known
     * type for each photo. Passing also leaves imageTypes built as a side effect.
     */
    public boolean validateParams(CashInRequestParams params) {
        // Fails only when both ids are empty; either one is enough to pass.
        if (TextUtils.isEmpty(params.bank_user_id) && TextUtils.isEmpty(params.bank_id)) {
            view.showTitleAndMessage(ResourceUtils.getString2(R.string.btrade_tishi),
                    ResourceUtils.getString2(R.string.btrade_yinhangzhanghu_xxwk));
            return false;
        }

        if (TextUtils.equals(params.access_type, BrokerTradeConfig.accessTypeCheque)
                && TextUtils.isEmpty(params.cheque_no)) {
            view.showTitleAndMessage(ResourceUtils.getString2(R.string.btrade_tishi),
                    ResourceUtils.getString2(R.string.btrade_qingshuru_zhipiaohaoma));
            return false;
        }

        if (NumberUtils.toDouble(params.amount) <= 0) {
            view.showTitleAndMessage(ResourceUtils.getString2(R.string.btrade_tishi),
                    ResourceUtils.getString2(R.string.btrade_jinebunengweikong));
            return false;
        }

        if (TextUtils.isEmpty(params.date)) {
            view.showTitleAndMessage(ResourceUtils.getString2(R.string.btrade_tishi),
                    ResourceUtils.getString2(R.string.btrade_qingxuanzecksj));
            return false;
        }

        // photoUris is filled by submitCashIn, so this check relies on running after it.
        if (photoUris == null || photoUris.size() == 0) {
            view.showTitleAndMessage(ResourceUtils.getString2(R.string.btrade_tishi),
                    ResourceUtils.getString2(R.string.btrade_qingxuanzepingzhengtupian));
            return false;
        }

        // Rebuilt on each call with one entry per photo in photos order, so its indexes line up
        // with photoUris and with the encoded images.
        imageTypes = new ArrayList<String>();
        Iterator iterator = photos.iterator();
        while (iterator.hasNext()) {
            Photo photo = (Photo) iterator.next();
            String imagePath = photo.path;
            boolean haveType = false;
            String imageType = "";
            // The type is found by a substring anywhere in the path, and the first match wins in
            // this order: png, gif, bmp, jpg, pdf. For example, "/png_dir/a.jpg" becomes png.
            // Mixed case such as "Png" matches nothing, and photo.path must be non-null.
            if (imagePath.contains("png") || photo.path.contains("PNG")) {
                haveType = true;
                imageType = "png";
            } else if (imagePath.contains("gif") || photo.path.contains("GIF")) {
                haveType = true;
                imageType = "gif";
            } else if (imagePath.contains("bmp") || photo.path.contains("BMP")) {
                haveType = true;
                imageType = "bmp";
            } else if (imagePath.contains("jpeg")
                    || photo.path.contains("jpg")
                    || photo.path.contains("JPG")
                    || photo.path.contains("JPEG")) {
                haveType = true;
                imageType = "jpg";
            } else if (imagePath.contains("pdf") || photo.path.contains("PDF")) {
                haveType = true;
                imageType = "pdf";
            }

            // The type is recorded before the check, so a photo of unknown type still leaves an
            // empty entry and the loop stops there.
            imageTypes.add(imageType);

            if (!haveType) {
                view.showTitleAndMessage(
                        ResourceUtils.getString2(R.string.btrade_tishi),
                        ResourceUtils.getString2(R.string.btrade_buzhichigupiangeshi_qcxxz));
                return false;
            }
        }

        return true;
    }

    /**
     * Two stages: source1 decodes every photo URI to a rotated Bitmap on the io scheduler, flatMap
     * base64-encodes them into base64Images and returns source2, which fills the params and sends
     * the request; the reply is handled on the main thread.
     */
    public void uploadAndCashIn(final Context activity, final CashInRequestParams params) {
        view.showLoadingDialog();
        // 1 照片 转化 bitmap
        io.reactivex.Observable source1 = io.reactivex.Observable.create(new
                                                         Subscribable() {
                                                             @Override
                                                             public void subscribe(RequestHandle emitter) throws FileNotFoundException {
                                                                 List list1 = new ArrayList();
                                                                 // Bitmaps are produced in photoUris order, so list
                                                                 // index j matches imageTypes entry j.
                                                                 Iterator iterator = photoUris.iterator();
                                                                 while (iterator.hasNext()) {
                                                                     Uri uri = (Uri) iterator.next();
                                                                     // 查找 uri 对应的图片需要旋转的角度
                                                                     int rotateAngle = JImageUtil.getRotationAngle(activity
                                                                             .getContentResolver(), uri);
                                                                     AppLogger.debug("图片 需要 旋转 的 angle " + rotateAngle);

                                                                     // The stream is closed in finally even when decoding
                                                                     // throws.
                                                                     InputStream in = activity
                                                                             .getContentResolver()
                                                                             .openInputStream(uri);
                                                                     Bitmap bitmap;
                                                                     try {
                                                                         bitmap = BitmapFactory.decodeStream(in);
                                                                     } finally {
                                                                         BitmapUtils.closeQuietly(in);
                                                                     }
                                                                     // 按角度旋转图片
                                                                     Bitmap bitmapRotated = JImageUtil.rotateToDegrees(bitmap, rotateAngle);

                                                                     // getByteCount is the decoded in-memory size, logged
                                                                     // in KB as bytes divided by 1024.
                                                                     float imageSizeByte = bitmapRotated.getByteCount();
                                                                     AppLogger.debug("Bitmap 图片 大小 "
                                                                             + (imageSizeByte / 1024) + " KB");
                                                                     list1.add(bitmapRotated);
                                                                 }

                                                                 // All bitmaps are emitted together as one list once
                                                                 // every URI has been read.
                                                                 emitter.onNext(list1);
                                                                 emitter.onComplete();
                                                             }
                                                         }

        ).subscribeOn(io.reactivex.schedulers.Schedulers.io());

        // 2 上传图片和 请求api
        io.reactivex.Observable source2 = io.reactivex.Observable.create(new Subscribable() {
            @Override
            public void subscribe(RequestHandle emitter) {
                // Only the first three images are used: index 0 goes to img_file, 1 to img_file1
                // and 2 to img_file2, and later ones are skipped. Each becomes a data URI such as
                // "data:image/png;base64," followed by the data, using the matching imageTypes
                // entry.
                if (base64Images.size() > 0) {
                    // 按照 img_file, img_file1,... 的顺序依次将 base64 编码的图片存入 params 的相应位置；
                    for (int j = 0; j < base64Images.size(); j++) {
                        String imageBase64 = (String) base64Images.get(j);
                        String imageType = (String) imageTypes.get(j);
                        if (j == 0) {
                            params.extra.img_file = "data:image/" + imageType + ";base64," + imageBase64;
                            AppLogger.debug("图片 img_file " + " =" + "\n"
                                    + params.extra.img_file);
                        } else if (j == 1) {
                            params.extra.img_file1 = "data:image/" + imageType + ";base64," + imageBase64;
                            AppLogger.debug("图片 img_file1 " + " = " + "\n"
                                    + params.extra.img_file1);

                        } else if (j == 2) {
                            params.extra.img_file2 = "data:image/" + imageType + ";base64," + imageBase64;
                            AppLogger.debug("图片 img_file2 " + " =" + "\n"
                                    + params.extra.img_file2);

                        }
                    }
                } else {
                    params.extra.img_file = ""; // 先默认没有图片
                }

                // 附带 trade_session 字段
                if (!TextUtils.isEmpty(TradeUserSession.getCurrent().getTradeAccountId())) {
                    // trade_session is set only when the current session has a non-empty trade
                    // account id; otherwise any value already on params stays.
                    params.extra.trade_session = TradeUserSession.getCurrent().getTradeAccountId();
                }

                // execCashIn runs inside subscribe and its result is emitted; source2 has no
                // subscribeOn, so it runs on the thread that delivers the flatMap input, here the
                // io thread.
                emitter.onNext(TradeServiceRouter.getInstance().execCashIn(params));
                emitter.onComplete();
            }
        });

        source1.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<List, io.reactivex.ObservableSource>() {
                    @Override
                    public io.reactivex.ObservableSource apply(List bitmaps) {
                        // base64Images is reassigned here before source2 is returned, and source2
                        // only reads it once flatMap subscribes to it, so the encoded images are
                        // ready when the request is built.
                        base64Images = new ArrayList();
                        Iterator iterator = bitmaps.iterator();
                        while (iterator.hasNext()) {
                            Bitmap bitmap = (Bitmap) iterator.next();
                            int size = 50;
                            String imageBase64 = JImageUtil.bitmap2Base64(bitmap, size, null);
                            // The logged size counts two bytes per character of the base64 string.
                            AppLogger.debug("图片 base64 编码 大小 " + imageBase64.length() * 2 / 1024f + " KB");
                            base64Images.add(imageBase64);
                        }

                        return source2;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    public void handleResponse(BaseResponse response){
                        // Runs on the main thread because of observeOn, so view calls are made
                        // there.
                        view.dismissLoadingDialog();
                        handleCashInResponse(activity, response);
                    }

                    @Override
                    public void accept(Object baseResponse) {
                        handleResponse((BaseResponse) baseResponse);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error in either stage dismisses the loading dialog and shows the
                        // generic failure text; handleCashInResponse is not called.
                        view.dismissLoadingDialog();
                        view.showToastString(ResourceUtils.getString2(R.string.btrade_shenqingshibai));
                    }
                });
    }

}
