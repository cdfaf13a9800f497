package com.ixnelia.quotes.institution.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.drake.brv.BindingAdapter
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.ixnelia.quotes.institution.entity.InstitutionNewsFlashResponse

/**
 * The institution's name at the head of a news-flash entry: a tap opens the institution's 13F page,
 * as the tracking home's news flash does.
 */
class NewsFlashClickableSpan(
    private val holder: BindingAdapter.BindingViewHolder,
    private val data: InstitutionNewsFlashResponse.NewsFlashData,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        BaseRouteService.F13MainActivityIntentMe(holder.context, data.institutionId, data.institutionName)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
