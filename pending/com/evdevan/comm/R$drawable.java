/*
 * Holds generated integer resource IDs for two drawables, one static field each.
 */
package com.evdevan.comm;

public final class R$drawable {
    public static int usr_classic_arrow = 2131234134;
    public static int usr_classic_refreshing = 2131234135;

    private R$drawable() {
    }
}
