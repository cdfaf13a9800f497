/*
 * Registers the data layer as Koin singletons: the DAO comes from the already built database, and
 * both the watch-list operate service and the DB repository receive that same DAO.
 */
package com.ixnelia.core.data.di

import com.evdevan.comm.moduleconfig.WatchListOperateService
import com.ixnelia.core.data.db.dao.WatchListDao
import com.ixnelia.core.data.db.data.AppDatabaseHelper
import com.ixnelia.core.data.watchlist.repository.WatchListDBRepository
import com.ixnelia.core.data.watchlist.service.WatchListOperateServiceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val dataModule = module {
    defineDataBeans(this)
}

private fun defineDataBeans(module: Module) {
    //数据层单例 section==
    module.single<WatchListDao> {
        // Koin builds singles on first get, so AppDatabaseHelper.initDB must have run by then or
        // lateinit access throws.
        AppDatabaseHelper.database.watchlistDao()
    }
    module.single<WatchListOperateService> {
        WatchListOperateServiceImpl(get<WatchListDao>())
    }

    module.single<WatchListDBRepository> {
        WatchListDBRepository(get<WatchListDao>())
    }
    //数据层单例 section==
}
