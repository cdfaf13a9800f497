/*
 * Extension and top-level helpers for Android views that measure position, toggle visibility, set
 * text weight, colors and compound drawables, build pager adapters, set up pull-to-refresh and
 * debounce clicks. The day/night helpers read the global IS_NIGHT_SKIN flag when called and pick
 * the night or day resource, so they only reflect a skin change if called again. Many helpers take
 * a nullable receiver and return early on null, while those that cast layoutParams need the view
 * to already hold params of that type. Helpers that take a vararg or list treat index 0 as the
 * selected element and every other element as unselected. Some helpers also exist as a plain
 * function under a JvmName that just forwards to the extension.
 */
package com.velverio.market.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SlidingTabLayout
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.base.PublisherBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.CommViewUtils
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.velverio.market.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.DialogHelper
import unnamed.EmptyViewHelper
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Fills a two-slot array with the view's x and y from getLocationInWindow, so index 0 is x and
 * index 1 is y in window coordinates.
 */
fun View.getPositionInScreen(): IntArray {
    val position = IntArray(2)
    getLocationInWindow(position)
    return position
}

/**
 * 获取控件距离window底部的距离
 */
fun View.getViewFromScreenBottom(): Int {
    // Subtracts the view's top y from the height DensityUtil reports; for example, a height of
    // 2000 and a y of 1500 give 500.
    return DensityUtil.getWindowsHeight(context) - getPositionInScreen()[1]
}

/**
 * Infix, so it reads as "view addRelativeRule otherId" and places this view at START_OF the given
 * view.
 */
infix fun View.addRelativeRule(viewId: Int) {
    // The cast throws unless the view already has RelativeLayout params, so the parent must be a
    // RelativeLayout.
    val relativeRuleParams = layoutParams as RelativeLayout.LayoutParams
    relativeRuleParams.addRule(RelativeLayout.START_OF, viewId)
    // Assigning the params back is what makes the view request a new layout with the added rule.
    layoutParams = relativeRuleParams
}

/**
 * Returns the tab layout itself through apply, so calls can be chained.
 */
fun SlidingTabLayout.setTabThemeForDayNight(isNeedEqual: Boolean = true) = apply {
    if (IS_NIGHT_SKIN) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg))
        setTextSelectColor(ContextCompat.getColor(context, R.color.color_CCCCCC))
        setTextUnselectColor(ContextCompat.getColor(context, R.color.jyb_base_color_night_858B96))
        setUnderlineColor(ContextCompat.getColor(context, R.color.night_base_item_divide_color))
        setIndicatorColor(ContextCompat.getColor(context, R.color.color_CCCCCC))
    } else {
        setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white))
        setTextSelectColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
        setTextUnselectColor(ContextCompat.getColor(context, R.color.jyb_base_color_666))
        setUnderlineColor(ContextCompat.getColor(context, R.color.jyb_base_color_eee))
        setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
    }
    // When isNeedEqual is true, tabs share the width equally only if BaseConfig.isEn() returns
    // false; when it is false the tab spacing is left as it was.
    if (isNeedEqual) {
        setTabSpaceEqual(!BaseConfig.isEn())
    }
}

/**
 * Same as setTabThemeForDayNight except for the night background color, which uses
 * market_card_bg_night_color.
 */
fun SlidingTabLayout.setTabThemeForDayNightDialog(isNeedEqual: Boolean = true) = apply {
    if (IS_NIGHT_SKIN) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.market_card_bg_night_color))
        setTextSelectColor(ContextCompat.getColor(context, R.color.color_CCCCCC))
        setTextUnselectColor(ContextCompat.getColor(context, R.color.jyb_base_color_night_858B96))
        setUnderlineColor(ContextCompat.getColor(context, R.color.night_base_item_divide_color))
        setIndicatorColor(ContextCompat.getColor(context, R.color.color_CCCCCC))
    } else {
        setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white))
        setTextSelectColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
        setTextUnselectColor(ContextCompat.getColor(context, R.color.jyb_base_color_666))
        setUnderlineColor(ContextCompat.getColor(context, R.color.jyb_base_color_eee))
        setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
    }
    if (isNeedEqual) {
        setTabSpaceEqual(!BaseConfig.isEn())
    }
}

/**
 * Clips children to a rounded rectangle the size of the view; the default radius is getDp(4) as a
 * float.
 */
