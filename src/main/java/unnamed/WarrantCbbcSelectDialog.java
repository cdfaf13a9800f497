/*
 * A right-anchored filter dialog for three kinds of listed product, chosen by the constructor's
 * type argument (0, 1, or anything else). The type decides the warrantType letter, the dseq value,
 * the direction options and which filter rows are visible. The constructor builds the window, the
 * views and the five option grids; the caller then calls updateData to supply the issuer names and
 * restore the last confirmed choices. Grid taps change only pending fields, reset clears those
 * fields and the inputs, and confirm checks nine min/max input pairs before copying the pending
 * values into the confirmed fields. On a valid confirm the shared request object is filled and
 * handed to the OnConfirmListener, and the confirmed fields are what the next updateData writes
 * back into the grids and inputs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.PublisherBean;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.TeletextGlobal;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DecimalDigitsInputFilter;
import com.evdevan.comm.utils.JToast;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.IncludeDialogEdittextBinding;
import com.ixnelia.quotes.quotes.adapter.RoundCertificateBrokerAdapter;
import com.ixnelia.quotes.quotes.bean.WarrantCBBCRequesetBean;

import java.util.ArrayList;

/**
 * 筛选  涡轮&牛证&界内界外 的dialog
 */
public class WarrantCbbcSelectDialog extends Dialog implements View.OnClickListener, RoundCertificateBrokerAdapter.OnItemOnClickListener {

    /**
     * Grid of issuer names, backed by typeAdapter and typeItems and sized through listContainer;
     * its item taps arrive in onItemClick with issuerMode.
     */
    public RecyclerView typeList;
    public RecyclerView directionList;//方向
    public RecyclerView dateList;//到期日期
    public RecyclerView inOutList;//是否界内界外
    public RecyclerView statusList;//状态

    /**
     * Nine min/max EditText pairs, read in a fixed order by readRange types 1 to 9 and refilled by
     * fillRange; an empty min reads as lowerBound and an empty max as upperBound.
     */
    public EditText yjMinEdit;
    public EditText yjMaxEdit;
    public EditText sxMinEdit;
    public EditText sxMaxEdit;
    /**
     * shMinEdit is paired with hsMaxEdit as its max in readRange type 3, in fillRange, in
     * resetSelection and in hideKeyboards.
     */
    public EditText shMinEdit;
    public EditText hsMaxEdit;
    public EditText jhsMinEdit;
    public EditText jhsMaxEdit;
    public EditText xsMinEdit;
    public EditText xsMaxEdit;
    public EditText ggblMinEdit;//杠杆比例
    public EditText ggblMaxEdit;
    public EditText ysbfMinEdit;//引伸波幅
    public EditText ysbfMaxEdit;
    public EditText dcMinEdit;//对冲值
    public EditText dcMaxEdit;
    public EditText sjggMinEdit;//实际杠杆
    public EditText sjggMaxEdit;

