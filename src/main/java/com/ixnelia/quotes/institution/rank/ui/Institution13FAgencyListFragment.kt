/*
 * Shows a ranked table of holding institutions, at most ten rows, for HK data when mInsType is 2
 * and for non-HK data otherwise. On first visibility it requests the hold-date list and the star
 * list. The hold-date result picks a default date, fires the detail request and fills the date
 * selector. Picking a date, toggling the famous filter or changing a header sort first updates the
 * shared fields holdDate, selectAll, isFamous, mSortType, mSortDir and pageNo, then calls
 * getAgentDetailList, so those fields must be set before each request. Tapping the footer opens
 * the full rank list with the current filters, and tapping a row opens that institution's detail
 * screen.
 */
package com.ixnelia.quotes.institution.rank.ui

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
import com.ixnelia.quotes.databinding.Institution13fFragmentRankBinding
import com.ixnelia.quotes.institution.activity.InstitutionStarListActivity
import com.ixnelia.quotes.institution.entity.InstitutionDetailListEntity
import com.ixnelia.quotes.institution.entity.InstitutionDetailListHeaderEntity
import com.ixnelia.quotes.institution.entity.InstitutionRequestState
import com.ixnelia.quotes.institution.utils.InstitutionConstant
import com.ixnelia.quotes.institution.viewmodel.InstitutionViewModel
import unnamed.DialogHelper

