/*
 * Binds the rows of an industry money-flow list. Each row's map holds a ResponseIndustryFm list
 * bean under every from key, and getView fills a name column, three numeric columns and a
 * leading-stock column from it. The views for the to ids, plus a horizontal scroll container, are
 * looked up once per inflated row and cached as an array in the row's tag. Taps on the column
 * views go to the IndustryItemListener together with the row's hidden last-column layout. The
 * scroll view of the most recently inflated row is kept in a field, reported to the listener, and
 * fed touch events by touchListener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.velverio.market.service.newstockService.response.ResponseIndustryFm;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MoneyFlowIndustryFragment;
import com.ixnelia.quotes.quotes.view.MoneyFlowHIndustryScrollView;

import java.util.List;
import java.util.Map;

/**
 * 资金流向行业列表Adapter
 */
public class MoneyFlowIndustryAdapter extends SimpleAdapter {

    /**
     * Captured once at construction and used for the divider and text colors; the expansion
     * background in getView reads the live MarketTabConfig flag instead.
     */
    public final boolean isNightSkin = MarketTabConfig.isNightSkin;
    /**
     * The same list that is handed to SimpleAdapter; getView reads each row map from it directly
     * by position.
     */
    public final List data;
    public final int resourceId;
    // 对应于Map中的key
    public final String[] fromKeys;
    // 对应于xml中的id，个数一定和from的个数一致，效果才准确
    public final int[] toIds;
    // 要匹配的上下文环境
    public final Context context;
    /**
     * The column click handlers call this without a null check, so it must be set before rows are
     * tapped; only the scroll-view callback checks for null.
     */
    public IndustryItemListener listener; //回调
    /**
     * This is overwritten by every newly inflated row, so it holds the last scroll view created,
     * not the one for any particular position.
     */
    public MoneyFlowHIndustryScrollView scrollView; //滚动条
    /**
     * These three fields are reassigned on every bind and end up holding the views of the row
     * bound last.
     */
    public LinearLayout nameLayout;
    public LinearLayout marketLayout;
    public View divider;
    /**
     * Screen width in dp, read once here; every column width is this value multiplied by a weight
     * from MyStockUtils.
     */
    public final int screenWidthDp;
    /**
     * Handed to every newly inflated scroll view.
     */
    public MoneyFlowIndustryFragment fragment;


    public MoneyFlowIndustryAdapter(Context context, List data,
                             int resourceId, String[] from, int[] to, MoneyFlowIndustryFragment fragment) {
        super(context, data, resourceId, from, to);

        this.context = context;
        this.data = data;
        this.resourceId = resourceId;
        this.fromKeys = from;
        this.toIds = to;
        this.fragment = fragment;
        screenWidthDp = context.getResources().getConfiguration().screenWidthDp;
    }

    @Override
    public Object getItem(int i) {
        return super.getItem(i);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    //在ListView显示的时候，每个Item第一次被显示的时候会被调用一次getView来初始化Item布局
    //回收池里有View以后，显示的时候就不会调用这个方法，而convertView就是上一个没有被使用的 View
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View[] viewArr;
        View itemView;
        // A fresh row is inflated, and its views are found once and cached in the tag; a recycled
        // row goes straight to the cached array.
        if (convertView == null) {
            //LayoutInflater负责将layout里面定义的Item布局转换成View对象
            itemView = LayoutInflater.from(context).inflate(R.layout.money_flow_industry_list_item, null);

            LinearLayout scrollViewll = (LinearLayout) itemView.findViewById(R.id.industry_scrollview_ll);
            scrollView = (MoneyFlowHIndustryScrollView) itemView.findViewById(R.id.money_flow_item_scrollview);
            //设置fragment
            scrollView.setFragment(fragment);

            // Only freshly inflated rows are reported, so the listener is told about each scroll
            // view exactly once.
            if (listener != null) {
                listener.onScrollViewCreated(scrollView);
            }

            // Slots 0 to toIds.length-1 hold the views for toIds in order, and the final slot
            // holds the scroll container; with 6 ids, for example, the array has 7 slots and slot
            // 6 is the container.
            viewArr = new View[toIds.length + 1];
            for (int i = 0; i < toIds.length; i++) {
                viewArr[i] = itemView.findViewById(toIds[i]);
            }
            viewArr[toIds.length] = scrollViewll;
            itemView.setTag(viewArr);
        } else {
            itemView = convertView;
            viewArr = (View[]) convertView.getTag();
        }

        //防止闪列表也要重设
        marketLayout = (LinearLayout) itemView.findViewById(R.id.newstock_list_market_layout);

        //分割线
        divider = itemView.findViewById(R.id.money_industry_item_divider);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider, isNightSkin);

