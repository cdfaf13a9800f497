/*
 * Shows a sortable, pageable list of block ranking rows inside a pull-to-refresh layout, driven by
 * a RequestBlockSortInfo passed in through intentMe. initView reads the extras and sets up the
 * views, the skin drawables and the initial sort arrow, and initData creates the adapter and
 * starts the first fetch. Every fetch goes through getBlockData, which replaces any scheduled task
 * with a new RxJavaUtils.intervalDelay schedule that ends in execReqHotBlock. That method copies
 * the shared fields start, sortID, sortDir and COUNT into req before sending it. The three sort
 * headers, refresh and load-more all change those fields and then call getBlockData again.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.service.base.ReqCallBack
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.onRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketBlockDetailActivityBinding
import com.ixnelia.quotes.quotes.adapter.BlockDetailAdapter

import unnamed.BlockSortRequester
import io.reactivex.disposables.Disposable
import unnamed.MarketTabConfig
import unnamed.TimeoutConfig

class BlockDetailActivity : BaseVBActivity<MarketBlockDetailActivityBinding>(R.layout.market_block_detail_activity) {

    /**
     * Replaced by the sortInfo extra in initView, and execReqHotBlock overwrites its paging and
     * sort fields on every request.
     */
    var req = RequestBlockSortInfo()
    var from: String? = ""
    var textViews = ArrayList<TextView>()
    private var cenArrow: Drawable? = null
    private var dowArrow: Drawable? = null
    private var upArrow: Drawable? = null
    private var isEmpty = true
    /**
     * Sent as m_para. The header clicks set it to 0, 6 or 16, and 16 matches the third header,
     * which starts active.
     */
    private var sortID = 16
    /**
     * Sent as m_top. success raises it to the server's m_total when that is larger, and nothing
     * lowers it, so later requests ask for at least that many rows.
     */
    private var COUNT = 300
    /**
     * Sent as m_start. Refresh and each sort click reset it to 0, and each load-more adds one.
     */
    private var start = 0
    /**
     * One-based index into textViews of the header that shows the active arrow. Starting at 3,
     * equal to sortType, makes the first changeSort toggle the direction rather than switch
     * headers.
     */
    var lastClickId = 3
    /**
     * A value of 1 means ascending (up arrow, m_asc 1), and -1 means descending.
     */
    var sortDir = 1
    var sortType = 3
    var mAsc: Int = 0
    private var mTask: Disposable? = null
    private var timeTaskdisposable: Disposable? = null
    var mIsHangye: Boolean = false
    lateinit var adapter: BlockDetailAdapter

    companion object {
        @JvmStatic
        fun intentMe(
            context: Context,
            title: String,
            sortInfo: RequestBlockSortInfo,
            from: String,
            ishangye: Boolean,
            isNeedSHowMore: Boolean,
        ) {
            val intent = Intent(context, BlockDetailActivity::class.java).apply {
                putExtra("title", title)
                putExtra("sortInfo", sortInfo)
                putExtra("from", from)
                putExtra("ishangye", ishangye)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {

        if (intent.extras != null) {
            // Callers must supply sortInfo, because a null from getSerializable fails the cast to
            // the non-null RequestBlockSortInfo and throws.
            if (intent.extras != null) req =
                intent.extras!!.getSerializable("sortInfo") as RequestBlockSortInfo
        }
        mIsHangye = intent.getBooleanExtra("ishangye", false)
        if (mIsHangye) {
            gone(mBinding.j.ib_title_right)
        }
        from = if (intent.extras != null) intent.extras!!.getString("from") else null
        val title = if (intent.extras != null) intent.extras!!.getString("title") else null
        mBinding.j.setTitle(title)

        mBinding.h.let {
            it.setRefreshHeader(SmartRefreshHeaderView(it.context, false))
            it.setRefreshFooter(ClassicsFooter(it.context))
            it.initRefreshLayout(true)
        }
        initListener()


        mBinding.f.setLayoutManager(LinearLayoutManager(context))

        // Must run before changeSort, which reads the arrow drawables loaded here. addsTextviews
        // must also come first, because changeSort indexes textViews.
        changeViewSkin(MarketTabConfig.isNightSkin)
        addsTextviews()
        // With lastClickId and sortType both 3, this toggles sortDir from 1 to -1, so the screen
        // opens with a down arrow on the third header and requests m_asc 0.
        changeSort(sortType)
    }

    fun initListener() {
        // Refresh returns start to 0 and load-more advances it by one, and both then reschedule
        // the request.
        mBinding.h.onRefreshLoadMoreListener({
            start = 0
            getBlockData()
        }, {
            start++
            getBlockData()
        })
        mBinding.k.setOnClickListener { onSortOption1Click(it) }
        mBinding.l.setOnClickListener { onSortOption2Click(it) }
        mBinding.m.setOnClickListener { onSortOption3Click(it) }
    }

    override fun initData() {

        adapter = BlockDetailAdapter(context, ArrayList<Any>())
        mBinding.f.setAdapter(adapter)

        mBinding.a.showLoading()
        sortID = 16

        getBlockData()
    }

    fun addsTextviews() {
        textViews.add(mBinding.k)
        textViews.add(mBinding.l)
        textViews.add(mBinding.m)
    }

    /**
     * Picking a new header sets descending and resets the old header to the centre arrow, while
     * picking the same header flips the direction. Example: with the third header active, tapping
     * the second gives sortDir -1 and a down arrow on it, and tapping it again gives sortDir 1 and
     * an up arrow. falg must be 1 to 3 because it indexes textViews.
     */
    private fun changeSort(falg: Int) {
        if (lastClickId != falg) {
            sortDir = -1
            if (lastClickId - 1 >= 0) {
                textViews[lastClickId - 1].setCompoundDrawablesWithIntrinsicBounds(
                    null, null, cenArrow, null
                )
            }
        } else sortDir = switchSortDir(sortDir)
        sortType = falg
        textViews[falg - 1].setCompoundDrawablesWithIntrinsicBounds(
            null, null, getDirDrawable(sortDir), null
        )
        lastClickId = falg
    }

    /**
     * Maps -1 to 1 and every other value to -1.
     */
    private fun switchSortDir(dir: Int): Int {
        when (dir) {
            -1 -> return 1
            else -> return -1
        }
    }

    private fun getDirDrawable(dir: Int): Drawable? {
        return if (dir == 1) upArrow else dowArrow
    }

    private fun changeViewSkin(skinChangeType: Boolean) {
        mBinding.let {
            ChangeSkinUtils.getInstance(context)
                .setBaseBackgroudColor(it.h, skinChangeType)

            ChangeSkinUtils.getInstance(context).setBase666Color(it.k, skinChangeType)
            ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(it.i, skinChangeType)

            ChangeSkinUtils.getInstance(context).setBase666Color(it.m, skinChangeType)
            ChangeSkinUtils.getInstance(context).setBase666Color(it.l, skinChangeType)

            ChangeSkinUtils.getInstance(context).setBaseDividerColor(it.b, skinChangeType)

            ChangeSkinUtils.getInstance(context).setBaseDividerColor(it.c, skinChangeType)
        }

        // The arrow drawables follow MarketTabConfig.isNightSkin and are reloaded only when this
        // method runs.
        if (MarketTabConfig.isNightSkin) {
            upArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_up_night)
            dowArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_down_night)
            cenArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_center_night)
        } else {
            upArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_up)
            dowArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_down)
            cenArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_center)
        }
    }

    fun getBlockData() {
        // cancelTimeTask always leaves timeTaskdisposable null, so the check below always passes
        // and each call replaces the previous schedule.
        cancelTimeTask()
        if (timeTaskdisposable == null) {
            // Calls getAllData through RxJavaUtils.intervalDelay with 0 and the TimeoutConfig
            // timeout. The returned Disposable is kept so that the next call or onDestroy can stop
            // it.
            timeTaskdisposable = RxJavaUtils.intervalDelay(0,
                TimeoutConfig.getTimeout(context).toLong()
            ) { getAllData() }
        }
    }

    /** 取消任务  */
    private fun cancelTimeTask() {
        if (timeTaskdisposable != null) {
            timeTaskdisposable?.dispose()
            timeTaskdisposable = null
        }
    }

    private fun getAllData() {
        execReqHotBlock()
    }

    fun execReqHotBlock() {
        // Disposes any earlier request before a new one with the changed fields is sent.
        if (mTask != null && mTask != null) {
            mTask?.dispose()
        }
        // Example: sortDir -1 gives m_asc 0, and sortDir 1 gives m_asc 1.
        mAsc = if (sortDir == 1) 1 else 0
        req.m_asc = mAsc
        req.m_start = start
        req.m_para = sortID.toString() + ""
        req.m_top = COUNT
        putSession(req)
        req.m_blockType = 1

        requestBlockSortInfo(req)
    }

    private fun requestBlockSortInfo(req: RequestBlockSortInfo) {
        mTask = BlockSortRequester.getInstance(context)
            .requestBlockSortInfo(req, object : ReqCallBack<ResponseBlockSortInfo> {
                override fun success(t: ResponseBlockSortInfo) {
                    isEmpty = false
                    mBinding.h.finishLoadMore()
                    mBinding.h.finishRefresh()
                    try {
                        // A non-numeric m_total throws here, and the catch then skips the adapter
                        // update and the loading view, although refresh and load-more were already
                        // finished above.
                        val total = Integer.parseInt(t.m_total)
                        if (total > COUNT) COUNT = total
                        // COUNT was just raised to at least total, so total < COUNT holds only
                        // when total is below the old COUNT. Example: with COUNT 300, a total of
                        // 120 marks no more data, while a total of 450 sets COUNT to 450 and
                        // leaves load-more enabled.
                        mBinding.h.finishLoadMore(100, true, if (total < COUNT) true else false)
                        adapter?.updateData(context, t.m_rows)
                        if (t.m_rows.isNotEmpty()) showSuccess()
                        else showEmptyBlankView(getStr(R.string.no_data))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun fail(t: Response) {
                    showEmptyBlankView(getStr(R.string.no_data))
                    mBinding.h.finishLoadMore()
                    mBinding.h.finishRefresh()
                    // Result -1000 opens the login route only when MarketApplication.isTradeBook()
                    // is true. Otherwise only the empty view is shown.
                    if (t.m_result == -1000) {
                        if (MarketApplication.isTradeBook()) {
                            //调用登录页面
                            BaseRouteConfig.startLoginActivity()
                        }
                    }
                }
            })
    }

    private fun showEmptyBlankView(msg: String) {
        // Reads BaseConfig.IS_NIGHT_SKIN, not the MarketTabConfig.isNightSkin that changeViewSkin
        // uses for the arrows.
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark))
        } else {
            mBinding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light))
        }
        mBinding.a.setVisibility(View.VISIBLE)
        mBinding.a.showEmpty(msg)
    }

    private fun showLoad() {
        mBinding.a.setVisibility(View.VISIBLE)
        mBinding.a.showLoading()
    }

    private fun showSuccess() {
        mBinding.a.setVisibility(View.GONE)
        mBinding.a.showSuccess()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both the schedule and any in-flight request, so neither calls back into this
        // activity's views after destruction.
        cancelTimeTask()
        mTask?.dispose()
    }

    private fun onSortOption1Click(it: View) {
        // Each header click sets its own sortID, returns to the first page and shows the loading
        // view before refetching. The index passed to changeSort must match the header's position
        // in textViews.
        sortID = 0
        start = 0
        changeSort(1)

        showLoad()
        getBlockData()
    }

    private fun onSortOption2Click(it: View) {
        sortID = 6
        start = 0
        changeSort(2)

        showLoad()
        getBlockData()
    }

    private fun onSortOption3Click(it: View) {
        sortID = 16
        start = 0
        changeSort(3)

        showLoad()
        getBlockData()
    }
}
