/*
 * Defines the catalogue of tracking events as a sealed hierarchy, plus a table of string
 * constants, some of which supply that hierarchy's defaults. Every instance carries a fixed record
 * of actionId, param, paramValue, property, orgCode, source and an optional remark pair. Most
 * events are singleton objects that set only actionId and take every other field from the base
 * defaults, so reading one object's fields gives a complete record with no further setup. A few
 * subtypes are classes with constructor data of their own, and only APP_online_duration folds its
 * argument into the shared record, through remark. All shared state is immutable singletons and
 * compile-time constants, so no call order is needed.
 */
package com.evdevan.comm.utils.buryingPoint

/**
 * 仅类名抽象(此处添加)所有埋点或点名，具体参数放在 BuryingPointPlace
 * 所有固定文本放在  BuryingPointString
 */
class BuryingPointParam {

    /**
     * Base record of one tracking event. Every field is a val fixed at construction, so an
     * instance never changes and the object singletons below can be shared across threads and
     * screens. Defaults are: actionId and param empty, paramValue the literal "click", property
     * BuryingPointString.property_Str, orgCode "jyb", source 1 and remark null. The paramValue
     * default is a literal rather than BuryingPointString.paramValue_Click, so editing that
     * constant does not move this default; keep the two equal. Because the class is sealed and all
     * subtypes are nested here, a `when` over it can be exhaustive, and adding a subtype makes
     * such a `when` expression stop compiling until the new case is handled.
     */
    sealed class BuryingPointPlace(
        val actionId: String = "",
        val param: String = "",
        val paramValue: String = "click",
        val property: String = BuryingPointString.property_Str,
        val orgCode: String = "jyb",
        val source: Int = 1,
        val remark: Pair<Any, Any>? = null
    ) {
        /**
         * ParamType calls the base constructor with no arguments, so its type value lives only in
         * its own property and the inherited fields all stay at their defaults. Example:
         * ParamType("x").type is "x" while ParamType("x").param is "". It is a plain class, so
         * every call builds a new instance, and two ParamType values with the same type are not
         * equal by ==.
         */
        class ParamType(val type: String) : BuryingPointPlace()

        /**
         * CreateTime holds no data of its own, and every inherited field is a default. Its record
         * therefore matches Defualt field for field, and a consumer can recognise it only through
         * `is CreateTime`.
         */
        class CreateTime() : BuryingPointPlace()
        /**
         * The uid is kept only in Uid's own property, and the inherited fields stay at their
         * defaults. Code that reads just the base fields sees the same record as for CreateTime,
         * so the uid can only be reached through a cast to Uid.
         */
        class Uid(val uid: String) : BuryingPointPlace()
        /**
         * The argument is stored as mOrgCode, separate from the inherited orgCode, which stays
         * "jyb" whatever is passed. Example: OrgCode("abc").mOrgCode is "abc" but
         * OrgCode("abc").orgCode is "jyb". With no argument, both are "jyb".
         */
        class OrgCode(val mOrgCode: String = "jyb") : BuryingPointPlace()
        /**
         * packageName is held only on Versions itself, and the base record keeps all defaults. The
         * value reaches a consumer only after a cast to Versions.
         */
        class Versions(val packageName: String) : BuryingPointPlace()

        /**
         * mSource is stored apart from the inherited source, which is always 1 for a Source
         * instance. Example: Source(3).mSource is 3 while Source(3).source is 1.
         */
        class Source(val mSource: Int) : BuryingPointPlace()

        /**
         * Defualt passes an empty actionId, the same value the base default already gives. All its
         * fields therefore equal those of CreateTime and Quotes_HK_Demonstration, and only object
         * identity or type separates them.
         */
        object Defualt : BuryingPointPlace("")

        /**
         * Home_Show and Home_Click share actionId "home" and property_Number. They differ only in
         * paramValue, show versus click, so anything that groups records by actionId alone merges
         * them and must read paramValue to split them again.
         */
        object Home_Show : BuryingPointPlace(
            "home",
            paramValue = BuryingPointString.paramValue_Show,
            property = BuryingPointString.property_Number
        )

        /**
         * paramValue_Click has the same text as the base default "click". Passing it here
         * therefore yields the same record value the default would, and only property and actionId
         * differ from a plain one-argument object.
         */
        object Home_Click : BuryingPointPlace(
            "home",
            paramValue = BuryingPointString.paramValue_Click,
            property = BuryingPointString.property_Number
        )

        /**
         * From here on, each object passes one positional string, which binds to actionId. param
         * stays empty, paramValue "click", property property_Str, orgCode "jyb", source 1 and
         * remark null. Example: Home_Banner.actionId is "Home banner" and Home_Banner.paramValue
         * is "click".
         */
        object Home_Banner : BuryingPointPlace("Home banner")
        object Home_BrokerageNumber : BuryingPointPlace("Home Brokerage number")
        object Home_EnterpriseNumber : BuryingPointPlace("Home Enterprise number")
        object Home_NewIssuesCenter : BuryingPointPlace("Home New Issues Center")
        /**
         * The Home_More_ objects carry actionIds without any "Home" prefix, so the record alone
         * does not show which screen section an entry belongs to. Example: Home_More_ESOP.actionId
         * is just "ESOP".
         */
        object Home_More_BorrowingData : BuryingPointPlace("Borrowing data")
        object Home_More_IndustryResearch : BuryingPointPlace("Industry research")
        object Home_More_ZQYC : BuryingPointPlace("Prediction of winning a contract")
        object Home_More_BrokerMovement : BuryingPointPlace("Broker movement")
        object Home_More_LatestDelivery : BuryingPointPlace("Latest delivery")
        object Home_More_HitAndDotCalculate : BuryingPointPlace("Hit and dot calculate")
        object Home_More_MSCIA50 : BuryingPointPlace("MSCI A50")
        object Home_More_CnHkT : BuryingPointPlace("China-hong Kong Stock Connect")
        object Home_More_ChineseVisaInquiry : BuryingPointPlace("Chinese visa inquiry")
        object Home_More_KechuangEdition : BuryingPointPlace("Kechuang edition")
        object Home_More_TouBao : BuryingPointPlace("The first panther newspaper")
        object Home_More_TradingNightReading : BuryingPointPlace("Trading night reading")
        object Home_More_InvestmentAndResearchStrategy : BuryingPointPlace("Investment and research strategy")
        object Home_More_LiveReport : BuryingPointPlace("Live report")
        object Home_More_VR : BuryingPointPlace("VR official website")
        object Home_More_SubscriptionCalculator : BuryingPointPlace("Subscription calculator")
        object Home_More_ANewShare : BuryingPointPlace("A new share")
        object Home_More_Bookkeeper : BuryingPointPlace("bookkeeper")
        object Home_More_ESOP : BuryingPointPlace("ESOP")
        object Home_More_IndividualStockDiagnosis : BuryingPointPlace("Individual stock diagnosis")
        object Home_More_CornerstoneInvestor : BuryingPointPlace("Cornerstone investor")
        object Home_More_InternalCertificate : BuryingPointPlace("Internal certificate")
        object Home_More_BrokerageStake : BuryingPointPlace("Brokerage stake")
        object Home_More_TabularMessage : BuryingPointPlace("Tabular message")
        object Home_More_TabulationResult : BuryingPointPlace("Tabulation result")
        object Home_More_PlacementAnalysis : BuryingPointPlace("Placement analysis")
        object Home_More_PopularityOfSubscription : BuryingPointPlace("Popularity of subscription")
        object Home_More_PlacementResult : BuryingPointPlace("Placement result")
        object Home_More_Stabilizing : BuryingPointPlace("stabilizing")
        object Home_More_Enterprise : BuryingPointPlace("enterprise")
        object Home_More_Sponsor : BuryingPointPlace("sponsor")
        object Home_More_Underwriter : BuryingPointPlace("underwriter")
        object Home_More_Spac : BuryingPointPlace("spac")
        object Home_More_MakeANewEntry : BuryingPointPlace("Make a new entry")
        /**
         * "Top ten transactions" is also the actionId of Quotes_CNStockConnect_TenTransactions and
         * Quotes_HKStockConnect_TenTransactions. Keying on actionId alone merges all three events,
         * and only object identity keeps them apart.
         */
        object Home_More_TopTenTransactions : BuryingPointPlace("Top ten transactions")
        /**
         * "Capital flow" is also the actionId of Quotes_CNStockConnect_FundFlow and
         * Quotes_HKStockConnect_CapitalFlow, so the three records are identical field for field.
         */
        object Home_More_CapitalFlow : BuryingPointPlace("Capital flow")
        object Home_More_ARKTracing : BuryingPointPlace("ARK tracing")
        object Home_More_ArgumentativeTeaching : BuryingPointPlace("Argumentative teaching")

        /**
         * Kotlin object names such as Home_More_13FTracking never appear in the record. The
         * actionId text is the whole identifier a consumer receives, so renaming an object changes
         * nothing downstream, while editing the string does.
         */
        object Home_More_13FTracking : BuryingPointPlace("13F tracking")
        object Home_More_PerformanceRoadShow : BuryingPointPlace("Performance road show")
        object Home_More_LiveReportIndex : BuryingPointPlace("Live report index")
        object Home_More_EnterpriseList : BuryingPointPlace("Enterprise list")

        /**
         * Unlike the Home_More_ group, the Home_ICON_ actionIds keep a leading "Home". Example:
         * Home_ICON_MarketMall.actionId is "Home Market Mall", not "Market Mall".
         */
        object Home_ICON_BrokerageYellowPages : BuryingPointPlace("Home Brokerage Yellow Pages")
        object Home_ICON_NewSharePass : BuryingPointPlace("Home New Share Pass")
        object Home_ICON_LiveVideo : BuryingPointPlace("Home Live video")
        object Home_ICON_MarketMall : BuryingPointPlace("Home Market Mall")

        object Home_Recommend : BuryingPointPlace("Home recommend")
        object Home_FrontPage_NewsImportant : BuryingPointPlace("Front Page News Important")
        object Home_FrontPage_QuickNewsAll : BuryingPointPlace("Front page Quick News All")
        object Home_TradingCircle : BuryingPointPlace("Home Trading Circle")
        object Home_Information : BuryingPointPlace("Home Information")
        object Home_VideoBanner : BuryingPointPlace("Home Video banner")
        object Home_Video_RoadShowActivities : BuryingPointPlace("Home Video Road show activities")
        object Home_Video_BigBangView : BuryingPointPlace("Home Video big Bang view")
        object Home_Video_IndustryAnalysis : BuryingPointPlace("Home Video industry analysis")
        object Home_Video_NewSharesAnalysis : BuryingPointPlace("Home Video New shares analysis")
        object Home_Video_LiveAnnouncement : BuryingPointPlace("Home Video Live announcement")
        /**
         * "Home Video" is a leading substring of the actionIds of Home_VideoBanner and of every
         * Home_Video_ object. Telling this event apart from them needs exact string equality, not
         * prefix matching.
         */
        object Home_Video : BuryingPointPlace("Home Video")
        object Home_Live_LiveHighlights : BuryingPointPlace("Home Live. Live highlights")
        object Home_Live_HotVideo : BuryingPointPlace("Home Live Stream Top videos")
        object Home_TopNews : BuryingPointPlace("Home top news")
        object Home_Popular_Nwes : BuryingPointPlace("Home Popular nwes")
        /**
         * This actionId extends Home_Popular_Nwes's "Home Popular nwes" by " more", so the same
         * exact-match rule applies to this pair.
         */
        object Home_Popular_Nwes_More : BuryingPointPlace("Home Popular nwes more")
        object Home_NewsFlash : BuryingPointPlace("Home News flash")

        /**
         * These eight login objects set only actionId, so each reports paramValue "click" and
         * property property_Str. AuthCode_Login's actionId is "Auth Code" and omits the word
         * "Login" that the other seven carry.
         */
        object Phone_Login : BuryingPointPlace("Phone Login")
        object Number_Login : BuryingPointPlace("Number Login")
        object QQ_Login : BuryingPointPlace("QQ Login")
        object WeChat_Login : BuryingPointPlace("WeChat Login")
        object Blog_Login : BuryingPointPlace("blog Login")
        object FaceBook_Login : BuryingPointPlace("FaceBook Login")
        object Google_Login : BuryingPointPlace("Google Login")
        object AuthCode_Login : BuryingPointPlace("Auth Code")


        /**
         * Look takes actionId_Look ("look") and paramValue_Show but leaves property at
         * property_Str. A show event here therefore does not imply property_Number, unlike
         * Home_Show.
         */
        object Look : BuryingPointPlace(
            BuryingPointString.actionId_Look,
            paramValue = BuryingPointString.paramValue_Show
        )

        object Quotes_HK_Stock : BuryingPointPlace("HK Stock")
        object Quotes_HK_NewStockPass : BuryingPointPlace("Quotations New stock pass")
        object Quotes_HK_QuoteBrokerageHoldings : BuryingPointPlace("Quote Brokerage holdings")
        object Quotes_HK_MovingRadar : BuryingPointPlace("Quote Moving radar")
        /**
         * Quotes_HK_Demonstration's actionId is empty, so its record equals Defualt's and
         * CreateTime's in every field. A consumer that must tell it apart has to match on the
         * object itself.
         */
        object Quotes_HK_Demonstration : BuryingPointPlace("")
        object Quotes_HK_QuotationScanList : BuryingPointPlace("Quotation Scan list")
        object Quotes_HK_MarketCharacteristicPlate : BuryingPointPlace("Market characteristic plate")
        object Quotes_HK_MarketConceptPlate : BuryingPointPlace("Market Concept plate")
        /**
         * Each "more" entry is its own object, and its actionId is the sibling's text plus "
         * more". Example: "Market Concept plate more" against "Market Concept plate" for the line
         * above.
         */
        object Quotes_HK_MarketConceptPlateMore : BuryingPointPlace("Market Concept plate more")
        object Quotes_HK_MarketIndustryPlate : BuryingPointPlace("Market Industry plate")
        object Quotes_HK_MarketIndustryPlateMore : BuryingPointPlace("Market Industry plate more")
        object Quotes_HK_MarketHitTheTable : BuryingPointPlace("Market hit the table")
        object Quotes_HK_MarketInMarketCertificate : BuryingPointPlace("Market in market certificate")
        object Quotes_HK_MarketFeaturedSectorsMore : BuryingPointPlace("Market Featured sectors More")
        object Quotes_HK_MarketBrokerChange : BuryingPointPlace("Market Broker change")
        object Quotes_HK_MarketRadarChangeMore : BuryingPointPlace("Market Radar change More")
        object Quotes_HK_MarketMoneyFlow : BuryingPointPlace("Market Money flow")
        object Quotes_HK_MarketLiveReportIndex : BuryingPointPlace("Market live report index")
        object Quotes_HK_HongKongStockETF : BuryingPointPlace("Quotation Hong Kong Stock ETF")
        object Quotes_HK_HengShengIndex : BuryingPointPlace("Hang Seng index")
        object Quotes_HK_HengShengStateownedEnterprises : BuryingPointPlace("Hang seng state-owned enterprises")
        object Quotes_HK_HengShengChineseCapital : BuryingPointPlace("Hang Seng Chinese Capital")
        object Quotes_HK_HSICBBCs : BuryingPointPlace("HSICBBCs")

        /**
         * Five of these six ranking actionIds start "Stock ranking". StockRankingsViewThemAll
         * starts "Stock Rankings", so a case-sensitive prefix test on "Stock ranking " misses it,
         * and "Stock ranking." and "Stock ranking -AH" need their punctuation kept.
         */
        object StockRankingsViewThemAll : BuryingPointPlace("Stock Rankings View them all")
        object StockRankingMainBoard : BuryingPointPlace("Stock ranking Main Board")
        object StockRankingGrowthEnterpriseBoard : BuryingPointPlace("Stock ranking Growth Enterprise Board")
        object StockRankingAhShares : BuryingPointPlace("Stock ranking -AH shares")
        object StockRankingBullBearCertificate : BuryingPointPlace("Stock ranking Bull bear certificate")
        object StockRankingTurbo : BuryingPointPlace("Stock ranking. Turbo")


        object Quotes_CNStockConnect_Find : BuryingPointPlace("Zhonghua Tong Discovery")

        /**
         * "Trading circle" is also the actionId of Quotes_HKStockConnect_TradingCircle, while
         * Home_TradingCircle uses the different text "Home Trading Circle".
         */
        object Quotes_CNStockConnect_TradingCircle : BuryingPointPlace("Trading circle")
        object Quotes_CNStockConnect_TenTransactions : BuryingPointPlace("Top ten transactions")
        /**
         * "Increase list" is shared with Quotes_HKStockConnect_RisingList, so that pair yields
         * identical records.
         */
        object Quotes_CNStockConnect_IncreaseList : BuryingPointPlace("Increase list")
        object Quotes_CNStockConnect_IncreaseList_Hu : BuryingPointPlace("Increase list Shanghai Stock Connect")
        object Quotes_CNStockConnect_IncreaseList_ShareHu : BuryingPointPlace("Increase list Shanghai stock share")
        object Quotes_CNStockConnect_IncreaseList_Shen : BuryingPointPlace("Rise list deep stock through")
        object Quotes_CNStockConnect_IncreaseList_ShareShen : BuryingPointPlace("Rise list deep stock share")

        object Quotes_CNStockConnect_FundFlow : BuryingPointPlace("Capital flow")
        /**
         * Both lowercase actionIds here, "change" and "position", are reused verbatim by
         * Quotes_HKStockConnect_Change and Quotes_HKStockConnect_Position.
         */
        object Quotes_CNStockConnect_Change : BuryingPointPlace("change")
        object Quotes_CNStockConnect_Position : BuryingPointPlace("position")
        object Quotes_CNStockConnect_FundFlow_Hu : BuryingPointPlace("Fund Flow Shanghai Stock Connect")
        object Quotes_CNStockConnect_FundFlow_Shen : BuryingPointPlace("Where the money is going? Deep stock Market")
        object Quotes_CNStockConnect_FundFlow_CNT : BuryingPointPlace("Fund flow China Huatong")
        object Quotes_CNStockConnect_Change_Hu : BuryingPointPlace("Changes Shanghai Stock Connect")
        object Quotes_CNStockConnect_Change_Shen : BuryingPointPlace("Hong Kong Stock Shenzhen Stock Connect")
        object Quotes_CNStockConnect_Change_CN : BuryingPointPlace("Change Zhonghua Tong")
        object Quotes_CNStockConnect_Position_Hu : BuryingPointPlace("Holdings Shanghai Stock Connect")
        object Quotes_CNStockConnect_Position_Shen : BuryingPointPlace("Position Deep stock")
        object Quotes_CNStockConnect_Position_CN : BuryingPointPlace("Position China Huatong")

        /**
         * "Position decomposition" and "Fund flow list" below are reused by
         * Quotes_HKStockConnect_PositionDecomposition and Quotes_HKStockConnect_FundFlowList,
         * giving two more pairs with equal records.
         */
        object Quotes_CNStockConnect_PositionDecomposition : BuryingPointPlace("Position decomposition")
        object Quotes_CNStockConnect_FundFlowList : BuryingPointPlace("Fund flow list")
        object Quotes_CNStockConnect_FundFlowListTrend : BuryingPointPlace("Trend of capital flow")


        object Quotes_CNStockConnect_Position_CNShare : BuryingPointPlace("Position China Huatong share")
        object Quotes_CNStockConnect_Position_HuShare : BuryingPointPlace("Position Shanghai Stock Connect share")
        object Quotes_CNStockConnect_Position_ShenShare : BuryingPointPlace("Position deep stock share")
        object Quotes_CNStockConnect_TenTransactions_Hu : BuryingPointPlace("Top 10 transactions Shanghai Stock Connect")
        object Quotes_CNStockConnect_TenTransactions_HuShare : BuryingPointPlace("Top ten transactions Shanghai stock Connect share")
        object Quotes_CNStockConnect_TenTransactions_Shen : BuryingPointPlace("Top ten deals. Deep stock")
        object Quotes_CNStockConnect_TenTransactions_ShenShare : BuryingPointPlace("Top ten transactions deep stock share")
        /**
         * Each time window (1, 5, 20 days) and its share variant is a separate singleton rather
         * than one class taking arguments. A new window or variant therefore means new objects
         * here, and each must be handled wherever an exhaustive `when` matches this type.
         */
        object Quotes_CNStockConnect_FundFlow_Hu1Day : BuryingPointPlace("Fund flow Shanghai Stock Connect nearly 1 day")
        object Quotes_CNStockConnect_FundFlow_Hu5Day : BuryingPointPlace("Fund flow Shanghai Stock Connect nearly 5 days")
        object Quotes_CNStockConnect_FundFlow_Hu20Day : BuryingPointPlace("Capital flow Shanghai stock Connect nearly 20 days")
        object Quotes_CNStockConnect_FundFlow_Hu1DayShare : BuryingPointPlace("Fund flow Shanghai Stock Connect nearly 1 day share")
        object Quotes_CNStockConnect_FundFlow_Hu5DayShare : BuryingPointPlace("Fund flow Shanghai Stock Connect nearly 5 days share")
        object Quotes_CNStockConnect_FundFlow_Hu20DayShare : BuryingPointPlace("Fund flow Shanghai Stock Connect nearly 20 share")
        object Quotes_CNStockConnect_FundFlow_Shen1Day : BuryingPointPlace("Fund flow deep stock nearly 1 day")
        object Quotes_CNStockConnect_FundFlow_Shen5Day : BuryingPointPlace("Fund flow deep stock nearly 5 days")
        object Quotes_CNStockConnect_FundFlow_Shen20Day : BuryingPointPlace("Capital flow deep stock nearly 20")
        object Quotes_CNStockConnect_FundFlow_Shen1DayShare : BuryingPointPlace("Fund flow deep stock pass nearly 1 day share")
        object Quotes_CNStockConnect_FundFlow_Shen5DayShare : BuryingPointPlace("Fund flow deep through nearly 5 share")
        object Quotes_CNStockConnect_FundFlow_Shen20DayShare : BuryingPointPlace("Fund flow deep through nearly 20 share")
        object Quotes_CNStockConnect_FundFlow_CNT1Day : BuryingPointPlace("Capital Flow China Huatong nearly 1 day")
        object Quotes_CNStockConnect_FundFlow_CNT5Day : BuryingPointPlace("Capital Flow China Huatong the last 5 days")
        object Quotes_CNStockConnect_FundFlow_CNT20Day : BuryingPointPlace("Capital flow China Huatong nearly 20 days")
        object Quotes_CNStockConnect_FundFlow_CNT1DayShare : BuryingPointPlace("Capital Flow China Huatong nearly 1 day share")
        object Quotes_CNStockConnect_FundFlow_CNT5DayShare : BuryingPointPlace("Capital Flow China Huatong the last 5 days share")
        object Quotes_CNStockConnect_FundFlow_CNT20DayShare : BuryingPointPlace("Capital Flow China Huatong the last 20 days share")
        /**
         * The Change_ family follows the same window-by-variant layout as FundFlow_, with three
         * windows times two variants for each of the Hu, Shen and CN groups, which gives eighteen
         * objects.
         */
        object Quotes_CNStockConnect_Change_Hu1Day : BuryingPointPlace("Change Shanghai Stock Connect nearly 1 day")
        object Quotes_CNStockConnect_Change_Hu5Day : BuryingPointPlace("Changes Shanghai Stock Connect nearly 5 days")
        object Quotes_CNStockConnect_Change_Hu20Day : BuryingPointPlace("Changes Shanghai Stock Connect nearly 20 days")
        object Quotes_CNStockConnect_Change_Hu1DayShare : BuryingPointPlace("Changes Shanghai Stock Connect nearly 1 day share")
        object Quotes_CNStockConnect_Change_Hu5DayShare : BuryingPointPlace("Changes Shanghai Stock Connect recent 5 days share")
        object Quotes_CNStockConnect_Change_Hu20DayShare : BuryingPointPlace("Changes Shanghai Stock Connect nearly 20 days share")
        object Quotes_CNStockConnect_Change_Shen1Day : BuryingPointPlace("Change Deep stock pass nearly 1 day")
        object Quotes_CNStockConnect_Change_Shen5Day : BuryingPointPlace("Changes deep through nearly 5 days")
        object Quotes_CNStockConnect_Change_Shen20Day : BuryingPointPlace("Change deep stock pass nearly 20 days")
        object Quotes_CNStockConnect_Change_Shen1DayShare : BuryingPointPlace("Change Deep stock pass nearly 1 day share")
        object Quotes_CNStockConnect_Change_Shen5DayShare : BuryingPointPlace("Changes deep stock pass nearly 5 days share")
        object Quotes_CNStockConnect_Change_Shen20DayShare : BuryingPointPlace("Changes deep stock pass nearly 20 share")
        object Quotes_CNStockConnect_Change_CN1Day : BuryingPointPlace("Change China Huatong near 1")
        object Quotes_CNStockConnect_Change_CN5Day : BuryingPointPlace("Change China Huatong last 5 days")
        object Quotes_CNStockConnect_Change_CN20Day : BuryingPointPlace("Change China Huatong nearly 20 days")
        object Quotes_CNStockConnect_Change_CN1DayShare : BuryingPointPlace("Change China Huatong nearly 1 day share")
        object Quotes_CNStockConnect_Change_CN5DayShare : BuryingPointPlace("Changes China Huatong recent 5 days share")
        object Quotes_CNStockConnect_Change_CN20DayShare : BuryingPointPlace("Changes China Huatong nearly 20 days share")
        /**
         * "Call in and call out" and "ETF pass" are also used by
         * Quotes_HKStockConnect_CallInAndCallOut and Quotes_HKStockConnect_ETFPass, so each pair
         * shares one record.
         */
        object Quotes_CNStockConnect_Change_CallInAndCallOut : BuryingPointPlace("Call in and call out")
        object Quotes_CNStockConnect_Change_ETFPass : BuryingPointPlace("ETF pass")
        object Quotes_CNStockConnect_HuStockConnect      : BuryingPointPlace("Shanghai stock Connect")
        object Quotes_CNStockConnect_ShenStockConnect     : BuryingPointPlace("Shenzhen stock Exchange")

        /**
         * The Quotes_HKStockConnect_ objects reuse several actionIds from the CNStockConnect group
         * above, including "Capital flow", "change", "position", "Trading circle" and "Top ten
         * transactions". For these, the object, not the string, identifies the event.
         */
        object Quotes_HKStockConnect : BuryingPointPlace("Hong Kong stock connect")
        object Quotes_HKStockConnect_CapitalFlow : BuryingPointPlace("Capital flow")
        object Quotes_HKStockConnect_Change : BuryingPointPlace("change")
        object Quotes_HKStockConnect_Position : BuryingPointPlace("position")
        object Quotes_HKStockConnect_TradingCircle : BuryingPointPlace("Trading circle")
        object Quotes_HKStockConnect_TenTransactions : BuryingPointPlace("Top ten transactions")
        object Quotes_HKStockConnect_Position_HKT : BuryingPointPlace("Holdings Hong Kong Stock Connect")
        object Quotes_HKStockConnect_PositionHKT_Hu : BuryingPointPlace("Holdings Hong Kong Stock Connect (Shanghai)")
        object Quotes_HKStockConnect_PositionHKT_Shen : BuryingPointPlace("Holdings Hong Kong Stock Connect (Shenzhen)")
        object Quotes_HKStockConnect_PositionHKT_Share : BuryingPointPlace("Holdings Hong Kong Stock Connect Share")
        object Quotes_HKStockConnect_PositionHKT_ShareHu : BuryingPointPlace("Holdings Hong Kong Stock Connect (Shanghai) Share")
        object Quotes_HKStockConnect_PositionHKT_ShareShen : BuryingPointPlace("Holdings Hong Kong Stock Connect (Shenzhen) Share")
        object Quotes_HKStockConnect_TenTransactions_Hu : BuryingPointPlace("Top 10 Transactions Hong Kong Stock Connect (Shanghai)")
        object Quotes_HKStockConnect_TenTransactions_Shen : BuryingPointPlace("Top 10 Transactions Hong Kong Stock Connect (Shenzhen)")
        object Quotes_HKStockConnect_TenTransactions_ShareHu : BuryingPointPlace("Top 10 transactions Hong Kong Stock Connect (Shanghai) share")
        object Quotes_HKStockConnect_TenTransactions_ShareShen : BuryingPointPlace("Top 10 transactions Hong Kong Stock Connect (Shenzhen) Share")
        object Quotes_HKStockConnect_FundFlowList : BuryingPointPlace("Fund flow list")
        object Quotes_HKStockConnect_FundFlowListHK : BuryingPointPlace("Capital flow Hong Kong Stock Connect")
        object Quotes_HKStockConnect_FundFlowListHKHu : BuryingPointPlace("Fund Flow Hong Kong Stock Connect (Shanghai)")
        object Quotes_HKStockConnect_FundFlowListHKShen : BuryingPointPlace("Fund Flow Hong Kong Stock Connect (Shenzhen)")
        object Quotes_HKStockConnect_FundFlowListHKShare : BuryingPointPlace("Capital flow Hong Kong Stock Connect share")
        /**
         * The same window-by-variant layout repeats for FundFlowList overall, then for its Hu and
         * Shen groups, so each of those three groups holds six objects.
         */
        object Quotes_HKStockConnect_FundFlowList_1Day : BuryingPointPlace("Capital flow Hong Kong Stock Connect nearly 1 day")
        object Quotes_HKStockConnect_FundFlowList_5Day : BuryingPointPlace("Capital flow Hong Kong Stock Connect nearly 5 days")
        object Quotes_HKStockConnect_FundFlowList_20Day : BuryingPointPlace("Capital flow Hong Kong Stock Connect nearly 20 days")
        object Quotes_HKStockConnect_FundFlowList_1DayShare : BuryingPointPlace("Fund Flow Hong Kong Stock Connect nearly 1 day share")
        object Quotes_HKStockConnect_FundFlowList_5DayShare : BuryingPointPlace("Fund flow Hong Kong Stock Connect the last 5 days share")
        object Quotes_HKStockConnect_FundFlowList_20DayShare : BuryingPointPlace("Fund flow Hong Kong Stock Connect nearly 20 days share")
        object Quotes_HKStockConnect_FundFlowList_HKHu1Day : BuryingPointPlace("Capital flow Hong Kong Stock Connect (Shanghai) nearly 1 day")
        object Quotes_HKStockConnect_FundFlowList_HKHu5Day : BuryingPointPlace("Capital flow Hong Kong Stock Connect (Shanghai) nearly 5 days")
        object Quotes_HKStockConnect_FundFlowList_HKHu20Day : BuryingPointPlace("Capital flow Hong Kong Stock Connect (Shanghai) nearly 20 days")
        object Quotes_HKStockConnect_FundFlowList_HKHu1DayShare : BuryingPointPlace("Fund flow Hong Kong Stock Connect (Shanghai) nearly 1 day share")
        object Quotes_HKStockConnect_FundFlowList_HKHu5DayShare : BuryingPointPlace("Fund flow Hong Kong Stock Connect (Shanghai) the last 5 days share")
        object Quotes_HKStockConnect_FundFlowList_HKHu20DayShare : BuryingPointPlace("Fund flow Hong Kong Stock Connect (Shanghai) nearly 20 days share")
        object Quotes_HKStockConnect_FundFlowList_HKShen1Day : BuryingPointPlace("Fund Flow Hong Kong Stock Connect (Shenzhen) nearly 1 day")
        object Quotes_HKStockConnect_FundFlowList_HKShen5Day : BuryingPointPlace("Fund Flow Hong Kong Stock Connect (Shenzhen) nearly 5 days")
        object Quotes_HKStockConnect_FundFlowList_HKShen20Day : BuryingPointPlace("Capital flow Hong Kong Stock Connect (Shenzhen) nearly 20 days")
        object Quotes_HKStockConnect_FundFlowList_HKShen1DayShare : BuryingPointPlace("Fund Flow Hong Kong Stock Connect (Shenzhen) nearly 1 day share")
        object Quotes_HKStockConnect_FundFlowList_HKShen5DayShare : BuryingPointPlace("Fund flow Hong Kong Stock Connect (deep) the last 5 days share")
        object Quotes_HKStockConnect_FundFlowList_HKShen20DayShare : BuryingPointPlace("Fund flow Hong Kong Stock Connect (deep) nearly 20 days share")
        /**
         * Change_HKT itself has no window. The HKT, HKTHu and HKTShen window objects below each
         * add 1, 5 and 20-day entries in plain and share forms.
         */
        object Quotes_HKStockConnect_Change_HKT : BuryingPointPlace("Change Hong Kong Stock Connect")
        object Quotes_HKStockConnect_Change_HKT1Day : BuryingPointPlace("Change Hong Kong Stock Connect nearly 1 day")
        object Quotes_HKStockConnect_Change_HKT5Day : BuryingPointPlace("Change Hong Kong Stock Connect nearly 5 days")
        object Quotes_HKStockConnect_Change_HKT20Day : BuryingPointPlace("Change Hong Kong Stock Connect nearly 20 days")
        object Quotes_HKStockConnect_Change_HKT1DayShare : BuryingPointPlace("Change Hong Kong Stock Connect nearly 1 day Share")
        object Quotes_HKStockConnect_Change_HKT5DayShare : BuryingPointPlace("Changes Hong Kong Stock Connect the last 5 days share")
        object Quotes_HKStockConnect_Change_HKT20DayShare : BuryingPointPlace("Change Hong Kong Stock Connect nearly 20 days share")
        object Quotes_HKStockConnect_Change_HKTHu1Day : BuryingPointPlace("Change Hong Kong Stock Connect (Shanghai) nearly 1 day")
        object Quotes_HKStockConnect_Change_HKTHu5Day : BuryingPointPlace("Changes Hong Kong Stock Connect (Shanghai) nearly 5 days")
        object Quotes_HKStockConnect_Change_HKTHu20Day : BuryingPointPlace("Changes Hong Kong Stock Connect (Shanghai) nearly 20 days")
        object Quotes_HKStockConnect_Change_HKTHu1DayShare : BuryingPointPlace("Changes Hong Kong Stock Connect (Shanghai) nearly 1 day share")
        object Quotes_HKStockConnect_Change_HKTHu5DayShare : BuryingPointPlace("Changes Hong Kong Stock Connect (Shanghai) Recent 5 days share")
        object Quotes_HKStockConnect_Change_HKTHu20DayShare : BuryingPointPlace("Changes Hong Kong Stock Connect (Shanghai) nearly 20 days share")
        object Quotes_HKStockConnect_Change_HKTShen1Day : BuryingPointPlace("Change Hong Kong Stock Connect (deep) nearly 1 day")
        object Quotes_HKStockConnect_Change_HKTShen5Day : BuryingPointPlace("Change Hong Kong Stock Connect (deep) nearly 5 days")
        object Quotes_HKStockConnect_Change_HKTShen20Day : BuryingPointPlace("Change Hong Kong Stock Connect (deep) nearly 20 days")
        object Quotes_HKStockConnect_Change_HKTShen1DayShare : BuryingPointPlace("Change Hong Kong Stock Connect (Deep) nearly 1 day Share")
        object Quotes_HKStockConnect_Change_HKTShen5DayShare : BuryingPointPlace("Change Hong Kong Stock Connect (deep) nearly 5 days Share")
        object Quotes_HKStockConnect_Change_HKTShen20DayShare : BuryingPointPlace("Change Hong Kong Stock Connect (deep) nearly 20 days share")
        object Quotes_HKStockConnect_Shen : BuryingPointPlace("Hong Kong Stock Connect (Shenzhen)")
        object Quotes_HKStockConnect_Hu : BuryingPointPlace("Hong Kong Stock Connect (Shanghai)")
        object Quotes_HKStockConnect_ChangeHu : BuryingPointPlace("Changes Hong Kong Stock Connect (Shanghai)")
        object Quotes_HKStockConnect_ChangeShen : BuryingPointPlace("Hong Kong Stocks Hong Kong Stock Connect (Shenzhen)")
        object Quotes_HKStockConnect_CallInAndCallOut : BuryingPointPlace("Call in and call out")
        object Quotes_HKStockConnect_ETFPass : BuryingPointPlace("ETF pass")
        object Quotes_HKStockConnect_PositionDecomposition : BuryingPointPlace("Position decomposition")
        object Quotes_HKStockConnect_Find : BuryingPointPlace("Discovery Hong Kong Stock Connect")
        /**
         * The rising-list actionIds say "Gainer List", while Quotes_HKStockConnect_RisingList at
         * the end of this group uses "Increase list", the same text as its CNStockConnect
         * counterpart.
         */
        object Quotes_HKStockConnect_RisingListHu : BuryingPointPlace("Gainer List Hong Kong Stock Connect (Shanghai)")
        object Quotes_HKStockConnect_RisingListHuShare : BuryingPointPlace("Gainer List Hong Kong Stock Connect (Shanghai) share")
        object Quotes_HKStockConnect_RisingListShen : BuryingPointPlace("Gainer List Hong Kong Stock Connect (Shenzhen)")
        object Quotes_HKStockConnect_RisingListShenShare : BuryingPointPlace("Gainer List Hong Kong Stock Connect (Shenzhen) share")
        object Quotes_HKStockConnect_RisingList : BuryingPointPlace("Increase list")

        /**
         * A class rather than an object, so each call creates a fresh record carrying its own
         * duration. It is the only subtype that sets remark, and every other remark is null.
         * Example: APP_online_duration("35").remark is Pair("duration", "35"), and
         * APP_online_duration().remark is Pair("duration", "0"). The time text is not checked, so
         * any string is passed into remark as given, even though property is property_Number.
         */
        class APP_online_duration(val time: String = "0") : BuryingPointPlace(
            "APP online duration",
            paramValue = BuryingPointString.paramValue_Show,
            property = BuryingPointString.property_Number,
            remark = Pair("duration",time)
        )
    }

