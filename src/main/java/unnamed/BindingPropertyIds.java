package unnamed;

/**
 * Ids of the bindable properties and layout variables that the bindings' setVariable and
 * notifyPropertyChanged use (the app's BR). 0 means all properties.
 */
public final class BindingPropertyIds {

    private BindingPropertyIds() {
    }

    public static final int _all = 0;
    public static final int appTheme = 1;
    public static final int bean = 2;
    /** The screen or page that a layout calls back (quotes bindings: activity or fragment). */
    public static final int host = 101;
    public static final int isEn = 3;
    public static final int isHeaderVisible = 4;
    public static final int isNight = 5;
    public static final int nightSkin = 6;
    public static final int telegraphLayout = 7;
    /** The quotes layouts' AppTheme variable: the same variable that the base screens set as appTheme. */
    public static final int theme = appTheme;
    // Variables of the stock-detail part's bindings.
    public static final int adapter = 9;
    public static final int fragment = 10;
    public static final int isEnglish = 11;
    public static final int isHidden = 12;
    public static final int isSelected = 13;
    public static final int isWide = 14;
    public static final int overview = 15;
    public static final int showChart = 16;
    public static final int isCompact = 17;
    /** The single-stock title bar's holder (StockDetailTitleViewHolder), which takes its clicks. */
    public static final int holder = 18;
    // Variables of the ARK analysis bindings.
    /** The included header binding of a page (its field id, for the parent's onFieldChange). */
    public static final int header = 19;
    /** The English layout switch of the ARK position page (narrower margins, smaller texts). */
    public static final int showFenjie = 20;
    /** The 13F page's top figures (ark_main_top_layout): its compact text size switch. */
    public static final int compactMode = 120;
    /** The 13F colour-block head's included top figures binding (its field id, for onFieldChange). */
    public static final int arkMainTop = 121;
    public static final int isEmpty = 61;
    /** The buy-back rows' wide columns switch (stock_hk_buy_back_activity_item). */
    public static final int changeMode = 140;
    /** An included title binding of a page (its field id, for the parent's onFieldChange: the buy-back/change page). */
    public static final int title = 141;
    // Variables of the personal part's bindings.
    /** The screen that a layout's clicks go to (personal bindings' activity variable). */
    public static final int activity = 62;
    // Variables of the quotes-market part's bindings.
    /** The company profile page's market switch: true for a Hong Kong stock (chairman and the HK rows), false for a US one (CEO). */
    public static final int isChairman = 63;
    // Variables of the news-and-live bindings.
    /** The live page (NewsLiveFragment) that news_live_fragment holds. */
    public static final int liveFragment = 142;
    /** The live page's included banner binding (its field id, for the parent's onFieldChange). */
    public static final int bannerLayout = 143;
    /** The F10 buy-back/change section's empty state (StockHkBuyBackAndChangeBindingImpl's showChange). */
    public static final int showChange = 180;
    // Variables of the personal-news part's push list bindings (300-329).
    /** The push list row's message (personal_push_list_item). */
    public static final int item = 300;
    // Variables of the quotes-market part's connect list bindings (400-429).
    /** The connect lists' holdings card (MarketHoldFragment) that market_hold_layout holds. */
    public static final int holdFragment = 400;
    // Variables of the personal / news part's reminder bindings (550-579).
    /** The seat reminders row's stock (my_reminder_item_layout). */
    public static final int reminderBean = 550;
    // Variables of the stock-detail part's analysis tab bindings (730-759).
    /** The crypto ETF section's loading state (fragment_stock_analysis_cryptoetf, its chart). */
    public static final int loading = 730;
    // Variables of the stock-detail part's institution tracking bindings (940-979).
    /** The institution tracking section's no-data state (fragment_stock_analysis_jgzz). */
    public static final int isNoData = 940;
    // Variables of the quotes-market part's discovery page bindings (980-1019).
    /** A row's position (market_faxian_flow_item; stored, bound to nothing). */
    public static final int position = 980;
    // Variables of the stock-detail part's big chart bindings (1300-1339).
    /** The big chart's landscape flag (market_activity_stock_big_chart2; stored, bound to nothing). */
    public static final int isLandscape = 1300;
    // Variables of the quotes-more part's crypto ETF bindings (1840-1899).
    /** The crypto ETF holdings change section's flag (crypto_etf_hold_change_fragment; stored, bound to nothing). */
    public static final int holdChange = 1840;
    // Variables of the warrants page bindings (1660-1719).
    /** The inline-warrant tab that its column titles call back (warrant_jnz_head_move_layout). */
    public static final int headSlipListener = 1660;
    /** The street distribution tab's up colour flag (warrant_space_data_binding_layout). */
    public static final int isUp = 1661;
    /** The street distribution tab's flavour flag (warrant_space_data_binding_layout). */
    public static final int warrantFlag = 1662;
    /** A street distribution day's skin flag (warrant_space_item). */
    public static final int isNightSkin = 1663;
    /** The quote tab chart block's trading-day flag (stock_adapter_chart_detail: the detail tabs' text size). */
    public static final int isTradingDay = 1960;
    // Variables of the teletext part's bindings (2020-2079).
    /** The stock page's bottom bar that takes the trade row's clicks (market_stock_bottom_layout, market_stock_brokers_bottom_layout). */
    public static final int viewModel = 2020;
    // Variables of the quotes-market pages and lists (2080-2139).
    public static final int isOpen = 2080;
    public static final int isDetail = 2081;
    // Variables of the stock-detail files outside the quote tab (2620-2679).
    public static final int emptyVisible = 2620;
    public static final int emptyView = 2621;
    /** The depth news page that news_depth_fragment calls back. */
    public static final int depthFragment = 2700;
    /** The push message that an everyday push row shows. */
    public static final int pushEntity = 2701;
    // Variables of the stock page's tabs (3100-3119).
    /** The US institution section's no-data tip (stock_company_follow_adapter). */
    public static final int showTips = 3100;
    /** The holding moves page's empty lists (stock_brief_share_holding_activity). */
    public static final int isInStoreEmpty = 3101;
    public static final int isTransferEmpty = 3102;
    /** The brief page's listing section (stockbrief_f10_ss_plate_adapter): its empty lists, hidden content and report row. */
    public static final int industryEmpty = 3103;
    public static final int conceptEmpty = 3104;
    public static final int entriesEmpty = 3105;
    public static final int hideContent = 3106;
    public static final int showReport = 3107;
    /** The results-forecast dropdown's flag (StockFinanceYejiyugaoSelectPopBinding). */
    public static final int flag = 2702;
}
