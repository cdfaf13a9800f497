/*
 * Binds rows of a stock table in which each row map holds a DataBean under every key in from, and
 * each id in to names one column view. getView inflates a row once, caches its column views as the
 * row's tag and hands its horizontal scroll view to the RowActionListener. Every bind then fills
 * columns 0 to 4 with code and name, listing date, issue price, last price and cumulative change.
 * Those columns pass clicks to the listener together with the hidden last view named in to.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockListedMarketUSA;
import com.ixnelia.module_newstock.view.MyCHScrollView4;

import java.util.List;
import java.util.Map;

public class NewStockMarketChildAdapter extends SimpleAdapter {
    public Context context;
    public List<? extends Map<String, ?>> data;
    public int res;
    public String[] from;
    public int[] to;
    /**
     * Scroll view of the most recently inflated row, overwritten on each fresh inflate; mOnTouch
     * forwards to whatever it holds at that moment.
     */
    public MyCHScrollView4 scrollView;
    /**
     * Overwritten on every bind, so it refers to the layout of the last row bound.
     */
    public LinearLayout rowLayout;
    public RowActionListener listener;
    /**
     * Captured once at construction; text and divider colors follow this copy, while the hidden
     * view's background rereads MarketTabConfig.isNightSkin on each bind.
     */
    public boolean nightSkin = MarketTabConfig.isNightSkin;

    /**
     * Callbacks to the host: the scroll view of each newly inflated row, and clicks on a column
     * together with the row position and the hidden last view.
     */
    public interface RowActionListener {
        void onScrollViewBound(MyCHScrollView4 scrollView);
        void onRowClick(View clickedView, int position, View rowContainer);
    }

    // 将触摸事件转发给横向滚动控件
    public View.OnTouchListener mOnTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Goes to the field's current scroll view, the one inflated last, which need not
            // belong to the touched row.
            scrollView.onTouchEvent(event);
            return false;//不消费事件
        }
    };

    /**
     * Keeps its own references to the arguments because getView reads data, from and to directly.
     */
    public NewStockMarketChildAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.context = context;
        this.data = data;
        this.res = resource;
        this.from = from;
        this.to = to;
    }

    public void setListener(RowActionListener listener) {
        this.listener = listener;
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row runs this block; a recycled convertView already carries the
        // view array as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_list_market_childer_item_usa, null);
            scrollView = (MyCHScrollView4) convertView.findViewById(R.id.newstock_chide_item_CHScroll);
            if (listener != null) {
                listener.onScrollViewBound(scrollView);
            }
            // 使用由参数传过来的 id和所在的 layout 得到相应名称的 View
            View[] views = new View[to.length];
            // views[i] is the view for to[i], so the column order is the order of ids in to.
            for (int i = 0; i < to.length; i++) {
                views[i] = convertView.findViewById(to[i]);
            }
            convertView.setTag(views);
        }
        // Looked up again on every bind, recycled rows included, unlike the tagged column views.
        rowLayout = (LinearLayout) convertView.findViewById(R.id.newstock_list_market_layout);
        final View itemDivider = convertView.findViewById(R.id.a_item_divider);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(itemDivider,nightSkin);

        View[] views = (View[]) convertView.getTag();
        int total = views.length;
        // The last id in to must name a LinearLayout; it is never filled from data but is passed
        // to every click callback.
        final LinearLayout lastView = (LinearLayout) views[views.length - 1];

        // Each bind recolors and hides this view again, so a recycled row never keeps a visibility
        // set during an earlier bind.
        if (MarketTabConfig.isNightSkin) {
            lastView.setBackgroundColor(context.getResources().getColor(R.color.night_base_item_click_color));
        }else {
            lastView.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_eee));
        }
        //将最后一个view隐藏
        lastView.setVisibility(View.GONE);

        // Skips the last view, so from must supply at least total - 1 keys and each value for this
        // row must be a DataBean; indices above 4 get no content.
        for (int i = 0; i < total - 1; i++) {
            ResponseNewStockListedMarketUSA.DataBean dataBean = (ResponseNewStockListedMarketUSA.DataBean) data.get(position).get(from[i]);
            if (i == 0){
                LinearLayout linearLayout = (LinearLayout) views[i];
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener is called without a null check, so setListener must run before
                        // any row is clicked.
                        listener.onRowClick(v, position, lastView);
                    }
                });
                TextView tvCode_US = (TextView) linearLayout.findViewById(R.id.newstock_list_market_code_child);
                TextView tvName_US = (TextView) linearLayout.findViewById(R.id.newstock_list_market_codeName_child);
                tvCode_US.setText(StockUtil.getStockCode(dataBean.getCode()));
                if (dataBean.getName() != null){
                    // Names longer than four characters drop to 13sp, so a five-letter name
                    // shrinks, while four or fewer use 16sp.
                    if (dataBean.getName().length() > 4){
                        tvName_US.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        tvName_US.setText(dataBean.getName());
                    }else {
                        tvName_US.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        tvName_US.setText(dataBean.getName());
                    }
                }else {
                    // A null name leaves the text empty and keeps whatever size the recycled view
                    // had from its previous bind.
                    tvName_US.setText(dataBean.getName());
                }

                ChangeSkinUtils.getInstance(context).setBase333Color(tvName_US, nightSkin);
                ChangeSkinUtils.getInstance(context).setBase666Color(tvCode_US, nightSkin);

            }else if (i == 1){
                TextView textView = (TextView) views[i];
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRowClick(v, position, lastView);
                    }
                });
                textView.setText(JDate.getBackslashedDate(dataBean.getListeddate()));

                ChangeSkinUtils.getInstance(context).setBase333Color(textView, nightSkin);

            }else if (i == 2){
                TextView textView = (TextView) views[i];
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRowClick(v, position, lastView);
                    }
                });
                textView.setText(dataBean.getIssueprice());
                ChangeSkinUtils.getInstance(context).setBase333Color(textView, nightSkin);

            }else if (i == 3){
                TextView textView = (TextView) views[i];
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRowClick(v, position, lastView);
                    }
                });
                // The last price is parsed with JNumber.getFloat; exactly zero shows "--" in the
                // 666 grey instead of a price.
                if (JNumber.getFloat(dataBean.getLastprice()) == 0.0f){
                    textView.setText("--");
                    textView.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                }else {
                    textView.setText(dataBean.getLastprice());
                    NewStockViewUtils.setPriceText(textView,dataBean.getCode(),dataBean.getLastprice(),dataBean.getPrevclose());
                }

            }else if (i == 4){
                TextView textView = (TextView) views[i];
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRowClick(v, position, lastView);
                    }
                });
                String zdf = dataBean.getCumulativechg();
                // Either a "--" change or a zero last price blanks this column, so a row without a
                // price shows no percentage.
                if ("--".equals(zdf) || JNumber.getFloat(dataBean.getLastprice()) == 0.0f) {
                    textView.setText("--");
                    textView.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                }else {
                    // Color and text both come from the raw change string; the text is formatted
                    // by JNumber.isAddJiaTag before the percent sign is appended.
                    int color = JNumber.getColorByPrice(zdf,context);
                    textView.setText(JNumber.isAddJiaTag(zdf) + "%");
                    textView.setTextColor(color);
                }
            }
        }
        return convertView;
    }
}
