package com.fennoto.module.tradefunction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.view.dialog.CommListDialog;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.databinding.BtradeRightsIssueSubscribeActivityBinding;

import java.util.List;
import java.util.Map;

import unnamed.BrokerTradeConfig;
import unnamed.ChartDataSource;
import unnamed.ConfigManager2;
import unnamed.DataSourceAdapter;
import unnamed.DecimalMath;
import unnamed.DialogManager;
import unnamed.MarketUtils4;
import unnamed.NumberFormatter2;
import unnamed.PresenterFactory3;
import unnamed.ResourceUtils;
import unnamed.RowItemSnapshot;
import unnamed.SimpleTextWatcher;
import unnamed.ThemeManager;

/**
 * Subscription form for one rights-issue item. binding.p always shows the combined value of
 * binding.j and binding.k.
 */
public class CommRightsIssueSubscribeActivity extends TradeBaseActivity implements ChartDataSource, View.OnClickListener {
    public BtradeRightsIssueSubscribeActivityBinding binding;
    public RowItemSnapshot item;

    public DataSourceAdapter presenter;
    public Map labels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_rights_issue_subscribe_activity);
        binding.setIsNight(ThemeManager.isNightSkin());
        // setListeners must run before initData. Then the text set into binding.j by setView fires
        // the watcher and fills binding.p on first display.
        presenter = PresenterFactory3.createRightsIssueSubscribePresenter(this);
        initView();
        bindLabels();
        setListeners();
        initData();
    }

    private void initData() {
        loadItemBean();
        // The map is keyed by the label strings from ConfigManager2 E, so setView reads values
        // with the same keys the labels were built from.
        labels = presenter.buildQueryMap(item);
        setView();
    }

    private void initView() {
        setStatusBarDrawable(ConfigManager2.getInstance().E.a);
    }

    private void setListeners() {
        // The watcher is detached while binding.p is written and reattached after, so it stays
        // registered exactly once. The other field's current text is read each time, so editing
        // either field recomputes the total.
        binding.j.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.j.removeTextChangedListener(this);
                binding.p.setText(DecimalMath.addStrings(editable.toString(), binding.k.getText().toString()));
                binding.j.addTextChangedListener(this);
            }
        });
        binding.k.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.k.removeTextChangedListener(this);
                binding.p.setText(DecimalMath.addStrings(editable.toString(), binding.j.getText().toString()));
                binding.k.addTextChangedListener(this);
            }
        });
        binding.a.setOnClickListener(this);
        binding.b.setOnClickListener(this);
    }


    private void setView() {
        // With a null or empty map, the value views keep their layout defaults.
        if(labels != null && !labels.isEmpty()) {
            // binding.s and binding.j both take the E.d value. Setting binding.j also fires its
            // watcher and recomputes binding.p.
            binding.n.setText((CharSequence)labels.get(ConfigManager2.getInstance().E.b));
            binding.s.setText((CharSequence)labels.get(ConfigManager2.getInstance().E.d));
            binding.j.setText((CharSequence)labels.get(ConfigManager2.getInstance().E.d));
            binding.D.setText((CharSequence)labels.get(ConfigManager2.getInstance().E.k));
        }
    }

    @Override
    public void showListDialog(String title, List dataList, CommListDialog.DialogActionListener listener) {
        CommListDialog commListDialog = new CommListDialog(this, title, dataList);
        commListDialog.setOnDialogCilckListener(listener);
        // Touching outside does not dismiss the list. The dialog is registered with DialogManager
        // before it is shown.
        commListDialog.setCanceledOnTouchOutside(false);
        DialogManager.getInstance().addDialog(commListDialog);
        commListDialog.show();
    }

    @Override
    public void onCloseClick() {
        back();
    }

    /**
     * The launching intent must carry a "rightIssueBundle" extra. Without it getBundleExtra
     * returns null and this throws.
     */
    public final void loadItemBean() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("rightIssueBundle");
        RowItemSnapshot itemBean = (RowItemSnapshot) bundle.getSerializable("itemBean");
        item = itemBean;
    }


    @Override
    public void showPrice(String price) {
        // An empty or null price leaves the previous text. Otherwise the price is shown with 2
        // decimal places.
        if(!TextUtils.isEmpty(price)) {
            binding.u.setText(NumberFormatter2.format(price, 2, true));
        }
    }

    /**
     * 设置标签文字，并高亮提示文字
     */
    public final void bindLabels() {
        binding.o.setText(ConfigManager2.getInstance().E.b);
        binding.v.setText(ConfigManager2.getInstance().E.c);
        binding.w.setText(MarketUtils4.getCurrencyName(BrokerTradeConfig.currencyHkd));
        binding.t.setText(ConfigManager2.getInstance().E.d);
        binding.y.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.r.setText(ConfigManager2.getInstance().E.e);
        binding.j.setHint(ConfigManager2.getInstance().E.f);
        binding.z.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.x.setText(ConfigManager2.getInstance().E.h);
        binding.k.setHint(ConfigManager2.getInstance().E.i);
        binding.A.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.q.setText(ConfigManager2.getInstance().E.j);
        binding.B.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.E.setText(ConfigManager2.getInstance().E.k);
        binding.G.setText(ConfigManager2.getInstance().E.l);
        binding.F.setText(ConfigManager2.getInstance().E.m);
        String highLightStr = ConfigManager2.getInstance().E.g;
        String allStr = ConfigManager2.getInstance().E.h;
        // Highlighting is skipped when either string is empty or E.h does not contain E.g.
        // binding.x then keeps the plain text set above.
        if(!TextUtils.isEmpty(highLightStr) && !TextUtils.isEmpty(allStr)) {
            if (allStr.contains(highLightStr)) {

                SpannableStringBuilder style = new SpannableStringBuilder(allStr);
                int start = allStr.indexOf(highLightStr);
                int color = ContextCompat.getColor(this, R.color.red_color);
                // Every non-overlapping occurrence is coloured, because the next search starts
                // after the end of the last match. For example, "ab" in "xabyab" spans [1,3) and
                // [4,6), and "aa" in "aaa" spans only [0,2).
                while (start != -1) {
                    style.setSpan(new ForegroundColorSpan(color), start, start + highLightStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int nextIndex = start + highLightStr.length();
                    start = allStr.indexOf(highLightStr, nextIndex);
                }

                binding.x.setText(style);
            }
        }
    }

    @Override
    public void onClick(View v) {
        ChartDataSource.Listener flag = null;
        if(v.getId() == R.id.btn_cancel) {
            flag = ChartDataSource.Listener.cancel;
        } else if(v.getId() == R.id.btn_submit) {
            flag = ChartDataSource.Listener.confirm;
        }
        presenter.addListener(flag);
    }

    @Override
    public BtradeRightsIssueSubscribeActivityBinding getViewBinding() {
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.release();
    }

}
