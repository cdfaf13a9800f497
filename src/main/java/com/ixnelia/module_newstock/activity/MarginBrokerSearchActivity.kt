/*
 * Shows margin brokers in one list, split under letter header rows, with a letter sidebar for
 * jumping, a highlighted current letter that follows scrolling, and a text filter that shows its
 * matches in a second list. initData registers the LiveData observers and then calls
 * requestSearchListData; allListData_2 builds the main list and keeps it in list, while
 * searchListData_2 keeps the flat brokers that the filter passes to getResultList. The sidebar
 * delegate and the scroll listener share selectText, oldPosition and isNeedScroll, so each one's
 * changes affect what the other does next. Tapping a broker row opens
 * NewStockHistoryMarginBrokerActivity with that broker's name.
 */
package com.ixnelia.module_newstock.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.listener.SoftKeyBoardListener
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.keyboard.SoftKeyboardUtil
import com.evdevan.comm.view.LetterView
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.bean.MarginBrokerSearchEntity
import com.ixnelia.module_newstock.bean.MarginBrokerSearchLetteEntity
import com.ixnelia.module_newstock.bean.MarginBrokerSearchViewModel
import com.ixnelia.module_newstock.databinding.MarginBrokerSearchActivityBinding
import com.ixnelia.module_newstock.databinding.MarginBrokerSearchListItemBinding
import com.ixnelia.module_newstock.databinding.MarginBrokerSearchListItemLetterBinding
import java.util.Locale
import unnamed.MarketTabConfig

