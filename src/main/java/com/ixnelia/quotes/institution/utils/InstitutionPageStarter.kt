package com.ixnelia.quotes.institution.utils

import androidx.fragment.app.Fragment
import com.apkfuns.logutils.LogUtils
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Opens the institution and ARK pages that are not in the build yet (an institution's 13F page's tabs, the ARK page's) by
 * class name, so the tracking home can come
 * in before them: the page's own starter (static, or on its companion) is called with the given
 * arguments; a page not in the build is logged and skipped. When a page comes in, its callers can
 * name it directly again (grep `InstitutionPageStarter`).
 */
object InstitutionPageStarter {

    const val US13F_MAIN_PAGE = "com.ixnelia.quotes.US13F.fragment.US13FMainFragment"

    /** The ARK main page's tabs (ARKMainActivity) not in the build yet. */
    const val ARK_MAIN_PAGE = "com.ixnelia.quotes.ark.fragment.ARKMainFragment"

    /** The spot crypto ETF page's sections (CryptoSpotETFFragment) not in the build yet. */
    const val CRYPTO_ETF_DISCOUNT_PAGE = "com.ixnelia.quotes.cryptoETF.ui.analysisdiscount.CryptoETFAnalysisDiscountFragment"


    /** Calls the page's method [method] with [args] (all of them: Kotlin defaults don't apply here). */
    @JvmStatic
    fun call(page: String, method: String, vararg args: Any?): Any? {
        try {
            val c = Class.forName(page)
            find(c, method, args, true)?.let { return it.invoke(null, *args) }
            val companion = c.getField("Companion").get(null)
            find(companion.javaClass, method, args, false)?.let { return it.invoke(companion, *args) }
            LogUtils.e("no $method in $page")
        } catch (e: ClassNotFoundException) {
            LogUtils.e("page not in the build: $page")
        } catch (e: Exception) {
            LogUtils.e("$page.$method: $e")
        }
        return null
    }

    /**
     * Calls the page's own method [method] with [args] on a page made by [newFragment]; an empty
     * page (its class not in the build) has no such method and is skipped.
     */
    @JvmStatic
    fun callOn(page: Any, method: String, vararg args: Any?): Any? {
        val m = find(page.javaClass, method, args, false)
        if (m == null) {
            LogUtils.e("no $method in ${page.javaClass.name}")
            return null
        }
        return m.invoke(page, *args)
    }

    /** The pager page made by its `newInstance(args)`; an empty page while it is not in the build. */
    @JvmStatic
    fun newFragment(page: String, vararg args: Any?): Fragment =
        call(page, "newInstance", *args) as? Fragment ?: Fragment()

    /** The pager page made by its starter [method] (`newInstance`, `getInstance`); an empty page while out. */
    @JvmStatic
    fun newFragmentBy(page: String, method: String, vararg args: Any?): Fragment =
        call(page, method, *args) as? Fragment ?: Fragment()

    /** The page made by its constructor taking [args]; an empty page while it is not in the build. */
    @JvmStatic
    fun newFragmentOf(page: String, vararg args: Any?): Fragment {
        try {
            val c = Class.forName(page)
            c.constructors.firstOrNull { k ->
                k.parameterTypes.size == args.size && k.parameterTypes.indices.all { i ->
                    val arg = args[i]
                    if (arg == null) !k.parameterTypes[i].isPrimitive else box(k.parameterTypes[i]).isInstance(arg)
                }
            }?.let { return it.newInstance(*args) as Fragment }
            LogUtils.e("no constructor of $page for its arguments")
        } catch (e: ClassNotFoundException) {
            LogUtils.e("page not in the build: $page")
        } catch (e: Exception) {
            LogUtils.e("$page: $e")
        }
        return Fragment()
    }

    private fun find(c: Class<*>, name: String, args: Array<out Any?>, isStatic: Boolean): Method? =
        c.methods.firstOrNull { m ->
            m.name == name && Modifier.isStatic(m.modifiers) == isStatic && m.parameterTypes.size == args.size &&
                m.parameterTypes.indices.all { i ->
                    val arg = args[i]
                    if (arg == null) !m.parameterTypes[i].isPrimitive else box(m.parameterTypes[i]).isInstance(arg)
                }
        }

    private fun box(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type
}
