package com.selvitia.toolyt;

import android.view.View;

/**
 * Row tap callback shared by list adapters: the tapped view and its adapter position.
 */
public interface ClickListener {

    void itemClicked(View view, int position);
}
