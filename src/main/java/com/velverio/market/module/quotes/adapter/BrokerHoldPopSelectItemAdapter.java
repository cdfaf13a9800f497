/*
 * Feeds a selection popup list: each row shows an item's name, or for a non-zero type a taller
 * two-line row, and the row whose code equals currentStock is drawn in a highlight color. Tapping
 * another row reports the item to the SelectListener and dismisses popupView; tapping the current
 * row dismisses it and calls hide instead. updateData swaps in a new list and current code
 * together and refreshes. getPositionForCategory looks up the first row whose first-letter key
 * matches.
 */
package com.velverio.market.module.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.bean.CommListItemSelectBean;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.velverio.market.R;

import java.util.ArrayList;

import unnamed.SelectPopupUtils;
import unnamed.SimpleLoginFragment;

public class BrokerHoldPopSelectItemAdapter extends BaseAdapter {

    /**
     * Null until updateData is called; TextUtils.equals treats two nulls as equal, so a row with a
     * null code then counts as current.
     */
    private String currentStock;
    private LayoutInflater inflater;
    private ArrayList<CommListItemSelectBean> mDatas;
    private Context context;
    private SelectPopupUtils.SelectListener popWindow;
    private SimpleLoginFragment popupView;
    /**
     * 0 gives a 45dp single-line row; any other value gives a 60dp row with an optional second
     * line.
     */
    private int type = 0;

    public BrokerHoldPopSelectItemAdapter(Context context, SimpleLoginFragment popupView, int type, SelectPopupUtils.SelectListener popWindow,
                                          ArrayList<CommListItemSelectBean> itemModels) {

        this.context = context;
        this.mDatas = itemModels;
        this.popWindow = popWindow;
        this.popupView = popupView;
        this.type = type;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public CommListItemSelectBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.stock_brokerhold_select_pop_item, null);
            holder = new ViewHolder();

            holder.mTvStockName = (TextView) view.findViewById(R.id.tv_stock_name);
            holder.mTvStockNameEN = (TextView) view.findViewById(R.id.tv_stock_nameEN);
            holder.rl_container = (RelativeLayout) view.findViewById(R.id.rl_container);
            holder.ll_stockinfo1 = (LinearLayout) view.findViewById(R.id.ll_stockinfo1);
            holder.divide = view.findViewById(R.id.divide);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both name lines are rewritten on every bind, because a recycled row still holds the
        // previous item's text and visibility.
        final CommListItemSelectBean item = getItem(position);
        holder.mTvStockName.setText(item.name);

        if (type == 0) {
            holder.mTvStockNameEN.setVisibility(View.GONE);
            holder.ll_stockinfo1.getLayoutParams().height = (int) DensityUtil.dp2px(context, 45.0f);
        } else {
            holder.ll_stockinfo1.getLayoutParams().height = (int) DensityUtil.dp2px(context, 60.0f);
            holder.mTvStockName.setText(item.name2);

            if (TextUtils.isEmpty(item.name)) {
                holder.mTvStockNameEN.setVisibility(View.GONE);
            } else {
                holder.mTvStockNameEN.setVisibility(View.VISIBLE);
                holder.mTvStockNameEN.setText(item.name2);
                holder.mTvStockName.setText(item.name);
            }
        }
        // Each branch sets a color explicitly, so a recycled row never keeps an old highlight.
        if (TextUtils.equals(item.code, currentStock))
            holder.mTvStockName.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
        else
            ChangeSkinUtils.setBase333CCC(holder.mTvStockName, BaseConfig.IS_NIGHT_SKIN);

        if (TextUtils.equals(item.code, currentStock))
            holder.mTvStockNameEN.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
        else
            ChangeSkinUtils.setA6A9B6To666B74Color(holder.mTvStockNameEN, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.setDividerColor(holder.divide, BaseConfig.IS_NIGHT_SKIN);

        // The divider is hidden under the last row only, and shown again in every other case
        // because views are reused.
        if (position == getCount() - 1)
            holder.divide.setVisibility(View.GONE);
        else
            holder.divide.setVisibility(View.VISIBLE);


        // A new listener is set on each bind so the click acts on this position's item, not on the
        // item the recycled view last showed.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The choice is made at click time against the current currentStock, so an
                // updateData made after binding changes which branch runs.
                if (!TextUtils.equals(item.code, currentStock)) {
                    popWindow.onItemClick(item);
                    popupView.dismiss();
                } else {
                    popupView.dismiss();
                    popWindow.hide();
                }

            }
        });
        return view;
    }

    public class ViewHolder {
        TextView mTvStockName;
        TextView mTvStockNameEN;
        RelativeLayout rl_container;
        LinearLayout ll_stockinfo1;
        View divide;
    }

    /**
     * Replaces the list and the current code in one step before the single refresh, so the
     * highlight and the rows always match.
     */
    public void updateData(ArrayList<CommListItemSelectBean> mStockSelectPopList, String tradingCode) {
        this.mDatas = mStockSelectPopList;
        this.currentStock = tradingCode;
        notifyDataSetChanged();
    }

    /**
     * Linear scan in row order; rows with an empty key are skipped, and -1 comes back for an empty
     * list or when nothing matches.
     */
    public int getPositionForCategory(String category) {
        if (getCount() > 0) {
            for (int i = 0; i < getCount(); i++) {
                String nameFirstPyWord = getItem(i).getNameFirstPyWord();
                if (!TextUtils.isEmpty(nameFirstPyWord) && nameFirstPyWord.equals(category)) {
                    return i;
                }
            }
        }
        return -1;
    }

}
