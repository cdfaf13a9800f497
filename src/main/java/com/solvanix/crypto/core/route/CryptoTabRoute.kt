package com.solvanix.crypto.core.route

import androidx.fragment.app.Fragment
import com.evdevan.comm.moduleconfig.BaseRouteConfig

/**
 * The crypto list page of the market tab, looked up by class name like the other routed pages
 * (null while the crypto part is not in the build).
 */
fun getCryptoStockListTabFragment(): Fragment = BaseRouteConfig.getCryptoStockListTabFragment()
