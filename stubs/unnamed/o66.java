package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * Stand-in for the picker library's date picker builder (see CustomTimeLayout), under the short
 * name and shrunk setter names its callers use: q change listener, j own layout, r shown fields
 * (year, month, day, ...), e selected date, n range, f the container it is drawn in, a build. The
 * look setters (labels, colours, sizes, gravity, spacing) are taken and not applied.
 */
public class o66 {

    final Context context;
    final OnTimeChangedListener selectListener;
    DataAdapter changeListener;
    int layoutRes;
    CustomTimeLayout customLayout;
    boolean[] type = {true, true, true, false, false, false};
    Calendar date, startDate, endDate;
    ViewGroup decorView;

    public o66(Context context, OnTimeChangedListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public o66 q(DataAdapter listener) {
        this.changeListener = listener;
        return this;
    }

    public o66 j(int layoutRes, CustomTimeLayout customLayout) {
        this.layoutRes = layoutRes;
        this.customLayout = customLayout;
        return this;
    }

    public o66 r(boolean[] type) {
        this.type = type;
        return this;
    }

    public o66 e(Calendar date) {
        this.date = date;
        return this;
    }

    public o66 n(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public o66 f(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    /** Labels of the year, month, day, hour, minute and second wheels. */
    public o66 i(String year, String month, String day, String hour, String minute, String second) {
        return this;
    }

    /** Divider colour. */
    public o66 g(int color) {
        return this;
    }

    /** Wheel text size. */
    public o66 d(int size) {
        return this;
    }

    /** Text gravity. */
    public o66 m(int gravity) {
        return this;
    }

    /** Selected text colour. */
    public o66 o(int color) {
        return this;
    }

    /** Other text colour. */
    public o66 p(int color) {
        return this;
    }

    /** Background colour. */
    public o66 c(int color) {
        return this;
    }

    /** Visible rows. */
    public o66 h(int count) {
        return this;
    }

    /** Line spacing. */
    public o66 k(float multiplier) {
        return this;
    }

    /** Labels only on the centre row. */
    public o66 l(boolean centerLabel) {
        return this;
    }

    /** Wheels loop. */
    public o66 b(boolean cyclic) {
        return this;
    }

    public DatePickerView a() {
        return new DatePickerView(this);
    }
}
