/*
 * Shows a titled news list as one delegate-adapter section. Position 0 is a header row, and each
 * later position maps to newsList[position - 1]. A news row shows its title, source, time, view
 * count and an optional rounded thumbnail, and greys the title once read. Tapping a news row opens
 * the article, marks it read and records it in NewsDBService. The header's "more" link opens the
 * news tag list for the section. The caller supplies context, newsList and two distinct view type
 * numbers.
 */
package com.ixnelia.home.newhome.delegateadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.db.service.NewsDBService;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.velverio.market.module.news.NewsMarketUtils;
import com.velverio.market.service.home.response.ResponseHKSchool;
import com.ixnelia.home.newhome.viewholder.HomeTitleItemViewHolder;
import com.ixnelia.module_home.R;

import java.util.ArrayList;

public class HomeHKSchoolAdapter extends BaseDelegateAdapter<RecyclerView.ViewHolder> {

  public Context context;
  /**
   * Holds ResponseHKSchool.DataBean.ListBean items; it must be non-null because getItemCount calls
   * isEmpty on it.
   */
  public ArrayList newsList;
  /**
   * Latest title holder created; binding uses the holder passed in instead.
   */
  public HomeTitleItemViewHolder titleHolder;

  /**
   * Both type numbers come from the caller and must differ: if they are equal, onCreateViewHolder
   * always builds a title holder and the news cast fails.
   */
  public int newsViewType;
  public int titleViewType;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    int itemViewType = getItemViewType(position);
    if (itemViewType == newsViewType) {
      final NewsViewHolder newsHolder = (NewsViewHolder) holder;
      // The header takes position 0, so position 3 reads newsList.get(2).
      final ResponseHKSchool.DataBean.ListBean item = (ResponseHKSchool.DataBean.ListBean)
          newsList.get(position - 1);
      NewsViewHolder.getTitleView(newsHolder).setText(item.getTitle());
      NewsViewHolder.getSourceView(newsHolder).setText(item.getSource());
      // Time and view count go through JDate.setTime and NewsMarketUtils.readTimes before display.
      String time = JDate.setTime(item.getTime());
      NewsViewHolder.getTimeView(newsHolder).setText(time);
      NewsViewHolder.getViewCountView(newsHolder).setText(NewsMarketUtils
          .readTimes(item.getViews()));
      // Without an image URL the thumbnail is hidden; otherwise it loads with corner radius 10 and
      // the default icon as placeholder.
      if (!TextUtils.isEmpty(item.getImg())) {
        NewsViewHolder.getThumbnail(newsHolder).setVisibility(View.VISIBLE);
        ImageLoaderUtil.displayImageRound(context, item.getImg(), NewsViewHolder.getThumbnail(newsHolder),
            10, R.drawable.home_info_flow_default_icon);
      } else {
        NewsViewHolder.getThumbnail(newsHolder).setVisibility(View.GONE);
      }
      NewsViewHolder.getItemLayout(newsHolder).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Detail needs only the id (as a string), time and title, copied from the clicked item.
          NewsInList newNewsInfo = new NewsInList();
          newNewsInfo.m_nid = "" + item.getNid();
          newNewsInfo.m_time = item.getTime();
          newNewsInfo.m_title = item.getTitle();
          BaseRouteService.NewsDetailActivityIntentMe(context, newNewsInfo);
          // The item is flagged before recolouring so the title greys at once; the same time and
          // id are then stored as read in NewsDBService.
          item.isReaded = true;
          applyReadedColor(item, newsHolder);
          NewsDBService.getInstance().addReadedMessage(context, newNewsInfo.m_time, newNewsInfo.m_nid);
        }
      });
      // Skin and read colour are reapplied on every bind because holders are reused between items.
      applyNewsSkin(holder);
      applyReadedColor(item, newsHolder);
    } else if (itemViewType == titleViewType) {
      // Uses the holder passed in, which is the one shown at this position.
      final HomeTitleItemViewHolder titleRowHolder = (HomeTitleItemViewHolder) holder;
      titleRowHolder.setMoreOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The "more" link opens the list for tag "GGXT", titled with hk_school, passing 1.
          BaseRouteService.NewsTagListActivityIntentMe(context, "GGXT",
              context.getResources().getString(R.string.hk_school), 1);
        }
      });
      titleRowHolder.setTitle(R.string.hk_school);
      titleRowHolder.applySkin();
    }
  }

  @Override
  public int getItemCount() {
    // An empty list yields no rows at all, header included; otherwise there is one extra row, e.g.
    // 4 news give 5 rows.
    if (newsList.isEmpty()) {
      return 0;
    } else {
      return newsList.size() + 1;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == titleViewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_title_item, parent, false);
      titleHolder = new HomeTitleItemViewHolder(view, true);
      return titleHolder;
    } else if (viewType == newsViewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_news_list_item, parent, false);
      return new NewsViewHolder(view);
    } else {
      // Any other view type gets no holder.
      return null;
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return titleViewType;
    } else {
      return newsViewType;
    }
  }

  public final void applyReadedColor(final ResponseHKSchool.DataBean.ListBean item, final NewsViewHolder newsHolder) {
    // Read items get a gray title (night gray or the 999 colour); unread ones get the base 333
    // colour for the current skin.
    if (item.isReaded) {
      NewsViewHolder.getTitleView(newsHolder).setTextColor(context.getResources().getColor(
          BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_gray_color : R.color.jyb_base_color_999));
    } else {
      ChangeSkinUtils.getInstance().setBase333Color(NewsViewHolder.getTitleView(newsHolder),
          BaseConfig.IS_NIGHT_SKIN);
    }
  }

  public final void applyNewsSkin(RecyclerView.ViewHolder holder) {
    // Casts to NewsViewHolder, so it may only be called for news rows.
    final NewsViewHolder newsHolder = (NewsViewHolder) holder;
    ChangeSkinUtils.getInstance().setBase666Color(NewsViewHolder.getViewCountView(newsHolder),
        BaseConfig.IS_NIGHT_SKIN);
    ChangeSkinUtils.getInstance()
        .setBaseDividerColor(NewsViewHolder.getDivider(newsHolder), BaseConfig.IS_NIGHT_SKIN);
    ChangeSkinUtils.getInstance()
        .setBaseBackgroundItemClickDrawable(NewsViewHolder.getItemLayout(newsHolder),
            BaseConfig.IS_NIGHT_SKIN);
    // The eye icon next to the view count swaps to its night image in night mode.
    if (BaseConfig.IS_NIGHT_SKIN) {
      NewsViewHolder.getEyeIcon(newsHolder).setImageResource(R.drawable.subject_eyes_night_img);
    } else {
      NewsViewHolder.getEyeIcon(newsHolder).setImageResource(R.drawable.subject_eye_selector);
    }
  }

  /**
   * Caches the views of home_news_list_item so each bind fills them without lookups.
   */
  public static class NewsViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public RelativeLayout itemLayout;
    public View divider;//分割线
    public ImageView eyeIcon;
    public ImageView thumbnail;//图片
    public TextView sourceView;//新闻来源
    public TextView viewCountView;//浏览量
    public TextView timeView;//时间

    public NewsViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.tv_news_title);
      sourceView = itemView.findViewById(R.id.tv_news_from);
      timeView = itemView.findViewById(R.id.tv_news_time);
      eyeIcon = itemView.findViewById(R.id.iv_news_eye);
      viewCountView = itemView.findViewById(R.id.tv_news_num);
      divider = itemView.findViewById(R.id.home_news_divider);
      thumbnail = itemView.findViewById(R.id.iv_news);
      itemLayout = itemView.findViewById(R.id.new_list_item_rl);
    }

    public static TextView getTitleView(NewsViewHolder holder) {
      return holder.titleView;
    }

    public static RelativeLayout getItemLayout(NewsViewHolder holder) {
      return holder.itemLayout;
    }

    public static View getDivider(NewsViewHolder holder) {
      return holder.divider;
    }

    public static ImageView getEyeIcon(NewsViewHolder holder) {
      return holder.eyeIcon;
    }

    public static ImageView getThumbnail(NewsViewHolder holder) {
      return holder.thumbnail;
    }

    public static TextView getSourceView(NewsViewHolder holder) {
      return holder.sourceView;
    }

    public static TextView getViewCountView(NewsViewHolder holder) {
      return holder.viewCountView;
    }

    public static TextView getTimeView(NewsViewHolder holder) {
      return holder.timeView;
    }
  }
}