    public Button confirmButton;//确认
    public Button resetButton;//重置
    public LinearLayout directionLayout;//方向
    public LinearLayout statusLayout;//状态
    public LinearLayout priceLayout;
    public LinearLayout limitLayout;//上下限价
    public LinearLayout recallLayout;//可收回
    public LinearLayout rejectRecallLayout;//可拒收
    public LinearLayout typeLayout;//行使价
    public LinearLayout ratioLayout;//杠杆比率
    public LinearLayout volatilityLayout;//引伸波幅
    public LinearLayout hedgeLayout;//对冲值
    public LinearLayout marketLayout;//实际杠杆
    public RelativeLayout backgroundLayout;//背景
    public TextView fxTitle;//方向标题View
    public TextView fxsTitle;//发行商标题View
    public TextView dqrTitle;//到期日View
    public TextView jnjwTitle;//界内界外View
    public TextView ztTitle;//状态View
    public ImageView expandButton;//展开按钮
    /**
     * Shared by onClick and updateData: when true and the issuer grid has more than one row, the
     * container is sized WRAP_CONTENT and the up arrow shows; false means the fixed 260 height.
     */
    public boolean expanded = false;//是否展开
    public RoundCertificateBrokerAdapter directionAdapter;//方向适配器
    public RoundCertificateBrokerAdapter typeAdapter;//发行商适配器
    public RoundCertificateBrokerAdapter dateAdapter;//到期日适配器
    public RoundCertificateBrokerAdapter priceAdapter;//界内界外适配器
    public RoundCertificateBrokerAdapter statusAdapter;//状态适配器
    /**
     * Built in setupAdapters from a string array for types 0 and 1, or as a single pre-checked
     * entry for any other type; resetSelection and updateData index it directly, so it must hold
     * at least one item.
     */
    public ArrayList<PublisherBean> categoryItems;//方向List
    /**
     * Starts empty so typeAdapter can be built before any issuers arrive; updateData replaces the
     * whole list, and onItemClick reads it by brokerIndex.
     */
    public ArrayList<PublisherBean> typeItems = new ArrayList<>();//发行商列表
    public ArrayList<PublisherBean> dateItems;//到期日列表
    public ArrayList<PublisherBean> priceItems;//界内界外列表
    public ArrayList<PublisherBean> statusItems;//状态列表
    /**
     * Data-binding handle for the edit-text sub layout; only its night flag is set, once, in
     * initView.
     */
    public IncludeDialogEdittextBinding bindingDialog;
    /**
     * Mode tags passed to each adapter and matched in onItemClick; because they are final ints
     * with constant initialisers they are constant expressions, which is what lets them appear as
     * case labels.
     */
    public final int directionMode = 0;
    public final int issuerMode = 1;
    public final int dateMode = 2;
    public final int moneynessMode = 3;
    public final int statusMode = 4;
    public Context context;
    /**
     * Strip holding the confirm and reset buttons; its own click listener makes it absorb taps,
     * and onClick ignores them.
     */
    public LinearLayout buttonsLayout;//两button布局
    public OnConfirmListener listener;
    /**
     * Last layout params fetched from listContainer; each size change re-reads them before
     * editing, so this field only holds the latest one.
     */
    public ViewGroup.LayoutParams layoutParams;//布局属性
    public LinearLayout listContainer;//列表container
    public LinearLayout dialogLayer;
    /**
     * A single request object created once in setupAdapters and refilled by each confirm, so every
     * onConfirm call receives the same instance.
     */
    public WarrantCBBCRequesetBean request;//筛选后相关信息请求参数
    /**
     * Set from type in both setupAdapters and resetSelection with the same mapping: 0 gives W, 1
     * gives N, any other value gives T.
     */
    public String warrantType = "";//W N T
    public String selectedIssuer = "";//发行方
    /**
     * Default only; setupAdapters overwrites it per type (666, 999 or 888) before any confirm can
     * send it.
     */
    public int dseq = 666;
    /**
     * Pending choices, each the tapped index in its grid: set by onItemClick, cleared to 0 by
     * resetSelection, overwritten from the confirmed fields by updateData, and sent in the request
     * on confirm.
     */
    public int flagCallPut = 0;//方向
    public int timeRelay = 0;//到期日
    public int moneyness = 0;//界内界外
    public int statusFlag = 0;//状态
    /**
     * Stored by updateData and sent as the request's item code; it stays null until updateData
     * runs.
     */
    public String itemCode;//商品代码
    //上次筛选完成后筛选的所有数据，用于保存后下次再进入时回填
    public int confirmedCallPut = 0;//方向
    public int confirmedTime = 0;//到期日
    public int confirmedMoneyness = 0;//界内界外
    public int confirmedStatus = 0;//状态
    /**
     * Confirmed min/max pairs, replaced by the arrays readRange returns; they start as {0, 0},
     * which fillRange shows as two blank inputs.
     */
    public float[] yjRange = new float[2];
    public float[] moneyRange = new float[2];
    public float[] shRange = new float[2];
    public float[] jhsRange = new float[2];
    public float[] xsRange = new float[2];
    public float[] ggblRange = new float[2];//杠杆比例
    public float[] ysbfRange = new float[2];//引伸波幅
    public float[] dcRange = new float[2];//对冲值
    public float[] sjggRange = new float[2];//实际杠杆
    /**
     * An empty string stands for index 0 of the issuer grid: onItemClick maps index 0 to "", and
     * updateData checks the first item when no name matches.
     */
    public String confirmedIssuer = "";//上次筛选时选中的发行商
    public String pendingIssuer = "";
    /**
     * Float forms of lowerBound and upperBound; both values are exactly representable as float, so
     * Float.parseFloat("-1000000") equals minLimit and fillRange can recognise an untouched bound
     * and blank it.
     */
    public final float minLimit = -1000000f;
    public final float maxLimit = 1000000f;
    public final String lowerBound = "-1000000";
    public final String upperBound = "1000000";

    /**
     * type is stored before initView because setupAdapters, run from initView, branches on it; if
     * it were assigned afterwards the field would still hold its default 0 and every dialog would
     * take the type 0 path.
     */
    public WarrantCbbcSelectDialog(@NonNull Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;

        initView();
    }

    /**
     * Read by setupAdapters and resetSelection to pick the visible rows, direction items, dseq and
     * warrantType.
     */
    public int type;

