/*
 * Passes every event unchanged to the wrapped LineLogger and reports support only for level 8,
 * whatever the tag.
 */
package unnamed;

public class DelegatingEventListener implements EventSink {
    public final LineLogger delegate;

    public DelegatingEventListener(LogSettings settings, LineLogger delegate2) {
        delegate = delegate2;
    }

    @Override
    public void forwardEvent(int info, String tag, String message) {
        delegate.log(info, tag, message);
    }

    @Override
    public boolean isEventSupported(int info, String tag) {
        return info == 8;
    }
}
