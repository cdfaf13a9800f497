/*
 * Binds a list of newly listed stock records into ListView rows, each built from one inflated
 * layout whose views are cached in a NewStockItemHolder kept in the row's tag. Every cell of a row
 * forwards taps to an ItemActionListener with the row position and the row's flash-background
 * view. The listener is also handed each newly created row's horizontal MyCHScrollView. Callers
 * set the listener before rows are built, and can push a live price and cumulative change into one
 * visible row through refreshPriceItem without rebinding the list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.service.newstockService.response.ResponseNewStockListedMarket;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockListMarketChilderItemBinding;
import com.ixnelia.module_newstock.view.MyCHScrollView;

import java.util.List;

public class NewStockListAdapter extends BaseAdapter {

    /**
     * Read once from MarketTabConfig when the adapter is created and used for the divider and text
     * colours; the flash background colour in getView instead reads MarketTabConfig.isNightSkin on
     * each bind, so the two can differ if the skin changes while this adapter lives.
     */
    public boolean nightMode = MarketTabConfig.isNightSkin;

    /**
     * May be null, in which case getCount reports 0 and getItem returns null; getView reads it by
     * position without a check, relying on getCount having been 0.
     */
    public List<ResponseNewStockListedMarket.DataBean> dataList;
    public Context context;
    /**
     * Receives taps from every cell and each new row's scroll view; the click handlers call it
     * without a null check, so it has to be set before the user taps a row.
     */
    public ItemActionListener listener;
    /**
     * Handed to each holder's data binding only when a row is first inflated, so changing it later
     * leaves rows already created as they were.
     */
    public boolean compact;
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };

    public NewStockListAdapter(Context context, List<ResponseNewStockListedMarket.DataBean> dataList, boolean compact) {
        this.context = context;
        this.dataList = dataList;
        this.compact = compact;
    }

    @Override
    public int getCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public ResponseNewStockListedMarket.DataBean getItem(int position) {
        return (dataList != null) ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reuses convertView when one is given, otherwise inflates a row and builds its holder; every
     * cell is then rebound from the bean at position, so a recycled row keeps none of its earlier
     * data.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NewStockItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_list_market_childer_item, null);
            holder = new NewStockItemHolder(convertView, compact);
            // Only freshly inflated rows reach onScrollViewReady, so each MyCHScrollView is
            // reported once rather than on every rebind; a listener set after rows exist misses
            // those rows.
            if (this.listener != null) {
                this.listener.onScrollViewReady(holder.chScrollView);
            }
            convertView.setTag(holder);
        } else {
            holder = (NewStockItemHolder) convertView.getTag();
        }
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.dividerView, nightMode);
        if (MarketTabConfig.isNightSkin)
            holder.flashBackground.setBackgroundColor(context.getResources().getColor(R.color.night_base_item_click_color));
        else
            holder.flashBackground.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_eee));
        // Hidden on every bind, so a row reused from another position starts with its overlay
        // hidden whatever the listener did with it earlier.
        holder.flashBackground.setVisibility(View.GONE);
        final ResponseNewStockListedMarket.DataBean bean = dataList.get(position);
        // Each cell gets a new click listener capturing this call's position; rebinding a recycled
        // row replaces them, so a tap reports the position the row currently shows.
        holder.title2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position, holder.flashBackground);
            }
        });
        final String stockCode = StockUtil.getStockCode(bean.getCode());
        final String stockName = bean.getName();
        holder.codeNameView.setText(stockName);
        // The A/H tag shows only when isAHStock is exactly 1; any other value hides it.
        if (bean.isAHStock == 1) {
            holder.binding.ahStockTag.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ahStockTag.setVisibility(View.GONE);
        }
        holder.codeView.setText(stockCode);
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.codeNameView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.codeView, nightMode);

        holder.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position, holder.flashBackground);
            }
        });
        // The formatted text from JNumber.keepThreeDecimalAll is written first, then
        // NewStockViewUtils.setPriceText receives the view with the code, raw price and previous
        // close; refreshPriceItem repeats the same two steps for live updates.
        String price = bean.getLastprice();
        holder.priceView.setText("" + JNumber.keepThreeDecimalAll(price));
        NewStockViewUtils.setPriceText(holder.priceView, bean.getCode(), price, bean.prevclose);
        holder.shangshiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position, holder.flashBackground);
            }
        });
        holder.shangshiView.setText(JDate.getBackslashedDate(bean.getListeddate()));
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.shangshiView, nightMode);

        holder.rengouView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position, holder.flashBackground);
            }
        });
        holder.rengouView.setText(JNumber.keepTwoDecimal(bean.getSubscribed()));
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.rengouView, nightMode);

        holder.anpanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position, holder.flashBackground);
            }
        });
        // Only the literal "--" counts as missing here and is shown in the jyb_base_color_666
        // colour; otherwise the text gets a "+" when JNumber.isPriceOverZero accepts the value and
        // always a "%", e.g. an accepted 3.2 becomes +3.2%, coloured by JNumber.getColorByPrice.
        String anpan = bean.getGraypricechg();
        if ("--".equals(anpan)) {
            holder.anpanView.setText(anpan);
            holder.anpanView.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
        } else {
            int color = JNumber.getColorByPrice(anpan, context);
            String sign = JNumber.isPriceOverZero(anpan) ? "+" : "";
            holder.anpanView.setText(sign + anpan + "%");
            holder.anpanView.setTextColor(color);
        }

        holder.shouriView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position, holder.flashBackground);
            }
        });
        // Same rule as the previous column: "--" is shown as is, anything else gets the optional
        // sign, the % suffix and the price colour.
        String shouri = bean.getFistdaychg();
        if ("--".equals(shouri)) {
            holder.shouriView.setText(shouri);
            holder.shouriView.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
        } else {
            int color = JNumber.getColorByPrice(shouri, context);
            String sign = JNumber.isPriceOverZero(shouri) ? "+" : "";
            holder.shouriView.setText(sign + shouri + "%");
            holder.shouriView.setTextColor(color);
        }

        holder.zhangdieView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position, holder.flashBackground);
            }
        });
        String leijizhangdiefu = bean.getCumulativechg();
        // Unlike the two columns above, "NaN" is also treated as missing and replaced by "--";
        // refreshPriceItem applies the same check to its change argument.
        if ("--".equals(leijizhangdiefu) || "NaN".equals(leijizhangdiefu)) {
            holder.zhangdieView.setText("--");
            holder.zhangdieView.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
        } else {
            int color = JNumber.getColorByPrice(leijizhangdiefu, context);
            String sign = JNumber.isPriceOverZero(leijizhangdiefu) ? "+" : "";
            holder.zhangdieView.setText(sign + leijizhangdiefu + "%");
            holder.zhangdieView.setTextColor(color);
        }

        holder.hangyeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position, holder.flashBackground);
            }
        });
        holder.hangyeView.setText(bean.getIndustry());
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.hangyeView, nightMode);


        holder.zhongqianView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position, holder.flashBackground);
            }
        });

        // TextUtils.isEmpty covers both null and "", so either shows "--"; otherwise "%" is
        // appended, e.g. 12.5 becomes 12.5%.
        if (!TextUtils.isEmpty(bean.getYszql())) {
            holder.zhongqianView.setText(bean.getYszql() + "%");
        } else {
            holder.zhongqianView.setText("--");
        }
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.zhongqianView, nightMode);


        holder.wenzhongView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position, holder.flashBackground);
            }
        });
        // Same empty check as the previous column, but the value is shown without a % suffix.
        if (!TextUtils.isEmpty(bean.getWzys())) {
            holder.wenzhongView.setText(bean.getWzys());
        } else {
            holder.wenzhongView.setText("--");
        }
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.wenzhongView, nightMode);

        holder.faxingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position, holder.flashBackground);
            }
        });
        // String concatenation turns whatever getIssueprice returns into text, with no number
        // formatting.
        holder.faxingView.setText("" + bean.getIssueprice());
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.faxingView, nightMode);

        return convertView;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only swaps the list reference; rows show the new data when the ListView next asks for views.
     */
    public void setDataList(List<ResponseNewStockListedMarket.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Updates the price and cumulative-change cells of one on-screen row in place. The child index
     * is the list index minus the first visible position plus one, e.g. index 7 with first visible
     * 5 gives child 3; when no such child exists, getChildAt returns null and nothing is updated.
     */
    public void refreshPriceItem(ListView listView, int index, String price, String priceChange) {
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int wantedChild = index - firstVisiblePosition + 1;
        View view = listView.getChildAt(wantedChild);
        if (view == null) {
            return;
        }
        // The bean is still looked up by index to supply the code and previous close, while the
        // price and change shown come from the arguments.
        ResponseNewStockListedMarket.DataBean bean = getItem(index);
        TextView priceView = (TextView) view.findViewById(R.id.itemxianjia);
        TextView leiJiZhangDieFu = (TextView) view.findViewById(R.id.itemleijizhangdiefu);
        String hqStr = JNumber.keepThreeDecimalAll(price);
        priceView.setText("" + hqStr);
        NewStockViewUtils.setPriceText(priceView, bean.getCode(), price, bean.prevclose);
        if ("--".equals(priceChange) || "NaN".equals(priceChange)) {
            leiJiZhangDieFu.setText("--");
            leiJiZhangDieFu.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
        } else {
            int color = JNumber.getColorByPrice(priceChange, context);
            String sign = JNumber.isPriceOverZero(priceChange) ? "+" : "";
            leiJiZhangDieFu.setText(sign + priceChange + "%");
            leiJiZhangDieFu.setTextColor(color);
        }
    }

    /**
     * Callbacks for taps on any row cell and for the scroll view of each freshly inflated row.
     */
    public interface ItemActionListener {
        void onItemAction(View view, int position, View flashBackgroundView);

        void onScrollViewReady(MyCHScrollView scrollView);
    }

    /**
     * Caches a row's views so a recycled row skips the lookups; one is created per inflated row
     * and stored in its tag.
     */
    public static class NewStockItemHolder {
        public MyCHScrollView chScrollView;
        public TextView priceView;
        public TextView anpanView;
        public TextView shouriView;
        public TextView rengouView;
        public TextView zhangdieView;
        public TextView zhongqianView;
        public TextView wenzhongView;
        public TextView shangshiView;
        public TextView faxingView;
        public TextView hangyeView;
        public TextView codeNameView;
        public TextView codeView;
        public View dividerView;
        public LinearLayout title2Layout;
        public LinearLayout flashBackground;
        public NewstockListMarketChilderItemBinding binding;

        public NewStockItemHolder(View convertView, boolean compact) {
            // The binding is attached to the already inflated row and given the compact flag
            // before the individual views are looked up.
            binding = DataBindingUtil.bind(convertView);
            binding.setCompact(compact);

            this.chScrollView = (MyCHScrollView) convertView.findViewById(R.id.newstock_chide_item_CHScroll);
            this.priceView = (TextView) convertView.findViewById(R.id.itemxianjia);
            this.anpanView = (TextView) convertView.findViewById(R.id.itemanpan);
            this.shouriView = (TextView) convertView.findViewById(R.id.itemshouri);

            this.rengouView = (TextView) convertView.findViewById(R.id.itemrengoubeishu);
            this.zhangdieView = (TextView) convertView.findViewById(R.id.itemleijizhangdiefu);
            this.zhongqianView = (TextView) convertView.findViewById(R.id.itemyishouzhongqianlv);
            this.wenzhongView = (TextView) convertView.findViewById(R.id.itemwenzhongyishou);
            this.shangshiView = (TextView) convertView.findViewById(R.id.itemshangshiri);
            this.faxingView = (TextView) convertView.findViewById(R.id.itemfaxingjia);
            this.hangyeView = (TextView) convertView.findViewById(R.id.itemhangye);
            this.codeNameView = (TextView) convertView.findViewById(R.id.newstock_list_market_codeName_child);
            this.codeView = (TextView) convertView.findViewById(R.id.newstock_list_market_code_child);
            this.title2Layout = (LinearLayout) convertView.findViewById(R.id.newstock_list_market_title2);
            this.dividerView = convertView.findViewById(R.id.item_divider);
            this.flashBackground = (LinearLayout) convertView.findViewById(R.id.ll_background_flashing);
        }
    }
}
