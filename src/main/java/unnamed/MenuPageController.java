/*
 * Splits a list of home-menu icon items into ViewPager pages of GridViews, with a row of dot
 * indicators that follows the visible page. Call bindViews first to find the container, pager and
 * dot row, and call setListener before data arrives. loadIcons fetches the list through
 * HomeService; when the list is non-empty, rebuildMenu runs buildPages. buildPages sizes the
 * pages, builds one PagedIconGridAdapter per page and finds the item that matches resourceType;
 * when there is more than one page, initPaging draws the dots and hooks page changes. The
 * page-change callback and the listener notifications share currentPage, selectedIndex and the dot
 * views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.velverio.market.module.baseadapter.MenuViewPagerAdapter;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.home.request.RequestHomeIconList;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表管理
 */
public class MenuPageController implements PagedIconGridAdapter.ItemClickListener {
    public Context context;
    public View containerView;
    public int columns = 5;     // 每行5个
    /**
     * Set from the constructor; buildPages overrides it for lists of exactly 4 items or of more
     * than 5.
     */
    public int itemsPerPage;
    public ViewPager viewPager;
    public LinearLayout dotLayout;
    /**
     * Reassigned for every page inside the buildPages loop, so after a build it holds the grid of
     * the last page.
     */
    public GridView gridView;
    public int pageCount;                      // 图标分页总数 ,也就是dotlayout中的dot个数

    public int currentPage = 0;                  // 当前页index   0开始
    public PagedIconGridAdapter[] pageAdapters;  //适配器
    /**
     * Replaced wholesale by loadIcons with the response list; buildPages reads it without a null
     * check, so it must be set first.
     */
    public List items;
    public MenuPageListener listener;
    public int selectedIndex = -1;               // 若列表中有需要选中的元素，选中元素的index
    /**
     * Compared with each item's ResourceType through equals, so a null value here never matches
     * and leaves selectedIndex at -1.
     */
    public String resourceType;
    public String tag;
    /**
     * Kept so initPaging can unregister the previous callback before it adds a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * page becomes the page size used for lists of 1, 2, 3 or 5 items, which buildPages does not
     * override.
     */
    public MenuPageController(Context context, String tag, int page, String resourceType) {
        this.context = context;
        this.tag = tag;
        this.itemsPerPage = page;
        this.resourceType = resourceType;
    }

