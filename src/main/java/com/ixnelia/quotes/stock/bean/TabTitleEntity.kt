package com.ixnelia.quotes.stock.bean

import com.flyco.tablayout.listener.CustomTabEntity

/** A text-only tab of a CommonTabLayout (the quote tab's sweep/dump rank tabs): no icons. */
class TabTitleEntity(private val title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
