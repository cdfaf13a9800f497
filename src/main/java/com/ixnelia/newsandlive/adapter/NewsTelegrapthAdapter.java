/*
 * Binds a Vector of news entries into a timeline list of expandable text rows, each with a time
 * axis, a view count, up to three channel tags and a share icon. All binding happens in the
 * payload overload of onBindViewHolder. It builds the display text, has updateColors write the
 * shared contentBgColor and contentTextColor fields, and then passes those fields to the content
 * view. It then fills and wires the channel tags, which open NewsTagListActivity through
 * openTagList. It hides the lower axis segment at day boundaries, routes expand and share events
 * to the optional listener, and applies the skin last. updateData and changeSkins both force a
 * full rebind.
 */
package com.ixnelia.newsandlive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.impl.ChannelListBean;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.view.DividerView;
import com.velverio.market.view.ExpandableTextView;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.NewsListTelegraphItemBinding;
import com.ixnelia.newsandlive.activity.NewsTagListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.AppConfig;

public class NewsTelegrapthAdapter extends RecyclerView.Adapter<NewsTelegrapthAdapter.ViewHolder> {

    public Context context;
    public LayoutInflater layoutInflater;
    public int tagType = 0;
    /**
     * Raw Vector held by reference, not copied; every element is cast to NewsInList when read.
     */
    public Vector items;
    /**
     * True only when updateData was last called with mode 0; it selects the background colour in
     * updateColors and the dot view's enabled state.
     */
    public boolean enabled=true;

    public int disabledBgColor = 0xfff54346;  //不可用 背景颜色
    public int enabledBgColor = 0xff308fff;  //启动 背景颜色
    /**
     * Scratch values rewritten by updateColors on every bind and read straight after by
     * setContent, so both calls must stay in that order.
     */
    public int contentBgColor;              //内容背景颜色

    public int contentTextColor;      // 内容文字颜色
    public int nightReadColor = 0xff88929e;  //夜间已读颜色
    public int readColor = 0xff999999;  //已读颜色
    public int unreadColor = 0xff333333; //未读颜色
    public int nightUnreadColor = 0xffcccccc;  //夜间未读颜色

    public ItemActionListener listener;

