package com.evdevan.comm.moduleconfig

/**
 * 市场模块的加载配置
 */
object TGMConfig {
    /**
     * 获取某个是否需要加载的模块配置
     */
    fun isOpenMarketModule(marketModuleType: MarketModuleType) : Boolean {
        //非tradeGo8的版本都加载该模块，只有tradeGo8的版本将模块隐藏
        if (!BaseConfig.isIxneLia8()) {
            return true
        }
        // With no else branch every MarketModuleType value must be listed here, and each listed
        // one is hidden on IxneLia8 builds.
        return when(marketModuleType){
            MarketModuleType.HKJGZZ,
            MarketModuleType.Subscribe13f,
            MarketModuleType.CTBaoGao,
            MarketModuleType.LSXM,
            MarketModuleType.YJLY,
            MarketModuleType.MyStockGroup,
            MarketModuleType.JGH,
            MarketModuleType.ARKNews,
            MarketModuleType.ARKSubscribe,-> false
        }
    }
}
