// Stand-in for the picker library's options picker (unnamed.OnDateSelectListener with its Builder,
// not in the first commit, served by no registry): a dialog with a title bar (cancel, title,
// submit) over one to three platform NumberPicker columns; submit tells the DialogType the chosen
// indexes, closing tells the ObjectConsumer. Only the members its callers call.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OnDateSelectListener {

    /** Told the chosen index of each column (0 for a column not shown) and the submit view. */
    public interface DialogType {
        void onSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private Dialog dialog;
    private final NumberPicker[] columns = new NumberPicker[3];
    private final int[] selected = new int[3];
    private ObjectConsumer consumer;

    private OnDateSelectListener(Builder builder) {
        this.builder = builder;
        selected[0] = builder.selectOption;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** One column. */
    public void setPicker(List<String> items) {
        setPickers(items, null, null);
    }

    /** One column of any items (their text), as setPicker. */
    public void setData(List<?> items) {
        List<String> texts = new java.util.ArrayList<>();
        for (Object item : items) texts.add(String.valueOf(item));
        setPicker(texts);
    }

    /** Up to three columns, each chosen on its own; a null list is not shown. */
    public void setPickers(List<String> first, List<String> second, List<String> third) {
        List<?>[] lists = {first, second, third};
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(builder.bgColor);
        for (int i = 0; i < 3; i++) {
            columns[i] = null;
            if (lists[i] == null || lists[i].isEmpty()) continue;
            NumberPicker picker = new NumberPicker(builder.context);
            String[] values = new String[lists[i].size()];
            for (int j = 0; j < values.length; j++) values[j] = String.valueOf(lists[i].get(j));
            picker.setDisplayedValues(values);
            picker.setMinValue(0);
            picker.setMaxValue(values.length - 1);
            picker.setWrapSelectorWheel(builder.cyclic);
            picker.setValue(Math.min(selected[i], values.length - 1));
            columns[i] = picker;
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(titleBar());
        content.addView(row);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.setOnDismissListener(d -> {
            if (consumer != null) consumer.accept(null);
        });
    }

    private View titleBar() {
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setBackgroundColor(builder.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(builder.cancelText, builder.cancelColor, builder.submitSize);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = text(builder.titleText, builder.titleColor, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(builder.submitText, builder.submitColor, builder.submitSize);
        submit.setOnClickListener(v -> {
            int[] chosen = new int[3];
            for (int i = 0; i < 3; i++) chosen[i] = columns[i] == null ? 0 : columns[i].getValue();
            if (builder.listener != null) builder.listener.onSelect(chosen[0], chosen[1], chosen[2], v);
            dialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        if (sizeSp > 0) view.setTextSize(sizeSp);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The indexes the columns open on (set before setPicker/setPickers, or after). */
    public void setSelectOptions(int option1) {
        selected[0] = option1;
        if (columns[0] != null) columns[0].setValue(Math.min(option1, columns[0].getMaxValue()));
    }

    public void setConsumer(ObjectConsumer consumer) {
        this.consumer = consumer;
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public static class Builder {
        final Context context;
        final DialogType listener;
        String titleText = "";
        String cancelText = "";
        String submitText = "";
        int titleColor = 0xff333333;
        int cancelColor = 0xff333333;
        int submitColor = 0xff308fff;
        int titleBgColor = 0xffffffff;
        int bgColor = 0xffffffff;
        boolean outSideCancelable = true;
        int titleSize;
        int submitSize;
        boolean cyclic;
        int selectOption;

        public Builder(Context context, DialogType listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /** The wheels' look: the platform picker keeps its own. */
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentTextColor(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        /** Where the columns stand: the platform pickers share the row evenly. */
        public Builder setOffsets(int distance, int divideWidth) {
            return this;
        }

        public Builder setColumnCount(int count) {
            return this;
        }

        /** The title's text size (sp); 0 keeps the platform's. */
        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        /** The cancel and submit texts' size (sp); 0 keeps the platform's. */
        public Builder setSubmitSize(int size) {
            submitSize = size;
            return this;
        }

        /** The chosen row's text colour: the platform picker draws its own. */
        public Builder setTextColorCenter(int color) {
            return this;
        }

        /** The other rows' text colour: the platform picker draws its own. */
        public Builder setTextColorOut(int color) {
            return this;
        }

        /** Whether the columns wrap around. */
        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** The index the first column opens on. */
        public Builder setSelectOptions(int option1) {
            selectOption = option1;
            return this;
        }

        /** The index the first column opens on, as setSelectOptions. */
        public Builder setSelectedIndex(int index) {
            return setSelectOptions(index);
        }

        /** The picker's background, as setBgColor. */
        public Builder setBackgroundColor(int color) {
            return setBgColor(color);
        }

        /** The items' text colour, as setContentTextColor. */
        public Builder setSubTextColor(int color) {
            return setContentTextColor(color);
        }

        /** The items' text size, as setContentTextSize. */
        public Builder setTextSize(int size) {
            return setContentTextSize(size);
        }

        /** The cancel text's colour (the cancel's colour in this stand-in). */
        public Builder setCancelTextColor(int color) {
            return setCancelColor(color);
        }

        /** The cancel text's size: the stand-in's title bar keeps the submit size. */
        public Builder setCancelTextSize(int size) {
            return this;
        }

        /** The items' row background: the platform pickers keep their own. */
        public Builder setItemColor(int color) {
            return this;
        }

        public OnDateSelectListener build() {
            return new OnDateSelectListener(this);
        }
    }
}
