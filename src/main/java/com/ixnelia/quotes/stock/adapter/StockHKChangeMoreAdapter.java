/*
 * Lists equity-change records in a ListView, reusing row views through the view tag and formatting
 * each record's reason, share counts and effective date. After each row is bound, the row's
 * horizontal scroll view is passed to an optional ChangeListener. This lets the host keep the
 * scroll position of every row in step. The records come in as a raw list that setChanges can
 * replace.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.service.market.response.BriefEquityChange;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockHkChangeActivityItemBinding;
import com.ixnelia.quotes.quotes.view.StockHKMyCHScrollView;

import java.util.List;

import unnamed.MarketTabConfig;

public class StockHKChangeMoreAdapter extends BaseAdapter {
    public Context context;
    /**
     * Raw list: every element must be a BriefEquityChange.DataDTO, because getView casts each one
     * without checking.
     */
    public List changes;
    public StockChgStyle chgStyle ;
    public ChangeListener changeListener;
    /**
     * Overwritten on every getView call, so it only ever refers to the most recently bound row.
     */
    public ViewHolder holder;
    public int typeDefault = 0;
    public int typeAlternate = 1;
    public boolean useAlternateLayout;
    public StockHKChangeMoreAdapter(Context context, boolean useAlternateLayout,List changes) {
        this.context = context;
        this.changes = changes;
        this.useAlternateLayout = useAlternateLayout;
        chgStyle = new StockChgStyle(context);
    }
    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Keeps the caller's list reference and asks the ListView to redraw.
     */
    public void setChanges(List changes) {
        this.changes = changes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are not called for it.
        if(changes == null){
            return 0;
        }
        return changes.size();
    }

    @Override
    public Object getItem(int position) {
        return changes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every row gets the same type: typeAlternate when the constructor flag is set, and
     * typeDefault otherwise.
     */
    @Override
    public int getItemViewType(int position) {

        if(useAlternateLayout){
            return typeAlternate;
        }
        return typeDefault;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new view is inflated only when there is nothing to recycle; its holder is stored as
        // the tag so that later calls can take it back without inflating again.
        if (view == null) {
            ViewDataBinding inflate = null;
            inflate = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.stock_hk_change_activity_item, parent, false);
            holder = new ViewHolder(inflate);
            // This runs after the ViewHolder constructor has set isNight from MarketTabConfig, so
            // for new rows the BaseConfig flag wins.
            holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            view = inflate.getRoot();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BriefEquityChange.DataDTO info = (BriefEquityChange.DataDTO)changes.get(position);
        holder.binding.d.setText(TextUtils.isEmpty(info.CauseofChange) ? "--": info.CauseofChange);//股份性质
        // The share counts are turned into strings by concatenation before ReportBase formats them
        // with the record's symbol.
        holder.binding.e.setText(ReportBase.FormatBigNumKeepTwo(""+ info.issuedCapital,false,info.symbol,context));//已发行股本
        holder.binding.f.setText(ReportBase.FormatBigNumKeepTwo(""+ info.issuedcapH,false,info.symbol,context));//H股
       // Dashes become slashes so that the text fits the "yyyy/MM/dd HH:mm:ss" input pattern, and
       // only the date part is shown. dateofChange is expected to be non-null here.
       String showDate =  JDate.getFormatDate(info.dateofChange.replace("-", "/"),
                "yyyy/MM/dd HH:mm:ss","yyyy/MM/dd");
        holder.binding.g.setText(showDate);//生效日期
        holder.binding.h.setText(ReportBase.FormatBigNumKeepTwo(""+ info.authorizedCapital,false,info.symbol,context));//法定股本
         // Called on every bind, recycled rows included, so the host may receive the same scroll
         // view more than once.
         if(changeListener != null){
            changeListener.onScrollViewReady(holder.binding.c);
        }
        return view;
    }


    /**
     * Used only as a holder object stored in the view tag; RecyclerView never manages it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public StockHkChangeActivityItemBinding binding;

        public ViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = (StockHkChangeActivityItemBinding) viewDataBinding;
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }

    public interface ChangeListener {
        void onScrollViewReady(StockHKMyCHScrollView scrollView);//当横向滑动控件UI加载完成后回调
    }

}
