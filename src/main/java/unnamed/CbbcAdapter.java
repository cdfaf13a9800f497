/*
 * Binds ResponseCBBCData.DataBean items to a list view, one bar row per bean, in one of two modes
 * chosen by useAltData. In one mode it reads dataList, shows X_ZS and uses blue styling; in the
 * other it reads altDataList, shows N_ZS and uses red styling. Each bean carries precomputed
 * layout params that size the row's label, bar, background and spacer views. The adapter derives a
 * scale width from the range it is given and writes five evenly spaced tick labels. Constructors
 * and setters fix the mode, list and scale, the setters call notifyDataSetChanged so getView
 * rebinds, and row clicks go to an OnItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.stockselection.view.ListViewForScrollView;
import com.velverio.market.service.newstockService.response.ResponseCBBCData;
import com.ixnelia.quotes.R;

import java.util.ArrayList;

/**
 * 熊牛证数据listview适配器
 */
public class CbbcAdapter extends BaseAdapter {

    public OnItemClickListener itemClickListener;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Beans for the default mode, read only while useAltData is false.
     */
    public ArrayList dataList;
    /**
     * Beans for the alternate mode, read only while useAltData is true.
     */
    public ArrayList altDataList;

    /**
     * View outside the rows. Every getView gives it the bound bean's lpNIndexRange, so it ends up
     * with the params of the row bound most recently.
     */
    public TextView scaleTextView;

    /**
     * Full scale width, four times the step from rangeStep. It is also the value of the last tick
     * label.
     */
    public int scaleRange;

    /**
     * Digit count of scaleRange, e.g. 4 for 2000.
     */
    public int labelWidth;

    /**
     * This and the other divider fields are reassigned in every getView, so they refer to the
     * views of the row bound last.
     */
    public View headLineDivider;

    public View hscbbcDivider1;
    //边界线
    public View bottomDividerLine;

    public View middleDividerLine;

    //背景框的边界线
    public View backgroundDividerLine;

    public boolean useAltData = false;

    /**
     * Captured from MarketTabConfig.isNightSkin at construction and refreshed only by the two
     * setters. A skin change made in between shows at the next setter call.
     */
    public boolean useDarkSkin = MarketTabConfig.isNightSkin;

    /**
     * Static accessor the click listener uses to read the flag at click time rather than at bind
     * time.
     */
    public static boolean useAltData(CbbcAdapter adapter) {
        return adapter.useAltData;
    }

    /**
     * Default-mode constructor: only dataList is set and useAltData stays false, so altDataList is
     * null here.
     */
    public CbbcAdapter(Context context, int marketPosition, int commentScaleRange, int screenWidth, TextView scaleTextView, String currentOffsetX, String currentSelectedDayStartPriceText, ArrayList dataList, String currentNIUSelectedDayStartPriceText) {
        this.dataList = dataList;
        this.scaleTextView = scaleTextView;
        this.context = context;
        inflater = LayoutInflater.from(context);
        scaleRange = computeScaleWidth(commentScaleRange);
        labelWidth = textLength(scaleRange + "");
    }

    /**
     * Alternate-mode constructor: the list argument goes to altDataList and dataList stays null.
     * useAltData must be true for getCount and getView to read a list.
     */
    public CbbcAdapter(Context context, int marketPosition, int commentScaleRange, int screenWidth, boolean useAltData, String currentOffsetX, String currentSelectedDayStartPriceText, ArrayList dataList, TextView scaleTextView, String currentNIUSelectedDayStartPriceText) {
        this.altDataList = dataList;
        this.scaleTextView = scaleTextView;
        this.useAltData = useAltData;
        this.context = context;
        inflater = LayoutInflater.from(context);
        scaleRange = computeScaleWidth(commentScaleRange);
        labelWidth = textLength(scaleRange + "");
    }