class MarginBrokerSearchActivity : BaseVMActivity<MarginBrokerSearchViewModel, MarginBrokerSearchActivityBinding>
    (R.layout.margin_broker_search_activity) {
    /**
     * Flat broker list taken from searchListData_2 and handed to getResultList on each query; it
     * stays null until that LiveData emits, and null is passed on as it is.
     */
    private var searchList: List<MarginBrokerSearchEntity>? = null
    /**
     * Header rows (MarginBrokerSearchLetteEntity) and broker rows (MarginBrokerSearchEntity) in
     * adapter order, so an index here is also an adapter position for notifyItemChanged and
     * scrollToPositionWithOffset.
     */
    private var list: List<Any>? = null //目前数据源
    /**
     * Sidebar word from the last tap; the next onScrolled reads it once and then resets it to "".
     */
    var selectText: String = ""     // 当前选中的索引值
    var findFirstVisibleItemPosition = 0
    var findLastVisibleItemPosition = 0
    /**
     * Set to false by a sidebar tap that marks a header, which stops the next onScrolled from
     * clearing that mark; onScrolled sets it back to true after its check.
     */
    var isNeedScroll = false
    /**
     * Adapter index of the header whose itemHover the sidebar set to true; -1 means no header is
     * marked that way.
     */
    var oldPosition = -1           // 获取旧位置

    companion object {
        /**
         * Starts the screen with no extras; all data comes from the view model.
         */
        fun intentMe(context: Context) {
            context.startActivity(Intent(context, MarginBrokerSearchActivity::class.java))
        }
    }

    /**
     * Observers are registered before the request starts. The loading state set on mBinding.c
     * stays until the allListData_2 observer switches it to success or error.
     */
    override fun initData() {
        initObserver()
        initLetterList()
        mBinding.c.showLoading()
        mViewModel.requestSearchListData()
    }

    /**
     * Setting itemAnimator to null removes the change animation that notifyItemChanged would
     * otherwise play when a header's hover colour changes during scrolling.
     */
    override fun initView() {
        val rvList = mBinding.h
        rvList.setHasFixedSize(true)
        rvList.setItemViewCacheSize(20)
        rvList.itemAnimator = null
        initListener()
        changeSkin()
    }

    /**
     * Only night resources are set here; in day mode the views keep what the layout gives them.
     */
    private fun changeSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.b.setBackgroundResource(R.drawable.base_search_institution_round_bg_night)
            mBinding.d.setHintTextColor(ContextCompat.getColor(context, R.color.color_666B74))
            mBinding.d.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc))
            mBinding.f.setImageResource(R.drawable.search_new_icon_night)
            mBinding.e.setImageResource(R.drawable.base_edit_right_delete_dark)
            mBinding.a.setBackgroundResource(R.drawable.bubble_night)
            mBinding.a.setTextColor(context.resources.getColor(R.color.night_base_item_divide_color))
        }
    }

    private fun initLetterList() {
        // Each emission sets up the sidebar again and replaces its words, so the sidebar always
        // matches the latest letter list.
        mViewModel.letterListLiveData_2.observe(this) { list ->
            mBinding.g.setBaseDrawParams(2, mBinding.a)
            mBinding.g.setTextSize(9)
            if (BaseConfig.IS_NIGHT_SKIN) {
                mBinding.g.setNormalTextColor(
                    ContextCompat.getColor(
                        context,
                        com.evdevan.comm.R.color.night_jyb_textcolor666
                    )
                )
            } else {
                mBinding.g.setNormalTextColor(
                    ContextCompat.getColor(
                        context,
                        com.evdevan.comm.R.color.jyb_base_color_666
                    )
                )
            }

            mBinding.g.setWords(list.toTypedArray())
        }
    }

    private fun initObserver() {
        // Only stores the data; the screen does not change until the next query runs selectData.
        mViewModel.searchListData_2.observe(this) { data ->
            this.searchList = data
        }

        // A non-null list rebuilds the adapter and makes mBinding.k visible; null hides mBinding.k
        // and shows the error state.
        mViewModel.allListData_2.observe(this) { list ->
            if (list != null) {
                mBinding.h.linear().setup {
                    addType<MarginBrokerSearchLetteEntity>(R.layout.margin_broker_search_list_item_letter)
                    addType<MarginBrokerSearchEntity>(R.layout.margin_broker_search_list_item)
                    onBind {
                        // BRV uses the layout id given to addType as the view type, so these
                        // comparisons pick the row kind.
                        val itemViewType: Int = itemViewType
                        if (itemViewType == R.layout.margin_broker_search_list_item) {
                            val viewBinding = getBinding<MarginBrokerSearchListItemBinding>()
                            val data = getModel<MarginBrokerSearchEntity>()
                            setItemData(viewBinding, data)
                        } else if (itemViewType == R.layout.margin_broker_search_list_item_letter) {
                            val binding = getBinding<MarginBrokerSearchListItemLetterBinding>()
                            val letteEntity: MarginBrokerSearchLetteEntity =
                                getModel<MarginBrokerSearchLetteEntity>()
                            binding.isNight = MarketTabConfig.isNightSkin
                            binding.b.setText(letteEntity.letter)
                            // itemHover is set by the sidebar delegate, so the header for the
                            // tapped letter is drawn in the highlight colour.
                            if (letteEntity.itemHover) {
                                binding.b.setTextColor(com.velverio.market.util.getColor(R.color.jyb_base_color_308))
                            } else {
                                binding.b.setTextColor(com.velverio.market.util.getColor(R.color.color_A6A9B6))
                            }
                        }
                        onClick(R.id.rl_container) {
                            // Only broker rows open the detail screen; taps on headers do nothing.
                            if (this.itemViewType == R.layout.margin_broker_search_list_item) {
                                val entity: MarginBrokerSearchEntity = getModel()
                                NewStockHistoryMarginBrokerActivity.intentMe(context, entity.name)
                            }
                        }
                    }
                }.models = list
                // Kept so the sidebar and scroll handlers can look up rows by adapter position.
                this.list = list
                mBinding.c.showSuccess()
                mBinding.k.visible()
            } else {
                mBinding.k.gone()
                mBinding.c.showError()
            }
        }
    }

    private fun initListener() {
        SoftKeyBoardListener.setListener(
            this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // The sidebar is told about every keyboard show and hide.
                    mBinding.g.setIsSoftShow(true)
                }

                override fun keyBoardHide(height: Int) {
                    mBinding.g.setIsSoftShow(false)
                }
            })

        // 返回按钮点击事件
        mBinding.m.setOnClickListener {
            finish()
        }

        // 字母表点击事件
        mBinding.g.setDelegate { _, s ->
            selectText = s
            val position: Int = mViewModel.getPositionForCategory(selectText)
            findFirstVisibleItemPosition = (mBinding.h.layoutManager as LinearLayoutManager?)!!
                .findFirstVisibleItemPosition()
            (mBinding.h.layoutManager as LinearLayoutManager?)!!
                .findLastVisibleItemPosition()
            isNeedScroll = true
            if (position > findFirstVisibleItemPosition) {
                mBinding.k.visibility = View.GONE
                mBinding.g.setShowLightingWords(selectText)
                isNeedScroll = false
                var index = 0
                // index counts every element, broker rows included, so it matches adapter
                // positions; only header rows are refreshed.
                list?.forEach {
                    if (it is MarginBrokerSearchLetteEntity) {
                        it.itemHover = index == position
                        mBinding.h.bindingAdapter.notifyItemChanged(index)
                    }
                    index++
                }
                oldPosition = position
            }
            if (position != -1) {
                (mBinding.h.layoutManager as LinearLayoutManager?)!!
                    .scrollToPositionWithOffset(position, 0)
            }
        }
        // 滚动
        mBinding.h.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // s becomes the letter for the top visible item: the upper-cased first character
                // of a broker's startLetterCn, or a header's own letter.
                var s = ""
                findFirstVisibleItemPosition =
                    (mBinding.h.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                findLastVisibleItemPosition =
                    (mBinding.h.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                val list = list
                if (list != null) {
                    val bean = list[findFirstVisibleItemPosition]
                    if (bean is MarginBrokerSearchEntity) {
                        val startLetter: String = bean.startLetterCn
                        // An empty startLetterCn leaves s empty. That falls through to the
                        // last sidebar word below.
                        if (startLetter.length > 0) {
                            s = startLetter.substring(0, 1).uppercase(Locale.ROOT)
                        }
                    } else if (bean is MarginBrokerSearchLetteEntity) {
                        mBinding.k.visibility = View.VISIBLE
                        s = bean.letter
                    }
                    // Clears the sidebar's hover mark only while that header lies strictly between
                    // the first and last visible positions. It is skipped on the scroll right
                    // after a marking tap, because isNeedScroll is false then.
                    if (isNeedScroll && oldPosition > findFirstVisibleItemPosition && oldPosition < findLastVisibleItemPosition) {
                        val oldPositionBean = list[oldPosition]
                        if (oldPositionBean is MarginBrokerSearchLetteEntity) {
                            oldPositionBean.itemHover = false
                        }
                        mBinding.h.bindingAdapter.notifyItemChanged(oldPosition)
                        oldPosition = -1
                    }
                    isNeedScroll = true
                    // A pending sidebar tap whose letter differs from the top item keeps the
                    // tapped word highlighted, e.g. tapping Q while the top row still starts with
                    // N, but mBinding.n shows s. selectText is cleared on both branches, so this
                    // applies to one scroll event only.
                    if (selectText.isNotEmpty() && selectText != s) {
                        mBinding.g.setShowLightingWords(selectText)
                        mBinding.n.text = s
                        mBinding.k.visibility = View.GONE
                        selectText = ""
                    } else {
                        selectText = ""
                        mBinding.k.visibility = View.VISIBLE
                        // Any s that isNotInLetterView rejects falls back to the last entry of
                        // LETTER_VIEW_STYLE_LAST_JIN, so the sidebar always has one highlighted
                        // word.
                        if (LetterView.isInLetterView(s)) {
                            mBinding.g.setShowLightingWords(s)
                            mBinding.n.text =
                                s
                        } else {
                            mBinding.g.setShowLightingWords(LetterView.LETTER_VIEW_STYLE_LAST_JIN.last())
                            mBinding.n.text =
                                LetterView.LETTER_VIEW_STYLE_LAST_JIN.last()
                        }
                    }
                }
            }
        })

        mBinding.d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming removes every character up to and including the space. mSearchText is
                // stored before selectData runs so that rows bound for this query highlight the
                // new text.
                mSearchText = s.toString().trim { it <= ' ' }
                // With an empty query the result list mBinding.j is hidden and the main list and
                // sidebar are shown again.
                if (TextUtils.isEmpty(mSearchText)) {
                    mBinding.e.gone()
                    mBinding.j.gone()
                    mBinding.c.showSuccess()
                    mBinding.h.visible()
                    mBinding.g.visible()
                    mBinding.k.visible()
                } else {
                    mBinding.e.visible()
                    selectData(mSearchText)
                }
            }
        })
        // 清除文字
        mBinding.e.setOnClickListener {
            // Emptying the field also triggers afterTextChanged, which restores the main views;
            // this handler also clears focus and hides the keyboard.
            mBinding.d.setText("")
            mBinding.d.clearFocus()
            mBinding.h.visible()
            mBinding.g.visible()
            mBinding.c.showSuccess()
            SoftKeyboardUtil.hideInputMethod(context, mBinding.d.windowToken)
        }
    }

    /**
     * Current trimmed query; setItemData reads it to decide on highlighting.
     */
    var mSearchText: String = ""
    private fun selectData(searchText: String) {
        // 筛选匹配的数据
        val resultList = mViewModel.getResultList(searchList, searchText)
        // No matches: the empty state is shown and both lists, the sidebar and mBinding.k are
        // hidden.
        if (resultList.isEmpty()) {
            mBinding.j.gone()
            mBinding.c.showEmpty()
            mBinding.h.gone()
            mBinding.g.gone()
            mBinding.k.gone()
        } else {
            mBinding.c.showSuccess()
            mBinding.j.visible()
            mBinding.h.gone()
            mBinding.g.gone()
            mBinding.k.gone()
            // A new adapter is built on mBinding.j for each query, holding only broker rows.
            mBinding.j.linear().setup {
                addType<MarginBrokerSearchEntity>(R.layout.margin_broker_search_list_item)
                onBind {
                    bindSearchItem(this)
                }
            }.models = resultList
        }
    }

    private fun bindSearchItem(holder: BindingAdapter.BindingViewHolder) {
        // Used by the result list; it binds its rows with the same setItemData as the main list.
        val viewBinding = holder.getBinding<MarginBrokerSearchListItemBinding>()
        val data = holder.getModel<MarginBrokerSearchEntity>()
        setItemData(viewBinding, data)
    }


    /**
     * Fills one broker row in either list. The name is set first, then replaced by a highlighted
     * version only when a query is active and the name has no Chinese characters according to
     * isContainsChinese.
     */
    fun setItemData(binding: MarginBrokerSearchListItemBinding, model: MarginBrokerSearchEntity) {
        binding.isNight = MarketTabConfig.isNightSkin
        ChangeSkinUtils.getInstance()
            .setBaseA6A9B6Color(binding.c, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance()
            .set333ToCCCColor(binding.c, BaseConfig.IS_NIGHT_SKIN)
        if (StringHelper.isContainsChinese(model.startLetterCn)) {
             binding.c.setText(model.name)
        } else {
            binding.c.setText(model.name)
        }

        // 高亮
        if (!TextUtils.isEmpty(mSearchText) &&
            !StringHelper.isContainsChinese(model.name)
        ) {
            // highlightCaseInsensitive colours the matching part of the name regardless of case,
            // so query "ab" would colour "AB" in the name.
            binding.c.setText(
                StringHelper.highlightCaseInsensitive(
                    model.name, mSearchText, "#308fff"
                )
            )
        }
        // Tapping anywhere on the row opens the broker detail screen with this row's name.
        binding.root.setOnClickListener {
            NewStockHistoryMarginBrokerActivity.intentMe(context, model.name)
        }
    }
}
