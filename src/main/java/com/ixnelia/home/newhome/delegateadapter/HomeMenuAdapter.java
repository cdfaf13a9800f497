/*
 * Builds a paged icon menu. The menu item list is cut into pages of pageSize items, each page is a
 * GridView backed by its own HomeIconGridAdapter, and the pages go into a ViewPager whose
 * container height depends on the item count. The single holder is kept in a field and filled from
 * onCreateViewHolder through changeSkinAndData, so later updateMenu calls rebuild that same
 * holder, and onBindViewHolder does nothing. The context and menuItems fields must be set before
 * the holder is created.
 */
package com.ixnelia.home.newhome.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.velverio.market.module.baseadapter.MenuViewPagerAdapter;
import com.ixnelia.module_home.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeIconGridAdapter;

@Deprecated
public class HomeMenuAdapter extends BaseDelegateAdapter<HomeMenuAdapter.MenuViewHolder> {
      public Context context;
      /**
       * Shared by every instance because it is static, so changing it alters the page split of all
       * menus built afterwards.
       */
      public static int pageSize = 10;
    public int currentPage;
    public int pageCount;
    public GridView gridView;
    public HomeIconGridAdapter[] gridAdapters;
    public List menuItems;
    public MenuViewHolder holder;

    public final void bindMenuPages(List menuItems) {
        //计算页数
        pageCount = (int) Math.ceil(menuItems.size() * 1.0 / pageSize);
        currentPage = 0;

        //初始化菜单
        ArrayList<View> gridViews = new ArrayList<View>();
        gridAdapters = new HomeIconGridAdapter[pageCount];   //gridadapter数组
        //每页装载一个GridView
        for (int i = 0; i < pageCount; i++) {
            gridView = (GridView) View.inflate(context, R.layout.home_more_menu_gridview, null);
            // Each grid adapter gets the whole list together with its page index i and pageSize,
            // not a sublist.
            gridAdapters[i] = new HomeIconGridAdapter(context, menuItems, i, pageSize, 0);
            gridView.setAdapter(gridAdapters[i]);
            gridViews.add(gridView);

        }
        holder.viewPager.setAdapter(new MenuViewPagerAdapter(gridViews));
        ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
        // Up to five items use the one-row height dimension, and six or more switch to the two-row
        // dimension.
        if (menuItems.size() > 5) {
            lp.height = (int) context.getResources().getDimension(R.dimen.home_menu_height_two);
        } else {
            lp.height = (int) context.getResources().getDimension(R.dimen.home_menu_height_one);
        }
        holder.container.setLayoutParams(lp);
    }

    public void changeSkinAndData() {
        holder.container.setBackground(ContextCompat.getDrawable(context, BaseConfig.IS_NIGHT_SKIN ? R.drawable.home_menu_corner_bg_night : R.drawable.home_menu_corner_bg_day));
        updateMenu(menuItems);
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_moremenu_layout, parent, false);
        holder = new MenuViewHolder(convertView);
        // The menu is filled here and not in onBindViewHolder, so it is built once per created
        // holder, and rebinding alone does not refresh it.
        changeSkinAndData();
        return holder;
    }

    public void updateMenu(List menuItems) {
        // A null or empty list hides the container, and with no holder yet the call does nothing
        // in either case.
        if (menuItems != null && !menuItems.isEmpty() && holder != null) {
            holder.container.setVisibility(View.VISIBLE);
            bindMenuPages(menuItems);
        } else if (holder != null) {
            holder.container.setVisibility(View.GONE);
        }
    }




    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public ViewPager viewPager;
        public LinearLayout dotLayout;
        public RelativeLayout container;

        public MenuViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.menu_viewpager);
            dotLayout = itemView.findViewById(R.id.menu_dot);
            container = itemView.findViewById(R.id.rl_homemenu);
        }
    }

}
