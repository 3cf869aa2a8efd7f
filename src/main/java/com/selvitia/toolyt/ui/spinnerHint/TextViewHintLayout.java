package com.selvitia.toolyt.ui.spinnerHint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Root of the labelled text row used by form fields: child 0 is the label, child 1 the value and
 * an optional child 2 holds the value to send. A tap on the row outside the value acts as a tap
 * on the value, so pickers open from the whole row.
 */
public class TextViewHintLayout extends LinearLayout {

    public TextViewHintLayout(Context context) {
        super(context);
    }

    public TextViewHintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                View value = getChildAt(1);
                if (value != null && value.isEnabled() && value.hasOnClickListeners()) {
                    value.performClick();
                }
            }
        });
    }
}
