/*
 * Static wrappers over the router from ServiceLocator. Each navigate method logs and returns on an
 * empty path; otherwise it builds a route from the path, attaches one kind of extra and navigates
 * with the same enter/exit transition. getFragment, getFragmentWithBundle and getProvider look up
 * an object by path and return null on an empty path or any exception. openWebView goes to a fixed
 * web-view path, with no empty-path check or transition.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennoto.module.tradecomm.R;

public abstract class RouterUtils  {


    /**
     * 直接路由
     * @param path  路径
     */
    public static void navigate(String path){
        // TextUtils.isEmpty treats null and "" alike. Both stop here with only a log line, and the
        // caller gets no signal that nothing happened.
        if (TextUtils.isEmpty(path)){
            AppLogger.error("路径为空,无法跳转");
            return;
        }

        // withTransition takes the enter animation first (left-in) and the exit animation second
        // (right-out).
        ServiceLocator.getInstance().build(path)
                .withTransition(R.anim.tradecomm_left_in,R.anim.right_out)
                .navigation();
    }


    /**
     * 带值的路由
     * @param path 路径
     * @param key key
     * @param value value
     */
    public static void navigateWithString(String path,String key,String value){
        if (TextUtils.isEmpty(path)){
            AppLogger.error("路径为空,无法跳转");
            return;
        }
        ServiceLocator.getInstance().build(path).withString(key,value)
                .withTransition(R.anim.tradecomm_left_in,R.anim.right_out)
                .navigation();
    }


    /**
     *带int 类型参数路由
     * @param path 路径
     * @param key key
     * @param value value
     */
    public static void navigateWithInt(String path,String key, int value){
        if (TextUtils.isEmpty(path)){
            AppLogger.error("路径为空,无法跳转");
            return;
        }

        ServiceLocator.getInstance().build(path).withInt(key,value)
                .withTransition(R.anim.tradecomm_left_in,R.anim.right_out)
                .navigation();
    }

    /**
     * 带flag 参数的路由
     * @param path 路径
     * @param value flag
     */
    public static void navigateWithFlags(String path, int value){
        if (TextUtils.isEmpty(path)){
            AppLogger.error("路径为空,无法跳转");
            return;
        }

        ServiceLocator.getInstance().build(path).withFlags(value)
                .withTransition(R.anim.tradecomm_left_in,R.anim.right_out)
                .navigation();
    }

    /**
     * 带对象型的路由
     * @param path 路径
     * @param key key
     * @param bundle  值
     */
    public static void navigateWithBundle(String path, String key, Bundle bundle){
        if (TextUtils.isEmpty(path)){
            AppLogger.error("路径为空,无法跳转");
            return;
        }

        ServiceLocator.getInstance().build(path).withBundle(key,bundle)
                .withTransition(R.anim.tradecomm_left_in,R.anim.right_out)
                .navigation();

    }

    /**
     *  带对象型的路由
     * @param path 路径
     * @param key key
     * @param bundle  值
     * @param flag 设置启动flag
     */
    public static void navigateWithBundleFlags(String path, String key, Bundle bundle, int flag){
        if (TextUtils.isEmpty(path)){
            AppLogger.error("路径为空,无法跳转");
            return;
        }

        // Combines the bundle extra and launch flags on one route; the other navigate methods
        // attach only one of them.
        ServiceLocator.getInstance().build(path).withBundle(key,bundle).withFlags(flag)
                .withTransition(R.anim.tradecomm_left_in,R.anim.right_out)
                .navigation();

    }

    /**
     * 获取对应的fragment
     * @param path 路径
     * @return
     */
    public static Fragment getFragment(String path){
        // Starting at null makes both an empty path and a failed lookup return null.
        Fragment fragment = null;
        if (TextUtils.isEmpty(path)){
            AppLogger.error("路径为空,无法跳转");
        }else{
            try {
                // A route that resolves to something other than a Fragment throws
                // ClassCastException. That is caught here and logged with the path.
                fragment = (Fragment) ServiceLocator.getInstance().navigation(path);
            } catch (Exception e) {
                AppLogger.error("getFragment路径无法跳转" + path,e);
            }
        }
        return fragment;
    }

    /**
     * 获取对应的fragment
     * @param path 路径
     * @return
     */
    public static Fragment getFragmentWithBundle(String path, String key, Bundle bundle){
        Fragment fragment = null;
        if (TextUtils.isEmpty(path)){
            AppLogger.error("路径为空,无法跳转");
        }else{
            try {
                // Passes the key and bundle to the locator's lookup, so the fragment is resolved
                // with them.
                fragment = (Fragment) ServiceLocator.getInstance().navigation(path, key, bundle);
            } catch (Exception e) {
                AppLogger.error("getFragment路径无法跳转" + path,e);

            }
        }
        return fragment;
    }

    /**
     * 获取对应的provider
     * @param path  路径
     * @return
     */
    public static IProvider getProvider(String path) {
        if (TextUtils.isEmpty(path)) {
            AppLogger.error("路径为空,无法跳转");
        } else {
            try {
                return (IProvider) ServiceLocator.getInstance().navigation(path);
            } catch (Exception e) {
                // Unlike the fragment lookups, a failure here is only printed as a stack trace,
                // not sent to AppLogger.
                e.printStackTrace();
            }
        }
        return null;
    }


    public static void openWebView(String url,String key,Bundle bundle){
        // Writes the url into the caller's bundle, so bundle must not be null and is changed in
        // place. The whole bundle then travels under key.
        bundle.putString("key_bundle_url",url);
        ServiceLocator.getInstance().build("/tradebase/CommWebViewActivity").withBundle(key,bundle)
                .navigation();
    }
}