    /**
     * Rebuilds the row with one dot per page and draws the first as selected, because buildPages
     * resets currentPage to 0. Old children are removed first so a rebuild does not append to the
     * previous row. Selected dots are 11dp wide and the others 6dp, all 2dp tall. Any exception is
     * printed and leaves the row as far as it got.
     */
    public void createDots(LinearLayout dotLayout) {
        try {
            if (dotLayout.getChildCount() > 0) {
                dotLayout.removeAllViews();
            }
            for (int i = 0; i < pageCount; i++) {
                View view = View.inflate(context, R.layout.base_page_menu_dot, null);
                View dot = view.findViewById(R.id.v_dot);
                if (i == 0) {
                    setDotBackground(dot, BaseConfig.IS_NIGHT_SKIN ? R.drawable.base_page_menu_indicator_selected_night : R.drawable.base_page_menu_indicator_selected);
                    dot.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 11.0F), DensityUtil.dip2px(context, 2.0f)));
                } else {
                    setDotBackground(dot, BaseConfig.IS_NIGHT_SKIN ? R.drawable.base_page_menu_indicator_unselect_night : R.drawable.base_page_menu_indicator_unselect);
                    dot.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 6.0F), DensityUtil.dip2px(context, 2.0f)));
                }
                dotLayout.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recolours the container and asks every page adapter to redraw; the loop is skipped until
     * buildPages has created the adapters.
     */
    public void refreshSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(containerView, MarketTabConfig.isNightSkin);
        if (pageAdapters != null) {
            for (int i = 0; i < pageAdapters.length; i++) {
                pageAdapters[i].notifyDataSetChanged();
            }
        }
    }

    /**
     * Example: 12 items exceed 5, so itemsPerPage becomes 10 and pageCount is ceil(12/10) = 2,
     * giving two grids and a visible dot row. With 4 items there are 4 columns and one page of 4,
     * so the dot row is hidden. Lists of 5 items or fewer than 4 keep the constructor's page size
     * and the current columns value.
     */
    public final void buildPages() {

        if (items.size() == 4) {
            columns = 4;
            itemsPerPage = 4;
            // The pager height is fixed per case: 80dp for a single row of 4, and 140dp (150dp
            // when BaseConfig.isEn()) for the 10-per-page layout.
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 80f)));
        } else if (items.size() > 5) {
            itemsPerPage = 10;
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, BaseConfig.isEn() ? 140f + 10f : 140f)));
        }

        containerView.setVisibility(View.VISIBLE);
        // Multiplying by 1.0 forces floating-point division so a partial last page rounds up, e.g.
        // 11 items at 10 per page give 2 pages.
        pageCount = (int) Math.ceil(items.size() * 1.0 / itemsPerPage);
        currentPage = 0;
        List<View> pageViews = new ArrayList<>();
        pageAdapters = new PagedIconGridAdapter[pageCount];
        for (int i = 0; i < pageCount; i++) {
            View view = View.inflate(context, R.layout.market_hk_menu_gridview, null);
            gridView = (GridView) view;
            gridView.setNumColumns(columns);
            // Adapters are stored by page index so refreshSkin can redraw them; each one receives
            // the full list, its page index i and the page size.
            PagedIconGridAdapter pagedIconGridAdapter = new PagedIconGridAdapter(context, items, i, resourceType, itemsPerPage);
            pageAdapters[i] = pagedIconGridAdapter;

            gridView.setAdapter(pagedIconGridAdapter);
            // Item clicks from every page adapter come back to this controller's onItemClick,
            // which passes them on to the listener.
            pageAdapters[i].setItemClickListener(this);
            pageViews.add(gridView);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int page_index = MenuPageController.getCurrentPage(MenuPageController.this) * MenuPageController.getItemsPerPage(MenuPageController.this) + position;
                    if (page_index == MenuPageController.getItems(MenuPageController.this).size()) {
                    }
                }
            });
        }

        // selectedIndex becomes the first item whose ResourceType equals resourceType, or -1
        // when nothing matches. Every item must be a ListBean.
        selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (((ResponseHomeIconList.DataBean.ListBean) items.get(i)).ResourceType.equals(resourceType)) {
                selectedIndex = i;
                break;
            }
        }
        // A new pager adapter is set on each build, so the pages built last time are no longer
        // shown.
        viewPager.setAdapter(new MenuViewPagerAdapter(pageViews));
        // Dots and page tracking are set up only when there is more than one page to swipe to; a
        // single page hides the dot row.
        if (pageCount > 1) {
            dotLayout.setVisibility(View.VISIBLE);
            initPaging();
        } else {
            dotLayout.setVisibility(View.GONE);
        }
        if (listener != null) {
            if (selectedIndex != -1) {
                // currentPage is 0 at this point, so the listener gets the first page's grid
                // together with the matching index.
                GridView gridView = (GridView) pageViews.get(currentPage);
                listener.onPageReady(selectedIndex, gridView);
            } else {
                listener.onPageReady(-1, null);
            }
        }
    }

    /**
     * Needs bindViews and buildPages to have run first. It draws pageCount dots and registers the
     * page-change callback, removing the one from any earlier call so that callbacks do not pile
     * up across rebuilds.
     */
    public void initPaging() {
        this.createDots(this.dotLayout);
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                // The old page's dot must be restyled before setCurrentPage overwrites
                // currentPage; in the other order the previous dot could not be located and would
                // stay selected.
                MenuPageController.changeDotStyle(MenuPageController.this, MenuPageController.getCurrentPage(MenuPageController.this), R.id.v_dot, BaseConfig.IS_NIGHT_SKIN ? R.drawable.base_page_menu_indicator_unselect_night : R.drawable.base_page_menu_indicator_unselect);
                MenuPageController.changeDotStyle(MenuPageController.this, index, R.id.v_dot, BaseConfig.IS_NIGHT_SKIN ? R.drawable.base_page_menu_indicator_selected_night : R.drawable.base_page_menu_indicator_selected);
                MenuPageController.setCurrentPage(MenuPageController.this, index);
                if (listener != null) {
                    // The listener receives the selectedIndex from the last build along with the
                    // new page index.
                    listener.onPageChanged(MenuPageController.getSelectedIndex(MenuPageController.this), MenuPageController.getCurrentPage(MenuPageController.this));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Requests the icon list for marketType with the "android" platform value; the callback never
     * reads fromCache, so cached and network results are handled the same way.
     */
    public void loadIcons(int marketType) {
        RequestHomeIconList param = new RequestHomeIconList(marketType, "android", "");
        HomeService.getInstance().getHomeIconList(param, new BaseCacheCallBack<ResponseHomeIconList>() {
            @Override
            public void onFinish(final ResponseHomeIconList obj, boolean fromCache) {
                try {
                    // A null obj throws inside the try and is only printed; a null data leaves
                    // items unchanged.
                    ResponseHomeIconList.DataBean data = obj.data;
                    if (data != null) {
                        // items is replaced before the emptiness check, so an empty or null list
                        // clears it without a rebuild and the old pages stay on screen.
                        MenuPageController.setItems(MenuPageController.this, data.list);
                        if (MenuPageController.getItems(MenuPageController.this) != null && !MenuPageController.getItems(MenuPageController.this).isEmpty()) {
                            MenuPageController.rebuildMenu(MenuPageController.this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Failures are ignored, and whatever pages exist stay as they are.
            @Override
            public void onFailure(String failureMessage) {
            }
        });
    }

    /**
     * Wrapper that calls setDotStyle with the arguments in the other order.
     */
    public final void setDotBackground(View dot, int resId) {
        setDotStyle(resId, dot);
    }

    /**
     * Sets the drawable and picks the width from it: either selected drawable (day or night) gives
     * an 11dp-wide dot, and any other id gives 6dp; the height is 2dp in both cases.
     */
    public final void setDotStyle(int resId, View dot) {
        dot.setBackgroundResource(resId);
        if (resId == R.drawable.base_page_menu_indicator_selected || resId == R.drawable.base_page_menu_indicator_selected_night) {
            dot.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 11.0F), DensityUtil.dip2px(context, 2.0f)));
        } else {
            dot.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 6.0F), DensityUtil.dip2px(context, 2.0f)));
        }
    }

    /**
     * position indexes dotLayout's children, one inflated dot layout per page, so it must be below
     * pageCount; id locates the dot inside that child.
     */
    public final void styleDotAt(int position, int id, int resId) {
        View dot = dotLayout.getChildAt(position).findViewById(id);
        setDotStyle(resId, dot);
    }

    /**
     * Passes a click from any page adapter on to the listener, when one is set.
     */
    @Override
    public void onItemClick(String resourceType) {
        if (listener != null) {
            listener.onItemClick(resourceType);
        }
    }

    /**
     * Static accessors that the anonymous callbacks use to read and write this controller's state.
     */
    public static List getItems(MenuPageController controller) {
        return controller.items;
    }

    public static void setItems(MenuPageController controller, List items) {
        controller.items = items;
    }

    public static int getCurrentPage(MenuPageController controller) {
        return controller.currentPage;
    }

    public static void setCurrentPage(MenuPageController controller, int currentPage) {
        controller.currentPage = currentPage;
    }

    public static int getItemsPerPage(MenuPageController controller) {
        return controller.itemsPerPage;
    }

    public static int getSelectedIndex(MenuPageController controller) {
        return controller.selectedIndex;
    }

    public static void changeDotStyle(MenuPageController controller, int position, int id, int resId) {
        controller.styleDotAt(position, id, resId);
    }

    public void setListener(MenuPageListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before buildPages or initPaging, which use containerView, viewPager and dotLayout
     * without null checks.
     */
    public void bindViews(View view) {
        containerView = view.findViewById(R.id.ll_menu_hk);
        viewPager = view.findViewById(R.id.menu_viewpager);
        dotLayout = view.findViewById(R.id.menu_dot);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(containerView, MarketTabConfig.isNightSkin);
    }

    /**
     * onPageReady fires at the end of every build with the selected index and the first page's
     * grid, or with -1 and null. onPageChanged fires on each page selection, and onItemClick
     * carries adapter clicks.
     */
    public static interface MenuPageListener {
        void onPageReady(int selectedIndex, GridView gridView);

        void onPageChanged(int selectedIndex, int currentPage);

        void onItemClick(String resourceType);
    }


    /**
     * Called by loadIcons once a non-empty list has arrived.
     */
    public static void rebuildMenu(MenuPageController controller) {
        controller.buildPages();
    }
}
