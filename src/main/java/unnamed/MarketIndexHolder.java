/*
 * Drives a quotes-page strip of up to three market-index cells plus a free/buy promotion picture.
 * bindViews must run first: it looks up every view and wires the click listeners. Later,
 * bindIndexData fills the cells from a list of StockInList and keeps that list in indexList, which
 * refresh and onClick reuse. updateAuthorityVisibility, showUsPicture and showDefaultPicture
 * decide from login state, real-time permission and AppConfig.payConfigs which pay-config picture
 * loadPicture shows. They record its key in selectedIndex, which the picture's click handler later
 * passes on.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKT;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.StockUnitUtils;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.BindingUtils;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.marketSocketService.utils.GetMarketIndexUtil;
import com.velverio.market.service.payService.response.ResponsePricesPayConfig;
import com.ixnelia.quotes.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 指数的view的逻辑
 */
public class MarketIndexHolder implements View.OnClickListener {
    public Context context;
    public View rootView;
    /**
     * Rebuilt in refresh and bindIndexData. setDashText reads it, so it must be set before any
     * dash text is written.
     */
    public StockChgStyle changeStyle;

    public LinearLayout indexContainer;

    // 三个指数布局
    public RelativeLayout index1Layout, index2Layout, index3Layout;
    public TextView index1Name, index1Value, index1Change, index1ChangeRatio;
    public TextView index2Name, index2Value, index2Change, index2ChangeRatio;
    public TextView index3Name, index3Value, index3Change, index3ChangeRatio;

    // 美股入口布局
    public RelativeLayout marketLayout;
    public TextView tip12Text, applyMarketText;
    public View spaceView;
    /**
     * Read only in the updateAuthorityVisibility branch where isTradeBook() is false. There, a
     * value of 1 forces the picture hidden.
     */
    public int viewState = 0;

    //与界面图紧挨着的的图片
    public ImageView freeOrBuyPicture;

    // 指数列表
    public ArrayList indexList;

    /**
     * Key into AppConfig.payConfigs of the picture last loaded. The picture click hands it to
     * QuoteCommonUtils.jumpToVip.
     */
    public int selectedIndex = 0;

    /**
     * Compared against "mkt_us", "mkt_hs" and "mkt_glob" to choose type letters, picture rules and
     * whether the strip is shown at all.
     */
    public String marketType = "";

    /**
     * Views are not bound here. bindViews must run before any method that touches a view.
     */
    public MarketIndexHolder(Context mContext, String marketType) {
        context = mContext;
        this.marketType = marketType;
    }

    /**
     * 跟踪指数点击哪个
     *
     * @param marketType 市场类型
     * @param position   指数下标
     */
    public final void trackIndexClick(String marketType, int position) {

        List<String> path = CommBuryingPointUtilsKT.Companion.getPaths();
        path.add("quotations");


        // Only the "mkt_hk" market records a point, and only for positions 0 to 2. Any other
        // position leaves place null, so nothing is built.
        if (marketType.equals("mkt_hk")) {
            BuryingPointParam.BuryingPointPlace place = null;
            switch (position) {
                case 0:
                    place = BuryingPointParam.BuryingPointPlace.Quotes_HK_HengShengIndex.INSTANCE;
                    break;
                case 1:
                    place = BuryingPointParam.BuryingPointPlace.Quotes_HK_HengShengStateownedEnterprises.INSTANCE;
                    break;
                case 2:
                    place = BuryingPointParam.BuryingPointPlace.Quotes_HK_HengShengChineseCapital.INSTANCE;
                    break;
            }

            if (place != null) {
                CommBuryingPointUtilsKTKt.buildBuryingPoint3(place);
            }

        } else if (marketType.equals("mkt_us")) {
            // 美股指数点击不埋点
        }
    }

    /**
     * Re-creates the change colours, recolours the names and re-binds the stored indexList. If
     * indexList is still null, this just hides the container.
     */
    public void refresh() {
        changeStyle = new StockChgStyle(context);
        onResumeSystem();
        bindIndexData(indexList);
    }

