/*
 * TextView that always draws with the bold font from assets, whatever the CustomTextView font
 * attribute holds.
 */
package com.selvitia.toolyt.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvitia.toolyt.R;

public class BoldTextView extends AppCompatTextView {

	 private static final String TAG = "TextView";

	/**
	 * This constructor skips setCustomFont, so views created in code keep the default typeface
	 * until setCustomFont is called.
	 */
	public BoldTextView(Context context) {
		super(context);
	}

	public BoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomFont(context, attrs);
	}

	public BoldTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomFont(context, attrs);
	}

	private void setCustomFont(Context context, AttributeSet attrs) {
		// The attribute array is recycled only after the font name has been read from index 0.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
		String customFont = ta.getString(0);
		setCustomFont(context, customFont);
		ta.recycle();
	}

	// The asset argument is ignored; the bold font is always applied
	public boolean setCustomFont(Context context, String asset) {
		// The font file is loaded from assets on every call, once per view instance.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "calibiri_bold.ttf");
		setTypeface(tf);
		return true;
	}
}