        // 最后一列作为展开视图，默认隐藏
        final LinearLayout linearLayout = (LinearLayout) viewArr[viewArr.length - 2];
        // Index length-2 is the view for the last to id, because the final slot is the scroll
        // container.
        if (MarketTabConfig.isNightSkin) {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.night_base_item_click_color));
        } else {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_eee));
        }
        // The view is hidden on every bind, recycled rows included, so an expansion opened on one
        // position does not carry over to the row that reuses its view.
        linearLayout.setVisibility(View.GONE);

        // 绑定数据到Item上的各个控件
        for (int i = 0; i < viewArr.length - 2; i++) {
            String code, name;
            // Every column reads the same row map, each under its own from key, and casts the
            // value to a ListBean. The loop stops before the expansion view and the scroll
            // container, so with 6 to ids it visits indexes 0 to 4, one per branch below.
            ResponseIndustryFm.DataBean.ListBean bean = (ResponseIndustryFm.DataBean.ListBean) ((Map) data
                    .get(position)).get(fromKeys[i]);
            if (i == 0) { //名称列
                nameLayout = (LinearLayout) viewArr[i];

                // Each column's click passes the tapped view, the row position and this row's
                // expansion layout to the listener.
                nameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position, linearLayout);
                    }
                });
                LinearLayout group = (LinearLayout) nameLayout.findViewById(R.id.money_flow_industry_tittle);
                TextView tv = (TextView) nameLayout.findViewById(R.id.money_flow_industry_codeName_child);
                ChangeSkinUtils.getInstance(context).setBase333Color(tv, isNightSkin);

                TextView textView = (TextView) nameLayout.findViewById(R.id.money_flow_industry_code_child);
                code = bean.getCode();
                //截取code
                String codeCut = StockUtil.getStockCode(code);
                name = bean.getName();
                textView.setText(codeCut);
                //设置第一列name
                tv.setText(bean.getName());
                //设置它们父布局宽度
                float width = (float) (screenWidthDp * MyStockUtils.FlowstockNameParentWeight);
                CommViewUtils.setViewWidthByDPLinearLayout(group, width);
                float width2 = (float) (screenWidthDp * MyStockUtils.FlowstockNameParentWeight) - 13;
                CommViewUtils.setViewWidthByDPLinearLayout(tv, width2);

            } else if (i == 1) { //主力净流入
                TextView chengJiaoe = (TextView) viewArr[i];
                //设置第二列宽度
                float width = (float) (screenWidthDp * MyStockUtils.FlowCJEWeight);
                CommViewUtils.setViewWidthByDPLinearLayout(chengJiaoe, width);

                chengJiaoe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position, linearLayout);
                    }
                });
                // 数字为空格时
                if (bean.getNetinflow() == null || "--".equals(bean.getNetinflow())) {
                    chengJiaoe.setText(bean.getNetinflow());
                    chengJiaoe.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                } else {
                    int moneyColor;
                    // 数量级10亿 数量级100万
                    if (bean.getNetinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION) || bean.getNetinflow().contains(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_MILION)) {
                        moneyColor = JNumber.getColorByPriceForWan(bean.getNetinflow().substring(0, bean.getNetinflow().length() - 1), context);
                    } else {
                        moneyColor = JNumber.getColorByPriceForWan(bean.getNetinflow(), context);
                    }
                    chengJiaoe.setTextColor(moneyColor);
                    chengJiaoe.setText(bean.getNetinflow());
                }
            } else if (i == 2) { //涨跌幅
                TextView gushu = (TextView) viewArr[i];
                //设置第三列宽度
                float width = (float) (screenWidthDp * MyStockUtils.FlowCJEWeight);
                CommViewUtils.setViewWidthByDPLinearLayout(gushu, width);

                gushu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position, linearLayout);
                    }
                });

                int zhangfu;
                // For real values the percent sign is appended after the text passes through
                // JNumber.isAddJiaTag.
                if ("--".equals(bean.getChgper())) {
                    gushu.setText(bean.getChgper());
                    gushu.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                } else {
                    zhangfu = JNumber.getColorByPriceForWan(bean.getChgper(), context);
                    gushu.setText(JNumber.isAddJiaTag(bean.getChgper()) + "%");
                    gushu.setTextColor(zhangfu);
                }
            } else if (i == 3) { //净流入占比
                TextView gushu = (TextView) viewArr[i];

                //设置第4列宽度
                float width = (float) (screenWidthDp * MyStockUtils.FlowCJEWeight);
                CommViewUtils.setViewWidthByDPLinearLayout(gushu, width);

                gushu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position, linearLayout);
                    }
                });

                int color2;
                // The same handling as the change column, except that the rate text gets its
                // percent sign without going through isAddJiaTag.
                if ("--".equals(bean.getNetinflowRate())) {
                    gushu.setText(bean.getNetinflowRate());
                    gushu.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
                } else {
                    color2 = JNumber.getColorByPriceForWan(bean.getNetinflowRate(), context);
                    gushu.setText(bean.getNetinflowRate() + "%");
                    gushu.setTextColor(color2);
                }
            } else if (i == 4) { //领涨股
                final LinearLayout LinearLayout = (LinearLayout) viewArr[i];
                LinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position, linearLayout);
                    }
                });
                //设置领涨股字体颜色
                TextView leadingName = (TextView) LinearLayout.findViewById(R.id.item4);
                TextView leadingCode = (TextView) LinearLayout.findViewById(R.id.item5);
                ChangeSkinUtils.getInstance(context).setBase333Color(leadingName, isNightSkin);

                // Full-width parentheses are replaced with ASCII ones and the name is trimmed; an
                // empty or null name shows "--" for both the name and the code.
                if (!TextUtils.isEmpty(bean.getIndustryLedName())) {
                    String leadingNameStr = bean.getIndustryLedName().replace("（", "(").replace("）", ")").toString().trim();

                    leadingName.setText(leadingNameStr);
                    leadingCode.setText(bean.getIndustryLedCode());
                } else {
                    leadingName.setText("--");
                    leadingCode.setText("--");
                }

            }
        }

        return itemView;
    }

    public void setListener(IndustryItemListener listener) {
        this.listener = listener;
    }

    /**
     * 设置监听
     */
    public interface IndustryItemListener {
        /**
         * The third argument is the row's hidden last-column layout.
         */
        void onItemClick(View v, int position, View paoMaDengView);

        /**
         * Called once for each inflated row, before the row's views are cached.
         */
        void onScrollViewCreated(MoneyFlowHIndustryScrollView scrollView);
    }

    /**
     * Forwards every touch to the scroll view held in the field, which belongs to the most
     * recently inflated row, and returns false so the event is not consumed here.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            getScrollView(MoneyFlowIndustryAdapter.this).onTouchEvent(event);
            return false;
        }
    };

    /**
     * A static accessor used by touchListener; it returns null until the first row has been
     * inflated.
     */
    public static MoneyFlowHIndustryScrollView getScrollView(MoneyFlowIndustryAdapter moneyFlowIndustryAdapter) {
        return moneyFlowIndustryAdapter.scrollView;
    }

}
