/*
 * Runs the settings screen for a US option chain, covering layout type, due-date type,
 * exercise-price sort type and how many exercise prices to show. Each choice rebuilds the filter
 * bean in USOptionsConfig.savedFilterOptionDBData from the new value plus the saved ones, then
 * posts it on the default EventBus. Radio groups handle the three two-way choices, and a
 * four-column grid handles the count. initData snapshots the field-setting list so that onResume
 * can post again if that list changed on the field settings screen opened from here.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.util.setTextBold
import com.velverio.market.util.setTextUnBold
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.UsOptionChainSettingsActivityBinding
import com.ixnelia.quotes.databinding.UsOptionChainSettingsItemBinding
import com.ixnelia.quotes.quotes.kv.OPointCheckBean
import com.ixnelia.quotes.quotes.kv.OptionChainFieldSettingBean
import com.ixnelia.quotes.quotes.kv.OptionChainFilterOptionBean
import com.ixnelia.quotes.quotes.kv.USOptionsConfig
import com.ixnelia.quotes.quotes.kv.getOptionListData
import org.greenrobot.eventbus.EventBus

class USOptionChainSettingsActivity : BaseVBActivity<UsOptionChainSettingsActivityBinding>(R.layout.us_option_chain_settings_activity) {
    /**
     * Built once, on first access. Each entry's typeId equals its index, and dataCheckStateChanged
     * relies on that. The entry checked is the one whose typeId matches the saved
     * exercisePriceShowNumber. When nothing is saved, showNumber is null and no entry is checked.
     */
    private val optionList by lazy {
        val showNumber = USOptionsConfig.savedFilterOptionDBData?.exercisePriceShowNumber
        arrayListOf(
            OPointCheckBean(toStr(R.string.market_all), showNumber == 0, 0),
            OPointCheckBean("6", showNumber == 1, 1),
            OPointCheckBean("8", showNumber == 2, 2),
            OPointCheckBean("10", showNumber == 3, 3),
            OPointCheckBean("20", showNumber == 4, 4),
            OPointCheckBean("30", showNumber == 5, 5),
            OPointCheckBean("40", showNumber == 6, 6),
            OPointCheckBean("50", showNumber == 7, 7),
        )
    }
    /**
     * Must be assigned by initData before onResume reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lastTimeFieldSettingList: ArrayList<OptionChainFieldSettingBean>

    companion object {

        // JvmStatic lets Java callers use USOptionChainSettingsActivity.intentMe without going
        // through Companion.
        @JvmStatic
        fun intentMe(context: Context) {
            val intent = Intent(context, USOptionChainSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    // 参数为 -1 时沿用已保存的值（没有保存时用默认值）
    private fun buildSavaData(
        layoutTypeParam: Int = -1,
        dueDateTypeParam: Int = -1,
        exercisePriceSortTypeParam: Int = -1,
        exercisePriceShowNumberParam: Int = -1
    ) {
        // Example: with saved layoutType 1 and nothing else saved, buildSavaData(dueDateTypeParam
        // = 3) gives layout 1, due date 3, sort 4 and show number 0. The defaults 0, 2, 4 and 0
        // are the codes of the default radio buttons and the "all" entry.
        val layoutType = if (layoutTypeParam > -1) layoutTypeParam else USOptionsConfig.savedFilterOptionDBData?.layoutType ?: 0
        val dueDateType = if (dueDateTypeParam > -1) dueDateTypeParam else USOptionsConfig.savedFilterOptionDBData?.dueDateType ?: 2
        val exercisePriceSortType = if (exercisePriceSortTypeParam > -1) exercisePriceSortTypeParam else USOptionsConfig.savedFilterOptionDBData?.exercisePriceSortType ?: 4
        val exercisePriceShowNumber =
            if (exercisePriceShowNumberParam > -1) exercisePriceShowNumberParam else USOptionsConfig.savedFilterOptionDBData?.exercisePriceShowNumber ?: 0

        // The whole bean is replaced rather than mutated, and the saved field-setting list is
        // carried over unchanged. getOptionListData is used only when nothing was saved yet.
        USOptionsConfig.savedFilterOptionDBData =
            OptionChainFilterOptionBean(layoutType, dueDateType, exercisePriceSortType, exercisePriceShowNumber,
                USOptionsConfig.savedFilterOptionDBData?.optionList ?: getOptionListData())
        // Every setting change posts at once, so listeners see each single edit.
        notifyOptionSettingChange()
    }

    private fun notifyOptionSettingChange() {
        // After buildSavaData the saved bean is non-null. The default bean only matters when
        // onResume posts before anything was saved.
        EventBus.getDefault().post(USOptionsConfig.savedFilterOptionDBData ?: OptionChainFilterOptionBean())
    }

    /**
     * Checked states are applied before listeners are attached, so setting isChecked at startup
     * does not trigger buildSavaData or post an event.
     */
    override fun initView() {
        changeSkin(mBinding)
        initRButtonCheckState(mBinding)
        initListenner(mBinding)
        initOptionList(mBinding)
    }

    override fun initData() {
        lastTimeFieldSettingList = USOptionsConfig.savedFilterOptionDBData?.optionList ?: getOptionListData()
    }

    private fun initRButtonCheckState(binding: UsOptionChainSettingsActivityBinding) {
        // When nothing is saved, no radio button is checked or styled here, and the layout's own
        // defaults show.
        USOptionsConfig.savedFilterOptionDBData?.let { data ->
            intitRButton(binding.rbLayoutDefault, data.layoutType == 0)
            intitRButton(binding.rbLayoutAlternate, data.layoutType == 1)
            // The codes stay distinct across groups: layout 0 and 1, due date 2 and 3, sort 4 and
            // 5. setCheckedChangeListener uses the same codes.
            intitRButton(binding.rbDueDateDefault, data.dueDateType == 2)
            intitRButton(binding.rbDueDateAlternate, data.dueDateType == 3)
            intitRButton(binding.rbSortDefault, data.exercisePriceSortType == 4)
            intitRButton(binding.rbSortAlternate, data.exercisePriceSortType == 5)
        }
    }

    private fun changeSkin(binding: UsOptionChainSettingsActivityBinding) {
        // Only the night skin swaps backgrounds and the arrow icon. The day skin keeps the
        // layout's resources.
        if (IS_NIGHT_SKIN) {
            setCheckedBg(binding.rbLayoutDefault)
            setCheckedBg(binding.rbLayoutAlternate)
            setCheckedBg(binding.rbDueDateDefault)
            setCheckedBg(binding.rbDueDateAlternate)
            setCheckedBg(binding.rbSortDefault)
            setCheckedBg(binding.rbSortAlternate)
            binding.ivGoMore.setImageResource(R.drawable.icon_turn_right_arrow_gomore_night)
        }
    }

    private fun initOptionList(binding: UsOptionChainSettingsActivityBinding) {
        // Four columns with scrolling off, so the eight entries lay out in two rows inside the
        // page.
        binding.rvShowNumber.grid(4, scrollEnabled = false).setup {
            addType<OPointCheckBean>(R.layout.us_option_chain_settings_item)

            onBind {
                val itemModel = this.getModel<OPointCheckBean>()
                // The binding is cached on the holder, so each recycled item view is bound only
                // once.
                val itemBinding = (viewBinding
                    ?: UsOptionChainSettingsItemBinding.bind(itemView).also { viewBinding = it }) as UsOptionChainSettingsItemBinding
                itemBinding.isNight = IS_NIGHT_SKIN

                binding.run {

                    itemBinding.radioButton.run {
                        if (IS_NIGHT_SKIN) {
                            setBackgroundResource(R.drawable.base_radius_select_1d2332_to_308fff)
                        }
                        text = itemModel.title
                        // Both isChecked and the text style are reapplied on every bind, because
                        // recycled views keep whatever state the previous item left.
                        isChecked = itemModel.isCheck
                        if (itemModel.isCheck) {
                            setChecked(this)
                        } else {
                            setUnCheck(this)
                        }
                        setOnClickListener {
                            // Tapping the entry that is already checked does nothing, so the same
                            // value is not saved or posted twice.
                            if (!itemModel.isCheck) {
                                dataCheckStateChanged(binding.rvShowNumber, this@onBind.modelPosition)
                            }
                        }
                    }
                }

            }

        }.models = optionList
    }

    private fun dataCheckStateChanged(recyclerView: RecyclerView, position: Int) {
        // Single selection: clear every entry, then mark the tapped one. Example: tapping "20" at
        // position 4 saves exercisePriceShowNumber 4, and the other settings stay as saved via -1.
        optionList.forEach { it.isCheck = false }
        optionList[position].let {
            it.isCheck = true
            buildSavaData(-1, -1, -1, it.typeId)
        }
        // Reassigning models rebinds the items, so the previously checked entry loses its checked
        // styling.
        recyclerView.models = optionList
    }


    private fun initListenner(binding: UsOptionChainSettingsActivityBinding) {
        // All three groups share one listener that dispatches on checkedId, so each group only
        // matches its own two button ids.
        setCheckedChangeListener(binding.rgLayoutType)

        setCheckedChangeListener(binding.rgDueDateType)

        setCheckedChangeListener(binding.rgSortType)

        binding.fieldSettingsEntry.setOnClickListener {
            USOptionChainFieldSettingsActivity.intentMe(context)
        }
    }

    private fun setCheckedChangeListener(radioGroup: RadioGroup) {
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            mBinding.run {
                // Any other id, such as -1 after a group is cleared, matches no branch and saves
                // nothing.
                when (checkedId) {
                    rbLayoutDefault.id -> {
                        setCheckedColor(rbLayoutDefault, rbLayoutAlternate)
                        // The positional argument fills layoutTypeParam; the other parameters stay
                        // -1 and keep their saved values.
                        buildSavaData(0)
                    }
                    rbLayoutAlternate.id -> {
                        setCheckedColor(rbLayoutAlternate, rbLayoutDefault)
                        buildSavaData(1)
                    }
                    rbDueDateDefault.id -> {
                        setCheckedColor(rbDueDateDefault, rbDueDateAlternate)
                        buildSavaData(dueDateTypeParam = 2)
                    }
                    rbDueDateAlternate.id -> {
                        setCheckedColor(rbDueDateAlternate, rbDueDateDefault)
                        buildSavaData(dueDateTypeParam = 3)
                    }
                    rbSortDefault.id -> {

                        setCheckedColor(rbSortDefault, rbSortAlternate)
                        buildSavaData(exercisePriceSortTypeParam = 4)
                    }
                    rbSortAlternate.id -> {
                        setCheckedColor(rbSortAlternate, rbSortDefault)
                        buildSavaData(exercisePriceSortTypeParam = 5)
                    }
                }
            }

        }
    }

    private fun setCheckedColor(rb1: RadioButton, rb2: RadioButton) {
        setChecked(rb1)
        setUnCheck(rb2)
    }

    private fun setChecked(radioButton: RadioButton) {
        // Checked means the accent colour and bold text. setUnCheck restores the skin-dependent
        // colour and normal weight.
        radioButton.setTextColor(ContextCompat.getColor(radioButton.context, R.color.jyb_base_color_308))
        radioButton.setTextBold()
    }

    private fun setUnCheck(radioButton: RadioButton) {
        ChangeSkinUtils.getInstance().setBase666To858B96Color(radioButton, IS_NIGHT_SKIN)
        radioButton.setTextUnBold()
    }

    private fun setCheckedBg(radioButton: RadioButton) {
        radioButton.setBackgroundResource(R.drawable.base_radius_select_1d2332_to_308fff)
    }

    /**
     * Sets the checked flag and the matching text style together so the two never disagree.
     */
    private fun intitRButton(radioButton: RadioButton, isCheck: Boolean) = if (isCheck) {
        radioButton.let {
            it.isChecked = true
            setChecked(it)
        }
    } else {
        radioButton.let {
            it.isChecked = false
            setUnCheck(it)
        }
    }


    override fun onResume() {
        super.onResume()
        // The != check compares the lists by content using each bean's equals. When they differ,
        // the snapshot is updated first so that returning again without edits does not post a
        // second time.
        val newestVersion = USOptionsConfig.savedFilterOptionDBData?.optionList ?: getOptionListData()
        if (lastTimeFieldSettingList != newestVersion) {
            lastTimeFieldSettingList = newestVersion
            notifyOptionSettingChange()
        }
    }

}
