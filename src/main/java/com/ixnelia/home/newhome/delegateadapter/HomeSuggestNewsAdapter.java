/*
 * Shows a titled block of suggested news, where position 0 is a header row with a more link and
 * each later position is one news item from newsList. Binding a news row fills its text and
 * optional image, applies the night or day skin and colors the title by read state. A click opens
 * the article, marks it read in memory and records it through NewsDBService. The context and
 * newsList fields must be set before the adapter is used.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.db.service.NewsDBService;
import com.evdevan.comm.event.ChangeTabEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.velverio.market.module.news.NewsMarketUtils;
import com.velverio.market.service.home.response.ResponseHomeNews;
import com.ixnelia.home.newhome.viewholder.HomeTitleItemViewHolder;
import com.ixnelia.module_home.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.MarketTabConfig;

public class HomeSuggestNewsAdapter extends BaseDelegateAdapter<RecyclerView.ViewHolder> {


    public Context context;
    public ArrayList newsList;


    /**
     * Only news holders reach this method, so the cast holds for every call made from
     * onBindViewHolder.
     */
    private void applySkinToNews(RecyclerView.ViewHolder holder) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        if (BaseConfig.IS_NIGHT_SKIN) {
            newsViewHolder.eyeIcon.setImageResource(R.drawable.subject_eyes_night_img);
        } else {
            newsViewHolder.eyeIcon.setImageResource(R.drawable.subject_eye_selector);
        }
        ChangeSkinUtils.getInstance().setBaseDividerColor(newsViewHolder.dividerView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(newsViewHolder.itemContainer, BaseConfig.IS_NIGHT_SKIN);
    }

    public final void applyReadState(ResponseHomeNews.DataBean.NewsBean news, NewsViewHolder newsHolder) {
        // Both branches set the title color, so a recycled row never keeps the color of the item
        // it showed before. Read titles turn gray in either skin, and unread ones get the skin's
        // base 333 color.
        if (news.isReaded) {
            newsHolder.titleText.setTextColor(context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_gray_color : R.color.jyb_base_color_999));
        } else {
            ChangeSkinUtils.getInstance().setBase333Color(newsHolder.titleText, BaseConfig.IS_NIGHT_SKIN);
        }

    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {


        public TextView titleText;
        public TextView fromText;
        public TextView timeText;
        public TextView numText;
        public TextView dividerView;

        public ImageView eyeIcon;

        public ImageView newsImage;
        public RelativeLayout itemContainer;

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_news_title);
            fromText = itemView.findViewById(R.id.tv_news_from);
            timeText = itemView.findViewById(R.id.tv_news_time);
            eyeIcon = itemView.findViewById(R.id.iv_news_eye);
            numText = itemView.findViewById(R.id.tv_news_num);
            newsImage = itemView.findViewById(R.id.iv_news);
            itemContainer = itemView.findViewById(R.id.new_list_item_rl);
            dividerView = itemView.findViewById(R.id.home_news_divider);

        }
    }


    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not even the header. Otherwise the header adds one
        // row, so 4 news items give 5 rows.
        if (newsList.isEmpty()) {
            return 0;
        } else {
            return newsList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header type, and each other position is a news row.
        if (position == 0) {
            return 20;
        }
        return 30;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == 30) {
            // Rows are shifted by one for the header, so position 3 reads newsList index 2.
            ResponseHomeNews.DataBean.NewsBean news = (ResponseHomeNews.DataBean.NewsBean) this.newsList.get(position - 1);

            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;

            newsViewHolder.titleText.setText(news.getTitle());
            newsViewHolder.fromText.setText(news.getFrom());
            String date = JDate.setTime(news.getTime());
            newsViewHolder.timeText.setText(date);
            newsViewHolder.numText.setText(NewsMarketUtils.readTimes(news.getViews()));
            // The image view is hidden when there is no image URL and shown again otherwise,
            // because the holder may come from a row in the other state. Loaded images are rounded
            // with radius 10 and use a default icon as placeholder.
            if (!TextUtils.isEmpty(news.getImg())) {
                newsViewHolder.newsImage.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImageRound(context, news.getImg(), newsViewHolder.newsImage, 10, R.drawable.home_info_flow_default_icon);
            } else {
                newsViewHolder.newsImage.setVisibility(View.GONE);
            }


            // Each bind replaces the old listener with one that captures this row's news item and
            // holder, so a click always acts on the item currently shown.
            newsViewHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsInList bean = new NewsInList();
                    // The numeric id is turned into a string by concatenation to fill the m_nid
                    // field.
                    bean.m_nid = news.getNid() + "";
                    bean.m_time = news.getTime();
                    bean.m_title = news.getTitle();

                    BaseRouteService.NewsDetailActivityIntentMe(context, bean);
                    // The read flag is set on the in-memory bean and the title is recolored at
                    // once, so the row looks read without a rebind. The database call then stores
                    // the same time and id.
                    news.isReaded = true;
                    applyReadState(news, newsViewHolder);
                    NewsDBService.getInstance().addReadedMessage(context, bean.m_time, bean.m_nid);
                }
            });
            //皮肤设置
            applySkinToNews(holder);
            applyReadState(news, newsViewHolder);

        } else {
            HomeTitleItemViewHolder titleViewHolder = (HomeTitleItemViewHolder) holder;
            titleViewHolder.setMoreOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static jump index is set before posting. The event is sticky, so
                    // EventBus also delivers it to subscribers that register after the post.
                    MainTabActivity.JUMP_NEWS_INDEX = 1;
                    EventBus.getDefault().postSticky(new ChangeTabEvent(4, 0, 1));
                }
            });

            titleViewHolder.applySkin();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 20 and 30 match the values getItemViewType returns for the header and the news
        // rows.
        if (viewType == 20) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_title_item, parent, false);
            return new HomeTitleItemViewHolder(convertView, false);
        } else if (viewType == 30) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_news_list_item, parent, false);
            return new NewsViewHolder(convertView);
        }
        return null;
    }
}
