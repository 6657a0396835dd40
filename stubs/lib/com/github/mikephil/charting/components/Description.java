// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.components;

/** The chart description; it has no text here, so nothing is drawn for it. */
public class Description extends ComponentBase {
}
