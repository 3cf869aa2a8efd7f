package com.selvitia.toolyt.ui.spinnerHint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical box that puts a hint label above the spinner it holds. The label is the box's first
 * child when that is a TextView; otherwise one is added on the first setHint.
 */
public class SpinnerHintLayout1 extends LinearLayout {

    private TextView hintView;

    public SpinnerHintLayout1(Context context) {
        this(context, null);
    }

    public SpinnerHintLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHint(String hint) {
        if (hintView == null) {
            if (getChildCount() > 0 && getChildAt(0) instanceof TextView) {
                hintView = (TextView) getChildAt(0);
            } else {
                hintView = new TextView(getContext());
                addView(hintView, 0);
            }
        }
        hintView.setText(hint);
        hintView.setVisibility(VISIBLE);
    }
}