fun ViewGroup.setOutline(radius: Float = getDp(4).toFloat()) {
    this.clipToOutline = true
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline is read from the view's current width and height each time it is asked
            // for, so it follows size changes.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

/**
 * Dims the whole activity window; a null activity leaves everything unchanged.
 */
fun backgroundAlpha(parent: Activity?, bgAlpha: Float = 0.65f) {
    parent ?: return
    val lp = parent.window.attributes
    lp.alpha = bgAlpha
    // The window only applies the new alpha once the attributes object is set back on it.
    parent.window.attributes = lp
}

fun View?.setVisible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View?.setVisibleOrInVisible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * The first view becomes VISIBLE and every later one GONE; with no views nothing happens.
 */
fun setViewFirstVisibleOtherGone(vararg views: View) {
    views.forEachIndexed { position, view ->
        if (position == 0) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}

fun TextView?.setColor(@ColorRes id: Int) {
    if (this == null) return
    setTextColor(ContextCompat.getColor(context, id))
}

/**
 * Loads the drawable and hands it to EmptyViewHelper to place on the left side; a null view does
 * nothing.
 */
fun TextView?.setLeftDrawableRes(@DrawableRes rightDrawable: Int) {
    this ?: return
    val drawable = ContextCompat.getDrawable(context, rightDrawable)
    EmptyViewHelper.getInstance().applyLeftDrawable(this, drawable)
}

/** The same, called as a function (the seat reminders page calls it so). */
@JvmName("setLeftDrawableResOf")
fun setLeftDrawableRes(view: TextView?, @DrawableRes drawable: Int) = view.setLeftDrawableRes(drawable)

fun TextView?.setRightDrawableRes(rightDrawable: Drawable?) {
    this ?: return
    EmptyViewHelper.getInstance().applyRightDrawable(this, rightDrawable)
}

fun TextView?.setDrawableEnd(@DrawableRes resId: Int) {
    this ?: return
    val drawable = ContextCompat.getDrawable(context, resId)
    EmptyViewHelper.getInstance().applyRightDrawable(this, drawable)
}

fun TextView?.setTopDrawableRes(topDrawable: Drawable) {
    this ?: return
    setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null)
}

/**
 * Delegates to ChangeSkinUtils with the current IS_NIGHT_SKIN value.
 */
fun TextView?.set333ToCCCColor() {
    this ?: return
    ChangeSkinUtils.getInstance().setBase333_CCCColor(this, IS_NIGHT_SKIN)
}

fun RadioButton?.setRBBold() {
    CommViewUtils.getInstance().setTextBold(this)
}

fun RadioButton?.setRBUnBold() {
    CommViewUtils.getInstance().setTextUnBold(this)
}

/** Extension forms of [setTextBold]/[setTextUnBold] (the option chain settings page calls them so). */
fun TextView.setTextBold() {
    CommViewUtils.getInstance().setTextBold(this)
}

fun TextView.setTextUnBold() {
    CommViewUtils.getInstance().setTextUnBold(this)
}

fun setTextBold(radioButton: RadioButton) {
    CommViewUtils.getInstance().setTextBold(radioButton)
}

fun setTextUnBold(radioButton: RadioButton) {
    CommViewUtils.getInstance().setTextUnBold(radioButton)
}

/**
 * Index 0 ends up bold and checked, every other button normal weight and unchecked.
 */
fun setRBFirstSelectedOtherUnSelect(vararg radioButtons: RadioButton) {
    radioButtons.forEachIndexed { index, radioButton ->
        if (index == 0) {
            setTextBold(radioButton)
        } else {
            setTextUnBold(radioButton)
        }
        radioButton.isChecked = index == 0
    }
}

/**
 * Gives the same end state as setRBFirstSelectedOtherUnSelect but changes the check state before
 * the weight, so a check-change listener runs while the old weight is still set.
 */
fun setRBFirstCheckOtherUncheck(vararg radioButtons: RadioButton) {
    radioButtons.forEachIndexed { index, radioButton ->
        radioButton.isChecked = index == 0
        if (index == 0) {
            setTextBold(radioButton)
        } else {
            setTextUnBold(radioButton)
        }
    }
}

/**
 * Checks this button (bold) and unchecks the others (normal weight).
 */
fun RadioButton.setRBFirstCheckOtherUncheck(vararg others: RadioButton) {
    // The receiver is always the checked one, and every button in others is unchecked; an empty
    // others only checks and bolds the receiver.
    isChecked = true
    setTextBold(this)
    others.forEach {
        it.isChecked = false
        setTextUnBold(it)
    }
}

/**
 * Changes only the weight; the check state of every button stays as it was.
 */
fun setRBFirstBoldOtherUnBold(vararg radioButtons: RadioButton) {
    radioButtons.forEachIndexed { index, radioButton ->
        if (index == 0) {
            setTextBold(radioButton)
        } else {
            setTextUnBold(radioButton)
        }
    }
}

/** The same dialog for callers that hold a context that may be null; a null content shows empty. */
@JvmName("showWrapContentDialogIn")
fun showWrapContentDialog(context: Context?, title: String, content: String?) {
    // A null context shows nothing, and a null content is passed on as an empty string.
    context?.showWrapContentDialog(title, content ?: "")
}

fun Context.showWrapContentDialog(title: String, content: String) {
    // Shows a multiline dialog whose single button text comes from the common iamknow string.
    DialogHelper.showMultilineDialog(this, title, content, getStr(com.evdevan.comm.R.string.iamknow))
}

fun View?.setBgColor(@ColorRes id: Int) {
    if (this == null) return
    setBackgroundColor(ContextCompat.getColor(context, id))
}


/**
 * Height is in pixels and is written back through layoutParams so the view requests a new layout;
 * the view must already have params.
 */
fun View.setViewHeight(mHeight: Int) {
    val params = layoutParams as ViewGroup.LayoutParams
    params.height = mHeight
    layoutParams = params
}

/** The same, called as a function (the short-selling chart calls it so). */
@JvmName("setViewHeightOf")
fun setViewHeight(view: View, mHeight: Int) = view.setViewHeight(mHeight)

/**
 * Converts heightDp with getDp before setting it, so this is the dp form of setViewHeight.
 */
fun View.setViewHeightDp(heightDp: Float) {
    val params = layoutParams as ViewGroup.LayoutParams
    params.height = getDp(heightDp)
    layoutParams = params
}

fun TextView?.setTextSizeDp(dp: Float) {
    this ?: return
    // The DIP unit keeps the size from scaling with the user's font size setting, unlike sp.
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp)
}

