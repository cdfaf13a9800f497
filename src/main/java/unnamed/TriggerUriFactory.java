/*
 * Creates a JobScheduler TriggerContentUri from a URI and its flags.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.Uri;

public abstract class TriggerUriFactory {
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int motods) {
        return new JobInfo.TriggerContentUri(uri, motods);
    }
}
