/*
 * Keeps one local calendar in the system calendar provider and reads, adds and deletes its events.
 * The calendar is found by account name, which is the app's name. findCalendar looks it up, and
 * obtainCalendarAccountID returns it or inserts a new one. addCalendarEvent calls
 * obtainCalendarAccountID first, so adding an event creates the calendar when it is missing; it
 * then inserts the event and a reminder row. Provider errors are caught and returned as -1, -2 or
 * null.
 */
package com.evdevan.comm.utils.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.evdevan.comm.R;
import com.evdevan.comm.bean.calendar.CalendarEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The app's own account in the system calendar (CalendarContract): made on first use; its events
 * read, added (with a reminder) and deleted. Needs the calendar permissions.
 */
public final class CalendarProviderManager {

    private CalendarProviderManager() {
    }

    /**
     * The app name serves as the calendar's name and account name, and findCalendar matches on it,
     * so changing the string resource makes the next call create a second calendar.
     */
    private static String accountName(Context context) {
        return context.getString(R.string.app_name);
    }

    /** The id of the app's calendar, made when there is none; -1 when the calendar can't be had. */
    public static long obtainCalendarAccountID(Context context) {
        // The existing calendar is reused; a new one is inserted only when the lookup gives -1.
        long id = findCalendar(context);
        if (id >= 0) {
            return id;
        }
        String name = accountName(context);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, name);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider lets only sync adapters insert calendars, so the URI carries the
        // sync-adapter flag together with the account name and type; without them the insert is
        // refused.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, name)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri made = context.getContentResolver().insert(uri, values);
            // The new calendar's id is the last path segment of the returned uri.
            return made == null ? -1 : ContentUris.parseId(made);
        } catch (Exception e) {
            return -1;
        }
    }

    private static long findCalendar(Context context) {
        // When several calendars share the account name, only the first row's id is used;
        // try-with-resources also accepts a null cursor.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, CalendarContract.Calendars.ACCOUNT_NAME + " = ?",
                new String[]{accountName(context)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            // no calendar provider, or no permission
        }
        return -1;
    }

    /** The events of the calendar; null when they can't be read. */
    public static List<CalendarEvent> queryAccountEvent(Context context, long calId) {
        // A negative id is the failure value from obtainCalendarAccountID.
        if (calId < 0) {
            return null;
        }
        String[] columns = {CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
                CalendarContract.Events.RRULE};
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, columns,
                CalendarContract.Events.CALENDAR_ID + " = ?", new String[]{String.valueOf(calId)}, null)) {
            if (cursor == null) {
                return null;
            }
            List<CalendarEvent> events = new ArrayList<>();
            while (cursor.moveToNext()) {
                // The column indexes follow the order of the columns array: 1 title, 2
                // description, 3 location, 4 start, 5 end, 6 recurrence rule; index 0, the event
                // id, is set just below.
                CalendarEvent event = new CalendarEvent(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getLong(4), cursor.getLong(5), 0, cursor.getString(6));
                event.setId(cursor.getLong(0));
                event.setCalID(calId);
                events.add(event);
            }
            return events;
        } catch (Exception e) {
            return null;
        }
    }

    /** Adds the event with a reminder advanceTime minutes before: 0, else -1 (no calendar) or -2 (not added). */
    public static int addCalendarEvent(Context context, CalendarEvent event) {
        // Adding an event therefore creates the app's calendar when it does not exist yet.
        long calId = obtainCalendarAccountID(context);
        if (calId < 0) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        values.put(CalendarContract.Events.DTSTART, event.getStart());
        values.put(CalendarContract.Events.DTEND, event.getEnd());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        // An empty rule is left out, so a one-off event stores no recurrence rule.
        if (!TextUtils.isEmpty(event.getRRule())) {
            values.put(CalendarContract.Events.RRULE, event.getRRule());
        }
        try {
            Uri made = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            if (made == null) {
                return -2;
            }
            // The event object gets its new id in place, so the caller can later pass it to
            // deleteCalendarEvent.
            event.setId(ContentUris.parseId(made));
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, event.getId());
            // For example, an advance time of 15 gives an alert 15 minutes before the event's
            // start.
            reminder.put(CalendarContract.Reminders.MINUTES, event.getAdvanceTime());
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // The reminder insert's result is not checked, so a return of 0 only says the event
            // row was added.
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            return 0;
        } catch (Exception e) {
            return -2;
        }
    }

    /** Deletes the event: the rows deleted, -2 when it can't be. */
    public static int deleteCalendarEvent(Context context, long eventId) {
        try {
            // Deletes by the event's id uri; the result is 0 when no event has that id.
            return context.getContentResolver().delete(
                    ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
        } catch (Exception e) {
            return -2;
        }
    }
}