fun TextView?.setTextColorNightDay(@ColorRes nightColor: Int, @ColorRes dayColor: Int) {
    this ?: return
    setTextColor(ContextCompat.getColor(context, if (IS_NIGHT_SKIN) nightColor else dayColor))
}

fun View?.setBGColorWithNightDay(@ColorRes nightColor: Int, @ColorRes dayColor: Int) {
    this ?: return
    setBackgroundColor(
            getColor(if (IS_NIGHT_SKIN) nightColor else dayColor)
    )
}

/**
 * Takes drawable resource ids, not colors, and sets the one for the current skin as the
 * background.
 */
fun View?.setImageBackgroundWithNightDay(nightRes: Int, dayRes: Int) {
    this ?: return
    setBackgroundResource(if (IS_NIGHT_SKIN) nightRes else dayRes)
}

fun ImageView?.setImageSrcWithNightDay(nightRes: Int, dayRes: Int) {
    this ?: return
    setImageResource(if (IS_NIGHT_SKIN) nightRes else dayRes)
}

/** The same, called as a function (the short-selling section calls it so). */
@JvmName("setImageSrcWithNightDayOf")
fun setImageSrcWithNightDay(view: ImageView?, nightRes: Int, dayRes: Int) = view.setImageSrcWithNightDay(nightRes, dayRes)

/**
 * Gets the drawable for this sort value from EmptyViewHelper.getSortDrawable and puts it on the
 * right side.
 */
fun TextView?.setRightDrawable(sort: Int) {
    this ?: return
    val h = EmptyViewHelper.getInstance()
    h.applyRightDrawable(this, h.getSortDrawable(sort, context))
}

/**
 * The first view gets the given sort drawable and every other one gets the drawable for -1; an
 * empty list does nothing.
 */
fun setFirstDirOtherNoDir(sort: Int, textViews: ArrayList<TextView>) {
    textViews.forEachIndexed { index, tv ->
        if (index == 0) {
            tv.setRightDrawable(sort)
        } else {
            tv.setRightDrawable(-1)
        }
    }
}


