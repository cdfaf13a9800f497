/*
 * Builds and shows a dropdown list popup anchored to a view, using a SimpleLoginFragment built
 * from the base_select_list_pop layout and a BRV RecyclerView adapter. Each public show method
 * passes a non-null list to initPop. initPop wires the row binding and click handling and picks
 * day or night drawables from IS_NIGHT_SKIN. show then places the popup at the anchor with the
 * given offsets. A tap on a row dismisses the popup first and only then passes the tapped bean to
 * the caller's callback.
 */
package com.velverio.market.util.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.R
import com.velverio.market.databinding.BaseSelectListPopItemBinding
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.dp
import com.velverio.market.util.setVisible
import com.velverio.market.util.setViewWidth
import unnamed.SimpleLoginFragment

object PopWinKTUtils {

    /**
     * Creates the popup and fills it before it is shown: data becomes the list models, one of the
     * two arrow images is visible (the centred one when isCenterArrow is true, otherwise the
     * other), and the popLayout gets its background and width. An empty list still yields a popup,
     * just with no rows.
     */
    private fun initPop(
        context: Context,
        anchor: View,
        data: List<BaseSelectListPopBean>?,
        onItemClickListener: (BaseSelectListPopBean) -> Unit,
        width: Int = 100.dp,
        isCenterArrow: Boolean = false
    ): SimpleLoginFragment {
        return SimpleLoginFragment.create()
            .setLayout(context, R.layout.base_select_list_pop)
            .setCancelable(true)
            .setOutsideTouchable(true)
            .setFocusable(true)
            .build()
            .apply {
                val ivSanJiao: ImageView = findViewById(R.id.sanjiao)
                val ivSanJiaoMiddle: ImageView = findViewById(R.id.sanjiao_middle)
                val rcy: RecyclerView = findViewById(R.id.recycler_view)
                // Inside onClick, this is the bound view holder, and the popup is reached through
                // this@apply so the handler can dismiss it.
                rcy.linear().setup {
                    addType<BaseSelectListPopBean>(R.layout.base_select_list_pop_item)
                    bindItemView(context)
                    onClick(R.id.rl_container) {
                        handleItemClick(
                            this@apply,
                            onItemClickListener,
                            this,
                            it
                        )
                    }
                }.models = data
                // In night skin both arrows get the night arrow, and otherwise the day arrow; the
                // two conditions are written inversely but pick the same drawable.
                ivSanJiao.setImageResource((if (IS_NIGHT_SKIN) R.drawable.night_pie_arrow_top else R.drawable.pie_arrow_top))
                ivSanJiaoMiddle.setImageResource((if (!IS_NIGHT_SKIN) R.drawable.pie_arrow_top else R.drawable.night_pie_arrow_top))
                ivSanJiaoMiddle.setVisible(isCenterArrow)
                ivSanJiao.setVisible(!isCenterArrow)
                findViewById<LinearLayout>(R.id.popLayout)
                    .let { popLayout ->
                        popLayout.background = (if (IS_NIGHT_SKIN)
                            AppCompatResources.getDrawable(context, R.drawable.base_corners_all_2_141a26_or_161616_rect_bg)
                        else
                            AppCompatResources.getDrawable(context, R.drawable.base_corners_select_baobiao_bg))

                        popLayout.setViewWidth(width)
                    }
            }
    }

    // 绑定列表条目：名称、选中颜色、背景与锁定图标
    private fun BindingAdapter.bindItemView(context: Context) {
        // Runs for each bound row. A selected bean's name gets the fixed jyb_base_color_308 color
        // and any other gets the skin text color from ChangeSkinUtils, so a recycled row never
        // keeps a stale selected color. The lock icon shows only when isLocked is true.
        onBind {
            val binding = getBinding<BaseSelectListPopItemBinding>()
                .apply {
                    setIsNight(IS_NIGHT_SKIN)
                }
            val dd = this.getModel<BaseSelectListPopBean>()

            binding.tvSelectItem.run {
                text = dd.name

                if (dd.isSelected)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.jyb_base_color_308
                        )
                    )
                else
                    ChangeSkinUtils(context).setBase333_CCCColor(
                        this@run,
                        IS_NIGHT_SKIN
                    )
            }
            binding.rlContainer.run {
                ChangeSkinUtils.setBaseBackgroundItemClickCL(
                    this,
                    IS_NIGHT_SKIN
                )
            }
            binding.imgLockItem.apply {
                setVisible(dd.isLocked)
            }
        }
    }

    // 点击条目后关闭弹窗，并回调所选条目
    private fun BindingAdapter.handleItemClick(
        popup: SimpleLoginFragment,
        function: (BaseSelectListPopBean) -> Unit,
        it: BindingAdapter.BindingViewHolder,
        i: Int
    ) {
        // The popup is dismissed before the callback runs, so the callback always sees it already
        // closed.
        popup.dismiss()
        function(it.getModel<BaseSelectListPopBean>())
    }

    /**
     * Does nothing when data is null. Called with exactly these four arguments, Kotlin prefers
     * this overload over the one with defaults. That gives the default 100.dp width, the side
     * arrow and no offset.
     */
    fun showBaseListPop(
        context: Context,
        anchor: View,
        data: List<BaseSelectListPopBean>?,
        onItemClickListener: (data: BaseSelectListPopBean?) -> Unit
    ) {

        data?.apply {
            initPop(
                context,
                anchor,
                this,
                onItemClickListener
            ).show(anchor, 0, 0)
        }
    }

    /**
     * Works like the plain overload but passes both offsets to show; width and arrow stay at their
     * defaults.
     */
    fun showBaseListPopOffsetXY(
        context: Context,
        anchor: View,
        offSetX: Int,
        offSetY: Int,
        data: List<BaseSelectListPopBean>?,
        onItemClickListener: (data: BaseSelectListPopBean?) -> Unit
    ) {

        data?.apply {
            initPop(
                context,
                anchor,
                this,
                onItemClickListener
            ).show(
                anchor,
                offSetX,
                offSetY
            )
        }
    }

    /**
     * Lets the caller set the width, a vertical offset and whether the centred arrow is shown; the
     * horizontal offset is always 0. A null data list shows nothing.
     */
    fun showBaseListPop(
        context: Context,
        anchor: View,
        data: List<BaseSelectListPopBean>?,
        width: Int = 100.dp,
        offSetY: Int = 0,
        isCenterArrow: Boolean = false,
        onItemClickListener: (data: BaseSelectListPopBean?) -> Unit
    ) {

        data?.apply {
            initPop(
                context,
                anchor,
                this,
                onItemClickListener,
                width,
                isCenterArrow
            ).show(
                anchor,
                0,
                offSetY
            )
        }
    }

}
