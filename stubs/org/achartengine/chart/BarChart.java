// Stand-in for AChartEngine (org.achartengine, not served here): draws the series as plain vertical bars with their x text labels, values and horizontal grid lines.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BarChart {

    public enum Type {
        DEFAULT
    }

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;

    /**
     * The type is ignored, so bars of several series always stand side by side. AChartEngine's
     * BarChart can also stack them with Type.STACKED, which this enum lacks.
     */
    public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        int[] m = renderer.getMargins();
        if (renderer.isApplyBackgroundColor()) {
            paint.setColor(renderer.getMarginsColor());
            canvas.drawRect(x, y, x + width, y + height, paint);
        }
        paint.setTextSize(renderer.getLabelsTextSize());
        float left = x + m[1], top = y + m[0] + paint.getTextSize();
        float right = x + width - m[3], bottom = y + height - m[2] - 2 * paint.getTextSize();
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = 0;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        if (minX > maxX || right <= left || bottom <= top) return;
        if (maxY == 0) maxY = 1;
        paint.setColor(renderer.getLabelsColor());
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (renderer.isShowGridY()) {
            for (int g = 1; g <= 4; g++) {
                float gy = bottom - (bottom - top) * g / 4f;
                canvas.drawLine(left, gy, right, gy, paint);
            }
        }
        int slots = (int) Math.round(maxX - minX) + 1;
        float slot = (right - left) / slots;
        float barWidth = Math.max(1, (slot - renderer.getBarSpacing()) / Math.max(1, dataset.getSeriesCount()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                float bx = left + (float) (series.getX(i) - minX) * slot + renderer.getBarSpacing() / 2f + s * barWidth;
                float by = bottom - (float) (series.getY(i) / maxY) * (bottom - top);
                paint.setColor(seriesRenderer.getColor());
                canvas.drawRect(bx, by, bx + barWidth, bottom, paint);
                paint.setColor(renderer.getLabelsColor());
                if (seriesRenderer.isDisplayChartValues()) {
                    canvas.drawText(String.valueOf(series.getY(i)), bx + barWidth / 2, by - 4, paint);
                }
                String label = renderer.getXTextLabel(series.getX(i));
                if (label != null) canvas.drawText(label, bx + barWidth / 2, bottom + paint.getTextSize() + 4, paint);
            }
        }
    }
}
