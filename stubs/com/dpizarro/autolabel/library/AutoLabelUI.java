// Stand-in for AutoLabelUI (com.dpizarro.autolabel.library, not served here): a view that lays labels out in wrapping rows; a label's cross removes it and tells the listener.
package com.dpizarro.autolabel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AutoLabelUI extends ViewGroup {

    public interface OnRemoveLabelListener {
        void onRemoveLabel(View view, int position);
    }

    private static final float SPACING_DP = 4f;

    private AutoLabelUISettings settings = new AutoLabelUISettings.Builder().build();
    private OnRemoveLabelListener onRemoveLabelListener;
    private final List<Label> labels = new ArrayList<>();

    public AutoLabelUI(Context context) {
        super(context);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSettings(AutoLabelUISettings settings) {
        this.settings = settings;
    }

    public void setOnRemoveLabelListener(OnRemoveLabelListener listener) {
        onRemoveLabelListener = listener;
    }

    public boolean addLabel(String text) {
        final Label label = new Label(getContext(), text, settings);
        label.cross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = labels.indexOf(label);
                labels.remove(label);
                removeView(label);
                if (onRemoveLabelListener != null) onRemoveLabelListener.onRemoveLabel(label, position);
            }
        });
        labels.add(label);
        addView(label);
        // Always true in this stub; the library returns false and adds nothing once its maximum
        // label count is reached.
        return true;
    }

    public void clear() {
        labels.clear();
        removeAllViews();
    }

    public List<Label> getLabels() {
        return labels;
    }

    /** The text size the settings give (0 when none was set). */
    public int getTextSize() {
        return settings.textSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int spacing = (int) (SPACING_DP * getResources().getDisplayMetrics().density);
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingRight();
        int spacing = (int) (SPACING_DP * getResources().getDisplayMetrics().density);
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    /** A dimension resource id, or else a value already in pixels. */
    static int pixels(Context context, int value) {
        return isResource(value) ? context.getResources().getDimensionPixelSize(value) : value;
    }

    /** A colour resource id, or else a colour value. */
    static int color(Context context, int value) {
        return isResource(value) ? ContextCompat.getColor(context, value) : value;
    }

    private static boolean isResource(int value) {
        int pkg = value >>> 24;
        return (pkg == 0x01 || pkg == 0x7f) && (value & 0x00ff0000) != 0;
    }
}
