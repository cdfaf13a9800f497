/*
 * Fills an enterprise card once, in the constructor, from the card bean. With an enterprise it
 * sets the name, the title, the round logo and the tap. Without one, only the card's own content
 * text is set.
 */
package com.ixnelia.home.newhome.viewholder

import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.ixnelia.home.bean.HomeCardTypeBean
import com.ixnelia.home.utils.HomeViewUtils
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeCardTypeEnterpriseItemBinding

/**
 * An enterprise card: title, the enterprise's logo, name and latest title; a tap opens the
 * enterprise's page.
 */
class HomeEnterpriseItemViewHolder(
    var binding: HomeCardTypeEnterpriseItemBinding,
    var cardTypeBean: HomeCardTypeBean
) {

    init {
        binding.tvTitle.text = cardTypeBean.title
        val enterprise = cardTypeBean.homeEnterprise
        if (enterprise != null) {
            binding.tvName.text = enterprise.companyName
            binding.tvContent.text = enterprise.title
            // The default enterprise icon is passed along with the logo URL and the target view.
            ImageLoaderUtil.displayCircleImage(binding.root.context, enterprise.companyLogoUrl, binding.ivLogo,
                R.drawable.home_info_flow_default_icon_enterprise)
            binding.clCard.setOnClickListener {
                HomeViewUtils.gotoEnterpriseMainPage(enterprise.enterpriseCode)
            }
        } else {
            // With no enterprise, the name and logo keep whatever the layout holds, and the card
            // gets no click listener.
            binding.tvContent.text = cardTypeBean.content
        }
    }
}
