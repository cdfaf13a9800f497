/*
 * A date-range picker view that shows a start and an end date on two buttons and opens a
 * DatePickerDialog when either is tapped. Each dialog builds a candidate date and checks it
 * against the other end of the range with isRangeValid. Only a date that passes is written into
 * the shared startDate or endDate, after which both button labels are redrawn and the listener
 * gets the range. The constructors must run initViews before bindClicks, because the click
 * handlers are set on buttons that initViews looks up.
 */
package com.fennoto.module.tradecomm.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennoto.module.tradecomm.R;

import java.util.Calendar;

import unnamed.DateFormatUtil;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;

/**
 * 时间选择器
 */
public class TradeDatePickerView extends LinearLayout {

    /**
     * Called with the view's own startDate and endDate objects, not copies, after every accepted
     * change.
     */
    public interface DateRangeListener {
        void onRangeSelected(Calendar start, Calendar end);
    }

    public Context context;
    public LinearLayout dateBar;
    public TextView separatorText;
    public Button startButton;
    public Button endButton;

    public Calendar startDate;
    public Calendar endDate;
    public String datePattern = "yyyy-MM-dd";

    /**
     * Decides what isRangeValid returns when the span is over the 91-day limit: false rejects the
     * pick, true lets it through after the optional tip.
     */
    public boolean overLimitAllowed = false;
    public boolean showLimitTips = true;

    public DateRangeListener listener;

    public TradeDatePickerView(final Context context) {
        super(context);
        this.context = context;
        initViews();
        bindClicks();
    }

    public TradeDatePickerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        bindClicks();
    }

    /**
     * Returns early in the layout editor preview, so the theme singleton is never touched there.
     */
    public void applyTheme() {
        if (isInEditMode()) {
            return;
        }

        ThemeManager.getInstance().applyBackground(dateBar);
        ThemeManager.getInstance().applyHintStyle(separatorText);
    }

    /**
     * 加载控件
     */
    public final void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.tradecomm_view_date_selection, this);

        dateBar = view.findViewById(R.id.ll_date_bar);
        separatorText = view.findViewById(R.id.tv_zhi);
        startButton = view.findViewById(R.id.bt_start_time);
        endButton = view.findViewById(R.id.bt_end_time);

        applyTheme();

        // Both dates are still null here because the constructors call initViews before anything
        // can set them. The default is a week back to yesterday, so if today is the 10th, start
        // becomes the 3rd and end becomes the 9th.
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.add(Calendar.DAY_OF_MONTH, -7);
        }

        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.add(Calendar.DAY_OF_MONTH, -1);
        }

        startButton.setText(DateFormatUtil.formatCalendar(startDate, "yyyy-MM-dd"));
        endButton.setText(DateFormatUtil.formatCalendar(endDate, "yyyy-MM-dd"));
    }

    public final void bindClicks() {
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartPicker();
            }
        });

        endButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndPicker();
            }
        });
    }

    /**
     * The dialog opens on the current endDate. A picked date is checked as the new end against the
     * unchanged startDate.
     */
    public final void showEndPicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            // Each dialog gets a new listener, so this flag makes that dialog act on its first
            // onDateSet call only. The flag is set before validation, so a rejected date on the
            // same dialog is not retried, and the picker has to be opened again.
            boolean triggered = false;

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (!triggered) {
                    triggered = true;
                } else {
                    return;
                }

                // A new Calendar holds the candidate, so a rejected date never touches endDate.
                // set() keeps the current time of day, and the month is 0-based to match
                // Calendar.MONTH.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                if (isRangeValid(startDate, calendar)) {
                    // The shared endDate is changed in place, so a Calendar passed to setEndDate
                    // is itself updated.
                    endDate.set(year, month, day);

                    startButton.setText(DateFormatUtil.formatCalendar(startDate, "yyyy-MM-dd"));
                    endButton.setText(DateFormatUtil.formatCalendar(endDate, "yyyy-MM-dd"));

                    if (listener != null) {
                        listener.onRangeSelected(startDate, endDate);
                    }
                }

            }
        }, endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * The start picker mirrors showEndPicker. It opens on startDate and checks the candidate as
     * the new start against the current endDate.
     */
    public final void showStartPicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            boolean triggered = false;

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (!triggered) {
                    triggered = true;
                } else {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                if (isRangeValid(calendar, endDate)) {
                    startDate.set(year, month, day);

                    startButton.setText(DateFormatUtil.formatCalendar(startDate, "yyyy-MM-dd"));
                    endButton.setText(DateFormatUtil.formatCalendar(endDate, "yyyy-MM-dd"));

                    if (listener != null) {
                        listener.onRangeSelected(startDate, endDate);
                    }
                }
            }
        }, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * The checks run in order, and the first failure shows its toast and stops. Start after end is
     * rejected, then end after today, then any span over 91 days. Both dates are formatted to date
     * strings first, so the comparison works on whole days and ignores the time of day.
     */
    public final boolean isRangeValid(Calendar start, Calendar end) {
        String startTimeString = DateFormatUtil.formatCalendar(start, datePattern);
        String endTimeString = DateFormatUtil.formatCalendar(end, datePattern);
        String nowTimeString = DateFormatUtil.formatCalendar(Calendar.getInstance(), datePattern);

        // A positive result is treated as the first date being later than the second.
        if (DateFormatUtil.compareDates(startTimeString, endTimeString, "yyyy-MM-dd") > 0) {
            Toast.makeText(context, ResourceUtils.getString2(R.string.btrade_query_time_tips2), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (DateFormatUtil.compareDates(endTimeString, nowTimeString, "yyyy-MM-dd") > 0) {
            Toast.makeText(context, ResourceUtils.getString2(R.string.btrade_query_time_tips3), Toast.LENGTH_SHORT).show();
            return false;
        }

        // A count of 91 passes, and 92 goes to the limit branch.
        int days = DateFormatUtil.countDaysInclusive(start, end);
        if (days > 91) {
            if (showLimitTips) {
                Toast.makeText(context, ResourceUtils.getString2(R.string.btrade_query_time_limit_tips), Toast.LENGTH_SHORT).show();
            }

            return overLimitAllowed;
        }

        return true;
    }

    /**
     * Stores the given object without validating it against startDate, and refreshes only the end
     * button.
     */
    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
        endButton.setText(DateFormatUtil.formatCalendar(endDate, "yyyy-MM-dd"));
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
        startButton.setText(DateFormatUtil.formatCalendar(startDate, "yyyy-MM-dd"));
    }

    public void setListener(DateRangeListener listener) {
        this.listener = listener;
    }
}
