/*
 * Drives a withdrawal form. It binds the layout, themes the two inputs and passes every tap to a
 * CashOutActions presenter built by CashIoPresenterFactory. At start-up two presenter calls load
 * the withdrawal settings and the balance. The presenter answers through the TradeCallbacks
 * methods. These fill the currency, bank, account, balance and withdrawal-type fields, relabel or
 * hide rows through updateFilters, toggle the fast-order icon, show dialogs, or close the screen.
 * Confirm reads the amount and the remark into CashOutRequestParams and hands them to the
 * presenter.
 */
package com.fennoto.module.tradecashio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.dataservice.socket.request.CashOutRequestParams;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.databinding.BtradeCommCashoutActivityBinding;

import java.util.HashMap;

import unnamed.CashIoConfig;
import unnamed.CashIoPresenterFactory;
import unnamed.CashOutActions;
import unnamed.CommonDialog;
import unnamed.ThemeManager;
import unnamed.TradeCallbacks;

public class CommCashOutActivity extends TradeBaseActivity implements View.OnClickListener, TradeCallbacks {
    public TextView ccySelect, bankIdView, bankNameView, accountCashView, drawingsCashView, ccyTitle,
            accountCashTitle, drawingsCashTitle, bankIdTitle, bankNameTitle, drawingsTypeTitle,
            drawingsTypeView, cashOutTips;
    public EditText drawingsInput, remarkInput;
    public Button confirmButton;
    public ImageView fastOrderImage;
    public RelativeLayout bankAccountLayout, bankNameLayout, drawingsTypeLayout;
    /**
     * Created in onCreate after the views are bound. Both request helpers and onClick use it, so
     * none of them may run earlier.
     */
    public CashOutActions cashOutPresenter;
    public BtradeCommCashoutActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用 DataBinding 初始化布局//
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_cashout_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // The title comes from config here; a pageTitle entry passed to updateFilters can replace
        // it later.
        setStatusBarDrawable(CashIoConfig.getInstance().cashOutStrings.withdrawFunds);
        setViews();//初始化视图//
        setListeners();//设置监听器//
        cashOutPresenter = CashIoPresenterFactory.createCashOutPresenter(this);//创建Presenter（逻辑实现层）//
        // Withdrawal info is requested before the balance. Both requests go through presenter
        // methods, and their results return through the callbacks below.
        requestOutCashInfo();//加载数据//

