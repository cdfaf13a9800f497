package com.ixnelia.quotes.quotes.kv

/**
 * The option chain's columns before the user orders or hides any (the saved filter's default
 * optionList; the settings pages start from it too). optionId is the column OptionItemHashMap
 * fills: 0 call/put type (shown only in the two-column layout), 1 bid, 2 ask, 3 last, 4 change %,
 * 5 change, 6 volume, 7 turnover, 8 open interest, 9 premium, 10 implied volatility, 11-15 the
 * Greeks, 16 high, 17 low, 18 mid price, 19 previous close, 20 intrinsic value, 21 time value.
 * The type column cannot be hidden; it is the special field, which the field settings page keeps
 * first and lists in neither of its lists.
 */
fun getOptionListData(): ArrayList<OptionChainFieldSettingBean> = arrayListOf(
    specialField,
    OptionChainFieldSettingBean(1, "买价", chtTitle = "買價", enTitle = "Bid"),
    OptionChainFieldSettingBean(2, "卖价", chtTitle = "賣價", enTitle = "Ask"),
    OptionChainFieldSettingBean(3, "最新价", chtTitle = "最新價", enTitle = "Last"),
    OptionChainFieldSettingBean(4, "涨跌幅", chtTitle = "漲跌幅", enTitle = "Chg %"),
    OptionChainFieldSettingBean(5, "涨跌额", chtTitle = "漲跌額", enTitle = "Chg"),
    OptionChainFieldSettingBean(6, "成交量", chtTitle = "成交量", enTitle = "Volume"),
    OptionChainFieldSettingBean(7, "成交额", chtTitle = "成交額", enTitle = "Turnover"),
    OptionChainFieldSettingBean(8, "未平仓数", chtTitle = "未平倉數", enTitle = "Open Int."),
    OptionChainFieldSettingBean(9, "溢价", chtTitle = "溢價", enTitle = "Premium"),
    OptionChainFieldSettingBean(10, "隐含波动率", chtTitle = "引伸波幅", enTitle = "IV"),
    OptionChainFieldSettingBean(11, "Delta", chtTitle = "Delta", enTitle = "Delta"),
    OptionChainFieldSettingBean(12, "Gamma", chtTitle = "Gamma", enTitle = "Gamma"),
    OptionChainFieldSettingBean(13, "Vega", chtTitle = "Vega", enTitle = "Vega"),
    OptionChainFieldSettingBean(14, "Theta", chtTitle = "Theta", enTitle = "Theta"),
    OptionChainFieldSettingBean(15, "Rho", chtTitle = "Rho", enTitle = "Rho"),
    OptionChainFieldSettingBean(16, "最高价", chtTitle = "最高價", enTitle = "High"),
    OptionChainFieldSettingBean(17, "最低价", chtTitle = "最低價", enTitle = "Low"),
    OptionChainFieldSettingBean(18, "中间价", chtTitle = "中間價", enTitle = "Mid"),
    OptionChainFieldSettingBean(19, "昨收价", chtTitle = "昨收價", enTitle = "Prev. Close"),
    OptionChainFieldSettingBean(20, "内在价值", chtTitle = "內在價值", enTitle = "Intrinsic"),
    OptionChainFieldSettingBean(21, "时间价值", chtTitle = "時間價值", enTitle = "Time Value")
)

/** The call/put type column (see [getOptionListData]). */
val specialField: OptionChainFieldSettingBean
    get() = OptionChainFieldSettingBean(0, "类型", isCanHidden = false, isSpecialField = true, chtTitle = "類型", enTitle = "Type")

/** A fresh copy of the default columns, under the name the field settings page reads. */
@get:JvmName("defaultOptionListData")
val optionListData: ArrayList<OptionChainFieldSettingBean>
    get() = getOptionListData()
