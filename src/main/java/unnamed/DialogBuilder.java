/*
 * Collects options for a picker dialog in one PickerViewConfig through chained setters, each of
 * which writes one or a few fields and returns this builder. The context and selection listener
 * are required up front in the constructor. create hands the builder's own config object to a new
 * OptionsPickerView, so that object carries every choice to the view. Nothing is checked or
 * defaulted here; unset fields keep whatever PickerViewConfig assigns.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class DialogBuilder {

    public PickerViewConfig params;

    public DialogBuilder(Context context, ItemClickListener listenerz) {
        params = new PickerViewConfig(1);
        params.context = context;
        params.onSelectListener = listenerz;
    }


    /**
     * Writes isTouchEnabled. setCancelable below writes the separate isCancelable field.
     */
    public DialogBuilder setOutSideCancelable(boolean cancelable) {
        params.isTouchEnabled = cancelable;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        params.isCancelable = cancelable;
        return this;
    }

    public DialogBuilder setBackgroundColor(int backgroundColor) {
        params.backgroundColor = backgroundColor;
        return this;
    }

    public DialogBuilder setCenterTextColor(int textColorCenter) {
        params.centerTextColor = textColorCenter;
        return this;
    }

    public DialogBuilder setCancelText(String textContentCancel) {
        params.cancelText = textContentCancel;
        return this;
    }

    /**
     * The size is stored in outerTextSize, even though the parameter is named for content text.
     */
    public DialogBuilder setOuterTextSize(int textSizeContent) {
        params.outerTextSize = textSizeContent;
        return this;
    }

    public DialogBuilder setDecorView(ViewGroup decorView) {
        params.decorView = decorView;
        return this;
    }

    /**
     * Writes dividerTextColor. setDividerColor below writes a separate dividerColor field.
     */
    public DialogBuilder setDividerTextColor(int textColorOut) {
        params.dividerTextColor = textColorOut;
        return this;
    }

    public DialogBuilder setVisibleItemCount(int visibleItemCount) {
        params.visibleItemCount = visibleItemCount;
        return this;
    }

    /**
     * The argument order differs from the field names: label1 goes to leftLabel, label2 to
     * rightLabel and label3 to centerLabel. So ("a", "b", "c") stores "c" as centerLabel.
     */
    public DialogBuilder setLabels(String label1, String label2, String label3) {
        params.leftLabel = label1;
        params.rightLabel = label2;
        params.centerLabel = label3;
        return this;
    }

    public DialogBuilder setLayout(int layoutRes, CustomTimeLayout dialog) {
        params.layoutId = layoutRes;
        params.dialog = dialog;
        return this;
    }

    public DialogBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        params.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** The first wheel's index shown at first. */
    public DialogBuilder setSelectOptions(int option1) {
        params.option1 = option1;
        return this;
    }

    public DialogBuilder setCyclic(boolean cyclic) {
        params.isCyclic = cyclic;
        return this;
    }

    public DialogBuilder setLabelFormatter(LabelFormatter pickerFormatter) {
        params.labelFormatter = pickerFormatter;
        return this;
    }
    /**
     * isCenterLabel is a flag separate from the centerLabel text set by setLabels.
     */
    public DialogBuilder setCenterLabel(boolean isCenterLabel) {
        params.isCenterLabel = isCenterLabel;
        return this;
    }
    public DialogBuilder setBackgroundDarkColor(int backgroundColorDark) {
        params.backgroundDarkColor = backgroundColorDark;
        return this;
    }

    /**
     * The year is stored as given, with no range check against the other options.
     */
    public DialogBuilder setStartYear(int startYear) {
        params.startYear = startYear;
        return this;
    }

    public DialogBuilder setSelectedTextColor(int textColor) {
        params.selectedTextColor = textColor;
        return this;
    }

    public DialogBuilder setTitleText(String titleText) {
        params.titleText = titleText;
        return this;
    }

    public DialogBuilder setTitleTextColor(int textColor) {
        params.titleTextColor = textColor;
        return this;
    }

    public DialogBuilder setTitleBackgroundColor(int backgroundColor) {
        params.titleBackgroundColor = backgroundColor;
        return this;
    }

    public DialogBuilder setDividerColor(int dividerColor) {
        params.dividerColor = dividerColor;
        return this;
    }

    public DialogBuilder setOuterTextColor(int textColor) {
        params.outerTextColor = textColor;
        return this;
    }

    public DialogBuilder setCenterTextSize(int textSize) {
        params.centerTextSize = textSize;
        return this;
    }

    public DialogBuilder setCancelTextColor(int textColor) {
        params.cancelTextColor = textColor;
        return this;
    }

    public DialogBuilder setSubmitTextColor(int textColor) {
        params.submitTextColor = textColor;
        return this;
    }

    public DialogBuilder setSubmitText(String submitText) {
        params.submitText = submitText;
        return this;
    }

    /**
     * T is chosen by the caller and is not checked here. Repeated calls each build a new view from
     * the same params object.
     */
    public <T> OptionsPickerView<T> create() {
        return new OptionsPickerView<>(params);
    }
}
