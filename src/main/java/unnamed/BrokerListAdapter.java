/*
 * ListView adapter that draws one row per broker entry: its name, a bar and text for a holding
 * figure, and a bar and coloured text for its change. setData supplies the list along with
 * maxValue and maxChange, the scales the two bars are measured against, and displayType, which
 * picks the pair of fields each row reads. getView recycles rows through ViewHolder tags and
 * redraws every view of the row on each call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.service.market.response.ResponseBrokerItemData;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockTrackViewMmBrokerLayoutNewBinding;

import java.util.ArrayList;
import java.util.List;

public class BrokerListAdapter extends BaseAdapter {

    /**
     * Replaced by reference in setData and may become null, which getCount reports as zero rows.
     */
    public List<ResponseBrokerItemData.ListBean> dataList = new ArrayList<>();
    public Context context;
    /**
     * Figure at which the first bar is full; 0 leaves every first bar empty.
     */
    public float maxValue;
    /**
     * Same scale for the change bar, applied to each row's change figure.
     */
    public float maxChange;
    public int displayType;//0:占比 1：数量 2：市值

    public BrokerListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then asks the list to redraw.
     */
    public void setData(List<ResponseBrokerItemData.ListBean> data, float maxValue, float maxChange, int displayType) {
        this.dataList = data;
        this.maxValue = maxValue;
        this.maxChange = maxChange;
        this.displayType = displayType;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Row data isn't exposed here: every position gives null, and every item id is 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent; the holder goes into the view's tag so a recycled row
            // skips binding again.
            convertView = LayoutInflater.from(context).inflate(R.layout.stock_track_view_mm_broker_layout_new, null, false);
            holder = new ViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on every bind, new or recycled, so these colours follow the current
        // BaseConfig.IS_NIGHT_SKIN, unlike the isNight flag the holder sets once.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(holder.binding.container, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().set333ToCCCColor(holder.binding.tvBrokerChange, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().set333ToCCCColor(holder.binding.tvBrokerValue, BaseConfig.IS_NIGHT_SKIN);

        // Fields default to percentage and percentageChange; displayType 1 switches to the
        // quantity fields, 2 to holdValue and changeValue, and any other value keeps the
        // percentages.
        String value1 = dataList.get(position).percentage;
        String value2 = dataList.get(position).percentageChange;
        if (displayType == 1) {
            value1 = dataList.get(position).quantity;
            value2 = dataList.get(position).quantityChange;
        } else if (displayType == 2) {
            value1 = dataList.get(position).holdValue;
            value2 = dataList.get(position).changeValue;
        }
        String unit = dataList.get(position).name;
        // Both strings are parsed with JNumber.getFloat; the two results drive the bars, the
        // change colour and the text.
        float rate1 = JNumber.getFloat(value1);
        float rate2 = JNumber.getFloat(value2);
        holder.binding.tvBrokerChange.setText(unit);
        holder.binding.pbBroker.setMax(100);
        float progress = 0;
        // Bar length is abs(rate1 / maxValue) as a percent, e.g. rate1 12 and maxValue 48 give 25;
        // a nonzero result under 1, such as 0.4 / 50 = 0.8, is raised to 1 so a tiny holding still
        // shows. A zero maxValue or rate1 skips the division and leaves 0.
        if (Math.abs(maxValue) > 0 && Math.abs(rate1) > 0) {
            progress = Math.abs(rate1 / maxValue * 100);
            //最小为1
            if (progress > 0 && progress < 1) {
                progress = 1;
            }
        }
        // The animated setProgress overload exists only from API 24 (N); older devices set the
        // value without animation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            holder.binding.pbBroker.setProgress((int) progress, true);
        } else {
            holder.binding.pbBroker.setProgress((int) progress);
        }

        holder.binding.pbBrokerbiandong.setMax(100);
        float progress1 = 0;
        // Same scaling against maxChange; the absolute value makes a negative change draw as long
        // as a positive one.
        if (Math.abs(maxChange) > 0 && Math.abs(rate2) > 0) {
            progress1 = Math.abs(rate2 / maxChange * 100);
            if (progress1 > 0 && progress1 < 1) {
                progress1 = 1;
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            holder.binding.pbBrokerbiandong.setProgress((int) progress1, true);
        } else {
            holder.binding.pbBrokerbiandong.setProgress((int) progress1);
        }
        StockChgStyle chgStyle = new StockChgStyle(context);
        int color = chgStyle.getColor(rate2);
        holder.binding.tvBrokerValuebiandong.setTextColor(color);
        // Bar drawables follow MarketTabConfig.isNightSkin, a different flag from the
        // BaseConfig.IS_NIGHT_SKIN used for the text colours above.
        if(MarketTabConfig.isNightSkin){
            holder.binding.pbBroker.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_night_blue_bar_bg));
            //需要区分风格.0:红涨绿跌 1：绿涨红跌
            int type = chgStyle.style;
            // Only a strictly positive change takes the rise drawable; a zero change is drawn like
            // a fall. Style 0 makes a rise red, style 1 makes it green.
            if(rate2 > 0){
                if(type == 0){
                    holder.binding.pbBrokerbiandong.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_night_red_bar_bg));
                }else{
                    holder.binding.pbBrokerbiandong.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_night_green_bar_bg));
                }
            }else{
                if(type == 0){
                    holder.binding.pbBrokerbiandong.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_night_green_bar_bg));
                }else{
                    holder.binding.pbBrokerbiandong.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_night_red_bar_bg));
                }
            }
        }else{
            holder.binding.pbBroker.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_blue_bar_bg));
            //需要区分风格.0:红涨绿跌 1：绿涨红跌
            int type = chgStyle.style;
            // The day drawables follow the same style and sign rules as the night branch.
            if(rate2 > 0){
                if(type == 0){
                    holder.binding.pbBrokerbiandong.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_red_bar_bg));
                }else{
                    holder.binding.pbBrokerbiandong.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_greed_bar_bg));
                }
            }else{
                if(type == 0){
                    holder.binding.pbBrokerbiandong.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_greed_bar_bg));
                }else{
                    holder.binding.pbBrokerbiandong.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_red_bar_bg));
                }
            }
        }

        // Only displayType 3 prints values with keepTDecimal and a % sign; every other type, 0
        // included, goes through stockBriefNumSpecification.
        if (this.displayType == 3) {
            holder.binding.tvBrokerValue.setText(JNumber.keepTDecimal(rate1) + "%");
            // A positive change gets an explicit plus; zero and negative values are printed just
            // as the formatter returns them.
            if (rate2 > 0) {
                holder.binding.tvBrokerValuebiandong.setText("+" + JNumber.keepTDecimal(rate2) + "%");
            } else {
                holder.binding.tvBrokerValuebiandong.setText(JNumber.keepTDecimal(rate2) + "%");
            }
        } else {
            holder.binding.tvBrokerValue.setText(JNumber.stockBriefNumSpecification(context, rate1));
            if (rate2 > 0) {
                holder.binding.tvBrokerValuebiandong.setText("+" + JNumber.stockBriefNumSpecification(context, rate2));
            } else {
                holder.binding.tvBrokerValuebiandong.setText(JNumber.stockBriefNumSpecification(context, rate2));
            }
        }
        return convertView;
    }


    /**
     * Holds one row's data binding; it is created once per inflated view and kept as that view's
     * tag.
     */
    public static class ViewHolder {
        public StockTrackViewMmBrokerLayoutNewBinding binding;

        public ViewHolder(Context context, View root) {
            binding = DataBindingUtil.bind(root);
            // Set only here, so the flag reflects the skin at inflation time for as long as the
            // view is recycled.
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }
}
