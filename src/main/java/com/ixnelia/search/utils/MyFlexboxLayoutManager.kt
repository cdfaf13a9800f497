/*
 * A FlexboxLayoutManager that can cap how many flex lines it lays out, and can collapse or expand
 * that cap. setMaxShowLine sets the cap and toggle switches between the cap and no cap. Each
 * layout pass goes through getFlexLinesInternal, which trims extra lines and tells
 * foldStateListener when the view moves into the folded or open state.
 */
package com.ixnelia.search.utils

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * @Description: 可折叠的 Flexbox 布局，超过最大显示行数时折叠
 */
class MyFlexboxLayoutManager @JvmOverloads constructor(
    context: Context,
    var space: Int = 0
) : FlexboxLayoutManager(context) {
    private val NOT_SET = Int.MAX_VALUE
    private var mMaxLine: Int = Int.MAX_VALUE
    private var mLinesCountTemp: Int = Int.MAX_VALUE
    /**
     * Remembers the last reported state, so the listener fires once per transition rather than on
     * every layout pass.
     */
    private var mState: State = State.INIT    //收起,打开,初始状态
    var total = 0
    var isOpen = false
    var foldStateListener: OnFoldStateListener? = null

    fun getMaxSize() = total

    fun setIsOpen(isOpen: Boolean) {
        this.isOpen = isOpen
        requestLayout()
    }

    private fun close() {
        mMaxLine = mLinesCountTemp
        requestLayout()
    }

    private fun open() {
        mMaxLine = NOT_SET
        requestLayout()
    }

    //控制重新设置
    fun closeReset() {
        mMaxLine = mLinesCountTemp
        total = 0
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().apply {
            setMargins(space, space, space, space)
        }
    }

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        //flex行数!!=实际行数,若有一格item过大可能填充2行的位置,所以行数多的时候有可能只占一行内容
        val flexLinesInternal = super.getFlexLinesInternal()
        val size = flexLinesInternal.size
        // total keeps the most lines seen since closeReset: with total 0 and 5 lines, total
        // becomes 5. The listener is given the larger of the current count and total.
        val max = Math.max(size, total)
        if (max <= size) {
            total = size
        }
        if (size > mMaxLine) {
            // Clearing the sublist removes the lines past the cap from the list that super
            // returns, so only the first mMaxLine lines are laid out.
            flexLinesInternal.subList(mMaxLine, size).clear()
            if (mState != State.FOLD) {
                foldStateListener?.stateChange(false, max)
                mState = State.FOLD
            }
        }
        if (mMaxLine == NOT_SET) {
            if (mState != State.OPEN) {
                foldStateListener?.stateChange(true, max)
                mState = State.OPEN
            }
        }
        return flexLinesInternal
    }

    fun setMaxShowLine(lines: Int) {
        // 0 means no cap. Nothing requests a layout here, so the cap takes effect on the next
        // layout pass.
        mLinesCountTemp = if (lines == 0) Int.MAX_VALUE else lines
        mMaxLine = mLinesCountTemp
    }

    fun toggle() {
        // INIT and FOLD both lead to open.
        if (mState == State.OPEN) {
            close()
        } else {
            open()
        }
    }

    enum class State {
        INIT, OPEN, FOLD
    }

    interface OnFoldStateListener {
        // isOpen为false 表示折叠状态
        fun stateChange(isOpen: Boolean, totalLines: Int)
    }
}
