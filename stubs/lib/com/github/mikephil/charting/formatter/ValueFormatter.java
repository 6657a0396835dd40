// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Turns a value into the text drawn for it, for data values and axis labels alike. The default
 * keeps at most one decimal ("3", "2.5"); override getFormattedValue for other text.
 */
public class ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("0.#");

    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
