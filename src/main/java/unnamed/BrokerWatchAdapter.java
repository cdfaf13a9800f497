/*
 * Fills a list in which each row shows one buy-side broker entry on the left half and the
 * sell-side entry at the same index on the right half. The row count is the size of the longer
 * list, so the tail rows of the shorter side are blanked. getView reuses rows through ViewHolder,
 * binds the buy half, then the sell half, then applies day or night colors. An entry tagged "TAG"
 * is shown only as a signed grade label such as "-3S". Any other entry shows name, code, price and
 * volume, and a tap passes its code and name to the registered listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.BrokerWatchBeans;

import java.util.ArrayList;

/**
 * 经纪指标买卖监听listviewadapter
 */
public class BrokerWatchAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public Context context;
    /**
     * Both lists are stored by reference, not copied, and updateData replaces them; index i of
     * each list forms row i.
     */
    public ArrayList<BrokerWatchBeans> buyList;// 经纪指标买盘
    public ArrayList<BrokerWatchBeans> sellList;// 经纪指标卖盘
    /**
     * These stay null until the setters below are called; taps on a row half are ignored while its
     * listener is null.
     */
    public OnBuyClickListener buyListener;
    public OnSellClickListener sellListener;
    /**
     * Recomputed from AppColorManager on every applyTheme call and then used as the grade label
     * text colors.
     */
    public int buyTextColor;
    public int sellTextColor;
    public boolean changed;

    /**
     * Keeps the caller's lists as they are and creates the inflater once from the given context
     * for all later rows.
     */
    public BrokerWatchAdapter(Context c, ArrayList<BrokerWatchBeans> buyList, ArrayList<BrokerWatchBeans> sellList) {
        this.context = c;
        this.buyList = buyList;
        this.sellList = sellList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: 5 buy entries and 3 sell entries give 5 rows, and rows 3 and 4 get an empty
        // sell half from bindSellItem.
        return Math.max(buyList.size(), sellList.size());
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // ViewHolder is stored as the tag; otherwise the cached holder is reused, and the bind
        // methods must reset every view in it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.broker_watch_listview_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        bindBuyItem(position,convertView,vh);
        bindSellItem(position,convertView,vh);
        //初始化皮肤
        applyTheme(vh);

        return convertView;
    }

    /**
     * Reads BaseConfig.IS_NIGHT_SKIN on each call, so a skin switch takes effect as rows are
     * redrawn. Grade labels and row backgrounds take buy- or sell-specific colors from
     * AppColorManager, while the other text views take fixed resource colors chosen by skin.
     */
    public final void applyTheme(ViewHolder vh){
        ChangeSkinUtils.getInstance().setBase333Color(vh.buyPrice, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(vh.sellPrice,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(vh.buyCode,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(vh.sellCode,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(vh.buyDivider,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(vh.sellDivider,BaseConfig.IS_NIGHT_SKIN);
        buyTextColor = AppColorManager.INSTANCE.getBuySellPanTextColor(true);
        sellTextColor = AppColorManager.INSTANCE.getBuySellPanTextColor(false);
        vh.buyGrade.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanItemBGColor(true));
        vh.sellGrade.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanItemBGColor(false));
        vh.buyRl.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanBGColor(true));
        vh.sellRl.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanBGColor(false));
        if(BaseConfig.IS_NIGHT_SKIN){
            vh.buyName.setTextColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            vh.sellName.setTextColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            vh.buyCode.setTextColor(context.getResources().getColor(R.color.jyb_base_color_777));
            vh.sellCode.setTextColor(context.getResources().getColor(R.color.jyb_base_color_777));
            vh.buyPrice.setTextColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            vh.sellPrice.setTextColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            vh.buyQty.setTextColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            vh.sellQty.setTextColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
        }else{
            vh.buyName.setTextColor(context.getResources().getColor(R.color.skin_base_text_color_333));
            vh.sellName.setTextColor(context.getResources().getColor(R.color.skin_base_text_color_333));
            vh.buyCode.setTextColor(context.getResources().getColor(R.color.jyb_base_color_777));
            vh.sellCode.setTextColor(context.getResources().getColor(R.color.jyb_base_color_777));
            vh.buyPrice.setTextColor(context.getResources().getColor(R.color.skin_base_text_color_333));
            vh.sellPrice.setTextColor(context.getResources().getColor(R.color.skin_base_text_color_333));
            vh.buyQty.setTextColor(context.getResources().getColor(R.color.skin_base_text_color_333));
            vh.sellQty.setTextColor(context.getResources().getColor(R.color.skin_base_text_color_333));

        }
        vh.buyGrade.setTextColor(buyTextColor);
        vh.sellGrade.setTextColor(sellTextColor);
    }

    /**
     * Fills the left half of the row for position, or hides it when the buy list is shorter than
     * the row count.
     */
    public final void bindBuyItem(int position, View layoutView, ViewHolder vh) {
        if (position < buyList.size()) {
            vh.buyDivider.setVisibility(View.VISIBLE);
            BrokerWatchBeans watchBeans = buyList.get(position);
            // The shown code has its prefix stripped by StockUtil and is also passed to
            // ReportBase.formatPrice, while a tap passes the bean's unstripped code.
            final String code = StockUtil.getStockCodeNoPrefix(watchBeans.getCode());
            final String name = TextUtils.isEmpty(watchBeans.getName()) ? "" : watchBeans.getName();
            float price = watchBeans.getPrice();
            int qty = watchBeans.getGrade();
            final String tradeState = watchBeans.getGradeTag();
            // Longer names get smaller text: 8 or more characters give 8dip, 5 to 7 give 10dip,
            // and up to 4, including a missing name, give 12dip.
            final int count = name.length();
            if (count > 7) {
                vh.buyName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
            } else if (count >= 5) {
                vh.buyName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            } else {
                vh.buyName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }

            // A "TAG" entry shows only the grade label and hides the name/code/price block, so it
            // is never clickable; the comparison is case-sensitive.
            if (tradeState.equals("TAG")) {
                vh.buyGrade.setVisibility(View.VISIBLE);
                vh.buyContent.setVisibility(View.GONE);
                // formatGrade drops the sign of the grade and prefixes "-" on this side, so a
                // grade of 3 or -3 becomes "-3S".
                vh.buyGrade.setText(formatGrade(qty, "-"));
            } else {
                vh.buyGrade.setVisibility(View.GONE);
                vh.buyContent.setVisibility(View.VISIBLE);
                vh.buyName.setText(name);//名称
                vh.buyCode.setText(code);//代码
                vh.buyPrice.setText(ReportBase.formatPrice(code, price));//价格

                vh.buyQty.setVisibility(View.VISIBLE);
                String txt = JNumber.volumeFormatChina(watchBeans.getQty(), true);
                // A volumeFormatChina result of "0" is shown as an empty cell rather than a zero
                // volume.
                if (txt.equals("0")) {
                    txt = "";
                }
                vh.buyQty.setText(txt);//买盘数量
                // 点击对应item
                vh.buyContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buyListener != null) {
                            // position is captured at bind time but buyList is read when tapped,
                            // so after updateData the code comes from the new list at that index,
                            // while name stays the one that was bound.
                            buyListener.onBuyClick(buyList.get(position).getCode(), name);
                        }
                    }
                });
            }
        } else {
            // Because rows are recycled, a row past the end of the buy list must hide content,
            // grade and divider explicitly, or it would keep showing an earlier entry.
            vh.buyContent.setVisibility(View.GONE);
            vh.buyGrade.setVisibility(View.GONE);
            vh.buyDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Mirror of bindBuyItem for the right half, using sellList, the "+" grade prefix and
     * sellListener.
     */
    public final void bindSellItem(int position, View layoutView, ViewHolder vh) {
        if (position < sellList.size()) {
            vh.sellDivider.setVisibility(View.VISIBLE);
            BrokerWatchBeans watchBeans = sellList.get(position);
            final String code = StockUtil.getStockCodeNoPrefix(watchBeans.getCode());
            String name = TextUtils.isEmpty(watchBeans.getName()) ? "" : watchBeans.getName();
            float price = watchBeans.getPrice();
            int qty = watchBeans.getGrade();
            final String tradeState = watchBeans.getGradeTag();
            final int count = name.length();
            if (count > 7) {
                vh.sellName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
            } else if (count >= 5) {
                vh.sellName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            } else {
                vh.sellName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }

            final String cname = name;
            if (tradeState.equals("TAG")) {
                vh.sellGrade.setVisibility(View.VISIBLE);
                vh.sellContent.setVisibility(View.GONE);
                // Sell-side grades are always shown with "+", so -2 becomes "+2S".
                vh.sellGrade.setText(formatGrade(qty, "+"));
            } else {
                vh.sellGrade.setVisibility(View.GONE);
                vh.sellContent.setVisibility(View.VISIBLE);
                vh.sellName.setText(cname);
                vh.sellCode.setText(code);
                vh.sellPrice.setText(ReportBase.formatPrice(code, price));

                vh.sellQty.setVisibility(View.VISIBLE);
                String txt = JNumber.volumeFormatChina(watchBeans.getQty(), true);
                if (txt.equals("0")) {
                    txt = "";
                }
                vh.sellQty.setText(txt);
                vh.sellContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sellListener != null) {
                            sellListener.onSellClick(sellList.get(position).getCode(), cname);
                        }
                    }
                });
            }
        } else {
            // Clears every part of the sell half so a recycled row shows no stale sell entry.
            vh.sellContent.setVisibility(View.GONE);
            vh.sellGrade.setVisibility(View.GONE);
            vh.sellDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Joins flag, the absolute grade and "S": formatGrade(-12, "+") returns "+12S". Math.abs keeps
     * Integer.MIN_VALUE negative, which would yield a doubled sign.
     */
    public final String formatGrade(int grade, String flag) {
        return flag + Math.abs(grade) + "S";
    }

    public void setBuyListener(OnBuyClickListener listener) {
        buyListener = listener;
    }

    public void setSellListener(OnSellClickListener listener) {
        sellListener = listener;
    }

    /**
     * Receives the code exactly as the bean returns it, without the prefix stripping applied to
     * the shown text, plus the shown name.
     */
    public interface OnSellClickListener {
        void onSellClick(String code, String name);
    }

    public interface OnBuyClickListener {
        void onBuyClick(String code, String name);
    }

    /**
     * Caches each row's views once at inflation so recycled rows skip findViewById; getView keeps
     * it as the view tag.
     */
    public class ViewHolder {
        public RelativeLayout buyRl;
        public ConstraintLayout buyContent;
        public RelativeLayout sellRl;
        public ConstraintLayout sellContent;
        public TextView buyName, buyCode, buyPrice, buyQty;
        public TextView sellName, sellCode, sellPrice, sellQty;
        public TextView buyGrade;
        public TextView sellGrade;
        public View buyDivider,sellDivider;
        public ViewHolder(View layout) {
            buyRl=layout.findViewById(R.id.buy_rl);
            buyContent=layout.findViewById(R.id.rl_buy_content);
            sellRl=layout.findViewById(R.id.sell_rl);
            sellContent=layout.findViewById(R.id.rl_sell_content);

            buyName = layout.findViewById(R.id.buy_name);
            buyCode = layout.findViewById(R.id.buy_code);
            buyPrice = layout.findViewById(R.id.buy_price);
            buyQty = layout.findViewById(R.id.buy_qty);
            sellName = layout.findViewById(R.id.sell_name);
            sellCode = layout.findViewById(R.id.sell_code);
            sellPrice = layout.findViewById(R.id.sell_price);
            sellQty = layout.findViewById(R.id.sell_qty);
            buyGrade = layout.findViewById(R.id.buy_grade);
            sellGrade = layout.findViewById(R.id.sell_grade);
            buyDivider=layout.findViewById(R.id.buy_divider);
            sellDivider=layout.findViewById(R.id.sell_divider);
        }
    }

    /**
     * Stores the new list references and the flag, then notifyDataSetChanged makes the list call
     * getCount and getView again for the visible rows.
     */
    public void updateData(ArrayList<BrokerWatchBeans> buyList, ArrayList<BrokerWatchBeans> sellList,boolean changed) {
        this.buyList = buyList;
        this.sellList = sellList;
        this.changed=changed;
        notifyDataSetChanged();
    }
}
