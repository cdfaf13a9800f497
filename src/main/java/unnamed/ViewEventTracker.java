/*
 * Abstract hooks for usage tracking: page start and end by name, event and action names, a Context
 * attaching, detaching or changing visibility, and clicks or exposures of a View with an event id
 * and a parameter string.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class ViewEventTracker {
    public abstract void onActionName(String str);

    public abstract void onContextAttach(Context context);

    public abstract void onContextDetach(Context context);

    public abstract void onEventName(String str);

    public abstract void onPageEnd(String str);

    public abstract void onPageStart(String str);

    public abstract void setContextVisible(Context context, boolean z);

    public abstract void trackViewClick(View view, String eventId, String params);

    public abstract void trackViewExpose(View view, String eventId, String params);
}
