package com.velverio.market.module.stockselection;

/**
 * Colours of a subject's hit-count badge: arrHitColors[i] is used from arrHitPosition[i] hits on.
 */
public final class SubjectConstants {
    public static final int[] arrHitPosition = {0, 1000, 5000, 10000, 50000};
    public static final int[] arrHitColors = {0xFFFFC1A6, 0xFFFF9F73, 0xFFFF7A45, 0xFFF55A1F, 0xFFE53B0C};

    private SubjectConstants() {
    }
}
