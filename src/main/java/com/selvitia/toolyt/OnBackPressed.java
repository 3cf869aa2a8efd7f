package com.selvitia.toolyt;

/**
 * Implemented by fragments that handle the back key themselves; the host activity forwards its
 * back press to the current fragment when it implements this.
 */
public interface OnBackPressed {

    void onBackPressed();
}
