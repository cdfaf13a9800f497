/*
 * Shows the home grid of menu entries as one delegate-adapter row. The grid is filled when the
 * holder is created, not when it is bound, through changeSkinAndData on the stored viewHolder.
 * Calling changeSkinAndData again with new menuItems rebuilds the grid's adapter. The caller sets
 * context, menuItems and spanCount before the row is created.
 */
package com.ixnelia.home.newhome.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.ixnelia.newsandlive.view.OtherGridView;
import com.ixnelia.module_home.R;

import java.util.List;

import unnamed.HomeIconGridAdapter;

/**
 * 首页所有功能入口
 */

public class HomeAllMenuActivityAdapter extends BaseDelegateAdapter<HomeAllMenuActivityAdapter.MenuViewHolder> {
  public Context context;
  public List menuItems;
  /**
   * Latest created holder; changeSkinAndData does nothing while it is null.
   */
  public MenuViewHolder viewHolder;
  /**
   * Number of grid columns passed to HomeIconGridAdapter.
   */
  public int spanCount;

  /**
   * Binding leaves the row as is; content comes from changeSkinAndData.
   */
  @Override
  public void onBindViewHolder(MenuViewHolder holder, int position) {

  }

  public void changeSkinAndData() {
    if (viewHolder != null) {
      // Only night mode sets a background here; in day mode the layout's own background stays.
      if (BaseConfig.IS_NIGHT_SKIN) {
        int color = context.getResources().getColor(com.evdevan.comm.R.color.night_base_bg);
        viewHolder.menuRoot.setBackgroundColor(color);
      }
      bindMenuItems(viewHolder, menuItems);
    }
  }

  @Override
  public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_activity_allmenu, parent, false);
    viewHolder = new MenuViewHolder(view);
    // Reads context resources and menuItems, so both must be set before the row is created.
    changeSkinAndData();
    return viewHolder;
  }

  public void bindMenuItems(MenuViewHolder holder, List menuItems) {
    if (menuItems != null) {
      // Each call makes a fresh HomeIconGridAdapter over all items (count = menuItems.size()); a
      // null list keeps whatever adapter the grid already had.
      HomeIconGridAdapter adapter = new HomeIconGridAdapter(context, menuItems, spanCount,
          menuItems.size(), 2);
      holder.gridView.setAdapter(adapter);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Every position reports type 60.
    return 60;
  }

  public static class MenuViewHolder extends RecyclerView.ViewHolder {
    public OtherGridView gridView;
    public RelativeLayout menuRoot;

    public MenuViewHolder(View itemView) {
      super(itemView);
      gridView = itemView.findViewById(R.id.gridView);
      menuRoot = itemView.findViewById(R.id.rl_homemenu);
    }
  }
}
