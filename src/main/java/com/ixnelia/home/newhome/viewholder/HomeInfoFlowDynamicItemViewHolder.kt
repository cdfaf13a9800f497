package com.ixnelia.home.newhome.viewholder

import android.content.Context
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.velverio.market.util.setVisible
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.listener.OnInfoFlowClickListener
import com.ixnelia.module_home.databinding.HomeInfoFlowDynamicItemBinding

/**
 * An info-flow dynamic row (a broker's or enterprise's post): header, text, its first picture
 * (a tap on it opens the pictures), footer.
 */
class HomeInfoFlowDynamicItemViewHolder(
    context: Context,
    binding: HomeInfoFlowDynamicItemBinding,
    model: HomeInfoFlowBean,
    position: Int,
    isInstitutionNumber: Boolean,
    private val onInfoFlowListener: OnInfoFlowClickListener?
) : HomeInfoFlowBaseItemViewHolder(context, onInfoFlowListener, isInstitutionNumber) {

    init {
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        hiddenFirstDivideLine(position, binding.itemDivide)
        setHeaderItemData(model, binding.headerLayout)
        binding.tvMessageTitle.text = model.title.ifBlank { model.content }
        binding.tvSummary.text = model.summary
        binding.tvSummary.setVisible(model.summary.isNotBlank())
        val image = model.imgList.firstOrNull() ?: model.img
        binding.ivImage.setVisible(image.isNotBlank())
        if (image.isNotBlank()) {
            ImageLoaderUtil.displayImage(context, image, binding.ivImage)
            binding.ivImage.setOnClickListener { onInfoFlowListener?.lookImages(model, 0) }
        }
        setItemClick(model, binding.viewCenter, binding.tvMessageTitle)
        setFooterItemData(model, binding.footerLayout)
    }
}
