/*
 * Koin module that makes a new FinanceYeJiCalendarViewModel each time one is injected.
 */
package com.ixnelia.quotes.di

import com.ixnelia.quotes.stock.finance.ui.yejicalendar.FinanceYeJiCalendarViewModel
import org.koin.dsl.module

val quotesModule = module{
    factory { FinanceYeJiCalendarViewModel() }
}
