/*
 * Keeps the caller's text and lays it out at the view's current width whenever the text, the tap
 * state or the width changes. The text is shown unchanged when it fits in three lines; otherwise
 * it shows a cut version ending in a coloured "...more" or the whole text ending in a coloured "
 * less". Taps anywhere on the view flip the state. The shown text is set through the parent class
 * under a flag, so it is not taken as new caller text.
 */
package com.selvitia.toolyt.ui;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.selvitia.toolyt.R;

/**
 * Text view that shows long text cut to three lines followed by "...more"; a tap shows the whole
 * text followed by "less", and another tap cuts it again.
 */
public class ShowMoreTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    private static final String MORE = "...more";
    private static final String LESS = " less";

    /** The text as last set by the caller; what is shown may be a cut copy of it. */
    private CharSequence fullText;
    private boolean expanded;
    /**
     * True only while applyState sets the shown text, so the setText override leaves fullText and
     * expanded alone during that call.
     */
    private boolean settingOwnText;

    public ShowMoreTextView(Context context) {
        this(context, null);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also flips for text of three lines or fewer, where applyState then shows the
                // same text either way.
                expanded = !expanded;
                applyState();
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // New caller text always starts cut.
        if (!settingOwnText) {
            fullText = text;
            expanded = false;
        }
        super.setText(text, type);
        if (!settingOwnText) {
            applyState();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Line breaks depend only on the width, so a height change alone does not re-lay the text.
        // The work is posted so it runs after the current layout pass.
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    applyState();
                }
            });
        }
    }

    /** Shows the full or the cut text, depending on the state and on the text's line count. */
    private void applyState() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before the first layout the width is 0, so nothing is cut until onSizeChanged runs.
        if (fullText == null || width <= 0) {
            return;
        }
        StaticLayout layout = new StaticLayout(fullText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        CharSequence shown;
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            shown = fullText;
        } else if (expanded) {
            shown = withLink(fullText, LESS);
        } else {
            int end = layout.getLineEnd(COLLAPSED_LINES - 1);
            // Leaves room for "...more" plus one character. If the third line ends at index 120,
            // the cut starts at 112 and then moves back over any trailing whitespace. A very short
            // third line gives 0.
            int cut = Math.max(0, end - MORE.length() - 1);
            while (cut > 0 && Character.isWhitespace(fullText.charAt(cut - 1))) {
                cut--;
            }
            shown = withLink(fullText.subSequence(0, cut), MORE);
        }
        settingOwnText = true;
        super.setText(shown, BufferType.SPANNABLE);
        settingOwnText = false;
    }

    private CharSequence withLink(CharSequence text, String link) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = builder.length();
        builder.append(link);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimaryLight)),
                start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
