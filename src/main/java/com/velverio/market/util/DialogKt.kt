/*
 * Builds two confirm-style tip dialogs on a CleanCacheDialog. Each method inflates its own layout,
 * shows the dialog, then finds the title, content and confirm views and fills them in. The confirm
 * button calls the optional listener and then closes the dialog. The dialog is returned so the
 * caller can dismiss it or check its state.
 */
package com.velverio.market.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdevan.comm.R
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.view.CleanCacheDialog

object DialogKt {

    /**
     * describe: 基于jyb-comm的弹框，提供大塞的回调
     */
    fun showBigContentTipsDialog(
        context: Context?,
        title: String?,
        content: String?,
        dialogHeight: Int = 0,
        confirmDialogListener: DialogUtils.OnConfirmDialogListener?
    ): CleanCacheDialog {
        // The layout is inflated without a parent, so the size comes from the wrap-content
        // params passed to setContentView below.
        val mView = View.inflate(context, R.layout.dialog_big_content_tips, null)
        val dialog = CleanCacheDialog(context, mView, R.style.mydialog)
        dialog.setContentView(mView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.window!!.setWindowAnimations(R.style.main_menu_animstyle)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // The dialog is shown before the text is bound. This works because the dialog holds the
        // same mView instance that is filled in afterwards.
        dialog.show()

        // The non-null assertions throw if the inflated layout has no view with the given id.
        val tvComfin = mView.findViewById<TextView>(R.id.tv_comfin)!!
        val rlContent = mView.findViewById<RelativeLayout>(R.id.rl_content)!!
        val tvContent = mView.findViewById<TextView>(R.id.tv_content)!!
        val tvTitle = mView.findViewById<TextView>(R.id.tv_title)!!

        tvContent.text = content

        // A value of 0 keeps the height set in the layout. Any other value is written as raw
        // pixels, for example 600 gives a 600px content area, and constants such as MATCH_PARENT
        // (-1) pass through unchanged.
        if (dialogHeight != 0) {
            val layoutParams = rlContent.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = dialogHeight
            rlContent.layoutParams = layoutParams
        }

        // isEmpty treats both null and "" as empty, and in either case the whole title view is
        // removed from layout.
        if (TextUtils.isEmpty(title)) tvTitle.visibility = View.GONE
        else tvTitle.text = title

        // The listener runs before dismiss. With a null listener, the button only closes the
        // dialog.
        tvComfin.setOnClickListener{
            confirmDialogListener?.confirm()
            dialog.dismiss()
        }

        return dialog
    }

    fun showAutoContentTipsDialog(
        context: Context?,
        title: String?,
        content: String?,
        isTouchOutside: Boolean = true,
        confirmDialogListener: DialogUtils.OnConfirmDialogListener?
    ): CleanCacheDialog {
        val mView = View.inflate(context, R.layout.dialog_auto_content, null)
        val dialog = CleanCacheDialog(context, mView, R.style.mydialog)
        dialog.setContentView(mView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.window!!.setWindowAnimations(R.style.main_menu_animstyle)
        // Only tapping outside is configurable; the back key still cancels because setCancelable
        // is always true.
        dialog.setCanceledOnTouchOutside(isTouchOutside)
        dialog.setCancelable(true)
        dialog.show()

        val tvComfin = mView.findViewById<TextView>(R.id.tv_comfin)!! // 确认
        val tvContent = mView.findViewById<TextView>(R.id.tv_content)!! // 内容
        val tvTitle = mView.findViewById<TextView>(R.id.tv_title)!! // 标题

        tvContent.text = content
        if (TextUtils.isEmpty(title)) tvTitle.visibility = View.GONE
        else tvTitle.text = title

        tvComfin.setOnClickListener {
            confirmDialogListener?.confirm()
            dialog.dismiss()
        }
        return dialog
    }
}
