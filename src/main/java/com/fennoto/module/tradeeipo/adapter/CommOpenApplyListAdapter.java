/*
 * Renders a RecyclerView list of new-share subscription rows from a list of OpenMyApplyPageBean
 * items, one ApplyViewHolder per row. Each bind reads the EipoConfig singleton afresh to decide
 * which rows are visible, which labels they carry and how prices, dates, lot sizes and currency
 * are formatted. Row clicks and clicks on b go to itemListener with an action string and the bound
 * bean, while clicks on G go to clickListener through dispatchClick. setData must supply the list
 * before rows are bound.
 */
package com.fennoto.module.tradeeipo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.bean.EipoJYBNewStockHomeInfo;
import com.fennoto.module.tradeeipo.bean.OpenMyApplyPageBean;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoOpenapplyFragmentListItemBinding;

import java.util.ArrayList;
import java.util.Date;

import unnamed.EipoConfig;
import unnamed.ItemActionClickListener;
import unnamed.TradeNumberFormatUtils;
import unnamed.NumberUtils;
import unnamed.BrokerTradeConfig;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;
import unnamed.DateFormatUtil;

/**
 * 新股申购列表适配器
 */
public class CommOpenApplyListAdapter extends RecyclerView.Adapter<CommOpenApplyListAdapter.ApplyViewHolder> {

    /**
     * Raw list whose elements are all cast to OpenMyApplyPageBean by the click handlers and by
     * onBindViewHolder. It may be null, in which case getItemCount reports zero rows.
     */
    public Context context;
    public ArrayList items;
    /**
     * Receives whole-row clicks as "XinGuTongDetail" and clicks on b as "applyDetail". When it is
     * null those clicks are dropped.
     */
    public ItemActionClickListener itemListener;
    /**
     * Read on every bind to set the visibility of x. Setting it does not notify the adapter, so
     * rows already on screen change only when they are bound again.
     */
    public boolean showTag;

    public interface ItemClickListener {
        void onClick(View view);
    }

    /**
     * Only clicks on G reach this listener, through dispatchClick. It is separate from
     * itemListener.
     */
    public ItemClickListener clickListener;

    public CommOpenApplyListAdapter(Context context) {
        this.context = context;
    }

    public static class ApplyViewHolder extends RecyclerView.ViewHolder {
        public BtradeCommEipoOpenapplyFragmentListItemBinding binding;

