/*
 * TextView that applies the bundled regular font whenever it is inflated from XML; the code-only
 * constructor keeps the default typeface.
 */
package com.selvitia.toolyt.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvitia.toolyt.R;

public class RegularTextView extends AppCompatTextView {

    private static final String TAG = "TextView";

    public RegularTextView(Context context) {
        super(context);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        // Reads index 0 of the CustomTextView attributes as a font name, passes it on, and
        // recycles the array afterwards.
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String customFont = ta.getString(0);
        setCustomFont(ctx, customFont);
        ta.recycle();
    }

    /**
     * Loads the same regular font asset on every call, applies it, and returns true.
     */
    public boolean setCustomFont(Context ctx, String asset) {
        Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "calibiri_regular.ttf");

        setTypeface(tf);
        return true;
    }
}
