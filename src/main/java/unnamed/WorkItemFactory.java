package unnamed;

import android.app.job.JobWorkItem;
import android.content.Intent;

/**
 * Creates a JobWorkItem for the given intent.
 */
public abstract class WorkItemFactory {

    /**
     * Wraps the intent in a JobWorkItem for JobScheduler work queues. The class exists only from
     * API level 26.
     */
    public static JobWorkItem createWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }
}
