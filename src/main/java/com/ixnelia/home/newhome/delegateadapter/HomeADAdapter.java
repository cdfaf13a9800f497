/*
 * Shows one auto-turning ad banner row in a delegate-adapter home list. Each bind first re-skins
 * the most recently created holder for day or night. It then builds banner pages from the resource
 * URLs in adList and hides the banner when there is nothing to show. A tap on a page reads the ad
 * at the same index in adList and hands its type, URL, title and browser mode to
 * ResourceLinkRouter. The caller fills context and adList, and onCreateViewHolder must run before
 * any bind because changeSkin styles currentHolder.
 */
package com.ixnelia.home.newhome.delegateadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.fennoto.module.tradeassets.view.NetWorkImageHolderView;
import com.ixnelia.module_home.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerHolderFactory;
import unnamed.ResourceLinkRouter;
import unnamed.OnItemClickListener;

public class HomeADAdapter extends BaseDelegateAdapter<HomeADAdapter.ViewHolder> implements
    OnItemClickListener {

  public Context context;
  /**
   * Set in onCreateViewHolder; changeSkin styles this holder, not the one passed to bind, so it
   * must exist before the first bind.
   */
  public ViewHolder currentHolder;
  /**
   * Holds ResponseAdlist.DataBean items; banner page i is built from element i, which lets
   * onItemClick use the page position as an index here.
   */
  public List adList;
  /**
   * Rebuilt from scratch on each visible bind, so it always matches the current adList.
   */
  public ArrayList imageUrls;

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    changeSkin();
    // Pages are built from adList on every bind, so a new holder or a replaced list shows the ads
    // that clicks open.
    bindBanner(holder, adList);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_ad_view, parent,
        false);
    currentHolder = new ViewHolder(view);
    return currentHolder;
  }

  @Override
  public int getItemViewType(int position) {
    // Every position reports type 1.
    return 1;
  }

  public void bindBanner(ViewHolder holder, List adList) {
    if (holder == null || adList == null) {
      return;
    }
    // An empty list gets one blank DataBean added to the caller's list before hiding; the next
    // bind then sees size 1 with an empty URL and takes the branch below, so the banner stays
    // hidden.
    if (adList.isEmpty()) {
      adList.add(new ResponseAdlist.DataBean());
      ViewHolder.getBanner(holder).setVisibility(View.GONE);
      return;
    } else if (adList.size() == 1 && TextUtils.isEmpty(((ResponseAdlist.DataBean) adList.get(0)).getResourceurl())) {
      ViewHolder.getBanner(holder).setVisibility(View.GONE);
      return;
    }
    ViewHolder.getBanner(holder).setVisibility(View.VISIBLE);
    imageUrls = new ArrayList<>();
    // URLs keep adList order, e.g. adList [A, B, C] gives pages [A.url, B.url, C.url].
    for (int i = 0; i < adList.size(); i++) {
      imageUrls.add(((ResponseAdlist.DataBean) adList.get(i)).getResourceurl());
    }
    // Each page inflates home_ad_item_image into a NetWorkImageHolderView bound to the adapter's
    // context; the dots follow the current skin, taps come back to this adapter, and pages turn
    // every 4000 ms.
    ViewHolder.getBanner(holder).setPages(new BannerHolderFactory() {
          @Override
          public NetWorkImageHolderView createHolder(View itemView) {
            return new NetWorkImageHolderView(itemView, context);
          }

          @Override
          public int getLayoutId() {
            return R.layout.home_ad_item_image;
          }
        }, imageUrls)
        .setPageIndicator(getIndicatorDrawables()).setOnItemClickListener(this).startTurning(4000);
    // Only the page count picks the flag passed to both calls: one page passes false, two or more
    // (e.g. 3) pass true.
    if (imageUrls.size() == 1) {
      ViewHolder.getBanner(holder).l(false);
      ViewHolder.getBanner(holder).h(false);
    } else {
      ViewHolder.getBanner(holder).l(true);
      ViewHolder.getBanner(holder).h(true);
    }
  }

  @Override
  public void onItemClick(int position) {
    // Positions outside adList are ignored, e.g. with 2 ads a position of 2 does nothing.
    if (adList != null && !adList.isEmpty() && position < adList.size()) {
      ResponseAdlist.DataBean dataBean = (ResponseAdlist.DataBean) adList.get(position);
      ResourceLinkRouter
          .handleHomeIconClick(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle(),
              dataBean.BrowserWay);
    }
  }

  public void changeSkin() {
    // Container background follows IS_NIGHT_SKIN, and the indicator pair is reset so the dots
    // switch skin too.
    ChangeSkinUtils.getInstance().setBaseBackgroudColor(ViewHolder.getContainer(currentHolder), BaseConfig.IS_NIGHT_SKIN);
    ViewHolder.getBanner(currentHolder).setPageIndicator(getIndicatorDrawables());
  }

  public final int[] getIndicatorDrawables() {
    // Pair order is {normal dot, selected dot}; night mode swaps in the night pair.
    int[] indicatorDrawables = {R.drawable.ad_indicator_dot_normal_day, R.drawable.ad_indicator_dot_selected_day};
    if (BaseConfig.IS_NIGHT_SKIN) {
      indicatorDrawables = new int[]{R.drawable.ad_indicator_dot_normal_night, R.drawable.ad_indicator_dot_selected_night};
    }
    return indicatorDrawables;
  }

  /**
   * Caches the banner and its container from home_adapter_ad_view so binds and re-skins avoid
   * lookups.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    public ConvenientBanner banner;
    public RelativeLayout container;

    public ViewHolder(View itemView) {
      super(itemView);
      banner = itemView.findViewById(R.id.convenientBanner);
      container = itemView.findViewById(R.id.home_ad_rl);
    }

    public static ConvenientBanner getBanner(ViewHolder holder) {
      return holder.banner;
    }

    public static RelativeLayout getContainer(ViewHolder holder) {
      return holder.container;
    }
  }
}
