/*
 * Drives a numeric KeyboardView that edits a given EditText: the constructor builds the keyboard
 * inside a caller-supplied container, and showKeyboard and hideKeyboard toggle it. Key events go
 * through keyActionListener, which replaces the current selection with typed characters, types
 * three zeros for code 0 and hides on two special codes. Delete combines a press-time check with a
 * main-thread Handler message that clears the whole field after 500 ms. setupKeyboard, run by the
 * constructor, fills every view field, so it must finish before any other method is used.
 */
package unnamed;

import android.app.Activity;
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

public class StockNumberKeyboard {
    public EditText inputField;
    public KeyboardView keyboardView;
    public LinearLayout keyboardLayout = null;
    /**
     * Caller-supplied container; setup replaces its children with the keyboard layout.
     */
    public LinearLayout containerLayout = null;
    public Keyboard keyboard = null;
    /**
     * One listener whose lastPressTime and clearHandler are shared between onPress and onKey.
     */
    public KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        // Time of the last delete press, compared in onKey to tell a tap from a hold.
        private long lastPressTime;
        private final int clearMessageWhat = 2;
        private final int longPressDelay = 500;
        // Bound to the main looper so the clear runs on the UI thread; only message 2 clears the
        // field.
        private Handler clearHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what != 2) {
                    return;
                }
                StockNumberKeyboard.this.inputField.setText("");
            }
        };

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable text = StockNumberKeyboard.this.inputField.getText();
            int selectionStart = StockNumberKeyboard.this.inputField.getSelectionStart();
            int selectionEnd = StockNumberKeyboard.this.inputField.getSelectionEnd();
            // The selection can run backwards, so its ends are ordered before being used as a
            // range.
            int min = Math.min(selectionStart, selectionEnd);
            int max = Math.max(selectionStart, selectionEnd);
            if (primaryCode == -5) {
                // A short press deletes; holding the key clears the field through the delayed message
                if (System.currentTimeMillis() - this.lastPressTime < 500) {
                    this.clearHandler.removeMessages(2);
                    if (text != null && text.length() > 0) {
                        // A selection is deleted whole; otherwise the one character before the
                        // cursor goes, and a cursor at 0 deletes nothing.
                        if (min != max) {
                            text.delete(min, max);
                            return;
                        } else if (min > 0) {
                            text.delete(min - 1, min);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            if (primaryCode == 0) {
                // Code 0 types three zeros, matching the label set on key 12 in setup.
                text.replace(min, max, "000");
            } else if (primaryCode != 9527 && primaryCode != 9528) {
                // Any other code is inserted as its character over the selection; 9527 and 9528
                // hide the keyboard instead.
                text.replace(min, max, Character.toString((char) primaryCode));
            } else {
                StockNumberKeyboard.this.hideKeyboard();
            }
        }

        @Override
        public void onPress(int primaryCode) {
            // A delete press cancels any earlier pending clear, records the time and schedules a
            // new clear 500 ms ahead, which onKey cancels if it follows sooner.
            if (primaryCode == -5) {
                this.clearHandler.removeMessages(2);
                this.lastPressTime = System.currentTimeMillis();
                this.clearHandler.sendEmptyMessageDelayed(2, 500L);
            }
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence charSequence) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public StockNumberKeyboard(Activity activity, LinearLayout linearLayout, EditText editText) {
        setupKeyboard(activity, linearLayout, editText);
    }

    public void showKeyboard() {
        // The background is chosen again on each show, so a theme change since setup is applied.
        this.containerLayout.setBackgroundColor(ResourceUtils.getColor2(ThemeManager.isDarkMode() ? R.color.tradecomm_color_0F121C : R.color.tradecomm_color_D1D4DB));
        this.containerLayout.setVisibility(View.VISIBLE);
        this.keyboardLayout.setVisibility(View.VISIBLE);
        // Focus is enabled again before being requested, so a field whose focus was turned off can
        // still take it.
        this.inputField.setFocusable(true);
        this.inputField.setFocusableInTouchMode(true);
        this.inputField.requestFocus();
    }

    public void hideKeyboard() {
        this.containerLayout.setVisibility(View.GONE);
        this.keyboardLayout.setVisibility(View.GONE);
        // Only focus is cleared; the text stays.
        this.inputField.clearFocus();
    }

    public final void setupKeyboard(Activity activity, LinearLayout linearLayout, EditText editText) {
        this.containerLayout = linearLayout;
        linearLayout.setBackgroundColor(ResourceUtils.getColor2(ThemeManager.isDarkMode() ? R.color.tradecomm_color_0F121C : R.color.tradecomm_color_D1D4DB));
        // Only the llNumkeyboardView part of the inflated view is kept and placed in the
        // container.
        View inflate = View.inflate(activity, R.layout.tradecomm_view_keyboard_stocknum, null);
        this.inputField = editText;
        this.keyboard = new Keyboard(activity, R.xml.btrade_keyboard_2);
        this.keyboardLayout = (LinearLayout) inflate.findViewById(R.id.llNumkeyboardView);
        // Removing old children first keeps repeated setup from stacking keyboards.
        this.containerLayout.removeAllViews();
        this.containerLayout.addView(this.keyboardLayout);
        // The lookup goes through the activity, so the keyboard view must be in its hierarchy by
        // now; a null result would fail at getLayoutParams below.
        this.keyboardView = (KeyboardView) activity.findViewById(R.id.numbericon_keyboard_view);
        ViewGroup.LayoutParams layoutParams = this.containerLayout.getLayoutParams();
        // The container takes the keyboard view's layout height so both match.
        layoutParams.height = this.keyboardView.getLayoutParams().height;
        this.containerLayout.setLayoutParams(layoutParams);
        this.keyboardView.setKeyboard(this.keyboard);
        List<Keyboard.Key> keys = this.keyboard.getKeys();
        // Keys 11 and 12 get a confirm label and "000", so the keyboard XML must define at least
        // 13 keys.
        keys.get(11).label = activity.getResources().getString(R.string.btrade_queren);
        keys.get(12).label = "000";
        this.keyboardView.setEnabled(true);
        // Key previews are off, and the listener is attached last, once the keyboard is in place.
        this.keyboardView.setPreviewEnabled(false);
        this.keyboardView.setOnKeyboardActionListener(this.keyActionListener);
    }
}
