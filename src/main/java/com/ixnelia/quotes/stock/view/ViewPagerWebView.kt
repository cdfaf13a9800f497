/*
 * A WebView that lets its parent take vertical drags while keeping horizontal drags and long
 * presses for itself, and that resizes itself to the height of its page. dispatchTouchEvent claims
 * each gesture on ACTION_DOWN and gives it back when the drag turns vertical or the gesture ends.
 * The gesture detector adds a claim only on long press. observeContentHeight injects a script that
 * calls ContentHeightBridge, which posts to applyContentHeight on the UI thread, where
 * lastAppliedContentHeightPx stops repeated layouts.
 */
package com.ixnelia.quotes.stock.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.webkit.JavascriptInterface
import android.webkit.WebView
import unnamed.MathUtils

class ViewPagerWebView : WebView {

    /**
     * Position of the last ACTION_DOWN, in view coordinates; ACTION_MOVE measures its drag offsets
     * from here.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * Lazy because it needs the view's context; it is read on the first ACTION_MOVE.
     */
    private val touchSlop by lazy {
        computeTouchSlop(this)
    }

    private var mGestureDetector: GestureDetector? = null
    /**
     * Pixel height last written to layoutParams, so the same reported height does not trigger
     * another layout pass.
     */
    private var lastAppliedContentHeightPx = 0

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, privateBrowsing: Boolean) : super(
        context,
        attrs,
        defStyleAttr,
        privateBrowsing
    ) {
        initView(context)
    }

    /**
     * Feeds every non-null event to the gesture detector first, but the return value comes only
     * from WebView's own handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            mGestureDetector?.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    /**
     * The parent's interception is set before super runs, so each event is routed by the decision
     * made here.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Claims the gesture from the start, so the parent cannot take it before the
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY

                when {
                    // If MathUtils.isVerticalDominant reports true for this offset, the parent may
                    // intercept and scroll vertically.
                    MathUtils.isVerticalDominant(dx, dy, touchSlop) -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {
                        // Example with touchSlop 24: dx 30 and dy 10 keeps the claim, because 30 >
                        // 24 and 30 > 10. dx 20 changes nothing, so the earlier claim from
                        // ACTION_DOWN stays.
                        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                            // Horizontal drag: keep the parent from intercepting
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }

            // Releases the claim so the next gesture starts fresh.
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Set by a property initializer, which runs before the bodies of the secondary constructors,
     * so it is already non-null when initView reads it.
     */
    val mGestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            // A long press keeps the gesture with this view even if the finger later drifts
            // vertically.
            this@ViewPagerWebView.parent.requestDisallowInterceptTouchEvent(true) // keep the parent from intercepting
            postInvalidate()
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return super.onSingleTapConfirmed(e)
        }
    }

    /**
     * Called from every constructor, so each instance gets its own detector and height bridge.
     */
    fun initView(context: Context) {
        mGestureDetector = GestureDetector(context, mGestureListener)
        addJavascriptInterface(ContentHeightBridge(), HEIGHT_BRIDGE_NAME)
    }

    /**
     * Safe to call again after a page reloads: the script disconnects any observers it left on
     * window before creating new ones. It reports the largest of the body and root heights only
     * when that height is positive and changed. It also re-checks at 100, 500, 1500 and 3000 ms to
     * catch late layout.
     */
    fun observeContentHeight() {
        evaluateJavascript(CONTENT_HEIGHT_OBSERVER_SCRIPT, null)
    }

    private fun applyContentHeight(cssHeight: Double) {
        // Turns the CSS height into view pixels using the WebView scale; non-positive results are
        // ignored.
        val pixelHeight = MathUtils.ceilToInt(cssHeight, scale)
        if (pixelHeight <= 0) return
        // Skips the work only when both the cached value and the current layoutParams already
        // match, so params replaced from outside are still corrected.
        if (lastAppliedContentHeightPx == pixelHeight && layoutParams.height == pixelHeight) return

        lastAppliedContentHeightPx = pixelHeight
        // Needs the view to be attached, with layoutParams and a parent present.
        layoutParams = layoutParams.apply {
            height = pixelHeight
        }
        requestLayout()
        // The parent is asked to lay out too, because the new height changes the size of its
        // content.
        parent.requestLayout()
    }

    inner class ContentHeightBridge {
        @JavascriptInterface
        fun updateHeight(cssHeight: Double) {
            // JavaScript interface methods are not called on the UI thread, so the layout change
            // is posted to it.
            post {
                applyContentHeight(cssHeight)
            }
        }
    }

    companion object {
        private const val HEIGHT_BRIDGE_NAME = "jybWebViewHeightBridge"

        // Reports the page's content height to the bridge whenever it changes
        private val CONTENT_HEIGHT_OBSERVER_SCRIPT = """
            (function() {
                var lastHeight = -1;
                function getContentHeight() {
                    var body = document.body;
                    var root = document.documentElement;
                    return Math.max(
                        body ? body.scrollHeight : 0,
                        body ? body.offsetHeight : 0,
                        root ? (root.scrollHeight > root.clientHeight ? root.scrollHeight : root.offsetHeight) : 0,
                        root ? root.offsetHeight : 0
                    );
                }
                function notifyHeight() {
                    var height = getContentHeight();
                    if (height > 0 && height !== lastHeight) {
                        lastHeight = height;
                        window.$HEIGHT_BRIDGE_NAME.updateHeight(height);
                    }
                }
                if (window.__jybHeightResizeObserver) {
                    window.__jybHeightResizeObserver.disconnect();
                }
                if (window.__jybHeightMutationObserver) {
                    window.__jybHeightMutationObserver.disconnect();
                }
                if (window.ResizeObserver) {
                    window.__jybHeightResizeObserver = new ResizeObserver(notifyHeight);
                    if (document.documentElement) {
                        window.__jybHeightResizeObserver.observe(document.documentElement);
                    }
                    if (document.body) {
                        window.__jybHeightResizeObserver.observe(document.body);
                    }
                }
                if (window.MutationObserver && document.documentElement) {
                    window.__jybHeightMutationObserver = new MutationObserver(notifyHeight);
                    window.__jybHeightMutationObserver.observe(document.documentElement, {
                        childList: true,
                        subtree: true,
                        attributes: true
                    });
                }
                notifyHeight();
                setTimeout(notifyHeight, 100);
                setTimeout(notifyHeight, 500);
                setTimeout(notifyHeight, 1500);
                setTimeout(notifyHeight, 3000);
            })();
        """.trimIndent()

        @JvmStatic
        private fun computeTouchSlop(view: ViewPagerWebView): Int {
            return ViewConfiguration.get(view.context).scaledTouchSlop
        }
    }
}