    /**
     * 控制夜间模式下名字文字控制
     */
    public void onResumeSystem() {
        if (AppConfig.isNightSkin) {
            index1Name.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            index2Name.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            index3Name.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
        } else {
            index1Name.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            index2Name.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            index3Name.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
        }
    }

    /**
     * 获取指数列表
     */
    public ArrayList getIndexList() {
        return indexList;
    }


    /**
     * 根据登录状态和行情权限更新免费/购买图的显示
     *
     * @param marketType 市场类型
     */
    public void updateAuthorityVisibility(String marketType) {
        marketLayout.setVisibility(View.GONE);
        // In this branch, any login state other than US_NON_ANONYMOUS gets the default picture and
        // spacer. A non-anonymous user sees neither outside the US market or when real-time US
        // data is allowed; otherwise the US picture is shown.
        if (MarketApplication.isTradeBook()) {
            int account = JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN);
            if (account != JYB_AccountBase.US_NON_ANONYMOUS) { //tradego用户未绑定手机号 匿名登陆都应该看见图片
                freeOrBuyPicture.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
                showDefaultPicture();
            } else if (marketLayout != null) {
                if (!marketType.equals("mkt_us")
                        || (marketType.equals("mkt_us") && MarketDataAuthorityControl.isRealTimeUS(BaseApplication.baseContext))) {
                    freeOrBuyPicture.setVisibility(View.GONE);
                    spaceView.setVisibility(View.GONE);
                } else {
                    freeOrBuyPicture.setVisibility(View.VISIBLE);
                    spaceView.setVisibility(View.VISIBLE);
                    showUsPicture();
                }
            }
        } else {
            // Outside that branch spaceView is left alone. Only viewState and the AppConfig flag
            // decide whether the picture is visible.
            if (viewState == 1) {
                freeOrBuyPicture.setVisibility(View.GONE);
            } else {
                boolean showPicture = AppConfig.showFreeOrBuyPicture;//是否显示免费/购买图
                if (showPicture) {
                    freeOrBuyPicture.setVisibility(View.VISIBLE);
                } else {
                    freeOrBuyPicture.setVisibility(View.GONE);
                }
            }

        }
    }


    /**
     * 打开个股详情
     *
     * @param list
     * @param position
     */
    public final void openStockDetail(ArrayList list, int position) {
        // Every entry is converted, so the detail screen receives the whole list plus the tapped
        // position. A null list, or a position at or past the list size, opens nothing.
        if (list != null) {
            ArrayList<ItemBaseInfo> menuList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                StockInList stockInList = (StockInList) list.get(i);

                // m_type is overwritten on the StockInList objects themselves. US entries get J or
                // A, "mkt_hs" entries get J, A or I, and every other market gets I.
                if (TextUtils.equals(marketType, "mkt_us")) {
                    if (BaseApplication.isTradeBook()) {
                        stockInList.m_type = "J";
                    } else {
                        stockInList.m_type = "A";
                    }
                } else if (TextUtils.equals(marketType, "mkt_hs")) {
                    if (BaseApplication.isTradeBook()) {
                        stockInList.m_type = "J";
                    } else if (VersionBConfig.isNeedShowMarketAStockETFIndex()) {
                        stockInList.m_type = "A";
                    } else {
                        stockInList.m_type = "I";
                    }
                } else {
                    stockInList.m_type = "I";
                }

                ItemBaseInfo menuData = new ItemBaseInfo(stockInList.m_code, stockInList.m_name, stockInList.m_type, stockInList.m_chgRatio);
                menuList.add(menuData);
            }
            if (menuList.size() > position) {
                MarketActivityStartUtils.startStockDetailActivity(context, position, menuList);
            }
        }
    }

    /**
     * 设置默认的图片和专捷者
     */
    public final void showDefaultPicture() {
        // Checks pay-config slots 0, 1 and then 3, and loads the first one that is non-null. Slot
        // 2 is not considered here; showUsPicture tries it first.
        if (AppConfig.payConfigs.get(0) != null) {
            selectedIndex = 0;
            loadPicture(0);
        } else if (AppConfig.payConfigs.get(1) != null) {
            selectedIndex = 1;
            loadPicture(1);
        } else if (AppConfig.payConfigs.get(3) != null) {
            selectedIndex = 3;
            loadPicture(3);
        } else {
            freeOrBuyPicture.setVisibility(View.GONE);
        }
    }

    public void checkUsMarketAuthority() {
        // Runs only for the US market, and only once bindViews has found the picture view.
        if ("mkt_us".equals(marketType) && freeOrBuyPicture != null) {
            if (MarketApplication.isTradeBook()) {
                showUsPicture();
            } else {
                showUsPicture();
            }
        }

    }



    /**
     * The list is stored before the null check, so a null list also resets what refresh and
     * onClick will see.
     */
    public void bindIndexData(ArrayList list) {
        indexList = list;

        if (list == null) {
            indexContainer.setVisibility(View.GONE);
            return;
        }

        // 环球市场不显示指数
        if (marketType.equals("mkt_glob")) {
            indexContainer.setVisibility(View.GONE);
            return;
        } else {
            indexContainer.setVisibility(View.VISIBLE);
        }

        changeStyle = new StockChgStyle(context);

        // On an empty list the first cell keeps its previous visibility, while cells two and three
        // are hidden below.
        if (!list.isEmpty()) {
            StockInList stockInList = (StockInList) list.get(0);
            index1Layout.setVisibility(View.VISIBLE);
            // 解决中英文不同语言，显示不同名称
            String name1 = GetMarketIndexUtil.getInstance().getEnIndexName(stockInList.m_code, stockInList.m_name);
            index1Name.setText(name1);

            // A price of 0 is treated as having no quote, and all three fields show dashes. The
            // background still follows m_chg, and resetIndexIfNoData may then override both the
            // fields and the background.
            if (stockInList.m_price == 0) {
                setDashText(index1Value);
                setDashText(index1Change);
                setDashText(index1ChangeRatio);
            } else {
                setPriceAndChange(stockInList, index1Value, index1Change);
                setChangeRatio(stockInList, index1ChangeRatio);
            }

            // 判断指数涨跌，更改背景颜色
            ChangeSkinUtils.getInstance().setIndexBg(index1Layout, stockInList.m_chg, BaseConfig.IS_NIGHT_SKIN);
            resetIndexIfNoData(stockInList.m_code, index1Layout, index1Value, index1Change, index1ChangeRatio);
        }

        if (list.size() >= 2) {
            StockInList stockInList = (StockInList) list.get(1);
            index2Layout.setVisibility(View.VISIBLE);
            // 解决中英文不同语言，显示不同名称
            String name2 = GetMarketIndexUtil.getInstance().getEnIndexName(stockInList.m_code, stockInList.m_name);
            index2Name.setText(name2);

            if (stockInList.m_price == 0) {
                setDashText(index2Value);
                setDashText(index2Change);
                setDashText(index2ChangeRatio);
            } else {
                setPriceAndChange(stockInList, index2Value, index2Change);
                setChangeRatio(stockInList, index2ChangeRatio);
            }

            // 判断指数涨跌，更改背景颜色
            ChangeSkinUtils.getInstance().setIndexBg(index2Layout, stockInList.m_chg, BaseConfig.IS_NIGHT_SKIN);
            resetIndexIfNoData(stockInList.m_code, index2Layout, index2Value, index2Change, index2ChangeRatio);
        } else {
            index2Layout.setVisibility(View.GONE);
        }

        if (list.size() >= 3) {
            StockInList stockInList = (StockInList) list.get(2);
            index3Layout.setVisibility(View.VISIBLE);
            // 解决中英文不同语言，显示不同名称
            String name3 = GetMarketIndexUtil.getInstance().getEnIndexName(stockInList.m_code, stockInList.m_name);
            index3Name.setText(name3);

            if (stockInList.m_price == 0) {
                setDashText(index3Value);
                setDashText(index3Change);
                setDashText(index3ChangeRatio);
            } else {
                setPriceAndChange(stockInList, index3Value, index3Change);
                setChangeRatio(stockInList, index3ChangeRatio);
            }

            // 判断指数涨跌，更改背景颜色
            ChangeSkinUtils.getInstance().setIndexBg(index3Layout, stockInList.m_chg, BaseConfig.IS_NIGHT_SKIN);
            resetIndexIfNoData(stockInList.m_code, index3Layout, index3Value, index3Change, index3ChangeRatio);
        } else {
            index3Layout.setVisibility(View.GONE);
        }

        // 第三个指数名称为空(美股)或为--时隐藏
        if ((marketType.equals("mkt_us") && TextUtils.isEmpty(index3Name.getText().toString()))
                || index3Name.getText().toString().equals("--")) {
            index3Layout.setVisibility(View.GONE);
        }
        // Sizing must follow setText, because it measures the current name length.
        adjustTextSize(index1Name);
        adjustTextSize(index2Name);
        adjustTextSize(index3Name);

    }

    //根据付费状态加载不同界面照片
    public final void loadPicture(int MARKET_US_CURRENT_SELECT) {
        // A null config changes nothing. A config with an empty url hides the picture; otherwise
        // the image loads, with icon_us_buy_market_authority as the placeholder.
        ResponsePricesPayConfig.DataBean data = AppConfig.payConfigs.get(MARKET_US_CURRENT_SELECT);
        if (data != null) {
            boolean isUrlEmpty = TextUtils.isEmpty(data.url);
            if (!isUrlEmpty) {
                freeOrBuyPicture.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(context, data.url, freeOrBuyPicture, R.drawable.icon_us_buy_market_authority);
                // For the US market when isTradeBook() is false, the picture just made visible is
                // passed back through updateAuthorityVisibility. There, viewState or
                // showFreeOrBuyPicture can hide it again.
                if (marketType.equals("mkt_us") && !MarketApplication.isTradeBook()) {
                    updateAuthorityVisibility(marketType);
                }
            } else {
                freeOrBuyPicture.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 文字长度不同，tv大小不同
     */
    public final void adjustTextSize(TextView textView) {
        String textStr = textView.getText().toString();
        if (!TextUtils.isEmpty(textStr)) {
            int strLength = textStr.length();
            // Longer names get smaller text. A 15-character name gets 10, a 12-character name 12,
            // an 8-character name 15, and a 6-character name 16. Empty text keeps its size.
            if (strLength >= 15) {
                textView.setTextSize(10);
            } else if (strLength >= 10) {
                textView.setTextSize(12);
            } else if (strLength >= 7) {
                textView.setTextSize(15);
            } else {
                textView.setTextSize(16);
            }
        }
    }

    /**
     * 数据为NaN或无行情权限时显示--
     */
    public final void resetIndexIfNoData(String code, RelativeLayout uiLayout, TextView tvPrice, TextView tvChange, TextView tvChangeRatio) {
        // Fields whose formatted text came out as NaN are turned into dashes one by one.
        if (tvPrice.getText().equals("NaN")) {
            setDashText(tvPrice);
        }
        if (tvChange.getText().equals("NaN")) {
            setDashText(tvChange);
        }
        if (tvChangeRatio.getText().equals("NaN%")) {
            setDashText(tvChangeRatio);
        }
        // For codes without data permission, all three fields are dashed. The background is also
        // reset as for a zero change, overriding the colour bindIndexData set from m_chg.
        if (MarketDataAuthorityControl.isNoCanShowUSMarketData(code) || MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(code)) {
            setDashText(tvPrice);
            ChangeSkinUtils.getInstance().setIndexBg(uiLayout, 0f, BaseConfig.IS_NIGHT_SKIN);
            setDashText(tvChange);
            setDashText(tvChangeRatio);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping a cell opens the detail screen at that position. Tracking uses the entry's own
        // marketCode rather than this holder's marketType, and is skipped when the list is too
        // short for that cell.
        int id = v.getId();
        if (id == R.id.rl_index_1) {
            openStockDetail(indexList, 0);
            if (!indexList.isEmpty()) {
                trackIndexClick(((StockInList) indexList.get(0)).marketCode, 0);
            }
        } else if (id == R.id.rl_index_2) {
            openStockDetail(indexList, 1);
            if (indexList.size() >= 2) {
                trackIndexClick(((StockInList) indexList.get(1)).marketCode, 1);
            }
        } else if (id == R.id.rl_index_3) {
            openStockDetail(indexList, 2);
            if (indexList.size() >= 3) {
                trackIndexClick(((StockInList) indexList.get(2)).marketCode, 2);
            }
        }
    }


    /**
     * 设置--
     */
    public final void setDashText(TextView textView) {
        textView.setText("--");
        // A change of 0 gives the neutral colour, so dashes never show as up or down.
        textView.setTextColor(changeStyle.getColor(0f));
    }

    /**
     * 设置涨跌幅
     */
    public final void setChangeRatio(StockInList vo, TextView tv) {
        // The colour follows the sign of m_chg, not of the ratio, so it matches the price and
        // change fields.
        int color = StockUnitUtils.INSTANCE.getColorByPrice(vo.m_chg);
        String changeRatio = StockUnitUtils.INSTANCE.getStockZDFUnit(vo.m_chgRatio, false);

        tv.setText(changeRatio);
        tv.setTextColor(color);
    }

    /**
     * 设置现价和涨跌值
     */
    public final void setPriceAndChange(StockInList vo, TextView tvPrice, TextView tvChg) {
        // Hong Kong codes get two decimals and all others three. For example, 12345.6789 becomes
        // "12345.68" for Hong Kong and "12345.679" otherwise.
        DecimalFormat format = new DecimalFormat();
        if (ReportBase.isHK(vo.m_code)) {
            format.applyPattern("0.00");
        } else {
            format.applyPattern("0.000");
        }
        String price = format.format(vo.m_price);
        String chg = format.format(vo.m_chg);
        // Price and change share one colour, chosen from the sign of m_chg: positive is up,
        // negative is down, zero is normal.
        if (vo.m_chg > 0) {
            changeStyle.setTextUp(tvPrice, price);
            changeStyle.setTextUp(tvChg, chg);
        } else if (vo.m_chg < 0) {
            changeStyle.setTextDown(tvPrice, price);
            changeStyle.setTextDown(tvChg, chg);
        } else {
            LogUtils.d(indexList);
            changeStyle.setTextNormal(tvPrice, price);
            changeStyle.setTextNormal(tvChg, chg);
        }
    }


    /**
     * Must be called once, before bindIndexData, refresh or any picture method, since all of them
     * use the fields set here.
     */
    public void bindViews(View rootView) {
        this.rootView = rootView;
        indexContainer = rootView.findViewById(R.id.ll_index);

        index1Layout = rootView.findViewById(R.id.rl_index_1);
        index1Name = rootView.findViewById(R.id.tv_index_name_1);
        index1Value = rootView.findViewById(R.id.tv_index_value_1);
        index1Change = rootView.findViewById(R.id.tv_index_zd_1);
        index1ChangeRatio = rootView.findViewById(R.id.tv_index_zdf_1);

        index2Layout = rootView.findViewById(R.id.rl_index_2);
        index2Name = rootView.findViewById(R.id.tv_index_name_2);
        index2Value = rootView.findViewById(R.id.tv_index_value_2);
        index2Change = rootView.findViewById(R.id.tv_index_zd_2);
        index2ChangeRatio = rootView.findViewById(R.id.tv_index_zdf_2);

        index3Layout = rootView.findViewById(R.id.rl_index_3);
        index3Name = rootView.findViewById(R.id.tv_index_name_3);
        index3Value = rootView.findViewById(R.id.tv_index_value_3);
        index3Change = rootView.findViewById(R.id.tv_index_zd_3);
        index3ChangeRatio = rootView.findViewById(R.id.tv_index_zdf_3);

        marketLayout = rootView.findViewById(R.id.mk_market);
        tip12Text = rootView.findViewById(R.id.tv_12);
        applyMarketText = rootView.findViewById(R.id.tv_apply_market);

        spaceView = rootView.findViewById(R.id.space_view_index);
        // The spacer starts hidden and is shown only by updateAuthorityVisibility.
        spaceView.setVisibility(View.GONE);

        freeOrBuyPicture = (ImageView) rootView.findViewById(R.id.usorhk_freeorbuy_picture);
        // The picture keeps zero height for IxneLia8, and for English builds that are not
        // TradeBook.
        if (BaseConfig.isIxneLia8() || (!BaseApplication.isTradeBook() && BaseConfig.isEn())) {
            // The height is forced to zero instead of changing visibility. Later setVisibility
            // calls therefore still cannot make the picture take space in these builds.
            BindingUtils.setViewHeight(freeOrBuyPicture, 0f);
        }


        // Must come after freeOrBuyPicture is looked up, because checkUsMarketAuthority skips its
        // work while that view is null.
        checkUsMarketAuthority();
        if (marketType.equals("mkt_glob")) {
            spaceView.setVisibility(View.GONE);
        }

        applyMarketText.setOnClickListener(new View.OnClickListener() { //申请美股行情点击处理
            @Override
            public void onClick(View v) {
                // An anonymous user is sent to startAnomyLoginOpenActivity. A non-anonymous user
                // is routed by the u_phone_verified flag, where 0 means unverified. Any other
                // state does nothing.
                int account = JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN);
                if (account == JYB_AccountBase.US_ANONYMOUS) {
                    BaseRouteConfig.startAnomyLoginOpenActivity("mkt_us");
                } else if (account == JYB_AccountBase.US_NON_ANONYMOUS) {
                    int phoneVerified = JYB_User.getInstance(context).getInt("u_phone_verified", 0);
                    if (phoneVerified == 0) {
                        BaseRouteService.LoginedAndNoPhoneOpenUSActivityStartActivity(context, 0);
                    } else {
                        BaseRouteConfig.startLoginedAndHadPhoneOpenUSActivity();
                    }
                }
            }
        });
        freeOrBuyPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever selectedIndex holds at tap time, which is the slot of the most
                // recently chosen picture.
                QuoteCommonUtils.jumpToVip(context, marketType, selectedIndex);
            }
        });
        // 指数数据点击事件
        index1Layout.setOnClickListener(this);
        index2Layout.setOnClickListener(this);
        index3Layout.setOnClickListener(this);
    }


    /**
     * 已登录时按美股实时权限和付费配置显示图片，未登录时显示默认图片
     */
    public final void showUsPicture() {
        // A logged-in user with real-time US permission sees no picture. Otherwise slots are tried
        // in the order 2, 3, 0, 1. A user who is not logged in gets the default order from
        // showDefaultPicture.
        if (AccountUtils.isLogin(context)) {
            boolean has = MarketDataAuthorityControl.isRealTimeUS(context);
            if (has == true) {
                freeOrBuyPicture.setVisibility(View.GONE);
            } else {
                if (AppConfig.payConfigs.get(2) != null) {
                    selectedIndex = 2;
                    loadPicture(2);
                } else if (AppConfig.payConfigs.get(3) != null) {
                    selectedIndex = 3;
                    loadPicture(3);
                } else if (AppConfig.payConfigs.get(0) != null) {
                    selectedIndex = 0;
                    loadPicture(0);
                } else if (AppConfig.payConfigs.get(1) != null) {
                    selectedIndex = 1;
                    loadPicture(1);
                } else {
                    freeOrBuyPicture.setVisibility(View.GONE);
                }
            }
        } else {
            showDefaultPicture();
        }
    }

}
