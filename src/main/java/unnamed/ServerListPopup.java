/*
 * Shows a drop-down list of trade servers anchored under a view and dims the activity window while
 * it is open. The constructor inflates the popup, wires row taps and dismissal, fills the list
 * with server names and applies the theme. setSelectedServer rebuilds the rows with the chosen
 * server highlighted and auto-select entries labelled. Tapping a row dismisses the popup and
 * reports its position to the ServerSelectListener. Any dismissal restores full window opacity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.utils.DensityUtil;
import com.fennoto.loginmodule.R;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;

import java.util.ArrayList;
import java.util.List;

public class ServerListPopup implements View.OnClickListener {

    public Context                 context  = null;
    public View                    anchorView;
    public LayoutInflater          inflater;
    public PopupWindow             popup;
    public View                    guideline;
    public View                    popupView;
    public ListView                serverList;
    /**
     * Raw list whose elements are cast to TradeServerInfo wherever they are read.
     */
    public ArrayList               servers  = null;
    /**
     * updateServers reads this for every row, so it must be non-null by then. setSelectedServer
     * assigns it before rebuilding.
     */
    public TradeServerInfo         selectedServer    = null;
    public ServerAdapter           serverAdapter    = null;
    public ServerSelectListener    selectListener;



    /**
     * initPopup has to come first because bindItemClick, initServerAdapter and applyTheme use the
     * popup, list and guideline views it creates.
     */
    public ServerListPopup(Context context, View anchorView, ArrayList servers) {
        this.context = context;
        this.anchorView = anchorView;
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.servers = servers;
        this.initPopup();
        this.bindItemClick();
        this.initServerAdapter();
        applyTheme();
    }

    /**
     * Casts the popup view's context to Activity, so the popup must be built from an Activity
     * context. show passes 0.5 and dismissal passes 1.0.
     */
    public void setWindowAlpha(float f) {
        Activity activity = (Activity)this.popupView.getContext();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = f;
        activity.getWindow().setAttributes(params);
    }

    public void applyTheme() {
        // Picks the night or day variant of the guideline background from the current theme mode.
        Drawable back = ContextCompat.getDrawable(this.context, ThemeManager.isNightMode() ? R.drawable.tradecomm_sanjiaoxing_bg_night : R.drawable.tradecomm_sanjiaoxing_bg);
        this.guideline.setBackground(back);
        ThemeManager.getInstance().applyBackground(this.serverList);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            default:
                return;
        }
    }

    public void setOnFreshListener(ServerListPopup.FreshListener listener) {
    }

    public void onRefresh() {
    }

    /**
     * The first fill shows raw names with no highlight or auto-select label. Because itemNameColor
     * stays null, getView keeps the holder's theme text color.
     */
    public final void initServerAdapter() {
        ArrayList items = new ArrayList();

        for(int i = 0; i < this.servers.size(); ++i) {
            ListViewItemBean bean = new ListViewItemBean();
            bean.itemName = ((TradeServerInfo)this.servers.get(i)).name;
            items.add(bean);
        }

        this.serverAdapter = new ServerListPopup.ServerAdapter(context, items);
        this.serverList.setAdapter(this.serverAdapter);
    }

    public boolean isShowing() {
        return this.popup != null?this.popup.isShowing():false;
    }

    public final void resetAlpha() {
        this.setWindowAlpha(1.0F);
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void updateServers(ArrayList servers) {
        if(servers == null) {
            return;
        }

        ArrayList items = new ArrayList();

        for(int i = 0; i < servers.size(); ++i) {
            ListViewItemBean bean = new ListViewItemBean();
            // An auto-select entry shows a fixed label in place of its name.
            if(((TradeServerInfo)servers.get(i)).isAutoSelect) {
                bean.itemName = ResourceUtils.getString2(R.string.btrade_auto_select_server);
            } else {
                bean.itemName = ((TradeServerInfo)servers.get(i)).name;
            }

            // Highlight the currently selected server
            if(((TradeServerInfo)servers.get(i)).isAutoSelect && this.selectedServer.isAutoSelect) {
                // Any auto-select row is highlighted whenever the selected server is auto-select,
                // and both array slots hold the same color.
                bean.itemNameColor = new int[]{Color.parseColor("#308FFF"), Color.parseColor("#308FFF")};
            } else if(((TradeServerInfo)servers.get(i)).name.equals(this.selectedServer.name) && ((TradeServerInfo)servers.get(i)).isAutoSelect == this.selectedServer.isAutoSelect) {
                // Otherwise both the name and the auto-select flag must match. A selected {"A",
                // false} does not highlight a row {"A", true}.
                bean.itemNameColor = new int[]{Color.parseColor("#308FFF"), Color.parseColor("#308FFF")};
            } else {
                // The first entry is the night-mode color and the second the day-mode color, as
                // getView reads them.
                bean.itemNameColor = new int[]{Color.parseColor("#CCCCCC"), Color.parseColor("#333333")};
            }

            items.add(bean);
        }

        this.serverAdapter = new ServerListPopup.ServerAdapter(this.context, items);
        this.serverList.setAdapter(this.serverAdapter);
        this.serverAdapter.notifyDataSetChanged();
    }

    /**
     * The selection is stored before the rebuild so updateServers compares rows against the new
     * server.
     */
    public void setSelectedServer(TradeServerInfo server, ArrayList servers) {
        this.selectedServer = server;
        this.servers = servers;
        this.updateServers(servers);
    }

    public final void bindItemClick() {
        this.serverList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Dismissing first also runs resetAlpha through the dismiss listener. The position
                // reported is the row index, which follows the order of the list last passed in.
                popup.dismiss();
                if(selectListener != null) {
                    selectListener.onSelect(position);
                }

            }
        });
        // Runs on every dismissal, whether from a row tap or a touch outside, so the window never
        // stays dimmed.
        this.popup.setOnDismissListener(() -> {
            ServerListPopup.this.resetAlpha();
        });
    }

    public final void initPopup() {
        this.popupView = this.inflater.inflate(R.layout.tradelogin_server_list_popview, (ViewGroup)null);
        // The width is then fixed to 195dp.
        this.popup = new PopupWindow(this.popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // show relies on this fixed width to compute its horizontal offset.
        this.popup.setWidth(DensityUtil.dip2px(this.context, 195.0F));
        this.popup.setFocusable(true);
        this.popup.setOutsideTouchable(true);
        this.popup.setTouchable(true);
        // Color 0 gives a fully transparent background behind the popup content.
        PaintDrawable bg = new PaintDrawable(0);
        this.popup.setBackgroundDrawable(bg);
        this.popup.setAnimationStyle(R.style.trade_popwin_anim_style);
        this.serverList = (ListView)this.popupView.findViewById(R.id.lv_server_list);
        this.guideline = this.popupView.findViewById(R.id.guideline);
    }

    public void show(View anchorView) {
        this.setWindowAlpha(0.5F);
        // Shifts the popup so its right edge sits 15dp past the anchor's right edge. For example,
        // with a 300px anchor and density 2, the popup is 390px and the margin is 30px, so x = 300
        // - 390 + 30 = -60.
        int x = anchorView.getWidth() - this.popup.getWidth() + DensityUtil.dip2px(this.context, 15.0F);
        this.popup.showAsDropDown(anchorView, x, 0);
        // The shown popup is also handed to DialogManager.
        DialogManager.getInstance().addPopupWindow(this.popup);
    }

    public void onDismiss() {
    }

    public void setOnClickOkListener(ServerListPopup.ServerSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface FreshListener {
    }

    public interface ServerSelectListener {
        void onSelect(int position);
    }

    public class ServerAdapter extends ArrayAdapter<ListViewItemBean> {


        /**
         * The layout given here is not used for drawing, because getView inflates its own rows.
         */
        public ServerAdapter(Context context, List<ListViewItemBean> texts) {
            super(context, R.layout.tradelogin_server_item, texts);
        }



        @Override
        public View getView(int position, View row, ViewGroup parent) {
            ViewHolder holder;
            // A new row gets a ViewHolder stored in its tag, and recycled rows reuse it.
            if (row == null) {
                LayoutInflater inflater = LayoutInflater.from(ServerListPopup.this.context);
                row = inflater.inflate(R.layout.tradelogin_server_item, parent, false);
                holder = new ViewHolder(row);
                row.setTag(holder);
            } else {
                holder = (ViewHolder)row.getTag();
            }
            // The theme text color is set first, so a two-entry itemNameColor can override it for
            // this row.
            holder.applyTheme();
            ListViewItemBean item = getItem(position);
            int[] res = item.itemNameColor;
            // First color is used in night mode, second in day mode
            if (res!= null && res.length == 2) {
                holder.nameView.setTextColor(ThemeManager.isNightMode() ? res[0] : res[1]);
            }
            holder.nameView.setText(item.itemName);
            return row;
        }

        /**
         * Holds a row's name and divider views. The layout's divider must be a TextView for the
         * cast to hold.
         */
        public class ViewHolder {
            public TextView nameView;
            public TextView dividerView;

            public ViewHolder(View convertView) {
                nameView = (TextView) convertView.findViewById(R.id.text1);
                dividerView = (TextView) convertView.findViewById(R.id.divider);
                applyTheme();
            }

            public void applyTheme() {
                ThemeManager.getInstance().applyTextColor(nameView);
                ThemeManager.getInstance().applyDividerColor(dividerView);
            }

        }



    }
}