    /**
     * Sets up the window first and looks up the views, then calls bindViews, setupAdapters,
     * bindListeners and applySkin in that order, because each of those dereferences views found
     * here.
     */
    public final void initView() {

        // Inflated with a null parent, so the layout's root params are not used; the WRAP_CONTENT
        // params passed to setContentView take their place.
        final View layout = View.inflate(context, R.layout.hscbbc_select_dialog, null);
        setContentView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Clearing these two flags lets the window take focus and receive the soft keyboard, which
        // the EditTexts need.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard stays hidden when the dialog opens, and when it does open the window
        // resizes rather than being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);//添加动画
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Anchors the dialog to the right edge of the screen; the window animation style is set
        // just above.
        lp.gravity = Gravity.RIGHT;//设置弹窗在界面中显示的位置
        getWindow().setAttributes(lp);
        // Touches outside the window cancel the dialog; onTouchEvent below also cancels on touches
        // at or beyond the window edges.
        setCanceledOnTouchOutside(true);

        // Tapping the outer layer dismisses the dialog, as handled in onClick.
        dialogLayer = (LinearLayout) findViewById(R.id.dialog_layer);
        dialogLayer.setOnClickListener(this);//背景点击

        // Setting a listener makes the strip clickable, so taps on it are consumed here instead of
        // reaching the outer layer.
        buttonsLayout = (LinearLayout) findViewById(R.id.ll_buttons);//两button
        buttonsLayout.setOnClickListener(this);

        //找到layout
        directionLayout = (LinearLayout) findViewById(R.id.ll_direction);//方向
        statusLayout = (LinearLayout) findViewById(R.id.ll_status);//状态
        directionList = (RecyclerView) findViewById(R.id.fangxiang);//方向
        typeList = (RecyclerView) findViewById(R.id.faxingshang);//发行商
        dateList = (RecyclerView) findViewById(R.id.daoqiri);//到期日
        inOutList = (RecyclerView) findViewById(R.id.jianeiwai);//界内外
        statusList = (RecyclerView) findViewById(R.id.zhuangtai);//状态
        // Container whose height updateData and onClick switch between 150, 260 and WRAP_CONTENT.
        listContainer = (LinearLayout) findViewById(R.id.lli);
        expandButton = (ImageView) findViewById(R.id.open);
        expandButton.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.bt_confirm);//确定
        resetButton = (Button) findViewById(R.id.bt_reset);//重置
        backgroundLayout = (RelativeLayout) findViewById(R.id.rl_bg_layer);
        fxTitle = (TextView) findViewById(R.id.tv_fx);//方向标题
        fxsTitle = (TextView) findViewById(R.id.tv_fxs);//发行商标题
        dqrTitle = (TextView) findViewById(R.id.tv_dqr);//到期日
        jnjwTitle = (TextView) findViewById(R.id.tv_jnjw);//界内界外
        ztTitle = (TextView) findViewById(R.id.tv_zt);//状态
        // bind needs this view to be the root of a data-binding layout; the night-skin flag is
        // passed once at construction.
        bindingDialog = DataBindingUtil.bind(findViewById(R.id.dialog_editext_layout));
        bindingDialog.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        priceLayout = (LinearLayout) findViewById(R.id.ll_yijia);//溢价
        limitLayout = (LinearLayout) findViewById(R.id.ll_shangxiaxianjia);//上下限价
        recallLayout = (LinearLayout) findViewById(R.id.ll_shouhuijia);//可收回价
        rejectRecallLayout = (LinearLayout) findViewById(R.id.ll_jushouhuijia);//可拒收回价
        typeLayout = (LinearLayout) findViewById(R.id.ll_xingshijia);//行使价
        ratioLayout = (LinearLayout) findViewById(R.id.ll_ganggangbilv);//杠杆比率
        volatilityLayout = (LinearLayout) findViewById(R.id.ll_yinshenbofu);//引伸波幅
        hedgeLayout = (LinearLayout) findViewById(R.id.ll_duichognzhi);//对冲值
        marketLayout = (LinearLayout) findViewById(R.id.ll_shijiganggang);//实际杠杆
        //输入框
        bindViews();
        //生成adapter
        setupAdapters();
        //添加点击监听
        bindListeners();