    /**
     * 总计记录所有放置字符串
     */
    class BuryingPointString {
        /**
         * All values are const vals inside the companion, so they are reached as
         * BuryingPointString.name without an instance. Being compile-time constants, they are
         * inlined into each use site, so a changed value only takes effect in code compiled
         * against the new value.
         */
        companion object {
            /**
             * Some texts in this table appear under more than one name. For example,
             * param_HomeIcon_LiveReport equals param_LiveReportIndex, so mapping a received text
             * back to a constant name is ambiguous.
             */
            const val param_HomeIcon_HomeIcon_TBTY = "头豹投研"
            const val param_HomeIcon_IndustryResearch = "行业研究"
            const val param_HomeIcon_LiveReport = "活报告"
            const val param_HomeIcon_BrokersChange = "经纪商异动"
            const val param_HomeIcon_ArkTracking = "ARK追踪"
            const val param_HomeIcon_13FInstitutionTracking = "13F追踪"
            const val param_HomeIcon_BannerIcon = "banner图片"
            const val param_HomeIcon_More = "更多"
            const val param_LatestSubmission = "最新递表"
            const val param_Newspaper = "头豹投报"
            const val param_SubscriptionPopularity = "申购人气"
            const val param_NewStock = "新股通"
            const val param_SpacList = "SPAC列表页"
            const val param_ANewStockList = "A股新股列表页"
            const val param_NewStockHome = "新股通首页"
            const val param_UsNewStockList = "美股新股列表页"
            const val param_UsNewStock = "美股新股"
            const val param_YiTuNewStock = "一图新股"
            const val param_Allotment = "配售结果页面"
            const val param_AllotmentRecords = "中签记录"
            const val param_NewRecord = "打新记录"
            const val param_PlacementAnalysis = "配售解析"
            const val param_XLWB = "新浪微博"

            const val param_Quoted_HSZZ = "恒生中资报价页"
            const val param_Quoted_HSCEI = "恒生国企报价页"
            const val param_Quoted_HSI = "恒生指数报价页"
            /**
             * param_Quoted_HSh's text is a leading part of param_HShHOME's text, so matching must
             * be exact to tell them apart. The same holds for param_NewStock against
             * param_NewStockHome, and for path_Quoted_HKT against param_HKTStockHome.
             */
            const val param_Quoted_HSh = "沪深"
            const val param_HShHOME = "沪深首页"
            const val param_Quoted_US = "美股"
            const val param_Quoted_CNT = "中华通"
            const val param_CNTStockHome = "中华通首页"
            const val param_Quote_HK = "港股"
            const val param_HKTStockHome = "港股通首页"
            const val path_Quoted_HKT = "港股通"
            const val param_HkLevel2 = "港股LV2"
            /**
             * param_FundFlow holds the same text as fundFlow further down, so the two names
             * compare equal.
             */
            const val param_FundFlow = "资金流向"
            const val param_UsADR = "美股ADR"
            const val param_UsHome = "美股首页"
            const val param_NASDAQ1000ETF = "纳指100ETF"
            const val param_DowJonesETF = "道琼斯工业ETF"
            const val param_SP500ETF = "标普500ETF"

            const val param_InSource = "内部资源"
            const val param_OutSource = "外部资源"

            const val param_ChangeStockQuoted = "异动个股报价页"
            const val param_Watchlist = "自选股页面"
            const val param_SubsRecords = "申购记录"
            const val param_SubscriptionCalculator = "申购计算器"
            const val param_SellList = "砸盘榜"
            const val param_BuyList = "扫货榜"
            const val param_IncludeRemove = "调入调出"
            const val param_QuotesService = "行情服务"
            const val param_ETF = "ETF通"
            /**
             * The suffixed display and language constants (_lzhd, _hzld, _cns, _cht, _en) are
             * distinct strings from their unsuffixed base entries. Matching on the base string
             * does not catch them.
             */
            const val param_DisplaySettings = "显示设置（绿涨红跌 红涨绿的）"
            const val param_DisplaySettings_lzhd = "显示设置（绿涨红跌）"
            const val param_DisplaySettings_hzld = "显示设置（红涨绿跌）"
            const val param_StyleSettings = "风格设置（夜间、白天）"
            const val param_Language = "语言设置（简体、繁体）"
            const val param_Language_cns = "语言设置（简体）"
            const val param_Language_cht = "语言设置（繁体）"
            const val param_Language_en = "语言设置（英语）"
            const val param_marketShop = "行情商城"
            const val param_Demonstration = "论证"
            const val param_DemonstrationPage = "论证页面"
            const val param_ArgumentativeTeaching = "论证投教"
            const val param_ShareApp = "分享APP"
            const val param_LoginRegister = "登录/注册"
            const val param_WinningForecast = "中签预测"
            const val param_Simulated = "模拟交易"
            const val param_Margin = "孖展"
            const val param_PositionAnalysis = "持仓分解"
            const val param_CheckForNewVersion = "检查新版本"
            const val param_PopUpJump = "弹窗跳转"
            const val param_Feedback = "意见回馈"
            const val param_BusinessCoorperation = "商务合作"
            /**
             * param_Information has the same text as param_MarginDistribute, so equality checks
             * cannot tell which name a value came from.
             */
            const val param_Information = "资讯"
            const val param_Home = "首页"
            const val actionId_Login = "Login"
            const val actionId_Register = "register"
            /**
             * actionId_Look is the actionId that Look passes to the base record.
             */
            const val actionId_Look = "look"
            /**
             * paramValue_Click and paramValue_Show are the two paramValue texts used by
             * BuryingPointPlace. The click text also equals the base literal default, so changing
             * this constant alone splits the two apart.
             */
            const val paramValue_Click = "click"
            const val paramValue_Show = "show"
            /**
             * property_Str is the base default for property. property_Number is passed by exactly
             * three subtypes: Home_Show, Home_Click and APP_online_duration.
             */
            const val property_Number = "数值"
            const val property_Str = "字符串"
            const val param_WeiXing = "微信"
            const val param_QQ = "QQ"
            const val param_WeiBo = "微博"
            const val param_FaceBook = "脸书"
            const val param_Phone = "手机"
            const val param_InviteFriends = "邀请好友"
            const val param_Email = "邮箱"
            const val param_IPhone = "苹果"
            const val param_Password = "密码"
            const val param_PreMkt_PostMkt = "盘前盘后"
            const val param_BrokerageList = "选择券商列表页"
            const val param_BrokerageName = "券商名称"

            /**
             * These five constants drop the param_ prefix, and their names are used as they stand.
             * fundFlow repeats param_FundFlow's text.
             */
            const val topTenTransactions = "十大成交"
            const val change = "变动"
            const val chiCang = "持仓"
            const val pathRisingList = "涨幅榜"
            const val fundFlow = "资金流向"


            const val param_MyCollection = "我的收藏"
            const val param_LiveVideo = "视频直播"
            const val param_Coupon = "优惠券"
            const val param_CheckIntermediary = "查中介"
            const val param_CheckInvestors = "查投资人"
            const val param_LotteryQuery = "中签查询"
            const val param_LotteryResolution = "中签解析"
            const val param_IxneLiaData = "捷利数据"
            const val param_IxneLiaESOP = "捷利ESOP"
            const val param_52wkHighLow = "52周高低"
            const val param_Analysis = "分析"
            const val param_BrkShareholding = "经纪商持股"
            const val param_IpoBook = "打新记"
            /**
             * param_MarginDistribute's text equals param_Information's, so the two constants
             * compare equal.
             */
            const val param_MarginDistribute = "资讯"
            const val param_MarginUpdate = "孖展更新动态"
            const val param_MarginShare = "孖展页面分享"
            const val param_StockTradingCircle = "个股交易圈"
            const val param_InlineWarrant = "界内证"
            const val param_TradingNightReading = "交易夜读"
            const val param_HotEvents = "热门活动"
            const val param_VR = "VR官网"
            const val param_MySpace = "我的空间"
            const val param_Enterprise = "企业号"
            const val param_Summary = "简况"
            /**
             * param_LiveReportIndex repeats the text of param_HomeIcon_LiveReport.
             */
            const val param_LiveReportIndex = "活报告"
            const val param_MyFollowing = "我的关注"
            const val param_MyComments = "我的评论"
            const val param_EnterpriseList = "企业号列表"
            /**
             * param_TradingCircle's text is the tail of param_StockTradingCircle's text, so a
             * contains-style or suffix match on it also hits the stock-level entry, and only exact
             * equality separates them.
             */
            const val param_TradingCircle = "交易圈"
        }
    }
}
