package com.ixnelia.quotes.quotes.bean;

/**
 * Posted when the area around the bull/bear chart scrolls; NiuXionFragment closes its open popup on it.
 */
public class NiuXiongFragmentScrollingEvent {
}
