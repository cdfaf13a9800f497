/*
 * Wraps a view for a SmartRefreshLayout. When that view is a RefreshHeader, it is given a dynamic
 * RefreshController proxy instead of the real kernel. The proxy learns which three methods to
 * intercept from calls made before the kernel is bound. Afterwards those methods are redirected to
 * other kernel methods, and all remaining calls are forwarded by reflection.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class RefreshHeaderProxy extends RefreshHeaderWrapper implements Provider, InvocationHandler {


    public RefreshController kernel;
    /**
     * Filled in the order the methods are first called on the unbound proxy.
     */
    public Method offsetMethod;
    public Method finishMethod;
    public Method noMoreDataMethod;

    public RefreshHeaderProxy(View wrapper) {
        super(wrapper);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object result = null;
        if (kernel != null) {
            // The first recorded method sets the footer height from its int argument. The second
            // triggers autoRefresh and ignores its arguments. The third toggles load-more from its
            // boolean argument.
            if (method.equals(offsetMethod)) {
                kernel.setFooterHeight((int) args[0]);
            } else if (method.equals(finishMethod)) {
                kernel.autoRefresh();
            } else if (method.equals(noMoreDataMethod)) {
                kernel.setEnableLoadMore((boolean) args[0]);
            } else {
                result = method.invoke(kernel, args);
            }
        }
        if (method.getReturnType().equals(RefreshController.class)) {
            // 代理尚未绑定时，依次记录需要拦截的方法
            if (kernel == null && RefreshController.class.equals(method.getDeclaringClass())) {
                if (offsetMethod == null) {
                    offsetMethod = method;
                } else if (finishMethod == null) {
                    finishMethod = method;
                } else if (noMoreDataMethod == null) {
                    noMoreDataMethod = method;
                }
            }
            // Returning the proxy rather than the kernel keeps chained calls passing through this
            // handler.
            return proxy;
        }
        return result;
    }

    @Override
    public void onInitialized(RefreshController kernel, int height, int extendHeight) {
        if (wrappedView instanceof RefreshHeader) {
            RefreshController proxy = (RefreshController) Proxy.newProxyInstance(
                    RefreshController.class.getClassLoader(),
                    new Class[]{RefreshController.class}, this);

            // These calls must come in this order and before kernel is assigned. They reach no
            // kernel; they only record setHeaderHeight, finishLoadMore and setEnableRefresh as the
            // intercepted methods.
            proxy.setHeaderHeight(0);
            proxy.finishLoadMore();
            proxy.setEnableRefresh(false);
            this.kernel = kernel;
            ((RefreshHeader) wrappedView).onInitialized(proxy, height, extendHeight);
        } else {
            ViewGroup.LayoutParams lpHead = wrappedView.getLayoutParams();
            if (lpHead instanceof SmartRefreshLayout.LayoutParams) {
                // A view that is not a header only passes its layout params' background colour
                // (the one int they hold) on to the kernel.
                kernel.setFooterHeight(((SmartRefreshLayout.LayoutParams) lpHead).backgroundColor);
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (wrappedView instanceof Provider) {
            ((Provider) wrappedView).setNoMoreData(noMoreData);
        }
        // Reports false whether or not the wrapped view got the flag.
        return false;
    }
}
