/*
 * Feeds a list of history rows from a ResponseNewStockHistorySponsor into recycled row views.
 * getView fills the code, the name and six value cells, each falling back to "--" in grey when its
 * value is empty, "--" or otherwise not shown, and toggles the subscription row by showRow and the
 * change row by marketType. Clicks on the title row and every cell go through notifyItemClick to
 * the registered ItemClickListener along with the row's flash view, and the listener also receives
 * the scroll view of each newly inflated row. setData swaps the data and redraws the list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockHistorySponsorChilderItemBinding;
import com.ixnelia.module_newstock.response.ResponseNewStockHistorySponsor;
import com.ixnelia.module_newstock.view.MyCHScrollView3;

public class SponsorHistoryAdapter extends BaseAdapter {

    public Context context;
    public ResponseNewStockHistorySponsor data;
    public boolean showRow;
    public String marketType;

    public SponsorHistoryAdapter(Context cont, ResponseNewStockHistorySponsor data, boolean showRow,
                                 String marketType) {
        this.context = cont;
        this.showRow = showRow;
        this.data = data;
        this.marketType = marketType;
    }

    public ItemClickListener listener;

    public void setItemListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(ResponseNewStockHistorySponsor data) {
        this.data = data;
        // notifyDataSetChanged makes the list call getCount and getView again for the new data.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null response or a null list counts as empty, so getView is only asked for rows when
        // the list exists.
        return data != null && data.getData() != null ? data.getData().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing when there is no data.
        return data != null && data.getData() != null ? data.getData().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated and given a holder only when none is offered for reuse; the listener
        // hears about the scroll view at that moment, so each row's scroll view is reported once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_history_sponsor_childer_item,
                    null);
            holder = new ViewHolder(convertView);
            // The holder is stored as the view's tag, which is how a reused view gets its holder
            // back in the else branch.
            convertView.setTag(holder);
            if (listener != null) {
                listener.onScrollViewReady(holder.scrollView);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //皮肤设置
        holder.applySkinColors(convertView);
        // The flash background and the row visibility are reset on every bind because a recycled
        // view keeps whatever the previous row left on it.
        holder.flashBackground.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_eee));
        holder.flashBackground.setVisibility(View.GONE);
        if (showRow) {
            holder.subscribeRow.setVisibility(View.VISIBLE);
        } else {
            holder.subscribeRow.setVisibility(View.GONE);
        }
        // Final copies let the click listeners below capture the holder; listeners are replaced on
        // every bind so the captured position matches the row now shown, not the one the view was
        // first built for.
        final ViewHolder finalHolder = holder;
        // getCount was positive for this position, so the response and its list are non-null here.
        final ResponseNewStockHistorySponsor.DataBean dataInfo = data.getData().get(position);
        //标题行
        holder.titleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemClick(view, position, finalHolder.flashBackground);
            }
        });
        TextView market_codeNameTV = (TextView) holder.titleRow.findViewById(R.id.
                newstock_list_market_codeName_child);
        TextView market_codeTV = (TextView) holder.titleRow.findViewById(R.id.newstock_list_market_code_child);
        String code = StockUtil.getStockCode(dataInfo.getCode());
        String codeName = dataInfo.getName();
        market_codeTV.setText(code);
        if (codeName != null) {
            // Names over four characters use 13dip and others 16dip, so a five-character name gets
            // 13.
            if (codeName.length() > 4) {
                //字体13
                market_codeNameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                market_codeNameTV.setText(dataInfo.getName());
            } else {
                //字体16
                market_codeNameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                market_codeNameTV.setText(dataInfo.getName());
            }
        } else {
            market_codeNameTV.setText(dataInfo.getName());
        }
        //1 灰市涨幅
        holder.item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemClick(view, position, finalHolder.flashBackground);
            }
        });
        // A value other than empty or "--" is coloured by getColorByPrice and shown with a percent
        // sign; anything else shows "--" in the 666 grey.
        if (!TextUtils.isEmpty(dataInfo.getGraypricechg()) && !"--".equals(dataInfo.getGraypricechg())) {
            int colorGray = JNumber.getColorByPrice(dataInfo.getGraypricechg(), context);
            holder.item1.setText(JNumber.isAddJiaTag(dataInfo.getGraypricechg()) + "%");// 给灰市涨跌幅前面加上加号
            holder.item1.setTextColor(colorGray);
        } else {
            holder.item1.setText("--");
            holder.item1.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }
        //2 首日涨幅
        holder.item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemClick(view, position, finalHolder.flashBackground);
            }
        });
        // Same rule as the first cell, applied to the first-day change.
        if (!TextUtils.isEmpty(dataInfo.getFistdaychg()) && !TextUtils.isEmpty(dataInfo.getFistdaychg())
                && !"--".equals(dataInfo.getFistdaychg())) {
            int colorGray = JNumber.getColorByPrice(dataInfo.getFistdaychg(), context);
            holder.item2.setText(JNumber.isAddJiaTag(dataInfo.getFistdaychg()) + "%");// 给首日涨幅前面加上加号
            holder.item2.setTextColor(colorGray);
        } else {
            holder.item2.setText("--");
            holder.item2.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }
        //3 上市日期
        holder.item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemClick(view, position, finalHolder.flashBackground);
            }
        });
        // Only a value other than "--" is passed to getBackslashedDate; this cell keeps its
        // existing text colour.
        String listeddate = StringHelper.getValueNotNullReturnGG(dataInfo.getListeddate());
        if (!listeddate.equals("--")) {
            listeddate = JDate.getBackslashedDate(listeddate); // 转换为带/符号的日期格式
        }
        holder.item3.setText(listeddate);
        //4 当前价
        holder.item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemClick(view, position, finalHolder.flashBackground);
            }
        });
        String lastPrice = dataInfo.getLastprice();
        // A price that parses to zero or less shows "--"; otherwise setText after setPriceText
        // means the cell always displays the formatPrice result.
        float lastPriceFloat = JNumber.getFloat(lastPrice);
        LogUtils.d("name" + dataInfo.getCode() + "  " + lastPrice + "close" + dataInfo.prevclose);
        if (lastPriceFloat <= 0) {
            holder.item4.setText("--");
            holder.item4.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
        } else {

            // The grey colour is set before setPriceText, so that call can override it.
            holder.item4.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
            NewStockViewUtils.setPriceText(holder.item4, dataInfo.getCode()
                    , lastPrice, dataInfo.prevclose);

            holder.item4.setText(ReportBase.formatPrice(dataInfo.getCode(), lastPriceFloat));
        }
        holder.item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemClick(view, position, finalHolder.flashBackground);
            }
        });
        //5 现价涨幅
        if (!TextUtils.isEmpty(dataInfo.getCumulativechg()) && !"--".equals(dataInfo.getCumulativechg())) {
            // The cumulative change also needs a positive last price, so a row with no price never
            // shows a change.
            if (lastPriceFloat <= 0) {
                holder.item5.setText("--");
                holder.item5.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
            } else {
                int colorQL = JNumber.getColorByPrice(dataInfo.getCumulativechg(), context);
                holder.item5.setText(JNumber.isAddJiaTag(dataInfo.getCumulativechg()) + "%");// 给现价涨幅前面加上加号
                holder.item5.setTextColor(colorQL);
            }
        } else {
            holder.item5.setText("--");
            holder.item5.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }
        //6 认购占比
        holder.item6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemClick(view, position, finalHolder.flashBackground);
            }
        });
        // The subscription share shows only when investor info exists and its percentage is
        // neither empty nor "--"; every branch uses the same grey.
        if (dataInfo.TheInvestorInfo != null) {
            if (!TextUtils.isEmpty(dataInfo.TheInvestorInfo.percentage) && !"--".equals(dataInfo.TheInvestorInfo.percentage)) {
                holder.item6.setText(dataInfo.TheInvestorInfo.percentage + "%");
                holder.item6.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
            } else {
                holder.item6.setText("--");
                holder.item6.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
            }
        } else {
            holder.item6.setText("--");
            holder.item6.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }

        // Only the "mkt_us" market type hides the change row; every other value, including null,
        // shows it.
        if ("mkt_us".equals(marketType)) {
            holder.changeRow.setVisibility(View.GONE);
        } else {
            holder.changeRow.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * 分发点击事件给需要被监听的类中去。
     */
    public final void notifyItemClick(View v, int position, View flash) {
        // With no listener registered, clicks are ignored.
        if (listener != null) {
            listener.onItemClick2(v, position, flash);
        }
    }

    public class ViewHolder {
        public LinearLayout titleRow, subscribeRow, changeRow, flashBackground;
        public TextView item1, item2, item3, item4, item5, item6;
        public MyCHScrollView3 scrollView;
        public NewstockHistorySponsorChilderItemBinding binding;

        /**
         * Views are found once per inflated row and kept in the holder, and the same view is bound
         * for data binding.
         */
        public ViewHolder(View itemview) {
            titleRow = (LinearLayout) itemview
                    .findViewById(R.id.newstock_history_sponsor_title2);
            subscribeRow = (LinearLayout) itemview.findViewById(R.id.ll_rengouzanbi);
            flashBackground = (LinearLayout) itemview.findViewById(R.id.ll_background_flashing);
            changeRow = (LinearLayout) itemview.findViewById(R.id.ll_anpanzhangdiefu);
            item1 = (TextView) itemview
                    .findViewById(R.id.history_item1);
            item2 = (TextView) itemview
                    .findViewById(R.id.history_item2);
            item3 = (TextView) itemview
                    .findViewById(R.id.history_item3);
            item4 = (TextView) itemview
                    .findViewById(R.id.history_item4);
            item5 = (TextView) itemview
                    .findViewById(R.id.history_item5);
            item6 = (TextView) itemview
                    .findViewById(R.id.history_item6);
            scrollView = (MyCHScrollView3) itemview
                    .findViewById(R.id.newstock_chide_item_CHScroll);
            binding = DataBindingUtil.bind(itemview);
        }

        public final void applySkinColors(View itemView) {
            // The night flag is set on the binding and pending bindings run right away, so the new
            // colours apply before the row is returned; this runs on every bind because skins can
            // change while views are recycled.
            binding.setIsNight(MarketTabConfig.isNightSkin);
            ChangeSkinUtils.set333ToCCCColorBA(binding.primaryText, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.set333ToCCCColorBA(binding.secondaryText, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.setA6A9B6To666B74Color(binding.hintText, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.setBaseBackgroundCl(itemView, MarketTabConfig.isNightSkin);
            binding.executePendingBindings();
        }
    }

    //内部接口
    public interface ItemClickListener {
        /**
         * Called once for each newly inflated row, with that row's MyCHScrollView3.
         */
        void onScrollViewReady(MyCHScrollView3 livemScrollView);

        /**
         * Called for clicks on the title row or any value cell, with the clicked view, the row
         * position and the row's flash background view.
         */
        void onItemClick2(View itemView, int position, View flash);

    }

}
