/*
 * Stand-in for alibaba vlayout's DefaultLayoutHelper (not served by Maven Central): a section laid
 * out as a plain vertical list. This stand-in's
 * VirtualLayoutManager lays every section out that way, so the helper holds nothing of its own.
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class DefaultLayoutHelper extends LayoutHelper {
}