    public final int textLength(String text) {
        // String.valueOf turns null into "null", so a null argument yields 4.
        String textStr = String.valueOf(text);
        return textStr.length();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Replaces dataList, re-reads the skin flag and mode, recomputes the scale, then asks the list
     * view to rebind.
     */
    public void setDataList(ArrayList dataList, int marketPosition, int commentScaleRange, int screenWidth, boolean useAltData, String currentOffsetX, String currentSelectedDayStartPriceText, ListViewForScrollView cbbcListview) {
        this.useDarkSkin = MarketTabConfig.isNightSkin;
        this.dataList = dataList;
        this.useAltData = useAltData;
        scaleRange = computeScaleWidth(commentScaleRange);
        labelWidth = textLength(scaleRange + "");
        notifyDataSetChanged();
    }

    /**
     * Same steps as setDataList, but replaces altDataList; dataList keeps its old value.
     */
    public void setAltDataList(ArrayList dataList, int marketPosition, int commentScaleRange, int screenWidth, boolean useAltData, String currentOffsetX, String currentSelectedDayStartPriceText, ListViewForScrollView cbbcListview) {
        this.useDarkSkin = MarketTabConfig.isNightSkin;
        this.altDataList = dataList;
        this.useAltData = useAltData;
        scaleRange = computeScaleWidth(commentScaleRange);
        labelWidth = textLength(scaleRange + "");
        notifyDataSetChanged();
    }

    /**
     * The scale width is four steps, matching the four intervals between the five tick labels. For
     * example, a range of 1800 maps to step 500 and width 2000.
     */
    public final int computeScaleWidth(int commentScaleRange) {
        return rangeStep(commentScaleRange) * 4;
    }

    public final int rangeStep(int commentScaleRange) {
        int rangeVerticalScreenStep = 0;
        // Buckets are half-open, from [0, 1500) giving 400 up to [4000, 6000) giving 1500. A range
        // of 6000 or more, or any negative range, falls to the else branch and gets 2500.
        if (commentScaleRange >= 0 && commentScaleRange < 1500) {
            rangeVerticalScreenStep = 400;
        } else if (commentScaleRange >= 1500 && commentScaleRange < 2000) {
            rangeVerticalScreenStep = 500;
        } else if (commentScaleRange >= 2000 && commentScaleRange < 3000) {
            rangeVerticalScreenStep = 800;
        } else if (commentScaleRange >= 3000 && commentScaleRange < 4000) {
            rangeVerticalScreenStep = 1000;
        } else if (commentScaleRange >= 4000 && commentScaleRange < 6000) {
            rangeVerticalScreenStep = 1500;
        } else {
            rangeVerticalScreenStep = 2500;
        }
        return rangeVerticalScreenStep;
    }

    @Override
    public int getCount() {
        // Counts only the list for the current mode.
        if (useAltData) {
            return altDataList.size();
        } else {
            return dataList.size();
        }
    }

    @Override
    public Object getItem(int i) {

        // Returns the position boxed as an Integer rather than the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // Inflated with a null parent, so the XML root's layout attributes are not applied against
        // the list view. The holder is stored as the tag so recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.niu_listview_adapter, null);
            CbbcViewHolder holder = new CbbcViewHolder(convertView);
            convertView.setTag(holder);
        }

        final CbbcViewHolder holder = (CbbcViewHolder) convertView.getTag();
        // These lookups run on every bind and overwrite the adapter-level divider fields.
        headLineDivider = convertView.findViewById(R.id.view_head_line_divider);
        bottomDividerLine = convertView.findViewById(R.id.view_bottom_divider_line);
        middleDividerLine = convertView.findViewById(R.id.view_middle_divider_line);
        backgroundDividerLine = convertView.findViewById(R.id.backgroud_divider_line);
        hscbbcDivider1 = convertView.findViewById(R.id.hscbbc_divider1);

        ChangeSkinUtils.getInstance(context).setBaseDividerColor(headLineDivider, useDarkSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(bottomDividerLine, useDarkSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(hscbbcDivider1, useDarkSkin);

        ChangeSkinUtils.getInstance(context).setBaseDividerColor(middleDividerLine, useDarkSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(backgroundDividerLine, useDarkSkin);


        // Only the first row shows the head line. In alternate mode its strip is transparent;
        // otherwise it takes the skin's divider color. The else branch hides the line again
        // because a recycled view may still carry the first row's visible state.
        if (i == 0 && useAltData) {
            holder.getHeadDividedLine().setVisibility(View.VISIBLE);

            holder.getHeadTransparentView().setBackgroundColor(context.getResources().getColor(R.color
                    .jyb_base_color_transparent));
        } else if (i == 0 && !useAltData) {
            holder.getHeadDividedLine().setVisibility(View.VISIBLE);
            ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.getHeadTransparentView(), useDarkSkin);

        } else {

            holder.getHeadDividedLine().setVisibility(View.GONE);
        }


        // The last row shows the bottom line. In alternate mode its strip takes the divider color
        // and the tick label row appears; otherwise the strip is transparent and the ticks stay
        // hidden. Every other row hides both, which resets recycled views.
        if (i == (getCount() - 1) && !useAltData) {

            holder.getSingleLine().setVisibility(View.VISIBLE);
            holder.getTransparentView().setBackgroundColor(context.getResources().getColor(R.color
                    .jyb_base_color_transparent));
            holder.getScaleNumberLayout().setVisibility(View.GONE);
        } else if (i == (getCount() - 1) && useAltData) {
            holder.getSingleLine().setVisibility(View.VISIBLE);

            ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.getTransparentView(), useDarkSkin);
            holder.getScaleNumberLayout().setVisibility(View.VISIBLE);
        } else {

            holder.getSingleLine().setVisibility(View.GONE);
            holder.getScaleNumberLayout().setVisibility(View.GONE);
        }

        if (useAltData) {
            // The value is cast to int, dropping any fraction, e.g. 12.9 shows as 12.
            holder.getIndexRangeText().setText(((ResponseCBBCData.DataBean) altDataList.get(i)).jl);
            holder.getIndexNumberText().setText((int) ((ResponseCBBCData.DataBean) altDataList.get(i)).N_ZS
                    + "");

            ChangeSkinUtils.getInstance(context).setBaseRed(holder.getColumnWideText(), useDarkSkin);
            holder.getBackgroundColumnText().setBackgroundColor(context.getResources().getColor(R.color.cbbc_transprant_red));

        } else {
            holder.getIndexRangeText().setText(((ResponseCBBCData.DataBean) dataList.get(i)).jl);
            holder.getIndexNumberText().setText((int) ((ResponseCBBCData.DataBean) dataList.get(i)).X_ZS
                    + "");

            holder.getColumnWideText().setBackgroundColor(context.getResources().getColor(R.color
                    .jyb_base_color_308));
            holder.getBackgroundColumnText().setBackgroundColor(context.getResources().getColor(R.color.cbbc_transprant_blue));
        }

        // Hidden on each bind. The click listener receives this layout and can change it.
        holder.getBackgroundLayout().setVisibility(View.GONE);

        ArrayList list;

        if (useAltData) {
            list = altDataList;
        } else {
            list = dataList;
        }


        // All sizes come from layout params precomputed in each bean. The same params object is
        // handed to several views.
        holder.getIndexRangeText().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i))
                .lpNIndexRange);
        holder.getBackgroundEmptyText().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i))
                .lpNIndexRange);
        scaleTextView.setLayoutParams(((ResponseCBBCData.DataBean) list.get(i))
                .lpNIndexRange);
        holder.getTransparentView().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i))
                .lpchansparantview);
        holder.getHeadTransparentView().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i))
                .lpchansparantview);
        holder.getColumnWideText().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).lp);
        //背景色也要和着动态生成的宽度保持一致
        holder.getBackgroundColumnText().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i))
                .backgroud_color_wide);

        holder.getEmptyContent1().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).lp_divider);
        holder.getEmptyContent2().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).lp_divider);
        holder.getEmptyContent3().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).lp_divider);
        holder.getEmptyContent4().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).lp_divider);


        // The tick labels split scaleRange into quarters. Because scaleRange is four times a step,
        // each division is exact, e.g. 2000 gives 0, 500, 1000, 1500 and 2000.
        holder.getStartText0().setText(0 + "");
        holder.getStartText1().setText(scaleRange / 4 + "");
        holder.getStartText2().setText(scaleRange * 2 / 4 + "");
        holder.getStartText3().setText(scaleRange * 3 / 4 + "");
        holder.getStartText4().setText(scaleRange + "");

        holder.getEmptyStartText().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).start_scale_text_wide);
        holder.getEmptyLeftText().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).start_scale_text_wide);
        holder.getStartText0().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).commen_scale_text_wide);
        holder.getStartText1().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).commen_scale_text_wide);
        holder.getStartText2().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).commen_scale_text_wide);
        holder.getStartText3().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).commen_scale_text_wide);
        holder.getStartText4().setLayoutParams(((ResponseCBBCData.DataBean) list.get(i)).commen_scale_text_wide);


        ChangeSkinUtils.getInstance(context).setBase666Color(holder.getStartText0(), useDarkSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.getStartText1(), useDarkSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.getStartText2(), useDarkSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.getStartText3(), useDarkSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.getStartText4(), useDarkSkin);

        ChangeSkinUtils.getInstance(context).setBase666Color(holder.getIndexRangeText(), useDarkSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.getIndexNumberText(), useDarkSkin);


        // Each bind creates a new listener that captures this position and holder. The mode is
        // read at click time, so it reflects any setter call made since binding.
        holder.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, i, holder.getBackgroundLayout(), useAltData(CbbcAdapter.this));
                }
            }
        });


        return convertView;
    }


    public interface OnItemClickListener {
        /**
         * position is the row index, leftBackgroudLayout is that row's backgroundLayout, and isUp
         * carries useAltData as read at click time.
         */
        void onItemClick(View view, int position, View leftBackgroudLayout, boolean isUp);
    }

    /**
     * Holds a row's subviews, looked up once per inflated view in the constructor. It is an inner,
     * non-static class, so each holder keeps a reference to its adapter.
     */
    public class CbbcViewHolder {
        //指数区间
        public TextView indexRangeText;
        //柱宽
        public TextView columnWideText;
        //指数
        public TextView indexNumberText;
        public LinearLayout singleLine;
        public TextView transparentView;

        public LinearLayout headDividedLine;
        public TextView headTransparentView;
        public TextView emptyLeftText;
        public LinearLayout emptyContent1;
        public LinearLayout emptyContent2;
        public LinearLayout emptyContent3;
        public LinearLayout emptyContent4;
        public TextView emptyStartText;
        public TextView startText0;
        public TextView startText1;
        public TextView startText2;
        public TextView startText3;
        public TextView startText4;
        public LinearLayout scaleNumberLayout;
        public LinearLayout backgroundLayout;
        public TextView backgroudColumnText;
        public TextView backgroundEmptyText;

        public LinearLayout getContentLayout() {
            return contentLayout;
        }

        public LinearLayout contentLayout;

        public LinearLayout getSingleLine() {
            return singleLine;
        }

        public LinearLayout getScaleNumberLayout() {
            return scaleNumberLayout;
        }


        public TextView getTransparentView() {
            return transparentView;
        }

        public TextView getIndexRangeText() {
            return indexRangeText;
        }

        public TextView getColumnWideText() {
            return columnWideText;
        }

        public TextView getIndexNumberText() {
            return indexNumberText;
        }

        public LinearLayout getEmptyContent1() {
            return emptyContent1;
        }

        public LinearLayout getEmptyContent2() {
            return emptyContent2;
        }

        public LinearLayout getEmptyContent3() {
            return emptyContent3;
        }

        public LinearLayout getEmptyContent4() {
            return emptyContent4;
        }

        public TextView getEmptyLeftText() {
            return emptyLeftText;
        }

        public TextView getEmptyStartText() {
            return emptyStartText;
        }

        public TextView getStartText0() {
            return startText0;
        }

        public TextView getStartText1() {
            return startText1;
        }

        public TextView getStartText2() {
            return startText2;
        }

        public TextView getStartText3() {
            return startText3;
        }

        public TextView getStartText4() {
            return startText4;
        }

        public LinearLayout getHeadDividedLine() {
            return headDividedLine;
        }

        public TextView getHeadTransparentView() {
            return headTransparentView;
        }

        public LinearLayout getBackgroundLayout() {
            return backgroundLayout;
        }

        public TextView getBackgroundColumnText() {
            return backgroudColumnText;
        }

        public TextView getBackgroundEmptyText() {
            return backgroundEmptyText;
        }

        /**
         * The casts assume the layout uses these view classes for each id. A mismatch throws
         * ClassCastException when a row is first created.
         */
        public CbbcViewHolder(View convertView) {
            contentLayout = (LinearLayout) convertView.findViewById(R.id.item_content);
            indexRangeText = (TextView) convertView.findViewById(R.id.niu_index_range);
            columnWideText = (TextView) convertView.findViewById(R.id.niu_column_wide);
            indexNumberText = (TextView) convertView.findViewById(R.id.niu_index_number);
            singleLine = (LinearLayout) convertView.findViewById(R.id.single_line);
            transparentView = (TextView) convertView.findViewById(R.id.chansparantview);
            headDividedLine = (LinearLayout) convertView.findViewById(R.id.head_dived_line);
            headTransparentView = (TextView) convertView.findViewById(R.id.head_chansparantview);
            emptyLeftText = (TextView) convertView.findViewById(R.id.empty_left);
            emptyContent1 = (LinearLayout) convertView.findViewById(R.id.empty_content1);
            emptyContent2 = (LinearLayout) convertView.findViewById(R.id.empty_content2);
            emptyContent3 = (LinearLayout) convertView.findViewById(R.id.empty_content3);
            emptyContent4 = (LinearLayout) convertView.findViewById(R.id.empty_content4);
            scaleNumberLayout = (LinearLayout) convertView.findViewById(R.id.scale_number);
            emptyStartText = (TextView) convertView.findViewById(R.id.empty_start);
            startText0 = (TextView) convertView.findViewById(R.id.empty_start_0);
            startText1 = (TextView) convertView.findViewById(R.id.empty_start_1);
            startText2 = (TextView) convertView.findViewById(R.id.empty_start_2);
            startText3 = (TextView) convertView.findViewById(R.id.empty_start_3);
            startText4 = (TextView) convertView.findViewById(R.id.empty_start_4);
            backgroundLayout = (LinearLayout) convertView.findViewById(R.id.item_backgroud);
            backgroundEmptyText = (TextView) convertView.findViewById(R.id.item_backgroud_empty);
            backgroudColumnText = (TextView) convertView.findViewById(R.id.backgroud_column_wide);
        }
    }

}