        //更换皮肤
        applySkin();
    }

    /**
     * Looks up the eighteen range inputs and gives each the same two filters,
     * DecimalDigitsInputFilter(3) then a 12-character LengthFilter; Android runs filters in array
     * order on every edit.
     */
    public final void bindViews() {
        //findView
        yjMinEdit = (EditText) findViewById(R.id.ed_yj_q);
        yjMaxEdit = (EditText) findViewById(R.id.ed_yj_h);
        sxMinEdit = (EditText) findViewById(R.id.ed_sx_q);
        sxMaxEdit = (EditText) findViewById(R.id.ed_sx_h);
        shMinEdit = (EditText) findViewById(R.id.ed_sh_q);
        hsMaxEdit = (EditText) findViewById(R.id.ed_hs_h);
        jhsMinEdit = (EditText) findViewById(R.id.ed_jhs_q);
        jhsMaxEdit = (EditText) findViewById(R.id.ed_jhs_h);
        xsMinEdit = (EditText) findViewById(R.id.ed_xs_q);
        xsMaxEdit = (EditText) findViewById(R.id.ed_xs_h);
        ggblMinEdit = (EditText) findViewById(R.id.ed_ggbl_q);
        ggblMaxEdit = (EditText) findViewById(R.id.ed_ggbl_h);
        ysbfMinEdit = (EditText) findViewById(R.id.ed_ysbf_q);
        ysbfMaxEdit = (EditText) findViewById(R.id.ed_ysbf_h);
        dcMinEdit = (EditText) findViewById(R.id.ed_dc_q);
        dcMaxEdit = (EditText) findViewById(R.id.ed_dc_h);
        sjggMinEdit = (EditText) findViewById(R.id.ed_sjgg_q);
        sjggMaxEdit = (EditText) findViewById(R.id.ed_sjgg_h);
        //过滤
        yjMinEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        yjMaxEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        sxMinEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        sxMaxEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        shMinEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        hsMaxEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        jhsMinEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        jhsMaxEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        xsMinEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        xsMaxEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        ggblMinEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        ggblMaxEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        ysbfMinEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        ysbfMaxEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        dcMinEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        dcMaxEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        sjggMinEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
        sjggMaxEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(12)});
    }

    /**
     * Only the two buttons are wired here; the outer layer, the button strip and the expand button
     * get this listener in initView.
     */
    public final void bindListeners() {
        //点击监听
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    /**
     * Reads BaseConfig.IS_NIGHT_SKIN at the moment it runs, which is once, from initView.
     */
    public final void applySkin() {
        /**
         * 背景色
         */
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(backgroundLayout, BaseConfig.IS_NIGHT_SKIN);
        /**
         * 菜单栏字色
         */
        ChangeSkinUtils.getInstance().setCCC666TitleColor(fxTitle, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setCCC666TitleColor(fxsTitle, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setCCC666TitleColor(dqrTitle, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setCCC666TitleColor(jnjwTitle, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setCCC666TitleColor(ztTitle, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setHomeTitleColor(resetButton, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Called from dismiss and just before onConfirm, so the keyboard closes along with the dialog
     * or on a valid confirm.
     */
    public final void hideKeyboards() {
        hideSoftInput(context, yjMinEdit.getWindowToken());
        hideSoftInput(context, yjMaxEdit.getWindowToken());
        hideSoftInput(context, sxMinEdit.getWindowToken());
        hideSoftInput(context, sxMaxEdit.getWindowToken());
        hideSoftInput(context, shMinEdit.getWindowToken());
        hideSoftInput(context, hsMaxEdit.getWindowToken());
        hideSoftInput(context, jhsMinEdit.getWindowToken());
        hideSoftInput(context, jhsMaxEdit.getWindowToken());
        hideSoftInput(context, xsMinEdit.getWindowToken());
        hideSoftInput(context, xsMaxEdit.getWindowToken());
        hideSoftInput(context, ggblMinEdit.getWindowToken());
        hideSoftInput(context, ggblMaxEdit.getWindowToken());
        hideSoftInput(context, ysbfMinEdit.getWindowToken());
        hideSoftInput(context, ysbfMaxEdit.getWindowToken());
        hideSoftInput(context, dcMinEdit.getWindowToken());
        hideSoftInput(context, dcMaxEdit.getWindowToken());
        hideSoftInput(context, sjggMinEdit.getWindowToken());
        hideSoftInput(context, sjggMaxEdit.getWindowToken());
    }

    @Override
    public void dismiss() {
        // Keyboards are hidden before super.dismiss while the inputs are still attached; once a
        // view is detached, getWindowToken returns null.
        hideKeyboards();
        super.dismiss();
    }

    /**
     * Maps types 1 to 9 to one input pair, in the order the confirm branch reads them, and returns
     * {min, max} as floats; an empty min becomes lowerBound and an empty max upperBound. For
     * example, a min of "5" with an empty max gives {5.0, 1000000.0}. A new array is returned on
     * each call, and the confirm branch stores it directly as the confirmed range.
     */
    public final float[] readRange(int type) {
        float[] floats = new float[2];
        if (type == 1) {
            String q = TextUtils.isEmpty(yjMinEdit.getText().toString()) ? lowerBound : yjMinEdit.getText().toString();
            String h = TextUtils.isEmpty(yjMaxEdit.getText().toString()) ? upperBound : yjMaxEdit.getText().toString();
            floats[0] = Float.parseFloat(q);
            floats[1] = Float.parseFloat(h);
            return floats;
        } else if (type == 2) {
            String q = TextUtils.isEmpty(sxMinEdit.getText().toString()) ? lowerBound : sxMinEdit.getText().toString();
            String h = TextUtils.isEmpty(sxMaxEdit.getText().toString()) ? upperBound : sxMaxEdit.getText().toString();
            floats[0] = Float.parseFloat(q);
            floats[1] = Float.parseFloat(h);
            return floats;
        } else if (type == 3) {
            String q = TextUtils.isEmpty(shMinEdit.getText().toString()) ? lowerBound : shMinEdit.getText().toString();
            String h = TextUtils.isEmpty(hsMaxEdit.getText().toString()) ? upperBound : hsMaxEdit.getText().toString();
            floats[0] = Float.parseFloat(q);
            floats[1] = Float.parseFloat(h);
            return floats;
        } else if (type == 4) {
            String q = TextUtils.isEmpty(jhsMinEdit.getText().toString()) ? lowerBound : jhsMinEdit.getText().toString();
            String h = TextUtils.isEmpty(jhsMaxEdit.getText().toString()) ? upperBound : jhsMaxEdit.getText().toString();
            floats[0] = Float.parseFloat(q);
            floats[1] = Float.parseFloat(h);
            return floats;
        } else if (type == 5) {
            String q = TextUtils.isEmpty(xsMinEdit.getText().toString()) ? lowerBound : xsMinEdit.getText().toString();
            String h = TextUtils.isEmpty(xsMaxEdit.getText().toString()) ? upperBound : xsMaxEdit.getText().toString();
            floats[0] = Float.parseFloat(q);
            floats[1] = Float.parseFloat(h);
            return floats;
        } else if (type == 6) {
            String q = TextUtils.isEmpty(ggblMinEdit.getText().toString()) ? lowerBound : ggblMinEdit.getText().toString();
            String h = TextUtils.isEmpty(ggblMaxEdit.getText().toString()) ? upperBound : ggblMaxEdit.getText().toString();
            floats[0] = Float.parseFloat(q);
            floats[1] = Float.parseFloat(h);
            return floats;
        } else if (type == 7) {

            String q = TextUtils.isEmpty(ysbfMinEdit.getText().toString()) ? lowerBound : ysbfMinEdit.getText().toString();
            String h = TextUtils.isEmpty(ysbfMaxEdit.getText().toString()) ? upperBound : ysbfMaxEdit.getText().toString();
            floats[0] = Float.parseFloat(q);
            floats[1] = Float.parseFloat(h);
            return floats;
        } else if (type == 8) {
            String q = TextUtils.isEmpty(dcMinEdit.getText().toString()) ? lowerBound : dcMinEdit.getText().toString();
            String h = TextUtils.isEmpty(dcMaxEdit.getText().toString()) ? upperBound : dcMaxEdit.getText().toString();
            floats[0] = Float.parseFloat(q);
            floats[1] = Float.parseFloat(h);
            return floats;
        } else if (type == 9) {
            String q = TextUtils.isEmpty(sjggMinEdit.getText().toString()) ? lowerBound : sjggMinEdit.getText().toString();
            String h = TextUtils.isEmpty(sjggMaxEdit.getText().toString()) ? upperBound : sjggMaxEdit.getText().toString();
            floats[0] = Float.parseFloat(q);
            floats[1] = Float.parseFloat(h);
            return floats;
        } else {
            return floats;
        }
    }

    /**
     * Looks up InputMethodManager from the given context and hides the keyboard for that token
     * with flags 0; any exception is printed and swallowed, so the dismiss that called this still
     * goes ahead.
     */
    public void hideSoftInput(Context context, IBinder token) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(token, 0);   //隐藏键盘
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 由字符串数组生成列表,默认选中第一项
     */
    public static ArrayList<PublisherBean> createPublisherList(Context context, @ArrayRes int brokerRes) {
        // A null context falls back to BaseApplication.baseContext, so this static helper still
        // finds the resources.
        Context mContext = context;
        if (mContext == null) {
            mContext = BaseApplication.baseContext;
        }

        String[] strings = mContext.getResources().getStringArray(brokerRes);
        ArrayList<PublisherBean> list = new ArrayList();
        // Each string becomes one bean, in array order; only index 0 is checked explicitly and the
        // rest keep the bean's default. An empty array gives an empty list.
        for (int i = 0; i < strings.length; i++) {
            PublisherBean bean = new PublisherBean();
            bean.setName(strings[i]);
            if (i == 0) {
                bean.setCheck(true);
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * 重置
     */
    public void resetSelection() {
        //方向:全部初始化
        for (PublisherBean bean : categoryItems) {
            bean.setCheck(false);
        }
        // get(0) assumes each of these four lists is non-empty; for the T case categoryItems holds
        // its one built-in entry.
        categoryItems.get(0).setCheck(true);
        //到期日0:全部初始化
        for (PublisherBean bean : dateItems) {
            bean.setCheck(false);
        }
        dateItems.get(0).setCheck(true);
        //界内界外:全部初始化
        for (PublisherBean bean : priceItems) {
            bean.setCheck(false);
        }
        priceItems.get(0).setCheck(true);
        //状态:全部初始化
        for (PublisherBean bean : statusItems) {
            bean.setCheck(false);
        }
        statusItems.get(0).setCheck(true);
        //发行商:全部初始化
        for (PublisherBean bean : typeItems) {
            bean.setCheck(false);
        }
        // Issuers can still be empty if updateData has not supplied any, hence the guard.
        if (!typeItems.isEmpty()) typeItems.get(0).setCheck(true);
        //更新
        directionAdapter.notifyDataSetChanged();
        dateAdapter.notifyDataSetChanged();
        priceAdapter.notifyDataSetChanged();
        statusAdapter.notifyDataSetChanged();
        typeAdapter.notifyDataSetChanged();
        //发起查询的体,也初始化
        flagCallPut = 0;
        timeRelay = 0;
        moneyness = 0;
        statusFlag = 0;
        selectedIssuer = "";
        // Same type-to-letter mapping as in setupAdapters.
        if (type == 0) {
            warrantType = "W";
        } else if (type == 1) {
            warrantType = "N";
        } else {
            warrantType = "T";
        }
        //EditText为空
        yjMinEdit.setText("");
        yjMaxEdit.setText("");
        sxMinEdit.setText("");
        sxMaxEdit.setText("");
        shMinEdit.setText("");
        hsMaxEdit.setText("");
        jhsMinEdit.setText("");
        jhsMaxEdit.setText("");
        xsMinEdit.setText("");
        xsMaxEdit.setText("");
        ggblMinEdit.setText("");
        ggblMaxEdit.setText("");
        ysbfMinEdit.setText("");
        ysbfMaxEdit.setText("");
        dcMinEdit.setText("");
        dcMaxEdit.setText("");
        sjggMinEdit.setText("");
        sjggMaxEdit.setText("");
    }

    /**
     * For each type this picks warrantType, dseq and the direction items and shows or hides filter
     * rows. It then builds the date, in/out and status lists, five 3-column grids and their
     * adapters, and finally the request object. It must run after the layout views are found,
     * since it touches them all.
     */
    public final void setupAdapters() {
        // Type 0 shows directionLayout, statusLayout, priceLayout, typeLayout, volatilityLayout,
        // hedgeLayout and marketLayout. Type 1 shows directionLayout, priceLayout, recallLayout,
        // rejectRecallLayout and ratioLayout. Any other type shows limitLayout, ratioLayout and
        // volatilityLayout.
        if (type == 0) {
            dseq = 666;
            warrantType = "W";
            //方向
            categoryItems = createPublisherList(context, R.array.warrant_cbbc_type);
            directionLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.VISIBLE);
            limitLayout.setVisibility(View.GONE);
            recallLayout.setVisibility(View.GONE);
            rejectRecallLayout.setVisibility(View.GONE);
            typeLayout.setVisibility(View.VISIBLE);
            ratioLayout.setVisibility(View.GONE);
            volatilityLayout.setVisibility(View.VISIBLE);
            hedgeLayout.setVisibility(View.VISIBLE);
            marketLayout.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            warrantType = "N";
            dseq = 999;
            categoryItems = createPublisherList(context, R.array.warrant_cbbc_type2);
            directionLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            priceLayout.setVisibility(View.VISIBLE);
            limitLayout.setVisibility(View.GONE);
            recallLayout.setVisibility(View.VISIBLE);
            rejectRecallLayout.setVisibility(View.VISIBLE);
            typeLayout.setVisibility(View.GONE);
            ratioLayout.setVisibility(View.VISIBLE);
            volatilityLayout.setVisibility(View.GONE);
            hedgeLayout.setVisibility(View.GONE);
            marketLayout.setVisibility(View.GONE);
        } else {
            warrantType = "T";
            dseq = 888;
            // Other types get a single pre-checked entry instead of an array, so the hidden
            // direction grid still has an index 0 for resetSelection and updateData.
            categoryItems = new ArrayList<>();
            PublisherBean bean0 = new PublisherBean("全部", true);
            categoryItems.add(bean0);
            directionLayout.setVisibility(View.GONE);
            statusLayout.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
            limitLayout.setVisibility(View.VISIBLE);
            recallLayout.setVisibility(View.GONE);
            rejectRecallLayout.setVisibility(View.GONE);
            typeLayout.setVisibility(View.GONE);
            ratioLayout.setVisibility(View.VISIBLE);
            volatilityLayout.setVisibility(View.VISIBLE);
            hedgeLayout.setVisibility(View.GONE);
            marketLayout.setVisibility(View.GONE);
        }
        // Three columns per grid; the row count that updateData computes for the issuer grid
        // assumes this width of 3.
        directionList.setLayoutManager(new GridLayoutManager(context, 3));
        directionList.setNestedScrollingEnabled(false);
        typeList.setLayoutManager(new GridLayoutManager(context, 3));
        typeList.setNestedScrollingEnabled(false);
        //到期日
        dateItems = createPublisherList(context, R.array.warrant_cbbc_date);
        dateList.setLayoutManager(new GridLayoutManager(context, 3));
        dateList.setNestedScrollingEnabled(false);
        //界内界外
        priceItems = createPublisherList(context, R.array.warrant_pirce_date);
        inOutList.setLayoutManager(new GridLayoutManager(context, 3));
        inOutList.setNestedScrollingEnabled(false);
        //状态
        statusItems = createPublisherList(context, R.array.warrant_status_date);
        statusList.setNestedScrollingEnabled(false);
        statusList.setLayoutManager(new GridLayoutManager(context, 3));

        //适配器
        directionAdapter = new RoundCertificateBrokerAdapter(context, categoryItems, directionMode);
        dateAdapter = new RoundCertificateBrokerAdapter(context, dateItems, dateMode);
        priceAdapter = new RoundCertificateBrokerAdapter(context, priceItems, moneynessMode);
        statusAdapter = new RoundCertificateBrokerAdapter(context, statusItems, statusMode);
        //监听
        directionAdapter.setOnItemOnClickListener(this);
        dateAdapter.setOnItemOnClickListener(this);
        priceAdapter.setOnItemOnClickListener(this);
        statusAdapter.setOnItemOnClickListener(this);

        // typeAdapter starts on the empty typeItems; updateData later hands it the new list
        // through setData, because typeItems is reassigned there rather than filled in place.
        typeAdapter = new RoundCertificateBrokerAdapter(context, typeItems, issuerMode);
        typeAdapter.setOnItemOnClickListener(this);
        //设置适配器
        directionList.setAdapter(directionAdapter);
        dateList.setAdapter(dateAdapter);
        inOutList.setAdapter(priceAdapter);
        statusList.setAdapter(statusAdapter);
        //发行商列表
        typeList.setAdapter(typeAdapter);
        // One request instance for the dialog's lifetime, refilled by each confirm.
        request = new WarrantCBBCRequesetBean();
    }

    @Override
    public void onItemClick(View view, int pos, int brokerIndex, int mode) {
        // Records the tapped brokerIndex as the pending value for the grid named by mode; nothing
        // here touches the confirmed fields or the request. For the issuer grid the index is
        // turned into a name, and index 0 gives an empty string. For example, tapping index 2 in a
        // list of A, B, C sets selectedIssuer to C.
        switch (mode) {
            case directionMode:
                flagCallPut = brokerIndex;
                break;
            case issuerMode:
                // brokerIndex must be within typeItems, the list most recently set by updateData.
                PublisherBean publisher = typeItems.get(brokerIndex);
                String name = publisher.getName();
                if (brokerIndex != 0) {
                    selectedIssuer = name;
                } else {
                    if (brokerIndex == 0) {
                        selectedIssuer = "";
                    }
                }
                break;
            case dateMode:
                timeRelay = brokerIndex;
                break;
            case moneynessMode:
                moneyness = brokerIndex;
                break;
            case statusMode:
                statusFlag = brokerIndex;
                break;
        }
    }

    /**
     * 将接口返回的发行商列表填充到RecyclerView中显示出来,并回填上次确认的筛选条件
     */
    public void updateData(String item, ArrayList data, boolean canRefresh) {
        // The item code is kept for the next request. If canRefresh is true and data has as many
        // entries as the current list, the existing beans are kept and re-checked against
        // confirmedIssuer. With any other size, new beans are built from data, which must hold
        // Strings, and the first is checked. If canRefresh is false, items stays empty and the
        // issuer list becomes empty.
        itemCode = item;
        ArrayList<PublisherBean> items = new ArrayList<>();
        boolean sameSize = false;
        if (canRefresh) {
            if (data.size() == typeItems.size()) {
                sameSize = true;
            }
            boolean oldTouched = false;
            if (sameSize) {
                for (PublisherBean bean : typeItems) {
                    if (bean.getName().equals(confirmedIssuer)) {
                        bean.setCheck(true);
                        oldTouched = true;
                    } else bean.setCheck(false);
                    items.add(bean);
                }
                // If no bean name equals confirmedIssuer, for instance when it is empty, the first
                // entry is checked, which matches the empty issuer that index 0 stands for.
                if (!oldTouched && !items.isEmpty()) items.get(0).setCheck(true);
            } else {
                for (int i = 0; i < data.size(); i++) {
                    PublisherBean bean = new PublisherBean();
                    String name = (String) data.get(i);
                    bean.setName(name);
                    if (i == 0) {
                        bean.setCheck(true);
                    }
                    items.add(bean);
                }
            }
        }
        typeItems = items;

        int count = items.size();

        // Only with six or more issuers does the grid need more than the collapsed height, so only
        // then is the expand button offered.
        if (count >= 6) {//全部选项大于5个:可展开,按钮显示
            expandButton.setVisibility(View.VISIBLE);
        } else expandButton.setVisibility(View.GONE);

        // row is the ceiling of (count + 1) / 3 for a 3-column grid. Count 2 gives x 3 and (3 + 2)
        // / 3 = 1.67, truncated to 1 row. Count 3 gives x 4 and 6 / 3 = 2 rows. Count 6 gives x 7
        // and 9 / 3 = 3 rows.
        double x = count + 1;
        int row = (int) ((x + 3 - 1) / 3);
        // Heights here are raw pixel values.
        if (row <= 1) {//只有一排,只显示一排距离
            layoutParams = listContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 150;
            listContainer.setLayoutParams(layoutParams);
        } else {
            // Keeps whatever expand state was last chosen in onClick across repeated updateData
            // calls.
            if (expanded) {//如果是展开的
                //高度自适应
                layoutParams = listContainer.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                listContainer.setLayoutParams(layoutParams);
                expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.analyse_extend_up));
            } else {
                //高度设置成默认高度
                layoutParams = listContainer.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 260;
                listContainer.setLayoutParams(layoutParams);
                expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.analyse_extend_down));
            }
        }
        //更新发行商list
        typeAdapter.setData(typeItems);
        typeAdapter.notifyDataSetChanged();

        //方向,回填上次确认的选项
        for (PublisherBean bean : categoryItems) {
            bean.setCheck(false);
        }
        categoryItems.get(confirmedCallPut).setCheck(true);
        //到期日,回填上次确认的选项
        for (PublisherBean bean : dateItems) {
            bean.setCheck(false);
        }
        dateItems.get(confirmedTime).setCheck(true);
        //界内界外,回填上次确认的选项
        for (PublisherBean bean : priceItems) {
            bean.setCheck(false);
        }
        priceItems.get(confirmedMoneyness).setCheck(true);
        //状态,回填上次确认的选项
        for (PublisherBean bean : statusItems) {
            bean.setCheck(false);
        }
        statusItems.get(confirmedStatus).setCheck(true);

        //更新数据
        selectedIssuer = confirmedIssuer;
        flagCallPut = confirmedCallPut;
        statusFlag = confirmedStatus;
        timeRelay = confirmedTime;
        moneyness = confirmedMoneyness;
        directionAdapter.notifyDataSetChanged();
        dateAdapter.notifyDataSetChanged();
        priceAdapter.notifyDataSetChanged();
        statusAdapter.notifyDataSetChanged();

        // Inputs are refilled from the confirmed ranges, replacing any text typed but not
        // confirmed before the dialog was closed.
        fillRange(yjMinEdit, yjMaxEdit, yjRange, 1);
        fillRange(sxMinEdit, sxMaxEdit, moneyRange, 2);
        fillRange(shMinEdit, hsMaxEdit, shRange, 3);
        fillRange(jhsMinEdit, jhsMaxEdit, jhsRange, 4);
        fillRange(xsMinEdit, xsMaxEdit, xsRange, 5);
        fillRange(ggblMinEdit, ggblMaxEdit, ggblRange, 6);
        fillRange(ysbfMinEdit, ysbfMaxEdit, ysbfRange, 7);
        fillRange(dcMinEdit, dcMaxEdit, dcRange, 8);
        fillRange(sjggMinEdit, sjggMaxEdit, sjggRange, 9);
    }

    public final void fillRange(EditText start, EditText end, float[] values, int type) {
        //0 和未输入时的默认边界值显示为空
        String q = (values[0] == 0 || values[0] == minLimit) ? "" : values[0] + "";
        String h = (values[1] == 0 || values[1] == maxLimit) ? "" : values[1] + "";
        start.setText("" + q);
        end.setText("" + h);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view by identity.
        if (v == dialogLayer) {//关闭弹窗
            dismiss();
        } else if (v == buttonsLayout) {//点击按钮区域不做处理
            // Taps on the button strip are ignored so they are not taken as a tap on the outer
            // layer.
            return;
        } else if (v == expandButton) {//展开方法按钮
            // The toggle works only with six or more issuers, the same threshold that shows the
            // button in updateData; with fewer, the container is simply set to WRAP_CONTENT.
            if (typeItems.size() >= 6) {
                if (expanded) {//已展开,切换状态
                    expanded = false;
                    //高度设置成默认高度
                    layoutParams = listContainer.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = 260;
                    listContainer.setLayoutParams(layoutParams);
                    expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.analyse_extend_down));
                } else {//没展开,切换状态
                    expanded = true;
                    //高度自适应
                    layoutParams = listContainer.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    listContainer.setLayoutParams(layoutParams);
                    expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.analyse_extend_up));
                }
            } else {
                layoutParams = listContainer.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                listContainer.setLayoutParams(layoutParams);
            }
        } else if (v == resetButton) {//重置
            resetSelection();
        } else if (v == confirmButton) {//确定

            // All nine ranges are read before any check, in type order 1 to 9; empty inputs take
            // the wide bounds, so a pair with one side blank passes the check.
            float[] yj = readRange(1);
            //参数不合法判定
            float[] sx = readRange(2);
            float[] sh = readRange(3);
            float[] jhs = readRange(4);
            float[] xs = readRange(5);
            float[] ggbl = readRange(6);
            float[] ysbf = readRange(7);
            float[] dc = readRange(8);
            float[] sjgg = readRange(9);

            String errorMsg = "前输入框值必须小于后输入框值";
            // Any pair whose min exceeds its max aborts the whole confirm with a toast, and no
            // pending value is saved. Equal values pass, such as 3 and 3; a min of 10 with a max
            // of 2 fails.
            if (yj[0] > yj[1] || sx[0] > sx[1] || sh[0] > sh[1] || jhs[0] > jhs[1] || xs[0] > xs[1]
                    || ggbl[0] > ggbl[1] || ysbf[0] > ysbf[1] || dc[0] > dc[1] || sjgg[0] > sjgg[1]) {
                JToast.toastCenter(errorMsg);
                return;
            }
            //筛选后的信息赋值到confirm变量中
            confirmedIssuer = selectedIssuer;
            confirmedCallPut = flagCallPut;
            confirmedStatus = statusFlag;
            confirmedTime = timeRelay;
            confirmedMoneyness = moneyness;
            yjRange = yj;
            moneyRange = sx;
            shRange = sh;
            jhsRange = jhs;
            xsRange = xs;
            ggblRange = ggbl;
            ysbfRange = ysbf;
            dcRange = dc;
            sjggRange = sjgg;

            // The request takes the pending selections, the per-type letter and dseq, fixed sort
            // values and the current RDS language; each setter returns the request, so the calls
            // chain.
            request.setType((short) 18023)
                    .setItemCode(itemCode)
                    .setSzIssue(selectedIssuer)
                    .setcWarrantType(warrantType)
                    .setFlagCallPut(flagCallPut)
                    .setFlagStatus(statusFlag)
                    .setnTimeRelay(timeRelay)
                    .setnMoneyness(moneyness)
                    .setSortID(10)
                    .setAscID(1)
                    .setLang(TeletextGlobal.getRDSLang())
                    .setDseq(dseq);
            request.setFYjValue(yj[0], yj[1])
                    .setFMoneyValue(sx[0], sx[1])
                    .setFShjValue(sh[0], sh[1])
                    .setFJShjValue(jhs[0], jhs[1])
                    .setFXsjValue(xs[0], xs[1])
                    .setFGGblValue(ggbl[0], ggbl[1])
                    .setFYsbfValue(ysbf[0], ysbf[1])
                    .setFDcValue(dc[0], dc[1])
                    .setFSjGGValue(sjgg[0], sjgg[1]);
            // Without a listener the confirmed state is still saved but nothing is sent; with one,
            // the keyboards are closed before the callback runs. The dialog is not dismissed here.
            if (listener != null) {
                hideKeyboards();
                listener.onConfirm(v, request);
            }
        }
    }

    public final boolean isTouchOutside(MotionEvent event, View decorView) {
        // The event's coordinates are relative to the window, so a point at or before 0, or past
        // the decor view's width or height, counts as outside. For example, y = -5 is outside, and
        // so is x = 0 because of the <= test.
        int x = (int) event.getX();
        int y = (int) event.getY();
        return x <= 0 || y <= 0 || x > decorView.getWidth() || y > decorView.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog passes here the touches that no view in the window consumed; an outside touch
        // cancels, which also dismisses and so runs the keyboard hiding in dismiss.
        Window window = getWindow();
        // Without a window there are no bounds to test, so the event is left unhandled.
        if (window == null) {
            return false;
        }
        View decorView = window.getDecorView();
        if (isShowing() && isTouchOutside(event, decorView)) {
            cancel();
            return true;
        }
        return false;
    }

    /**
     * Receives the confirm button and the filled, shared request after each valid confirm.
     */
    public interface OnConfirmListener {
        void onConfirm(View view, WarrantCBBCRequesetBean request);
    }

    /**
     * Sets the confirm listener used in onClick, replacing any earlier one; passing null makes
     * confirm only save the state.
     */
    public void setOnItemOnClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
