// Stand-in for AChartEngine (org.achartengine, not served here): how one series is drawn.
package org.achartengine.renderer;

import android.graphics.Color;

public class XYSeriesRenderer {

    private int color = Color.BLUE;
    private boolean displayChartValues;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** Bars are always filled here. */
    public void setFillPoints(boolean fill) {
    }

    /** Bars have no outline here. */
    public void setLineWidth(float lineWidth) {
    }

    public void setDisplayChartValues(boolean display) {
        displayChartValues = display;
    }

    public boolean isDisplayChartValues() {
        return displayChartValues;
    }
}
