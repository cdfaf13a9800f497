package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picker library's options picker (Android-PickerView's OptionsPickerView, shrunk
 * into the app; not served and not in the first commit): the picker's own layout (the settings'
 * layoutId) with three linked wheels drawn as platform NumberPickers, shown inside the settings'
 * decor view. The second wheel lists options2[first], the third options3[first][second]; every
 * move tells the settings' LabelFormatter the three indices. The look settings are taken and not
 * applied. Without a decor view it shows in the activity's content view, as the library does;
 * returnData hands the wheels' indices to the settings' select listener; a dismiss tells the
 * dismiss listener.
 */
public class OptionsPickerView<T> {

    private final PickerViewConfig params;
    private final View contentView;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2 = new ArrayList<>();
    private List<List<List<T>>> options3 = new ArrayList<>();
    private boolean cancelable = true;
    private PopupDismissListener dismissListener;

    public OptionsPickerView(PickerViewConfig params) {
        this.params = params;
        if (params.decorView == null && params.context instanceof android.app.Activity) {
            params.decorView = ((android.app.Activity) params.context).findViewById(android.R.id.content);
        }
        ViewGroup parent = params.decorView;
        contentView = LayoutInflater.from(params.context).inflate(params.layoutId, parent, false);
        if (params.dialog != null) {
            params.dialog.customLayout(contentView);
        }
        LinearLayout row = new LinearLayout(params.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(params.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(params.isCyclic);
            final int index = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelMoved(index));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 != null ? options1 : new ArrayList<>();
        this.options2 = options2 != null ? options2 : new ArrayList<>();
        this.options3 = options3 != null ? options3 : new ArrayList<>();
        setSelectOptions(params.option1, 0, 0);
    }

    /** One wheel of options (the library's one-list form). */
    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** Moves the first wheel to this index (the library's one-index form). */
    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    /** Moves the wheels to these indices (each kept within its list). */
    public void setSelectOptions(int option1, int option2, int option3) {
        int first = fill(0, options1, option1);
        List<T> second = first < options2.size() ? options2.get(first) : new ArrayList<>();
        int secondIndex = fill(1, second, option2);
        List<T> third = first < options3.size() && secondIndex < options3.get(first).size()
                ? options3.get(first).get(secondIndex) : new ArrayList<>();
        fill(2, third, option3);
    }

    private int fill(int wheel, List<T> items, int selected) {
        NumberPicker picker = wheels[wheel];
        picker.setDisplayedValues(null);
        if (items.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            return 0;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        int value = Math.max(0, Math.min(selected, labels.length - 1));
        picker.setValue(value);
        return value;
    }

    private void onWheelMoved(int wheel) {
        int first = wheels[0].getValue();
        int second = wheels[1].getValue();
        int third = wheels[2].getValue();
        if (wheel == 0) {
            setSelectOptions(first, second, third);
            second = wheels[1].getValue();
            third = wheels[2].getValue();
        } else if (wheel == 1) {
            setSelectOptions(first, second, third);
            third = wheels[2].getValue();
        }
        if (params.labelFormatter != null) {
            params.labelFormatter.onOptionsSelectChanged(first, second, third);
        }
    }

    /** A view of the picker's own layout by id (null when it has none). */
    public View findContentView(int id) {
        return contentView.findViewById(id);
    }

    public void setCancelable2(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Puts the picker into the decor view (once). */
    public void show() {
        ViewGroup parent = params.decorView;
        if (parent != null && contentView.getParent() == null) {
            parent.addView(contentView);
        }
    }

    public boolean isShowing() {
        return contentView.getParent() != null;
    }

    /** Takes the picker out of the decor view when it may be cancelled, and tells the dismiss listener. */
    public void dismiss() {
        if (cancelable && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            }
        }
    }

    public void setOnDismissListener(PopupDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Hands the wheels' current indices to the select listener (the submit button's job). */
    public void returnData() {
        if (params.onSelectListener != null) {
            params.onSelectListener.onItemViewClick(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), contentView);
        }
    }
}
