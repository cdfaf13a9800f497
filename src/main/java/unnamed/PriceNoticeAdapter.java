/*
 * Feeds a list view with price-notice rows. Each row's detail is split on commas into a name and a
 * description and shown with its time. Tapping a row opens stock detail for that row's code. Rows
 * reuse views through ViewHolder tags. The holder field always points at the row last bound, and
 * applyNightSkin reads that field, so it runs at the end of getView.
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
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.personalandmessage.bean.BeanJPushStockPrice;

import java.util.ArrayList;
import java.util.Vector;

public class PriceNoticeAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<BeanJPushStockPrice> items;

    public PriceNoticeAdapter(Context context, ArrayList<BeanJPushStockPrice> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list reference and asks the list view to rebind.
     */
    public void setItems(ArrayList<BeanJPushStockPrice> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // items must not be null, or the count fails.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Views are inflated only when none is recycled; otherwise the holder tagged on the
        // recycled view is reused.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.personal_stock_price_notice_item, null);
            holder = new ViewHolder();

            holder.nameView = convertView.findViewById(R.id.tv_name);

            holder.dateView = convertView.findViewById(R.id.tv_date);

            holder.smView = convertView.findViewById(R.id.tv_sm);

            holder.ckView = convertView.findViewById(R.id.tv_ck);

            holder.contentLayout = convertView.findViewById(R.id.ll_content);
            holder.rlContent = convertView.findViewById(R.id.rl_content);

            holder.dividerView = convertView.findViewById(R.id.divider_content);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Exactly two parts are expected. For example, "Name,Up 10%" shows Name and Up 10%.
        // "a,b,c", text without a comma, or "Name," all show BASE_WRONG in both fields, because
        // String.split drops trailing empty parts. The time is shown either way.
        String[] infos = items.get(position).detail.split(",");
        if (infos.length != 2) {
            holder.nameView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_WRONG);
            holder.dateView.setText(items.get(position).time);
            holder.smView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_WRONG);
        } else {
            holder.nameView.setText(infos[0]);
            holder.dateView.setText(items.get(position).time);
            holder.smView.setText(infos[1]);

        }

        // The listener is set again on each bind, so a recycled view opens the code at its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //1 获取详情列表
                Vector<ItemBaseInfo> list = new Vector<ItemBaseInfo>();
                ItemBaseInfo base = new ItemBaseInfo();
                base.m_name = "";
                base.m_itemcode = items.get(position).code;
                // The code is opened with the fixed type A and a zero change.
                base.m_type = "A";
                base.zdf = 0f;
                list.add(base);

                //2 进入个股详情
                MarketActivityStartUtils.startStockDetailActivity(context, 0, list);
            }
        });
        //夜间模式
        applyNightSkin();
        return convertView;
    }

    /**
     * Holds the holder of the row last bound; it is not one per row.
     */
    public ViewHolder holder;

    public static class ViewHolder {

        public TextView nameView, dateView, smView, ckView;
        public LinearLayout contentLayout;
        public TextView dividerView;
        public RelativeLayout rlContent;
    }

    /**
     * Styles only the holder last set by getView, so it must run after that holder is assigned.
     */
    public final void applyNightSkin() {
        ChangeSkinUtils.getInstance().setBase666Color(holder.dateView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(holder.smView, BaseConfig.IS_NIGHT_SKIN);

        if (BaseConfig.IS_NIGHT_SKIN) {
            holder.rlContent.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_pricealert1_bg_night));
        } else {
            holder.rlContent.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_pricealert1_bg));
        }
    }
}
