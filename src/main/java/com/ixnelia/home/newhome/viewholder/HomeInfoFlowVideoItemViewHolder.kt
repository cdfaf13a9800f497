/*
 * Fills an info-flow video or live row once, in the constructor, with the same base-class helper
 * sequence as the other info-flow rows. Unlike the news row, the listener and institution flag
 * have no defaults and must be passed.
 */
package com.ixnelia.home.newhome.viewholder

import android.content.Context
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.velverio.market.util.setVisible
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.listener.OnInfoFlowClickListener
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeInfoFlowVideoItemBinding

/**
 * An info-flow video / live row: header, title with a "live" tag for live items, cover picture;
 * a tap opens the video.
 */
class HomeInfoFlowVideoItemViewHolder(
    context: Context,
    binding: HomeInfoFlowVideoItemBinding,
    model: HomeInfoFlowBean,
    position: Int,
    isInstitutionNumber: Boolean,
    onInfoFlowListener: OnInfoFlowClickListener?
) : HomeInfoFlowBaseItemViewHolder(context, onInfoFlowListener, isInstitutionNumber) {

    init {
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        hiddenFirstDivideLine(position, binding.itemDivide)
        setHeaderItemData(model, binding.headerLayout)
        binding.tvMessageTitle.text = model.title
        // The live tag depends only on infoType, as judged by HomeInfoFlowBean.isLive.
        if (HomeInfoFlowBean.isLive(model.infoType)) {
            // ARGB colours: white text on an opaque red background.
            addTVTag(binding.tvMessageTitle, R.string.home_info_flow_live, 0xFFFFFFFF.toInt(), 0xFFE93030.toInt())
        }
        binding.tvSummary.text = model.summary
        binding.tvSummary.setVisible(model.summary.isNotBlank())
        // A blank img hides the cover and skips the load, so no request is made with an empty URL.
        binding.ivImage.setVisible(model.img.isNotBlank())
        if (model.img.isNotBlank()) {
            ImageLoaderUtil.displayImage(context, model.img, binding.ivImage)
        }
        setItemClick(model, binding.viewCenter, binding.tvMessageTitle)
        setFooterItemData(model, binding.footerLayout)
    }
}
