/*
 * Drives a deposit form. It binds the layout, labels the fields from CashIoConfig strings and
 * hands every user action to a BaseCashInPresenter built by CashIoPresenterFactory. The presenter
 * answers through the TradeLoginView callbacks at the bottom of the class. Those callbacks write
 * its values into the currency, bank, bank ID and deposit-type fields, toggle the cheque row and
 * fast-order icon, fill the photo grid, or close the screen. Photos come from the camera or the
 * gallery and go to the presenter, which holds the photo list. On confirm the form text is read
 * back into CashInRequestParams and submitted; views must be bound before the listeners and the
 * presenter are set up.
 */
package com.fennoto.module.tradecashio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.view.CleanCacheDialog;
import com.fennoto.module.dataservice.socket.request.CashInRequestParams;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.adapter.SelectImageAapter;
import com.fennoto.module.tradecashio.databinding.BtradeCommCashinActivityBinding;
import com.fennoto.module.tradecashio.databinding.BtradeCommDialogSelectCameraPhotosBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BaseCashInPresenter;
import unnamed.CashIoConfig;
import unnamed.CashIoPresenterFactory;
import unnamed.CommonDialog;
import unnamed.ItemActionClickListener;
import unnamed.PhotoPicker;
import unnamed.PhotoSelectCallback;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;
import unnamed.Throttle;
import unnamed.TimePicker;
import unnamed.TradeLoginView;
import unnamed.TradeUserSession;
import unnamed.KeyboardAndShareUtils;

