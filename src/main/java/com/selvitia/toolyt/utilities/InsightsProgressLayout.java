package com.selvitia.toolyt.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the parts of the insights screen that are made in code.
 */
public class InsightsProgressLayout {

    /**
     * Appends a section header to parent: the title at textSize sp in the given Typeface style
     * (1 is Typeface.BOLD), full width, with 10dp padding.
     */
    public static void addHeaders(Context context, LinearLayout parent, String title, int textSize, int typefaceStyle) {
        TextView header = new TextView(context);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        int padding = Utils.pixelsToDp(context, 10);
        header.setPadding(padding, padding, padding, padding);
        header.setText(title);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        header.setTypeface(Typeface.DEFAULT, typefaceStyle);
        parent.addView(header);
    }
}
