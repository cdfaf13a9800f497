/*
 * Full-screen first-use settings dialog for choosing the language, the rise/fall colour style, a
 * day or night skin and the chart display. The constructor inflates and wires the views, then
 * loads the current settings into the language, colorStyle, nightMode and chartDisplay fields.
 * Clicks only change those fields and redraw the check marks through updateIndicators. Only
 * saveSet persists the fields, and it runs either from the confirm text or from the dismiss
 * listener. A language change takes effect by restarting the main activity. The confirm path can
 * replace the content with an ExclusiveSettingPanel instead of closing the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.ChangeTabEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.dialog.RegistrationAwardDialog;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.greenrobot.eventbus.EventBus;

public class ExclusiveSettingDialog implements View.OnClickListener {

    public View settingView;
    public RegistrationAwardDialog settingDialog;

    public TextView title, cnText, hkText, dayText, nightText, stockText, teletextText;
    public TextView cnViewText, hkViewText;
    public LinearLayout cnLayout, hkLayout, dayLayout, nightLayout, stockLayout, teletextLayout;
    public LinearLayout tType;
    public TextView enText;
    public LinearLayout cntLayout, cntViewLayout;
    public ImageView topImageView;
    public TextView topText;
    public RelativeLayout contentLayout;
    public RelativeLayout settingLayout;
    /**
     * These are the shared checked and unchecked marks for every option row, not just the Chinese
     * ones. initData sets their bounds before any of them is drawn.
     */
    public Drawable cnChenkDrawable, cnUnCheckDrawable;
    public TextView tv;
    public LayoutInflater inflater;
    public BaseActivity activity;

    /**
     * Holds the pending choice: onClick sets 1 for the English row, 2 for scn_rl and 3 for tcn_rl.
     * It is seeded from LanguageUtil.
     */
    public int language;
    /**
     * Persisted under the key hzldfg.
     */
    public int colorStyle;//0为红涨绿跌; 1为绿涨红跌
    /**
     * Holds the pending skin; saveSet compares it against BaseConfig.IS_NIGHT_SKIN.
     */
    public boolean nightMode;
    public int chartDisplay;//1为图表展示；2为大利市展示
    /**
     * Stays null until showAddMystockView creates it, which is why the skip click checks it first.
     */
    public ExclusiveSettingPanel addStockPanel;

    /**
     * The order matters. initViews creates the dialog and views that initData (through
     * updateIndicators) and initListener dereference.
     */
    public ExclusiveSettingDialog(BaseActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
        initData();
        initListener();
    }

    public final void initListener() {

        // Every dismissal, whether from the close button or from the confirm path, runs a full
        // save that includes the language.
        settingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                saveSet(true);
            }
        });

        cnLayout.setOnClickListener(this);
        hkLayout.setOnClickListener(this);
        dayLayout.setOnClickListener(this);
        nightLayout.setOnClickListener(this);
        stockLayout.setOnClickListener(this);
        teletextLayout.setOnClickListener(this);
        tType.setOnClickListener(this);
        topText.setOnClickListener(this);
        tv.setOnClickListener(this);
        cntLayout.setOnClickListener(this);
        cntViewLayout.setOnClickListener(this);

    }

    /**
     * 保存设置
     *
     * @param isAllSave 是否保存所有
     */
    public final void saveSet(boolean isAllSave) {
        //皮肤
        if (BaseConfig.IS_NIGHT_SKIN != nightMode) {
            // Reached only when the chosen skin differs from BaseConfig.IS_NIGHT_SKIN, so an
            // unchanged skin is not reapplied; in that case has_set_skin is recorded as well.
            if (nightMode) {
                SkinUtils.switchToNight(MarketApplication.baseContext, false);
            } else {
                SkinUtils.switchToDay(MarketApplication.baseContext, true);
            }
            JYB_User.getInstance(activity).setBoolean("has_set_skin", true);
        }

        //市场显示样式
        MarketQuoteHelper.setUserStockStyle(activity, chartDisplay);
        //涨跌颜色
        JPreferences.getInstance(activity).setInt("hzldfg", colorStyle);

        // Every call writes the chart and colour styles. setLanguage can restart the app, so it
        // runs only for a full save.
        if (isAllSave)
            setLanguage();

    }

    /**
     * If the language is unchanged, it is stored under save_language and a pending trade choice
     * becomes a ChangeTabEvent(5) post. Otherwise the trade choice is carried across the restart
     * through FIRST_SETTING_TO_GO_TRADE. In both branches tradeChosen is cleared, so the choice
     * acts once.
     */
    public void setLanguage() {
        if (LanguageUtil.getInstance().getLanguageType() == language) {
            CommSharedUtil.getInstance(activity).putInt("save_language", language);
            if (ExclusiveSettingPanel.tradeChosen) {
                ExclusiveSettingPanel.tradeChosen = false;
                EventBus.getDefault().post(new ChangeTabEvent(5));
            }

        } else {
            if (ExclusiveSettingPanel.tradeChosen) {
                ExclusiveSettingPanel.tradeChosen = false;
                BaseApplication.FIRST_SETTING_TO_GO_TRADE = true;
            }
            restart(language);
        }
    }


    /**
     * Must run first: it builds the dialog around settingView and looks up each view the other
     * methods use. Touching outside the dialog does not close it.
     */
    public final void initViews() {
        settingView = inflater.inflate(R.layout.exclusive_setting_layout, null);

        CommViewUtils.setWindosGray(settingView, BaseConfig.isNeedSettingGrayIntroduction);
        settingDialog = new RegistrationAwardDialog(activity, settingView, R.style.mydialog_full_screen);
        settingDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        settingDialog.setCanceledOnTouchOutside(false);

        title = (TextView) settingView.findViewById(R.id.title);
        cnText = (TextView) settingView.findViewById(R.id.text_simple_chinese);
        tv = (TextView) settingView.findViewById(R.id.tv_right_tg);
        hkText = (TextView) settingView.findViewById(R.id.text_tradional_chinese);
        cnViewText = (TextView) settingView.findViewById(R.id.cn_color_style);
        hkViewText = (TextView) settingView.findViewById(R.id.hk_color_style);
        dayText = (TextView) settingView.findViewById(R.id.day_skin_style);
        nightText = (TextView) settingView.findViewById(R.id.night_skin_style);
        stockText = (TextView) settingView.findViewById(R.id.chart_style);
        teletextText = (TextView) settingView.findViewById(R.id.teletext_style);
        //en
        tType = (LinearLayout) settingView.findViewById(R.id.en_rl);
        enText = (TextView) settingView.findViewById(R.id.text_en);

        // With the English row hidden, updateIndicators takes its two-option branch.
        if (!VersionBConfig.isShowEnglishSetting()) {
            tType.setVisibility(View.GONE);
        }

        tv1 = (TextView) settingView.findViewById(R.id.bar1);
        tv2 = (TextView) settingView.findViewById(R.id.bar2);
        v3 = (TextView) settingView.findViewById(R.id.bar3);
        v4 = (TextView) settingView.findViewById(R.id.bar4);

        cntLayout = (LinearLayout) settingView.findViewById(R.id.scn_rl);
        cntViewLayout = (LinearLayout) settingView.findViewById(R.id.tcn_rl);
        cnLayout = (LinearLayout) settingView.findViewById(R.id.cn_color_rl);
        hkLayout = (LinearLayout) settingView.findViewById(R.id.hk_color_rl);
        dayLayout = (LinearLayout) settingView.findViewById(R.id.day_skin_rl);
        nightLayout = (LinearLayout) settingView.findViewById(R.id.night_skin_rl);
        stockLayout = (LinearLayout) settingView.findViewById(R.id.stock_rl);
        teletextLayout = (LinearLayout) settingView.findViewById(R.id.teletext_rl);
        topImageView = (ImageView) settingView.findViewById(R.id.deep_or_light_bg);
        topText = (TextView) settingView.findViewById(R.id.market_exclusive1_tv_text);
        contentLayout = (RelativeLayout) settingView.findViewById(R.id.content_setting_rl);
        settingLayout = (RelativeLayout) settingView.findViewById(R.id.settting_rl);
        settingLayout = (RelativeLayout) settingView.findViewById(R.id.settting_rl);
    }

    public TextView tv1, tv2, v3, v4;

    public final void initData() {


        language = LanguageUtil.getInstance().getLanguageType();
        // Defaults to 0 when nothing has been saved under hzldfg.
        colorStyle = JPreferences.getInstance(activity).getInt("hzldfg", 0);
        nightMode = BaseConfig.IS_NIGHT_SKIN;
        chartDisplay =  MarketQuoteHelper.initUserStockStyle(activity);
        cnChenkDrawable = activity.getResources().getDrawable(R.drawable.exp_selected);
        cnUnCheckDrawable = activity.getResources().getDrawable(R.drawable.exp_unselected);
        // setCompoundDrawables draws each drawable with its own bounds, so without these bounds
        // the marks would have zero size.
        cnChenkDrawable.setBounds(0, 0, cnChenkDrawable.getMinimumWidth(), cnChenkDrawable.getMinimumHeight());
        cnUnCheckDrawable.setBounds(0, 0, cnUnCheckDrawable.getMinimumWidth(), cnUnCheckDrawable.getMinimumHeight());

		// Draws the initial check marks. It uses the drawables set above, so it must come after
		// them.
		updateIndicators();

    }


    @Override
    public void onClick(View view) {
        // Every branch falls through to updateIndicators, so the marks follow the pending fields
        // after any click.
        if (R.id.img_close == view.getId()) {
            settingDialog.dismiss();
        } else if (R.id.scn_rl == view.getId()) {
            // Choosing a language row relabels the dialog at once through updateTexts; the
            // language itself is applied only when saved.
            language = 2;
            updateTexts();
        } else if (R.id.tcn_rl == view.getId()) {
            language = 3;
            updateTexts();
        } else if (R.id.en_rl == view.getId()) {
            language = 1;
            updateTexts();
        } else if (R.id.cn_color_rl == view.getId()) {
            colorStyle = 0;
        } else if (R.id.hk_color_rl == view.getId()) {
            colorStyle = 1;
        } else if (R.id.day_skin_rl == view.getId()) {
            nightMode = false;
        } else if (R.id.night_skin_rl == view.getId()) {
            nightMode = true;
        } else if (R.id.stock_rl == view.getId()) {
            chartDisplay = 1;
        } else if (R.id.teletext_rl == view.getId()) {
            chartDisplay = 2;
        } else if (R.id.market_exclusive1_tv_text == view.getId()){
            // Saves everything except the language. The language is saved later, when a dismissal
            // triggers the listener's saveSet(true).
            saveSet(false);
            if (VersionBConfig.isNeedShowFirstAddMystock()){
                showAddMystockView();
            }else {
                settingDialog.dismiss();
            }
        }else if (R.id.tv_right_tg == view.getId()){
            //跳过
            if (addStockPanel!=null){
                // The skip action asks the panel to confirm with false.
                addStockPanel.confirmSelection(false);
            }
        }
        updateIndicators();
    }

    /**
     * A value of 2 gives the simplified Chinese labels, 3 the traditional ones, and any other
     * value the English ones.
     */
    public final void updateTexts() {

        if (language == 2) {
            cnViewText.setText("红涨绿跌");
            hkViewText.setText("绿涨红跌");
            dayText.setText("浅色版本");
            nightText.setText("深色版本");
            stockText.setText("图表展示");
            teletextText.setText("大利市展示");
            topText.setText("立即体验");
            title.setText("首次使用设置");
        } else if (language == 3) {
            cnViewText.setText("紅漲綠跌");
            hkViewText.setText("綠漲紅跌");
            dayText.setText("淺色版本");
            nightText.setText("深色版本");
            stockText.setText("圖表展示");
            teletextText.setText("大利市展示");
            topText.setText("立即體驗");
            title.setText("首次使用設定");
        } else {
            cnViewText.setText("Red Up / Green Down");
            hkViewText.setText("Green Up/Red Down");
            dayText.setText("Light mode");
            nightText.setText("Dark mode");
            stockText.setText("Chart display");
            teletextText.setText("Teletaxt display");
            topText.setText("Experience now");
            title.setText("First Use Settings");
        }
    }

    /**
     * Without the English row, any language other than 2 checks the tcn row. For example, language
     * 1 then shows the traditional option as selected.
     */
    public final void updateIndicators() {
        if (VersionBConfig.isShowEnglishSetting()) {
            if (language == 2) {
                cnText.setCompoundDrawables(cnChenkDrawable, null, null, null);
                hkText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
                enText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
            } else if (language == 3) {
                cnText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
                hkText.setCompoundDrawables(cnChenkDrawable, null, null, null);
                enText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
            } else {
                cnText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
                hkText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
                enText.setCompoundDrawables(cnChenkDrawable, null, null, null);
            }
        } else {
            if (language == 2) {
                cnText.setCompoundDrawables(cnChenkDrawable, null, null, null);
                hkText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
            } else {
                cnText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
                hkText.setCompoundDrawables(cnChenkDrawable, null, null, null);
            }
        }
        if (colorStyle == 0) {
            cnViewText.setCompoundDrawables(cnChenkDrawable, null, null, null);
            hkViewText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
        } else {
            cnViewText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
            hkViewText.setCompoundDrawables(cnChenkDrawable, null, null, null);
        }
        if (nightMode) {
            nightText.setCompoundDrawables(cnChenkDrawable, null, null, null);
            dayText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
            // The skin choice also swaps the header background image.
            topImageView.setImageResource(R.drawable.setting_bg_night);
        } else {
            nightText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
            dayText.setCompoundDrawables(cnChenkDrawable, null, null, null);
            topImageView.setImageResource(R.drawable.setting_bg_day);
        }

        if (chartDisplay == 1) {
            stockText.setCompoundDrawables(cnChenkDrawable, null, null, null);
            teletextText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
        } else {
            stockText.setCompoundDrawables(cnUnCheckDrawable, null, null, null);
            teletextText.setCompoundDrawables(cnChenkDrawable, null, null, null);
        }


    }

    public void show() {
        if (settingDialog != null) {
            settingDialog.show();
        }
    }

    /**
     * Applies the new language and clears the cached changeSkinUtils. Unless this is a trade-book
     * build, it also sets the broker-side language under the broker key. It then starts
     * MainTabActivity with CLEAR_TASK and NEW_TASK, which drops the existing back stack, and
     * finishes this activity.
     */
    public final void restart(int language) {
        LanguageUtil.getInstance().updateLanguage(activity, language);// 调用LanguageUtil的updateLanguage方法，参数传入设置的新语言
        Intent i = new Intent(activity, MainTabActivity.class);
        LanguageTransferUtils.changeSkinUtils = null;
        // 打开一个新的默认的启动界面,在此我们选择主界面
        if (!MarketApplication.isTradeBook()) {
            String brokerKey = activity.getResources().getString(R.string.broker_key);
            BaseTradeAgent.setCurrLanguage(brokerKey, activity, language);
        }
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
        activity.finish();
    }

    public final void showAddMystockView(){
        // The panel reuses the content's layout params, so it takes the same place inside
        // settingLayout.
        ViewGroup.LayoutParams mParams =  contentLayout.getLayoutParams();
         addStockPanel = new ExclusiveSettingPanel(inflater,activity,settingDialog,this);
        settingLayout.removeView(contentLayout);
        settingLayout.addView(addStockPanel.rootView, mParams);
        title.setText(R.string.first_add_mystock_title);
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the title to a single space and hides the skip text that showAddMystockView made
     * visible.
     */
    public void resetTitle(){
        title.setText(" ");
        tv.setVisibility(View.GONE);
    }

}
