/*
 * Shows multi-currency cash rows in a table whose header can scroll sideways. The column titles
 * come from presenter.getTitles. onCreate creates the presenter before setViews, because filling
 * the header needs its titles. setViews also builds the scrollObserver, which setListener and
 * initData then pass on to the presenter and the adapter. The presenter pushes rows through
 * showItems and the tip bar's visibility through showHoverTip.
 */
package com.fennoto.module.tradefunction.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.adapter.CommMultiCashAdapter;
import com.fennoto.module.tradefunction.databinding.BtradefunctionMultiCashActivityBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.BaseCurrencyListPresenter;
import unnamed.IndexChecker;
import unnamed.CurrencyListView;
import unnamed.TradeFunctionPresenterFactory;
import unnamed.RecyclerConfig;
import unnamed.ThemeManager;
import unnamed.TradeSettingsConfig;

public class CommMultiCashActivity extends TradeBaseActivity implements CurrencyListView {

    public BtradefunctionMultiCashActivityBinding binding;

    public BaseCurrencyListPresenter presenter;
    public CommMultiCashAdapter adapter;
    public RecyclerConfig scrollObserver;

    private void setViews() {
        setStatusBarDrawable(TradeSettingsConfig.getInstance().labels.multiCashStatusBar);
        setupHeaderScroll();
    }

    /**
     * Collects only the direct TextView children of the first child of headScrollView, in layout
     * order. Children of other types are skipped, and if that first child is not a ViewGroup the
     * list stays empty.
     */
    public void setupHeaderScroll() {
        scrollObserver = new RecyclerConfig();
        scrollObserver.addScrollView(binding.headScrollView);
        binding.headScrollView.setScrollViewObserver(scrollObserver);
        AppLogger.info("MultiCashActivity", "headScrollView: child count = " + binding.headScrollView.getChildCount());
        ArrayList<TextView> headerViews = new ArrayList<>();
        View child = binding.headScrollView.getChildAt(0);
        if (child instanceof ViewGroup) {
            ViewGroup headContainer = (ViewGroup) child;
            for (int i = 0; i < headContainer.getChildCount(); i++) {
                View headContainerChild = headContainer.getChildAt(i);
                if (headContainerChild instanceof TextView) {
                    headerViews.add((TextView) headContainerChild);
                }
            }
        }
        setHeaderTexts(headerViews);
    }

    /**
     * titles[0] goes to the fixed tvHeader1, and the remaining titles fill the collected TextViews
     * in order while any surplus views are hidden. For example, 4 titles and 5 TextViews fill
     * views 0 to 2 with titles 1 to 3 and set views 3 and 4 to GONE. More titles than TextViews
     * plus one goes to IndexChecker.throwIndexError, and an empty titles array fails at titles[0].
     */
    public void setHeaderTexts(ArrayList<TextView> textViews) {
        String[] titles = presenter.getTitles();
        binding.tvHeader1.setText(titles[0]);
        if (titles.length - 1 <= textViews.size()) {
            for (int i = 1; i < titles.length; i++) {
                textViews.get(i - 1).setText(titles[i]);
            }
            for (int i = titles.length - 1; i < textViews.size(); i++) {
                textViews.get(i).setVisibility(View.GONE);
            }
        } else {
            IndexChecker.throwIndexError("列表表头长度大于现有的TextView长度");
        }
    }

    private void setListener() {
        presenter.bindRecycler(binding.recyclerView, scrollObserver);
        binding.closeTips.setOnClickListener(v -> binding.tipsLayout.setVisibility(View.GONE));
    }

    /**
     * loadData runs before the adapter exists, and showItems dereferences adapter. So the
     * presenter has to deliver its rows after this method returns, not from inside loadData.
     */
    private void initData() {
        presenter.loadData(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommMultiCashAdapter(context, null, scrollObserver, presenter.getTitles().length);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before setViews, which reads its titles. setViews must run
        // before setListener and initData, which use the scrollObserver it creates.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btradefunction_multi_cash_activity);
        binding.setIsNight(ThemeManager.isNight());
        presenter = TradeFunctionPresenterFactory.createMultiCurrencyPresenter(this);
        setViews();
        setListener();
        initData();
    }

    @Override
    public void showItems(List list) {
        adapter.updateData(list);
    }

    @Override
    public void showHoverTip(boolean visible) {
        if (visible) {
            binding.tipsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tipsLayout.setVisibility(View.GONE);
        }
    }
}
