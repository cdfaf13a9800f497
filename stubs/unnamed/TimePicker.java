// Stand-in for Android-PickerView's time picker (com.contrarywind:Android-PickerView, not served
// here; shrunk into the app under this name): a dialog with the platform's date and time pickers
// for the parts the type asks for (year-month-day, hour-minute), a title, cancel and submit. Submit
// hands the chosen moment to the listener. Colours and labels the platform pickers don't take are
// kept but not drawn.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePicker {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public final Dialog dialog;
    public final DatePicker datePicker;
    public final android.widget.TimePicker timePicker;
    public final Button submitButton;
    public final Button cancelButton;

    TimePicker(final TimePickerBuilder b) {
        dialog = new Dialog(b.context);
        dialog.setCancelable(b.cancelable);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (b.bgColor != 0) {
            root.setBackgroundColor(b.bgColor);
        }
        LinearLayout bar = new LinearLayout(b.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (b.titleBgColor != 0) {
            bar.setBackgroundColor(b.titleBgColor);
        }
        cancelButton = new Button(b.context);
        cancelButton.setText(b.cancelText);
        if (b.cancelColor != 0) {
            cancelButton.setTextColor(b.cancelColor);
        }
        TextView title = new TextView(b.context);
        title.setText(b.titleText);
        title.setGravity(Gravity.CENTER);
        if (b.titleColor != 0) {
            title.setTextColor(b.titleColor);
        }
        submitButton = new Button(b.context);
        submitButton.setText(b.submitText);
        if (b.submitColor != 0) {
            submitButton.setTextColor(b.submitColor);
        }
        bar.addView(cancelButton);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submitButton);
        root.addView(bar);

        Calendar now = Calendar.getInstance();
        datePicker = new DatePicker(b.context);
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), null);
        timePicker = new android.widget.TimePicker(b.context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(now.get(Calendar.MINUTE));
        boolean[] type = b.type;
        // The whole platform date picker is shown when any of year, month or day is asked for,
        // unlike the library, which shows one wheel for each true entry.
        if (type[0] || type[1] || type[2]) {
            root.addView(datePicker);
        }
        if (type[3] || type[4]) {
            root.addView(timePicker);
        }
        dialog.setContentView(root);

        cancelButton.setOnClickListener(v -> dialog.dismiss());
        submitButton.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            // Seconds are always 0 here even when type[5] is true, whereas the library shows a
            // seconds wheel for that entry.
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    type[3] ? timePicker.getHour() : 0, type[4] ? timePicker.getMinute() : 0, 0);
            dialog.dismiss();
            b.listener.onTimeSelect(c.getTime(), v);
        });
    }

    public void show() {
        dialog.show();
    }

    public static class TimePickerBuilder {
        final Context context;
        final OnTimeSelectListener listener;
        boolean[] type = {true, true, true, false, false, false};
        String cancelText = "";
        String submitText = "";
        String titleText = "";
        boolean outSideCancelable = true;
        boolean cancelable = true;
        int textColorOut;
        int textColorCenter;
        int cancelColor;
        int submitColor;
        int titleColor;
        int bgColor;
        int titleBgColor;
        int dividerColor;
        String[] labels;
        boolean cyclic;
        boolean lunar;

        public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are picked. */
        public TimePickerBuilder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerBuilder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public TimePickerBuilder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public TimePickerBuilder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public TimePickerBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TimePickerBuilder setTextColorOut(int color) {
            this.textColorOut = color;
            return this;
        }

        public TimePickerBuilder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        public TimePickerBuilder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public TimePickerBuilder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public TimePickerBuilder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public TimePickerBuilder setBgColor(int color) {
            this.bgColor = color;
            return this;
        }

        public TimePickerBuilder setTitleBgColor(int color) {
            this.titleBgColor = color;
            return this;
        }

        public TimePickerBuilder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Kept but ignored: the platform pickers here never loop, unlike the library's cyclic
         * wheels.
         */
        public TimePickerBuilder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /**
         * Kept but ignored: dates stay on the Gregorian calendar here, while the library can show
         * lunar dates.
         */
        public TimePickerBuilder setLunar(boolean lunar) {
            this.lunar = lunar;
            return this;
        }

        public TimePicker build() {
            return new TimePicker(this);
        }
    }
}
