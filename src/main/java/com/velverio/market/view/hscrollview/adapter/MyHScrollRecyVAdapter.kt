/*
 * Binds a vertical list of stock rows, each with a name, an optional code label and a horizontal
 * inner RecyclerView of cells. Each bind pushes that row's cell list into the row's own inner
 * adapter. All inner lists share one view pool, and every row's horizontal scroller reports
 * scroll, fling and abort to the owning MyHScrollRecycleView. Clicks go from the container view
 * through the holder's listener to the callback given to setonItemClickListener.
 */
package com.velverio.market.view.hscrollview.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.R
import com.velverio.market.databinding.ItemviewHscrollRecycleviewBinding
import com.velverio.market.util.setVisible
import com.velverio.market.view.hscrollview.MyHScrollRecycleView
import com.velverio.market.view.hscrollview.bean.MyHScrollRecyVItemBean
import com.velverio.market.view.hscrollview.bean.StockListItemData
import com.velverio.market.view.tableview.listener.OnScrollChangedListener

class MyHScrollRecyVAdapter(private val baseHScrollRecycleView: MyHScrollRecycleView) : RecyclerView.Adapter<BaseBindingViewHolder<ItemviewHscrollRecycleviewBinding>>() {

    /**
     * Rows currently shown; dataSetChanged swaps in the caller's list itself rather than a copy.
     */
    private var listData = ArrayList<StockListItemData>()
    /**
     * Starting list given to every inner adapter at creation; onBindViewHolder then hands each
     * adapter its own row's cells.
     */
    private var itemmData = ArrayList<MyHScrollRecyVItemBean>()

    /**
     * Built on the first onCreateViewHolder and shared by every row's inner RecyclerView, so cell
     * views leaving one row can be reused in another.
     */
    private val pool by lazy {
        createRecycledPool()
    }

    fun dataSetChanged(data: ArrayList<StockListItemData>) {
        listData = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Shows a placeholder for blank text; for example "" gives "--".
     */
    fun isNotNull(string: String): String{
        if (TextUtils.isEmpty(string))
            return "--"
        return string
    }

    /**
     * Null until setonItemClickListener is called, and clicks before that do nothing.
     */
    private var mOnItemContainerClick: ((Int) -> Unit)? = null
    fun setonItemClickListener(listener: (Int) -> Unit) {
        mOnItemContainerClick = listener
    }

    /**
     * Reassigned on every onCreateViewHolder, so binding reads each holder's adapter from its own
     * RecyclerView instead.
     */
    private lateinit var itemAdapter: MyHScrollRecyVItemAdapter
    override fun onBindViewHolder(holder: BaseBindingViewHolder<ItemviewHscrollRecycleviewBinding>, position: Int) {
        val binding = holder.binding
        // A null or empty cell list clears the inner adapter's current cells.
        if (!listData[position].listData.isNullOrEmpty()) {
            (binding.recyclerView.adapter as MyHScrollRecyVItemAdapter).dataSetChange(listData[position].listData)
        } else {
            (binding.recyclerView.adapter as MyHScrollRecyVItemAdapter).dataSetChange(ArrayList())
        }
        binding.tvName.text = isNotNull(listData[position].name)
        binding.tvCode.setVisible(listData[position].isShowCode)

        val code = listData[position].code
        val stockCode = StockUtil.getStockCode(code)
        binding.tvCode.text = isNotNull(stockCode)

        // Set on every bind; the container click calls this listener with the holder's current
        // adapter position, which reaches the registered callback.
        holder.setOnItemClickListener { notifyItemContainerClick(it) }

        // Applies the new values now rather than on the next frame, so a recycled row is not drawn
        // with its previous stock.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ItemviewHscrollRecycleviewBinding> {
        val viewHolder = BaseBindingViewHolder<ItemviewHscrollRecycleviewBinding>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.itemview_hscroll_recycleview, parent, false))

        viewHolder.binding.apply {
            setIsNight(BaseConfig.IS_NIGHT_SKIN)
            //设置Recyclerview的Layoutmanager
            val linearLayoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            //初始化Adapter
            itemAdapter = MyHScrollRecyVItemAdapter(itemmData)

            //配置recyclerView
            recyclerView.setRecycledViewPool(pool)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = itemAdapter
            recyclerView.setHasFixedSize(true)

            //防止闪烁
            (recyclerView.itemAnimator)?.changeDuration = 0

            //每个item共用父HorizontalScrollView的scrollX
            recyclerView.isNestedScrollingEnabled = false
            hScrollView.addOnScrollChange(object : OnScrollChangedListener {
                override fun abort() {
                    baseHScrollRecycleView.abortScroll()
                }

                override fun onFling(velocityX: Int) {
                    baseHScrollRecycleView.onFlingChild(velocityX)
                }

                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    // Only the horizontal offset is passed on; the vertical value is always 0.
                    baseHScrollRecycleView.onScrollX(l, 0)
                }
            })

            //设置容器的点击事件
            (container.setOnClickListener { (viewHolder.onItemClickListener.onItemClick(viewHolder.bindingAdapterPosition)) })
        }
        return viewHolder
    }

    /**
     * Keeps up to 20 spare views of view type 0; other view types keep the pool's default limit.
     */
    private fun createRecycledPool() = RecyclerView.RecycledViewPool().also { pool ->
        pool.setMaxRecycledViews(0, 20)
    }

    private fun notifyItemContainerClick(position: Int) {
        mOnItemContainerClick?.invoke(position)
    }

}
