/*
 * Holds an optional list of hot news items for the UI; null means none loaded.
 */
package com.ixnelia.home.newhome.viewmodel

import com.velverio.market.service.home.response.ResponseHomeNews

import java.util.ArrayList

data class HotNewsBeanUiState(val newsList: ArrayList<ResponseHomeNews.DataBean.NewsBean>? = null)
