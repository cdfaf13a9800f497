/*
 * ListView adapter with one row per sponsor record. Each row shows names, counts, total
 * investment, and a break rate drawn as text plus a coloured progress bar. replaceItems swaps the
 * data and triggers a redraw. getView inflates or reuses a row through ViewHolder, fills it from
 * the bean, and sets click listeners that open NewStockHistorySponsorProjectActivity. The mode
 * given at construction chooses which columns are visible and which launch method a click uses.
 * The max field is shared by all rows and holds the progress scale set by the first row that
 * yields a nonzero value.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;
import com.ixnelia.module_newstock.databinding.NewstockPeopleListItemBinding;
import com.ixnelia.module_newstock.response.ResponseSpoHisProjectsList;
import com.ixnelia.module_newstock.view.MyCHScrollView10;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewStockSponsorAdapter extends BaseAdapter {

    public Context context;
    /**
     * replaceItems copies into this list, so later changes to the caller's list do not appear
     * here.
     */
    public List<ResponseSpoHisProjectsList.DataBean> beans = new ArrayList<>();
    /**
     * In getView, mode 4 shows the investment column and hides the project entry. Mode 10 hides
     * both. Mode 1 hides investment and the optional column. Modes 9 and 1000 hide the entry and
     * investment. Other modes show the entry. Only mode 1000 changes how a click launches.
     */
    public int mode;
    public OnScrollViewBoundListener listener;
    /**
     * This is the progress bar maximum, in hundredths of a percent of (1 - BreakRate). A value of
     * 0 means it is not set yet, and replaceItems does not reset it.
     */
    public int max = 0;
    public NewStockSponsorAdapter(Context context, int mode, OnScrollViewBoundListener listener) {
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }

    /**
     * Lets the inner ProjectClickListener reach the adapter's context.
     */
    public static Context getContext(NewStockSponsorAdapter adapter) {
        return adapter.context;
    }

    /**
     * addAll throws if beans is null, and in that case the old items have already been cleared.
     */
    public void replaceItems(List<ResponseSpoHisProjectsList.DataBean> beans) {
        this.beans.clear();
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so rows take their data
        // from beans by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated against parent for its layout params but not attached. The
        // scroll-view listener is told only about newly inflated rows, not about reused ones.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_people_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            if (listener != null) {
                listener.onScrollViewBound(holder.scrollView);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // position must be a valid index into beans.
        ResponseSpoHisProjectsList.DataBean bean = beans.get(position);

        // Each text column shows "--" when its field is null or empty.
        if (!TextUtils.isEmpty(bean.CompanieName)) {
            holder.peopleText.setText(bean.CompanieName);
        } else {
            holder.peopleText.setText("--");
        }
        if (!TextUtils.isEmpty(bean.Companies)) {
            holder.companiesText.setText(bean.Companies);
        } else {
            holder.companiesText.setText("--");
        }
        // In English, the amount is divided by 1000 and gets a K, except zero, which shows 0.00
        // with no K. Otherwise it is divided by 10000 with no unit. Example: "1234567" gives
        // "1,234.57K" in English and "123.46" otherwise.
        if (!TextUtils.isEmpty(bean.TotalInvestment)) {
            DecimalFormat df = new DecimalFormat(",##0.00");
            if (BaseConfig.isEn()) {
                DecimalFormat df2 = new DecimalFormat(",##0.00");
                if (JNumber.getDouble(bean.TotalInvestment) == 0) {
                    holder.investmentText.setText(df2.format(JNumber.getDouble(bean.TotalInvestment) / 1000));
                } else {
                    holder.investmentText.setText(df2.format(JNumber.getDouble(bean.TotalInvestment) / 1000) + "K");

                }
            } else {
                holder.investmentText.setText(df.format(JNumber.getDouble(bean.TotalInvestment) / 10000));
            }
        } else {
            holder.investmentText.setText("--");
        }
        if (!TextUtils.isEmpty(bean.DarkMarketRiserCompanies)) {
            holder.darkMarketRiserText.setText(bean.DarkMarketRiserCompanies);
        } else {
            holder.darkMarketRiserText.setText("--");
        }
        if (!TextUtils.isEmpty(bean.FirstDayFallCompanies)) {
            holder.firstDayFallText.setText(bean.FirstDayFallCompanies);
        } else {
            holder.firstDayFallText.setText("--");
        }

        if (!TextUtils.isEmpty(bean.BreakRate)) {

            // The rate shown is 1 minus BreakRate, as a percent. Example: a BreakRate of 0.25
            // gives 75 before keepTDecimal formats it.
            holder.binding.breakRateText.setText(JNumber.keepTDecimal(((1 - JNumber.getFloat(bean.BreakRate))*100))+"%");
            // The first rate shown sets the scale of every progress bar.
            if (max == 0) {
                // Example: a BreakRate of 0.25 sets max to 7500. A later row with 0.1 gives
                // progress 9000, which ProgressBar clamps to the max, so it shows a full bar. A
                // BreakRate of 1 gives 0, which leaves max unset for the next row.
                max = (int) ((1 - JNumber.getFloat(bean.BreakRate))*10000);
            }
            holder.binding.breakRateProgress.setMax(max);
            // From API 24 on, setProgress takes an animate flag, and false sets the value without
            // animating.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.binding.breakRateProgress.setProgress((int) ((1 - JNumber.getFloat(bean.BreakRate))*10000), false);
            } else {
                holder.binding.breakRateProgress.setProgress((int) ((1 - JNumber.getFloat(bean.BreakRate))*10000));
            }


            StockChgStyle stockChgStyle = new StockChgStyle(context);
            int color = 0;
            // Rates of 50 or less, including exactly 50, take the colour for -1, and higher rates
            // take the colour for 1. StockChgStyle decides what those colours are.
            float rateNum = (1 - JNumber.getFloat(bean.BreakRate))*100;
            if (rateNum <= 50){
                color = stockChgStyle.getColor(-1);
            }else {
                color = stockChgStyle.getColor(1);
            }

            holder.binding.breakRateText.setTextColor(color);
            // With style 0, a rate above 50 gets the red bar and a rate of 50 or less gets the
            // green bar; any other style swaps them. Night skin picks the night versions of the
            // same pair.
            if (MarketTabConfig.isNightSkin) {
                int style = stockChgStyle.style;
                holder.binding.breakRateText.setTextColor(color);
                if (rateNum > 50) {
                    if (style == 0) {
                        holder.binding.breakRateProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_night_red_bar_bg));
                    }else {
                        holder.binding.breakRateProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_night_green_bar_bg));
                    }
                }else {
                    if (style == 0) {
                        holder.binding.breakRateProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_night_green_bar_bg));
                    }else {
                        holder.binding.breakRateProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_night_red_bar_bg));
                    }
                }
            }else {
                int style = stockChgStyle.style;
                if (rateNum > 50) {
                    if (style == 0) {
                        holder.binding.breakRateProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_red_bar_bg));
                    }else {
                        holder.binding.breakRateProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_greed_bar_bg));
                    }
                }else {
                    if (style == 0) {
                        holder.binding.breakRateProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_greed_bar_bg));
                    }else {
                        holder.binding.breakRateProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_red_bar_bg));
                    }
                }
            }

        } else {
            // Text, colour, progress and drawable go back to the row's initial state.
            holder.binding.breakRateText.setText("--");
            holder.binding.breakRateText.setTextColor(holder.defaultRateTextColors);
            holder.binding.breakRateProgress.setProgressDrawable(holder.defaultRateProgressDrawable);
            holder.binding.breakRateProgress.setProgress(0);
        }

        if (mode == 4
                || mode == 10) {
            holder.investmentLayout.setVisibility(View.VISIBLE);
            // Mode 10 first sets investment visible and then hides it, so in mode 10 it ends up
            // hidden.
            if (mode == 10) {
                holder.investmentLayout.setVisibility(View.GONE);
            }
            holder.binding.projectEntry.setVisibility(View.GONE);
        } else {

            if (mode == 1) {
                holder.investmentLayout.setVisibility(View.GONE);
                holder.binding.optionalColumn.setVisibility(View.GONE);
            } else if (mode == 9) {
                holder.binding.projectEntry.setVisibility(View.GONE);
                holder.investmentLayout.setVisibility(View.GONE);
            } else if (mode == 1000) {
                holder.binding.projectEntry.setVisibility(View.GONE);
                holder.investmentLayout.setVisibility(View.GONE);
            } else {
                holder.binding.projectEntry.setVisibility(View.VISIBLE);
                holder.investmentLayout.setVisibility(View.GONE);
            }

        }

        // Fresh listeners are made on every bind, capturing this row's name, mode and holderId, so
        // a reused row opens its current bean. All six click areas go to the same target.
        holder.peopleLayout.setOnClickListener(new ProjectClickListener(bean.CompanieName,
                mode, bean.holderId));
        holder.binding.projectEntry.setOnClickListener
                (new ProjectClickListener(bean.CompanieName,
                        mode, bean.holderId));
        holder.investmentLayout.setOnClickListener(new ProjectClickListener(bean.CompanieName,
                mode, bean.holderId));
        holder.holdersLayout.setOnClickListener(new ProjectClickListener(bean.CompanieName,
                mode, bean.holderId));
        holder.darkMarketLayout.setOnClickListener(new ProjectClickListener(bean.CompanieName,
                mode, bean.holderId));
        holder.firstDayFallLayout.setOnClickListener(new ProjectClickListener(bean.CompanieName,
                mode, bean.holderId));
        return convertView;
    }

    /**
     * Finds the row's views once per inflated row, and also binds the generated binding to the
     * same view for the break-rate views.
     */
    public class ViewHolder {
        public TextView peopleText;
        public TextView companiesText;
        public TextView investmentText;
        public TextView darkMarketRiserText;
        public TextView firstDayFallText;
        public MyCHScrollView10 scrollView;
        public NewstockPeopleListItemBinding binding;
        public LinearLayout peopleLayout;
        public LinearLayout investmentLayout;
        public LinearLayout holdersLayout;
        public LinearLayout darkMarketLayout;
        public LinearLayout firstDayFallLayout;
        public ColorStateList defaultRateTextColors;
        public Drawable defaultRateProgressDrawable;

        public ViewHolder(View convertView) {
            peopleText = (TextView) convertView.findViewById(R.id.tv_people);
            companiesText = (TextView) convertView.findViewById(R.id.tv_jiashu);
            investmentText = (TextView) convertView.findViewById(R.id.tv_touzizonge);
            darkMarketRiserText = (TextView) convertView.findViewById(R.id.tv_anpanshangzhangjiashu);
            firstDayFallText = (TextView) convertView.findViewById(R.id.tv_shourishangzhangjiashu);
            scrollView = (MyCHScrollView10) convertView.findViewById(R.id.newstock_history_head_CHScroll);
            peopleLayout = convertView.findViewById(R.id.rels);
            investmentLayout = convertView.findViewById(R.id.ll_touzizonge);
            holdersLayout = convertView.findViewById(R.id.ll_jiashu);
            darkMarketLayout = convertView.findViewById(R.id.ll_anpanshangzhangjiashu);
            firstDayFallLayout = convertView.findViewById(R.id.ll_shourishangzhangjiashu);
            binding = DataBindingUtil.bind(convertView);
            binding.setIsNight(MarketTabConfig.isNightSkin);
            // The night flag is applied at once, so the default colours and drawable captured next
            // already match the current skin.
            binding.executePendingBindings();
            // Rows with an empty BreakRate restore these captured values, which undoes colours and
            // drawables left over from a previous bean.
            defaultRateTextColors = binding.breakRateText.getTextColors();
            defaultRateProgressDrawable = binding.breakRateProgress.getProgressDrawable();
        }
    }

    public interface OnScrollViewBoundListener {
        void onScrollViewBound(MyCHScrollView10 s);
    }

    /**
     * Mode 1000 launches with holderId, and every other mode launches without it. Both pass the
     * same fixed market string.
     */
    public class ProjectClickListener implements View.OnClickListener {
        public String companyName;
        public int mode;
        public String holderId;
        public ProjectClickListener(String companyName, int mode, String holderId) {
            this.companyName = companyName;
            this.mode = mode;
            this.holderId = holderId;
        }

        @Override
        public void onClick(View v) {
            if (mode == 1000){
                NewStockHistorySponsorProjectActivity.launchWithHolderId(getContext(NewStockSponsorAdapter.this), "mkt_hk", companyName,mode,holderId);

            }else {
                NewStockHistorySponsorProjectActivity.launch(getContext(NewStockSponsorAdapter.this), "mkt_hk", companyName,mode);

            }

        }
    }
}
