/*
 * A full-screen popup that shows the given options as a non-scrolling grid of tappable chips and
 * passes the tapped option to onItemClick. The constructor inflates the layout, sizes the window
 * and gives it a transparent background, then styles the inner box and binds the grid through BRV.
 * Tapping a chip marks only that option as checked, rebinds, fires the callback and dismisses.
 * Tapping the backdrop only dismisses. The checked state is stored on the shared PopSelectionData
 * objects, so it lasts as long as the caller's list does.
 */
package com.solvanix.crypto.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.DensityUtil
import com.velverio.market.module.base.BindingUtils
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.getDp
import com.velverio.market.util.setColor
import com.velverio.market.util.setImageBackgroundWithNightDay
import com.solvanix.crypto.R
import com.solvanix.crypto.databinding.ItemMultipleLineSelectionPopBinding

class MultipleLineSelectionPopWindow(
    private val context: Context,
    private val options: List<PopSelectionData>,
    private val itemsPerRow: Int,
    val isBig: Boolean = false,
    private val onItemClick: (PopSelectionData) -> Unit
) : PopupWindow(context) {

    /**
     * Starting margins of the grid, applied once in initListView during construction.
     */
    private var selectionsMarginLeft = getDp(3f)
    private var selectionsMarginTop = getDp(3f)
    private var selectionsMarginRight = getDp(3)
    private var selectionsMarginBottom = getDp(3f)

    /**
     * Default corner radii: square top corners and 8dp bottom corners, read by
     * setRiadiusBackground.
     */
    private var radiusLeftTop = dp2pxFloat(0f)
    private var radiusRightTop = dp2pxFloat(0f)
    private var radiusLeftBottom = dp2pxFloat(8f)
    private var radiusRightBottm = dp2pxFloat(8f)
    /**
     * Assigned in initView. It stays null if the layout has no recyclerView id, and then setMargin
     * and changeCheckStateReset leave the views untouched.
     */
    var recyclerView: RecyclerView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_multiple_line_selection_layout, null)
        contentView = view
        // The content view is the full-window backdrop, so a tap anywhere outside a chip closes
        // the popup.
        contentView.setOnClickListener{
            dismiss()
        }

        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The window takes the whole window height rather than wrapping its content, so the tinted
        // backdrop fills the screen below wherever it is placed.
        height = DensityUtil.getWindowsHeight(context)

        isOutsideTouchable = true
        // With clipping off, the window may extend past the screen edges. Both show methods depend
        // on this.
        isClippingEnabled = false
        isFocusable = true

        // 设置背景颜色透明
        val dw = PaintDrawable(0)
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // platform versions. PaintDrawable(0) keeps that background transparent.
        setBackgroundDrawable(dw)
        initView()
    }

    private fun initView() {
        recyclerView = contentView.findViewById(R.id.recyclerView)
        val rlBox: RelativeLayout? = contentView.findViewById(R.id.rl_box)
        if(rlBox !=null){
            // In big mode the box's XML layout params are replaced outright, so it spans the
            // width, wraps its height and sits at the bottom of the backdrop.
            if(isBig){
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                rlBox.layoutParams = params
            }
            setRiadiusBackground(rlBox)
        }

        // The night/day backdrop colour is read once here. A later theme switch does not recolour
        // an open instance.
        contentView.setBackgroundColor(ContextCompat.getColor(context,if (BaseConfig.IS_NIGHT_SKIN) R.color.market_tag_pop_bg_night else R.color.market_tag_pop_bg_day))
        initListView( recyclerView)
    }
    /**
     * This is the only way to change the radii after construction. It redraws the box immediately
     * if the layout has one.
     */
    fun setBackgroundRiadius(leftTop:Float,rightTop:Float,leftBottom:Float,rightBottom:Float){
        radiusLeftTop = leftTop
        radiusRightTop = rightTop
        radiusLeftBottom = leftBottom
        radiusRightBottm = rightBottom
        val rlBox: RelativeLayout? = contentView.findViewById(R.id.rl_box)
        rlBox?.let {
            setRiadiusBackground(rlBox)
        }

    }

    /**
     * The margins are applied straight to the grid, because initListView has already run.
     */
    fun setMargin(marginLeft: Int,marginTop: Int,marginRight: Int,marginBottom: Int){
        selectionsMarginLeft = marginLeft
        selectionsMarginTop = marginTop
        selectionsMarginRight = marginRight
        selectionsMarginBottom = marginBottom
        recyclerView?.let {
            BindingUtils.setMargin(it,marginLeft,marginTop,marginRight,marginBottom)
        }
    }

    /**
     * Night mode uses 1A1A1A for big and 000000 otherwise. Day mode uses white in both cases.
     */
    private fun setRiadiusBackground(rlBox: View) {
        val radiusBackgroundColorRes = if(BaseConfig.IS_NIGHT_SKIN){
            if(isBig) R.color.color_1A1A1A else R.color.base_000000
        }else{
            R.color.white
        }
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(ContextCompat.getColor(context,radiusBackgroundColorRes))
        // GradientDrawable expects x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Bottom-right therefore comes before bottom-left here, unlike the setter's
        // parameter order.
        val phoneRadii = floatArrayOf(
            radiusLeftTop, radiusLeftTop,
            radiusRightTop, radiusRightTop,
            radiusRightBottm, radiusRightBottm,
            radiusLeftBottom, radiusLeftBottom
        )
        gradientDrawable.cornerRadii = phoneRadii
        rlBox.background = gradientDrawable
    }

    private fun initListView(recyclerView: RecyclerView?) {
        recyclerView?.let { rv ->
            BindingUtils.setMargin(recyclerView,selectionsMarginLeft,selectionsMarginTop,selectionsMarginRight,selectionsMarginBottom)
            // itemsPerRow becomes the span count and must be at least 1. Scrolling is disabled, so
            // every row is laid out.
            rv.grid(spanCount = itemsPerRow, orientation = RecyclerView.VERTICAL, scrollEnabled = false).divider {
                setOrientation(DividerOrientation.GRID)
                setStartVisible(true)
                setEndVisible(true)
                // Big mode draws no gaps. Otherwise the gap is 10, with the true flag marking it
                // as dp. Start and end gaps are included.
                val nm = if(isBig) 0 else 10
                setDivider(nm,true)
            }.setup {
                addType<PopSelectionData>(R.layout.item_multiple_line_selection_pop)
                onBind {
                    val model = getModel<PopSelectionData>()
                    val item: ItemMultipleLineSelectionPopBinding =
                            this.getBinding<ItemMultipleLineSelectionPopBinding>()
                    // A fixed chip width overrides the item layout's own width.
                    item.root.layoutParams.width = getDp(if(isBig) 54 else 50)

                    item.root.setImageBackgroundWithNightDay(R.drawable.base_radius_12dp_bg_a50_282829, R.drawable.base_radius_12dp_bg_a50_eceef0)
                    item.tvSelectionTitle.let { it ->
                        it.text = model.selectionTitle
                        // The checked option is drawn bold in the stronger text colour. All others
                        // use the regular typeface and a muted colour.
                        if (model.isCheck) {
                            it.typeface = Typeface.DEFAULT_BOLD
                          it.setColor(if(BaseConfig.IS_NIGHT_SKIN) R.color.color_EAEAEA else R.color.jyb_base_color_333)
                        } else {
                            it.typeface = Typeface.DEFAULT
                            it.setColor(if(BaseConfig.IS_NIGHT_SKIN) R.color.base_8e8e92 else R.color.jyb_textcolor666)
                        }

                        // The order matters. The check state changes first, so the callback
                        // receives a model whose isCheck is already true, and only then does the
                        // popup close.
                        it.setOnClickListener {
                            changeCheckState(rv,modelPosition)
                            onItemClick.invoke(model)
                            dismiss()
                        }
                    }

                }
            }.models = options
        }
    }

    /**
     * This makes exactly one option checked. For example, with modelPosition 2 and four options,
     * only index 2 ends up true.
     */
    private fun changeCheckState(recyclerView: RecyclerView,modelPosition: Int) {
        options.forEachIndexed { index, popSelectionData ->
            popSelectionData.isCheck = index == modelPosition
        }
        recyclerView.models = options
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Clears every check in the shared data even when recyclerView is null. Only the rebind
     * depends on the view existing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeCheckStateReset() {
        options.forEach {
            it.isCheck = false
        }
        recyclerView?.let {
            it.models = options
            it.adapter?.notifyDataSetChanged()
        }
    }

    // Shows the popup below the anchor view, shifted down by offset
    fun showPopAsDropDown(anchorView: View, offset:Int = 0) {
        val location = IntArray(2)

        anchorView.getLocationOnScreen(location)

        val x = 0
        // Gives the anchor's bottom edge on screen. For example, an anchor top of 200, height 48
        // and offset 10 give y = 258.
        val y = location[1] + anchorView.height + offset

        showAtLocation(anchorView, Gravity.TOP, x, y)
    }

    // Shows the popup above the anchor view
     fun showPopAsDropUp(anchorView: View) {
         showAboveView(anchorView)
    }
    private fun showAboveView(anchorView: View) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val anchorLoc = IntArray(2)
        anchorView.getLocationOnScreen(anchorLoc)

        // height is the full window height, so the popup's bottom edge lands on the anchor's top.
        // For example, an anchor top of 900 with a height of 2000 gives -1100, which works because
        // clipping is disabled.
        val offsetY = anchorLoc[1] - height
        showAtLocation(anchorView, Gravity.TOP, 0, offsetY)
    }

    /**
     * Only selectionTitle is displayed. The other fields reach the caller through onItemClick, and
     * isCheck is mutated in place by the popup.
     */
    data class PopSelectionData(val selectionTitle: String, val selectionType: String, val selectionTime: Int = 0, val selectionSaveType: String, var isCheck: Boolean = false)
}
