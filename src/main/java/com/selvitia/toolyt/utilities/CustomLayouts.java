package com.selvitia.toolyt.utilities;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Small views built in code for table-like screens.
 */
public class CustomLayouts {

    /** Appends a 1 px grey divider across the layout. */
    public static void addLine(Context context, LinearLayout layout) {
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        layout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }
}
