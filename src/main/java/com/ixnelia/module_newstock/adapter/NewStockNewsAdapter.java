/*
 * Binds one news list row inside the BaseAdapterView framework. getLayoutId names the row layout,
 * onViewInflated caches the child views in fields, and bind fills them from a ListBean. bind reads
 * those fields, so it needs onViewInflated to have run first. Each bind reapplies the skin colours
 * and then the read-state colour of the title, in that order.
 */
package com.ixnelia.module_newstock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.banner.RoundAngleImageView;
import com.evdevan.comm.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.module.base.adapter.BaseAdapterView;
import com.ixnelia.module_newstock.response.ResponseNewStockNews;

import unnamed.MarketTabConfig;

public class NewStockNewsAdapter extends BaseAdapterView<ResponseNewStockNews.DataBean.ListBean> {

    /**
     * These view fields stay null until onViewInflated runs.
     */
    public TextView newstock_news_title;
    public TextView newstock_news_from;  //资讯来源
    public View viewline;
    public TextView newstock_news_time;
    public ImageView iv_news_eye;  //小眼睛
    public TextView tv_news_num;  //眼睛后面的数字
    public RoundAngleImageView iv_news;
    public View home_news_divider;
    public LinearLayout ll_time;

    @Override
    public int getLayoutId() {
        // The layout and ids are named by full package, because the unqualified R here is the
        // common module's R.
        return com.ixnelia.module_newstock.R.layout.newstock_news_item;
    }

    @Override
    public void onViewInflated() {
        // The base class runs first, so the inflated view exists before findViewById is called.
        super.onViewInflated();
        newstock_news_title = (TextView) findViewById(com.ixnelia.module_newstock.R.id.tv_news_title);
        newstock_news_from = (TextView) findViewById(com.ixnelia.module_newstock.R.id.tv_news_from);
        viewline = findViewById(com.ixnelia.module_newstock.R.id.viewline);
        newstock_news_time = (TextView) findViewById(com.ixnelia.module_newstock.R.id.tv_news_time);
        iv_news_eye = (ImageView) findViewById(com.ixnelia.module_newstock.R.id.iv_news_eye);
        tv_news_num = (TextView) findViewById(com.ixnelia.module_newstock.R.id.tv_news_num);
        iv_news = (RoundAngleImageView) findViewById(com.ixnelia.module_newstock.R.id.iv_news);
        home_news_divider = findViewById(com.ixnelia.module_newstock.R.id.home_news_divider);
        ll_time = (LinearLayout) findViewById(com.ixnelia.module_newstock.R.id.ll_time);
    }

    public NewStockNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bind(ResponseNewStockNews.DataBean.ListBean bean) {
        newstock_news_title.setText(bean.getTitle());
        // When there is no source, the source text and the separator line beside it are both
        // hidden, so no divider is left hanging; both become visible again for recycled rows.
        if (TextUtils.isEmpty(bean.getSource())) {
            newstock_news_from.setVisibility(View.GONE);
            viewline.setVisibility(View.GONE);
        } else {
            newstock_news_from.setVisibility(View.VISIBLE);
            viewline.setVisibility(View.VISIBLE);
            newstock_news_from.setText(bean.getSource());
        }
        // The raw time is converted to display text by JDate.setTime before it is shown.
        String time = JDate.setTime(bean.getTime());
        newstock_news_time.setText(time);
        tv_news_num.setText(bean.getViews());
        // Skin colours go first and the read colour second, so that a read title's grey overrides
        // the skin title colour.
        applySkinColors();
        applyReadColor(bean, newstock_news_title);
    }

    public final void applySkinColors() {
        // Most views follow MarketTabConfig.isNightSkin.
        ChangeSkinUtils.getInstance().set333ToCCCColor(newstock_news_title, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(newstock_news_from, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(newstock_news_time, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(tv_news_num, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(home_news_divider,MarketTabConfig.isNightSkin);
        // The separator line follows BaseConfig.IS_NIGHT_SKIN instead, and takes its colours from
        // the common module's R.
        if(BaseConfig.IS_NIGHT_SKIN){
            viewline.setBackgroundColor(getContext().getResources().getColor(R.color.jyb_base_color_45484E));
        }else {
            viewline.setBackgroundColor(getContext().getResources().getColor(R.color.jyb_base_color_D0D0D0));
        }
    }

    /**
     * Read titles turn grey 999. Unread titles take the skin's title colour, as applySkinColors
     * sets it.
     */
    public final void applyReadColor(ResponseNewStockNews.DataBean.ListBean bean, TextView newstock_news_title) {
        if (bean.isReaded) {
            newstock_news_title.setTextColor(getContext().getResources().getColor(com.ixnelia.module_newstock.R.color.jyb_base_color_999));
        } else {
            ChangeSkinUtils.getInstance().set333ToCCCColor(newstock_news_title, MarketTabConfig.isNightSkin);
        }
    }
}
