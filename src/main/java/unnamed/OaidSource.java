package unnamed;

import android.content.Context;

/** A source of the device's OAID (the advertising id of Chinese handsets), null where there is none. */
public interface OaidSource {
    String getOaid(Context context);
}
