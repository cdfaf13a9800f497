/*
 * Turns a host LinearLayout into an on-screen price keypad that edits a given EditText. setup
 * inflates the keypad layout, moves its container into the host, loads the key definitions,
 * relabels two keys and attaches the key listener, then hides everything. show and hide toggle the
 * host and container and move focus onto or off the field. Key presses edit the field's text at
 * its current selection, and a held delete key clears the whole field.
 */
package unnamed;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennoto.module.tradeorder.R;

import java.util.List;

public class PriceKeyboard {
    public Context context;
    public LinearLayout layout;
    public EditText editText;
    public KeyboardView keyboardView;
    public View keyboardContainer;
    public android.inputmethodservice.Keyboard keyboard;

    public PriceKeyboard(Context context, LinearLayout layout, EditText editText) {
        // The keyListener field initializer runs before this constructor body, so the listener
        // already exists when setup attaches it.
        setup(context, layout, editText);
    }

    public final void setup(final Context context, LinearLayout layout, EditText editText) {
        this.context = context;
        this.layout = layout;
        this.editText = editText;
        this.layout.setBackgroundColor(ResourceUtils.getColor2(ThemeManager.isDarkMode() ? R.color.tradecomm_color_0F121C : R.color.tradecomm_color_D1D4DB));

        View keyLayout = View.inflate(context, R.layout.tradecomm_view_keyboard_stockprice, null);
        keyboard = new Keyboard(context, R.xml.btrade_keyboard_2);

        keyboardContainer = keyLayout.findViewById(R.id.llPriceKeyboardView);
        // Earlier children of the host are removed so only this keypad container occupies it.
        this.layout.removeAllViews();
        this.layout.addView(keyboardContainer);
        keyboardContainer.setVisibility(View.VISIBLE);
        keyboardView = keyLayout.findViewById(R.id.price_keyboard_view2);
        ViewGroup.LayoutParams layoutParams = this.layout.getLayoutParams();
        // The host takes the keyboard view's declared height from its layout params, so it is
        // exactly as tall as the keypad.
        layoutParams.height = keyboardView.getLayoutParams().height;
        this.layout.setLayoutParams(layoutParams);
        keyboardView.setKeyboard(keyboard);
        List<Keyboard.Key> keys = keyboard.getKeys();
        // Keys are relabelled by position in the loaded key list, so indexes 11 and 12 depend on
        // the key order in the keyboard XML; reordering that file relabels other keys.
        keys.get(11).label = ResourceUtils.getString2(R.string.btrade_queren);
        keys.get(12).label = ".";
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);

        keyboardView.setOnKeyboardActionListener(keyListener);

        // Starts hidden; the keypad appears only after show is called.
        hide();
    }

    /**
     * Swaps the target field; later key presses and the focus changes in show and hide apply to
     * the new field.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }


    public void show() {
        layout.setBackgroundColor(ResourceUtils.getColor2(ThemeManager.isDarkMode() ? R.color.tradecomm_color_0F121C : R.color.tradecomm_color_D1D4DB));
        layout.setVisibility(View.VISIBLE);
        keyboardContainer.setVisibility(View.VISIBLE);
        //加上这三个语句控制不弹出默认输入法
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public void hide() {
        layout.setVisibility(View.GONE);
        keyboardContainer.setVisibility(View.GONE);
        editText.clearFocus();
    }

    public KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
        // A delete press counts as long once 500 ms pass before onKey arrives; deleteCode is the
        // Handler message id, not a key code.
        final int repeatDelay = 500;
        final int deleteCode = 2;
        long lastPressTime;
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Runs only if onKey did not cancel the message within the delay, clearing the
                    // whole field.
                    case deleteCode:
                        editText.setText("");
                        break;
                    default:
                        break;
                }
            }

        };

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        // 只对删除键单独计算长按，长按后清空输入框
        @Override
        public void onPress(int primaryCode) {
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // A pending clear from an earlier press is dropped before timing restarts from
                // this press.
                handler.removeMessages(deleteCode);
                lastPressTime = System.currentTimeMillis();
                handler.sendEmptyMessageDelayed(deleteCode, repeatDelay);
            }
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            // Selection ends are ordered because a selection can run backwards; start equals end
            // when there is only a cursor.
            int start = Math.min(selectionStart, selectionEnd);
            int end = Math.max(selectionStart, selectionEnd);
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // For a short press, for example released after 300 ms, the pending clear is
                // cancelled and one backspace runs: the selected range is deleted, or else the
                // character before the cursor, and nothing happens at position 0 or on empty text.
                // At 500 ms or more the clear has already run and this branch does nothing more.
                if (System.currentTimeMillis() - lastPressTime < repeatDelay) {
                    handler.removeMessages(deleteCode);
                    if (editable != null && editable.length() > 0) {
                        if (start != end) {
                            editable.delete(start, end);
                        } else if (start > 0) {
                            editable.delete(start - 1, start);
                        }
                    }
                }
            } else if (primaryCode == 0) {
                // Code 0 inserts a decimal point, replacing any selection.
                editable.replace(start, end, ".");
            } else if (primaryCode == 9527) {
                // Codes 9527 and 9528 both only hide the keypad.
                hide();
            } else if (primaryCode == 9528) {
                hide();
            } else {
                // Every other code is inserted as the character with that value, replacing the
                // selection; code 55, for example, inserts "7".
                editable.replace(start, end, Character.toString((char) primaryCode));
            }
        }
    };
}
