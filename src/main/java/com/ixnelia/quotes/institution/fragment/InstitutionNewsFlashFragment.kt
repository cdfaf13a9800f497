/*
 * Shows a paged list of institution news-flash items grouped under sticky date headers, and can be
 * filtered by a type picked from a popup. initData registers the observer and then asks the view
 * model for page one. The observer reads pageNo to decide whether a delivered list replaces the
 * models or is appended to them. The filter popup and both refresh gestures change pageNo before
 * calling requestData, so the response always lands on the right branch. The first non-empty
 * delivery scrolls once to the item whose institution and date match the values given to
 * newInstance.
 */
package com.ixnelia.quotes.institution.fragment

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.dp2px
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.pop.PopWinKTUtils
import com.velverio.market.util.visible
import com.velverio.market.view.sticky.SectionDecorationKt
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.InstitutionNewsFlashFragmentBinding
import com.ixnelia.quotes.databinding.ItemInstitutionNewsFlashBinding
import com.ixnelia.quotes.institution.entity.InstitutionNewsFlashResponse
import com.ixnelia.quotes.institution.viewmodel.InstitutionNewsFlashViewModel

class InstitutionNewsFlashFragment: BaseVMFragment<InstitutionNewsFlashViewModel,InstitutionNewsFlashFragmentBinding>(R.layout.institution_news_flash_fragment){
    companion object {

        @JvmStatic
        fun newInstance(institutionId:String?,publishDate:String?): InstitutionNewsFlashFragment {
            val fragment = InstitutionNewsFlashFragment()
            fragment.institutionId = institutionId
            fragment.publishDate = publishDate
            return fragment
        }
            }

    /**
     * Filter type sent with every request; it starts at 0 and is replaced by the type of the bean
     * picked in the popup.
     */
    private var isFamous = 0
    /**
     * Cleared after the first non-empty delivery, so moveToPosition runs only once and later pages
     * or refreshes never jump the list.
     */
    private var firstVisible = true
    private var institutionId by argumentNullable<String>()
    private var publishDate by argumentNullable<String>()
    /**
     * Pixel offset passed to scrollToPositionWithOffset, which leaves 28dp above the target item.
     */
    private var stickyOffset = dp2px(28f)

    /**
     * The observer reads this to choose between replacing and appending, so it must match the page
     * whose response is in flight.
     */
    private var pageNo = 1
    private var pageSize = 20

    override fun isNeedResumeJudgeLazy(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
        mBinding.loadingLayout.showLoading()
        requestData()
    }

    override fun initView() {
        mBinding.refreshLayout.initRefreshLayout(true)
        initList()
        initListener()
    }

    override fun onFirstUserVisible() {

    }

