/*
 * Backs a list of channel search results with two layouts. Entries with m_type 1 render as channel
 * rows with up to five tag labels, and all other entries as simpler tag rows; each row has a
 * highlighted title, a subscribe icon and a subscribed check. updateChannels must run before the
 * first bind, because it loads collectedChannels, the cid-keyed map getView reads for subscribed
 * state. Tapping a row saves it at the front of a capped search history in ACache and opens the
 * tag list screen. Tapping the icon hands off to ChannelSubscribeListener or TagSubscribeListener,
 * which reach back through the static accessors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.newsService.ChannelDetailInList;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.news.NewsLogic;
import com.velverio.market.view.FlowLayout;
import com.ixnelia.module_search.R;
import com.ixnelia.search.activity.SearchNewsShowActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class SearchChannelAdapter extends BaseAdapter {

    /**
     * Raw Vector of ChannelDetailInList. getCount reads it without a null check, so it must be set
     * before the list asks for a size.
     */
    public Vector channels;
    public LayoutInflater inflater;
    /**
     * Subscribed channels keyed by m_cid. Only updateChannels assigns it, and getView calls
     * containsKey on it for every row.
     */
    public LinkedHashMap collectedChannels;

    public BaseActivity activity;

    /**
     * One dialog shared by every row's subscribe request: the listeners show it and the callbacks
     * dismiss it.
     */
    public LoadingDialog loadingDialog;


    public SearchChannelAdapter(BaseActivity activity, Vector channels) {
        this.channels = channels;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        loadingDialog = new LoadingDialog(activity);
    }

    /**
     * This accessor and the three below let the listener and callback classes reach adapter state
     * through static imports.
     */
    public static LoadingDialog getLoadingDialog(SearchChannelAdapter adapter) {
        return adapter.loadingDialog;
    }

    public static BaseActivity getActivity(SearchChannelAdapter adapter) {
        return adapter.activity;
    }

    public static void recordSearchHistory(SearchChannelAdapter adapter, ChannelDetailInList channel) {
        adapter.saveSearchHistory(channel);
    }

    public static ArrayList convertCollected(SearchChannelAdapter adapter, LinkedHashMap map) {
        return adapter.toChannelList(map);
    }

    /**
     * Runs only when a tag row is first inflated, so a recycled tag row keeps the skin it was
     * created with.
     */
    public final void applyTagTheme(TagViewHolder h) {
        if (MarketTabConfig.isNightSkin) {
            h.itemLayout.setBackgroundResource(R.drawable.night_stock_listview_item_click_bg);
            h.divider.setBackgroundColor(activity.getResources().getColor(R.color.night_base_item_divide_color));
        } else {
            h.itemLayout.setBackgroundResource(R.drawable.search_listview_light_item_selector);
            h.divider.setBackgroundColor(Color.parseColor("#4daeb4f3"));
        }
    }

    /**
     * Each channel-row bind points these at the current row's views just before applyChannelTheme
     * reads them, so they only ever hold the most recently bound row.
     */
    public LinearLayout channelRow;
    public TextView channelDivider;
    /**
     * Reads channelRow and channelDivider, so it must follow their assignment in getView; an
     * earlier call styles the previous row or hits null.
     */
    public final void applyChannelTheme() {
        if (MarketTabConfig.isNightSkin) {
            channelRow.setBackgroundResource(R.drawable.night_stock_listview_item_click_bg);
            channelDivider.setBackgroundColor(activity.getResources().getColor(R.color.night_base_item_divide_color));
        } else {
            channelRow.setBackgroundResource(R.drawable.search_listview_light_item_selector);
            channelDivider.setBackgroundColor(Color.parseColor("#4daeb4f3"));
        }
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int i) {
        return channels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id does not follow its item when the list changes.
        return i;
    }

    /**
     * Caches a channel row's child views in the row's tag, so rebinding skips findViewById.
     */
    public class ChannelViewHolder {
        public TextView titleView;
        public TextView centerTitleView;

        public ImageView subIcon;
        public ImageView checkIcon;
        public FlowLayout labelLayout;

        public TextView label0;
        public TextView label1;
        public TextView label2;
        public TextView label3;
        public TextView label4;

        public RelativeLayout rightPanel;
    }

    public class TagViewHolder {
        public TextView titleView;
        public ImageView subIcon;
        public ImageView checkIcon;
        public LinearLayout itemLayout;
        public TextView divider;
        public RelativeLayout rightPanel;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, so the list recycles each layout only
        // into rows of the same kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: m_type 1 gives 0, the channel layout; m_type 2 or any other value gives 1, the
        // tag layout. A null list or a position past the end falls back to BaseAdapter's default
        // of 0.
        if (channels != null && position < channels.size()) {
            if (((ChannelDetailInList) channels.get(position)).m_type == 1) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The list recycles views per type, so a non-null convertView here was inflated by this
        // same branch, which is why the getTag cast matches.
        if (getItemViewType(i) == 0) {

            ChannelViewHolder channelHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.voice_item_channel_search, null);
                channelHolder = new ChannelViewHolder();
                channelHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                channelHolder.centerTitleView = (TextView) convertView.findViewById(R.id.tv_title_center);

                channelHolder.subIcon = (ImageView) convertView.findViewById(R.id.tv_sub);
                channelHolder.labelLayout = (FlowLayout) convertView.findViewById(R.id.ll_label);
                channelHolder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_sub);

                channelHolder.label0 = (TextView) convertView.findViewById(R.id.label_0);
                channelHolder.label1 = (TextView) convertView.findViewById(R.id.label_1);
                channelHolder.label2 = (TextView) convertView.findViewById(R.id.label_2);
                channelHolder.label3 = (TextView) convertView.findViewById(R.id.label_3);
                channelHolder.label4 = (TextView) convertView.findViewById(R.id.label_4);

                channelHolder.rightPanel = (RelativeLayout) convertView.findViewById(R.id.rl_right);

                convertView.setTag(channelHolder);
            } else {
                channelHolder = (ChannelViewHolder) convertView.getTag();
            }

            // Visibility is set both ways on every bind, because a recycled row may carry either
            // state.
            if (BaseConfig.isIxneLia8()) {
                channelHolder.rightPanel.setVisibility(View.GONE);
            } else {
                channelHolder.rightPanel.setVisibility(View.VISIBLE);
            }

            channelRow = (LinearLayout) convertView.findViewById(R.id.channel_rl);
            channelDivider = (TextView) convertView.findViewById(R.id.channel_divider1);

            final ChannelDetailInList channel = (ChannelDetailInList) this.channels.get(i);

            // The night-skin colours and label backgrounds are applied only while isNightSkin is
            // true; the day branch sets nothing here.
            if (MarketTabConfig.isNightSkin) {
                channelHolder.titleView.setTextColor(Color.parseColor("#87919E"));
                channelHolder.centerTitleView.setTextColor(Color.parseColor("#87919E"));
                channelHolder.label0.setBackgroundResource(R.drawable.voice_pindao_label_night);
                channelHolder.label1.setBackgroundResource(R.drawable.voice_pindao_label_night);
                channelHolder.label2.setBackgroundResource(R.drawable.voice_pindao_label_night);
                channelHolder.label3.setBackgroundResource(R.drawable.voice_pindao_label_night);
                channelHolder.label4.setBackgroundResource(R.drawable.voice_pindao_label_night);
            }

            // Both title views get the same text, with keyword matches coloured #308EFF; the tag
            // count below decides which of the two is visible.
            channelHolder.titleView.setText(StringHelper.highlight(channel.m_title, SearchNewsShowActivity.searchKeyword, "#308EFF"));
            channelHolder.centerTitleView.setText(StringHelper.highlight(channel.m_title, SearchNewsShowActivity.searchKeyword, "#308EFF"));

            int labelCount = channel.m_tags.size();
            // With tags, the top title and the label row show; with none, only the centred title
            // shows. m_tags must be non-null.
            if (labelCount > 0) {
                channelHolder.labelLayout.setVisibility(View.VISIBLE);
                channelHolder.titleView.setVisibility(View.VISIBLE);
                channelHolder.centerTitleView.setVisibility(View.GONE);

                // Five slots for the five label views, and an empty slot hides its view below.
                // Example: three tags fill slots 0 to 2, so label3 and label4 go GONE; a sixth tag
                // and any after it are dropped.
                String[] labelArray = new String[]{"", "", "", "", ""};

                for (int j = 0; j < channel.m_tags.size(); j++) {
                    if (j < 5) { // 最多显示5个标签
                        if (j < channel.m_tags.size()) labelArray[j] = channel.m_tags.get(j).toString();
                    } else {
                        break;
                    }
                }

                channelHolder.label0.setText(labelArray[0]);
                channelHolder.label1.setText(labelArray[1]);
                channelHolder.label2.setText(labelArray[2]);
                channelHolder.label3.setText(labelArray[3]);
                channelHolder.label4.setText(labelArray[4]);

                channelHolder.label0.setVisibility(TextUtils.isEmpty(labelArray[0]) ? View.GONE : View.VISIBLE);
                channelHolder.label1.setVisibility(TextUtils.isEmpty(labelArray[1]) ? View.GONE : View.VISIBLE);
                channelHolder.label2.setVisibility(TextUtils.isEmpty(labelArray[2]) ? View.GONE : View.VISIBLE);
                channelHolder.label3.setVisibility(TextUtils.isEmpty(labelArray[3]) ? View.GONE : View.VISIBLE);
                channelHolder.label4.setVisibility(TextUtils.isEmpty(labelArray[4]) ? View.GONE : View.VISIBLE);
            } else {
                channelHolder.labelLayout.setVisibility(View.GONE);
                channelHolder.titleView.setVisibility(View.GONE);
                channelHolder.centerTitleView.setVisibility(View.VISIBLE);
            }

            // Subscribed state comes from collectedChannels as loaded by the last updateChannels.
            boolean isSub = collectedChannels.containsKey(channel.m_cid);
            if (isSub) {
                channelHolder.subIcon.setVisibility(View.GONE);
                channelHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                channelHolder.checkIcon.setVisibility(View.GONE);
                channelHolder.subIcon.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on each bind because it captures this position's channel
            // and holder; keeping the old one would subscribe whatever channel the recycled row
            // showed before.
            channelHolder.subIcon.setOnClickListener(new ChannelSubscribeListener(this, channel, channelHolder));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recordSearchHistory(SearchChannelAdapter.this, channel);
                    // m_type 2 opens the tag list with the three-argument call; any other type
                    // adds the trailing 1.
                    if (channel.m_type != 2) {
                        BaseRouteService.NewsTagListActivityIntentMe(getActivity(SearchChannelAdapter.this), channel.m_cid, channel.m_title, 1);
                    } else {
                        BaseRouteService.NewsTagListActivityIntentMe(getActivity(SearchChannelAdapter.this), channel.m_cid, channel.m_title);
                    }
                }
            });

            applyChannelTheme();
        } else {

            TagViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.voice_item_tag_search, null);
                holder = new TagViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.subIcon = (ImageView) convertView.findViewById(R.id.tv_sub);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_sub);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_tag_rl);
                holder.divider = (TextView) convertView.findViewById(R.id.item_tag_divider);
                holder.rightPanel = (RelativeLayout) convertView.findViewById(R.id.rl_right);
                applyTagTheme(holder);
                convertView.setTag(holder);
            } else {
                holder = (TagViewHolder) convertView.getTag();
            }

            if (BaseConfig.isIxneLia8()) {
                holder.rightPanel.setVisibility(View.GONE);
            } else {
                holder.rightPanel.setVisibility(View.VISIBLE);
            }

            final ChannelDetailInList channel = (ChannelDetailInList) this.channels.get(i);

            if (MarketTabConfig.isNightSkin) {
                holder.titleView.setTextColor(Color.parseColor("#87919E"));
            }

            holder.titleView.setText(StringHelper.highlight(channel.m_title, SearchNewsShowActivity.searchKeyword, "#308EFF"));

            boolean isSub = collectedChannels.containsKey(channel.m_cid);
            if (isSub) {
                holder.subIcon.setVisibility(View.GONE);
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.subIcon.setVisibility(View.VISIBLE);
            }
            final TagViewHolder finalHolder = holder;
            holder.subIcon.setOnClickListener(new TagSubscribeListener(this, channel, finalHolder));

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recordSearchHistory(SearchChannelAdapter.this, channel);
                    BaseRouteService.NewsTagListActivityIntentMe(getActivity(SearchChannelAdapter.this), channel.m_cid, channel.m_title);
                }
            });

            // Runs after the subscribed-state logic above, so when isIxneLia8 is true both icons
            // end up hidden whatever the subscription.
            if (BaseConfig.isIxneLia8()) {
                holder.subIcon.setVisibility(View.GONE);
                holder.checkIcon.setVisibility(View.GONE);
            }
        }
        return convertView;

    }


    /**
     * 把订阅频道的映射转成列表
     */
    public final ArrayList toChannelList(LinkedHashMap map) {
        // Example: a map holding cids "A" then "B" yields the value for A followed by the value
        // for B, in insertion order. Any exception, such as a null map or a value that is not a
        // ChannelInList, is printed and the list built so far is returned, so a null map gives an
        // empty list.
        ArrayList collectedList = new ArrayList<ChannelInList>();
        try {
            Set<Map.Entry> set = map.entrySet();
            Iterator<Map.Entry> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry entry = it.next();
                collectedList.add((ChannelInList) entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return collectedList;
    }

    /**
     * The subscribed map is reloaded together with the new list, so both are current when
     * notifyDataSetChanged redraws the rows.
     */
    public void updateChannels(Vector list) {
        this.channels = list;
        collectedChannels = NewsLogic.getInstance(activity).getChannelCollectedChangedMap();
        notifyDataSetChanged();
    }

    public final void saveSearchHistory(ChannelDetailInList bacl) {
        Vector list = new Vector<ChannelDetailInList>();
        ACache aCache = ACache.get(MarketApplication.baseContext);
        // A cached history, when present, is taken to be a Vector of ChannelDetailInList;
        // otherwise the new empty Vector is used.
        Object tempObject = aCache.getAsObject("beanSearchNewsHistoryArrayList");
        if (tempObject != null) {
            list = (Vector) tempObject;
        }

        Vector<ChannelDetailInList> tempInvalidList = new Vector<ChannelDetailInList>();
        // Every stored entry with the same m_cid is collected first and removed in one step
        // afterwards, so the list is not changed while the index loop runs.
        for (int i = 0; i < list.size(); i++) {
            if (((ChannelDetailInList) list.get(i)).m_cid.equals(bacl.m_cid)) {
                // 过滤相同的搜索记录
                tempInvalidList.add((ChannelDetailInList) list.get(i));
            }

        }
        list.removeAll(tempInvalidList);
        // Trimming comes after deduplication. Example: 20 entries with no match lose index 19 and
        // become 20 again after the insert; 20 entries with one match drop to 19 and need no trim.
        // A history that starts at 20 or fewer entries stays at 20 or fewer.
        if (list.size() >= 20) {
            list.remove(19);
        }
        list.add(0, bacl);

        // Written back under the same key it was read from, so the next call starts from this
        // list.
        ACache.get(MarketApplication.baseContext).put("beanSearchNewsHistoryArrayList", list, 30000000);
    }
}
