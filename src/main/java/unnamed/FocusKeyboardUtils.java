/*
 * Ties a group of input fields to one soft keyboard: it hides when focus leaves all of them, and
 * the first field takes focus with the keyboard shown after a short delay.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.evdevan.comm.utils.keyboard.SoftKeyboardUtil;
import com.google.android.material.internal.ViewUtils;

public abstract class FocusKeyboardUtils {
  /**
   * 绑定输入框
   * */
  public static void bindFocusKeyboard(EditText... views) {
    if (views.length == 0) return;
    View.OnFocusChangeListener listener =
        (v, hasFocus) -> {
          // Focus moving between bound fields keeps the keyboard up.
          for (EditText view : views) {
            if (view.hasFocus()) {
              return;
            }
          }
          // material 1.4.0 has no hideKeyboard; (v, false) is its InputMethodManager path, this
          SoftKeyboardUtil.hideInputMethod(v.getContext(), v.getWindowToken());
        };
    for (EditText view : views) {
      view.setOnFocusChangeListener(listener);
    }
    // 100ms后获焦
    View current = views[0];
    current.postDelayed(() -> ViewUtils.requestFocusAndShowKeyboard(current), 100);
  }
}
