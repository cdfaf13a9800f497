/*
 * Shows a section of three ETF cards, fills them with quotes, and routes taps on them to detail or
 * ranking screens. The constructor only stores the context and market; initViews must run next,
 * because it caches every view, registers this holder as their click listener and calls applySkin.
 * bindEtfList then fills one card per list entry, up to three. bindEtfList also keeps the list in
 * etfList, which onClick hands to openDetail when the market is "mkt_hk". chgStyle is created in
 * applySkin and again in bindEtfList, and setEmptyValue reads it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.view.shadow.ShadowLayout;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.ETFBlockRankActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * One instance is the click listener for the title row, the more button and all three cards;
 * onClick tells them apart by view id.
 */
public class EtfIndexCardHolder implements View.OnClickListener {

    public Context context;
    public View rootView;
    /**
     * onClick compares this with "mkt_hk" and "mkt_us" only, so any other value makes every tap do
     * nothing.
     */
    public String market;

    public RelativeLayout titleLayout;
    public TextView typeName;
    public ImageButton moreButton;
    public LinearLayout indexContainer;
    public ConstraintLayout card1, card2, card3;
    public TextView chName1, enName1, zd1, zdf1;
    public TextView chName2, enName2, zd2, zdf2;
    public TextView chName3, enName3, zd3, zdf3;
    public StockChgStyle chgStyle;
    /**
     * The raw list last passed to bindEtfList, which may be null; each element is cast to
     * StockInList wherever it is read.
     */
    public ArrayList etfList;
    /**
     * Set in initViews from the current Configuration and passed to EmptyViewHelper to style each
     * card.
     */
    public int screenWidthDp;
    public ShadowLayout shadowLayout01, shadowLayout02, shadowLayout03;

    /**
     * Views are not looked up here; call initViews before applySkin or bindEtfList, since both
     * dereference the view fields it fills.
     */
    public EtfIndexCardHolder(Context context, String market) {
        this.context = context;
        this.market = market;
    }

