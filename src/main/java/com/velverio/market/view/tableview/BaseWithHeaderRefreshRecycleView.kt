/*
 * A RelativeLayout that pairs a fixed header row with a refreshable recycler list to show
 * table-like data. Construction reads XML styled attributes into fields, then initView passes them
 * to the refresh list, the header's first column and a newly built item adapter. Header titles are
 * forwarded to the header view, while rows, first-column layouts, foot views and item clicks are
 * forwarded to the adapter. The adapter and binding exist only after construction outside edit
 * mode, so every public method depends on that.
 */
package com.velverio.market.view.tableview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.R
import com.velverio.market.databinding.BaseWithheaderRecycleviewBinding
import com.velverio.market.view.tableview.adapter.BaseWithHeaderRecycleViewItemAdapter
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity

class BaseWithHeaderRefreshRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private lateinit var mBinding: BaseWithheaderRecycleviewBinding
    var isCanRefresh = true
    var isCanLoadMore = false
    lateinit var mBaseRefreshRecycleView: BaseRefreshRecycleView
    private var mIsClickable = true
    private var mItemHeightDp = 0f
    private var mFistColumnWidth = 0f
    private var mFistColumnHeaderName: String? = ""
    private var mIsMarginHorizontal = false
    lateinit var baseHeaderView: BaseHeaderView

    private lateinit var baseWithHeaderViewItemAdapter: BaseWithHeaderRecycleViewItemAdapter


    init {

        // In the layout preview only the raw layout is inflated, and mBinding and the adapter stay
        // uninitialized, so any public method called there would throw.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.base_withheader_recycleview, this, true)
        } else {
            mBinding = BaseWithheaderRecycleviewBinding.inflate(LayoutInflater.from(context), this, true)
            mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
            var styles = context.obtainStyledAttributes(attrs, R.styleable.base_tabview_style, 0, 0)

            this.isCanRefresh = styles.getBoolean(R.styleable.base_tabview_style_is_can_refresh, true)
            this.isCanLoadMore = styles.getBoolean(R.styleable.base_tabview_style_is_can_loadMore, false)
            // getDimension returns pixels resolved from the XML unit, or 0 when the attribute is
            // absent.
            this.mItemHeightDp = styles.getDimension(R.styleable.base_tabview_style_item_height, 0.0f)
            this.mFistColumnWidth = styles.getDimension(R.styleable.base_tabview_style_fist_column_width, 0.0f)
            // getString yields null when the attribute is absent, and initView passes an empty
            // name to the header instead.
            this.mFistColumnHeaderName = styles.getString(R.styleable.base_tabview_style_fist_column_header_name)
            this.mIsClickable = styles.getBoolean(R.styleable.base_tabview_style_item_clickable, true)
            this.mIsMarginHorizontal = styles.getBoolean(R.styleable.base_tabview_style_divider_need_marginhorizontal, false)
            // Recycle only after every attribute has been read, because the TypedArray must not be
            // used afterwards.
            styles.recycle()
            LogUtils.d("isCanRefresh  " + isCanRefresh + "   mItemHeightDp " + mItemHeightDp)
            // These calls must follow the attribute reads, because they pass the attribute fields
            // on to the header and the adapter.
            initView()
            initListener()
        }
    }

    private fun initItemAdapter() {
        // Keeps up to 20 off-screen item views attached, and gives this list its own pool holding
        // up to 20 views of type 2.
        mBinding.refreshRecycleView.mRecycleView.setItemViewCacheSize(20)
        val recycledViewPool = RecyclerView.RecycledViewPool()
        recycledViewPool.setMaxRecycledViews(2, 20)
        mBinding.refreshRecycleView.mRecycleView.setRecycledViewPool(recycledViewPool)
        // The adapter copies the attribute values once here, so changing the fields later does not
        // reach it.
        baseWithHeaderViewItemAdapter = BaseWithHeaderRecycleViewItemAdapter(mItemHeightDp, mFistColumnWidth, mIsClickable, mIsMarginHorizontal)
        mBinding.refreshRecycleView.attachAdapter(baseWithHeaderViewItemAdapter)
    }

    private fun initView() {
        // The refresh and load-more flags are applied before the adapter is attached.
        mBinding.refreshRecycleView.initRefreshLayout(isCanRefresh, isCanLoadMore)
        mBinding.headerView.setFistColumnParam(mFistColumnWidth, mFistColumnHeaderName ?: "")
        // Exposes the inner views so callers can reach them directly.
        mBaseRefreshRecycleView = mBinding.refreshRecycleView
        baseHeaderView = mBinding.headerView
        initItemAdapter()

    }

    private fun initListener() {

    }

    /**
     * 设置第一列 不规则模块
     */
    fun addFirstColumnItemLayout(layout: Int): BaseWithHeaderRefreshRecycleView {
        // Returns this so that the call can be chained with onBindFirstColumItemLayout.
        baseWithHeaderViewItemAdapter.addFirstColumnItemLayout(layout)
        return this
    }

    /**
     * 第一列 数据绑定
     */
    fun <Entity, Binding> onBindFirstColumItemLayout(block: (position: Int, item: Entity, binding: Binding) -> Unit) {
        // The casts are unchecked, so Entity and Binding must match the real item and binding
        // types of the registered layout. Otherwise the error surfaces inside block.
        baseWithHeaderViewItemAdapter.onBindFirstColumItemLayout { _, position, item, binding ->
            block.invoke(position, item as Entity, binding as Binding)
        }

    }

    fun addFootView(footLayout: Int, onFootViewClickListener: ((Unit) -> Unit)) {
        // Inflating with a null parent means the root's layout_ attributes from XML are not
        // applied.
        val footView = View.inflate(context, footLayout, null)

        baseWithHeaderViewItemAdapter.addFootView(footView, onFootViewClickListener)
    }

    fun addFootView(footView: View, onFootViewClickListener: ((Unit) -> Unit)) {
        baseWithHeaderViewItemAdapter.addFootView(footView, onFootViewClickListener)
    }

    /**
     * 设置表头标题
     */
    fun <T : IBaseTableViewHeaderItemEntity> setHeaderTitles(scrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>, onItemContainerClick: ((T) -> Unit) = {}) {
        // Wraps the callback so that the header view receives a lambda typed with the same T.
        mBinding.headerView.setHeaderTitles<T>(scrollHeaderList = scrollHeaderList) {
            onItemContainerClick.invoke(it)
        }
    }

    /**
     * 设置表头标题（绑定生命周期）
     */
    fun <T : IBaseTableViewHeaderItemEntity> setHeaderTitles(lifecycleOwner: LifecycleOwner, scrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>, onItemContainerClick: ((T) -> Unit) = {}) {
        mBinding.headerView.setHeaderTitles<T>(lifecycleOwner, scrollHeaderList) {
            onItemContainerClick.invoke(it)
        }
    }

    /**
     * 设置itemList 数据
     */
    fun setItemListData(itemList: List<IBaseTableViewItemEntity>) {
        // Hands the whole list to the adapter's updateData, and each call passes the complete set
        // of rows.
        baseWithHeaderViewItemAdapter.updateData(itemList)
    }

    fun setOnItemClickListener(onItemContainerClick: ((IBaseTableViewItemEntity) -> Unit)) {

        baseWithHeaderViewItemAdapter.setOnItemClickListener(onItemContainerClick)
    }


}
