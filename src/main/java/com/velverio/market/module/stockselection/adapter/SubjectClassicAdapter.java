/*
 * Binds a list of subjects into rows of subject_classic_item for an AdapterView. getView reuses
 * recycled rows through a ViewHolder kept in the view's tag. It then fills in the title, the hit
 * count on a colored badge, the stock count, the first stock as the leading stock, up to five
 * tags, the publish time and a top marker, and applies skin colors last. The list is held by
 * reference; setDatas swaps it, and the caller calls notifyDataSetChanged to redraw. The formType
 * chosen at construction decides whether each row shows its time field.
 */
package com.velverio.market.module.stockselection.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.stockPickingService.StockInSubject;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.service.stockPickingService.TagInSubject;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.stockselection.SubjectConstants;
import com.velverio.market.view.FlowLayout;

import java.util.Vector;

import unnamed.MarketTabConfig;

/**
 * 分类列表
 */
public class SubjectClassicAdapter extends BaseAdapter {
    /**
     * formType value that hides the theme time field in every row; it is static and non-final, so
     * a change affects every adapter.
     */
    public static int HOMESUGGEST_TYPE = 1;
    private Vector<SubjectInList> mDatas;
    private LayoutInflater inflater;
    private Context context;
    private int formType = 0;

    /**
     * Formats and colors the leading stock's change percent; built once per adapter and rebuilt by
     * setDatas.
     */
    private StockChgStyle mStockChgStyle = new StockChgStyle(
            MarketApplication.baseContext);

    /**
     * Background of the hit badge of the row being bound; getView reassigns it each time, so it
     * carries nothing from one row to the next.
     */
    private GradientDrawable mGrad;

