/*
 * Provides a base for vlayout DelegateAdapter sub-adapters and holds shared int constants for
 * stock-page section slots, home-page section slots and item view types. Each subclass gets a new
 * OffsetLayoutHelper and a fixed count of one item unless it overrides these methods. The
 * constants have no behaviour here; they are values for other code to compare against. View holder
 * creation and binding remain abstract, so every concrete subclass must supply them.
 */
package com.velverio.market.module.baseadapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import unnamed.OffsetLayoutHelper;

public abstract class BaseDelegateAdapter<VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH>{

    //H5图文详情
    public static final int StockMain_ADAPTER_POSITION_TopReport = 0;
    //分时K线
    public static final int StockMain_ADAPTER_POSITION_KlineAndDetail = 1;
    //十档报价
    public static final int StockMain_ADAPTER_POSITION_TenLevelBaoJia = 2;
    //安盘频道
    public static final int StockMain_ADAPTER_POSITION_ADAnPan = 3;
    //图文直播标题栏
    public static final int StockMain_ADAPTER_POSITION_Teletext_Title = 4;
    //图文直播详情
    public static final int StockMain_ADAPTER_POSITION_Teletext = 5;
    //摩根资讯
    public static final int StockMain_ADAPTER_POSITION_ADMorgan = 6;
    public static final int StockMain_ADAPTER_POSITION_SHZO_RANK = 7;

    /**
     * Item type values skip 4, 8, 12 and 14, then step by tens from 20 to 80. If they are returned
     * as RecyclerView view types, two equal values would let holders of one layout be reused for
     * the other.
     */
    public static final int Adapter_Item_Type_Default = 0;
    public static final int Adapter_Item_Type_HomeAD = 1;
    public static final int Adapter_Item_Type_HomeMenu = 2;
    public static final int Adapter_Item_Type_HomeIndex = 3;
    public static final int Adapter_Item_Type_AnPan = 5;
    public static final int Adapter_Item_Type_PlayingGame = 6;
    public static final int Adapter_Item_Type_HomeGameDynamic = 7;
    public static final int Adapter_Item_Type_HomeSuggestNews = 9;
    public static final int Adapter_Item_Type_HomeSuggestStock = 10;
    public static final int Adapter_Item_Type_HomeHKSchool = 11;
    public static final int Adapter_Item_Type_HomeMatchDynamic = 13; //赛讯动态
    public static final int Adapter_Item_Type_HomeGameReport = 15;

    public static final int Adapter_Item_Type_SuggestNewsTitle = 20; //今日头条新闻标题
    public static final int Adapter_Item_Type_SuggestNewsList = 30; //今日头条新闻列表
    public static final int Adapter_Item_Type_SuggestStockTitle = 40; //重仓推荐股票标题
    public static final int Adapter_Item_Type_SuggestStockList = 50; //重仓推荐列表
    public static final int Adapter_Item_Type_HomeFourMenu = 60; //四个入口的标题日
    public static final int Adapter_Item_Type_HomeMarqueeNotices = 70;
    public static final int Adapter_Item_Type_HomeNewJYQ = 80;

    //新首页位置布局
    //榜单
    public static final int HOME_ADAPTER_POSITION_MoreMenu = 0;
    //快讯
    public static final int HOME_ADAPTER_POSITION_MarqueeNotice = 1;
    //广告
    public static final int HOME_ADAPTER_POSITION_AD = 2;
    //新股交易圈
    public static final int HOME_ADAPTER_POSITION_NewStockJYQ = 3;
    //新股晴雨表
    public static final int HOME_ADAPTER_POSITION_NewStockWeathGlass = 4;
    //新股预测
    public static final int HOME_ADAPTER_POSITION_NewStockGuess = 5;
    //赛事动态
    public static final int HOME_ADAPTER_POSITION_MatchDynamic = 6;
    //赛事动态-比赛报告
    public static final int HOME_ADAPTER_POSITION_MatchReport = 7;
    //资讯-新闻-资金脉络-异动点评
    public static final int HOME_ADAPTER_POSITION_News = 8;
    //挂个/星图&牛串
    public static final int HOME_ADAPTER_POSITION_GGXT = 9;



    //新首页-热门资讯
    public static final int Home_HotNews_Type = 201;
    //新首页-IPO额度抽签等顶部标签
    public static final int Home_NewStockCenter_Type = 202;
    //新首页-挂个&星图&牛串
    public static final int Home_HorizontalCard_Type = 203;
    //新首页-快讯滚动信息流
    public static final int Home_MessageFlow_Type = 204;
    //新首页-今日行情&昨日大盘赛事标签top榜标题
    public static final int Home_SuggestTopLis_Type = 205;


    /**
     * Builds a new helper on every call instead of sharing one instance, so no layout state passes
     * between sub-adapters.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new OffsetLayoutHelper();
    }

    /**
     * Fixed at one row, so the whole sub-adapter acts as a single block; a subclass that shows a
     * list must override this.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

}
