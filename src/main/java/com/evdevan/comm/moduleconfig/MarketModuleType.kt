package com.evdevan.comm.moduleconfig

/**
 * The market modules that a build can hide (TGMConfig.isOpenMarketModule).
 */
enum class MarketModuleType {
    HKJGZZ,
    Subscribe13f,
    CTBaoGao,
    LSXM,
    YJLY,
    MyStockGroup,
    JGH,
    ARKNews,
    ARKSubscribe,
}
