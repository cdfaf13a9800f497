/*
 * Lets the user pick which US option-chain fields are shown and in what order. The saved field
 * list, or optionListData when nothing is saved, is split into a draggable shown list and a hidden
 * list, and each list feeds its own RecyclerView. Ticking a check box moves a field between the
 * lists, and each tick or drag rebuilds USOptionsConfig.savedFilterOptionDBData from the lists.
 * The reset button saves optionListData, then reloads and rebinds.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.UsOptionChainFieldSettingsActivityBinding
import com.ixnelia.quotes.databinding.UsOptionChainFieldSettingsItemBinding
import com.ixnelia.quotes.quotes.kv.OptionChainFieldSettingBean
import com.ixnelia.quotes.quotes.kv.OptionChainFilterOptionBean
import com.ixnelia.quotes.quotes.kv.USOptionsConfig
import com.ixnelia.quotes.quotes.kv.optionListData
import com.ixnelia.quotes.quotes.kv.specialField
import kotlin.jvm.JvmStatic

class USOptionChainFieldSettingsActivity : BaseVBActivity<UsOptionChainFieldSettingsActivityBinding>(R.layout.us_option_chain_field_settings_activity) {
    /**
     * Set only by initOptionListData; whichever list it points to, its items get
     * itemOrientationDrag written in place.
     */
    private lateinit var oPtionListData: ArrayList<OptionChainFieldSettingBean>
    /**
     * Holds the same bean objects as the list views, so toggles and saves work on shared
     * instances.
     */
    private val oPtionListDataHideFields = arrayListOf<OptionChainFieldSettingBean>()
    private val oPtionListDataShowFields = arrayListOf<OptionChainFieldSettingBean>()

    companion object {
        @JvmStatic
        fun intentMe(context: Context) {
            val intent = Intent(context, USOptionChainFieldSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        initOptionListData()

        notifyListDataChange()
    }

    override fun initView() {
        mBinding.run {
            showList.buildList()
            // The hidden list gets no ItemTouchHelper and only an invisible drag handle, so its
            // rows cannot be reordered.
            hideList.buildList(isShowCheckList = false)
            initListenner(this)
        }
    }

    private fun RecyclerView.buildList(
        isShowCheckList: Boolean = true
    ) {
        linear().setup {
            this.addType<OptionChainFieldSettingBean>(R.layout.us_option_chain_field_settings_item)

            onBind {
                val itemData = getModel<OptionChainFieldSettingBean>()

                val itemBinding: UsOptionChainFieldSettingsItemBinding

                if (viewBinding == null) {
                    // The item binding is built once per view holder by calling the static method
                    // "bind", which takes the item view, and is cached in viewBinding so recycled
                    // holders reuse it.
                    val baseBindingMethod = UsOptionChainFieldSettingsItemBinding::class.java.getMethod(
                        "bind",
                        View::class.java
                    )
                    itemBinding = baseBindingMethod.invoke(null, itemView) as UsOptionChainFieldSettingsItemBinding

                    viewBinding = itemBinding
                } else {
                    itemBinding = viewBinding as UsOptionChainFieldSettingsItemBinding
                }

                itemBinding.run {
                    this.isNight = BaseConfig.IS_NIGHT_SKIN

                    this.title.text = itemData.title
                    // INVISIBLE rather than GONE keeps the handle's space in the layout on
                    // hidden-list rows.
                    this.dragItem.visibility = if (isShowCheckList) View.VISIBLE else View.INVISIBLE

                    this.check.run {
                        // Fields that cannot be hidden get a disabled check box, so the user
                        // cannot move them between lists.
                        if (itemData.isCanHidden) {
                            isChecked = itemData.isVisibility
                            if (BaseConfig.IS_NIGHT_SKIN) {
                                setBackgroundResource(R.drawable.newstock_selector_check_btn_blue_night)
                            } else {
                                setBackgroundResource(R.drawable.newstock_selector_check_btn_blue_day)
                            }
                            isEnabled = true
                            setOnClickListener {
                                itemData.run {
                                    isVisibility = !this.isVisibility

                                    // UP or DOWN allows vertical dragging and 0 forbids it, so
                                    // only visible fields can be reordered.
                                    itemOrientationDrag = if (isVisibility) {
                                        ItemTouchHelper.UP or ItemTouchHelper.DOWN
                                    } else 0
                                    // Appends to the target list, so a field shown again lands at
                                    // the end of the shown list rather than back in its old place.
                                    changeShowHideList(
                                        isVisibility,
                                        itemData
                                    )

                                    // The lists are rebound before saving, and the save reads the
                                    // same lists, so the stored order matches what is displayed.
                                    notifyListDataChange()
                                    reSaveOptionList()
                                }
                            }
                        } else {
                            isEnabled = false
                            setBackgroundResource(R.drawable.check_btn_cant_open)
                        }
                    }
                }
            }
            if (isShowCheckList) {
                itemTouchHelper = ItemTouchHelper(object : DefaultItemTouchCallback() {
                    override fun onDrag(
                        source: BindingAdapter.BindingViewHolder,
                        target: BindingAdapter.BindingViewHolder
                    ) {
                        // The save reads the shown list, so it runs only after super.onDrag has
                        // applied the move.
                        super.onDrag(source, target)
                        // persist the new order after dragging
                        reSaveOptionList()
                    }
                })

                onCreate {
                    findView<View>(R.id.iv_change_sort_position).setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_DOWN){
                            itemTouchHelper?.startDrag(this)
                        }
                        true
                    }
                }
            }
        }
    }

    /**
     * Both removals go by equality and do nothing if the item is absent, but add does not check
     * for duplicates.
     */
    private fun changeShowHideList(isChangeShow:Boolean, itemData: OptionChainFieldSettingBean) {
        if(isChangeShow) {
            oPtionListDataShowFields.add(itemData)
            oPtionListDataHideFields.remove(itemData)
        } else {
            oPtionListDataShowFields.remove(itemData)
            oPtionListDataHideFields.add(itemData)
        }
    }

    private fun initListenner(mBinding: UsOptionChainFieldSettingsActivityBinding) {
        mBinding.run {
            this.include.tv_right_title.setOnClickListener {
                // Saving the defaults first means initOptionListData then reads them back from
                // savedFilterOptionDBData instead of the old custom list.
                reSaveOptionList(true)

                // 恢复默认
                initOptionListData()

                notifyListDataChange()
            }
        }
    }

    private fun initOptionListData() {
        // A saved list takes priority, and the defaults are used only when nothing has been saved.
        oPtionListData = USOptionsConfig.savedFilterOptionDBData?.optionList ?: optionListData

        oPtionListDataShowFields.clear()
        oPtionListDataHideFields.clear()
        for (itemData in oPtionListData) {
            itemData.itemOrientationDrag = if (itemData.isVisibility) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else 0

            if (itemData.isVisibility) {
                // Visible special fields stay out of the shown list because reSaveOptionList
                // always puts specialField first. For example, [special, A visible, B hidden]
                // gives shown [A] and hidden [B].
                if (!itemData.isSpecialField) {
                    oPtionListDataShowFields.add(itemData)
                }
            } else {
                oPtionListDataHideFields.add(itemData)
            }
        }
    }

    private fun notifyListDataChange() {
        mBinding.run {
            // The hidden-section title appears only while at least one field is hidden.
            this.tvHidePortfolioTitle.isVisible = oPtionListDataHideFields.isNotEmpty()

            this.showList.models = oPtionListDataShowFields
            this.hideList.models = oPtionListDataHideFields
        }
    }

    private fun reSaveOptionList(isReset: Boolean = false) {
        val tempOptionList = arrayListOf<OptionChainFieldSettingBean>()
        if (isReset) {
            // A reset stores the defaults unchanged and ignores the current lists.
            tempOptionList.addAll(optionListData)
        } else {
            // The saved order is specialField, then the shown fields, then the hidden ones.
            tempOptionList.add(specialField)
            tempOptionList.addAll(oPtionListDataShowFields)
            tempOptionList.addAll(oPtionListDataHideFields)
        }

        // Carries over the other filter settings and uses 0 for each when nothing has been saved
        // yet.
        USOptionsConfig.savedFilterOptionDBData =
            OptionChainFilterOptionBean(
                USOptionsConfig.savedFilterOptionDBData?.layoutType ?: 0,
                USOptionsConfig.savedFilterOptionDBData?.dueDateType ?: 0,
                USOptionsConfig.savedFilterOptionDBData?.exercisePriceSortType ?: 0,
                USOptionsConfig.savedFilterOptionDBData?.exercisePriceShowNumber ?: 0,
                tempOptionList
            )
    }
}
