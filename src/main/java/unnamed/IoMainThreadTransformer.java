package unnamed;

/** The ThreadTransformer that SchedulerUtils.createIoScheduler hands out. */
public class IoMainThreadTransformer<T> extends ThreadTransformer<T> {
    public IoMainThreadTransformer(ThreadMode mode) {
        super(mode);
    }
}
