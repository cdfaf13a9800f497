/*
 * Shows institutions as a list grouped under letter headers, with a side letter index and a
 * keyword search that switches to a separate filtered list. initData observes three view-model
 * LiveData streams and then requests data. The grouped list feeds showSearchResults, which binds
 * RecyclerView h and keeps searchShowList. The flat source list is stored for filter, and the
 * letter list configures index g. Typing in d filters into adapter j and hides h, g and k, while
 * an empty keyword restores them. Scrolling h keeps the highlighted letter in step, and tapping an
 * institution opens US13FMainActivity.
 */
package com.ixnelia.quotes.institution.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.listener.SoftKeyBoardListener
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.ChinesePaser
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.keyboard.SoftKeyboardUtil
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.view.LetterView
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
import com.ixnelia.quotes.databinding.InstitutionSearchActivityBinding
import com.ixnelia.quotes.databinding.InstitutionSearchListItemBinding
import com.ixnelia.quotes.databinding.InstitutionSearchListItemLetterBinding
import com.ixnelia.quotes.institution.adapter.InstitutionSearchResultListAdapter
import com.ixnelia.quotes.institution.entity.InstitutionSearchEntity
import com.ixnelia.quotes.institution.entity.InstitutionSearchLetterEntity
import com.ixnelia.quotes.institution.viewmodel.InstitutionSearchViewModel
import java.util.Locale

/**
 * des 机构搜索界面
 *
 */
