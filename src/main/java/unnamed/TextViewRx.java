package unnamed;

import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.widget.RxTextView;

/**
 * TextView
 */
public abstract class TextViewRx {

  /**
   * Create an observable for {@code view}.
   *
   * @param view view to observe
   */
  public static InitialValueObservable<CharSequence> create(TextView view) {
    // The view is checked before it is wrapped; every call returns a new source.
    Preconditions.checkNotNull(view, "view == null");
    // the text-change source is RxBinding's own (BaseValueObservable = its InitialValueObservable)
    return RxTextView.textChanges(view);
  }
}