        public ApplyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The night flag is read once, when the holder is created, and is never refreshed on
            // later binds.
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public void setItemListener(ItemActionClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Keeps the caller's list reference and rebinds every row. Later changes to the same list
     * object need another notify call before they show.
     */
    public void setData(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    private void dispatchClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public ApplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.btrade_comm_eipo_openapply_fragment_list_item, parent, false);
        ApplyViewHolder holder = new ApplyViewHolder(view);

        // Listeners are attached once per holder and look up the position only at click time, so a
        // recycled holder reports the row it currently shows. NO_POSITION, for example during a
        // pending layout, and a list that has been swapped for a shorter one are both skipped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && items != null && position < items.size()) {
                        OpenMyApplyPageBean bean = (OpenMyApplyPageBean) items.get(position);
                        itemListener.onItemAction(v,position,"XinGuTongDetail", bean);
                    }
                }
            }
        });
        // Same guard as the row click, but the bean is reported with the "applyDetail" action.
        holder.binding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null){
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && items != null && position < items.size()) {
                        OpenMyApplyPageBean bean = (OpenMyApplyPageBean) items.get(position);
                        itemListener.onItemAction(v,position,"applyDetail",bean);
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ApplyViewHolder holder, int position) {
        // items must be non-null here, which holds because getItemCount returns zero rows while it
        // is null.
        OpenMyApplyPageBean item = (OpenMyApplyPageBean) items.get(position);

        holder.binding.u.setText(item.stockName);

        holder.binding.t.setText(item.stockCodeItem);

        // Each flag sets both VISIBLE and GONE because recycled holders keep the visibility from
        // their previous row. Config changes take effect on the next bind.
        if (EipoConfig.getInstance().showLotSizeRow) {
            holder.binding.g.setVisibility(View.VISIBLE);
        } else {
            holder.binding.g.setVisibility(View.GONE);
        }

        if (EipoConfig.getInstance().showHighlightRow){
            holder.binding.j.setVisibility(View.VISIBLE);
        }else{
            holder.binding.j.setVisibility(View.GONE);
        }

        if (EipoConfig.getInstance().showFirstRow){
            holder.binding.f.setVisibility(View.VISIBLE);
        }else{
            holder.binding.f.setVisibility(View.GONE);
        }

        if (EipoConfig.getInstance().showFeeRow) {
            holder.binding.i.setVisibility(View.VISIBLE);
            holder.binding.E.setText(EipoConfig.getInstance().texts.lotSizeLabel);

            // Lot text precedence: a positive lot_size from the API, then quotationInfo.lotSize,
            // then the literal "1". For example, lot_size "500" is formatted into btrade_eipo_gu,
            // while lot_size "0" with quotationInfo present uses the quotation lot size instead.
            String lotSizeFromApi = item.openApplyInfo_cmsp.lot_size;
            String lotText = "1";
            if (lotSizeFromApi != null && NumberUtils.toInt(lotSizeFromApi) > 0) {
                lotText = String.format(ResourceUtils.getString(R.string.btrade_eipo_gu), item.openApplyInfo_cmsp.lot_size);
            } else if (item.quotationInfo != null) {
                lotText = String.format(ResourceUtils.getString(R.string.btrade_eipo_gu), item.quotationInfo.lotSize);
            }
            holder.binding.D.setText(lotText);
        } else {
            holder.binding.i.setVisibility(View.GONE);
        }

        if (EipoConfig.getInstance().showStopTimeRow) {
            holder.binding.d.setVisibility(View.VISIBLE);
            holder.binding.n.setText(EipoConfig.getInstance().texts.stopTimeLabel);



            // When parsing yields null, the raw stop_time string is shown unchanged instead of a
            // reformatted date.
            Date applyEndDate = DateFormatUtil.parseDate(item.openApplyInfo_cmsp.stop_time);
            if (applyEndDate != null) {
                holder.binding.m.setText(DateFormatUtil.formatDate(applyEndDate, "yyyy-MM-dd HH:mm:ss"));
            } else {
                holder.binding.m.setText(item.openApplyInfo_cmsp.stop_time);
            }
        } else {
            holder.binding.d.setVisibility(View.GONE);
        }

        if (EipoConfig.getInstance().showLoanRow) {
            holder.binding.h.setVisibility(View.VISIBLE);
            holder.binding.C.setText(EipoConfig.getInstance().texts.loanStopLabel);

            // The same parse-or-raw fallback applies here, but a parsed date uses the shorter
            // "MM/dd HH:mm" pattern when useShortDateFormat is on.
            Date loanEndDate = DateFormatUtil.parseDate(item.openApplyInfo_cmsp.loan_stop_time);
            if (loanEndDate != null) {
                String format = "yyyy-MM-dd HH:mm:ss";
                if (EipoConfig.getInstance().useShortDateFormat) {
                    format = "MM/dd HH:mm";
                }
                holder.binding.B.setText(DateFormatUtil.formatDate(loanEndDate, format));
            } else {
                holder.binding.B.setText(item.openApplyInfo_cmsp.loan_stop_time);
            }
        } else {
            holder.binding.h.setVisibility(View.GONE);
        }

        if (EipoConfig.getInstance().showLoanPercentRow) {
            holder.binding.k.setVisibility(View.VISIBLE);
            holder.binding.I.setText(EipoConfig.getInstance().texts.loanPercentLabel);
            // The loan percentage is shown as the server string with no number formatting.
            holder.binding.H.setText(item.openApplyInfo_cmsp.loan_percentage);
        } else {
            holder.binding.k.setVisibility(View.GONE);
        }

        if (EipoConfig.getInstance().showMaxOrderRow) {
            holder.binding.l.setVisibility(View.VISIBLE);
            holder.binding.K.setText(EipoConfig.getInstance().texts.maxOrderLabel);
            // The maximum order is formatted with zero decimals.
            holder.binding.J.setText(TradeNumberFormatUtils.formatNumber(item.openApplyInfo_cmsp.max_order, 0, true));
        } else {
            holder.binding.l.setVisibility(View.GONE);
        }

        if (EipoConfig.getInstance().useHighestPrice) {
            // 只显示最高价
            holder.binding.v.setText(TradeNumberFormatUtils.formatNumber(item.openApplyInfo_cmsp.highest_price, 2, true));
        } else {
            // The two bounds are compared as parsed doubles, so "6" and "6.00" count as equal, and
            // in that case offer_price is shown instead. Bounds of "5.20" and "5.80" give the two
            // formatted values joined by "-".
            double minPrice = NumberUtils.toDouble(item.openApplyInfo_cmsp.lowest_price);
            double maxPrice = NumberUtils.toDouble(item.openApplyInfo_cmsp.highest_price);

            if (minPrice == maxPrice) {
                holder.binding.v.setText(TradeNumberFormatUtils.formatNumber(item.openApplyInfo_cmsp.offer_price, 2, true));
            } else {
                // 否則顯示範圍
                String range = TradeNumberFormatUtils.formatNumber(item.openApplyInfo_cmsp.lowest_price, 2, true)
                        + "-" + TradeNumberFormatUtils.formatNumber(item.openApplyInfo_cmsp.highest_price, 2, true);
                holder.binding.v.setText(range);
            }
        }

        if (EipoConfig.getInstance().showCashRow) {
            holder.binding.q.setVisibility(View.VISIBLE);

            // The cash row stacks the full-paid deadline and the loan stop time on two lines and
            // clears r, so no leftover text from a recycled row remains.
            String cashText = ResourceUtils.getString(R.string.btrade_xianjin) + "  " + item.openApplyInfo_cmsp.apply_end_date_fullpaid;
            String rongziText = ResourceUtils.getString(R.string.btrade_eipo_rongzi) + "  " + item.openApplyInfo_cmsp.loan_stop_time;

            holder.binding.q.setText(cashText + "\n" + rongziText);
            holder.binding.r.setText("");
        } else {
            holder.binding.q.setVisibility(View.GONE);

            // 剩余天数
            String AllleftDays = String.format(ResourceUtils.getString(R.string.btrade_shengyujiri), "--");
            holder.binding.r.setText(item.stockEndData+"("+AllleftDays+")");
            holder.binding.F.setText("--");
            //计算剩余天数
            if(item.stockHomeInfo_jyb != null) {

                EipoJYBNewStockHomeInfo stockHomeInfo = item.stockHomeInfo_jyb;
                // An empty leftdays value is shown as "0" days rather than left blank.
                String time = stockHomeInfo.leftdays;
                if (TextUtils.isEmpty(time)) {
                    time = "0";
                }
                AllleftDays = String.format(ResourceUtils.getString(R.string.btrade_shengyujiri), time);
                holder.binding.r.setText(item.stockEndData + "(" + AllleftDays + ")");
            }

            // This check runs last, so turning off showLeftDays drops the day-count suffix
            // whatever was computed above.
            if (!EipoConfig.getInstance().texts.showLeftDays){
                holder.binding.r.setText(item.stockEndData);
            }
        }


        if (EipoConfig.getInstance().showCusRow) {
            holder.binding.e.setVisibility(View.VISIBLE);
            holder.binding.o.setText(EipoConfig.getInstance().texts.cusItemLabel);
            holder.binding.p.setText(item.cusItemValue);
        } else {
            holder.binding.e.setVisibility(View.GONE);
        }

        // Per-lot suffix appended to the entrance fee in y. It holds the grouped lot size in
        // btrade_meishougu, or "--" when no usable size exists.
        String lotSize = "--";


        String lotSizeFromApi1 = item.openApplyInfo_cmsp.lot_size;
        if (lotSizeFromApi1 != null && NumberUtils.toInt(lotSizeFromApi1) > 0) {
            lotSize = String.format(ResourceUtils.getString(R.string.btrade_meishougu), TradeNumberFormatUtils.formatGrouped(item.openApplyInfo_cmsp.lot_size));
        } else {
            if (item.quotationInfo != null) {
                // lotSize+"" turns the quotation value into a string before grouping. A grouped
                // result of exactly "0" is treated as unknown and shown as "--".
                if (TextUtils.equals("0",TradeNumberFormatUtils.formatGrouped(item.quotationInfo.lotSize+""))){
                    lotSize = String.format(ResourceUtils.getString(R.string.btrade_meishougu), "--");
                }else{
                    lotSize = String.format(ResourceUtils.getString(R.string.btrade_meishougu), TradeNumberFormatUtils.formatGrouped(item.quotationInfo.lotSize+""));
                }

            }else {
                lotSize = String.format(ResourceUtils.getString(R.string.btrade_meishougu), "--");
            }
        }

        String time = "--";
        if (item.stockHomeInfo_jyb != null&&item.stockHomeInfo_jyb.entranceFees != null) {
            // A non-negative feeDecimals cuts and groups the fee to that many decimals. A negative
            // value shows the server fee string as it is, in both cases followed by the lot
            // suffix.
            int feeDecimals = EipoConfig.getInstance().texts.feeDecimals;
            if (feeDecimals >= 0) {
                String cutDecimals = TradeNumberFormatUtils.cutDecimalAndGroup(item.stockHomeInfo_jyb.entranceFees, feeDecimals, true);
                holder.binding.y.setText(cutDecimals + lotSize);
            } else {
                time = item.stockHomeInfo_jyb.entranceFees;
                holder.binding.y.setText(time + lotSize);
            }
        } else {
            holder.binding.y.setText("--"+lotSize);
        }

        // 认购倍数，不足1倍时显示未足额
        if(item.stockHomeInfo_jyb != null) {
            // An empty subscribedActual gives "--". A parsed value below 1, such as "0.8", gives
            // btrade_eipo_weizue, while "12.5" gives "12.5" followed by btrade_bei.
            String stockLot = item.stockHomeInfo_jyb.subscribedActual;

            if(TextUtils.isEmpty(stockLot))
            {
                holder.binding.F.setText("--");
            }
            else if (NumberUtils.toDouble(item.stockHomeInfo_jyb.subscribedActual)<1) {
                String userNumS = ResourceUtils.getString(R.string.btrade_eipo_weizue);
                holder.binding.F.setText(userNumS);
            } else {
                String userNumS = ResourceUtils.getString(R.string.btrade_bei);
                holder.binding.F.setText(stockLot+userNumS);
            }
        } else {
            holder.binding.F.setText("--");
        }

        // 设置币种
        String code = BrokerTradeConfig.currencyHkd;
        if (item.quotationInfo != null) {
            if (!TextUtils.isEmpty(item.quotationInfo.currency)) {
                code = item.quotationInfo.currency;
            } else {
                if (!TextUtils.isEmpty(item.openApplyInfo_cmsp.ccy)) {
                    code = item.openApplyInfo_cmsp.ccy;
                } else {
                    code = BrokerTradeConfig.currencyHkd;
                }
            }
        }
        // The currency code is wrapped in parentheses after the configured amount label.
        holder.binding.A.setText(EipoConfig.getInstance().texts.amountLabel + "(" + code + ")");
        holder.binding.z.setText(EipoConfig.getInstance().texts.highPriceLabel);
        holder.binding.s.setText(EipoConfig.getInstance().texts.lowPriceLabel);
        holder.binding.G.setText(EipoConfig.getInstance().texts.detailLabel);

        // The listener is reassigned on every bind, and dispatchClick ignores the click while
        // clickListener is null.
        holder.binding.G.setOnClickListener(view -> dispatchClick(view));

        holder.binding.x.setVisibility(showTag ? View.VISIBLE : View.GONE);
        // 融資計算方法
        if (EipoConfig.getInstance().useFinancingFlag) {
            // The text color is fixed only in this branch, so in the other branch x keeps its
            // layout color.
            holder.binding.x.setTextColor(0xFFF54346);
            // A loan_percentage of "50" parses as non-zero and shows btrade_kerongzi, while "0"
            // shows btrade_xianjin.
            boolean hasLoan = NumberUtils.toDouble(item.openApplyInfo_cmsp.loan_percentage) != 0;
            holder.binding.x.setText(ResourceUtils.getString(hasLoan ? R.string.btrade_kerongzi : R.string.btrade_xianjin));
        } else {
            // Without the financing flag, only a financing_type of exactly "T" shows
            // btrade_kerongzi.
            holder.binding.x.setText(ResourceUtils.getString(TextUtils.equals(item.openApplyInfo_cmsp.financing_type, "T") ? R.string.btrade_kerongzi : R.string.btrade_xianjin));
        }


        // A submitted subscription gets a night-aware background and the btrade_rengouyitijiao
        // text. Otherwise the button uses the configured apply text on a fixed background, and
        // both branches set all three properties so recycled rows are fully reset.
        if (item.isSubingIPO) {
            holder.binding.w.setBackgroundResource(ThemeManager.isNightMode()?R.drawable.tradecomm_shape_rec_rad25_000:R.drawable.tradecomm_shape_rec_rad25_fff);
            holder.binding.w.setTextColor(ResourceUtils.getColor2(R.color.jyb_base_color_308));
            holder.binding.w.setText(ResourceUtils.getString(R.string.btrade_rengouyitijiao));
        } else {
            holder.binding.w.setBackgroundResource(R.drawable.tradecomm_shape_rec_rad25_308);
            holder.binding.w.setTextColor(ResourceUtils.getColor2(R.color.jyb_base_color_fff));
            holder.binding.w.setText(EipoConfig.getInstance().texts.applyButtonText);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which keeps onBindViewHolder from being called before
        // setData.
        return items == null ? 0 : items.size();
    }
}