/**
 * Each text change is emitted as a string while the flow is collected, and the watcher is removed
 * when the collector stops or is cancelled.
 */
fun EditText.afterTextChangeFlow(): Flow<String> = callbackFlow<String> {
    // trySend does not suspend, so if the channel buffer is full that change is not delivered.
    val watcher = this@afterTextChangeFlow.doAfterTextChanged { trySend(it.toString()) }
    awaitClose { this@afterTextChangeFlow.removeTextChangedListener(watcher) }
}

/**
 * Only direct RadioButton children are styled, and other children are skipped; the check state
 * itself is not changed.
 */
fun RadioGroup.setRadioButtonCheckSateTextStyle(@IdRes rbId: Int, @ColorRes dayDefaultColor: Int, @ColorRes nightDefaultColor: Int,
                                                @ColorRes dayCheckColor: Int, @ColorRes nightCheckColor: Int) {
    // Both colors are chosen once from the current skin before the loop, so every button uses the
    // same pair.
    val normal = ContextCompat.getColor(this.context, if (BaseConfig.IS_NIGHT_SKIN) nightDefaultColor else dayDefaultColor)
    val check = ContextCompat.getColor(this.context, if (BaseConfig.IS_NIGHT_SKIN) nightCheckColor else dayCheckColor)
    for (i in 0 until this.childCount) {
        val v = this.getChildAt(i) ?: continue
        if (v !is RadioButton) continue
        // The button whose id matches rbId gets bold text and the check color; all others get
        // normal weight and the default color.
        if (v.id == rbId) {
            setTextBold(v)
            v.setTextColor(check)
        } else {
            setTextUnBold(v)
            v.setTextColor(normal)
        }

    }
}

/**
 * Over 150 ms at the same time, bigTv grows from defaultSize to bigSize while smallTv shrinks from
 * bigSize to defaultSize.
 */
fun setTextViewSizeAnim(bigTv: TextView, smallTv: TextView, defaultSize: Float, bigSize: Float) {
    // The "textSize" property animates through setTextSize(float), so the values are in sp.
    val objua1: ObjectAnimator = ObjectAnimator.ofFloat(bigTv, "textSize", defaultSize, bigSize)
    val objua2: ObjectAnimator = ObjectAnimator.ofFloat(smallTv, "textSize", bigSize, defaultSize)
    val set2 = AnimatorSet()
    set2.duration = 150
    set2.playTogether(objua1, objua2)
    set2.start()
}

/**
 * Falls back to BaseApplication.context_language when context is null and wraps each array string
 * in an unchecked PublisherBean.
 */
inline fun getTypeBeanList(context: Context?, @ArrayRes resId: Int): ArrayList<PublisherBean> {
    val ctx = context ?: BaseApplication.context_language
    return ArrayList<PublisherBean>().apply {
        val types = ctx.resources.getStringArray(resId)
        for (type in types) {
            this.add(PublisherBean(type, false))
        }
        // The first entry is marked checked; an empty string array makes this index throw
        // IndexOutOfBoundsException.
        this[0].setCheck(true)
    }
}


/**
 * Same context fallback as getTypeBeanList, but returns the plain strings with nothing marked.
 */
inline fun getTypeList(context: Context?, @ArrayRes resId: Int): List<String> {
    val ctx = context ?: BaseApplication.context_language
    return ArrayList<String>().apply {
        val types = ctx.resources.getStringArray(resId)
        for (type in types) {
            add(type)
        }
    }
}

/**
 * A call with a single positional Boolean picks this overload over the one with defaults, so
 * pull-to-refresh is always enabled here.
 */
fun SmartRefreshLayout.initRefreshLayout(enableLoadMore: Boolean) {
    this.setEnableRefresh(true)//是否启用下拉刷新功能
    this.setEnableLoadMore(enableLoadMore)//是否启用上拉加载功能
    this.initSmartRefresh(enableLoadMore)
}

/**
 * Reach this overload with two arguments or with named arguments; with no arguments refresh is on
 * and load-more is off.
 */
