package unnamed;

import android.widget.TextView;

/**
 * TextView
 */
public abstract class TextViewRx {

  /**
   * Create an observable for {@code view}.
   *
   * @param view view to observe
   */
  public static BaseValueObservable create(TextView view) {
    // The view is checked before it is wrapped; every call returns a new source.
    NullChecks.checkNotNull(view, "view == null");
    return new TextViewTextChangeSource(view);
  }
}
