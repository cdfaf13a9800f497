/*
 * Shows ranked stock rows (code, name and two content columns) from a raw list of
 * MarketNewShareBeanList items. rankType controls the layout and coloring. Type 3 hides the first
 * content column and colors the second by its leading sign, and type 8 centers the first content
 * column. The column layout is fixed when each holder is built, while the colors are set again on
 * every bind.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.bean.MarketNewShareBean;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ShareRankItemBinding;

import java.util.List;

/**
 * 涨幅榜，跌幅榜
 */
public class ShareRankAdapter extends RecyclerView.Adapter<ShareRankAdapter.ViewHolder>{

    public Context context;
    /**
     * Raw list; each element is cast to MarketNewShareBeanList when bound, so other element types
     * fail at bind time.
     */
    public List items;
    /**
     * Read by ViewHolder constructors and at bind time; holders already built keep the layout of
     * the rankType they were created with.
     */
    public int rankType;
    public ShareRankAdapter(Context context, List items, int rankType) {
        this.context = context;
        this.items = items;
        this.rankType = rankType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShareRankItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.share_rank_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShareRankItemBinding binding = holder.getBinding();
        MarketNewShareBean.MarketNewShareBeanList marketNewShareBeanList = (MarketNewShareBean.MarketNewShareBeanList) items.get(position);

        // Rank numbers start at 4 for position 0, so rows read 4, 5, 6 and so on.
        binding.positionTv.setText((position+4)+"");
        // A null code becomes an empty string, so the visibility check and getStockCode both get a
        // non-null value.
        String marketCode = TextUtils.isEmpty(marketNewShareBeanList.getCode()) ? "" : marketNewShareBeanList.getCode();
        if (TextUtils.isEmpty(marketCode)){
            binding.itemCodeTv.setVisibility(View.GONE);
        } else {
            binding.itemCodeTv.setVisibility(View.VISIBLE);
        }
        // The code text is set even when the view is hidden, so a recycled row that later gets a
        // code shows the right value.
        binding.itemCodeTv.setText(StockUtil.getStockCode(marketCode));
        binding.tvName.setText(marketNewShareBeanList.getName());
        binding.content1Tv.setText(marketNewShareBeanList.getText1());
        String content2 = marketNewShareBeanList.getText2();
        binding.content2Tv.setText(marketNewShareBeanList.getText2());

        // Only type 3 colors by sign: "+1.2%" gets the red resource, "-0.5%" the green one, and
        // any other first character the base color.
        if (rankType == 3){
            // A single-character value such as "+" is not checked for its sign and gets the base
            // color.
            if (content2.length()>1){
                String addS = content2.substring(0,1);
                if (addS.equals("+")){
                    binding.content2Tv.setTextColor(ContextCompat.getColor(context, R.color.color_FA3E3E));
                } else if (addS.equals("-")){
                    binding.content2Tv.setTextColor(ContextCompat.getColor(context, R.color.color_29BF7C));
                } else {
                    binding.content2Tv.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
                }
            } else {
                binding.content2Tv.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            }
        } else {
            // Every branch sets a color, so a recycled holder never keeps the previous row's sign
            // color.
            binding.content2Tv.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ShareRankItemBinding binding;

        public ViewHolder(@NonNull ViewDataBinding dataBinding) {
            super(dataBinding.getRoot());
            binding = (ShareRankItemBinding)dataBinding;

            // Type 3 hides the first content column, and all other types show it.
            if (getRankType() == 3) {
                binding.content1Tv.setVisibility(View.GONE);
            } else {
                binding.content1Tv.setVisibility(View.VISIBLE);
            }

            // Type 8 centers the first content column, and all other types align it right.
            if (getRankType() == 8){
                binding.content1Tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            } else {
                binding.content1Tv.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            }
        }

        public ShareRankItemBinding getBinding() {
            return binding;
        }
    }

    private int getRankType(){
        return rankType;
    }
}