    /**
     * Recolours the containers and text views, swaps the more icon and card backgrounds between
     * day and night drawables, then refreshes each shadow. The root background, the more icon and
     * the card backgrounds follow the global skin flags, not the argument.
     */
    public void applySkin(boolean night) {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rootView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance(context).setBaseNewBar141A26(titleLayout, night);
        ChangeSkinUtils.getInstance(context).setBase333ToCCC(typeName, night);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(indexContainer, night);
        ChangeSkinUtils.getInstance(context).setBase333Color(chName1, night);
        ChangeSkinUtils.getInstance(context).setBase333Color(chName2, night);
        ChangeSkinUtils.getInstance(context).setBase333Color(chName3, night);
        ChangeSkinUtils.getInstance(context).setBaseFFFColor(enName1, night);
        ChangeSkinUtils.getInstance(context).setBaseFFFColor(enName2, night);
        ChangeSkinUtils.getInstance(context).setBaseFFFColor(enName3, night);
        ChangeSkinUtils.getInstance(context).setBaseFFFColor(zd1, night);
        ChangeSkinUtils.getInstance(context).setBaseFFFColor(zd2, night);
        ChangeSkinUtils.getInstance(context).setBaseFFFColor(zd3, night);
        ChangeSkinUtils.getInstance(context).setBaseFFFColor(zdf1, night);
        ChangeSkinUtils.getInstance(context).setBaseFFFColor(zdf2, night);
        ChangeSkinUtils.getInstance(context).setBaseFFFColor(zdf3, night);

        // Recreated on every skin pass; because initViews reaches this line through applySkin,
        // chgStyle exists before any card can be bound.
        chgStyle = new StockChgStyle(context);
        if (MarketTabConfig.isNightSkin) {
            moreButton.setImageResource(R.drawable.market_more_bt_night);
        } else {
            moreButton.setImageResource(R.drawable.market_more_bt_day);
        }

        card1.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_card_bg_night : R.drawable.market_card_bg_day);
        card2.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_card_bg_night : R.drawable.market_card_bg_day);
        card3.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_card_bg_night : R.drawable.market_card_bg_day);

        shadowLayout01.refreshShadow();
        shadowLayout02.refreshShadow();
        shadowLayout03.refreshShadow();
    }

    /**
     * Builds an ItemBaseInfo for every entry, not just the tapped one, and passes the whole list
     * plus the index to the detail screen. A null list returns at once; an index at or past the
     * size starts nothing, e.g. two entries and position 2 skip the start call.
     */
    public final void openDetail(ArrayList etfList, int position) {
        if (etfList == null) {
            return;
        }
        ArrayList<ItemBaseInfo> list = new ArrayList<>();
        StockInList stock;
        for (int i = 0; i < etfList.size(); i++) {
            stock = (StockInList) etfList.get(i);
            // Writes to the StockInList objects held in the caller's list, so the entries in
            // etfList keep type "E" after a tap.
            stock.m_type = "E";

            ItemBaseInfo itemBaseInfo = new ItemBaseInfo(stock.m_code, stock.m_name, stock.m_type, stock.m_chgRatio);
            list.add(itemBaseInfo);
        }
        if (list.size() > position) {
            MarketActivityStartUtils.startStockDetailActivity(context, position, list);
        }
    }


    /**
     * Shows the "--" placeholder in the colour chgStyle returns for 0, so chgStyle must already be
     * set.
     */
    public final void setEmptyValue(TextView tv) {
        int normal = chgStyle.getColor(0);
        tv.setText("--");
        tv.setTextColor(normal);
    }

    /**
     * Fills the cards in list order, one per entry; entries after the third are ignored. A null
     * list hides the whole container and returns, while an empty list shows the container without
     * making any card visible here.
     */
    public void bindEtfList(ArrayList list) {
        // Stored before the null check, so after a null bind onClick passes null and openDetail
        // returns early.
        this.etfList = list;
        if (list == null) {
            indexContainer.setVisibility(View.GONE);
            return;
        }
        indexContainer.setVisibility(View.VISIBLE);

        chgStyle = new StockChgStyle(context);
        // When this is false, each bound card still shows its label and name, but both number
        // fields read "--".
        boolean isUS = MarketDataAuthorityControl.isCanShowUSMarketData();

        if (list.size() >= 1) {
            StockInList etf = (StockInList) list.get(0);
            card1.setVisibility(View.VISIBLE);
            chName1.setText(context.getString(R.string.etf_global));
            enName1.setText(etf.m_name);
            if (isUS) {
                // A price of exactly zero is treated as no quote, so both number fields get the
                // placeholder instead of formatted numbers.
                if (etf.m_price == 0.0f) {
                    setEmptyValue(zd1);
                    setEmptyValue(zdf1);
                } else {
                    MarketQuoteHelper.setPriceAndColor(zd1, (float) etf.m_price, (float) etf.m_chg, etf.m_code);
                    // Two fixed decimals, e.g. -2.1 is formatted as "-2.10".
                    chgStyle.setTextP(zdf1, new DecimalFormat("0.00").format(etf.m_chgRatio));
                }

                // Any field whose text came out as NaN is reset to the placeholder; the percent
                // field is matched with a trailing % sign.
                if (enName1.getText().equals("NaN")) enName1.setText("--");
                if (zd1.getText().equals("NaN")) zd1.setText("--");
                if (zdf1.getText().equals("NaN%")) zdf1.setText("--");
            } else {
                zd1.setText("--");
                zdf1.setText("--");
            }

        }
        // The second card repeats the first card's steps with its own views and label.
        if (list.size() >= 2) {
            StockInList etf = (StockInList) list.get(1);
            card2.setVisibility(View.VISIBLE);
            chName2.setText(context.getString(R.string.etf_daozhi));
            enName2.setText(etf.m_name);
            if (isUS) {
                if (etf.m_price == 0.0f) {
                    setEmptyValue(zd2);
                    setEmptyValue(zdf2);
                } else {
                    MarketQuoteHelper.setPriceAndColor(zd2, (float) etf.m_price, (float) etf.m_chg, etf.m_code);
                    chgStyle.setTextP(zdf2, new DecimalFormat("0.00").format(etf.m_chgRatio));
                }

                if (enName2.getText().equals("NaN")) enName2.setText("--");
                if (zd2.getText().equals("NaN")) zd2.setText("--");
                if (zdf2.getText().equals("NaN%")) zdf2.setText("--");
            } else {
                zd2.setText("--");
                zdf2.setText("--");
            }
        }
        // The third card follows the same steps, except that a zero price also puts the
        // placeholder in its name field.
        if (list.size() >= 3) {
            StockInList etf = (StockInList) list.get(2);
            card3.setVisibility(View.VISIBLE);
            chName3.setText(context.getResources().getText((R.string.huang_jin_etf)));
            enName3.setText(etf.m_name);
            if (isUS) {
                if (etf.m_price == 0.0f) {
                    setEmptyValue(enName3);
                    setEmptyValue(zd3);
                    setEmptyValue(zdf3);
                } else {
                    MarketQuoteHelper.setPriceAndColor(zd3, (float) etf.m_price, (float) etf.m_chg, etf.m_code);
                    chgStyle.setTextP(zdf3, new DecimalFormat("0.00").format(etf.m_chgRatio));
                }

                if (enName3.getText().equals("NaN")) enName3.setText("--");
                if (zd3.getText().equals("NaN")) zd3.setText("--");
                if (zdf3.getText().equals("NaN%")) zdf3.setText("--");
            } else {
                zd3.setText("--");
                zdf3.setText("--");
            }
        }
    }


    /**
     * Call once with the inflated section root, before binding. Every view is cached here, and the
     * same views then get the listener, width-based styling and the first skin pass.
     */
    public void initViews(View rootView) {
        this.rootView = rootView;
        Configuration config = context.getResources().getConfiguration();
        screenWidthDp = config.screenWidthDp;

        titleLayout = rootView.findViewById(R.id.rl_title);
        typeName = rootView.findViewById(R.id.tv_type_name);
        indexContainer = rootView.findViewById(R.id.ll_index);
        card1 = rootView.findViewById(R.id.rl_index_1);
        chName1 = rootView.findViewById(R.id.tv_index_chName_1);
        enName1 = rootView.findViewById(R.id.tv_index_enName_1);
        zd1 = rootView.findViewById(R.id.tv_index_zd_1);
        zdf1 = rootView.findViewById(R.id.tv_index_zdf_1);
        card2 = rootView.findViewById(R.id.rl_index_2);
        chName2 = rootView.findViewById(R.id.tv_index_chName_2);
        enName2 = rootView.findViewById(R.id.tv_index_enName_2);
        zd2 = rootView.findViewById(R.id.tv_index_zd_2);
        zdf2 = rootView.findViewById(R.id.tv_index_zdf_2);
        card3 = rootView.findViewById(R.id.rl_index_3);
        chName3 = rootView.findViewById(R.id.tv_index_chName_3);
        enName3 = rootView.findViewById(R.id.tv_index_enName_3);
        zd3 = rootView.findViewById(R.id.tv_index_zd_3);
        zdf3 = rootView.findViewById(R.id.tv_index_zdf_3);

        shadowLayout01 = rootView.findViewById(R.id.shadow_layout01);
        shadowLayout02 = rootView.findViewById(R.id.shadow_layout02);
        shadowLayout03 = rootView.findViewById(R.id.shadow_layout03);

        moreButton = rootView.findViewById(R.id.ib_type_more);

        titleLayout.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        card1.setOnClickListener(this);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);

        // Each card's shadow layout and both name views are styled by EmptyViewHelper according to
        // screenWidthDp.
        EmptyViewHelper.getInstance().applyStyle(context, screenWidthDp, shadowLayout01, chName1, enName1);
        EmptyViewHelper.getInstance().applyStyle(context, screenWidthDp, shadowLayout02, chName2, enName2);
        EmptyViewHelper.getInstance().applyStyle(context, screenWidthDp, shadowLayout03, chName3, enName3);
        applySkin(BaseConfig.IS_NIGHT_SKIN);
    }


    @Override
    public void onClick(View v) {

        // For "mkt_hk", a card tap opens the detail screen at that card's index in etfList. For
        // "mkt_us", it opens the rank page with a fixed block code and the card's label as the
        // title. The title row and more button open a page only for "mkt_hk".
        int viewId = v.getId();
        if (viewId == R.id.rl_index_1) {
            if ("mkt_hk".equals(market)) {
                openDetail(etfList, 0);
            } else if ("mkt_us".equals(market)) {
                ETFBlockRankActivity.start(context, market, "302004", context.getString(R.string.etf_global));
            }
        } else if (viewId == R.id.rl_index_2) {
            if ("mkt_hk".equals(market)) {
                openDetail(etfList, 1);
            } else if ("mkt_us".equals(market)) {
                ETFBlockRankActivity.start(context, market, "303001", context.getString(R.string.etf_daozhi));
            }
        } else if (viewId == R.id.rl_index_3) {
            if ("mkt_hk".equals(market)) {
                openDetail(etfList, 2);
            } else if ("mkt_us".equals(market)) {
                // The title is the same string resource that labels card 3 in bindEtfList.
                String token = context.getResources().getText((R.string.huang_jin_etf)).toString();
                ETFBlockRankActivity.start(context, market, "304005", token);
            }
        } else if (viewId == R.id.rl_title || viewId == R.id.ib_type_more) {
            if ("mkt_hk".equals(market)) {
                // The same "ETF" string fills both the block-code slot and the title slot that the
                // card taps fill separately.
                ETFBlockRankActivity.start(context, market, "ETF", "ETF");
            } else if ("mkt_us".equals(market)) {
                // The US ETF "more" page (MarketMoreETFActivity) stands nowhere in the first
                // commit: the link is left out.
            }
        }
    }
}
