package com.velverio.market.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.Looper

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.JToast

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A null receiver converts as 0f, giving 0 px.
 */
fun Float?.dp2px(): Int {
    return DensityUtil.dip2px(BaseApplication.baseContext, this?:0f)
}

/** dp to pixels at the app's display density. */
fun getDp(dp: Int): Int = dp.toFloat().dp2px()

fun dp2px(dp: Float): Int = dp.dp2px()

fun getDp(dp: Float): Int = dp.dp2px()

fun Float?.dp2pxFloat(): Float {
    return DensityUtil.dp2px(BaseApplication.baseContext, this?:0f)
}


fun str(str: Int, context: Context): String {
    return context.getString(str)
}

/**
 * This uses system display density and truncates, e.g. 1.5 at density 2.75 gives 4.
 */
val Number.dp: Int
    get() = (this.toFloat() * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The dp property under the getter name Kotlin callers use: getDp(4), getDp(20f), 100.getDp().
 * (On the JVM, getDp(Number) is the dp getter itself; Java callers reach that.)
 */
@JvmName("getDpOf")
fun getDp(dp: Number): Int = dp.dp

@JvmName("getDpOfReceiver")
fun Number.getDp(): Int = this.dp

/**
 * 删除外部缓存目录和外部文件目录下的apk
 */
fun clearDownApkCache(context: Context) {
    // Nothing is deleted unless external storage is mounted.
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        context.externalCacheDir?.let {
            delDir(it)
        }
        context.getExternalFilesDir(null)?.let {
            delDir(it)
        }
    }
}

private fun delDir(dir: File) {
    // Only children ending in ".apk" are deleted. File.delete removes a directory only when it is
    // empty, so a root holding other files stays.
    if (dir.isDirectory) {
        dir.list().let {
            it.forEach {
                if (it.endsWith(".apk")) {
                    delDir(File(dir, it))
                }
            }
        }
    }
    dir.delete()
}

fun String.showToast() {
    JToast.toastCenter(this)
}

fun isMainThread() = Looper.getMainLooper().thread == Thread.currentThread()

/**
 * 时间方法区域
 */

/**
 * 按给定格式解析时间
 * @receiver sourceTime 源格式
 * @param formats 源的时间数据
 * @return Long 返回 时间戳，方便直接使用
 */
fun String.getAdaptDate(vararg formats: String): Long = Calendar.getInstance().apply {
    // The receiver is the pattern and formats[0] the text to parse. With no formats, formats[0]
    // throws, and that is not caught. On ParseException the Calendar keeps the current time.
    val sdr = SimpleDateFormat(this@getAdaptDate)
    try {
        val first: String = formats[0]
        val date = sdr.parse(first)
        time = date
    } catch (e: ParseException) {
        e.printStackTrace()
    }
}.timeInMillis


/**
 * 测量耗时
 */
inline fun measureTimeMillis(block: (Unit) -> Unit): Long {
    // apply returns the start timestamp, so the result is the wall-clock milliseconds spent in
    // block.
    return System.currentTimeMillis().apply {
        block(Unit)
    }.let {
        System.currentTimeMillis() - it
    }
}

/**
 * LogUtils
 */

fun String?.printLogD() {
    LogUtils.d(this ?: " empty")
}

/**
 * Gson
 */
fun Any.getBeanToJson(): String {
    return Gson().toJson(this)
}

/** The bean as JSON, called as a function. */
@JvmName("beanToJson")
fun getBeanToJson(bean: Any): String = bean.getBeanToJson()

/**
 * 计时器函数区域
 * @param fragment Fragment
 * @param lifeEvent Event 到达该生命周期事件时关闭计时
 * @param delayTime Long
 * @param period Long
 * @param block Function1<Long, Unit>
 * @return Disposable? 始终返回 null
 */
fun timer(fragment: Fragment, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY, delayTime: Long = 0L, period: Long, block: (Long) -> Unit): Disposable? {
    // delayTime and period are in seconds.
    val disposable = Flowable.interval(delayTime, period, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                LogUtils.d("timer" + it)
                block(it)
            }

    // viewLifecycleOwner requires the fragment view to exist at call time. The subscription is
    // disposed at the first event equal to lifeEvent.
    fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event -> //匹配相等关闭
        if (lifeEvent == event) {
            disposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
        }
    })
    // This always returns null, so the subscription can only be stopped through lifeEvent.
    return null
}


fun <T : Any> rxBackgroundMain(thread: () -> T, main: (res: T) -> Unit): Disposable {
    return Observable.create<T> { it.onNext(thread()) }.rxComMain().subscribe { main(it) }
}

fun <T> Observable<T>.rxIOMain(): Observable<T> {
    return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.rxComMain(): Observable<T> {
    return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}


/**
 * Null or non-integer text gives defaultValue, so "12.0" also yields the default.
 */
fun String?.toIntDefault(defaultValue: Int = 0): Int {
    return this?.toIntOrNull() ?: defaultValue
}

fun String?.toDoubleOrDefault(d: Double): Double {
    return this?.toDoubleOrNull() ?: d
}
fun String?.toLongOrDefault(l: Long): Long {
    return this?.toLongOrNull() ?: l
}

fun String?.toFloatDefault(r: Float): Float {
    return this?.toFloatOrNull() ?: r
}

/** The function forms the chart drawers call (the same as the extensions above). */
@JvmName("toDoubleOrDefaultOf")
fun toDoubleOrDefault(s: String?, d: Double): Double = s.toDoubleOrDefault(d)

@JvmName("toFloatDefaultOf")
fun toFloatDefault(s: String?, r: Float): Float = s.toFloatDefault(r)



fun Int.toStr(formatArgs: Any): String {
    return BaseApplication.context_language.getString(this, formatArgs)
}

fun  getStr(str: Int): String {
    return BaseApplication.context_language.getString(str)
}

fun  getGlobalContext(): Context {
    return BaseApplication.context_language
}

fun  Int.toStr(): String {
    return BaseApplication.context_language.getString(this)
}

@JvmName("toStrOf")
fun toStr(str: Int): String = str.toStr()

/**
 * Colors, strings and drawables resolve through context_language, while dp conversions use
 * baseContext.
 */
fun getColor(color: Int): Int = ContextCompat.getColor(BaseApplication.context_language, color)
fun getDip(dip: Int): Int = BaseApplication.baseContext.resources.getDimension(dip).toInt()
@JvmName("intGetDip")
fun Int.getDip(): Int = getDip(this)
fun getDrawable(color: Int): Drawable? = ContextCompat.getDrawable(getGlobalContext(), color)
@JvmName("intGetDrawable")
fun Int.getDrawable(): Drawable? = ContextCompat.getDrawable(getGlobalContext(), this)

/** True for a value that is empty or the "--" placeholder the servers send for none. */
fun isTextEmptyOrGG(text: String?): Boolean = text.isNullOrEmpty() || text == "--"

/** A "yyyy-MM-dd" date as shown in lists ("yyyy/MM/dd"); "" when it is no such date. */
fun String?.formatYMDDate(): String = com.evdevan.comm.utils.JDate.getFormatDate(this, "yyyy-MM-dd", "yyyy/MM/dd")

/** The string resource's text in the app's language. */
@JvmName("getStrOf")
fun Int.getStr(): String = getStr(this)
