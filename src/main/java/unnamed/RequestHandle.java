package unnamed;

/**
 * RxJava 请求句柄
 */
public interface RequestHandle<T> extends RxObserver {
    /**
     * 是否已取消
     *
     * @return 是否已取消
     */
    boolean isDisposed();
}