    /**
     * newType becomes tagType, which openTagList uses to choose which NewsTagListActivity entry
     * point to call.
     */
    public NewsTelegrapthAdapter(Context context, Vector items, int newType) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.tagType = newType;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        NewsListTelegraphItemBinding userInfoItemWithTeamBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.news_list_telegraph_item, parent, false);
        return new ViewHolder(userInfoItemWithTeamBinding);
    }

    /**
     * Left empty on purpose: RecyclerView calls the payload overload below, and that overload does
     * all the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // The super call only reaches the empty two-argument overload, and payloads are never
        // inspected, so every bind, partial or not, redraws the whole row.
        super.onBindViewHolder(holder, position, payloads);
        NewsListTelegraphItemBinding binding = (NewsListTelegraphItemBinding) holder.getBinding();
        final NewsInList newsItem = (NewsInList) items.get(position);
        // A null entry returns before anything is set, so the recycled holder keeps whatever row
        // it showed before.
        if (null == newsItem) {
            return;
        }

        String strTitle = newsItem.m_summary;
        holder.itemLayout.setVisibility(View.VISIBLE);
        // Concatenating with an empty string passes a String, so setText does not treat the view
        // count as a resource id.
        holder.hotNumView.setText(""+newsItem.m_views);

        // The stored timestamp is read with the full pattern and formatted as HH:mm; a time of
        // 09:35:12 is shown as 09:35.
        String time = JDate.getMyMonthTime(newsItem.m_time, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        String source = "";
        // The source is appended in parentheses only when it is non-empty; source "X" with summary
        // "Rates cut" gives "09:35   Rates cut(X)".
        if (!TextUtils.isEmpty(newsItem.m_source)) {
            source = "(" + newsItem.m_source + ")";
        }

        final String showText = time + "   " + strTitle.trim() + source;
        // The two branches differ only in the dot's enabled state; updateColors reads enabled
        // itself to pick the background.
        if (enabled) {
            updateColors(newsItem.isReaded);
            holder.dotView.setEnabled(true);
            holder.contentView.setContent(showText, position, contentBgColor, contentTextColor, AppConfig.isNightSkin);
        } else {
            updateColors(newsItem.isReaded);
            holder.dotView.setEnabled(false);
            holder.contentView.setContent(showText, position, contentBgColor, contentTextColor, AppConfig.isNightSkin);
        }

        ArrayList<ChannelListBean> channels = newsItem.channelList;
        bindChannelFlags(channels, holder);
        bindChannelClicks(holder, position, channels);

        // When the next entry falls on another day, the downward axis segment is hidden so this
        // row ends its day's line; the final row always keeps it, because isLastOfDay returns
        // false there.
        if (isLastOfDay(position, newsItem.m_time)) {
            binding.viewTimeAxisDown.setVisibility(View.GONE);
        } else {
            binding.viewTimeAxisDown.setVisibility(View.VISIBLE);
        }

        // Only expansion is reported, not collapse, and the reported position is the one captured
        // at bind time.
        holder.contentView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                if (isExpanded && listener != null) {
                    listener.onExpandChanged(position, textView,newsItem, isExpanded);
                }
            }
        });

        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // The bean gets both the raw timestamp and the HH:mm string computed above,
                    // along with the title, summary and source.
                    OtherShareContentBean otherShareContentBean=new OtherShareContentBean(newsItem.m_title,newsItem.m_summary,newsItem.m_time,time,newsItem.m_source);
                    listener.onShare(otherShareContentBean);
                }
            }
        });

        // Runs last so the skin drawables and colours set here are not overwritten by the earlier
        // binding steps.
        applySkin(holder);
    }

    /**
     * A full refresh re-runs updateColors and applySkin for every visible row, so they pick up the
     * current skin flags.
     */
    public void changeSkins(){
        notifyDataSetChanged();
    }

    /**
     * Two night flags are read: BaseConfig.IS_NIGHT_SKIN drives the ChangeSkinUtils calls, while
     * AppConfig.isNightSkin picks the icons and the axis colours.
     */
    public final void applySkin(ViewHolder holder){
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.itemLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase999666Color(holder.flag1Text, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase999666Color(holder.flag2Text, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase999666Color(holder.flag3Text, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setNewsTelegraphFlagDrawable(holder.flag1Layout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setNewsTelegraphFlagDrawable(holder.flag2Layout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setNewsTelegraphFlagDrawable(holder.flag3Layout, BaseConfig.IS_NIGHT_SKIN);
        if(AppConfig.isNightSkin){
            holder.dotView.setImageResource(R.drawable.line_red_bg_night);
            holder.binding.ivHot.setImageResource(R.drawable.news_telegraph_hot_icon_night);
            holder.binding.ivShare.setImageResource(R.drawable.news_telegraph_share_icon_night);
            holder.timeAxisTop.setBgColor(ContextCompat.getColor(context,R.color.color_666B74));
            holder.timeAxisBottom.setBgColor(ContextCompat.getColor(context,R.color.color_666B74));
        } else {
            holder.timeAxisTop.setBgColor(ContextCompat.getColor(context,R.color.color_A6A9B6));
            holder.timeAxisBottom.setBgColor(ContextCompat.getColor(context,R.color.color_A6A9B6));
            holder.binding.ivHot.setImageResource(R.drawable.news_telegraph_hot_icon);
            holder.binding.ivShare.setImageResource(R.drawable.news_telegraph_share_icon);
            holder.dotView.setImageResource(R.drawable.line_red_bg);
        }
    }

    /**
     * 显示新闻的频道标记
     */
    public final void bindChannelFlags(ArrayList dataBean,ViewHolder holder) {
        int index=dataBean.size();
        // The layer is made visible first, so a recycled holder hidden for an entry with no tags
        // shows again when the new entry has some.
        holder.flagLayer.setVisibility(View.VISIBLE);
        // Zero tags hides the whole layer and leaves the child visibilities as they were. One or
        // two tags show that many. Three or more show the first three and ignore the rest.
        if(index==0){
            holder.flagLayer.setVisibility(View.GONE);
        }else if(index==1){
            holder.flag1Layout.setVisibility(View.VISIBLE);
            holder.flag2Layout.setVisibility(View.GONE);
            holder.flag3Layout.setVisibility(View.GONE);
            holder.flag1Text.setText(((ChannelListBean)dataBean.get(0)).name);
        }else if(index==2){
            holder.flag1Layout.setVisibility(View.VISIBLE);
            holder.flag2Layout.setVisibility(View.VISIBLE);
            holder.flag3Layout.setVisibility(View.GONE);
            holder.flag1Text.setText(((ChannelListBean)dataBean.get(0)).name);
            holder.flag2Text.setText(((ChannelListBean)dataBean.get(1)).name);

        }else{
            holder.flag1Layout.setVisibility(View.VISIBLE);
            holder.flag2Layout.setVisibility(View.VISIBLE);
            holder.flag3Layout.setVisibility(View.VISIBLE);
            holder.flag1Text.setText(((ChannelListBean)dataBean.get(0)).name);
            holder.flag2Text.setText(((ChannelListBean)dataBean.get(1)).name);
            holder.flag3Text.setText(((ChannelListBean)dataBean.get(2)).name);
        }
    }

    public final void openTagList(String cid, String cName) {
        // Only tagType 2 uses the three-argument intentMe; every other value passes an extra
        // argument of 1.
        if (tagType == 2) {
            NewsTagListActivity.intentMe(context, cid, cName);
        } else {
            NewsTagListActivity.intentMe(context, cid, cName, 1);
        }
    }

    /**
     * 下一条新闻是否属于另一天
     */
    public final boolean isLastOfDay(int position, String today){
        // Compares the day of this entry with that of the entry below it. A row at 23:50 followed
        // by one at 00:10 gives a nonzero interval and returns true. The last position has nothing
        // below it and returns false.
        if(position + 1 < items.size()){
            String beforeTime = ((NewsInList) items.get(position + 1)).m_time;
            if(JDate.getIntervalDays2(JDate.getMyMonthTime(today, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"),
                    JDate.getMyMonthTime(beforeTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"), "yyyy-MM-dd") != 0){
                return true;
            }
        }

        return false;
    }

    @Override
    public int getItemCount() {
        // A null Vector counts as an empty list instead of throwing.
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    /**
     * Caches the row's views through findViewById on the binding root; the binding itself stays
     * reachable for fields such as ivShare and ivHot.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public NewsListTelegraphItemBinding binding;
        public View rootView;
        //行线布局
        public LinearLayout itemLayout;
        //内容
        public ExpandableTextView contentView;
        //时间
        public TextView timeView;
        //点
        public ImageView dotView;
        //时间
        public DividerView timeAxisTop, timeAxisBottom;
        //热词
        public TextView hotNumView;
        //频道标记总布局
        public LinearLayout flagLayer;
        public RelativeLayout flag1Layout, flag2Layout, flag3Layout;
        public TextView flag1Text,flag2Text,flag3Text;

        //股票
        public RelativeLayout stockNameLayout;
        public LinearLayout layer1, layer2;
        public TextView stockName1, stockName2;
        public TextView stockNumber1, stockNumber2;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (NewsListTelegraphItemBinding) binding;
            rootView = this.binding.getRoot();
            itemLayout = rootView.findViewById(R.id.new_list_item_rl);
            contentView = rootView.findViewById(R.id.tv_news_title);
            timeView = rootView.findViewById(R.id.tv_news_time);
            dotView = rootView.findViewById(R.id.iv_yuan);
            timeAxisTop = rootView.findViewById(R.id.view_time_axis);
            timeAxisBottom = rootView.findViewById(R.id.view_time_axis_down);

            //热词
            hotNumView = rootView.findViewById(R.id.tv_hot_num);

            //频道标记
            flagLayer = rootView.findViewById(R.id.ll_flag_layer);
            flag1Layout = rootView.findViewById(R.id.rl_flag);
            flag1Text = rootView.findViewById(R.id.tv_flag);

            flag2Layout = rootView.findViewById(R.id.rl_flag2);
            flag2Text = rootView.findViewById(R.id.tv_flag2);

            flag3Layout = rootView.findViewById(R.id.rl_flag3);
            flag3Text = rootView.findViewById(R.id.tv_flag3);

            //股票
            stockNameLayout = rootView.findViewById(R.id.ll_stock_name);
            layer1 = rootView.findViewById(R.id.rl_layer);
            layer2 = rootView.findViewById(R.id.rl_layer2);
            stockName1 = rootView.findViewById(R.id.stock_name1);
            stockName2 = rootView.findViewById(R.id.stock_name2);
            stockNumber1 = rootView.findViewById(R.id.stock_name_number_1);
            stockNumber2 = rootView.findViewById(R.id.stock_name_number_2);

            // Share visibility is fixed once when the holder is created; later binds never
            // re-check VersionBConfig.isNeedShare().
            if(VersionBConfig.isNeedShare()){
                this.binding.ivShare.setVisibility(View.VISIBLE);
            } else {
                this.binding.ivShare.setVisibility(View.GONE);
            }
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Mode 0 enables the rows and any other value disables them; the new Vector replaces the old
     * reference and every row is rebound.
     */
    public void updateData(Vector mItems, int mode) {
        this.enabled = mode == 0;
        this.items = mItems;
        notifyDataSetChanged();
    }


    /**
     * All three listeners are set whatever the tag count, and each reads its index only on click.
     * A flag is visible only when bindChannelFlags found an entry at that index, and hidden flags
     * get no clicks, so get(0), get(1) and get(2) stay in range.
     */
    public void bindChannelClicks(ViewHolder viewHolder, final int pos, final ArrayList channelList) {
        viewHolder.flag1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cid = ((ChannelListBean)channelList.get(0)).cid;
                String cName = ((ChannelListBean)channelList.get(0)).name;
                openTagList(cid, cName);

            }
        });

        viewHolder.flag2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cid = ((ChannelListBean)channelList.get(1)).cid;
                String cName = ((ChannelListBean)channelList.get(1)).name;
                openTagList(cid, cName);
            }
        });

        viewHolder.flag3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cid = ((ChannelListBean)channelList.get(2)).cid;
                String cName = ((ChannelListBean)channelList.get(2)).name;
                openTagList(cid, cName);
            }
        });
    }


    /**
     * The listener may be null; both callbacks check for null before calling it.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * onShare receives a bean built on each share click, and onExpandChanged fires only when a row
     * expands.
     */
    public interface ItemActionListener {
        void onShare(OtherShareContentBean otherShareContentBean);
        void onExpandChanged(int pos, View view, NewsInList newsItem, boolean isExpand);
    }


    /**
     * 更新颜色
     */
    public final void updateColors(boolean isReaed) {
        // Writes the two content fields instead of returning them. Read state picks readColor or
        // its night form, and enabled picks the background. A read entry with night skin in
        // disabled mode gets background 0xfff54346 and text 0xff88929e.
        if (isReaed) {
            int readColor = this.readColor;
            if (BaseConfig.IS_NIGHT_SKIN) {
                readColor = nightReadColor;
            }
            if(!enabled){
                contentBgColor = disabledBgColor;
                contentTextColor = readColor;

            } else {
                contentBgColor = enabledBgColor;
                contentTextColor = readColor;

            }
        }else{
            // The unread branch mirrors the read one: an unread entry with day skin in enabled
            // mode gets background 0xff308fff and text 0xff333333.
            int unReadColor = unreadColor;
            if (BaseConfig.IS_NIGHT_SKIN) {
                unReadColor = nightUnreadColor;
            }
            if(!enabled){
                contentBgColor = disabledBgColor;
                contentTextColor = unReadColor;

            } else {
                contentBgColor = enabledBgColor;
                contentTextColor = unReadColor;

            }
        }
    }

}
