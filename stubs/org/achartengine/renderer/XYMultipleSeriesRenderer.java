// Stand-in for AChartEngine (org.achartengine, not served here): how the whole chart is drawn; the settings the plain bar drawing has no use for are accepted and ignored.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XYMultipleSeriesRenderer {

    public enum Orientation {
        HORIZONTAL
    }

    private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<>();
    private final Map<Double, String> xTextLabels = new HashMap<>();
    private int[] margins = {20, 30, 10, 20};
    private int marginsColor = Color.WHITE;
    private boolean applyBackgroundColor;
    private float labelsTextSize = 10;
    private int labelsColor = Color.LTGRAY;
    private boolean showGridY;
    private int barSpacing;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return seriesRenderers.get(index);
    }

    /** Top, left, bottom, right. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public int[] getMargins() {
        return margins;
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public int getMarginsColor() {
        return marginsColor;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public boolean isApplyBackgroundColor() {
        return applyBackgroundColor;
    }

    public void setLabelsTextSize(float textSize) {
        labelsTextSize = textSize;
    }

    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public int getLabelsColor() {
        return labelsColor;
    }

    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    public String getXTextLabel(Double x) {
        return xTextLabels.get(x);
    }

    public void setShowGridY(boolean show) {
        showGridY = show;
    }

    public boolean isShowGridY() {
        return showGridY;
    }

    /**
     * Turns on only the horizontal lines, and setShowGridX is ignored. AChartEngine's setShowGrid
     * turns on the grid for both axes.
     */
    public void setShowGrid(boolean show) {
        showGridY = show;
    }

    /**
     * AChartEngine reads the spacing as a fraction of the bar width. Here it is cut to whole
     * pixels, so 0.5 gives no gap at all.
     */
    public void setBarSpacing(double spacing) {
        barSpacing = (int) spacing;
    }

    public int getBarSpacing() {
        return barSpacing;
    }

    // Accepted and ignored: the plain drawing has one orientation, no numeric x labels, titles,
    // legend, zoom or pan.

    public void setOrientation(Orientation orientation) {
    }

    public void setXLabels(int xLabels) {
    }

    public void setXLabelsColor(int color) {
    }

    public void setYLabelsColor(int scale, int color) {
    }

    public void setChartTitleTextSize(float textSize) {
    }

    public void setYLabelsAlign(Paint.Align align) {
    }

    public void setAxisTitleTextSize(float textSize) {
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
    }

    public void setClickEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean enabledX, boolean enabledY) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setShowGridX(boolean show) {
    }

    public void setFitLegend(boolean fit) {
    }

    public void setExternalZoomEnabled(boolean enabled) {
    }

    public void setAntialiasing(boolean antialiasing) {
    }

    public void setInScroll(boolean inScroll) {
    }

    public void setLegendHeight(int height) {
    }

    public void setLegendTextSize(float textSize) {
    }

    public void setXLabelsAlign(Paint.Align align) {
    }

    public void setTextTypeface(String typefaceName, int style) {
    }
}
