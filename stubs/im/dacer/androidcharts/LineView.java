// Stand-in for AndroidCharts (im.dacer.androidcharts, not served here): draws each data list as a line with dots over the bottom labels, optional dotted verticals and value popups.
package im.dacer.androidcharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Draws the bottom labels evenly spaced from pad to width minus pad, with a dashed vertical at
 * each when drawDotLine is set, then each data list with 0 at the bottom and the largest value of
 * all lists (at least 1) at the top. Points past the label count are not drawn. With six colours
 * and three lists, list 1 takes entries 2 and 3 for line and dots.
 */
public class LineView extends View {

    private static final int SHOW_POPUPS_ALL = 1;
    private static final int SHOW_POPUPS_MAXMIN_ONLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<String> bottomTexts = new ArrayList<>();
    private ArrayList<ArrayList<Integer>> dataLists = new ArrayList<>();
    private int[] colors = {Color.RED, Color.BLUE, Color.GREEN};
    private boolean drawDotLine = true;
    private int showPopup = SHOW_POPUPS_MAXMIN_ONLY;

    public LineView(Context context) {
        super(context);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomTextList(ArrayList<String> bottomTextList) {
        bottomTexts = bottomTextList;
        invalidate();
    }

    /** Either one colour a line, or two a line (line, then dots). */
    public void setColorArray(int[] colorArray) {
        colors = colorArray;
        invalidate();
    }

    public void setDrawDotLine(boolean drawDotLine) {
        this.drawDotLine = drawDotLine;
        invalidate();
    }

    /** 1: a value over every point, 2: over the highest and lowest of each line, 3: none. */
    public void setShowPopup(int popupType) {
        showPopup = popupType;
        invalidate();
    }

    public void setDataList(ArrayList<ArrayList<Integer>> dataLists) {
        this.dataLists = dataLists;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 12 * density, pad = 16 * density;
        int points = bottomTexts.size();
        int max = 1;
        for (ArrayList<Integer> list : dataLists) if (!list.isEmpty()) max = Math.max(max, Collections.max(list));
        float left = pad, right = getWidth() - pad, top = pad + textSize, bottom = getHeight() - pad - textSize;
        float step = points > 1 ? (right - left) / (points - 1) : 0;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < points; i++) {
            float x = left + i * step;
            paint.setColor(Color.GRAY);
            canvas.drawText(bottomTexts.get(i), x, getHeight() - pad / 2, paint);
            if (drawDotLine) {
                paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
                canvas.drawLine(x, top, x, bottom, paint);
                paint.setPathEffect(null);
            }
        }
        boolean paired = colors.length >= 2 * dataLists.size();
        for (int k = 0; k < dataLists.size(); k++) {
            ArrayList<Integer> list = dataLists.get(k);
            int lineColor = colors[(paired ? 2 * k : k) % colors.length];
            int dotColor = colors[(paired ? 2 * k + 1 : k) % colors.length];
            int count = Math.min(points, list.size());
            for (int i = 0; i < count; i++) {
                float x = left + i * step, y = bottom - (bottom - top) * list.get(i) / max;
                if (i > 0) {
                    paint.setColor(lineColor);
                    canvas.drawLine(left + (i - 1) * step, bottom - (bottom - top) * list.get(i - 1) / max, x, y, paint);
                }
                paint.setColor(dotColor);
                canvas.drawCircle(x, y, 3 * density, paint);
                boolean popup = showPopup == SHOW_POPUPS_ALL || (showPopup == SHOW_POPUPS_MAXMIN_ONLY
                        && (list.get(i).equals(Collections.max(list)) || list.get(i).equals(Collections.min(list))));
                if (popup) canvas.drawText(String.valueOf(list.get(i)), x, y - 6 * density, paint);
            }
        }
    }
}
