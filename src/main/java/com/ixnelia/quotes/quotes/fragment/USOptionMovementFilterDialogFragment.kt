/*
 * Shows a right-side drawer dialog where the user picks at most one option in each of four filter
 * groups, then reports the choices to a listener. The four selections are nullable Ints held
 * through argumentNullable delegates, which newInstance fills. buildLists asks the view model for
 * each group's option list based on those selections and shows each list in a non-scrolling grid.
 * Tapping an option toggles it and unchecks the rest of its group. Confirm reads each grid's
 * checked typeId, saves it, notifies the listener and dismisses. Reset zeroes all four selections,
 * notifies the listener and rebuilds the grids.
 */
package com.ixnelia.quotes.quotes.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.module.base.BindingUtils
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.util.dp
import com.velverio.market.util.setRBBold
import com.velverio.market.util.setRBUnBold
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.UsOptionChainSettingsItemBinding
import com.ixnelia.quotes.databinding.UsOptionMovementFilterDialogFragmentBinding
import com.ixnelia.quotes.quotes.kv.OPointCheckBean
import com.ixnelia.quotes.quotes.listener.OnFilterOptionChangeListenner
import com.ixnelia.quotes.quotes.mvvm.USOptionMovementViewModel
import unnamed.SystemBarHelper

class USOptionMovementFilterDialogFragment : DialogFragment() {
    private lateinit var mBinding: UsOptionMovementFilterDialogFragmentBinding
    private lateinit var mModel: USOptionMovementViewModel
    /**
     * Drawer width in dp; onCreateDialog converts it with .dp to set the window width.
     */
    private val DRAWER_WIDTH_DP = 280
    /**
     * Stays null until setFilterChangeListener is called; both callbacks use ?., so confirm and
     * reset still work without a listener but report nothing.
     */
    private var onFilterOptionChangeListenner: OnFilterOptionChangeListenner? = null

    private fun initListenner(binding: UsOptionMovementFilterDialogFragmentBinding) {
        with(binding) {
            i.setOnClickListener {
                //确认
                onConfirmClicked(this, it)
            }

            n.setOnClickListener {
                //重置
                onResetClicked(this, it)
            }
        }
    }

    /**
     * Unlike confirm, reset keeps the dialog open: it zeroes the selections first so that
     * buildLists requests lists based on 0, then redraws the grids.
     */
    private fun onResetClicked(binding: UsOptionMovementFilterDialogFragmentBinding, view: View) {
        changTypeFilterType = 0
        cjlFilterType = 0
        cjeFilterType = 0
        changeTimeFilterType = 0
        onFilterOptionChangeListenner?.filterReset()
        buildLists(binding)
    }

    /**
     * Each selection is read from the grid's current models, which clicks have already changed in
     * place, so the saved values match what is on screen.
     */
    private fun onConfirmClicked(binding: UsOptionMovementFilterDialogFragmentBinding, view: View) {
        val changTypeRecyclerView = binding.d
        changTypeFilterType = getListCheckOption(changTypeRecyclerView)

        val cjlRecyclerView = binding.f
        cjlFilterType = getListCheckOption(cjlRecyclerView)

        val cjeRecyclerView = binding.e
        cjeFilterType = getListCheckOption(cjeRecyclerView)

        val changeTimeRecyclerView = binding.g
        changeTimeFilterType = getListCheckOption(changeTimeRecyclerView)

        onFilterOptionChangeListenner?.filterChaneg(
            changTypeFilterType ?: 0,
            cjlFilterType ?: 0,
            cjeFilterType ?: 0,
            changeTimeFilterType ?: 0
        )

        // Dismissal comes after the listener call, so the listener runs while the dialog is still
        // shown.
        dismiss()
    }

