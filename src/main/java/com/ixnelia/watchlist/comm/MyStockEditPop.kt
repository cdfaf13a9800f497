/*
 * Builds and shows the long-press action popup for a watchlist item, plus two guide popups, all
 * from SimpleLoginFragment layouts. showMyStockEditPop picks a layout by how many operation states
 * it receives. It labels up to four text views from those states' titles and wires each view to a
 * click handler. Every handler dismisses the popup before calling the matching
 * OnMyStockItemLongPressPopListener method, so the popup is gone by the time the listener acts.
 * The guide popups have no listener, and every clickable view in them only dismisses.
 */
package com.ixnelia.watchlist.comm

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdevan.comm.utils.DensityUtil
import com.velverio.market.util.dp
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.comm.listener.OnMyStockItemLongPressPopListener
import unnamed.SimpleLoginFragment

object MyStockEditPop {
    /**
     * @param context 上下文
     * @param operateResultStates 操作结果集
     * @param view 在该view上方
     * @param listener 监听回调
     */

    fun showMyStockEditPop(context: Context?,
                           operateResultStates: ArrayList<MyStockOperateResultState>,
                           view: View?,
                           isStickTop: Boolean,
                           listener: OnMyStockItemLongPressPopListener) {
        // 40dp converted to pixels, then passed negated as the last argument of showAtAnchorView.
        val horizontalOffset = DensityUtil.dip2px(context, 40f)
        val size = operateResultStates.size
        // Exactly 2 or 3 states select the two- or three-row layout. Any other size, including 0,
        // 1 or more than 4, falls back to the four-row layout.
        val oe = when (size) {
            2 -> SimpleLoginFragment.a0().Q(context, R.layout.porfolio_popwindowedit_view_two)

            3 -> SimpleLoginFragment.a0().Q(context, R.layout.porfolio_popwindowedit_view_three)

            else -> SimpleLoginFragment.a0().Q(context, R.layout.porfolio_popwindowedit_view_four)
        }

        oe.setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).apply()

        val tvOne: TextView = oe.findViewById(R.id.tv_one)

        val tvTwo: TextView = oe.findViewById(R.id.tv_two)

        // These are nullable because the shorter layouts may not contain these ids. In that case
        // findViewById yields null and the safe calls below skip the view.
        val tvThree: TextView? = oe.findViewById(R.id.tv_three)

        val tvFour: TextView? = oe.findViewById(R.id.tv_four)



        // Titles are set only when at least two states exist, and with fewer the layout keeps its
        // own text. States past the fourth are ignored.
        if (operateResultStates.size > 1) {
            tvOne.text = operateResultStates[0].title
            tvTwo.text = operateResultStates[1].title
            if (operateResultStates.size > 2) {
                tvThree?.text = operateResultStates[2].title
                if (operateResultStates.size > 3) {
                    tvFour?.text = operateResultStates[3].title
                }
            }
        }


        // The first two rows are bound to delete and edit by position, whatever the states' titles
        // say.
        tvOne.setOnClickListener { onDeleteClick(oe, listener, it) }

        tvTwo.setOnClickListener { onEditClick(oe, listener, it) }

        tvThree?.setOnClickListener { onStickTopOrUpClick(oe, operateResultStates, listener, isStickTop, it) }

        // The fourth row always toggles stick-top, unlike the third, which checks its state's type
        // first.
        tvFour?.setOnClickListener { onStickTopClick(oe, listener, isStickTop, it) }

        oe.showAtAnchorView(view!!, 3, 0, 0, -horizontalOffset)
    }

    /**
     * Sends the opposite of the current stick-top flag, so a pinned item (true) becomes a request
     * to unpin.
     */
    fun onStickTopClick(oe: SimpleLoginFragment, listener: OnMyStockItemLongPressPopListener, isStickTop: Boolean, it: View) {
        dismissGuidePop2Container(oe, it)
        listener.onStickTop(!isStickTop)
    }

    fun onStickTopOrUpClick(oe: SimpleLoginFragment, operateResultStates: ArrayList<MyStockOperateResultState>, listener: OnMyStockItemLongPressPopListener, isStickTop: Boolean, it: View) {
        dismissGuidePopContainer(oe, it)
        // The third state's type decides the action: StickTop toggles pinning, and any other type
        // moves the item up.
        if (operateResultStates[2] is MyStockOperateResultState.StickTop) {
            listener.onStickTop(!isStickTop)
        } else {
            listener.onUp()
        }
    }

    fun onDeleteClick(oe: SimpleLoginFragment, listener: OnMyStockItemLongPressPopListener, it: View) {
        dismissGuidePopButton(oe, it)
        listener.onDelete()
    }

    private fun onEditClick(oe: SimpleLoginFragment, listener: OnMyStockItemLongPressPopListener, it: View) {
        dismissGuidePopRestore(oe, it)
        listener.onEdit()
    }

    /**
     * Each of these helpers only calls dismiss on oe, whichever view was clicked.
     */
    private fun dismissGuidePopRestore(oe: SimpleLoginFragment, it: View) {

        oe.dismiss()

    }

    private fun dismissGuidePopButton(oe: SimpleLoginFragment, it: View) {

        oe.dismiss()

    }

    private fun dismissGuidePopContainer(oe: SimpleLoginFragment, it: View) {

        oe.dismiss()

    }

    private fun dismissGuidePop2Button(oe: SimpleLoginFragment, it: View) {

        oe.dismiss()

    }

    private fun dismissGuidePop2Container(oe: SimpleLoginFragment, it: View) {

        oe.dismiss()

    }

    fun showMyStockGuidePop(context: Context?,
                            view: View?) {

        val oe = SimpleLoginFragment.a0().Q(context, R.layout.mystock_guide_cancel_pop)
        // Dims the background, unlike the second guide popup, which leaves it undimmed.
        oe.setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).P(true).apply()
        val container: LinearLayout = oe.findViewById(R.id.ll_container)
        val btn: Button = oe.findViewById(R.id.my_button)
        var ivRestore: ImageView = oe.findViewById(R.id.iv_restore)
        container.setOnClickListener {
            dismissGuidePopContainer(oe, it)
        }
        btn.setOnClickListener {
            dismissGuidePopButton(oe, it)
        }
        ivRestore.setOnClickListener {
            dismissGuidePopRestore(oe, it)
        }
        // Shown below view, shifted 30dp to the left and 30dp up.
        oe.showAsDropDown(view, -30.dp, -30.dp)
    }

    fun showMyStockGuidePop2(context: Context?,
                             view: View?) {

        val oe = SimpleLoginFragment.a0().Q(context, R.layout.mystock_guide_cancel_pop2)
        oe.setFocusAndOutsideEnable(true).setBackgroundDimEnable(false).apply()
        val container: LinearLayout = oe.findViewById(R.id.ll_container)
        val btn: Button = oe.findViewById(R.id.my_button)
        container.setOnClickListener {
            dismissGuidePop2Container(oe, it)
        }
        btn.setOnClickListener {
            dismissGuidePop2Button(oe, it)
        }
        // Shifted 33dp to the left with no vertical offset.
        oe.showAsDropDown(view, -33.dp, 0)
    }


}
