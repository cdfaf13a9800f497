/*
 * A draggable image view that follows the finger inside its parent, then snaps to the nearer
 * horizontal edge and tucks partly past it. ACTION_DOWN records the raw touch point, ACTION_MOVE
 * starts a drag once movement passes the touch slop and moves the view, and ACTION_UP or
 * ACTION_CANCEL after a drag starts the snap. An UP without a drag opens the trade seek screen,
 * asking for login first if needed. The tuck is posted to a main-looper Handler and kept in
 * lastSnapTask, so a new drag, a new snap or detaching removes it.
 */
package com.velverio.market.view.window

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.R
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.util.getDp

class AppAiSeekButtom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // 可配置参数
    private var snapDuration = 500L // 吸附动画时间
    private var overshootFactor = 1.5f

    /**
     * Each state picks the animated image to show; setting IDLE loads nothing.
     */
    enum class SnapState {
        DRAGGING, LEFT, RIGHT, IDLE
    }

    var urlAddress : String? = null

    // 状态资源
    private var dragGifRes: Int = R.drawable.trade_seek
    private var leftGifRes: Int = R.drawable.trade_seek_left
    private var rightGifRes: Int = R.drawable.trade_seek_right

    /**
     * Starts at IDLE although init loads the drag image, so the first DRAGGING reloads it.
     */
    private var currentState = SnapState.IDLE
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Decides whether UP ends a drag or counts as a tap.
     */
    private var isDragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // 吸附逻辑 Handler
    private val handler = Handler(Looper.getMainLooper())
    private var lastSnapTask : Runnable? = null
    // 缓存父容器的屏幕位置，避免重复创建数组
    private val parentLocation = IntArray(2)

    /**
     * Falls back to 500 and 1.5 when the attributes are absent, and recycles the TypedArray at
     * once.
     */
    init {
        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.DraggableFloatingButton
        )
        snapDuration = typedArray.getInt(R.styleable.DraggableFloatingButton_snapDuration, 500).toLong()
        overshootFactor = typedArray.getFloat(R.styleable.DraggableFloatingButton_overshootFactor, 1.5f)
        typedArray.recycle()

        // 加载初始动图
        loadGif(dragGifRes)
    }

    /**
     * 设置 URL 地址
     */
    fun setUrl(url: String) {
        this.urlAddress = url
    }

    /**
     * 点击事件也跟着一起逻辑走
     */
    override fun performClick(): Boolean {
        // On a tap, onTouchEvent calls this itself, so accessibility and any click listener still
        // run.
        super.performClick() // 调用父类方法，处理无障碍和点击监听器
        return true;
    }

    override fun onDetachedFromWindow() {
        // 清理点击事件，防止引用 Activity
        setOnClickListener(null)
        // Removes a pending tuck so it cannot animate or swap images after the view leaves the
        // window.
        lastSnapTask?.let { handler.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true here is what lets this view receive the MOVE and UP events that
            // follow.
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.rawX
                lastTouchY = event.rawY
                // 这里不设置isDragging，等待MOVE事件判断是否为滑动
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastTouchX
                val dy = event.rawY - lastTouchY

                // 超过滑动阈值，认为是开始拖动
                if (Math.abs(dx) > touchSlop || Math.abs(dy) >= touchSlop) {
                    lastSnapTask?.let { handler.removeCallbacks(it) }
                    isDragging = true
                    setState(SnapState.DRAGGING)
                }

                if (isDragging) {
                    // 实时更新位置
                    updatePosition(event.rawX, event.rawY)
                    // 更新上一次的触摸位置为当前位置，为下一次MOVE计算做准备
                    lastTouchX = event.rawX
                    lastTouchY = event.rawY
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    handleSnapToEdge() // 处理吸边逻辑
                    isDragging = false
                } else {
                    // 如果没有拖动，触发点击事件
                    performClick()
                    // Runs after performClick, so a tap fires both any click listener and this
                    // navigation.
                    gotoWebView()
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    handleSnapToEdge() // 处理吸边逻辑
                    isDragging = false
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 更新位置
     */
    private fun updatePosition(rawX: Float, rawY: Float) {
        val parentView = parent as? ViewGroup ?: return
        parentView.getLocationOnScreen(parentLocation)

        val safeRect = getSafeArea(parentView)

        // 计算X轴
        var newX = rawX - parentLocation[0] - width / 2
        // Centers the view under the finger in parent coordinates, then keeps it inside the safe
        // area. For example, with rawX 500, the parent at screen x 0 and width 100, newX is 450.
        newX = newX.coerceIn(safeRect.left.toFloat(), (safeRect.right - width).toFloat())

        // 计算Y轴
        val minY = getDp(25f).toFloat()
        var newY = rawY - parentLocation[1] - height / 2
        // The top limit is a fixed getDp(25f) rather than the safe rect's top.
        newY = newY.coerceIn(minY, (safeRect.bottom - height).toFloat())

        x = newX
        y = newY
    }

    /**
     * 处理吸边逻辑
     */
    private fun handleSnapToEdge() {
        val parentView = parent as? ViewGroup ?: return
        val safeRect = getSafeArea(parentView)

        // 1. 获取当前View的中心点
        val currentCenterX = x + width / 2

        // 2. 确定父容器的左右边界
        // safeRect.left 是父容器左边界
        val parentRawLeftEdge = safeRect.left
        // safeRect.right 是父容器右边界
        val parentRawRightEdge = safeRect.right

        // 3. 计算到父容器左右边界的距离
        // distToLeft 是 View中心点到父容器左边界的距离
        val distToLeft = currentCenterX - parentRawLeftEdge
        // distToRight 是 父容器右边界 到 View中心点的距离
        val distToRight = parentRawRightEdge - currentCenterX

        val targetX: Float
        var targetState: SnapState

        // A tie goes right. For example, with safe edges 3 and 1077, x 400 and width 100, the
        // center is 450 and the distances are 447 and 627, so the view snaps left to x 3.
        if (distToLeft < distToRight) {
            targetState = SnapState.LEFT
            // 贴左边：目标左边距 x 坐标应该是安全的左边界
            targetX = parentRawLeftEdge.toFloat()
        } else {
            targetState = SnapState.RIGHT
            // 贴右边：目标左边距 x 坐标应该是 安全右边界 - View宽度
            targetX = (parentRawRightEdge - width).toFloat()
        }

        // 执行吸附动画
        animateSnapTo(targetX)

        // 延迟后再向边缘外侧缩进，并在动画结束时切换状态
        if (lastSnapTask != null) {
            handler.removeCallbacks(lastSnapTask!!)
        }
        lastSnapTask = Runnable {
            // Left moves x to -getDp(20f), partly outside the parent. Right adds getDp(20f) past
            // the snapped position.
            val setUpValue = if (targetState == SnapState.LEFT) -getDp(20f).toFloat() else targetX + getDp(20f)
            animateSnapTo1(
                setUpValue,
                targetState
            )
        }
        // The tuck starts 1000 ms after the snap begins, and the side image appears only when the
        // tuck ends, so the drag image stays until then.
        handler.postDelayed(lastSnapTask!!, 1000)
    }

    private fun animateSnapTo(targetX: Float) {
        // Only x is animated; y stays where the drag left it.
        this.animate()
            .x(targetX)
            .setDuration(snapDuration)
            .start()
    }

    private fun animateSnapTo1(targetX: Float, targetState: SnapState) {
        this.animate()
            .x(targetX)
            .setDuration(snapDuration)
            .withEndAction {
                // 动画结束后，再更新状态
                setState(targetState)
            }
            .start()
    }

    private fun getSafeArea(parentView: ViewGroup) : Rect {
        val rect = Rect()
        // The visible part of the parent, in the parent's own coordinates, with left and right
        // pulled in by getDp(1) so the view never sits flush with an edge.
        parentView.getLocalVisibleRect(rect)
        // 收缩边界防止紧贴
        rect.left = (rect.left).coerceAtLeast(getDp(1))
        rect.right = (rect.right).coerceAtMost(parentView.width - getDp(1))
        return rect
    }

    private fun setState(newState: SnapState) {
        // Prevents repeated MOVE events from restarting the GIF.
        if (currentState == newState) return
        currentState = newState

        when (newState) {
            SnapState.DRAGGING -> loadGif(dragGifRes)
            SnapState.LEFT -> loadGif(leftGifRes)
            SnapState.RIGHT -> loadGif(rightGifRes)
            SnapState.IDLE -> { /* 可选: 还原默认 */ }
        }
    }

    private fun loadGif(resId: Int) {
        // A zero id is skipped; otherwise Glide loads the resource as a GIF into this view.
        if (resId != 0) {
            Glide.with(this)
                .asGif()
                .load(resId)
                .into(this)
        }
    }

    /**
     * 点击事件
     */
    private fun gotoWebView() {
        if (AccountUtils.isLogin(context))
            BaseRouteConfig.startTradeSeekActivity(
                urlAddress
            )
        else {
            MarketActivityStartUtils.startVerificationCodeLoginActivity(
                context,
                4
            ) {
                // The screen opens only when the login callback reports true.
                if (it) BaseRouteConfig.startTradeSeekActivity(
                    urlAddress
                )
            }
        }
    }

}