    private fun onOptionItemClicked(
        recyclerView: RecyclerView,
        holder: BindingAdapter.BindingViewHolder,
        list: ArrayList<OPointCheckBean>,
        clickedView: View
    ) {
        // modelPosition is the index into list, which is the same object the grid displays.
        dataCheckStateChanged(recyclerView, holder.modelPosition, list)
    }

    /**
     * Returns the typeId of the first checked item, or 0 when nothing is checked. For example, if
     * only the second item is checked and its typeId is 5, it returns 5. The cast relies on
     * initOptionList having set the models.
     */
    private fun getListCheckOption(recyclerView: RecyclerView): Int {
        val optionList = recyclerView.models as ArrayList<OPointCheckBean>
        val find = optionList.find { it.isCheck }
        return find?.typeId ?: 0
    }

    private fun initView(rootView: View) {
        val dataBinding =
            DataBindingUtil.getBinding<UsOptionMovementFilterDialogFragmentBinding>(rootView)
        // getBinding gives null when rootView is not a data-binding root; in that case no
        // listeners or lists are set up.
        dataBinding?.let {
            initListenner(it)
            buildLists(it)
        }
    }

    /**
     * Three groups use three columns; the e group uses two.
     */
    private fun buildLists(binding: UsOptionMovementFilterDialogFragmentBinding) {
        val changTypeFilterList = mModel.getFilterChangeTypeList(changTypeFilterType)
        initOptionList(binding.d, 3, changTypeFilterList)

        val cjlFilterList = mModel.getFilterCJLList(cjlFilterType)
        initOptionList(binding.f, 3, cjlFilterList)

        val cjeFilterList = mModel.getFilterCJEList(cjeFilterType)
        initOptionList(binding.e, 2, cjeFilterList)

        val changeTimeFilterList = mModel.getFilterTimeList(changeTimeFilterType)
        initOptionList(binding.g, 3, changeTimeFilterList)
    }

    private fun initOptionList(
        recyclerView: RecyclerView,
        spanCount: Int,
        optionList: ArrayList<OPointCheckBean>
    ) {
        // The same optionList is captured by the bind callback and set as models, so click
        // handlers change the very instances being shown.
        recyclerView.grid(spanCount = spanCount, scrollEnabled = false)
            .setup {
                configureOptionAdapter(recyclerView, optionList, this, it)
            }.models = optionList
    }

    private fun configureOptionAdapter(
        recyclerView: RecyclerView,
        optionList: ArrayList<OPointCheckBean>,
        bindingAdapter: BindingAdapter,
        itemBuilder: RecyclerView
    ) {
        bindingAdapter.addType<OPointCheckBean>(R.layout.us_option_chain_settings_item)
        bindingAdapter.onBind {
            bindOptionItem(recyclerView, optionList, this)
        }
    }

    private fun bindOptionItem(
        recyclerView: RecyclerView,
        optionList: ArrayList<OPointCheckBean>,
        bindingViewHolder: BindingAdapter.BindingViewHolder
    ) {
        val optionModel = bindingViewHolder.getModel<OPointCheckBean>()
        val binding: UsOptionChainSettingsItemBinding =
            bindingViewHolder.getBinding<UsOptionChainSettingsItemBinding>()

        // Lets the item layout pick its night or day styling.
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        val radioButton = binding.a
        // Adds a 5dp end margin between grid cells.
        BindingUtils.setMargin(radioButton, 0, 0, 5f.dp, 0)
        radioButton.setTextSize(13f)

        // Only the night skin swaps the background; the day skin keeps the layout's own.
        if (BaseConfig.IS_NIGHT_SKIN) {
            radioButton.setBackgroundResource(R.drawable.base_radius_select_1d2332_to_308fff)
        }
        radioButton.text = optionModel.title
        // Both branches restyle the button on every bind, because recycled holders would otherwise
        // keep the previous item's color and weight.
        radioButton.isChecked = optionModel.isCheck
        if (optionModel.isCheck) {
            setChecked(radioButton)
        } else {
            setUnCheck(radioButton)
        }
        // The listener is set again on each bind and reads the holder at click time, so it uses
        // the holder's current position.
        radioButton.setOnClickListener {
            onOptionItemClicked(recyclerView, bindingViewHolder, optionList, it)
        }
    }

