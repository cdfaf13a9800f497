// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, so not
// served by any Maven registry here); a small working replacement written from the app's calls.
package com.github.mikephil.charting.components;

/** The list of series colours and labels under the chart. */
public class Legend extends ComponentBase {
}