fun SmartRefreshLayout.initRefreshLayout(enableRefresh: Boolean = true, enableLoadMore: Boolean = false) {
    this.setEnableRefresh(enableRefresh)//是否启用下拉刷新功能
    this.setEnableLoadMore(enableLoadMore)//是否启用上拉加载功能
    this.initSmartRefresh(enableLoadMore)
}

private fun SmartRefreshLayout.initSmartRefresh(enableLoadMore: Boolean) {
    // The header is a new SmartRefreshHeaderView and the footer comes from CommViewUtils, so the
    // layout's own header and footer are replaced on each call.
    val header = SmartRefreshHeaderView(context)
    this.N(false)//是否启用越界回弹
    this.M(false)//是否在列表未填满时，禁止加载更多
    this.J(enableLoadMore)//是否启用加载，不占位
    this.P(50f)//Footer标准高度（显示上拉高度>=标准高度 触发加载）
    this.setRefreshHeader(header)
    this.setRefreshFooter(CommViewUtils.getInstance().getClassicsFooter(this.context))
}

/**
 * The refresh callback receives the refresh layout, while loadMore receives nothing and does
 * nothing unless one is given.
 */
inline fun SmartRefreshLayout.onRefreshLoadMoreListener(noinline refresh: (RefreshLayout) -> Unit, noinline loadMore: () -> Unit = {}) =
        apply {
            this.U(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh.invoke(refreshLayout)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMore.invoke()
                }
            })
        }

/**
 * Returns the pager through apply and binds an adapter that serves the list's fragments by
 * position.
 */
fun ViewPager2.bindPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>) = apply {
    // ViewPager2 rejects a limit of 0, so a single page keeps the default
    if (fragments.size > 1) {
        // Keeping size minus one pages offscreen holds every page alive; with 4 fragments the
        // limit is 3.
        offscreenPageLimit = fragments.size - 1
    }
    val adapter = object : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
    this.adapter = adapter
}

/**
 * Keeps size minus one pages offscreen (3 fragments give 2) and returns the adapter so the caller
 * can hold it.
 */
fun ViewPager.bindPagerAdapter(fm: FragmentManager, fragments: List<Fragment>, pageTitles: List<String>? = null, behavior: Int = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT): FragmentStatePagerAdapter {
    offscreenPageLimit = fragments.size - 1
    val adapter = object : FragmentStatePagerAdapter(fm, behavior) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): String? {
            // With no title list every page has a null title; a title list shorter than the
            // fragment list throws when a missing position is asked for.
            return pageTitles?.let { return it[position] }
        }
    }

    this.adapter = adapter
    return adapter
}

/** The function form of [ViewPager.bindPagerAdapter] (the landscape option chain calls it so). */
fun bindPagerAdapter(viewPager: ViewPager, fm: FragmentManager, fragments: List<Fragment>, pageTitles: List<String>): FragmentStatePagerAdapter =
    viewPager.bindPagerAdapter(fm, fragments, pageTitles)

/**
 * Count and titles both come from pageTitles, and every position gets a new empty Fragment, so the
 * pages carry no content of their own.
 */
fun ViewPager.bindPagerAdapter(fm: FragmentManager, pageTitles: List<String>, behavior: Int = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT): FragmentStatePagerAdapter {
    val adapter = object : FragmentStatePagerAdapter(fm, behavior) {
        override fun getCount(): Int {
            return pageTitles.size
        }

        override fun getItem(position: Int): Fragment {
            return Fragment()
        }

        override fun getPageTitle(position: Int): String? {
            return pageTitles?.let { return it[position] }
        }
    }

    this.adapter = adapter
    return adapter
}

/**
 * The last click time lives in this listener's closure, so each call keeps its own timer, and the
 * first click always passes.
 */
fun View.debounceClickListener(block: (View) -> Unit) {
    val internal = 600L
    var lastClickTime = 0L
    setOnClickListener {
        val current = System.currentTimeMillis()
        // A click passes only if more than 600 ms have gone by since the last one that passed;
        // clicks at 1000, 1500 and 1700 ms run at 1000 and 1700 only.
        if ((current - lastClickTime) > internal) {
            lastClickTime = current
            block(it)
        }
    }
}

/** Sets the view's width in pixels. */
fun View.setViewWidth(width: Int) {
    // Width is in pixels; the view must already have layout params, and writing them back makes it
    // request a new layout.
    layoutParams = layoutParams.apply { this.width = width }
}
