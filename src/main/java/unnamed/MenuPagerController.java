/*
 * Builds a paged icon menu: a ViewPager whose pages are icon GridViews, with a row of indicator
 * dots below it. bindViews must run first to find the container, the pager and the dot row.
 * loadIcons then requests the icon list, and when a non-empty list arrives, buildPages sizes the
 * pager, splits the list into pages with one PagedIconGridAdapter each, and sets up the dots.
 * currentPage records which dot is drawn as selected, so the page change listener can unselect the
 * old dot before it selects the new one. refreshSkin reapplies the background and redraws every
 * page adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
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

public class MenuPagerController {
    /**
     * One adapter per page, kept so refreshSkin can redraw them; null until the first buildPages.
     */
    public PagedIconGridAdapter[] adapters;
    public Context context;
    public GridView currentGrid;
    public LinearLayout dotLayout;
    public View menuLayout;
    public List iconList;
    public int pageCount;
    public ViewPager viewPager;
    /**
     * buildPages recomputes columns, pageSize and pageCount from the icon count; currentPage is
     * the index of the dot currently drawn as selected.
     */
    public int columns = 5;
    public int currentPage = 0;
    public int pageSize = 10;
    public String marketType = "";
    public String menuType;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public MenuPagerController(Context context, String type) {
        this.context = context;
        this.menuType = type;
    }

    public final void buildPages() {
        int i;
        // More than 5 icons gives 10 icons per page and a taller pager. This branch leaves columns
        // unchanged, so it is 5 unless an earlier build with 4 icons set it to 4.
        if (this.iconList.size() > 5) {
            this.pageSize = 10;
            // The height is 150 dp in English and 140 dp otherwise.
            this.viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this.context, BaseConfig.isEn() ? 150.0f : 140.0f)));
        } else {
            // Exactly 4 icons use 4 columns, and 1, 2, 3 or 5 icons use 5. pageSize equals
            // columns, so each of these counts gives one page.
            if (this.iconList.size() == 4) {
                this.columns = 4;
                this.pageSize = 4;
            } else {
                this.columns = 5;
                this.pageSize = 5;
            }
            this.viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this.context, 80.0f)));
        }


        this.menuLayout.setVisibility(View.VISIBLE);


        // Example: 13 icons with pageSize 10 give ceil(1.3) = 2 pages, while 10 icons give exactly
        // 1. Multiplying by 1.0d forces floating-point division, so the ceiling can round up.
        this.pageCount = (int) Math.ceil((this.iconList.size() * 1.0d) / this.pageSize);
        // Reset to 0 to match addDots, which draws the first dot as selected.
        this.currentPage = 0;
        ArrayList arrayList = new ArrayList();
        this.adapters = new PagedIconGridAdapter[this.pageCount];
        // Each page gets its own inflated GridView and an adapter built from the whole icon list
        // plus its page index and page size. currentGrid ends up holding the last page's grid.
        for (int i2 = 0; i2 < this.pageCount; i2++) {
            GridView gridView = (GridView) View.inflate(this.context, R.layout.market_hk_menu_gridview, null);
            this.currentGrid = gridView;
            gridView.setNumColumns(this.columns);
            PagedIconGridAdapter[] pagedIconGridAdapterArr = this.adapters;
            PagedIconGridAdapter pagedIconGridAdapter = new PagedIconGridAdapter(this.context, this.iconList, i2, this.marketType, this.pageSize);
            pagedIconGridAdapterArr[i2] = pagedIconGridAdapter;
            this.currentGrid.setAdapter(pagedIconGridAdapter);
            arrayList.add(this.currentGrid);
            this.currentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override // android.widget.AdapterView.OnItemClickListener
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long j2) {
                    MenuPagerController.this.iconList.size();
                }
            });
        }
        this.viewPager.setAdapter(new MenuViewPagerAdapter(arrayList));
        // With one page, the dots are hidden and no page listener is attached. Otherwise the dots
        // are rebuilt and shown.
        if (this.pageCount <= 1) {
            i = View.GONE;
        } else {
            // Every rebuild with more than one page replaces the page change listener on the
            // pager.
            bindPageChange();
            i = View.VISIBLE;
        }

        this.dotLayout.setVisibility(i);
    }

    /**
     * index is a dot position in dotLayout. Its child is the inflated dot layout, and viewId finds
     * the dot view inside it, so index must be below the number of dots.
     */
    public final void updateDot(int index, int viewId, int res) {
        applyDotStyle(res, this.dotLayout.getChildAt(index).findViewById(viewId));
    }

    public final void setDotDrawable(View view, int drawableRes) {
        applyDotStyle(drawableRes, view);
    }

    /**
     * The day and night selected drawables make the dot an 11 × 2 dp bar, and any other drawable
     * makes it 6 × 2 dp, so selection changes the dot's width as well as its look.
     */
    public final void applyDotStyle(int drawableRes, View target) {
        target.setBackgroundResource(drawableRes);
        if (drawableRes == R.drawable.base_page_menu_indicator_selected || drawableRes == R.drawable.base_page_menu_indicator_selected_night) {
            target.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(this.context, 11.0f), DensityUtil.dip2px(this.context, 2.0f)));
        } else {
            target.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(this.context, 6.0f), DensityUtil.dip2px(this.context, 2.0f)));
        }
    }

    /**
     * Must run before buildPages, loadIcons or refreshSkin, because they use menuLayout, viewPager
     * or dotLayout.
     */
    public void bindViews(View rootView) {
        this.menuLayout = rootView.findViewById(R.id.ll_menu_hk);
        this.viewPager = (ViewPager) rootView.findViewById(R.id.menu_viewpager);
        this.dotLayout = (LinearLayout) rootView.findViewById(R.id.menu_dot);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(this.menuLayout, AppConfig.isNightSkin);
    }


    /**
     * Rebuilds the dot row from scratch with one dot per page: the first selected, the rest
     * unselected, sized to match applyDotStyle. An exception is caught and printed and can leave
     * the row partly filled.
     */
    public void addDots(LinearLayout dotContainer) {
        try {
            if (dotContainer.getChildCount() > 0) {
                dotContainer.removeAllViews();
            }
            for (int i = 0; i < this.pageCount; i++) {
                View inflate = View.inflate(this.context, R.layout.base_page_menu_dot, null);
                View dot = inflate.findViewById(R.id.v_dot);
                if (i == 0) {
                    setDotDrawable(dot, BaseConfig.IS_NIGHT_SKIN ? R.drawable.base_page_menu_indicator_selected_night : R.drawable.base_page_menu_indicator_selected);
                    dot.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(this.context, 11.0f), DensityUtil.dip2px(this.context, 2.0f)));
                } else {
                    setDotDrawable(dot, BaseConfig.IS_NIGHT_SKIN ? R.drawable.base_page_menu_indicator_unselect_night : R.drawable.base_page_menu_indicator_unselect);
                    dot.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(this.context, 6.0f), DensityUtil.dip2px(this.context, 2.0f)));
                }
                dotContainer.addView(inflate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindPageChange() {
        addDots(this.dotLayout);
        // The old listener is removed first; otherwise each rebuild would add another one, and
        // every page change would run all of them.
        if (this.pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        this.viewPager.addOnPageChangeListener(this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int pos) {
                // The order matters: the dot at the old currentPage is reset, the new dot is
                // selected, and currentPage is updated last. Updating it first would leave the old
                // dot drawn as selected. Example: moving from page 0 to page 1 unselects dot 0,
                // selects dot 1, then stores 1.
                MenuPagerController.this.updateDot(MenuPagerController.this.currentPage, R.id.v_dot, BaseConfig.IS_NIGHT_SKIN ? R.drawable.base_page_menu_indicator_unselect_night : R.drawable.base_page_menu_indicator_unselect);
                MenuPagerController.this.updateDot(pos, R.id.v_dot, BaseConfig.IS_NIGHT_SKIN ? R.drawable.base_page_menu_indicator_selected_night : R.drawable.base_page_menu_indicator_selected);
                MenuPagerController.this.currentPage = pos;
            }
        });
    }

    /**
     * type goes into the request along with fixed platform and empty arguments. onFinish has a
     * fromCache flag, but cached and fresh responses are handled alike, and each non-empty one
     * rebuilds the pages.
     */
    public void loadIcons(int type) {
        RequestHomeIconList request = new RequestHomeIconList(type, "android", "");
        HomeService.getInstance().getHomeIconList(request, new BaseCacheCallBack<ResponseHomeIconList>() {
            @Override
            public void onFinish(ResponseHomeIconList response, boolean fromCache) {
                try {
                    ResponseHomeIconList.DataBean data = response.data;
                    if (data != null) {
                        // iconList is replaced before the emptiness check, so a null or empty list
                        // leaves the previously built pages on screen. Any exception, including
                        // one from a null response, is caught and printed.
                        MenuPagerController.this.iconList = data.list;
                        if (MenuPagerController.this.iconList != null && !MenuPagerController.this.iconList.isEmpty()) {
                            MenuPagerController.this.buildPages();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void refreshSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(this.menuLayout, AppConfig.isNightSkin);
        PagedIconGridAdapter[] iconGridAdapterArr = this.adapters;
        // adapters is null until buildPages runs, so before that only the background is updated.
        if (iconGridAdapterArr != null) {
            for (PagedIconGridAdapter iconGridAdapter : iconGridAdapterArr) {
                iconGridAdapter.notifyDataSetChanged();
            }
        }
    }
}
