/*
 * Adapter for the channel management grid, which draws each ChannelInList as a row whose title
 * text is cleared to show a gap. Rows can be added, moved and removed through the adapter, and
 * each change refreshes the list. Several flags shared between the mutators and getView decide how
 * a row looks: a highlighted position, a moved-to position shown blank once after a move, an
 * optional blank last row, and a hidden position that removeHiddenItem later deletes. The adapter
 * works on the list it was given, not on a copy.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.newsandlive.view.NewsRelativeView;

import java.util.ArrayList;

/**
 * 频道管理的adapter
 */
public class NewsChannelAdapter extends BaseAdapter {
    public boolean selectionLocked = false;//为true时不显示移动后的选中状态

    public ArrayList items;//列表对象
    public boolean pendingSelect = false;//保持选中状态
    /**
     * Target index of the latest move; getView blanks this row once when pendingSelect is set.
     */
    public int pendingPosition;
    /**
     * Set to true by addItem, moveItem and removeHiddenItem and not reset anywhere in this class.
     */
    public boolean dataChanged = false;
    public boolean showLastItem = true;
    public Context context;
    public int hiddenPosition = -1;//要隐藏的position
    public boolean enabled = true;
    public int highlightPosition = 0;//需要高亮选中的position,默认第0个
    public int anchorPosition = 0;
    public boolean tradeBookMode;
    /**
     * These three fields hold the views of whichever row getView built last, and each call
     * replaces them.
     */
    public NewsRelativeView itemView;
    public TextView titleView;
    public View rootView;

    public NewsChannelAdapter(Context context, ArrayList items) {
        this.context = context;
        // Stores the caller's list itself, so changes made here are visible to the caller and the
        // other way round.
        this.items = items;
        tradeBookMode = BaseApplication.isTradeBook();
    }

    /**
     * Appends at the end and refreshes, so the new channel becomes the last row.
     */
    public void addItem(ChannelInList channelInList) {
        items.add(channelInList);
        dataChanged = true;
        notifyDataSetChanged();
    }

    public void moveItem(int oldPosition, int newPosition) {

        try {
            pendingPosition = newPosition;
            ChannelInList channelInList = getItem(oldPosition);
            // When moving forward, the item is inserted one past the target and then the old slot
            // is removed, which shifts it back onto the target. For example, moving 0 to 2 in
            // [A,B,C,D] gives [A,B,C,A,D] and then [B,C,A,D].
            if (oldPosition < newPosition) {
                items.add(newPosition + 1, channelInList);
                items.remove(oldPosition);
            } else {
                // When moving backward or to the same slot, inserting first pushes the old item
                // one place right, so index oldPosition+1 is removed. For example, moving 3 to 1
                // in [A,B,C,D] gives [A,D,B,C,D] and then [A,D,B,C].
                items.add(newPosition, channelInList);
                items.remove(oldPosition + 1);
            }
            pendingSelect = true;
            dataChanged = true;
        } catch (Exception e) {
            // A failed move is only printed: pendingSelect stays unset, but the list is still
            // refreshed.
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public ArrayList getItems() {
        return items;
    }

    @Override
    public ChannelInList getItem(int position) {
        // Returns null for -1 or an empty list; other indexes go straight to the list.
        if (position == -1 || items == null || items.size() == 0) {
            return null;
        }
        return (ChannelInList) items.get(position);
    }

    public void removeHiddenItem() {
        // With no hidden position nothing is removed, but the flag reset and the refresh still
        // happen.
        if (hiddenPosition != -1) {
            items.remove(hiddenPosition);
        }
        hiddenPosition = -1;
        dataChanged = true;
        notifyDataSetChanged();
    }

    /**
     * The row at this index is drawn with empty text until removeHiddenItem drops it.
     */
    public void setHiddenPosition(int hiddenPosition) {
        this.hiddenPosition = hiddenPosition;
        notifyDataSetChanged();
    }

    public void setSelectionLocked(boolean state) {
        // Does not refresh, so the new value takes effect at the next redraw.
        selectionLocked = state;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call and convertView is not reused.
        rootView = LayoutInflater.from(context).inflate(R.layout.news_channel_item2, null);
        this.itemView = rootView.findViewById(R.id.news_change);
        itemView.setIconVisibility(false);
        titleView = itemView.getTextView();

        ChannelInList channelInList = getItem(position);
        String title = channelInList.m_title;
        int isFixed = channelInList.m_type;
        try {
            // Resizing the label text is best effort; a failure is printed and the title is still
            // set.
            StringHelper.setLabelTextSizeForCount(titleView, title, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleView.setText(title);
        // The skin color is applied first so that the highlight color below can override it.
        ChangeSkinUtils.getInstance().setBase666To858B96Color(titleView, BaseConfig.IS_NIGHT_SKIN);

        if (position == highlightPosition) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
        }
        // A zero m_type shows no icon; any other value shows the icon with setIcon(false).
        if (isFixed == 0) {
            itemView.setIconVisibility(false);
        } else {
            itemView.setIconVisibility(true);
            itemView.setIcon(false);
        }

        // The blank, selected look is applied only once: pendingSelect is cleared here, so the
        // next redraw shows the title again.
        if (pendingSelect && position == pendingPosition && !selectionLocked) {

            //the moved-to position is shown blank and selected
            titleView.setText("");
            titleView.setSelected(true);
            titleView.setEnabled(true);
            pendingSelect = false;
        }

        // With showLastItem off, the final row is always drawn blank and selected.
        if (!showLastItem && position == items.size() - 1) {
            titleView.setText("");
            titleView.setSelected(true);
            titleView.setEnabled(true);
        }

        // Checked last, so the hidden row stays blank even if it is also highlighted.
        if (hiddenPosition == position) {
            titleView.setText("");
        }
        itemView.updateBackground();
        return rootView;
    }

    /**
     * @param highlightPosition 要高亮的position
     */
    public void setHighlightPosition(int highlightPosition) {
        this.highlightPosition = highlightPosition;
        notifyDataSetChanged();
    }

    /**
     * Like setSelectionLocked, this waits for the next refresh to take effect.
     */
    public void setShowLastItem(boolean show) {
        showLastItem = show;
    }
}
