/*
 * Wraps a refresh header view. When that view is itself a RefreshHeader, it hands the view a
 * dynamic RefreshController proxy instead of the real kernel. Before the kernel is stored, the
 * proxy records the first three RefreshController methods that return RefreshController. Once the
 * kernel is set, calls to those methods are redirected to setHeaderHeight, finishLoadMore and
 * setEnableRefresh, and all other calls are passed to the kernel unchanged. For other views, the
 * header height is set once from the SmartRefreshLayout params.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class RefreshKernelProxy extends RefreshHeaderWrapper implements RefreshHeader, InvocationHandler {

    /**
     * Stays null until onInitialized. While it is null, no call reaches a kernel.
     */
    public RefreshController kernel;
    public Method setHeightMethod;
    public Method finishMethod;
    public Method setNoMoreDataMethod;

    public RefreshKernelProxy(View view) {
        super(view);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object result = null;
        if (kernel != null) {
            if (method.equals(setHeightMethod)) {
                kernel.setHeaderHeight((int) args[0]);
            } else if (method.equals(finishMethod)) {
                kernel.finishLoadMore();
            } else if (method.equals(setNoMoreDataMethod)) {
                kernel.setEnableRefresh((boolean) args[0]);
            } else {
                result = method.invoke(kernel, args);
            }
        }
        // Calls that are not fluent return the kernel's result, which is null when the kernel is
        // unset. Fluent calls return the proxy so chained calls stay routed through it.
        if (!method.getReturnType().equals(RefreshController.class)) {
            return result;
        }
        // 内核尚未设置时，依次记录前三个被调用的 RefreshController 方法
        if (kernel == null) {
            Class<?> declaringClass = method.getDeclaringClass();
            if (RefreshController.class.equals(declaringClass)) {
                if (this.setHeightMethod == null) {
                    setHeightMethod = method;
                } else if (this.finishMethod == null) {
                    finishMethod = method;
                } else if (this.setNoMoreDataMethod == null) {
                    setNoMoreDataMethod = method;
                }
            }
        }
        return proxy;
    }

    @Override
    public void onInitialized(RefreshController kernel, int height, int maxDragHeight) {
        View thisView = this.wrappedView;
        if (thisView instanceof RefreshHeader) {
            RefreshController proxy = (RefreshController) Proxy.newProxyInstance(RefreshController.class.getClassLoader(), new Class<?>[]{RefreshController.class}, this);
            proxy.setFooterHeight(0);
            proxy.autoRefresh();
            proxy.setEnableLoadMore(false);
            // The kernel is assigned only after the recording calls, so those calls are stored
            // rather than forwarded.
            this.kernel = kernel;
            ((RefreshHeader) thisView).onInitialized(proxy, height, maxDragHeight);
        } else {
            ViewGroup.LayoutParams lp = thisView.getLayoutParams();
            // When the layout params are SmartRefreshLayout's, their background colour is passed to
            // setHeaderHeight; other views leave it unchanged.
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                kernel.setHeaderHeight(((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
            }
        }
    }
}
