/*
 * Toggles a broadcast's reminder in one call: it reads the events of the app's calendar account,
 * removes the first event whose description equals the bean's id, and otherwise builds a new event
 * from the bean's times, with a toast giving the outcome either way.
 */
package com.velverio.market.module.live;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.bean.calendar.CalendarEvent;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.calendar.CalendarProviderManager;
import com.velverio.market.R;

import java.util.List;

/**
 * The reminder of a live broadcast in the app's calendar: a tap on "appoint" adds it (its id in the
 * event's description, 5 minutes ahead); when the broadcast is already in the calendar, the tap
 * takes it out again.
 */
public final class LiveCalendarUtils {

    private static final String TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";

    private LiveCalendarUtils() {
    }

    public static void onYyListener(Context context, H5LiveAppointmentBean bean) {
        // Without an id there is nothing to match or store, so the call does nothing and shows no
        // toast.
        if (bean == null || TextUtils.isEmpty(bean.id)) {
            return;
        }
        long calId = CalendarProviderManager.obtainCalendarAccountID(context);
        List<CalendarEvent> events = CalendarProviderManager.queryAccountEvent(context, calId);
        if (events != null) {
            for (CalendarEvent event : events) {
                if (bean.id.equals(event.getDescription())) {
                    // A delete result of -2 counts as failure; any other result counts as removed.
                    boolean removed = CalendarProviderManager.deleteCalendarEvent(context, event.getId()) != -2;
                    JToast.toast(context, context.getString(removed ? R.string.live_reminder_removed : R.string.live_reminder_failed));
                    // Returning here makes the call a toggle: a matched reminder is only removed,
                    // never added again.
                    return;
                }
            }
        }
        long start = JDate.getTimeLong(bean.startTime, TIME_FORMAT);
        // With no end time, the end is start plus the absolute value of the converted duration, so
        // the end never falls before the start.
        long end = TextUtils.isEmpty(bean.endTime) ? start + Math.abs(JDate.turnLongTime(bean.duration))
                : JDate.getTimeLong(bean.endTime, TIME_FORMAT);
        CalendarEvent event = new CalendarEvent(bean.title, bean.id, context.getString(R.string.jiaoyibaotixingnin), start, end, 5, null);
        // Only an add result of 0 counts as success.
        boolean added = CalendarProviderManager.addCalendarEvent(context, event) == 0;
        JToast.toast(context, context.getString(added ? R.string.live_reminder_added : R.string.live_reminder_failed));
    }
}
