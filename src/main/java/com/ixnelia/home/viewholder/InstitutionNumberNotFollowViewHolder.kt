/*
 * Drives a card listing institution accounts the user does not follow yet, where the user can pick
 * several and follow them all in one request. init must run first: it stores the context,
 * fragment, view model and top binding, then styles the card and wires the list and buttons.
 * setAttentionDataList then supplies the rows and checks all of them. The stringCode map tracks
 * checked rows by adapter position, and the commit button is enabled only while that map is
 * non-empty. Committing sends each checked row's brokerId to the view model and asks it to reload
 * the follow list.
 */
package com.ixnelia.home.viewholder

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.setPadding
import com.ixnelia.home.fragment.HomeInstitutionNumberFragment
import com.ixnelia.home.response.AttentionVOS
import com.ixnelia.home.viewmode.HomeInstitutionNumberViewModel
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeInstitutionNotFollowItemBinding
import com.ixnelia.module_home.databinding.HomeInstitutionViewHolderLayoutBinding
import unnamed.MarketTabConfig

class InstitutionNumberNotFollowViewHolder {

    lateinit var mBinding: HomeInstitutionViewHolderLayoutBinding
    lateinit var context: Context
    lateinit var fragment: HomeInstitutionNumberFragment
    lateinit var list: List<AttentionVOS>
    lateinit var mViewModel: HomeInstitutionNumberViewModel
    /**
     * Holds the checked rows keyed by adapter position. A check puts its position and an uncheck
     * removes it, so repeated checks of one row leave a single entry.
     */
    var stringCode: HashMap<Int, AttentionVOS> = hashMapOf()
    private fun initListener() {
        mBinding.textViewRight.setOnClickListener {
            // The base server address is read on each click, so the page opens against whichever
            // server is current at that moment.
            val url = ServerManager.getInstance().finalCouldH5Server+ "yellowPages/ranking?hideNavBar=1"
            BaseRouteService.WebViewActivityIntentMe(context,url,false,true)
        }

        mBinding.recyclerView.linear().setup {
            addType<AttentionVOS>(R.layout.home_institution_not_follow_item)
            onBind {
                val binding = getBinding<HomeInstitutionNotFollowItemBinding>()
                val data = getModel<AttentionVOS>()
                // The night flag is read on every bind, so rows bound after a skin change pick up
                // the new skin.
                binding.isNight = MarketTabConfig.isNightSkin
                binding.data = data
                binding.textViewTitle.setText(data.nameFull)
                val isNight = MarketTabConfig.isNightSkin

                if (isNight) {
                    binding.checkbox.setButtonDrawable(R.drawable.select_attention_icon_check_night)
                } else {
                    binding.checkbox.setButtonDrawable(R.drawable.select_attention_icon_check)
                }

                val url = ServerManager.getManageImageUrl() + data.logo
                ImageLoaderUtil.displayCircleImage(context, url, binding.imageView, R.drawable.home_info_flow_default_icon_broker)
            }
            // Runs for every setChecked call, including the checkedAll call in
            // setAttentionDataList. It writes the state into the model and the map, then sets the
            // commit button from the map size.
            onChecked { position, checked, allChecked ->
                val model = getModel<AttentionVOS>(position)
                model.checked = checked
                model.notifyChange()

                if (checked) {
                    stringCode.put(position, model)
                }else{
                    stringCode.remove(position)
                }
                if (stringCode.size>0){
                    mBinding.commitButton.isEnabled = true
                }else{
                    mBinding.commitButton.isEnabled = false
                }
            }
            onToggle { position, toggleMode, checked ->
                val model = getModel<AttentionVOS>(position)
                model.notifyChange()
            }
            // A click on either id flips the model's current checked state through setChecked,
            // which then runs onChecked above.
            onClick(R.id.checkbox,R.id.rl_layout) {
                // Outside toggle mode a click on the row does not change the check state
                if (!toggleMode && it == R.id.rl_layout) return@onClick
                val checked = getModel<AttentionVOS>().checked
                setChecked(modelPosition, if (it == R.id.rl_layout || it == R.id.checkbox) !checked else checked)
            }
        }
        // Flips the adapter's toggle mode, which the row-click check above reads.
        mBinding.recyclerView?.bindingAdapter?.toggle()

        mBinding.commitButton.setOnClickListener {
            val listSelected = arrayListOf<Int>()
            // HashMap iteration does not follow position order. For example, checked positions 2
            // and 0 send two brokerIds in whatever order the map yields them.
            stringCode.entries.forEach {
                listSelected.add(it.value.brokerId)
            }
            mViewModel.requestSetFollowStatus(listSelected,AccountUtils.getUserId(context),isNeedRequestFollowList = true)
        }

        mBinding.retryButton.setOnClickListener {
            fragment.refreshRequestDynamicsListData()
        }
    }

    private fun initView() {
        // The same 4dp value fills all eight radii of the rounded rectangle (an x and a y value
        // for each corner) and also sets the shadow blur below.
        var corner = dp2pxFloat(4f)
        val pShadowBackground = ShapeDrawable().apply {
            shape = RoundRectShape(
                floatArrayOf(
                    corner,
                    corner,
                    corner,
                    corner,
                    corner,
                    corner,
                    corner,
                    corner),null,null
            )
        }

        val shadowColorPath = if (BaseConfig.IS_NIGHT_SKIN) R.color.market_card_shadow_bg_color_night_tg8 else R.color.market_card_shadow_bg_color_night_tg8
        val shadowColor = ContextCompat.getColor(context, shadowColorPath)
        // A zero x and y offset spreads the shadow evenly around all four edges.
        pShadowBackground.paint.setShadowLayer(corner, 0f, 0f, shadowColor)
        val darkColor = if (BaseConfig.IS_NIGHT_SKIN) R.color.base_181f2d else R.color.jyb_base_color_fff
        pShadowBackground.paint.color = ContextCompat.getColor(context, darkColor)

        mBinding.cardLayout.setBackground(pShadowBackground)
        mBinding.cardLayout.setPadding()
    }

    fun init(context: Context, bindingTop: HomeInstitutionViewHolderLayoutBinding
             ,fragment: HomeInstitutionNumberFragment,
             mViewModel: HomeInstitutionNumberViewModel) {
        // These fields must be set before initView and initListener run, because both read the
        // lateinit members.
        this.context = context
        this.fragment = fragment
        this.mViewModel = mViewModel
        this.mBinding = bindingTop
        bindingTop.isNight =  MarketTabConfig.isNightSkin
        initView()
        initListener()
    }

    fun setAttentionDataList(list:List<AttentionVOS>) {
        this.list = list
        // The map is cleared and then refilled with every index, so all rows start selected. A
        // list of three gives keys 0, 1 and 2 and enables the button, while an empty list disables
        // it.
        stringCode.clear()
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, data ->
                stringCode.put(index, data)
            }
        }
        mBinding.commitButton.isEnabled = stringCode.size>0
        mBinding.recyclerView.bindingAdapter.models = list
        // checkedAll fires onChecked for each row, which puts the same positions again, so the map
        // and the adapter stay in step.
        mBinding.recyclerView.bindingAdapter.checkedAll(true)
    }
}
