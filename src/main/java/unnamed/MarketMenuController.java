/*
 * Drives a horizontally paged icon menu with a row of page-indicator dots. The constructor sets up
 * the RecyclerView with its adapter and paging helper, then applies the skin. loadIcons later
 * fetches the icon list, passes it to the adapter and rebuilds one dot per page of five items. The
 * page-change listener highlights the dot for the current page. The items, adapter and dots fields
 * are shared between these steps, so setupMenu has to run before loadIcons for the fetched data to
 * reach the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.BindingUtils;
import com.velverio.market.module.newstock.view.AveSpanItemDecoration;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.home.request.RequestHomeIconList;
import com.velverio.market.view.HorizontalPageLayoutManager;
import com.velverio.market.view.PagingScrollHelper;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHsLayoutBinding;
import com.ixnelia.quotes.quotes.adapter.MarketNorthSouthMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarketMenuController {

    public Context context;
    public MarketHsLayoutBinding binding;
    public List items;
    public MarketNorthSouthMenuAdapter adapter;
    /**
     * Dot views in page order; position z in this list matches the page index that the listener
     * reports.
     */
    public List dots = new ArrayList();
    /**
     * Drawable for the current page's dot; normalDotRes is used for every other dot.
     */
    public int focusedDotRes = R.drawable.home_index_dot_focused;
    public int normalDotRes = R.drawable.home_index_dot_normal;

    public MarketMenuController(Context context, MarketHsLayoutBinding binding) {
        this.context = context;
        this.binding = binding;
        // setupMenu runs first so the adapter exists before any data arrives; items is still null
        // at that point.
        setupMenu();
        applySkin();
    }

    public void applySkin() {
        // The menu list and the background behind it both take the bar colour chosen by the
        // night-skin flag.
        ChangeSkinUtils.getInstance(context).setStockBottomBarBgColor(binding.rvMenu, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setStockBottomBarBgColor(binding.menuBackground, MarketTabConfig.isNightSkin);
    }

    public final void buildDots(int count) {
        // Clearing both the list and the container means repeated loads rebuild the dots instead
        // of piling them up.
        dots.clear();
        binding.llDots.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView ivDot = new ImageView(context);
            ivDot.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // Each dot is a square one eightieth of the screen width. For example, 1080 px gives
            // 13 px dots with 10 px on each side.
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(width / 80, width / 80);
            int tabLeft = 10;
            int tabRight = 10;
            imgParams.leftMargin = tabLeft;
            imgParams.rightMargin = tabRight;
            // The first dot starts focused, matching the first page shown.
            if (i == 0) {
                ivDot.setImageResource(focusedDotRes);
            } else {
                ivDot.setImageResource(normalDotRes);
            }
            dots.add(ivDot);
            binding.llDots.addView(ivDot, imgParams);
        }
    }

    public void loadIcons() {
        RequestHomeIconList iconListRequest = new RequestHomeIconList(5, "android", "");
        HomeService.getInstance().getHomeIconList(iconListRequest, new BaseCacheCallBack<ResponseHomeIconList>() {
            @Override
            public void onFinish(ResponseHomeIconList response, boolean cached) {
                // Any exception while applying the response hides both the menu and the dots
                // instead of leaving them half updated.
                try {
                    ResponseHomeIconList.DataBean data = response.data;
                    // A response without data, or with a null or empty list, hides the menu and
                    // leaves the dots as they were.
                    if (data == null) {
                        binding.rvMenu.setVisibility(View.GONE);
                        return;
                    }
                    ArrayList<ResponseHomeIconList.DataBean.ListBean> menuItems = data.list;
                    if (menuItems == null || menuItems.size() <= 0) {
                        binding.rvMenu.setVisibility(View.GONE);
                        return;
                    }
                    // items is replaced here; the adapter built in setupMenu receives the new list
                    // through setData.
                    items = data.list;
                    if (adapter != null) {
                        adapter.setData(items);
                    }
                    binding.rvMenu.setVisibility(View.VISIBLE);
                    // This is a ceiling division into pages of 5. For example, 9 items gives 1
                    // page plus 1, so 2 pages.
                    int pages = items.size() / 5;
                    if (items.size() % 5 != 0) {
                        pages++;
                    }
                    // Dots are shown only for more than one page, but buildDots still runs for a
                    // single page so the dot list matches the page count.
                    if (pages > 1) {
                        binding.llDots.setVisibility(View.VISIBLE);
                    } else {
                        binding.llDots.setVisibility(View.GONE);
                    }
                    buildDots(pages);
                } catch (Exception ex) {
                    binding.rvMenu.setVisibility(View.GONE);
                    binding.llDots.setVisibility(View.GONE);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed request hides only the menu and does not change the dots' visibility.
                binding.rvMenu.setVisibility(View.GONE);
            }
        });
    }

    public final void setupMenu() {
        // The manager is given 1 and 5, in step with the five items per page that loadIcons counts
        // when sizing the dots.
        HorizontalPageLayoutManager manager = new HorizontalPageLayoutManager(1, 5);
        binding.rvMenu.setLayoutManager(manager);
        // items is null at this point; the real list reaches the adapter later through setData in
        // loadIcons.
        adapter = new MarketNorthSouthMenuAdapter(context, items);
        binding.rvMenu.addItemDecoration(new AveSpanItemDecoration());
        binding.rvMenu.setAdapter(adapter);
        // When BaseConfig.isEn() is true the menu gets a margin of 10 and a fixed height from the
        // dimension resource; otherwise it gets a margin of 5.
        BindingUtils.setMarginHorizontal(binding.rvMenu, BaseConfig.isEn() ? 10 : 5);
        if (BaseConfig.isEn()) {
            BindingUtils.setViewHeight(binding.rvMenu,context.getResources().getDimension(R.dimen.quotes_market_menu_height));
        }
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        scrollHelper.attachToRecyclerView(binding.rvMenu);
        scrollHelper.setOnPageChangeListener(new PagingScrollHelper.OnPageChangeListener2() {
            @Override
            public void onPageChanged(int index) {
                // Ignores a page index that has no dot, for example a page reported before the
                // dots were built.
                if (dots == null || index >= dots.size()) {
                    return;
                }
                // Exactly one dot, the one at the page index, is set to focused, and every other
                // dot is reset to normal.
                for (int z = 0; z < dots.size(); z++) {
                    if (z == index) {
                        ((ImageView) dots.get(z)).setImageResource(focusedDotRes);
                    } else {
                        ((ImageView) dots.get(z)).setImageResource(normalDotRes);
                    }
                }
            }
        });
    }
}
