/*
 * Counts frames rendered by the Choreographer and shows the count once a second in a TextView
 * added to the root view. start adds the label, then posts a one-second runnable on the main
 * looper and a frame callback that re-posts itself on every frame. Each runnable tick writes the
 * current count and resets it to zero, so the label shows frames per second. stop clears all
 * handler posts and the frame callback, then detaches the label.
 */
package com.ixnelia.watchlist.data

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import unnamed.ErrorReporter

class FpsMonitor(private val rootView: View) {
    private var frameCount = 0
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var fpsTextView: TextView

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // Re-posting from inside the callback keeps counting on every frame until stop removes
            // this callback.
            frameCount++
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    private val updateFpsRunnable = object : Runnable {
        override fun run() {
            fpsTextView.text = "FPS: $frameCount"
            frameCount = 0
            handler.postDelayed(this, 1000) // 每秒更新一次
        }
    }

    private fun addFpsTextView() {
        // The label is created only once per instance; later calls reuse the existing TextView.
        if (!::fpsTextView.isInitialized) {
            fpsTextView = TextView(rootView.context).apply {
                text = "FPS: 0"
                textSize = 16f
                setBackgroundColor(0x8000FF00.toInt()) // 半透明背景
                setTextColor(0xFFFFFFFF.toInt()) // 白色文字
            }

            // The label is attached only when the root is a RelativeLayout; otherwise the error is
            // reported and counting still runs with an unattached label.
            if (rootView is RelativeLayout) {
                // 创建布局参数
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = 16
                    topMargin = 16
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                fpsTextView.layoutParams = params
                rootView.addView(fpsTextView)
            } else {
                ErrorReporter.report("RootView must be a FrameLayout or derived from it")
            }
        }

    }

    private fun removeFpsTextView() {
        if (::fpsTextView.isInitialized) {
            if (fpsTextView.parent != null) {
                // This cast matches addFpsTextView, which attaches the label only to a
                // RelativeLayout root.
                val parent = fpsTextView.parent as RelativeLayout
                parent.removeView(fpsTextView)
            }
        }
    }

    fun start() {
        // 添加 TextView
        addFpsTextView()
        // 开始监控 FPS
        handler.postDelayed(updateFpsRunnable, 1000) // 每秒更新一次 FPS
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        // 移除 TextView
        removeFpsTextView()
    }
}
