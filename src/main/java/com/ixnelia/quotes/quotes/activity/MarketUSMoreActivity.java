package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter;
import com.ixnelia.quotes.quotes.fragment.MarketUSPublicFragment;

import java.util.ArrayList;

import unnamed.MarketTitles;

/**
 * The US rankings' "more" screen (from the US market page's rank title and each ranking's "more"):
 * the market's rankings as tabs, opened at the asked one, each page a MarketUSPublicFragment.
 */
public class MarketUSMoreActivity extends MarketBaseActivity {

    /** the US rankings (MarketTitles.getBlockSorts of mkt_us) */
    private static final int PAGES = 6;

    /** type is the ranking to open first, 0 to 5. */
    public static void start(Context context, int type, String marketType, boolean isMaxSize) {
        Intent intent = new Intent(context, MarketUSMoreActivity.class);
        intent.putExtra("marketType", marketType);
        intent.putExtra("isMaxSize", isMaxSize);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_us_more_activity);
        setTitleBackPress();
        setTopTitleViewStatusBar();
        Intent intent = getIntent();
        String marketType = intent.getStringExtra("marketType");
        if (TextUtils.isEmpty(marketType)) {
            marketType = "mkt_us";
        }
        int currentTab = intent.getIntExtra("type", 0);
        boolean isMaxSize = intent.getBooleanExtra("isMaxSize", true);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < PAGES; i++) {
            fragments.add(MarketUSPublicFragment.newInstance(marketType, i, isMaxSize));
        }
        ViewPager viewPager = findViewById(R.id.us_more_view_pager);
        SlidingTabLayout tabLayout = findViewById(R.id.us_more_tab_layout);
        viewPager.setOffscreenPageLimit(PAGES);
        viewPager.setAdapter(new AndroidXViewPagerFragmentAdapter(getSupportFragmentManager(), fragments,
                MarketTitles.getTabTitles(marketType, context)));
        viewPager.setCurrentItem(currentTab);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(currentTab);
        tabLayout.onPageSelected(currentTab); // the asked tab's title takes the selected colour
    }
}
