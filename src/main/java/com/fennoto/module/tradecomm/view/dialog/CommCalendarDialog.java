package com.fennoto.module.tradecomm.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.view.MyCalendar;

import java.util.Date;

/**
 * The one-day calendar dialog of the trade pages (the bank transfer's withdrawal date): a
 * MyCalendar in single-choice mode, an optional tips line and a confirm button. The listener is
 * told the calendar once it is built, each day picked, and the confirmation.
 * <p>
 * Written from its callers (CommBSTIOActivity, BankTransferPresenter); no file holds it.
 */
public class CommCalendarDialog extends Dialog {

    /** The caller's side of the dialog. */
    public interface Listener {
        void onCalendarReady(MyCalendar calendar);

        /** A day was picked; isComplete is true for a single day (or a range's start). */
        void onDateChanged(Date date, boolean isComplete);

        void onDateConfirmed();
    }

    public final Listener listener;
    public final MyCalendar calendar;
    public final TextView tipsView;
    public final TextView confirmView;
    /** The style the caller asks for; no file says what its values mean, so it is only kept. */
    public int style;
    /** The earliest day that may be picked when no latest day is given (MyCalendar needs both). */
    public Date minDate;

    public CommCalendarDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(BaseConfig.IS_NIGHT_SKIN ? 0xFF1D2332 : 0xFFFFFFFF);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        tipsView = new TextView(context);
        tipsView.setPadding(pad, pad, pad, 0);
        tipsView.setVisibility(View.GONE);
        root.addView(tipsView);

        calendar = new MyCalendar(context);
        calendar.setChooseOne(true);
        calendar.setCanChooseBefore(false);
        calendar.setOnCalendarClick(new MyCalendar.CalendarClickListener() {
            @Override
            public void onSelected(Date date, boolean bl) {
                if (minDate != null && MyCalendar.daysBetween(minDate, date) < 0) {
                    return;
                }
                CommCalendarDialog.this.listener.onDateChanged(date, bl);
            }

            @Override
            public void onMoreThanLimit(MyCalendar calendarView) {
            }
        });
        root.addView(calendar);

        confirmView = new TextView(context);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(pad, pad, pad, pad);
        confirmView.setTextColor(0xFF3080FF);
        confirmView.setText(R.string.btrade_queding);
        confirmView.setOnClickListener(v -> {
            CommCalendarDialog.this.listener.onDateConfirmed();
            dismiss();
        });
        root.addView(confirmView);

        setContentView(root);
        listener.onCalendarReady(calendar);
    }

    public void setShowTips(boolean show) {
        tipsView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTips(String tips) {
        tipsView.setText(tips);
    }

    /** The days that may be picked with the tip over them (the order pages' date filter). */
    public void setDateRange(Date min, Date max, String tips) {
        setTips(tips);
        setShowTips(true);
        setDateRange(min, max);
    }

    /**
     * The days that may be picked, both ends included; a null max leaves the latest day open
     * (MyCalendar takes a null max as today, so only the earliest day is checked then).
     */
    public void setDateRange(Date min, Date max) {
        if (max != null) {
            calendar.setRange(min, max, TextUtils.isEmpty(tipsView.getText()) ? "" : tipsView.getText().toString());
            minDate = null;
        } else {
            minDate = min;
        }
    }
}
