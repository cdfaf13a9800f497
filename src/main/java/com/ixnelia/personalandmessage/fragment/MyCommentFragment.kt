/*
 * Shows one of two comment lists, chosen by commentType. Type 0 loads the current account's
 * comments in one request and shows them newest first by auditDate. Other types page discussion
 * entries num at a time, using mid as a cursor, keep only sub_type "stock" and sort them by time.
 * Both view-model LiveData feed dataObservered, which assigns models to b, switches a between
 * empty and success, and ends refresh and load-more on c. Refresh empties mid so the next delivery
 * replaces the accumulated entries, while load-more sets mid from the last entry so results are
 * appended.
 */
package com.ixnelia.personalandmessage.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.personalandmessage.R
import com.example.personalandmessage.databinding.PersonalCommentItemBinding
import com.example.personalandmessage.databinding.PersonalFragmentCommentBinding
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.dp2px
import com.velverio.market.util.getFirstCharWord
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.onRefreshLoadMoreListener
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.personalandmessage.bean.MyCommentListEntity
import com.ixnelia.personalandmessage.bean.QueryDiscussListData
import com.ixnelia.personalandmessage.mvvm.MyCommentViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.evdevan.comm.utils.AccountUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 固定fragment对应的type
 */
class MyCommentFragment() :
    BaseVMFragment<MyCommentViewModel, PersonalFragmentCommentBinding>(R.layout.personal_fragment_comment) {

    /**
     * Checks compare with 0 or 1, so a null or other value takes the discussion path wherever the
     * test is == 0, yet skips the steps guarded by == 1.
     */
    private var commentType: Int? by argumentNullable()


    /**
     * Every discussion entry received since the last refresh, in arrival order and before the
     * stock filter; its last element supplies the load-more cursor.
     */
    private val commentListData = ArrayList<QueryDiscussListData.DiscussListData>()

    /**
     * Page size sent with each discussion request; type 0 requests do not use it.
     */
    private val num = 100
    /**
     * Paging cursor: empty means start from the beginning, and dataObservered clears
     * commentListData when it finds it empty.
     */
    private var mid = ""

    companion object {
        @JvmStatic
        fun newInstance(commentType: Int): MyCommentFragment {
            // commentType is assigned before the instance is returned, so it is in place for the
            // callbacks that read it.
            return MyCommentFragment().apply {
                this.commentType = commentType
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only observers are registered here; the first request is made in onFirstUserVisible.
        initObserver()
    }

    override fun initView() {
        // The flag is true only for type 1, the paged list, and the L(true) call below is likewise
        // made only for that type.
        initRefreshLayout(
            mBinding.c,
            commentType == 1
        )
        if (commentType == 1) {
            mBinding.c.L(true)
        }
        initList()
        initListener()
    }

    override fun onFirstUserVisible() {
        // showLoading on a comes before the first fetch; dataObservered later replaces it with
        // empty or success.
        mBinding.a.showLoading()
        //第一次拉取
        getNetWorkData()
    }


    private fun initList() {
        val roundSize =  dp2px(4f)
        val requestOption = RequestOptions()
            .transform(
                RoundedCorners(roundSize)
            )
        // The options end up with center-crop plus corners of roundSize pixels and are applied
        // again to each Glide request in onBind.
        requestOption.transform(
                    CenterCrop(),
                    RoundedCorners(roundSize)
                )
        // Only one model type is registered, picked by commentType, so the models assigned in
        // dataObservered must be of that class.
        mBinding.b.linear().setup {
                if (commentType == 0) {
                    addType<MyCommentListEntity.CommentData>(R.layout.personal_comment_item)
                } else {
                    addType<QueryDiscussListData.DiscussListData>(R.layout.personal_comment_item)
                }
                onBind {
                   // Read as Any and split by class below; only comment rows set pictureUrl, so
                   // discussion rows always hide the icon.
                   val model = getModel<Any>()
                    val itemCommentBinding = getBinding<PersonalCommentItemBinding>()
                    itemCommentBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                    var pictureUrl = ""
                    when(model){
                        is MyCommentListEntity.CommentData -> {
                            itemCommentBinding.valueText.text = model.content
                            itemCommentBinding.titleText.text = model.messageTitle.toNotNullText2("")
                            // Dashes in the date text are shown as slashes.
                            itemCommentBinding.subtitleText.text = model.auditDate.toNotNullText2("").replace("-", "/")
                            pictureUrl = parserImageUrl(model.pictureUrl)
                        }
                        is QueryDiscussListData.DiscussListData -> {
                            val stockCode =
                                StockUtil.getStockCode(model.code)
                            itemCommentBinding.valueText.text = model.dstr
                            // The title is sub_name followed by the stock code in parentheses, or
                            // sub_name alone when getStockCode gives empty text, through the
                            // format_2_text pattern.
                            itemCommentBinding.titleText.text = String.format(
                                toStr(R.string.format_2_text),
                                model.sub_name.toNotNullText2(""),
                                if(!TextUtils.isEmpty(stockCode)) "(${stockCode})" else ""
                            )
                            itemCommentBinding.subtitleText.text = model.time.toNotNullText2("").replace("-", "/")
                        }
                    }
                    val clCommentIto = itemCommentBinding.itemLayout
                    clCommentIto.setBackgroundColor(
                        if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(clCommentIto.context, R.color.base_1d2332) else ContextCompat.getColor(clCommentIto.context, R.color.white)
                    )
                    // What the click does depends on commentType; onItemClick casts the model with
                    // as?, so a model of the other class is not applied.
                    clCommentIto.setOnClickListener {
                        onItemClick(clCommentIto, model, it)
                    }
                    // Without a picture the title takes the fully rounded background; with one, it
                    // takes the variant rounded only at rt and rb.
                    if (TextUtils.isEmpty(pictureUrl))  {
                        itemCommentBinding.ivIcon.gone()
                        itemCommentBinding.titleText.setBackgroundResource(
                            if (BaseConfig.IS_NIGHT_SKIN) R.drawable.base_radius_4dp_141a26_bg else R.drawable.base_radius_4dp_f7f7f7_bg
                        )
                    }else{
                        itemCommentBinding.ivIcon.visible()
                        Glide.with(context)
                            .load(pictureUrl)
                            .transform(CenterCrop(), RoundedCorners(roundSize))
                            .apply(requestOption)
                            .into(itemCommentBinding.ivIcon)
                        itemCommentBinding.titleText.setBackgroundResource(
                            if (BaseConfig.IS_NIGHT_SKIN) R.drawable.base_radius_rt_rb_4dp_141a26_bg else R.drawable.base_radius_rt_rb_4dp_f7f7f7_bg
                        )
                    }

                }
            }
    }

    private fun initListener() {
        mBinding.c.onRefreshLoadMoreListener(
            {
                refreshFromStart(it)
            },
            {
                loadMoreComments()
            })
    }
    /**
     * 刷新操作
     */
    private fun refreshFromStart(refreshlayout: RefreshLayout?) {
        //重新拉取数据
        mid = ""
        // With mid empty, the next delivery clears commentListData before adding, so the list is
        // replaced rather than extended.
        getNetWorkData()
    }

    private fun initObserver() {
        // Both results go to one handler; which LiveData fires depends on the request
        // getNetWorkData made.
        mViewModel.myCommentListData_2.observe(this) {
            dataObservered(it)
        }
        mViewModel.queryDiscussListData_2.observe(this) {
            dataObservered(it)
        }
    }

    /**
     * 滑动到底部操作
     */
    private fun loadMoreComments() {
        //加载数据更多操作
        val lastIndex = if(commentListData.size> 0) commentListData.size - 1 else 0
        // The cursor comes from the unfiltered list in arrival order, so entries dropped by the
        // stock filter still advance paging; after a first page of 100 entries, the 100th entry's
        // mid is sent.
        mid = if (commentListData.isEmpty()) "" else commentListData[lastIndex].mid.toNotNullText2("")
        getNetWorkData()
    }

    private fun <T> dataObservered(data: List<T>?) {
        // On an empty result the empty state appears only if no models are shown yet, or for type
        // 1 when nothing has been accumulated; otherwise the current rows stay, so an empty
        // load-more page leaves the list unchanged.
        if (data.isNullOrEmpty()) {
            if (mBinding.b.models.isNullOrEmpty()) {
                mBinding.b.gone()
                mBinding.a.showEmpty()
            } else {
                if (commentType == 1) {
                    if (commentListData.isNullOrEmpty()) {
                        mBinding.b.gone()
                        mBinding.a.showEmpty()
                    }
                }
            }
        } else {
            val collectionNews = mBinding.b
            collectionNews.visible()
            if (commentType == 0) {
                // Type 0 replaces all rows on each delivery; comparing data2 to data1 reverses the
                // order so the later auditDate comes first. The cast assumes the comment LiveData
                // made this call.
                val models =
                    (data as MutableList<MyCommentListEntity.CommentData>).sortedWith(Comparator { data1: MyCommentListEntity.CommentData, data2: MyCommentListEntity.CommentData ->
                        myCompape(
                            time_1 = data2.auditDate,
                            time_2 = data1.auditDate
                        )
                    })
                collectionNews.models = models
                collectionNews.adapter?.notifyDataSetChanged()
            } else {
                // Cleared only when mid is empty, on the first load or a refresh; a load-more page
                // is appended.
                if (TextUtils.isEmpty(mid)) commentListData.clear()
                commentListData.addAll(data as MutableList<QueryDiscussListData.DiscussListData>)
                val currentFilterList =
                    ArrayList<QueryDiscussListData.DiscussListData>()
                // Filtering and sorting run over the whole accumulated list each time, so rows
                // stay newest first by time across pages.
                commentListData.forEach {
                    if ("stock" == it.sub_type) {
                        //只保留股票的
                        currentFilterList.add(it)
                    }
                }
                val models =
                    currentFilterList.sortedWith(Comparator { data1: QueryDiscussListData.DiscussListData, data2: QueryDiscussListData.DiscussListData ->
                        myCompape(
                            time_1 = data2.time,
                            time_2 = data1.time
                        )
                    })
                collectionNews.models = models
                collectionNews.adapter?.notifyDataSetChanged()
            }
            mBinding.a.showSuccess()
        }

        // Night skin always uses night_base_bg; otherwise the colour depends on whether this
        // delivery carried data.
        if(BaseConfig.IS_NIGHT_SKIN){
            mBinding.c.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg))
        }else{
            mBinding.c.setBackgroundColor(
                if(!data.isNullOrEmpty()) ContextCompat.getColor(context, R.color.jyb_base_color_eee) else ContextCompat.getColor(
                    context, R.color.skin_base_bg
                )
            )
        }
        // Both are ended on every delivery, because one handler serves the refresh and load-more
        // callbacks alike.
        mBinding.c.finishRefresh()
        mBinding.c.finishLoadMore()
    }

    /**
     * 初次在这里直接拉取数据
     */
    override fun isNeedResumeJudgeLazy(): Boolean {
        return commentType == 0
    }

    private fun getNetWorkData() {
        if (commentType == 0) {
            // Type 0 sends only the account id; num and mid are not used for it.
            mViewModel.getMyCommentList(AccountUtils.getUserId(context))
        } else {
            mViewModel.getQueryDiscussList(num, mid)
        }
    }


    /**
     * Item的Click操作
     */
    private fun onItemClick(
        clCommentIto: LinearLayout,
        model: Any?,
        it: View
    ) {
        if (commentType == 0) {
            // Only newId, auditDate and messageTitle are copied into the NewsInList passed to the
            // news detail route.
            val entity = NewsInList()
            (model as? MyCommentListEntity.CommentData)?.let {
                entity.m_nid = it.newId
                entity.m_time = it.auditDate
                entity.m_title = it.messageTitle
            }
            BaseRouteService.NewsDetailActivityIntentMe(clCommentIto.context, entity)
        } else {
            (model as? QueryDiscussListData.DiscussListData)?.let {
                 // The fourth argument is getFirstCharWord of the code, or empty text when the
                 // code is empty.
                 MarketActivityStartUtils.startStockDetailActivity(
                    clCommentIto.context,
                    it.sub_name.toNotNullText2(""),
                    it.code ,
                     if (!TextUtils.isEmpty(it.code)) it.code.getFirstCharWord() else "",
                    true
                )
            }
        }
    }

    /**
     * 从内容中解析出图片
     */
    private fun parserImageUrl(createdMessageJSON: String?): String {
        // Accepts only text whose first character is "["; null, empty or any other text gives
        // empty text.
        if (createdMessageJSON.isNullOrEmpty() or (createdMessageJSON?.indexOf("[") != 0)) {
            return ""
        }
        // Example: ["a.jpg","b.jpg"] gives the inner text "a.jpg","b.jpg", whose first comma piece
        // "a.jpg" is cut between its first and last quote to a.jpg.
        val match = createdMessageJSON?.substring(
            (createdMessageJSON.indexOf("[") + 1),
            (createdMessageJSON.lastIndexOf("]"))
        )
        val splList = match?.split(",")

        // An empty inner text, as from [], returns empty text.
        if (!TextUtils.isEmpty(match)) {
            return if (!splList.isNullOrEmpty()) {
                //因为为 ["source"] 的格式
                 splList[0].substring(
                    splList[0].indexOf("\"") + 1,
                    splList[0].lastIndexOf("\"")
                )
            } else {
                ""
            }
        }
        return ""
    }
    /**
     * 普通字符串比较大小
     */
    private fun myCompape(time_1: String, time_2: String): Int {
        // Each call builds its own formatter. Text that fails to parse leaves that Calendar at the
        // one current time shared by both, so an unparseable entry sorts as if it were "now".
        val formater: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


        // 日历数据
        val dateBegin1 = Calendar.getInstance()
        val dateEnd1 = dateBegin1.clone() as Calendar
        try {
            //开始时间
            dateBegin1.time = formater.parse(time_1)
        } catch (e: ParseException) {
        }
        try {

            //结束时间
            dateEnd1.time = formater.parse(time_2)

        } catch (e: ParseException) {
        }

        // Negative, zero or positive as time_1 is earlier than, equal to or later than time_2;
        // callers pass the second item first to get newest-first order.
        return dateBegin1.compareTo(dateEnd1)
    }
}
