/*
 * Always reports online; the static block only loads the ConnectivityChecker companion.
 */
package unnamed;

import coil3.network.ConnectivityChecker;

public abstract class NetworkStatus {

  static {
    ConnectivityChecker.Companion companion = ConnectivityChecker.Companion;
  }

  public static boolean isOnline() {
    return true;
  }
}
