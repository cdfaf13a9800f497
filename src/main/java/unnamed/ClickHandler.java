package unnamed;

import android.view.View;

/**
 * A binding's click listener that hands each click back to the binding with the source id it was
 * made with (the data-binding compiler's generated OnClickListener callback).
 */
public final class ClickHandler implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(sourceId, view);
    }

    public interface Listener {
        void handleClick(int sourceId, View view);
    }
}
