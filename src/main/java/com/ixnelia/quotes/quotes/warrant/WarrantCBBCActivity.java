/*
 * Hosts one WarrantCBBCFragment in the cbbc_fragment_layout container and passes it the code and
 * tab index taken from the launching Intent's "niuxiongDataCode" and "jump_index" extras. The
 * static launchers build that Intent. onCreate reads it, sets the data-bound layout and title, and
 * then either adds a new fragment or, after recreation, finds the one the fragment manager
 * restored. A later Intent that reaches onNewIntent only changes the code, which is forwarded to
 * the existing fragment.
 */
package com.ixnelia.quotes.quotes.warrant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.CbbcActivityLayoutBinding;
import com.ixnelia.quotes.quotes.fragment.MarketFragment3;

import java.util.List;

public class WarrantCBBCActivity extends MarketBaseActivity {
    public List fragments;

    public WarrantCBBCFragment cbbcFragment;
    public boolean isFirstLaunch = true;
    public CbbcActivityLayoutBinding binding;
    public int selectedIndex;
    public String dataCode;
    public int jumpIndex;

    public static List getFragments(WarrantCBBCActivity activity) {
        return activity.fragments;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as an
     * application or service context.
     */
    public static void launch(Context context, String niuxiongDataCode, int jumpIndex) {
        Intent launcher = new Intent(context, WarrantCBBCActivity.class);
        launcher.putExtra("niuxiongDataCode", niuxiongDataCode);
        launcher.putExtra("jump_index", jumpIndex);
        launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launcher);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing instance in the task
     * instead of piling up a second copy.
     */
    public static void intentMe(Context context, String niuxiongDataCode, int jumpIndex) {
        Intent intent2niuxiong = new Intent(context, WarrantCBBCActivity.class);
        intent2niuxiong.putExtra("niuxiongDataCode", niuxiongDataCode);
        intent2niuxiong.putExtra("jump_index", jumpIndex);
        intent2niuxiong.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent2niuxiong);
    }

    /**
     * No "jump_index" extra is put here, so onCreate falls back to tab index 0.
     */
    public static void intentMe(Context context, String code) {
        Intent intent2niuxiong = new Intent(context, WarrantCBBCActivity.class);
        intent2niuxiong.putExtra("niuxiongDataCode", code);
        intent2niuxiong.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent2niuxiong);
    }

    /**
     * The fragment receives the code and index through its arguments and reads them only when it
     * first becomes visible, so the fields must be set before this runs.
     */
    public final void addFragment() {
        selectedIndex = jumpIndex;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        cbbcFragment = WarrantCBBCFragment.newInstance(dataCode, jumpIndex);
        ft.add(R.id.cbbc_fragment_layout, cbbcFragment);
        ft.commit();
    }

    public void finishPage(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        dataCode = intent.getStringExtra("niuxiongDataCode");
        jumpIndex = intent.getIntExtra("jump_index", 0);
        // Seeds the shared static counter with the starting tab; the fragment's page listener
        // keeps it updated afterwards.
        MarketFragment3.userVisibleCount = jumpIndex;
        binding = DataBindingUtil.setContentView(this, R.layout.cbbc_activity_layout);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        binding.b.tv_title.setText(R.string.lunzheng);
        setTitleBackPress();
        setStatusBarTheme();
        // The fragment is added only on a fresh start. After recreation the fragment manager has
        // already restored it into the container, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment();
        } else {
            selectedIndex = jumpIndex;
            cbbcFragment = (WarrantCBBCFragment) getSupportFragmentManager().findFragmentById(R.id.cbbc_fragment_layout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dataCode = intent.getStringExtra("niuxiongDataCode");
        // Only the code is taken from the new Intent; its "jump_index" is ignored and the fragment
        // reloads just the tab it currently shows.
        cbbcFragment.updateDataCode(dataCode);
    }

    public class WarrantCBBCViewpageAdapter extends FragmentStatePagerAdapter {

        public WarrantCBBCActivity activity;

        @Override
        public int getCount() {
            return getFragments(activity).size();
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) getFragments(activity).get(i);
        }

        protected WarrantCBBCViewpageAdapter() {
            super(null);
        }
    }
}
