/*
 * Controls a home-screen GridView of menu icons. Each setMenuItems call picks a column count from
 * the item count and builds a new HomeIconGridAdapter. The constructor finds the grid and calls
 * refresh. refresh reapplies the stored items, if any, and then the day or night background.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.home.utils.HomeViewUtils;
import com.ixnelia.module_home.R;

import java.util.List;

public class HomeFourMenuView implements View.OnClickListener {

    public View view;
    public Context context;
    // 菜单列表
    public List menuItems;
    /**
     * Passed to the adapter only when there are fewer items than the configured column limit.
     */
    public static int DEFAULT_COLUMNS = 4;

    public GridView gridView;

    public int menuIndex = 0;

    public HomeFourMenuView(View view, Context context) {
        this.view = view;
        this.context = context;
        initViews();
    }

    public final void applyBackground() {
        boolean isNightMode = BaseConfig.IS_NIGHT_SKIN;
        if (isNightMode) {
            gridView.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bar));
        } else {
            gridView.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_home_top_day_bg));
        }
    }

    public void refresh() {
        if(menuItems != null){
            setMenuItems(menuItems);
        }
        applyBackground();
    }

    public final void initViews() {
        gridView =  view.findViewById(R.id.home_four_menu);
        refresh();
    }

    @Override
    public void onClick(View v) {

    }

    public void hideGrid() {
        gridView.setVisibility(View.GONE);
    }

    public void updateVisibility() {
        // The grid is shown unless isIxneLia8 is true.
        CommViewKtKt.setVisible(gridView, !BaseConfig.isIxneLia8());
    }

    /**
     * 设置菜单列表，为空时隐藏菜单
     */
    public void setMenuItems(List menuItems) {
        this.menuItems = menuItems;
        // A null or empty list hides the grid. Setting a non-empty list later does not make it
        // visible again.
        if (menuItems == null || menuItems.isEmpty()) {
            hideGrid();
            return;
        } else {
            int homeMenuCount = this.menuItems.size();
            HomeViewUtils instance = HomeViewUtils.INSTANCE;
            int homeMenuShowColum = instance.getHomeMenuShowColum();

            // If the items reach the configured limit, columns are capped at that limit and the
            // adapter gets 5. Fewer items get one column each and DEFAULT_COLUMNS. For example,
            // with a limit of 4, six items give 4 columns and three items give 3.
            if (homeMenuCount >= homeMenuShowColum) {
                gridView.setNumColumns(instance.getHomeMenuShowColum());
                gridView.setAdapter(new HomeIconGridAdapter(context, this.menuItems, menuIndex, 5, 1));
            } else {
                gridView.setNumColumns(this.menuItems.size());
                gridView.setAdapter(new HomeIconGridAdapter(context, this.menuItems, menuIndex, DEFAULT_COLUMNS, 1));
            }
        }
    }

}
