/*
 * Fills an info-flow dynamic row once, in the constructor, calling the base class's divider,
 * header, click and footer helpers around the row's own text and pictures. Which picture area is
 * shown depends on how many non-blank picture URLs the bean yields: none, one or more.
 */
package com.ixnelia.home.newhome.viewholder

import android.content.Context
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.velverio.market.util.setVisible
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.listener.OnInfoFlowClickListener
import com.ixnelia.module_home.databinding.HomeInfoFlowDynamicItemBinding

/**
 * An info-flow dynamic row (a broker's or enterprise's post): header, text, its pictures (one big,
 * or up to three in a row; a tap on one opens the pictures there), footer.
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
        hiddenFirstDivideLine(position, binding.itemDivier)
        setHeaderItemData(model, binding.headerLayout)
        // A blank title falls back to the content, so a post with no title still shows its text in
        // the title line.
        binding.tvMessageTitle.text = model.title.ifBlank { model.content }
        binding.messageText.text = model.summary
        binding.messageText.setVisible(model.summary.isNotBlank())
        // imgList wins when it has entries; otherwise the single img is tried. Blank URLs are
        // dropped, so an empty imgList with a blank img gives an empty list, and both picture
        // areas are hidden.
        val images = model.imgList.ifEmpty { listOf(model.img) }.filter { it.isNotBlank() }
        binding.llBigImg.setVisible(images.size == 1)
        binding.llImageList.setVisible(images.size > 1)
        // With two or more pictures only the three row views exist. Five pictures show the first
        // three; two pictures show two and hide the third view.
        val views = if (images.size == 1) listOf(binding.ivBigImg) else listOf(binding.ivImg1, binding.ivImg2, binding.ivImg3)
        views.forEachIndexed { index, view ->
            view.setVisible(index < images.size)
            if (index < images.size) {
                ImageLoaderUtil.displayImage(context, images[index], view)
                // The index of the tapped picture goes to the listener with the whole bean, so the
                // viewer can open at that picture.
                view.setOnClickListener { onInfoFlowListener?.lookImages(model, index) }
            }
        }
        // The centre area and the title are the views handed to the base click helper.
        setItemClick(model, binding.viewCenter, binding.tvMessageTitle)
        setFooterItemData(model, binding.footerLayout)
    }
}