class InstitutionSearchActivity :
    BaseVMActivity<InstitutionSearchViewModel, InstitutionSearchActivityBinding>(R.layout.institution_search_activity) {
    /**
     * intentMe passes insType as an Intent extra under the same key that mInsType reads back.
     */
    companion object {
        @JvmStatic
        fun intentMe(context: Context, insType: Int) {
            context.apply {
                startActivity(Intent(this, InstitutionSearchActivity::class.java).apply {
                    putExtra("insType", insType)
                })
            }
        }
    }

    /**
     * Nullable. Item clicks fall back to 1 when it is null, and getSearchListData gets isHK = true
     * only when it equals 2.
     */
    private val mInsType by extraActivity<Int?>("insType")

    /**
     * Flat list from searchListSourceLiveData that filter hands to getResultList. It stays null
     * until that stream emits, so typing earlier passes null.
     */
    private var searchSourceList: List<InstitutionSearchEntity>? = null

    // 根据首字母搜索到的对应结果
    private var searchShowList: List<Any?>? = null

    // 搜索的关键字
    private var mSearchText = ""

    // 第一个显示在最前面的item索引
    var findFirstVisibleItemPosition = 0

    /**
     * Adapter for the keyword results shown in j. It is created in initView and refilled by filter
     * through updateData, separately from h, which BRV sets up in showSearchResults.
     */
    private var searchResultListAdapter: InstitutionSearchResultListAdapter? = null

    /**
     * Registers the three observers, shows the loading state on c, then asks the view model for
     * data. The observers later switch c to success, error or empty.
     */
    override fun initData() {
        mViewModel.searchListLiveData.observe(this) {
            showSearchResults(it)
        }
        mViewModel.searchListSourceLiveData.observe(this) {
            setSearchSourceList(it)
        }
        mViewModel.letterListLiveData.observe(this) {
            updateLetterIndex(it)
        }
        mBinding.c.showLoading()
        mViewModel.getSearchListData(isHK = mInsType == 2)
    }

    /**
     * In English mode the text size of d drops to 12 (sp, the TextView default unit). Then both
     * lists are prepared, listeners attached and night styling applied.
     */
    override fun initView() {
        if (BaseConfig.isEn()) {
            mBinding.d.textSize = 12f
        }

        //重点：局部刷新
        /**
         * Sets whether changes in the adapter's data are known to not change the size of the
         * RecyclerView, allowing RecyclerView to avoid invalidating the whole layout when a
         * change happens in the adapter.
         * <p>
         * For example, if a GridView contains all similar thumbnail images, set this property to
         * <code>true</code> to avoid requesting a layout when a thumbnail is loaded. On the other
         * hand, if an adapter includes images of different sizes and the ImageView controls the
         * size of the items, you should set this property to <code>false</code> so that each time
         * a new ImageView is inserted, RecyclerView can re-calculate its own dimensions, position
         * and size.
         *
         */
        mBinding.h.setHasFixedSize(true)

        //重点：设置缓存数量
        mBinding.h.setItemViewCacheSize(20)


        // j gets a plain LinearLayoutManager and its own adapter. filter and afterTextChanged
        // toggle its visibility against h.
        mBinding.j.layoutManager = LinearLayoutManager(mBinding.j.context)
        searchResultListAdapter = InstitutionSearchResultListAdapter(this)
        mBinding.j.adapter = searchResultListAdapter

        // The scroll listener checks searchShowList for null, so it can be attached before the
        // first results arrive.
        initListener()
        changeSkin()
    }

    /**
     * des 机构的条目被点击的事件
     *
     */
    fun onItemClick(model: InstitutionSearchEntity) {
        // Picks the name by the same rule as setItemData: nameCn when it contains Chinese
        // characters, else nameEn. The screen's insType is forwarded, defaulting to 1.
        if (StringHelper.isContainsChinese(model.nameCn)) {
            US13FMainActivity.intentMe(context, model.institutionId, model.nameCn, mInsType ?: 1)
        } else {
            US13FMainActivity.intentMe(context, model.institutionId, model.nameEn, mInsType ?: 1)
        }
    }

    /**
     * des 设置item的数据
     *
     */
    fun setItemData(binding: InstitutionSearchListItemBinding, model: InstitutionSearchEntity) {
        // Colors for d and c follow the current night-skin flag on every bind, so recycled rows
        // pick up the active skin.
        ChangeSkinUtils.getInstance()
            .setBaseA6A9B6Color(binding.d, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance()
            .set333ToCCCColor(binding.c, BaseConfig.IS_NIGHT_SKIN)

        //当前语言类型
        val lang = LanguageUtil.getLang()
        // The traditional name is used only when the language code is "cht"; any other code uses
        // nameCn.
        val displayName = if (lang == "cht") {
            model.nameCnTraditional
        } else {
            model.nameCn
        }
        // Rows whose nameCn has no Chinese show nameEn in c and hide d. Otherwise c shows the
        // Chinese name and d the English one. Every bind sets c's text, so a recycled row keeps no
        // old name.
        if (!StringHelper.isContainsChinese(model.nameCn)) {
            binding.c.text = model.nameEn
            binding.d.gone()
        } else {
            binding.d.visible()
            binding.d.text = model.nameEn
            binding.c.text = displayName
        }
        // With a keyword, the texts just set are replaced by versions where matches of mSearchText
        // are highlighted case-insensitively. The Chinese name uses the same keyword, already
        // converted to traditional in afterTextChanged for language type 3.
        if (!TextUtils.isEmpty(mSearchText)) {
            if (!StringHelper.isContainsChinese(model.nameCn)) {
                binding.c.text = StringHelper.highlightCaseInsensitive(model.nameEn, mSearchText, "#308fff")
            } else {
                binding.d.text = StringHelper.highlightCaseInsensitive(model.nameEn, mSearchText, "#308fff")
                binding.c.text = StringHelper.highlightCaseInsensitive(displayName, mSearchText, "#308fff")
            }
        }
    }
    /**
     * des 点击遮罩的文字
     *
     */
    private fun scrollToLetter(view: View?, s: String) {
        // getPositionForCategory looks s up in searchShowList, whose positions match h. On -1 the
        // list stays put; otherwise offset 0 brings that row to the top of h.
        val targetPosition = mViewModel.getPositionForCategory(searchShowList, s)
        if (targetPosition != -1) {
            (mBinding.h.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(targetPosition, 0)
        }
    }

    /**
     * 退出当前页面
     *
     */
    fun onBackClick(v: View?) {
        finish()
    }

    // 根据搜索的关键字显示被筛选的数据
    private fun showSearchResults(list: List<Any?>?) {
        // A null list counts as a load failure: c shows its error state and k is hidden. Otherwise
        // the list is kept in searchShowList, so scrollToLetter and the scroll listener can index
        // it by h's positions.
        if (list != null) {
            searchShowList = list
            // Each emission re-runs setup and replaces models wholesale. Institution entities and
            // letter-header entities in the same list each map to their own layout.
            mBinding.h.linear().setup {
                // 机构
                addType<InstitutionSearchEntity>(R.layout.institution_search_list_item)
                // 字母
                addType<InstitutionSearchLetterEntity>(R.layout.institution_search_list_item_letter)
                // onBind branches on the layout id, so each row type reads its own binding and
                // model class.
                onBind {
                    when (itemViewType) {
                        R.layout.institution_search_list_item -> {
                            val binding = getBinding<InstitutionSearchListItemBinding>()
                            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
                            setItemData(binding, getModel<InstitutionSearchEntity>())
                        }
                        R.layout.institution_search_list_item_letter -> {
                            val binding = getBinding<InstitutionSearchListItemLetterBinding>()
                            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
                            val model = getModel<InstitutionSearchLetterEntity>()
                            binding.a.setTextColor(com.velverio.market.util.getColor(R.color.color_A6A9B6))
                            binding.a.text = model.letter
                        }
                    }
                    // Only institution rows act on clicks of rl_container; header rows match no
                    // branch and do nothing.
                    onClick(R.id.rl_container) {
                        when (itemViewType) {
                            R.layout.institution_search_list_item -> {
                                onItemClick(getModel<InstitutionSearchEntity>())
                            }
                        }
                    }
                    onHoverAttachListener = object : OnHoverAttachListener {
                        override fun attach(v: View) {
                        }

                        override fun detach(v: View) {
                        }
                    }
                }
            }.models = list

            mBinding.c.showSuccess()
            mBinding.k.visible()
        } else {
            mBinding.k.gone()
            mBinding.c.showError()
        }
    }


    // 清除搜索关键字
    fun clearSearch(v: View?) {
        // Clearing d's text fires afterTextChanged, which already hides e and j and shows h, g and
        // k. The remaining lines drop focus, confirm the success state and hide the soft keyboard.
        mBinding.d.text = ""
        mBinding.d.clearFocus()
        mBinding.h.visible()
        mBinding.g.visible()
        mBinding.c.showSuccess()
        SoftKeyboardUtil.hideInputMethod(context, mBinding.d.windowToken)
    }

    /**
     * Stores the list that later keyword filtering reads; null is kept as is.
     */
    fun setSearchSourceList(list: List<InstitutionSearchEntity>?) {
        searchSourceList = list
    }

    /**
     * Does nothing in day skin. In night skin it swaps backgrounds, icons and text colors of the
     * search bar views and of a.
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

    /**
     * 更新自选的索引列表
     */
    fun updateLetterIndex(list: List<String>) {
        // Called on each letterListLiveData emission, so g's style is reapplied before its words
        // are replaced. Text color follows the night-skin flag.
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
        mBinding.g.setRadiusSize(8)

        // The letters become g's entries, and scrollToLetter later receives one of them as s.
        mBinding.g.setWords(list.toTypedArray())
    }

    // 根据搜索的关键字筛选相对应的信息
    private fun filter(searchText: String) {
        // getResultList filters the flat source list by the keyword. Both outcomes hide h, g and
        // k. Non-empty results go to j as a new mutable copy; null or empty results show c's empty
        // state with j hidden.
        val filterList = mViewModel.getResultList(searchSourceList, searchText)
        if (!filterList.isNullOrEmpty()) {
            mBinding.c.showSuccess()
            mBinding.j.visible()
            mBinding.h.gone()
            mBinding.g.gone()
            mBinding.k.gone()
            if (searchResultListAdapter != null) {
                searchResultListAdapter?.updateData(filterList.toMutableList())
            }
        } else {
            mBinding.j.gone()
            mBinding.c.showEmpty()
            mBinding.h.gone()
            mBinding.g.gone()
            mBinding.k.gone()
        }
    }

    /**
     * 点击事件的监听
     *
     */
    private fun initListener() {
        // 监听软键盘的显示与隐藏
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            // Reports keyboard visibility to g; the height is not used.
            override fun keyBoardShow(height: Int) {
                mBinding.g.setIsSoftShow(true)
            }

            override fun keyBoardHide(height: Int) {
                mBinding.g.setIsSoftShow(false)
            }

        })

        mBinding.m.setOnClickListener { onBackClick(it) }
        // Touching a letter in g scrolls h to that letter through scrollToLetter.
        mBinding.g.setDelegate { view, s -> scrollToLetter(view, s) }

        // 滚动事件监听
        mBinding.h.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Keeps g's lit letter and n's text in step with the top visible row of h. An
            // institution row gives the upper-cased first letter of nameEn, but only when nameEn
            // has more than one character; for example "blackrock" gives "B". A header row gives
            // its letter and makes k visible. Keys that isInLetterView rejects fall back to the
            // last entry of LETTER_VIEW_STYLE_LAST_JIN.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                findFirstVisibleItemPosition =
                    (mBinding.h.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                var key = ""
                if (searchShowList != null) {
                    // getOrNull returns null for RecyclerView.NO_POSITION (-1) and for positions
                    // past the list end, so key stays unset and the fallback branch runs.
                    when (val temp = searchShowList!!.getOrNull(findFirstVisibleItemPosition)) {
                        is InstitutionSearchEntity -> {
                            key = if (temp.nameEn.length > 1) {
                                temp.nameEn.substring(0, 1).uppercase(Locale.ROOT)
                            } else ""
                        }
                        is InstitutionSearchLetterEntity -> {
                            key = temp.letter
                            mBinding.k.visibility = View.VISIBLE
                        }
                    }
                    if (LetterView.isInLetterView(key)) {
                        mBinding.g.setShowLightingWords(key)
                        mBinding.n.text = key
                    } else {
                        mBinding.g.setShowLightingWords(LetterView.LETTER_VIEW_STYLE_LAST_JIN.last())
                        mBinding.n.text = LetterView.LETTER_VIEW_STYLE_LAST_JIN.last()
                    }
                }
            }
        })

        // 搜索的关键字改变
        mBinding.d.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The keyword is trimmed of leading and trailing characters up to space. For
                // language type 3 it is converted from simplified to traditional, so filtering and
                // highlighting use the converted text.
                mSearchText = s.toString().trim { it <= ' ' }
                if (LanguageUtil.getInstance().getLanguageType() == 3) {
                    mSearchText = ChinesePaser.simple2Traditional(mSearchText)
                }
                // An empty keyword hides e and j and brings back h, g and k. Any other keyword
                // shows e and runs filter on every edit.
                if (TextUtils.isEmpty(mSearchText)) {
                    // 将删除搜索内容的按钮显示或隐藏
                    mBinding.e.gone()
                    mBinding.j.gone()
                    mBinding.c.showSuccess()
                    mBinding.h.visible()
                    mBinding.g.visible()
                    mBinding.k.visible()
                } else {
                    mBinding.e.visible()
                    filter(mSearchText)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //do nothing
            }

        })

        // 清除搜索内容
        mBinding.e.setOnClickListener { clearSearch(it) }
    }

}
