// Stand-in for AutoLabelUI (com.dpizarro.autolabel.library, not served here): one label, its text and an optional cross that removes it; the view's tag is its text.
package com.dpizarro.autolabel.library;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The library's Label offers getText(); this stub has none, and a label's text is kept only as its
 * view tag.
 */
public class Label extends LinearLayout {

    final ImageView cross;

    Label(Context context, String text, AutoLabelUISettings settings) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setTag(text);
        if (settings.backgroundResource != 0) setBackgroundResource(settings.backgroundResource);
        int padding = AutoLabelUI.pixels(context, settings.labelPadding);
        setPadding(padding, padding, padding, padding);
        TextView textView = new TextView(context);
        textView.setText(text);
        if (settings.textSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoLabelUI.pixels(context, settings.textSize));
        }
        if (settings.textColor != 0) textView.setTextColor(AutoLabelUI.color(context, settings.textColor));
        addView(textView);
        cross = new ImageView(context);
        if (settings.iconCross != 0) cross.setImageResource(settings.iconCross);
        cross.setVisibility(settings.showCross ? VISIBLE : GONE);
        addView(cross);
        setClickable(settings.labelsClickables);
    }
}
