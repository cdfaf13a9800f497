/*
 * Lists directors and senior managers in a ListView for the full-list screen, reusing row views
 * through the view tag. Each row shows name, post, sex, age and pay, using "--" for values that
 * are empty or missing, plus a date whose source field depends on market. Clicks on the five text
 * cells and each row's horizontal scroll view are passed to an optional ItemListener, so the host
 * can open details and keep every row scrolled in step. The pay and sex columns are hidden or
 * shown when each holder is created.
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
import com.evdevan.comm.utils.JDate;
import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;
import com.velverio.market.service.market.response.BriefDirectorSenior;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockF10DsggActivityMoreItemBinding;

import java.util.List;

import unnamed.MarketTabConfig;

public class StockHKF10DSGGMoreAdapter extends BaseAdapter {
    public Context context;
    /**
     * Raw list: every element must be a BriefDirectorSenior.DataDTO, because getView casts each
     * one without checking.
     */
    public List items;
    public boolean showExtra;
    public StockChgStyle chgStyle ;
    /**
     * Compared with "mkt_hk" and "mkt_us" on each bind to choose the date field, so it must be
     * non-null.
     */
    public String market ;
    public ItemListener itemListener;
    /**
     * Overwritten on every getView call, so it only refers to the most recently bound row.
     */
    public ViewHolder holder;
    public StockHKF10DSGGMoreAdapter(Context context,boolean showExtra,String market, List items) {
        this.context = context;
        this.market = market;
        this.items = items;
        this.showExtra = showExtra;
        chgStyle = new StockChgStyle(context);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Keeps the caller's list reference and asks the ListView to redraw.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are not called for it.
        if(items == null){
            return 0;
        }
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
    public View getView(final int position, View view, ViewGroup parent) {
        // A new view is inflated only when there is nothing to recycle; its holder is kept as the
        // tag for later reuse.
        if (view == null) {
            ViewDataBinding inflate = null;
            inflate = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.stock_f10_dsgg_activity_more_item, parent, false);
            holder = new ViewHolder(inflate);
            // This runs after the ViewHolder constructor has set isNight from MarketTabConfig, so
            // for new rows the BaseConfig flag wins.
            holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            view = inflate.getRoot();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final BriefDirectorSenior.DataDTO info = (BriefDirectorSenior.DataDTO)items.get(position);
        holder.binding.e.setText(info.name);
        holder.binding.h.setText(TextUtils.isEmpty(info.post) ? "--": info.post);
        holder.binding.g.setText(TextUtils.isEmpty(info.sex) ? "--": info.sex);
        // When age is a null reference, concatenation gives the text "null", which the next line
        // maps to "--"; an age of 45 shows as "45".
        String age = info.age + "";
        age = TextUtils.isEmpty(age) || TextUtils.equals(age,"null") ? "--" :age;
        holder.binding.c.setText(age);
        holder.binding.f.setText(TextUtils.isEmpty(info.pay) ? "--": info.pay);
        String year = info.symbol;
        if(year.length() > 1){
             year = year.substring(0,1);
        }

        // HK rows take their date from startYear, US rows from reportDate, and any other market
        // shows "--". A null date also shows "--". Dashes become slashes to fit the "yyyy/MM/dd
        // HH:mm:ss" input pattern, and only the date part is shown.
        if(market.equals("mkt_hk")){
            if(info.startYear != null){
                String showDate =  JDate.getFormatDate(info.startYear.replace("-", "/"),
                        "yyyy/MM/dd HH:mm:ss","yyyy/MM/dd");
                holder.binding.d.setText(showDate);
            }else {
                holder.binding.d.setText("--");
            }
        }else  if(market.equals("mkt_us")){
            if(info.reportDate != null){
                String showDate =  JDate.getFormatDate(info.reportDate.replace("-", "/"),
                        "yyyy/MM/dd HH:mm:ss","yyyy/MM/dd");
                holder.binding.d.setText(showDate);
            }else {
                holder.binding.d.setText("--");
            }
        }else  {
            holder.binding.d.setText("--");
        }

        // The five cells share one handler, which passes this bind's position and record together
        // with the clicked view, so the host can tell which cell was tapped. The listener is
        // looked up at click time, so a listener set after binding still receives clicks.
        holder.binding.e.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View view) {
                if(itemListener != null){
                    itemListener.onItemClick(position,info,view);
                }
            }
        });
        holder.binding.h.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View view) {
                if(itemListener != null){
                    itemListener.onItemClick(position,info,view);
                }
            }
        });
        holder.binding.g.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View view) {
                if(itemListener != null){
                    itemListener.onItemClick(position,info,view);
                }
            }
        });
        holder.binding.c.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View view) {
                if(itemListener != null){
                    itemListener.onItemClick(position,info,view);
                }
            }
        });
        holder.binding.f.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View view) {
                if(itemListener != null){
                    itemListener.onItemClick(position,info,view);
                }
            }
        });
        // Called on every bind, recycled rows included, so the host may receive the same scroll
        // view more than once.
        if(itemListener != null){
            itemListener.onScrollViewBound(holder.binding.b);//将横向scrollview传递给外面便于做滚动监听
        }
        return view;
    }


    /**
     * Used only as a holder object stored in the view tag; RecyclerView never manages it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public StockF10DsggActivityMoreItemBinding binding;

        public ViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = (StockF10DsggActivityMoreItemBinding) viewDataBinding;
            binding.setIsNight(MarketTabConfig.isNightSkin);
            // The pay column f is hidden when BaseConfig.isIxneLia8() is true and shown otherwise.
            // getView still fills its text either way.
            if (BaseConfig.isIxneLia8()) {
                binding.f.setVisibility(View.GONE);
            } else {
                binding.f.setVisibility(View.VISIBLE);
            }
            // The sex column g is visible only when showExtra is set.
            if (showExtra) {
                binding.g.setVisibility(View.VISIBLE);
            } else {
                binding.g.setVisibility(View.GONE);
            }
        }
    }
    public interface ItemListener {
        /**
         * @param postion  选中的item 的position
         * @param info     选中的item的数据
         * @param clickItemView item点击的view
         */
        void onItemClick(int postion, BriefDirectorSenior.DataDTO info, View clickItemView);
        /**
         * 当横向滑动控件UI加载完成后回调
         */
        void onScrollViewBound(MyCHStockBaseTopPriceActivitySrollView scrollView);
    }
}
