/*
 * Binds the quote header of a stock detail screen: setView looks up the child views and writes
 * per-market titles, setReport stores an ItemReport, fills the fourth value and then the label
 * badges, and setTopPriceData pushes the stored report into the price views. Most number
 * formatting goes to a PriceTextFormatter built for the same stock code, while this class decides
 * which field lands in which view. The views, m_report, the market type, the AH notice and the
 * lazily inflated second panel are kept as fields and shared by later calls. setView has to run
 * before any method that touches views, and setReport before setTopPriceData, which reads m_report
 * without a null check.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.db.database.SearchStockDBHelper;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockCodeUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.service.newstockService.response.ResponseStockStatusBean;
import com.velverio.market.util.CommUtilsKtKt;
import com.velverio.market.util.MarketDataUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.utils.MarketApiRepository;
import com.ixnelia.quotes.stock.viewholder.StockMainTopTGMDarkViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 标的详情顶部报价区的字段设置
 */
public abstract class ReportViewHolder implements View.OnClickListener {

    protected Context mContext;
    /**
     * Stock code given to the constructor; the market checks, the ETF lookup and the price
     * formatting all key on it.
     */
    protected String mStockCode__ = "";
    public TextView mTvXJ;
    public TextView mTvZDF;
    public TextView mTvZDL;
    public TextView mTvJK;
    public TextView mTvZS;

    /**
     * The normal report area; showTopTwoAnpanView hides it while the second panel is shown, and
     * removeAnpanViewWhenNotAnPanAnymore shows it again.
     */
    private RelativeLayout rl_report;
    private View tag_red_dot;
    protected TextView tv_cje;
    private TextView tv_cj_title;
    private TextView tv_top_four_title;
    protected TextView tv_top_four_value;
    private TextView tv_zuigao_title;
    protected TextView tv_zuigao_value;
    private TextView tv_zuidi_title;
    protected TextView tv_zuidi_value;
    private TextView tv_zs_title;
    private TextView tv_jk_title;

    ImageView iv_kcb;
    private ImageView iv_market_level;
    private RelativeLayout rl_level_flag;
    private LinearLayout ll_label_icon;
    private ImageView iv_us;
    /**
     * Read once at construction, whereas setTopFourTitleAndValue reads MarketTabConfig.isNightSkin
     * afresh on every call.
     */
    protected final boolean isNightSkin;
    /**
     * Inflated from viewstub_twoanpan together with topTGMDarkViewHolder; both stay null until the
     * first successful showTopTwoAnpanView.
     */
    private View twoAnpanView;
    private StockMainTopTGMDarkViewHolder topTGMDarkViewHolder;
    protected String stockType;
    private ViewStub viewstub_twoanpan;
    ImageView ivRzrq;
    ImageView ivGk;
    ImageView ivSgt;
    ImageView ivHgt;
    /**
     * Last state passed to updateJNZFlag; onClick turns it into popup type 1 when true and 2 when
     * false.
     */
    private boolean mJNZIsJN;
    TextView tv_jnztag;

    /**
     * Formatter created per stock code; setView passes it the market type before any value is
     * formatted.
     */
    protected PriceTextFormatter holderDelegate;

    /**
     * Stays 0 until setView stores the market type, and 0 falls into the default branch of
     * setTopFourTitleAndValue.
     */
    private int mStockAndMarketType = 0;
    /**
     * Decided once in the constructor and passed to every setTopFourTitleAndValue call.
     */
    private final boolean stockIsETF;
    private ImageView iv_hkdualcounter;
    private int colorByPrice;

    public ReportViewHolder(String stockCode, Context context) {
        this.mStockCode__ = stockCode;
        this.mContext = context;
        this.isNightSkin = MarketTabConfig.isNightSkin;
        holderDelegate = new PriceTextFormatter(stockCode,context);
        // The ETF lookup depends on the code's market: codes accepted by isAStock go to
        // MarketDataUtils, US codes to the US table, and any other code is checked against the HK
        // table.
        if (ReportBase.isAStock(this.mStockCode__)){
            stockIsETF = MarketDataUtils.INSTANCE.getAStockIsETF(this.mStockCode__);
        }
        else if (ReportBase.isUS(this.mStockCode__)){
            stockIsETF = SearchStockDBHelper.isUSETF(this.mStockCode__);
        }else {
            stockIsETF = SearchStockDBHelper.isHKETF(this.mStockCode__);
        }
    }

