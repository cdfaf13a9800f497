/*
 * Fills an info-flow news row once, in the constructor, calling the base class's divider, header,
 * click and footer helpers around the news title, pin tag and summary. The listener and
 * institution flag default to null and false, so a caller may pass only the context, binding, bean
 * and position.
 */
package com.ixnelia.home.newhome.viewholder

import android.content.Context
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.setVisible
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.listener.OnInfoFlowClickListener
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeInfoFlowNewsItemBinding

/**
 * An info-flow news row: header, title (a "top" tag on pinned news), summary; a tap opens the news.
 */
class HomeInfoFlowNewsItemViewHolder(
    context: Context,
    binding: HomeInfoFlowNewsItemBinding,
    model: HomeInfoFlowBean,
    position: Int,
    isInstitutionNumber: Boolean = false,
    onInfoFlowListener: OnInfoFlowClickListener? = null
) : HomeInfoFlowBaseItemViewHolder(context, onInfoFlowListener, isInstitutionNumber) {

    init {
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        hiddenFirstDivideLine(position, binding.itemDivide)
        setHeaderItemData(model, binding.headerLayout)
        binding.tvMessageTitle.text = model.title
        // Only isTop equal to 1 adds the tag; any other value leaves the title plain.
        if (model.isTop == 1) {
            // The two colours are ARGB: white text on an opaque orange background.
            addTVTag(binding.tvMessageTitle, R.string.home_info_flow_top, 0xFFFFFFFF.toInt(), 0xFFFF8711.toInt())
        }
        binding.tvSummary.text = model.summary
        binding.tvSummary.setVisible(model.summary.isNotBlank())
        // News rows never show the image view, even when the bean carries an image.
        binding.ivImage.setVisible(false)
        setItemClick(model, binding.viewCenter, binding.tvMessageTitle)
        setFooterItemData(model, binding.footerLayout)
    }
}
