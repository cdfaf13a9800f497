/*
 * Feeds the lower channel grid from a list it shares with its caller, so adding or removing here
 * changes the caller's list. A move to the other grid marks the channel's cell with
 * setHiddenPosition, which blanks it, then drops it with removeHiddenItem. While showLastItem is
 * false the last cell is also blank, leaving room for a channel about to arrive.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.newsandlive.view.NewsRelativeView;

import java.util.ArrayList;

/**
 * The channels the user has not added, in the lower grid of the channel screen. While an item
 * flies to the other grid, its cell (hiddenPosition) and, with showLastItem false, the last cell
 * stay blank.
 */
public class OtherChannelAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<ChannelInList> channelList;
    private boolean showLastItem = true;
    /**
     * -1 means no cell is hidden; removeHiddenItem removes nothing while it holds -1.
     */
    private int hiddenPosition = -1;

    public OtherChannelAdapter(Context context, ArrayList<ChannelInList> channelList) {
        this.context = context;
        this.channelList = channelList;
    }

    public void setChannelList(ArrayList<ChannelInList> channelList) {
        this.channelList = channelList;
        notifyDataSetChanged();
    }

    /**
     * Asks for no redraw; the change shows at the next notifyDataSetChanged or getView.
     */
    public void setShowLastItem(boolean show) {
        showLastItem = show;
    }

    public void addItem(ChannelInList channel) {
        channelList.add(channel);
        notifyDataSetChanged();
    }

    public void setHiddenPosition(int hiddenPosition) {
        this.hiddenPosition = hiddenPosition;
        notifyDataSetChanged();
    }

    /**
     * Removes by index, so hiddenPosition must still point at the same channel; it is reset to -1
     * either way.
     */
    public void removeHiddenItem() {
        if (hiddenPosition != -1) {
            channelList.remove(hiddenPosition);
        }
        hiddenPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid.
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public ChannelInList getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.news_channel_item2, parent, false);
        }
        NewsRelativeView itemView = convertView.findViewById(R.id.news_change);
        itemView.setIconVisibility(true);
        itemView.setIcon(true);
        TextView titleView = itemView.getTextView();
        titleView.setText(getItem(position).m_title);
        ChangeSkinUtils.getInstance().setBase333Color(titleView, BaseConfig.IS_NIGHT_SKIN);
        // With five channels, showLastItem false and hiddenPosition 1, cells 1 and 4 are blank.
        boolean blank = position == hiddenPosition || (!showLastItem && position == getCount() - 1);
        // INVISIBLE rather than GONE keeps the cell's place, so the grid does not shift.
        convertView.setVisibility(blank ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
