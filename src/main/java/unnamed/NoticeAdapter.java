/*
 * Shows a list of notices, each row giving a title and a time formatted with timeZone. Tapping a
 * row opens the notice: PDF attachments go to the PDF download screen and anything else to its web
 * address. getView binds a row and then calls applySkin, which styles the row through fields that
 * getView has just set. For that reason applySkin only works after a getView call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.system.AppHelper;
import com.ixnelia.quotes.R;

import java.util.Vector;

public class NoticeAdapter extends BaseAdapter {
    /**
     * Holds NoticeInList items; getView and the click handler cast each element to that type.
     */
    public Vector notices;
    public Context context;
    public LayoutInflater inflater;

    /**
     * Passed to JDate.getNoticeTime for every row; it stays null unless a caller assigns it.
     */
    public  String timeZone;

    /**
     * These three fields are overwritten on every getView and refer to the most recently bound
     * row.
     */
    public RelativeLayout noticeHoleItem;
    public TextView titleView;
    public NoticeViewHolder holder;

    public NoticeAdapter(Context context) {
        super();
        this.context = context;
        this.notices = new Vector();

        this.inflater =  (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void setNotices(Vector notices) {
        this.notices = notices;
        notifyDataSetChanged();
    }

    public int getCount() {
        return notices.size();
    }


    public Object getItem(int position) {
        return notices.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new NoticeViewHolder();
            convertView = inflater.inflate(R.layout.market_item_stock_notice, null);
            holder.tvNotice=convertView.findViewById(R.id.tv_notice);
            holder.tvNoticeTime=convertView.findViewById(R.id.tv_notice_time);
            convertView.setTag(holder);
        } else {
            holder=(NoticeViewHolder) convertView.getTag();
        }
        noticeHoleItem=convertView.findViewById(R.id.notice_hole_item);
        titleView=convertView.findViewById(R.id.textView5);
        NoticeInList info = (NoticeInList)notices.get(position);
        holder.tvNotice.setText(info.m_title);
        holder.tvNoticeTime.setText(JDate.getNoticeTime(info.m_time,timeZone));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice is read again at tap time, so after setNotices the tap opens whatever
                // is now at this position.
                NoticeInList info = (NoticeInList)notices.get(position);
                // The attachment type is matched ignoring case, so "PDF" and "pdf" both open the
                // download screen.
                if ("pdf".equalsIgnoreCase(info.m_atta)) {
                    BaseRouteConfig.startPDFDownActivity(info);
                } else {
                    AppHelper.startWeb(context, info.m_atta_url);
                }
            }
        });

        applySkin();
        return  convertView;
    }

    /**
     * Applies night or day styling from MarketTabConfig.isNightSkin to the item background, time,
     * title and divider views.
     */
    public final void applySkin() {
        ChangeSkinUtils.getInstance(context).setBaseBackgroundItemClickDrawable(
                noticeHoleItem, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.tvNoticeTime,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.tvNotice,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(titleView,MarketTabConfig.isNightSkin);

    }


    public class NoticeViewHolder {
       public TextView tvNotice;
       public TextView tvNoticeTime;
    }

}
