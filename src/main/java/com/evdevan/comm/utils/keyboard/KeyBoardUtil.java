package com.evdevan.comm.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evdevan.comm.R;

/**
 * The in-app keyboard of the stock search: a stock keyboard (digits and code starts) and a letter
 * keyboard in the screen's KeyboardViews, typing into the search field. "ABC"/"123" swap the two,
 * "中文" goes over to the system keyboard, "隐藏" hides the in-app one. The symbol view stays hidden.
 */
public class KeyBoardUtil {

    /** Key code of the key that goes over to the system keyboard. */
    public static final int KEYCODE_SYSTEM = -100;

    /** Told when the user goes over to the system keyboard. */
    public interface ChangeOSKeyBoardListener {
        void onChangeOSKeyBoard();
    }

    private Activity activity;
    private EditText editText;
    private KeyboardView keyboardsymbolView;
    private KeyboardView keyboardstockView;
    private KeyboardView keyboardqwertyView;
    private View keyboardLine1;
    private View keyboardLine2;
    private View speechLayout;
    /** Whether the letter keyboard (not the stock one) is the one shown. */
    private boolean qwerty;
    private ChangeOSKeyBoardListener changeOSKeyBoardListener;

    public void KeyboardUtil(Activity activity, Context context, EditText et, int keyboardSymbolView, int keyboardStockView,
                             int keyboardQwertyView, int keyboardLine1, int keyboardLine2) {
        KeyboardUtil(activity, context, et, keyboardSymbolView, keyboardStockView, keyboardQwertyView, keyboardLine1, keyboardLine2, 0);
    }

    public void KeyboardUtil(Activity activity, Context context, EditText et, int keyboardSymbolView, int keyboardStockView,
                             int keyboardQwertyView, int keyboardLine1, int keyboardLine2, int speechLayoutId) {
        this.activity = activity;
        this.editText = et;
        keyboardsymbolView = activity.findViewById(keyboardSymbolView);
        keyboardstockView = activity.findViewById(keyboardStockView);
        keyboardqwertyView = activity.findViewById(keyboardQwertyView);
        this.keyboardLine1 = activity.findViewById(keyboardLine1);
        this.keyboardLine2 = activity.findViewById(keyboardLine2);
        speechLayout = speechLayoutId == 0 ? null : activity.findViewById(speechLayoutId);
        KeyboardView.OnKeyboardActionListener listener = new KeyListener();
        keyboardstockView.setKeyboard(new Keyboard(context, R.xml.keyboard_stock));
        keyboardstockView.setPreviewEnabled(false);
        keyboardstockView.setOnKeyboardActionListener(listener);
        keyboardqwertyView.setKeyboard(new Keyboard(context, R.xml.keyboard_qwerty));
        keyboardqwertyView.setPreviewEnabled(false);
        keyboardqwertyView.setOnKeyboardActionListener(listener);
        keyboardsymbolView.setVisibility(View.GONE);
    }

    public void setChangeOSKeyBoardListener(ChangeOSKeyBoardListener listener) {
        changeOSKeyBoardListener = listener;
    }

    public KeyboardView getKeyboardqwertyView() {
        return keyboardqwertyView;
    }

    public KeyboardView getKeyboardstockView() {
        return keyboardstockView;
    }

    /** Shows the in-app keyboard last used (the stock one at first). */
    public void showKeyboard() {
        keyboardstockView.setVisibility(qwerty ? View.GONE : View.VISIBLE);
        keyboardqwertyView.setVisibility(qwerty ? View.VISIBLE : View.GONE);
        setLines(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardstockView.setVisibility(View.GONE);
        keyboardqwertyView.setVisibility(View.GONE);
        keyboardsymbolView.setVisibility(View.GONE);
        setLines(View.GONE);
    }

    /**
     * Goes over to the system keyboard: the in-app one and the voice bar hide, the listener is told,
     * and the system keyboard opens on the field unless it is already shown.
     */
    public void changeSystemSoftInput(boolean systemKeyboardShown) {
        hideKeyboard();
        if (speechLayout != null) {
            speechLayout.setVisibility(View.GONE);
        }
        if (changeOSKeyBoardListener != null) {
            changeOSKeyBoardListener.onChangeOSKeyBoard();
        }
        editText.setShowSoftInputOnFocus(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (!systemKeyboardShown) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private void setLines(int visibility) {
        if (keyboardLine1 != null) {
            keyboardLine1.setVisibility(visibility);
        }
        if (keyboardLine2 != null) {
            keyboardLine2.setVisibility(visibility);
        }
    }

    /** Types into the field at the cursor. */
    private final class KeyListener implements KeyboardView.OnKeyboardActionListener {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable text = editText.getText();
            int start = Math.max(0, editText.getSelectionStart());
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (start > 0) {
                    text.delete(start - 1, start);
                }
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                qwerty = !qwerty;
                showKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideKeyboard();
            } else if (primaryCode == KEYCODE_SYSTEM) {
                changeSystemSoftInput(false);
            } else if (primaryCode > 0) {
                text.insert(start, Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onText(CharSequence chars) {
            editText.getText().insert(Math.max(0, editText.getSelectionStart()), chars);
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    }
}