    protected float preClose;

    /**
     * The comparison value sets how the formatter treats the price; setTopPriceData passes the
     * previous close here, and setTopPriceInitColor passes 0 and 0.
     */
    public void setXJ(TextView textView, float price, float compareValue) {
        holderDelegate.setAnimatedPriceText(textView, price, compareValue);
    }

    public void setZS(TextView textview, float value) {
        holderDelegate.setBasePrice(textview, value);

    }

    public void setZD(TextView textView, float value) {
        holderDelegate.setPriceColorFirst(textView, value);

    }

    public void setZDF(TextView textView, float price, float compareValue) {
        holderDelegate.setAnimatedPercentText(textView,  price, compareValue);
    }

    public void setZDL(TextView textView, float price, float change) {
        holderDelegate.setAnimatedChangeText(textView, price, change);
    }

    public void setSYL(TextView textView, float value) {
        holderDelegate.setProfitLossText(textView, value);
    }

    public void setHSL(TextView textView, float first, float second) {
        holderDelegate.setChangeRatioText(textView, first, second);
    }


    public void setZG(TextView textView, float value) {
        holderDelegate.setPriceColored(textView, value);
    }

    public void set52ZG(TextView textView, float value) {
        holderDelegate.setPriceTextCached(textView, value);
    }

    public void setJK(TextView textView, float value) {
        holderDelegate.setPriceWithColor(textView, value);
    }


    public void set52ZD(TextView textView, float value) {
        holderDelegate.setFormattedPrice(textView , value);
    }


    public void setCJE(TextView textView, double value) {
        holderDelegate.setAnimatedVolumeText(textView, value);

    }

    /**
     * Also passes stockType, which stays null until setStockType is called.
     */
    public void setCJL(TextView textView, double value) {
        holderDelegate.setAnimatedTurnoverText(textView, value, stockType);
    }


    public void setZF(TextView textView, float price, float shakePer) {
        holderDelegate.setPercentText(textView,  price, shakePer);

    }

    public void setMSGS(TextView textView, int value) {
        holderDelegate.setIntText(textView, value);
    }

    /**
     * NaN, infinite and exactly zero values all show "--"; for example 0f gives "--", while 12.5f
     * gives whatever ReportBase.formatPrice returns for this stock code.
     */
    public void setComPrice(TextView textView, float value) {
        if (Float.isNaN(value) || Float.isInfinite(value) || value == (float)0) {
            textView.setText("--");
            return;
        }
        String priceStr = ReportBase.formatPrice(mStockCode__, value);
        textView.setText(priceStr);
    }


    /**
     * Report from the latest setReport; setTopPriceData needs it, and showLabelReport does nothing
     * while it is null.
     */
    private ItemReport m_report;

    /**
     * The fourth value is written at once with isTGM false, but the badges for US codes with data
     * permission wait until the short-sell code list comes back.
     */
    public void setReport(ItemReport itemReport, int market) {
        this.m_report = itemReport;
        setTopFourTitleAndValue( false, itemReport, market, stockIsETF);

        if (ReportBase.isUS(mStockCode__)&& MarketDataAuthorityControl.isCanShowUSMarketData(mStockCode__)) {
            MarketApiRepository.INSTANCE.getShortSellStockCode(new Function1<List<? extends String>, Unit>() {
                @Override
                public Unit invoke(List<? extends String> strings) {
                    if (strings != null) {
                        if (strings.contains(mStockCode__)) {
                            // Changes the caller's report in place so setLabelIcon shows ivGk;
                            // when the code is absent, m_gk keeps the value it arrived with.
                            itemReport.m_gk = 1;
                        }
                        setLabelIcon(itemReport,market);
                    } else {
                        setLabelIcon( itemReport,market);
                    }
                    return null;
                }
            });
        } else {
            setLabelIcon(itemReport, market);
        }
    }


