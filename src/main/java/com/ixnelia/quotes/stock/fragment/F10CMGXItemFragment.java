/*
 * Shows one category, flagType 0 to 4, of a shareholder holding-detail table: header titles above
 * a RecyclerView whose rows each hold a horizontal scroll view. onCreateView binds the layout and
 * reads flagType, then initView sets up the headers and the adapter, and changeSkin loads the sort
 * arrows. Row scroll views arrive through onBind and join the header's title scroll view in
 * scrollViews, so onScrollChanged can push one offset to all of them. Header taps go to
 * onColumnClick, which cycles the sort state and swaps the arrow icons.
 */
package com.ixnelia.quotes.stock.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.base.BaseNewLazyFragment;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockF10CgmxFragmentLayoutBinding;
import com.ixnelia.quotes.stock.adapter.StockBriefF10CGMXAdapter;
import com.ixnelia.quotes.stock.view.StockCGMXHorizontalScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.MarketTitles;

//股东持股明细
public class F10CMGXItemFragment extends BaseNewLazyFragment implements StockBriefF10CGMXAdapter.OnCgmxBindListener {

    /**
     * Category index read from the arguments; it picks the column1 label and how many header
     * columns stay visible, and it is handed to the adapter.
     */
    public int flagType = 0;

    /**
     * Visible header cells in column order, filled by initColumns; onColumnClick's 1-based column
     * n maps to index n - 1.
     */
    public ArrayList<TextView> headerTextViews = new ArrayList();

