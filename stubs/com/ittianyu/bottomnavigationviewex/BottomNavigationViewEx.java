// Stand-in for BottomNavigationViewEx (com.ittianyu, not served here): material's BottomNavigationView with the label, shifting and current-item switches the app calls.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationViewEx extends BottomNavigationView {

    private boolean shiftingMode = true;
    private boolean textVisible = true;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Accepted: material keeps its own selection animation. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        return this;
    }

    /** Off: every item shows its label; on: only the selected one does. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        shiftingMode = enable;
        applyLabelMode();
        return this;
    }

    /** Whether the selected item moves sideways when chosen. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public BottomNavigationViewEx setTextVisibility(boolean visibility) {
        textVisible = visibility;
        applyLabelMode();
        return this;
    }

    /** Selects the item at this position, as a tap on it does. */
    public BottomNavigationViewEx setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
        return this;
    }

    private void applyLabelMode() {
        setLabelVisibilityMode(!textVisible ? NavigationBarView.LABEL_VISIBILITY_UNLABELED
                : shiftingMode ? NavigationBarView.LABEL_VISIBILITY_SELECTED : NavigationBarView.LABEL_VISIBILITY_LABELED);
    }
}
