package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * Stand-in for the picker library's date picker (see CustomTimeLayout): the platform DatePicker
 * (year, month, day) under the caller's own layout, drawn in the builder's container; each change
 * goes to the change listener.
 */
public class DatePickerView {

    private final TimePickerBuilder builder;
    private final LinearLayout root;
    private final DatePicker picker;

    public DatePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            View own = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(own);
            if (builder.customLayout != null) {
                builder.customLayout.customLayout(own);
            }
        }
        picker = new DatePicker(builder.context);
        if (builder.startDate != null) picker.setMinDate(builder.startDate.getTimeInMillis());
        if (builder.endDate != null) picker.setMaxDate(builder.endDate.getTimeInMillis());
        Calendar start = builder.date != null ? builder.date : Calendar.getInstance();
        picker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (builder.changeListener != null) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, month, day);
                        builder.changeListener.onTimeChanged(c.getTime());
                    }
                });
        root.addView(picker);
    }

    public void setDate(Calendar date) {
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    /** The back key has no dialog to close here: the picker sits in its container. */
    public void setKeyBackCancelable(boolean cancelable) {
    }

    public void show() {
        ViewGroup container = builder.decorView;
        if (container != null && root.getParent() == null) {
            container.addView(root);
        }
    }
}