    private fun setChecked(radioButton: RadioButton) {
        radioButton.setTextColor(ContextCompat.getColor(radioButton.context, R.color.jyb_base_color_308))
        radioButton.setRBBold()
    }

    private fun setUnCheck(radioButton: RadioButton) {
        ChangeSkinUtils.getInstance().set333ToCCCColor(radioButton, BaseConfig.IS_NIGHT_SKIN)
        radioButton.setRBUnBold()
    }

    /**
     * Single-select toggle. Suppose three items and index 1 is checked: tapping 1 unchecks
     * everything; tapping 2 leaves only 2 checked. Reassigning models makes the grid redraw with
     * the new states.
     */
    private fun dataCheckStateChanged(
        recyclerView: RecyclerView,
        modelPosition: Int,
        optionList: ArrayList<OPointCheckBean>
    ) {
        optionList.forEachIndexed { index, data ->
            if (index == modelPosition) {
                data.isCheck = !data.isCheck
            } else {
                data.isCheck = false
            }
        }
        recyclerView.models = optionList
    }

    /**
     * Can be null when newInstance was not used; buildLists passes the value to the view model
     * unchanged.
     */
    var changTypeFilterType: Int? by argumentNullable()
    var cjlFilterType: Int? by argumentNullable()
    var cjeFilterType: Int? by argumentNullable()
    var changeTimeFilterType: Int? by argumentNullable()

    companion object {
        /**
         * Creates the filter dialog with the given initial selections.
         */
        fun newInstance(
            changTypeFilterType: Int = 0,
            cjlFilterType: Int = 0,
            cjeFilterType: Int = 0,
            changeTimeFilterType: Int = 0,
        ): USOptionMovementFilterDialogFragment {
            // The delegated properties are set on the new instance before it is returned.
            return USOptionMovementFilterDialogFragment().apply {
                this.changTypeFilterType = changTypeFilterType
                this.cjlFilterType = cjlFilterType
                this.cjeFilterType = cjeFilterType
                this.changeTimeFilterType = changeTimeFilterType
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the dialog theme; setStyle must run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Right_to_left_MyDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Night flag for the root layout's bindings.
        mBinding = UsOptionMovementFilterDialogFragmentBinding.c(inflater, container, false).apply {
            isNight = BaseConfig.IS_NIGHT_SKIN
        }
        // A fresh model is created before initView, because buildLists reads from it.
        mModel = USOptionMovementViewModel()
        initView(mBinding.root)
        return mBinding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Places the window at the end edge, 280dp wide and full height, with a slide animation.
        // requestFeature must run before the dialog's content is added.
        val window = dialog.window
        window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setGravity(Gravity.END)
            setLayout(DRAWER_WIDTH_DP.dp, WindowManager.LayoutParams.MATCH_PARENT)
            // Drawing the system bar background and clearing translucency lets statusBarColor take
            // effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(context, R.color.market_card_bg_night_color)
            dialog.setCanceledOnTouchOutside(true)
            setWindowAnimations(R.style.Right_to_left_DialogAnimation)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the light skin, dark status-bar icons keep them visible against a light background.
        if (!BaseConfig.IS_NIGHT_SKIN) {
            SystemBarHelper.with(this)
                .darkFont(true)
                .init()

        } else {
            SystemBarHelper.with(this)
                .init()
        }
    }

    /**
     * Must be called before the user confirms or resets, or those events are not reported.
     */
    fun setFilterChangeListener(onFilterOptionChangeListenner: OnFilterOptionChangeListenner) {
        this.onFilterOptionChangeListenner = onFilterOptionChangeListenner
    }
}