    public SubjectClassicAdapter(Context context, int formType, Vector<SubjectInList> mDatas) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mDatas = mDatas;
        this.formType = formType;
    }

    /**
     * Leaves formType at 0, which differs from HOMESUGGEST_TYPE, so rows built this way show the
     * time field.
     */
    public SubjectClassicAdapter(Context context, Vector<SubjectInList> mDatas) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mDatas = mDatas;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below getCount reach here, so the index is valid as long as the shared
        // list is not shrunk between the count and the bind.
        return mDatas != null ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated and searched with findViewById; a recycled row brings its
        // ViewHolder in the tag, which spares the lookups on every scroll.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.subject_classic_item, parent,
                    false);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.mIvHot = (ImageView) convertView.findViewById(R.id.iv_to_top);
            holder.mtvIconNum = (TextView) convertView.findViewById(R.id.tv_classic_icon_num);
            holder.mIvIcon = (ImageView) convertView.findViewById(R.id.iv_classic_icon);
            holder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_classic_title);
            holder.mTvThemeTime = (TextView) convertView.findViewById(R.id.tv_theme_time);//题材时间
            holder.mLlLaberContainer = (FlowLayout) convertView.findViewById(R.id.ll_classic_label_container);
            holder.mLlLaberContainer.mMaxLines = 0;
            holder.mTvLabels[0] = (TextView) convertView.findViewById(R.id.tv_classic_label_0);
            holder.mTvLabels[1] = (TextView) convertView.findViewById(R.id.tv_classic_label_1);
            holder.mTvLabels[2] = (TextView) convertView.findViewById(R.id.tv_classic_label_2);
            holder.mTvLabels[3] = (TextView) convertView.findViewById(R.id.tv_classic_label_3);
            holder.mTvLabels[4] = (TextView) convertView.findViewById(R.id.tv_classic_label_4);
            holder.mTvEffectsStockNumber = (TextView) convertView.findViewById(R.id.tv_effects_stock_num);
            holder.mTvEffectsStockLabel = (TextView) convertView.findViewById(R.id.tv_effects_stock);
            holder.mTvLadiesStock = (TextView) convertView.findViewById(R.id.tv_ladie_stock_name);//领涨股名字
            holder.mTvLadiesStockLabel = (TextView) convertView.findViewById(R.id.tv_ladie_stock);//领涨股label
            holder.mTvLadiesStockPercent = (TextView) convertView.findViewById(R.id.tv_ladie_stock_percent);//领涨股百分比
            holder.divider = (TextView) convertView.findViewById(R.id.sgstock_divider);//分割线
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SubjectInList subject = (SubjectInList) getItem(position);
        // A null entry returns the row unbound, so it keeps its inflated state or the data last
        // bound to it for another position.
        if (subject == null) {
            return convertView;
        }
        holder.mTvTitle.setText("「" + subject.m_name + "」");
        if (formType == HOMESUGGEST_TYPE) {
            holder.mTvThemeTime.setVisibility(View.GONE);
        } else {
            holder.mTvThemeTime.setVisibility(View.VISIBLE);
        }
        holder.mtvIconNum.setText(StringHelper.changeNumber(subject.m_hit));
        //题材点击数量小到大，颜色改变
        mGrad= (GradientDrawable) holder.mtvIconNum.getBackground();
        if (mGrad != null) {
            // Thresholds are scanned in ascending order, and the first one above m_hit picks the
            // color one step below it: a count between arrHitPosition[1] and arrHitPosition[2]
            // gets arrHitColors[1]. If no threshold is above the count, the color set inside the
            // loop on each pass, the last entry of arrHitColors, stays.
            for (int j = 0 ; j < SubjectConstants.arrHitPosition.length; j++) {
                if (subject.m_hit < SubjectConstants.arrHitPosition[j]) {
                    mGrad.setColor(SubjectConstants.arrHitColors[j-1]);
                    break;
                }
                mGrad.setColor(SubjectConstants.arrHitColors[SubjectConstants.arrHitColors.length-1]);
            }
        }
        // Stock count followed by its unit string from resources.
        holder.mTvEffectsStockNumber.setText(String.valueOf(subject.m_stockcount) + context.getString(R.string.base_ge_empty));
        Vector<StockInSubject> stocks = subject.m_stocks;
        // Without stocks the leading-stock fields are cleared; the rest of the row is still bound.
        if (stocks == null || stocks.size() == 0) {
            holder.mTvLadiesStock.setText("");
            holder.mTvLadiesStockPercent.setText("");
        } else {
            // The first element of m_stocks is treated as the leading stock, and its change is
            // formatted with the pattern "0.00" before styling.
            holder.mTvLadiesStock.setText(subject.m_stocks.get(0).m_name);
            mStockChgStyle.setTextP(holder.mTvLadiesStockPercent,
                    JNumber.formatDouble(subject.m_stocks.get(0).m_zdf,"0.00"));
        }

        //每次刷新item初始化标签
        Vector<TagInSubject> vec = subject.m_tags;
        // All five labels are hidden first so a recycled row shows none of the previous subject's
        // tags.
        for (int i = 0; i < holder.mTvLabels.length; i++) {
            holder.mTvLabels[i].setVisibility(View.GONE);
        }
        // The bound of 4 matches the five label views, so a subject with seven tags shows only its
        // first five.
        for (int i = 0; i < vec.size() && i <= 4; i++) {
            holder.mTvLabels[i].setVisibility(View.VISIBLE);
            holder.mTvLabels[i].setText(vec.get(i).m_name);
        }

        // The time is set even when formType hides the field, so the text is current if the field
        // is shown.
        String strTime = JDate.setTime(subject.m_ptime);
        holder.mTvThemeTime.setText(strTime);

        //显示置顶icon
        int isTop = subject.m_topmost;
        ImageView ivHotIcon = holder.mIvHot;
        // Only m_topmost equal to 1 shows the icon; any other value hides it, which also resets a
        // recycled row.
        if(1 == isTop)
            ivHotIcon.setVisibility(View.VISIBLE);
        else
            ivHotIcon.setVisibility(View.GONE);
        // Runs on every bind so recycled rows pick up the current day or night flag.
        changeSkin(holder, convertView);
        return convertView;
    }

    /**
     * The title and the two caption labels read MarketTabConfig.isNightSkin, while the row
     * background, divider and tag labels read BaseConfig.IS_NIGHT_SKIN.
     */
    private void changeSkin(ViewHolder holder, View convertView) {
        ChangeSkinUtils.getInstance().setBase333Color(holder.mTvTitle, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666Color(holder.mTvLadiesStockLabel, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666Color(holder.mTvEffectsStockLabel, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(convertView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.divider, BaseConfig.IS_NIGHT_SKIN);
        for (int i = 0; i < holder.mTvLabels.length; i++) {
            ChangeSkinUtils.getInstance().setBase666Color(holder.mTvLabels[i], BaseConfig.IS_NIGHT_SKIN);
        }
    }

    /**
     * Holds the child views of one row; the five slots of mTvLabels are what the tag loops in
     * getView index from 0 to 4.
     */
    public static class ViewHolder {
        ImageView mIvIcon;
        TextView mtvIconNum;
        ImageView mIvHot;
        TextView mTvTitle;
        FlowLayout mLlLaberContainer;
        TextView[] mTvLabels = new TextView[5];
        TextView mTvEffectsStockNumber;
        TextView mTvEffectsStockLabel;
        TextView mTvLadiesStock;
        TextView mTvLadiesStockLabel;
        TextView mTvLadiesStockPercent;
        TextView mTvThemeTime;
        private TextView divider;

        private ViewHolder() {
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Replaces the list and the change formatter but does not notify; the caller must call
     * notifyDataSetChanged for the rows to rebind.
     */
    public void setDatas(Vector<SubjectInList> mDatas) {
        mStockChgStyle = new StockChgStyle(
                MarketApplication.baseContext);
        this.mDatas = mDatas;
    }

    private boolean ifWhiteSkin = false;

    public void setIfWhiteSkin(boolean ifWhiteSkin) {
        this.ifWhiteSkin = ifWhiteSkin;
    }
}