    /**
     * 根据市场类型设置顶部第四项的标题或数值
     * @param isTGM true 时设置标题，false 时设置数值
     * @param itemReport 数据
     * @param marketType 市场类型
     * @param stockIsETF 是否是ETF
     */
    public void setTopFourTitleAndValue(boolean isTGM, ItemReport itemReport, int marketType, boolean stockIsETF) {
        // With isTGM true only titles are written, and setView passes a null report; with false,
        // itemReport fields are read, so it must not be null. For example, marketType 4 with an
        // ETF and isTGM false writes itemReport.zcgm through setVolumeTextWithSize.
        switch (marketType) {
            case 1:
            case 3:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
                if (isTGM) {
                    tv_top_four_title.setText(R.string.stock_zf_space);
                } else {
                    setZF(tv_top_four_value, itemReport.m_nominal, itemReport.m_shakePer);
                }
                break;
            case 2:
            case 14:
                if (stockIsETF) {
                    if (isTGM) {
                        tv_top_four_title.setText(R.string.faxingzongliang);
                    } else {
                        holderDelegate.setVolumeTextFromString(tv_top_four_value, itemReport.zfxl);
                    }
                } else {
                    if (isTGM) {
                        tv_top_four_title.setText(R.string.stock_zsz);
                    } else {
                        holderDelegate.setVolumeTextSized(tv_top_four_value, itemReport.m_totalValue);
                    }
                }
                break;
            case 4:
                if (stockIsETF) {
                    if (isTGM) {
                        tv_top_four_title.setText(R.string.zichanguimo);
                    } else {
                        holderDelegate.setVolumeTextWithSize(tv_top_four_value, itemReport.zcgm);
                    }
                } else {
                    if (isTGM) {
                        tv_top_four_title.setText(R.string.stock_zsz);
                    } else {
                        holderDelegate.setVolumeTextSized(tv_top_four_value, itemReport.m_totalValue);
                    }
                }
                break;
            case 5:
                if (isTGM) {
                    tv_top_four_title.setText(R.string.stock_sjgg);
                } else {
                    holderDelegate.updateMarketValue(tv_top_four_value, itemReport);
                }
                break;
            case 6:
                if (isTGM) {
                    tv_top_four_title.setText(R.string.stock_shj);
                } else {
                    holderDelegate.setPriceOrDashNoInf(tv_top_four_value, itemReport.m_shj);
                }
                break;
            case 8:
            case 81:
                if (stockIsETF) {
                    if (isTGM) {
                        tv_top_four_title.setText(R.string.faxingzongliang);
                    } else {
                        holderDelegate.setVolumeTextFromString(tv_top_four_value, itemReport.zfxl);
                    }
                } else {
                    if (isTGM) {
                        // Besides the fourth title, this branch also rewrites the tv_cj_title
                        // text.
                        tv_cj_title.setText(R.string.stock_cje);
                        tv_top_four_title.setText(R.string.stock_total_sz);
                    } else {
                        holderDelegate.setVolumeTextSized(tv_top_four_value, itemReport.m_totalValue);
                    }
                }
                break;
            case 13:
                if (isTGM) {
                    tv_top_four_title.setText(R.string.jieneijiewai);
                    tv_cj_title.setText(R.string.shangxianxiaxian);
                } else {
                    // Unlike the other cases, the value goes into tv_cje, not tv_top_four_value.
                    holderDelegate.setPriceRemoveFloatText(tv_cje, itemReport.limited_price_up, itemReport.limited_price_down);
                }
                break;
            // Only titles change here, so the value path leaves both value views as they are.
            case 101:
                if (isTGM) {
                    tv_cj_title.setText(R.string.stock_cjl);
                    tv_top_four_title.setText(R.string.stock_cje);
                }
                break;
            default:
                break;
        }

        // The colors are set after the switch, so every market type, including default, gets them
        // on every call.
        ChangeSkinUtils.getInstance().setBase666Color(tv_cj_title, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666Color(tv_top_four_title, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666Color(tv_zuigao_title, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666Color(tv_zuidi_title, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333Color(tv_top_four_value, MarketTabConfig.isNightSkin);
        // Reads BaseConfig.IS_NIGHT_SKIN, not the MarketTabConfig flag used above, and only sets
        // the night background, never a day one.
        if (BaseConfig.IS_NIGHT_SKIN) {
            ll_label_icon.setBackgroundResource(R.drawable.stock_label_icon_bg_night);
        }
    }


    /**
     * Must run before the other view methods, since every view field is assigned here and the
     * formatter gets its market type here.
     */
    public void setView(boolean isTGM,View view,int marketType) {
        mStockAndMarketType = marketType;
        holderDelegate.setMarketType(mStockAndMarketType);
        tv_top_four_title = view.findViewById(R.id.tv_top_four_title);
        tv_top_four_value = view.findViewById(R.id.tv_top_four_value);
        tv_zuigao_title = view.findViewById(R.id.tv_zuigao_title);
        tv_zuigao_value = view.findViewById(R.id.tv_zuigao_value);
        tv_zuidi_title = view.findViewById(R.id.tv_zuidi_title);
        tv_zuidi_value = view.findViewById(R.id.tv_zuidi_value);
        tv_cj_title = view.findViewById(R.id.tv_cj_title);
        tv_cje = view.findViewById(R.id.tv_cje);
        tv_jk_title = view.findViewById(R.id.tv_jk_title);
        mTvJK = view.findViewById(R.id.tv_jk);
        tv_zs_title = view.findViewById(R.id.tv_zs_title);
        mTvZS = view.findViewById(R.id.tv_zs);
        ll_label_icon = view.findViewById(R.id.ll_label_icon);
        rl_report = view.findViewById(R.id.rl_report);
        ivAHStock = view.findViewById(R.id.iv_ah_stock);
        ivHgt = view.findViewById(R.id.iv_hgt);
        ivSgt = view.findViewById(R.id.iv_sgt);
        ivRzrq = view.findViewById(R.id.iv_rzrq);
        ivRzrq = view.findViewById(R.id.iv_rzrq);
        iv_us = view.findViewById(R.id.iv_us);
        ivGk = view.findViewById(R.id.iv_gk);
        iv_kcb = view.findViewById(R.id.iv_kcb);
        iv_hkdualcounter= view.findViewById(R.id.iv_hkdualcounter);
        iv_market_level =view.findViewById(R.id.iv_market_level);
        rl_level_flag = view.findViewById(R.id.rl_level_flag);
        tv_jnztag = view.findViewById(R.id.tv_jnztag);
        tag_red_dot = view.findViewById(R.id.tag_red_dot);
        viewstub_twoanpan = view.findViewById(R.id.viewstub_twoanpan);
        // The tag stays hidden until updateJNZFlag first runs.
        tv_jnztag.setVisibility(View.GONE);
        // Both the badge row and the tag route their clicks to onClick.
        ll_label_icon.setOnClickListener(this);
        tv_jnztag.setOnClickListener(this);
        //现价、涨跌额、涨跌幅
        mTvXJ = view.findViewById(R.id.tv_xj);
        mTvZDL = view.findViewById(R.id.tv_zdl);
        mTvZDF = view.findViewById(R.id.tv_zdf);
        // Titles only, so no report is needed yet.
        setTopFourTitleAndValue(true, null, mStockAndMarketType,stockIsETF);
    }



  /**
   * Resets five views with zero values; tv_zs, tv_zuidi_value and tv_cje are left unchanged.
   */
  public void  setTopPriceInitColor(){
      setXJ(mTvXJ, 0,0);
      setZDL(mTvZDL, 0,0);
      setZDF(mTvZDF, 0,0);
      setJK(mTvJK,0);
      setZG(tv_zuigao_value, 0);
  }

  /**
   * Needs setReport to have run first, since every line reads m_report.
   */
  public void setTopPriceData(){
        setXJ(mTvXJ,m_report.m_nominal,m_report.m_prevclose);
        setZDL(mTvZDL,m_report.m_nominal,m_report.m_chg);
        setZDF(mTvZDF,m_report.m_nominal,m_report.m_chgPer);
        setJK(mTvJK,m_report.m_open);
        setZS(mTvZS,m_report.m_prevclose);
        setZG(tv_zuigao_value,m_report.m_high);
        setZD(tv_zuidi_value,m_report.m_low);
      // Checks the market type stored by setView; the market argument of setReport is not kept.
      if (!ReportBase.isUSOption(mStockAndMarketType)) {
          setCJE(tv_cje , m_report.m_turnover);
      }
  }

    /**
     * state 1 wins over any status; statuses 0 and unknown values give "", and 4, 5 and 6 share
     * one string. For example (3, 0) gives the shengouzhong text and (3, 1) the yishixiao text.
     */
    public final String getStatusText(int status, int state) {
        String idStr = "";
        if (state == 1) {
            return CommUtilsKtKt.toStr(R.string.yishixiao);
        }
        switch (status) {
            default:
            case 0:
                break;
            case 1:
                idStr = CommUtilsKtKt.toStr(R.string.dibiaozhong);
                break;
            case 2:
                idStr = CommUtilsKtKt.toStr(R.string.tong_guo_ling_xun);
                break;
            case 3:
                idStr = CommUtilsKtKt.toStr(R.string.shengouzhong);
                break;
            case 4:
            case 5:
            case 6:
                idStr = CommUtilsKtKt.toStr(R.string.daishangshi);
                break;
        }
        return idStr;

    }


    /**
     * Looked up in setView and only ever made visible here; showLabelReport tells the popup
     * whether AH info applies from its visibility.
     */
    private ImageView ivAHStock;
    public void changeAHStockTipVisible(ResponseStockStatusBean.DataBean data) {
        // A null bean or status leaves the icon as it was; it is never hidden here.
        if (data != null && data.stockStatus != null) {
            ivAHStock.setVisibility(View.VISIBLE);
            fillAhStockInfo(data);
        }
    }

    /**
     * One notice reused across calls and handed to the popup by reference, so fillAhStockInfo
     * changes are seen by any later popup.
     */
    private StockFlagPopup.FlagData.FlagNotice ahStockInfo = new StockFlagPopup.FlagData.FlagNotice();

    /**
     * data.stockStatus is dereferenced without a check, so callers must pass a bean whose status
     * is set, as changeAHStockTipVisible ensures.
     */
    public final void fillAhStockInfo(ResponseStockStatusBean.DataBean data) {
        ahStockInfo.stockName = data.stockName;
        if (!TextUtils.isEmpty(data.stockCode)) {
            // With an empty code, stockCode keeps whatever an earlier call stored.
            ahStockInfo.stockCode = "E" + data.stockCode;
        }
        int nowIndex = data.stockStatus.nowIndex;
        int isInvalid = data.isInvalid;
        // nowIndex 1 or 2, or an invalid bean, gives the name plus the linshi text; otherwise the
        // name plus the full code in brackets, or just the name when the code is empty.
        if (nowIndex != 1 && nowIndex != 2 && data.isInvalid != 1) {
            if (!TextUtils.isEmpty(data.stockCode)) {
                ahStockInfo.displayName = ahStockInfo.stockName + "(" + StockCodeUtil.getAllStockCode(ahStockInfo.stockCode) + ")";
            } else {
                ahStockInfo.displayName = ahStockInfo.stockName;
            }
        } else {
            ahStockInfo.displayName = ahStockInfo.stockName + CommUtilsKtKt.toStr(R.string.linshi);
        }
        if (isInvalid == 1) {
            // Invalid beans get 404 in place of the real status index.
            ahStockInfo.statusIndex = 404;
        } else {
            ahStockInfo.statusIndex = data.stockStatus.nowIndex;
        }
        ahStockInfo.statusText = getStatusText(data.stockStatus.nowIndex, isInvalid);
    }


    /**
     * 显示标签说明弹窗
     */
    public final void showLabelReport(int isJN) {
        // Before setReport there is no popup at all.
        if (m_report != null) {
            int[] location = new int[2];
            // Deferred with post so the anchor position is read later on the UI thread instead of
            // during the current call.
            rl_report.post(new Runnable() {
                @Override
                public void run() {
                    tag_red_dot.setVisibility(View.GONE);
                    // Saving this flag keeps the red dot hidden in every later setLabelIcon call.
                    JYB_User.getInstance(mContext).setBoolean(JYB_User.FLAG_IS_SHOW_STOCK_ICON_TAG, true);
                    ll_label_icon.getLocationInWindow(location);
                    ll_label_icon.getBottom();
                    int upY=location[1];
                    int upX=location[0];


                    StockFlagPopup.FlagData flagData = new StockFlagPopup.FlagData();
                    flagData.anchorY = upY;
                    flagData.report=m_report;
                    flagData.isKcb = iv_kcb.getVisibility() == View.VISIBLE;
                    // 0 comes from the badge row, 1 and 2 from the tag via onClick.
                    flagData.jnzType = isJN;
                    flagData.isUSOption = ReportBase.isUSOption(mStockAndMarketType);
                    flagData.isAHStockShown = ivAHStock.getVisibility() == View.VISIBLE;
                    flagData.ahStockInfo = ahStockInfo;
                    StockFlagPopup popup = new StockFlagPopup(mContext, flagData);
                    popup.showAtAnchor(mContext, ll_label_icon, upY);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_label_icon) {
            showLabelReport(0);
        } else if (id == R.id.tv_jnztag) {
            showLabelReport(mJNZIsJN ? 1 : 2);
        }
    }

    public void onRefreshTopJNZFlag(ItemReport entity, ItemReport itemMarketQuotationsMessage) {
        boolean isJN = true;
        // A missing report on either side counts as inside.
        boolean isJWZHeJN = (entity == null || itemMarketQuotationsMessage == null);
        if (!isJWZHeJN) {
            float price = entity.m_nominal;
            // Inside when down <= price <= up, bounds included; with up 10 and down 8, a price of
            // 10 is inside and 10.01 is outside. A NaN price fails both tests and so also counts
            // as inside.
            isJN = !(price > itemMarketQuotationsMessage.limited_price_up || price < itemMarketQuotationsMessage.limited_price_down);
        }
        updateJNZFlag(isJN);
    }

    public void removeAnpanViewWhenNotAnPanAnymore() {
        // Acts only after a successful inflate; the inflated view is kept so showTopTwoAnpanView
        // can show it again.
        if (twoAnpanView != null && topTGMDarkViewHolder != null) {
            rl_report.setVisibility(View.VISIBLE);
            twoAnpanView.setVisibility(View.GONE);
        }
    }

    public void setLabelIcon(ItemReport itemReport,int marketType) {
        //界面显示
        MarketQuoteHelper.getInstance().showMarketLevelFlag(mContext,mStockCode__,rl_level_flag,iv_market_level,null,ReportBase.isUSOption(marketType));

        // The red dot stays visible until showLabelReport has saved the flag once.
        boolean isShowRead = JYB_User.getInstance(mContext).getBoolean(JYB_User.FLAG_IS_SHOW_STOCK_ICON_TAG, false);
        tag_red_dot.setVisibility(isShowRead ? View.GONE : View.VISIBLE);

        // Market type 14 also forces ivRzrq on further down, whatever m_rzrq holds.
        if (marketType == 14) {
            iv_kcb.setVisibility(View.VISIBLE);
        } else {
            iv_kcb.setVisibility(View.GONE);
        }

        if (itemReport.m_hgt == 1) {
            this.ivHgt.setVisibility(View.VISIBLE);
        } else {
            this.ivHgt.setVisibility(View.GONE);
        }

        if (itemReport.m_sgt == 1 || itemReport.m_sgt == 2) {
            this.ivSgt.setVisibility(View.VISIBLE);
            ivSgt.setImageResource(BaseConfig.isEn() ? R.drawable.market_stock_tip_sgt_small_en : R.drawable.market_stock_tip_sgt_small);
        } else {
            this.ivSgt.setVisibility(View.GONE);
        }

        if (itemReport.m_rzrq == 1 || (marketType == 14)) {
            ivRzrq.setVisibility(View.VISIBLE);
        } else {
            ivRzrq.setVisibility(View.GONE);
        }

        if (itemReport.m_gk == 1) {
            this.ivGk.setVisibility(View.VISIBLE);
        } else {
            this.ivGk.setVisibility(View.GONE);
        }

        // For non-US codes iv_us keeps its current visibility, which still counts in the row check
        // below.
        if (ReportBase.isUS(mStockCode__)) {
            if (!TextUtils.isEmpty(itemReport.exchangetype) && !TextUtils.equals(itemReport.exchangetype, "0")) {
                iv_us.setVisibility(View.VISIBLE);
            } else {
                iv_us.setVisibility(View.GONE);
            }
        }

        // Compares codermb with the report's own stockCode, not mStockCode__, and needs the
        // version config to allow dual counters.
        if (ReportBase.isHK(itemReport.stockCode) && TextUtils.equals(itemReport.codermb,itemReport.stockCode)  && VersionBConfig.isNeedHKDualCounter()){
            iv_hkdualcounter.setVisibility(View.VISIBLE);
        }else {
            iv_hkdualcounter.setVisibility(View.GONE);
        }

        // The row is hidden only when gk, rzrq, sgt, hgt, kcb, us and the level flag are all not
        // visible; iv_hkdualcounter does not count here.
        if (this.ivGk.getVisibility() != View.VISIBLE && ivRzrq.getVisibility() != View.VISIBLE
                && ivSgt.getVisibility() != View.VISIBLE && ivHgt.getVisibility() != View.VISIBLE
                && iv_kcb.getVisibility() != View.VISIBLE
                && iv_us.getVisibility() != View.VISIBLE
                && rl_level_flag.getVisibility() != View.VISIBLE) {
            ll_label_icon.setVisibility(View.GONE);
        } else {
            ll_label_icon.setVisibility(View.VISIBLE);
        }
        // The language-specific images are set on every call, whether the badges are shown or not.
        ivRzrq.setImageResource(BaseConfig.isEn() ? R.drawable.market_stock_tip_rong_small_en : R.drawable.market_stock_tip_rong_small);
        ivGk.setImageResource(BaseConfig.isEn() ? R.drawable.market_stock_tip_gu_small_en : R.drawable.market_stock_tip_gu_small);
        ivHgt.setImageResource(BaseConfig.isEn() ? R.drawable.market_stock_tip_hgt_small_en : R.drawable.market_stock_tip_hgt_small);
        iv_kcb.setImageResource(BaseConfig.isEn() ? R.drawable.market_stock_tip_kcb_en_small : R.drawable.market_stock_tip_kcb);
    }

    /**
     * 更新界内/界外标记
     */
    public void updateJNZFlag(boolean isJN) {
        // Stored for onClick, and the same text overwrites tv_top_four_value, replacing what
        // setTopFourTitleAndValue put there.
        mJNZIsJN = isJN;
        tv_jnztag.setVisibility(View.VISIBLE);
        tv_jnztag.setText(isJN ? R.string.jnz_jn : R.string.jnz_jw);
        tv_top_four_value.setText(isJN ? R.string.jnz_jn : R.string.jnz_jw);
        tv_jnztag.setBackgroundResource(isJN ? R.drawable.base_jnz_jn_bg_shape : R.drawable.base_jnz_jw_bg_shape);
    }

    public void showTopTwoAnpanView(ItemReport item) {
        // A ViewStub can be inflated only once, so this guard keeps the first view, its holder and
        // the item it was built with. Later calls only show that view again and hide the report area.
        if (twoAnpanView == null) {
            // When unsupported, nothing is inflated and rl_report stays visible, so a later call
            // tries again.
            if (DarkMarketConfigManager.getInstance().isSupported()) {
                twoAnpanView = viewstub_twoanpan.inflate();
                topTGMDarkViewHolder = new StockMainTopTGMDarkViewHolder(mContext, twoAnpanView, item,true);
                rl_report.setVisibility(View.GONE);
            }
        } else {
            twoAnpanView.setVisibility(View.VISIBLE);
            rl_report.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until the second panel has been inflated.
     */
    public void updateTopTwoAnpanData(ItemReport anpanItem,int marketType){
        if (topTGMDarkViewHolder != null) {
            topTGMDarkViewHolder.updateDarkData(anpanItem,marketType);
        }
    }

    /**
     * Does nothing until the second panel exists, and then always passes true.
     */
    public void changeTopDarkType() {
        if (topTGMDarkViewHolder != null) {
            topTGMDarkViewHolder.setDarkDataByType(true);
        }
    }

    /**
     * Restores the title that cases 13 and 101 of setTopFourTitleAndValue replace.
     */
    public void setCJETitle() {
        tv_cj_title.setText(R.string.stock_cje);
    }

    public void setWb() {}

    private final boolean isStartAnim = false;

    /**
     * Must be called before setCJL for the type to reach the formatter.
     */
    public void setStockType(String stockType) {
        this.stockType = stockType;
    }
}
