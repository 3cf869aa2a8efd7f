package com.selvitia.toolyt.ExpandView;

import android.view.animation.Interpolator;

/**
 * An interpolator that just looks up the interpolation results from a table with even step size.
 */
abstract class LookupTableInterpolator implements Interpolator {

    private final float[] mValues;
    private final float mStepSize;

    /**
     * Needs at least two values; with one, the step size divides by zero.
     */
    public LookupTableInterpolator(float[] values) {
        this.mValues = values;
        this.mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        } else if (input <= 0f) {
            return 0f;
        }

        // With 5 values (step 0.25), input 0.6 gives position 2 and returns v[2] +
        // 0.4*(v[3]-v[2]). The min keeps position+1 in range.
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);

        return mValues[position] + (input - position * mStepSize) / mStepSize * (mValues[position + 1] - mValues[position]);
    }
}