class Institution13FAgencyListFragment :
    BaseVBAndroidXLazyFragment<Institution13fFragmentRankBinding>(R.layout.institution_13f_fragment_rank),
    View.OnClickListener {

    /**
     * Set through newInstance; isHK compares it with 2, and it is also passed on to the star-list
     * and detail screens.
     */
    private var mInsType by argument<Int>()
    private var hasLoadStarData = false
    private var isFamous = false
    /**
     * On the HK path this and mSortDir are sent separately; the non-HK path folds the direction
     * into this value and does not send mSortDir.
     */
    private var mSortType = 0
    private var mSortDir = 0
    val mViewModel: InstitutionViewModel by viewModels()
    /**
     * Formatted into the non-HK star-list disclaimer text shown by the iv_tips click.
     */
    var size = 0
    /**
     * Reset to 1 whenever a hold date is chosen.
     */
    private var pageNo: Int = 1
    /**
     * True while the localized "All" date is selected; forwarded to the rank list screen from the
     * footer.
     */
    private var selectAll = true
    /**
     * Empty means no date filter; on the HK path it is replaced with the converted first date as
     * soon as the date list arrives.
     */
    private var holdDate: String? = ""

    /**
     * Detail data is not requested here: it follows from the hold-date observer once a default
     * date exists.
     */
    override fun onFirstUserVisible() {
        mBinding.a.showLoadingWithMessage()
        getAllData()
        getStarListData()
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoadStarData) {
            getStarListData()
        }
    }

    override fun initView() {
        initListener()
        changeSkin()
    }

    override fun initObserver() {
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed even if the
        // fragment is kept.
        mViewModel.agencyListLiveData.observe(viewLifecycleOwner, ::onAgencyListState)
        mViewModel.holdDateListLiveData_2.observe(viewLifecycleOwner, ::onHoldDateListChanged)
    }

    private fun onHoldDateListChanged(it: ArrayList<String>?) {
        it?.setSelectTime()
    }

    private fun onAgencyListState(it: InstitutionRequestState) {
        val resultList = ArrayList<IBaseTableViewItemEntity>()
        when (it) {
            is InstitutionRequestState.Success -> {
                val list = it.data
                // Only the first 10 entries are shown in the list
                when {
                    list.size > 10 -> {
                        val subList = list.subList(
                            0,
                            10
                        )
                        resultList.addAll(subList)
                    }
                    else -> resultList.addAll(list)
                }
                // The update time comes from the first entry's modifyTime, and only when that
                // entry is a detail entity rather than some other table item type.
                if (list.first() is InstitutionDetailListEntity) {
                    mBinding.c.setTitleUpdateTime((list.first() as InstitutionDetailListEntity).modifyTime)
                }
                mBinding.a.showSuccess()
                mBinding.b.visible()
                mBinding.b.setItemListData(resultList)
            }

            is InstitutionRequestState.Empty -> {
                mBinding.b.gone()
                mBinding.a.showEmpty()
            }
        }
    }

    /**
     * The received list is copied so that inserting "All" leaves the observed list unchanged; the
     * first element of the copy becomes the default selection.
     */
    private fun ArrayList<String>.setSelectTime() {
        val tradeDateList = ArrayList(this)
        if (!isHK()) {
            // For non-HK data a localized "All" entry is inserted at index 0 of a copy of the
            // received list, so "All" becomes the default selection and holdDate stays empty.
            tradeDateList.add(
                0,
                getStr(R.string.market_all)
            )
        } else {
            // HK has no "All" option, so the first date, converted by getParamDate, becomes the
            // initial filter.
            holdDate = InstitutionConstant.getParamDate(tradeDateList.first(), isHK())
        }
        // Fires the first detail request before the selector is set up, using the default chosen
        // above.
        getAgentDetailList()

        mBinding.c.setUpdateTime(
            tradeDateList.first(), tradeDateList
        ) { date: String ->
            onHoldDateSelected(date)
        }
    }

    /**
     * 选择日期后
     */
    private fun onHoldDateSelected(holdDate: String) {
        pageNo = 1
        // Compared against the same localized string inserted in setSelectTime, so the "All" entry
        // clears the filter and sets selectAll.
        if (!TextUtils.equals(holdDate, getStr(R.string.market_all))) {
            selectAll = false
            this.holdDate = InstitutionConstant.getParamDate(holdDate, isHK())
        } else {
            this.holdDate = ""
            selectAll = true
        }
        getAgentDetailList()
    }

    private fun isHK(): Boolean {
        return mInsType == 2
    }

    private fun getAgentDetailList() {
        if (isHK()) {
            // HK requests page pageNo with a page size of 10; a null holdDate is sent as an empty
            // string.
            mViewModel.getAgencyDetailsHK(
                pageNo,
                10,
                holdDate ?: "",
                isFamous,
                mSortType,
                mSortDir,
                false
            )
        } else {
            // Non-HK requests send holdDate as is, so an empty value asks for all dates.
            mViewModel.getAgencyDetails(
                false,
                isFamous,
                holdDate,
                mSortType,
                pageNo,
                false
            )
        }
    }

    fun getStarListData() {
        mViewModel.getStarHoldList(isHK())
    }

    private fun changeSkin() {
    }

    private fun initListener() {
        // Header columns depend on the market, and so does the meaning of the sortType and sortDir
        // values that come back in onHeaderSortChanged.
        val headerTitles = if (isHK()) {
            mViewModel.detailListHeaderItemHK
        } else {
            mViewModel.detailListHeaderItem
        }
        mBinding.b.setHeaderTitles(
            this,
            headerTitles
        ) { sortEntity: InstitutionDetailListHeaderEntity ->
            onHeaderSortChanged(sortEntity)
        }
        mBinding.b.setOnItemClickListener { entity ->
            onItemClicked(
                entity
            )
        }
        mBinding.b.addFootView(
            View.inflate(
                this.context,
                R.layout.institution_detail_item_footview,
                null
            )
        ) {
            onFootClicked()
        }

        // Starts from the current isFamous value; the callback stores the new choice and reloads
        // the list.
        mBinding.c.setOnAgencyTypeListener(
            context!!,
            isFamous
        ) { isFamous: Boolean ->
            onFamousChanged(isFamous)
        }
    }

    private fun onFamousChanged(isFamous: Boolean) {
        this.isFamous = isFamous
        getAgentDetailList()
    }

    private fun onFootClicked() {
        // Passes the filters in effect now: selectAll, holdDate with null as an empty string, and
        // isFamous.
        Institution13FRankListActivity.intentMe(
            context!!,
            selectAll,
            holdDate ?: "",
            isFamous
        )
    }

    private fun onItemClicked(entity: IBaseTableViewItemEntity) {
        // Only detail entities navigate; taps on any other item type do nothing.
        if (entity is InstitutionDetailListEntity) {
            US13FMainActivity.intentMe(
                context,
                entity.institutionId,
                entity.name,
                mInsType
            )
        }
    }

    private fun onHeaderSortChanged(sortEntity: InstitutionDetailListHeaderEntity) {
        if (isHK()) {
            mSortType = sortEntity.sortType
            mSortDir = sortEntity.sortDir
        } else {
            // Example: whatever pair the header reports is mapped by getAgencyDetailsSortType into
            // the single value the non-HK request takes.
            mSortType = InstitutionConstant.getAgencyDetailsSortType(
                sortEntity.sortDir,
                sortEntity.sortType
            )
        }
        getAgentDetailList()
    }

    private fun getAllData() {
        mViewModel.getInstitutionHoldDateList(isHK = isHK())
    }

    override fun onClick(v: View?) {
        // The fragment is passed to setHeaderTitles as this; clicks with ids rl_more or iv_tips
        // are handled, and any other id is ignored.
        when (v?.id) {
            R.id.rl_more -> InstitutionStarListActivity.intentMe(
                context!!,
                mInsType
            )

            R.id.iv_tips ->
                DialogHelper.showMultilineDialog(
                    context, getStr(R.string.ti_shi_yu),
                    if (isHK()) getString(R.string.institution_hk_star_list_tip) else
                        getString(
                            R.string.institution_starlist_tip_disclaimer,
                            size.toString()
                        ), getStr(R.string.iamknow)
                )
        }
    }

    companion object {
        /**
         * Stores insType through the argument delegate, so it is set before the fragment is added.
         */
        fun newInstance(insType: Int): Institution13FAgencyListFragment {
            val fragment = Institution13FAgencyListFragment()
            fragment.mInsType = insType
            return fragment
        }
    }
}
