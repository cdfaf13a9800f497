/*
 * Renders the rows of one side of an order-book depth panel, one row per price level, from the
 * list last given to setData. Each bind colours the level's price against the previous close and
 * formats a volume string whose shape depends on the market. It also shows either the 1-based
 * level index or, for US codes, an exchange name derived from the level's count. The volume bound
 * at each position is remembered in separate buy and sell maps, so the next bind can compare old
 * and new values and flash the row when the volume changed. setData supplies the side and levels
 * that every later bind reads.
 */
package com.ixnelia.quotes.stock.adaptermain;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.quotes.bean.BuySellLevelBean;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ItemMarketViewStockSellbuyBinding;
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils;
import com.ixnelia.quotes.stock.config.BuySellLevelConfig;
import com.ixnelia.quotes.stock.utlis.StockBuySellPanUtils;
import com.ixnelia.quotes.stock.viewholder.StockBuySellLevelViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuySellLevelAdapter extends RecyclerView.Adapter<StockBuySellLevelViewHolder> {
    /**
     * Last volume bound at each buy-side position, keyed by the position as a string;
     * bindVolumeText reads the old value before overwriting it so it can compare. Keys are
     * positions, not prices, so a level that moves to another row is compared against whatever was
     * previously shown there.
     */
    public HashMap buyVolumeMap = new HashMap();
    /**
     * Same role as buyVolumeMap, used for every side value other than exactly "buy".
     */
    public HashMap sellVolumeMap = new HashMap();
    /**
     * Replaced by setData with the result of BuySellLevelBean.depCopy2 rather than the caller's
     * list; until then it is empty and getItemCount returns 0.
     */
    public List levels = new ArrayList();
    /**
     * Latched: setData can set it to true for an anpan code, but nothing in this adapter sets it
     * back to false.
     */
    public boolean anpanTradeFlag;
    public Context context;
    public StockChgStyle chgStyle;
    public ItemBaseInfo itemInfo;
    public String side;

    /**
     * Read once in the constructor. Values 0 and 4, together with an HK code that is not anpan,
     * drop the broker-count suffix from volumes.
     */
    public int hkPtType;

    public BuySellLevelAdapter(Context context, ItemBaseInfo itemInfo) {
        this.context = context;
        chgStyle = new StockChgStyle(context);
        this.itemInfo = itemInfo;
        hkPtType = AccountUtils.getHkPT(context);
    }

    public List getLevels() {
        return levels;
    }

    @Override
    public void onBindViewHolder(StockBuySellLevelViewHolder holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(StockBuySellLevelViewHolder holder, int position) {
        float price = ((BuySellLevelBean) levels.get(position)).Price;
        float vol = ((BuySellLevelBean) levels.get(position)).Vol;
        int count = ((BuySellLevelBean) levels.get(position)).Count;
        // For US codes the count field is shown as an exchange name instead of the level index. A
        // count of 0 clears the text so that a recycled row does not keep an old name.
        if (ReportBase.isUS(itemInfo.m_itemcode)) {
            holder.binding.indexText.setVisibility(View.GONE);
            holder.binding.exchangeText.setVisibility(View.VISIBLE);
            if (count != 0) {
                String mmpName = "";
                // Options resolve the name through MarketViewKTUtils and other US codes through
                // StockUtil; both receive the count as a decimal string, e.g. count 12 becomes
                // "12".
                if (ReportBase.isUSOption(itemInfo)) {
                    mmpName = MarketViewKTUtils.INSTANCE.getJYSNameUSOption("" + count);
                } else {
                    mmpName = StockUtil.getJYSName("" + count);
                }
                holder.binding.exchangeText.setText(mmpName);
            } else {
                holder.binding.exchangeText.setText("");
            }
        } else {
            holder.binding.exchangeText.setVisibility(View.GONE);
            holder.binding.indexText.setVisibility(View.VISIBLE);
        }
        // Set even when the index view is hidden for US codes; levels count from 1, so position 0
        // shows "1".
        holder.binding.indexText.setText("" + (position + 1));
        // Only the exact values "buy" and "sell" change the index background. Any other side
        // leaves whatever background the recycled holder already had.
        if (TextUtils.equals(side, "buy")) {
            holder.binding.indexText.setBackground(AppColorManager.INSTANCE.getBuySellPanIndexBg(true));
        } else if (TextUtils.equals(side, "sell")) {
            holder.binding.indexText.setBackground(AppColorManager.INSTANCE.getBuySellPanIndexBg(false));
        }
        bindPriceText(price, holder.binding.priceText);
        // isBuySellSpace is false only in this case: hkPtType 0 or 4, an HK code, and not anpan.
        // Every other case lets the generic volume branch append the broker-count suffix.
        if ((hkPtType == 0 || hkPtType == 4)
                && ReportBase.isHK(itemInfo.m_itemcode)
                && !BuySellLevelConfig.getInstance().isAnPan(itemInfo.m_itemcode)) {
            bindVolumeText(holder, holder.binding.volumeLayout, holder.binding.volumeText, vol, count, position, side, false);
        } else {
            bindVolumeText(holder, holder.binding.volumeLayout, holder.binding.volumeText, vol, count, position, side, true);
        }
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @NonNull
    @Override
    public StockBuySellLevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The night-skin flag is bound only here at creation and never in onBindViewHolder, so
        // holders that already exist keep the skin they were created with.
        ItemMarketViewStockSellbuyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_market_view_stock_sellbuy, parent, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        StockBuySellLevelViewHolder holder = new StockBuySellLevelViewHolder(context, this, binding);
        //美股价格左边距缩小一些
        if (ReportBase.isUS(itemInfo.m_itemcode)) {
            // The cast assumes priceText sits in a RelativeLayout; the 6dp start margin is
            // converted to pixels for the current screen density.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.binding.priceText.getLayoutParams();
            params.setMarginStart(DensityUtil.dip2px(context, 6));
            holder.binding.priceText.setLayoutParams(params);
        }
        return holder;
    }

    public void setData(String side, List levels) {
        this.side = side;
        // side is stored together with the levels because binding picks both the index background
        // and the volume map from it.
        this.levels = BuySellLevelBean.depCopy2(levels);
        // The trade-time check runs only while the flag is still false, so once it turns true
        // later setData calls skip JDate.isAnpanTradeTime.
        if (BuySellLevelConfig.getInstance().isAnPan(itemInfo.m_itemcode) && !anpanTradeFlag) {
            anpanTradeFlag = JDate.isAnpanTradeTime();
        }
    }

    /**
     * 价格
     */
    public final void bindPriceText(float price, TextView textView) {
        // NaN and a price of 0 both render as grey "--", without any change colour.
        if (!Double.isNaN((double) price)) {
            if (price == 0) {
                textView.setTextColor(0xff666666);
                textView.setText("--");
            } else {
                // The colour comes from the change against the previous close, rounded to four
                // decimals and then passed through getUSMarketStateDiffBuySell. For example, price
                // 10.5 with m_prevclose 10.0 gives 0.5, which is handed to chgStyle.getColor.
                float keepFourDecimal = JNumber.keepFourDecimalF(price - itemInfo.m_prevclose);
                float diffPrice = StockBuySellPanUtils.INSTANCE.getUSMarketStateDiffBuySell(itemInfo, price, keepFourDecimal);
                textView.setTextColor(chgStyle.getColor(diffPrice));
                // The text is formatted from the raw price, code and type, independent of the
                // colour difference computed above.
                textView.setText(ReportBase.formatPrice(itemInfo.m_itemcode, price, itemInfo.m_type));
            }
        } else {
            textView.setTextColor(0xff666666);
            textView.setText("--");
        }
    }

    /**
     * Builds the volume text first, then flashes or clears the row background by comparing vol
     * with the value stored for the same side and position on the previous bind, and finally
     * stores vol for the next comparison.
     */
    public final void bindVolumeText(StockBuySellLevelViewHolder holder, RelativeLayout volumeParent, TextView volumeTextView, float vol, int count, int position, String side, boolean isBuySellSpace) {
        // The float is widened to double for BigDecimal and formatted with two decimals; the
        // market branches below may replace or extend this string.
        String buy = JNumber.formatNumberKeepDecimals(new BigDecimal(vol), JNumber.TWODECIMALS_SEAT);
        // For US and A-share codes the only special case is a zero volume, which shows "--"
        // instead of the formatted number.
        if (ReportBase.isUS(itemInfo.m_itemcode) || ReportBase.isAStock(itemInfo.m_itemcode)) {
            if (vol == 0) {
                buy = "--";
            }
        } else if ("F".equals(itemInfo.m_type)) {
            if (count != 0) {
                buy = "";
            }
        } else {
            // Example: vol 1200 and count 3 give the formatted volume plus getSpaceBuyByBrokers(3)
            // when isBuySellSpace is true. With both values 0, the placeholder contains an empty
            // broker slot only when the suffix would otherwise be shown.
            if (count != 0 || vol != 0) {
                if (isBuySellSpace) {
                    buy = buy + StockBuySellPanUtils.INSTANCE.getSpaceBuyByBrokers(count);
                }
            } else {
                if (isBuySellSpace) {
                    buy = "--   (  --)";
                } else {
                    buy = "--";
                }
            }
        }
        volumeTextView.setText(buy);

        // The lookup must run before the put below; storing first would make diffVol always 0, and
        // the flash would never run.
        float lastVol = 0;
        String key = "" + position;
        if (TextUtils.equals(side, "buy")) {
            if (buyVolumeMap.containsKey(key)) {
                lastVol = (float) buyVolumeMap.get(key);
            }
        } else {
            if (sellVolumeMap.containsKey(key)) {
                lastVol = (float) sellVolumeMap.get(key);
            }
        }
        // A positive diffVol means the volume shrank, e.g. lastVol 500 and vol 300 give 200. A
        // previous value of 0, which includes the first bind of a position, only clears the
        // background.
        float diffVol = lastVol - vol;
        if (lastVol == 0 || diffVol == 0) {
            holder.clearBackground(volumeParent);
        } else {
            holder.animateFlash(diffVol, volumeParent, volumeTextView, buy);
        }


        // Stored even when no flash ran, so the next bind always compares against the volume shown
        // now.
        if (TextUtils.equals(side, "buy")) {
            buyVolumeMap.put(key, vol);
        } else {
            sellVolumeMap.put(key, vol);
        }
    }
}