public class CommCashInActivity extends TradeBaseActivity implements View.OnClickListener, TradeLoginView {
    /**
     * Public view references filled by setViews. They stay null until onCreate has run setViews,
     * so the listeners and the presenter callbacks rely on that order.
     */
    public TextView ccySelect, bankSelect, bankIdSelect, dateView, depositTypeView, ccyTitle,
            bankTextView, bankTitle, amountTitle, dateTitle, chequeIdTitle, cashInTips, depositTypeTitle;
    public EditText depositCashInput, chequeIdInput, remarkInput;
    public Button confirmButton;
    public ImageView fastOrderImage;
    public RelativeLayout chequeLayout, bankIdLayout;
    /**
     * A new dialog is built each time the photo source sheet opens. It is null until the sheet is
     * first opened, which is why onClick checks it before dismissing.
     */
    public CleanCacheDialog photoDialog;
    /**
     * Created in onCreate after the views exist. It owns the photo list that the grid reads
     * through getPhotos and shrinks through removePhoto.
     */
    public BaseCashInPresenter cashInPresenter;
    public SelectImageAapter photoAdapter;
    public BtradeCommCashinActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用 DataBinding 初始化布局//
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_cashin_activity);
        // Sets the binding's night flag from BaseConfig before any view is looked up, so the
        // layout can pick its colours.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setViews();//初始化视图//
        setListeners();//设置监听器//
        // The presenter is built only after setViews and setListeners, so any callback it makes
        // into the view methods finds bound views. initData needs it to exist.
        cashInPresenter = CashIoPresenterFactory.createCashInPresenter(this);//创建Presenter（逻辑实现层）//
        initData();//加载数据//
        // Registers the media picker with the configured pageSize. The grid uses the same limit to
        // decide whether the photo sheet may open.
        registerMediaPicker(CashIoConfig.getInstance().pageSize);
        setStatusBarDrawable(CashIoConfig.getInstance().cashInStrings.depositFunds);
    }

    private void initData() {
        // Starts the bank list load. Results come back through the view callbacks, not as a return
        // value.
        cashInPresenter.loadBankList();
    }

    private void setViews() {
        ccySelect = (TextView) findViewById(R.id.tv_select_ccy);
        ccyTitle = (TextView) findViewById(R.id.tv_select_ccy_Title);
        bankTextView = (TextView) findViewById(R.id.tv_select_bank_text);
        bankTitle = (TextView) findViewById(R.id.tv_select_bank_title);
        bankSelect = (TextView) findViewById(R.id.tv_select_bank);
        bankIdSelect = (TextView) findViewById(R.id.tv_select_bank_id);
        amountTitle = (TextView) findViewById(R.id.tv_cashin_amount_title);
        depositCashInput = (EditText) findViewById(R.id.et_deposit_cash);
        depositTypeTitle = (TextView) findViewById(R.id.tv_deposit_type_title);
        dateTitle = (TextView) findViewById(R.id.tv_date_title);
        dateView = (TextView) findViewById(R.id.tv_date);
        remarkInput = (EditText) findViewById(R.id.et_remark);
        chequeLayout = (RelativeLayout) findViewById(R.id.rl_cheque);
        bankIdLayout = (RelativeLayout) findViewById(R.id.rl_select_bank_id);
        chequeIdTitle = (TextView) findViewById(R.id.tv_chequeID_Title);
        cashInTips = (TextView) findViewById(R.id.tv_cashIn_tips);
        chequeIdInput = (EditText) findViewById(R.id.et_chequeID);
        depositTypeView = (TextView) findViewById(R.id.tv_deposit_type);
        confirmButton = (Button) findViewById(R.id.bt_confirm);
        fastOrderImage = findViewById(R.id.fastOrder);

        // Only the remark field gets the theme's edit-text style here.
        ThemeManager.getInstance().applyEditTextStyle(remarkInput);

        initRecyclerView();

        ccyTitle.setText(CashIoConfig.getInstance().cashInStrings.depositCurrency);
        bankTextView.setText(CashIoConfig.getInstance().cashInStrings.bankName);
        bankTitle.setText(CashIoConfig.getInstance().cashInStrings.bankBranch);
        amountTitle.setText(CashIoConfig.getInstance().cashInStrings.depositAmount);
        depositTypeTitle.setText(CashIoConfig.getInstance().cashInStrings.depositMethod);
        dateTitle.setText(CashIoConfig.getInstance().cashInStrings.depositTime);
        chequeIdTitle.setText(CashIoConfig.getInstance().cashInStrings.checkNumber);
        // The tips template is filled, in order, with the current session's trade account name and
        // account number. String.format ignores extra arguments, so a template with fewer
        // placeholders still works.
        String tips = String.format(CashIoConfig.getInstance().cashInStrings.tips, TradeUserSession.getCurrent().tradeAccountName, TradeUserSession.getCurrent().accountNo);
        cashInTips.setText(tips);
        // The showConfirm flag decides whether the bank ID row is shown. When the row is GONE,
        // bankIdSelect keeps its initial text, and confirm still sends that text as bank_id.
        boolean bankIdVisible = CashIoConfig.getInstance().cashInStrings.showConfirm;
        if (bankIdVisible) {
            bankIdLayout.setVisibility(View.VISIBLE);
        } else {
            bankIdLayout.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        RecyclerView imageRecyclerView = findViewById(R.id.rv_selectPic);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);//这里将列数设置为3
        imageRecyclerView.setLayoutManager(gridLayoutManager);

        photoAdapter = new SelectImageAapter(context);
        imageRecyclerView.setAdapter(photoAdapter);
        // The adapter reports taps as an action string: "select" for the add cell and "delete" for
        // the photo at position. Any other action is ignored.
        photoAdapter.setClickListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View view, int position, String action, Object extra) {
                if (TextUtils.equals("select", action)) {
                    // Opens the camera/gallery sheet only while fewer than pageSize photos are
                    // held, so a tap at the limit does nothing. With pageSize 3 and three photos,
                    // 3 < 3 fails and no sheet opens.
                    if (cashInPresenter.getPhotos().size() < CashIoConfig.getInstance().pageSize) {
                        openSelectPhotoDialog();
                    }
                } else if (TextUtils.equals("delete", action)) {
                    // The adapter is told about the removal at position first, then the presenter
                    // drops that photo from its list.
                    photoAdapter.notifyItemRemoved(position);
                    cashInPresenter.removePhoto(position);
                }
            }
        });
    }

    private void openSelectPhotoDialog() {
        //使用 DataBinding 加载对话框布局
        BtradeCommDialogSelectCameraPhotosBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.btrade_comm_dialog_select_camera_photos, null, false);
        dialogBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        // 获取布局根视图
        View view = dialogBinding.getRoot();

        // The inflated root is passed to the dialog and is also set as its content at wrap-content
        // size.
        photoDialog = new CleanCacheDialog(this, view, R.style.mydialog);
        photoDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        photoDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        // Tapping outside the sheet closes it, the same as the cancel entry.
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.show();

        TextView makePhoto = (TextView) view.findViewById(R.id.photo_make);
        TextView selectPhoto = (TextView) view.findViewById(R.id.photo_select);
        TextView cancel = (TextView) view.findViewById(R.id.photo_cancel);

        // The camera and gallery entries are handled in this activity's onClick, which tells them
        // apart by the ids photo_make and photo_select.
        makePhoto.setOnClickListener(this);
        selectPhoto.setOnClickListener(this);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDialog.dismiss();
            }
        });
    }

    // 输入金额时最多保留两位小数
    private TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String temp = editable.toString();
            // Finds the first dot. A missing dot (-1) or a leading dot (0) leaves the text
            // untouched, so ".123" is not trimmed.
            int posDot = temp.indexOf(".");
            if (posDot <= 0) {
                return;
            }
            // Counts the characters after the dot and removes the one right after the second
            // decimal. For "12.345", posDot is 2 and 6-2-1 = 3 > 2, so delete(5, 6) gives "12.34".
            // Editing the Editable here fires afterTextChanged again, so a longer pasted tail
            // loses one character per pass until two decimals remain.
            if (temp.length() - posDot - 1 > 2) {
                editable.delete(posDot + 3, posDot + 4);
            }
        }
    };

    private void setListeners() {
        ccySelect.setOnClickListener(this);//货币选择//
        bankSelect.setOnClickListener(this);//选择银行//
        bankIdSelect.setOnClickListener(this);//选择银行卡//
        depositTypeView.setOnClickListener(this);//存款方式//
        confirmButton.setOnClickListener(this);//存款确认//
        dateView.setOnClickListener(this);//日期选择//

        // Only the amount field gets the two-decimal watcher; the cheque number and the remark are
        // free text.
        depositCashInput.addTextChangedListener(tw);//输入金额监听设置//
    }

    @Override
    public void onClick(View view) {
        // Handles both the form's views and the photo sheet's entries, because
        // openSelectPhotoDialog registers this activity as the listener for those entries.
        int id = view.getId();
        if (id == R.id.tv_select_ccy) {// 点击"选择货币"
            cashInPresenter.showCcyPopup(ccySelect);// 选择货币
        } else if (id == R.id.tv_select_bank) {// 点击"选择银行"
            cashInPresenter.showBankNamePopup(bankSelect);// 选择银行
        } else if (id == R.id.tv_select_bank_id) { // 点击"选择银行ID"
            cashInPresenter.showBankIdPopup(bankIdSelect);// 选择银行ID
        } else if (id == R.id.tv_deposit_type) {// 点击"存款方式"
            cashInPresenter.showCashInTypePopup(depositTypeView);// 选择存款方式
        } else if (id == R.id.tv_date) {// 点击"日期"
            // Both soft keyboards are hidden first so they do not cover the wheel picker.
            KeyboardAndShareUtils.hideSoftInput(this, depositCashInput);// 隐藏输入金额的软键盘
            KeyboardAndShareUtils.hideSoftInput(this, chequeIdInput);// 隐藏输入支票号的软键盘

            int centerTextColor = ResourceUtils.getColor2(R.color.jyb_base_color_333);//转轮非中间部分的文字颜色
            int titleTextColor = ResourceUtils.getColor2(R.color.jyb_base_color_333);//确认按钮颜色
            int subCalColor = ResourceUtils.getColor2(R.color.jyb_base_color_ccc);//标题文字颜色
            int cancelColor = ResourceUtils.getColor2(R.color.jyb_base_color_ccc);//取消按钮颜色
            int pickerDivingColor = ResourceUtils.getColor2(R.color.tradecomm_divelin_1px_day);//分割线颜色
            int rootBg = ResourceUtils.getColor2(R.color.white);//背景颜色
            // Night mode replaces the day colours set above. The centre wheel text colour is set
            // further down from one fixed resource in both modes.
            if (ThemeManager.isNightMode()) {//根据夜间还是日间模式的值，修改UI对应的颜色值
                centerTextColor = ResourceUtils.getColor2(R.color.jyb_base_color_ccc);
                titleTextColor = ResourceUtils.getColor2(R.color.jyb_base_color_ccc);
                subCalColor = ResourceUtils.getColor2(R.color.jyb_base_color_666);
                cancelColor = ResourceUtils.getColor2(R.color.jyb_base_color_ccc);
                rootBg = ResourceUtils.getColor2(R.color.tradecomm_popwind_bg_night);
                pickerDivingColor = ResourceUtils.getColor2(R.color.tradecomm_popwind_listdivider_night);
            }
            // The callback writes the chosen time into dateView in yyyy-MM-dd HH:mm form, and
            // confirm sends that text unchanged as the request date. Of the six type flags, the
            // last one is false, so no seconds column is shown even though a seconds label is
            // passed.
            TimePicker pvTime = new TimePicker.TimePickerBuilder(this, new TimePicker.OnTimeSelectListener() {// 创建日期转轮对话框
                @Override
                public void onTimeSelect(Date date, View v) {// 回调接口，获得选中的时间
                    // 格式化时间
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String time = sdf.format(date);
                    // 显示选中的时间
                    dateView.setText(time);
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})// 共显示5个部分：年，月，日，时，分
                    .setCancelText(ResourceUtils.getString2(R.string.btrade_quxiao))//取消按钮文字
                    .setSubmitText(ResourceUtils.getString2(R.string.btrade_queding))//确认按钮文字
                    .setTitleText(ResourceUtils.getString2(R.string.btrade_qingxuanzesj))//设置中央文字
                    .setOutSideCancelable(true) // 点击屏幕，点在控件外部范围时，是否取消显示
                    .setCancelable(false)// 是否支持返回键取消
                    .setTextColorOut(centerTextColor)//设置转轮两边非中间部分的文字颜色
                    .setTextColorCenter(ResourceUtils.getColor2(R.color.jyb_base_color_308))//设置转轮中间部分的文字颜色
                    .setCancelColor(cancelColor)//取消按钮颜色
                    .setSubmitColor(titleTextColor)//确认按钮颜色
                    .setTitleColor(subCalColor)//设置标题栏文字的颜色
                    .setBgColor(rootBg)//设置选择器背景
                    .setTitleBgColor(rootBg)//转轮上面的标题栏背景
                    .setDividerColor(pickerDivingColor)//设置分割线颜色
                    .setLabel(ResourceUtils.getString2(R.string.btrade_nian),
                            ResourceUtils.getString2(R.string.btrade_yue),
                            ResourceUtils.getString2(R.string.btrade_ri),
                            ResourceUtils.getString2(R.string.btrade_shi),
                            ResourceUtils.getString2(R.string.btrade_fen),
                            ResourceUtils.getString2(R.string.btrade_miao))
                    .setCyclic(false)//是否循环滚动
                    .setLunar(false)//是否显示农历
                    .build();
            pvTime.show();
        } else if (id == R.id.photo_make) {
            // Shows a consent prompt before the camera opens. Only confirm starts PhotoPicker;
            // cancel does nothing.
            DialogUtils.showPushDialog(context, context.getResources().getString(com.evdevan.comm.R.string.gongnengshiyongtishi),
                    context.getResources().getString(com.evdevan.comm.R.string.xiangcegongnengshiyongtishineirong, context.getResources().getString(com.evdevan.comm.R.string.app_name)),
                    context.getResources().getString(com.evdevan.comm.R.string.agree_not),
                    context.getResources().getString(com.evdevan.comm.R.string.agree),
                    new DialogUtils.OnDialogListener() {
                        @Override
                        public void confirm() {
                            // Starts PhotoPicker in camera mode with a FileProvider authority made
                            // of the package name plus ".fileprovider", so a provider with that
                            // authority must be declared in the manifest. Results arrive in
                            // cameraCallback.
                            PhotoPicker.with((Activity) context, true)
                                    .setFileProvider(context.getPackageName() + ".fileprovider")
                                    .start(cameraCallback);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
            // The sheet is dismissed as soon as the prompt is shown, whatever the user later
            // chooses.
            if (null != photoDialog) {
                photoDialog.dismiss();
            }
        } else if (id == R.id.photo_select) {
            if (null != photoDialog) {
                photoDialog.dismiss();
            }
            // The sheet is closed before the inherited gallery picker launches.
            launchPhotoPicker();
        } else if (id == R.id.bt_confirm) {
            // Repeated taps on confirm inside the throttle window are dropped before any work is
            // done.
            if (Throttle.isRepeatClick(R.id.bt_confirm)) {//重复点击拦截
                return;
            }
            // A visible fast-order icon, set through setTime, sends this tap to login
            // verification, and the form is not submitted on this tap.
            if (fastOrderImage.getVisibility() == View.VISIBLE) {
                cashInPresenter.verifyLogin(this);
            } else {
                CashInRequestParams requestParams = new CashInRequestParams();
                // Thousands separators are stripped, so "1,234.50" is sent as "1234.50". No other
                // checks run here, and empty fields are sent as empty strings.
                requestParams.amount = depositCashInput.getText().toString().replace(",", "");//金额，去掉千分位逗号
                requestParams.bank_id = bankIdSelect.getText().toString();//银行ID
                requestParams.remark = remarkInput.getText().toString();//备注，从输入框获得的字符串
                requestParams.cheque_no = chequeIdInput.getText().toString();//支票号，从输入框获得的字符串
                requestParams.date = dateView.getText().toString();//日期，从日期选择器获得
                //发送提交请求//
                cashInPresenter.submitCashIn(context, requestParams);
            }
        }
    }

    // 拍照的回调//
    public PhotoSelectCallback cameraCallback = new PhotoSelectCallback() {
        @Override
        public void onResult(ArrayList photos, boolean fromCamera) {
            // Tags camera results with "camera" so the presenter can tell them apart from gallery
            // picks.
            cashInPresenter.handleSelectPhotos("camera", photos);
        }

        @Override
        public void onCancel() {

        }
    };

    // 相册选择的回调//
    public PhotoSelectCallback photoCallback = new PhotoSelectCallback() {
        @Override
        public void onResult(ArrayList photos, boolean fromCamera) {
            // The same hand-off as the camera callback, tagged "photo".
            cashInPresenter.handleSelectPhotos("photo", photos);
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public void handlePhotoUriResult(List selectedFiles) {
        super.handlePhotoUriResult(selectedFiles);
        // The base handling runs first, then the presenter gets the same file list with this
        // activity as context.
        cashInPresenter.handlePhotoUriResult(this, selectedFiles);
    }

    @Override
    public void setTime(int alpha, int backgroundResId, int visibility) {
        // Fades the confirm button background by alpha and shows or hides the fast-order icon with
        // the given drawable. The icon's visibility then decides what confirm does.
        confirmButton.getBackground().setAlpha(alpha);
        fastOrderImage.setVisibility(visibility);
        fastOrderImage.setBackgroundResource(backgroundResId);
    }

    @Override
    public void showMessage(String content) {
        // Each of these callbacks writes presenter text into one fixed field, whatever its name:
        // showMessage to deposit type, showNotice to bank, showWarning to currency, and showLabel
        // to bank ID.
        depositTypeView.setText(content);
    }

    @Override
    public void showNotice(String content) {
        bankSelect.setText(content);
    }

    @Override
    public void showTitleAndMessage(String title, String error) {// 显示提示框
        // CommonDialog takes the message before the title, so the arguments are in the reverse
        // order of this method's parameters.
        new CommonDialog(context, error, title).show();
    }

    @Override
    public void showWarning(String content) {
        ccySelect.setText(content);
    }

    @Override
    public void showLabel(String content) {
        bankIdSelect.setText(content);
    }

    @Override
    public void showErrorCode(int rootVisibility) {
        // Shows or hides the whole cheque row. The cheque number input's text is still read on
        // confirm either way.
        chequeLayout.setVisibility(rootVisibility);
    }

    @Override
    public void dismissPopup() {//调用 finish() 方法，关闭当前 Activity
        finish();
    }

    @Override
    public void showItems(ArrayList list) {
        // Hands the presenter's photo list to the grid adapter.
        photoAdapter.setData(list);
    }
}
