package unnamed;

/**
 * RxJava 请求句柄
 */
public interface RequestHandle extends RxObserver {
    /**
     * 是否已取消
     *
     * @return 是否已取消
     */
    boolean isDisposed();
}