        requestAccountInfo();//加载账户余额
    }

    private void setViews() {
        ccyTitle = (TextView) findViewById(R.id.tv_select_ccy_Title);
        ccySelect = (TextView) findViewById(R.id.tv_select_ccy);
        accountCashTitle = (TextView) findViewById(R.id.tv_account_cash_title);
        accountCashView = (TextView) findViewById(R.id.tv_account_cash);
        drawingsCashTitle = (TextView) findViewById(R.id.drawings_cash_title);
        drawingsInput = (EditText) findViewById(R.id.et_drawings_cash);
        drawingsCashView = (TextView) findViewById(R.id.tv_drawings_cash);
        bankIdTitle = (TextView) findViewById(R.id.tv_select_bank_id_title);
        bankNameTitle = (TextView) findViewById(R.id.tv_select_bank_name_title);
        bankIdView = (TextView) findViewById(R.id.tv_select_bank_id);
        bankNameView = (TextView) findViewById(R.id.tv_select_bank_name);
        remarkInput = (EditText) findViewById(R.id.et_remark);
        confirmButton = (Button) findViewById(R.id.bt_confirm);
        fastOrderImage = findViewById(R.id.fastOrder);
        drawingsTypeTitle = (TextView) findViewById(R.id.tv_drawings_type_title);
        drawingsTypeView = (TextView) findViewById(R.id.tv_drawings_type);
        cashOutTips = (TextView) findViewById(R.id.tv_cashout_tips);
        bankAccountLayout = (RelativeLayout) findViewById(R.id.rl_bank_account);
        bankNameLayout = (RelativeLayout) findViewById(R.id.rl_bank_name);
        drawingsTypeLayout = (RelativeLayout) findViewById(R.id.rl_drawings_type);

        // Both inputs get the theme's edit-text style; the amount field has no decimal-limiting
        // watcher on this screen.
        ThemeManager.getInstance().applyEditTextStyle(drawingsInput);
        ThemeManager.getInstance().applyEditTextStyle(remarkInput);
    }

    private void setListeners() {
        ccySelect.setOnClickListener(this);//货币选择//
        bankIdView.setOnClickListener(this);//选择银行账号//
        bankNameView.setOnClickListener(this);//选择银行//
        accountCashView.setOnClickListener(this);//账户余额//
        drawingsCashView.setOnClickListener(this);//出金金额//
        confirmButton.setOnClickListener(this);//提款确认//
        drawingsTypeView.setOnClickListener(this);//提款方式//
    }

    @Override
    public void refresh() {
        // This refresh callback ends the activity instead of reloading anything.
        finish();
    }

    @Override
    public void showEmpty(String bankId) {
        bankIdView.setText(bankId);
    }

    @Override
    public void hideLoading(String cash) {
        // Writes the balance text. A tap on the withdrawal amount label later copies this text,
        // minus its commas, into the amount input.
        accountCashView.setText(cash);
    }

    @Override
    public void setTitle(String content) {
        // For a String argument this overload is chosen over Activity's CharSequence setTitle. It
        // writes the currency field, not the window title.
        ccySelect.setText(content);
    }

    @Override
    public void showDialog(String title, String message) {
        // CommonDialog takes the message before the title, so the arguments are in the reverse
        // order of this method's parameters.
        new CommonDialog(context, message, title).show();
    }

    @Override
    public void showMessage(String content) {
        drawingsTypeView.setText(content);
    }

    @Override
    public void showWarning(String content) {
        bankNameView.setText(content);
    }

    @Override
    public void updateFilters(HashMap filterResult) {
        // A null map changes nothing. Every key is optional: a missing or empty value keeps the
        // current text. The exceptions are bankIDTitle, bankNameTitle and outCashTypeTitle, whose
        // rows are hidden instead.
        if (filterResult != null) {
            String pageTitle = (String) filterResult.get("pageTitle");
            if (!TextUtils.isEmpty(pageTitle)) {
                setStatusBarDrawable(pageTitle);
            }

            String ccyTitleFilter = (String) filterResult.get("ccyTitle");
            if (!TextUtils.isEmpty(ccyTitleFilter)) {
                ccyTitle.setText(ccyTitleFilter);
            }

            String accountCashTitleFilter = (String) filterResult.get("accountCashTitle");
            if (!TextUtils.isEmpty(accountCashTitleFilter)) {
                // The key only switches this on. The text comes from config's accountBalance, not
                // from the map value.
                accountCashTitle.setText(CashIoConfig.getInstance().cashOutStrings.accountBalance);
            }

            String outCashTitleFilter = (String) filterResult.get("outCashTitle");
            if (!TextUtils.isEmpty(outCashTitleFilter)) {
                drawingsCashTitle.setText(outCashTitleFilter);
            }

            String bankIDTitleFilter = (String) filterResult.get("bankIDTitle");
            if (!TextUtils.isEmpty(bankIDTitleFilter)) {
                bankIdTitle.setText(bankIDTitleFilter);
            } else {
                // Within this class, hiding a row is one-way: no later call makes it visible
                // again, even when the title arrives.
                bankAccountLayout.setVisibility(View.GONE);
            }

            String bankNameTitleFilter = (String) filterResult.get("bankNameTitle");
            if (!TextUtils.isEmpty(bankNameTitleFilter)) {
                bankNameTitle.setText(bankNameTitleFilter);
            } else {
                bankNameLayout.setVisibility(View.GONE);
            }

            String outCashTypeTitleFilter = (String) filterResult.get("outCashTypeTitle");
            if (!TextUtils.isEmpty(outCashTypeTitleFilter)) {
                drawingsTypeTitle.setText(outCashTypeTitleFilter);
            } else {
                drawingsTypeLayout.setVisibility(View.GONE);
            }

            String outCashTipsFilter = (String) filterResult.get("outCashTips");
            if (!TextUtils.isEmpty(outCashTipsFilter)) {
                cashOutTips.setText(outCashTipsFilter);
            }
        }
    }

    @Override
    public void setPosition(int alpha, int backgroundResId, int visibility) {//设置按钮透明度，隐藏或显示FastOrder图标
        // Fades the confirm background by alpha. The icon's visibility decides in onClick whether
        // confirm opens the password dialog or submits.
        confirmButton.getBackground().setAlpha(alpha);
        fastOrderImage.setVisibility(visibility);
        fastOrderImage.setBackgroundResource(backgroundResId);
    }

    public final void requestAccountInfo() {
        // Delegates to the presenter's showLoading. The balance tap in onClick reuses this method.
        cashOutPresenter.showLoading();
    }

    public final void requestOutCashInfo() {
        // Delegates to the presenter's hideLoading.
        cashOutPresenter.hideLoading();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {//点击“返回”
            back();
        } else if (id == R.id.tv_select_ccy) {//点击“选择货币”
            cashOutPresenter.onHelpClick(ccySelect);
        } else if (id == R.id.tv_select_bank_name) {//点击“选择银行”
            cashOutPresenter.onCashOutClick(bankNameView);
        } else if (id == R.id.tv_select_bank_id) {//点击“选择银行账号”
            cashOutPresenter.onBankCardClick(bankIdView);
        } else if (id == R.id.tv_account_cash) {//点击“账户余额”
            // Tapping the balance shows the loading dialog and asks for the balance again.
            showLoadingDialog();
            requestAccountInfo();
        } else if (id == R.id.tv_drawings_cash) {//点击“出金金额”，填入账户余额
            // Copies the shown balance into the amount with commas removed, so "12,000.50" becomes
            // "12000.50", and moves the cursor to the end. An empty balance leaves the input
            // alone.
            String accountCash = accountCashView.getText().toString().replace(",", "");
            if (!TextUtils.isEmpty(accountCash)) {
                drawingsInput.setText(accountCash);
                drawingsInput.setSelection(drawingsInput.getText().length());
            }
        } else if (id == R.id.tv_drawings_type) {//提款方式
            cashOutPresenter.bindAmountText(drawingsTypeView);
        } else if (id == R.id.bt_confirm) {//点击提交请求
            // A visible fast-order icon diverts the tap to the presenter's password dialog, and
            // nothing is submitted.
            if (fastOrderImage.getVisibility() == View.VISIBLE) {//若显示FastOrder图标
                cashOutPresenter.showPasswordDialog(this);
            } else {
                CashOutRequestParams requestParams = new CashOutRequestParams();
                // Only the amount and the remark are read, with commas stripped from the amount;
                // the bank, account and withdrawal-type choices are not put into the params here.
                requestParams.amount = drawingsInput.getText().toString().replace(",", "");//获取从输入框出金金额
                requestParams.remark = remarkInput.getText().toString();//备注，从输入框获得的字符串
                //发送提交请求
                cashOutPresenter.requestCashOut(context, requestParams);
            }
        }
    }
}
