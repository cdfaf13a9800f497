/*
 * Shows a list of accounts and lets the user pick one to switch to. onCreate creates the presenter
 * through ActionFactory, sets up the list, applies theme skins and wires row clicks, then calls
 * presenter.execute(). The chosen set comes back through updateSelection. A row click is refused
 * if it names the account already logged in, or if the stored click time for the current org is
 * under three seconds old. Otherwise the account is either posted as a sticky event with the
 * screen closed, when opened from "LoginPage", or sent to the broker login route.
 */
package com.fennoto.loginmodule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennoto.loginmodule.adapter.CommChangeAccountAdapter;
import com.fennoto.loginmodule.databinding.TradeloginActivityChangeAccountBinding;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

import unnamed.BrokerAccountSession;
import unnamed.AccountSelectionView;
import unnamed.ActionFactory;
import unnamed.AppConfigManager;
import unnamed.AppLogger;
import unnamed.BaseAction;
import unnamed.PreferenceStore;
import unnamed.ResourceUtils;
import unnamed.RouterUtils;
import unnamed.TextWrapper;
import unnamed.ThemeManager;
import unnamed.TradeUserSession;

public class CommChangeAccountActivity extends TradeBase2Activity implements AccountSelectionView, View.OnClickListener {
    public BaseAction presenter;
    public TradeloginActivityChangeAccountBinding binding = null;
    public CommChangeAccountAdapter adapter;
    /**
     * Set in onResume from the "from" key of the "data" bundle extra, and decides which branch a
     * row click takes.
     */
    public String from;
    /**
     * Kept so a new toast can cancel the previous one instead of queueing behind it, and
     * loginToast is kept the same way.
     */
    public Toast frequentToast;
    public Toast loginToast;
    /**
     * Reloaded from PreferenceStore on every click, keyed by the current org, rather than carried
     * in memory between clicks.
     */
    public static long lastClickTime;
    /**
     * The minimum gap in milliseconds: a stored time 2500 ms ago blocks the click, while one 3500
     * ms ago lets it through.
     */
    public static long clickIntervalMs = 3000L;

    private void changeViewSkin() {
        ThemeManager.getInstance().setTitleSkin(binding.txtTitle);
        ThemeManager.getInstance().setDividerSkin(binding.viewLine);
        ThemeManager.getInstance().setBackgroundSkin(binding.comChangeAccountRoot);
    }

    private void setListeners() {
        adapter.setItemClickListener(new CommChangeAccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, String account) {
                AppLogger.info("点击了:" + account);

                // The match ignores case, so "Abc" and "abc" count as the same account, and the
                // toast appears only while that session is logged in.
                if (TextUtils.equals(TradeUserSession.getCurrent().getCurrentUserName().toLowerCase(), account.toLowerCase()) && TradeUserSession.getCurrent().isLoggedIn()) {
                    if (null != loginToast) {
                        loginToast.cancel();
                    }
                    loginToast = Toast.makeText(context, ResourceUtils.getString2(R.string.btrade_current_account_islogin), Toast.LENGTH_SHORT);
                    loginToast.show();
                    return;
                }

                // The key starts with the org, so each org has its own timestamp. A missing value
                // gives 0, which skips the interval check.
                lastClickTime = PreferenceStore.getInstance().getLong(BrokerAccountSession.getCurrentOrg() + "lastClickTime", 0L);
                // Taking abs means a stored time up to 3 seconds in the future also counts as
                // recent.
                long absCurrentTimeLastTime = Math.abs(System.currentTimeMillis() - lastClickTime); //点击当前和上一次点击的时间差的绝对值
                if (lastClickTime > 0 && absCurrentTimeLastTime < clickIntervalMs) {
                    AppLogger.warn("点击了 3秒内多次触发");
                    if (null != frequentToast) {
                        frequentToast.cancel();
                    }
                    frequentToast = Toast.makeText(context, ResourceUtils.getString2(R.string.btrade_operate_frequently), Toast.LENGTH_SHORT);
                    frequentToast.show();
                    return;
                }
                // Coming from the login page, the account goes back as a sticky event, so a
                // subscriber that registers after the post still receives it, and no new screen is
                // started.
                if (TextUtils.equals(from, "LoginPage")) {
                    EventBus.getDefault().postSticky(new TextWrapper(account));
                    finish();
                    return;
                }
                // Any other "from" value, including null, opens the login route with org, account
                // and a "changeAccountLogin" marker in a bundle under the "data" key.
                Bundle bundle = new Bundle();
                bundle.putString("org", BrokerAccountSession.getCurrentOrg());
                bundle.putString("account", account);
                bundle.putString("from", "changeAccountLogin");
                RouterUtils.navigateWithBundle("/BrokerLogin/alphaLogin", "data", bundle);
                finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before setViews, but execute runs only after the adapter
        // exists, because updateSelection writes into the adapter.
        presenter = ActionFactory.createAction(this);

        setViews();
        changeViewSkin();
        setListeners();

        presenter.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // A missing intent yields an empty bundle and a missing "data" extra yields null. Either
        // way from becomes null, which sends clicks to the login route.
        Bundle bundle = null != intent ? intent.getBundleExtra("data") : new Bundle();
        from = bundle != null ? bundle.getString("from") : null;
    }

    private void setViews() {
        setStatusBarDrawable(AppConfigManager.getInstance().config.statusBarDrawable);
        // The list is found by id on the content view rather than through the binding field.
        RecyclerView listView = findViewById(R.id.itemListView);
        adapter = new CommChangeAccountAdapter(context);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateSelection(HashSet selections) {
        adapter.setSelection(selections);
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflated without a parent. The result is also kept in the binding field, which
        // changeViewSkin reads.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tradelogin_activity_change_account, null, false);
        return binding;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
