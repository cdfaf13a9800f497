/*
 * Lists alert items in a BaseAdapter, casting each item to BeanJPushSubject to fill its name, time
 * and content. Tapping the name or the check label builds a SubjectInList with the item's id as
 * serial number and opens SubjectActivity. Rows are recycled through a ViewHolder kept in each
 * view's tag. The holder bound last is also kept in a field that applySkinColors reads to color
 * that row for the day or night skin.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.stockselection.activity.SubjectActivity;
import com.ixnelia.personalandmessage.bean.BeanJPushSubject;

import java.util.ArrayList;

public class SubjectAlertAdapter extends BaseAdapter {
    /**
     * Raw list whose elements must all be BeanJPushSubject, or binding throws ClassCastException.
     * A null list makes getCount throw.
     */
    public ArrayList items;
    public Context context;
    /**
     * Points at the holder of the row bound most recently. applySkinColors styles whichever row
     * this refers to, so getView must set it first.
     */
    public ViewHolder holder;

    public SubjectAlertAdapter(Context context , ArrayList items) {
        this.context = context;
        this.items = items;
    }
    /**
     * Swaps in the new list reference and asks the attached list to redraw.
     */
    public void setItems(ArrayList items){
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the root layout parameters of the item layout are not
        // applied.
        if (convertView == null) {
            LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.personal_subjectalert_item, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvSummary = (TextView) convertView.findViewById(R.id.tv_sm);
            holder.tvCheck = (TextView) convertView.findViewById(R.id.tv_ck);
            holder.divider = (TextView) convertView.findViewById(R.id.divider_content);
            holder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.rlContent = (RelativeLayout) convertView.findViewById(R.id.rl_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(((BeanJPushSubject) items.get(position)).title);
        holder.tvDate.setText(((BeanJPushSubject) items.get(position)).time);
        holder.tvSummary.setText(((BeanJPushSubject) items.get(position)).content);
        // Listeners are set again on every bind, so a recycled row opens the item it shows now,
        // not the one it showed before.
        holder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectInList heboGroupInList = new SubjectInList();
                heboGroupInList.m_serialno = ((BeanJPushSubject) items.get(position)).id;
                SubjectActivity.intentMe(context , heboGroupInList);
            }
        });
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectInList heboGroupInList = new SubjectInList();
                heboGroupInList.m_serialno = ((BeanJPushSubject) items.get(position)).id;
                SubjectActivity.intentMe(context , heboGroupInList);
            }
        });

        // Colors are reapplied on each bind because a recycled row may still carry colors from an
        // earlier skin setting.
        applySkinColors();
        return convertView;
    }

    /**
     * Reads BaseConfig.IS_NIGHT_SKIN on every call. The row background switches between night and
     * day drawables, and the other views are styled through ChangeSkinUtils.
     */
    public final void applySkinColors() {
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.llContent, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(holder.tvDate, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(holder.tvSummary, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(holder.divider, BaseConfig.IS_NIGHT_SKIN);
        if (BaseConfig.IS_NIGHT_SKIN) {
            holder.rlContent.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_pricealert1_bg_night));
        } else {
            holder.rlContent.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_pricealert1_bg));
        }

    }

    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView tvName;
        public TextView tvDate;
        public TextView tvSummary;
        public TextView tvCheck;
        public TextView divider;
        public LinearLayout llContent;
        public RelativeLayout rlContent;

    }
}