    public StockCGMXHorizontalScrollView mainScrollView;
    public StockF10CgmxFragmentLayoutBinding binding;
    public StockBriefF10CGMXAdapter briefAdapter;
    public Drawable upArrow;
    public Drawable downArrow;
    public Drawable centerArrow;
    /**
     * This field and lastSortColumn are static, so every instance of this fragment shares them
     * rather than each tab keeping its own. Values are -1, 0 or 1, and getArrowDrawable turns them
     * into an arrow.
     */
    public static int sortOrder = -1;//排序状态，-1默认
    public static int lastSortColumn = 0;//上次选中索引
    /**
     * Starts at 1 to match changeSkin, which puts the initial arrow on column1.
     */
    public int currentColumn = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.stock_f10_cgmx_fragment_layout, null);
        // binding has to be set before initView and changeSkin, because both reach the views
        // through it.
        binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        binding.titleScrollView.setFragment(this);
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        flagType = getArguments().getInt("flagType");
        initView();
        changeSkin();
        return view;
    }

    @Override
    public void onFirstUserVisible() {
        initData();
    }

    private void initData() {

    }

    private void initView() {
        // Cleared first so a recreated view does not keep scroll views from the old hierarchy.
        // titleScrollView then becomes the first entry, so the first row registered copies its
        // offset.
        scrollViews.clear();
        scrollViews.add(binding.titleScrollView);
        // initColumns runs after this and writes column1 again from MarketTitles, because column1
        // is the first header for every type from 0 to 4.
        if (flagType == 0){
            binding.column1.setText("全部");
        }else if (flagType == 1){
            binding.column1.setText("建仓");
        }else if (flagType == 2){
            binding.column1.setText("增仓");
        }else if (flagType == 3){
            binding.column1.setText("减仓");
        }else if (flagType == 4){
            binding.column1.setText("清仓");
        }
        initColumns(flagType);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.scrollIndicator.bindView(binding.recyclerView);
        briefAdapter = new StockBriefF10CGMXAdapter(context, flagType, this, this);
        binding.recyclerView.setAdapter(briefAdapter);
    }


    /**
     * Type 0 keeps all eleven headers, types 2 and 3 keep six, and types 1 and 4 keep three and
     * hide the rest with GONE. Any other type leaves headerTextViews empty, hides nothing and
     * binds no titles.
     */
    public final void initColumns(int type) {
        headerTextViews.clear();
        if (type == 0) {
            headerTextViews.add(binding.column1);
            headerTextViews.add(binding.column2);
            headerTextViews.add(binding.column3);
            headerTextViews.add(binding.column4);
            headerTextViews.add(binding.column5);
            headerTextViews.add(binding.column6);
            headerTextViews.add(binding.column7);
            headerTextViews.add(binding.column8);
            headerTextViews.add(binding.column9);
            headerTextViews.add(binding.column10);
            headerTextViews.add(binding.column11);
        } else if (type == 1) {
            headerTextViews.add(binding.column1);
            headerTextViews.add(binding.column2);
            headerTextViews.add(binding.column3);
            binding.column4.setVisibility(View.GONE);
            binding.column5.setVisibility(View.GONE);
            binding.column6.setVisibility(View.GONE);
            binding.column7.setVisibility(View.GONE);
            binding.column8.setVisibility(View.GONE);
            binding.column9.setVisibility(View.GONE);
            binding.column10.setVisibility(View.GONE);
            binding.column11.setVisibility(View.GONE);
        } else if (type == 2) {
            headerTextViews.add(binding.column1);
            headerTextViews.add(binding.column2);
            headerTextViews.add(binding.column3);
            headerTextViews.add(binding.column4);
            headerTextViews.add(binding.column5);
            headerTextViews.add(binding.column6);
            binding.column7.setVisibility(View.GONE);
            binding.column8.setVisibility(View.GONE);
            binding.column9.setVisibility(View.GONE);
            binding.column10.setVisibility(View.GONE);
            binding.column11.setVisibility(View.GONE);
        } else if (type == 3) {
            headerTextViews.add(binding.column1);
            headerTextViews.add(binding.column2);
            headerTextViews.add(binding.column3);
            headerTextViews.add(binding.column4);
            headerTextViews.add(binding.column5);
            headerTextViews.add(binding.column6);
            binding.column7.setVisibility(View.GONE);
            binding.column8.setVisibility(View.GONE);
            binding.column9.setVisibility(View.GONE);
            binding.column10.setVisibility(View.GONE);
            binding.column11.setVisibility(View.GONE);
        } else if (type == 4) {
            headerTextViews.add(binding.column1);
            headerTextViews.add(binding.column2);
            headerTextViews.add(binding.column3);
            binding.column4.setVisibility(View.GONE);
            binding.column5.setVisibility(View.GONE);
            binding.column6.setVisibility(View.GONE);
            binding.column7.setVisibility(View.GONE);
            binding.column8.setVisibility(View.GONE);
            binding.column9.setVisibility(View.GONE);
            binding.column10.setVisibility(View.GONE);
            binding.column11.setVisibility(View.GONE);
        }
        // bindTexts pairs title i with header i, so this list must hold at least as many titles as
        // headers kept above, for example three for type 1. Extra titles are ignored, and a
        // shorter list throws IndexOutOfBoundsException.
        ArrayList<String> columnTitles = MarketTitles.getColumnTitles(type, context);
        bindTexts(columnTitles, headerTextViews);

    }

    public void bindTexts(ArrayList<String> data, ArrayList<TextView> headerTextViews) {
        for (int i = 0; i < headerTextViews.size(); i++) {
            TextView headerTextView = headerTextViews.get(i);
            headerTextView.setText(data.get(i));
        }
    }

    public List<StockCGMXHorizontalScrollView> scrollViews = new ArrayList<StockCGMXHorizontalScrollView>();

    /**
     * Registers a row's scroll view and lines it up with the last registered view. If that view
     * sits at scrollX 240, the new view is moved to 240 as well; at 0, nothing is scheduled.
     */
    public void addScrollView(final StockCGMXHorizontalScrollView scrollView) {
        if (!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            final int scrollX = scrollViews.get(size - 1).getScrollX();
            if (scrollX != 0) {
                // Posted rather than scrolled at once, so the move runs on a later UI-thread pass
                // after the current bind has returned.
                binding.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        // The contains check keeps a row view that the adapter binds again from being added twice.
        if (!scrollViews.contains(scrollView)) {
            scrollViews.add(scrollView);
        }
    }

    /**
     * Moves every registered view except mainScrollView to (l, t) with a smooth scroll, so the
     * header and all rows end at the same offset.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Iterator iterator = scrollViews.iterator();
        while (iterator.hasNext()) {
            StockCGMXHorizontalScrollView scrollView = (StockCGMXHorizontalScrollView) iterator.next();
            if (mainScrollView != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    // 获取顺序
    private int nextSortOrder(int curSortOrder) {
        // Maps -1 to 1, and both 0 and 1 back to -1, so repeated taps on one column alternate -1,
        // 1, -1. Any other value yields 0.
        switch (curSortOrder) {
            case -1:
                return 1;
            case 0:
            case 1:
                return -1;
        }
        return 0;
    }

    // 改变排序后触发
    private void onSortChanged() {
    }

    /**
     * Picks night or day arrow drawables from MarketTabConfig.isNightSkin. onColumnClick uses
     * these fields, so this must have run before any header tap.
     */
    private void changeSkin() {
        if (MarketTabConfig.isNightSkin) {
            upArrow = getResources().getDrawable(R.drawable.icon_paixu_up_night);
            downArrow = getResources().getDrawable(R.drawable.icon_paixu_down_night);
            centerArrow = getResources().getDrawable(R.drawable.icon_paixu_center_night);
        } else {
            upArrow = getResources().getDrawable(R.drawable.icon_paixu_up);
            downArrow = getResources().getDrawable(R.drawable.icon_paixu_down);
            centerArrow = getResources().getDrawable(R.drawable.icon_paixu_center);
        }
        // column1 starts with the down arrow, the same icon getArrowDrawable gives for the default
        // sortOrder of -1.
        binding.column1.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);

    }


    /**
     * Factory
     **/
    public static F10CMGXItemFragment newInstance(int flagType) {
        // flagType goes into the arguments Bundle, which the framework restores when it recreates
        // the fragment; onCreateView reads it back from there.
        F10CMGXItemFragment mg = new F10CMGXItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flagType", flagType);
        mg.setArguments(bundle);
        return mg;
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    /**
     * whichColumn is 1-based and must lie between 1 and headerTextViews.size(). For example, with
     * currentColumn at 1, tapping column 3 resets sortOrder to -1, gives column1 the centre arrow
     * and gives column3 the down arrow. Tapping column 3 again sets sortOrder to 1 and shows the
     * up arrow.
     */
    public void onColumnClick(View view, int whichColumn) {
        if (currentColumn != whichColumn) {
            // 重置原本的columnView
            sortOrder = -1;

            if ((currentColumn - 1) >= 0) {
                List<TextView> textViews = headerTextViews;
                textViews.get(currentColumn - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, centerArrow, null);
            }

        } else {
            // Get next order
            sortOrder = nextSortOrder(sortOrder);
        }
        lastSortColumn = whichColumn;
        TextView viewText = headerTextViews.get(whichColumn - 1);
        viewText.setCompoundDrawablesWithIntrinsicBounds(null, null, getArrowDrawable(sortOrder), null);

        onSortChanged();
        currentColumn = whichColumn;
    }

    /**
     * 1 gives the up arrow; 0 and every other value, including the default -1, give the down
     * arrow.
     */
    private Drawable getArrowDrawable(int type) {
        switch (type) {
            case 0: {
                return downArrow;
            }
            case 1: {
                return upArrow;
            }
        }
        return downArrow;
    }


    @Override
    public void onBind(StockCGMXHorizontalScrollView scrollView) {
        addScrollView(scrollView);
    }
}
