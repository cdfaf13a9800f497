package com.ixnelia.option.core.type

/**
 * The ODS (option) server's quote fields, by the key each has in its answers (see
 * ODSFieldsResponse): requests name the fields to send and the field to sort by with these keys.
 */
enum class ODSFieldsType(val type: String) {
    PREVCLOSE("f4"),
    OPEN("f5"),
    HIGH("f6"),
    LOW("f7"),
    NOMINAL("f8"),
    SHARES("f9"),
    TURNOVER("f10"),
    CHGPER("f11"),
    CHG("f12"),
    BUY_PRICE("f16"),
    SELL_PRICE("f17"),
    BUY_VOLUME("f18"),
    SELL_VOLUME("f19"),
    IMPLIED_VOLATILITY("f80"),
    OPEN_INTEREST("f81"),
    Delta("f150"),
    Gamma("f151"),
    Vega("f152"),
    Theta("f153"),
    Rho("f154"),
    INTRINSIC_VALUE("f155"),
    TIME_VALUE("f156"),
    PREMIUM_RATE("f157"),
    MEDIAN_PRICE("f158"),
}
