// Stand-in for alphabetsindexfastscrollrecycler (in.myinnos, not served here): a RecyclerView with a letter bar at the right edge; the letters come from the adapter's SectionIndexer and a touch on one scrolls to its section.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a 24dp bar at the right edge with one row per section, only when the adapter is a
 * SectionIndexer with sections. A down touch on the bar is intercepted. While dragging, the row
 * under the finger, clamped to the first and last, becomes currentSection and the list scrolls to
 * that section. Up or cancel resets it to -1, and a drag keeps working after the finger leaves the
 * bar.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int barColor = Color.BLACK;
    private int textColor = Color.WHITE;
    private int highlightColor = Color.BLACK;
    private boolean highlightVisible;
    private float barAlpha = 0.6f;
    private int currentSection = -1;

    public IndexFastScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public IndexFastScrollRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexBarColor(int colorRes) {
        barColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarTextColor(int colorRes) {
        textColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarTransparentValue(float alpha) {
        barAlpha = alpha;
        invalidate();
    }

    public void setIndexbarHighLateTextColor(int colorRes) {
        highlightColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highlightVisible = visible;
        invalidate();
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        Object[] sections = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
        return sections == null ? new Object[0] : sections;
    }

    private float barWidth() {
        return 24 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) return;
        float left = getWidth() - barWidth();
        paint.setColor(barColor);
        paint.setAlpha((int) (255 * barAlpha));
        canvas.drawRect(left, 0, getWidth(), getHeight(), paint);
        float row = (float) getHeight() / sections.length;
        paint.setTextSize(Math.min(row * 0.8f, barWidth() * 0.6f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < sections.length; i++) {
            paint.setColor(highlightVisible && i == currentSection ? highlightColor : textColor);
            canvas.drawText(String.valueOf(sections[i]), left + barWidth() / 2, row * i + row * 0.75f, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getX() >= getWidth() - barWidth()
                && sections().length > 0) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] sections = sections();
        if (sections.length == 0 || (currentSection < 0 && event.getX() < getWidth() - barWidth())) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            currentSection = -1;
        } else {
            currentSection = Math.max(0, Math.min(sections.length - 1, (int) (event.getY() * sections.length / getHeight())));
            scrollToPosition(((SectionIndexer) getAdapter()).getPositionForSection(currentSection));
        }
        invalidate();
        return true;
    }
}
