// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.animation;

/**
 * The animation progress a renderer scales values by. The stand-in charts do not animate
 * (animateY just redraws), so the phase stays at 1.
 */
public class ChartAnimator {
    public float getPhaseY() {
        return 1f;
    }
}