    private fun initList() {
        mBinding.recyclerView.linear().setup {
            addType<InstitutionNewsFlashResponse.NewsFlashData>(R.layout.item_institution_news_flash)
            onBind {
                val binding = getBinding<ItemInstitutionNewsFlashBinding>()
                val data = getModel<InstitutionNewsFlashResponse.NewsFlashData>()
                binding.isNight = BaseConfig.IS_NIGHT_SKIN
                // the divider line is not drawn down to the bottom for the last item of a date
                if (modelPosition + 1 < itemCount) {
                    // For dates A, A, B, item 0 gets false and item 1 gets true because the next
                    // date differs; the last item always gets true.
                    binding.dividerView.isLastItemNoDrawLineToBottom = data.publishDate != (getModel<InstitutionNewsFlashResponse.NewsFlashData>(modelPosition + 1)).publishDate
                } else if (modelPosition == itemCount - 1) {
                    binding.dividerView.isLastItemNoDrawLineToBottom = true
                }
                val content = SpannableString(Html.fromHtml(data.formatResult))
                // Only the first institutionName.length characters of the rendered text carry the
                // click span; the movement method set below is what lets the TextView pass taps on
                // to it.
                content.setSpan(NewsFlashClickableSpan(this, data), 0, data.institutionName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvContent.text = content
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        // sticky date headers: first item of a date, last item of a date, header title
        mBinding.recyclerView.addItemDecoration(SectionDecorationKt({ index ->
            (index == 0)
                    || (!TextUtils.equals((mBinding.recyclerView.models!![index - 1] as InstitutionNewsFlashResponse.NewsFlashData).publishDate, (mBinding.recyclerView.models!![index] as InstitutionNewsFlashResponse.NewsFlashData).publishDate))
        },
                { index ->
                    0 <= index && index + 1 < mBinding.recyclerView.models!!.size
                            && !TextUtils.equals((mBinding.recyclerView.models!![index] as InstitutionNewsFlashResponse.NewsFlashData).publishDate, (mBinding.recyclerView.models!![index + 1] as InstitutionNewsFlashResponse.NewsFlashData).publishDate)
                }, { index ->
            var title = ""
            // A negative index gives an empty title.
            if (index >= 0) {
                title = (mBinding.recyclerView.models!![index] as InstitutionNewsFlashResponse.NewsFlashData).publishDate
            }
            title
        }))
    }

    private fun initListener() {
        mBinding.llFilter.setOnClickListener {
            // Picking an entry shows its name, stores its type as the filter and reloads from page
            // one.
            PopWinKTUtils.showBaseListPop(context!!, mBinding.llFilter, mViewModel.getSelect1Data(isFamous)) { bean ->
                mBinding.tvFilter.text = bean!!.name
                isFamous = bean.type
                pageNo = 1
                requestData()
            }
        }
        mBinding.refreshLayout.T {
            // Pull-to-refresh starts over from page one, so the observer replaces the whole list.
            pageNo = 1
            requestData()
        }.S {
            // Load-more moves to the next page before requesting, so the result is appended.
            pageNo++
            requestData()
        }
    }

    private fun initObserver() {
        mViewModel.institutionNewsFlashData_2.observe(this) { list: ArrayList<InstitutionNewsFlashResponse.NewsFlashData>? ->
            if (list.isNullOrEmpty() && pageNo==1){
                // Only an empty first page shows the empty state.
                mBinding.loadingLayout.showEmpty()
                mBinding.recyclerView.gone()
            } else if (!list.isNullOrEmpty()) {
                if (pageNo == 1) {
                    mBinding.recyclerView.models = list
                    mBinding.recyclerView.adapter?.notifyDataSetChanged()
                } else {
                    mBinding.recyclerView.addModels(list, index = mBinding.recyclerView.models?.size ?: 0)
                    // With pageNo 2 and pageSize 20 this rebinds index 19, the previous last item,
                    // whose divider must now be recomputed against the newly appended next item.
                    mBinding.recyclerView.adapter?.notifyItemChanged((pageNo - 1) * pageSize - 1)
                }
                mBinding.recyclerView.visible()
                mBinding.loadingLayout.showSuccess()
                mBinding.refreshLayout.R(list.size < pageSize)
                if (firstVisible) {
                    moveToPosition()
                    firstVisible=false
                }
            } else {
                // Reached when a later page comes back null or empty; the items already shown stay
                // untouched.
                mBinding.refreshLayout.R(true)
            }
            // Both calls run on every delivery, whichever gesture started the request.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Scans only the items loaded so far and stops at the first one whose institutionId and
     * publishDate both match; when none matches, the list does not move.
     */
    private fun moveToPosition() {
        mBinding.recyclerView.models?.forEachIndexed { index, any ->
            any as InstitutionNewsFlashResponse.NewsFlashData
            if(any.institutionId == institutionId && any.publishDate == publishDate){
                (mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index,stickyOffset)
                return
            }
        }
    }

    private fun requestData() {
        mViewModel.getNewsFlashList(pageNo, pageSize, isFamous)
    }
}
