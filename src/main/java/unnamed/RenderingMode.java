/*
 * Decides whether drawing should use a software layer: HARDWARE never, SOFTWARE always, AUTOMATIC
 * by SDK level, bitmap need and operation size.
 */
package unnamed;

public enum RenderingMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    private RenderingMode() {
    }

    public boolean shouldUseSoftwareLayer(int sdkInt, boolean needsNewBitmap, int opSize) {
        switch (this) {
            case HARDWARE:
                return false;
            case SOFTWARE:
                return true;
            default:
                if (needsNewBitmap && sdkInt < 28) {
                    return true;
                }
                // For example AUTOMATIC with SDK 26, no new bitmap and opSize 3 gives false.
                if (opSize > 4) {
                    return true;
                }
                return sdkInt <= 25;
        }
    }
}
