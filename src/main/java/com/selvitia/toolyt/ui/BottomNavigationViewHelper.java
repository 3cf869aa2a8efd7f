/*
 * Changes a BottomNavigationView in place so its items show only centered icons. It first turns
 * off the menu view's shifting mode by setting the private mShiftingMode field through reflection.
 * Then, for each item, it sets the checked state again from the menu data, hides the small label
 * and centers the icon. A reflection failure is printed and the item pass still runs; any other
 * failure inside the outer try stops the pass and is printed.
 */
package com.selvitia.toolyt.ui;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvitia.toolyt.R;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {
    @SuppressLint("RestrictedApi")
    public static void removeShiftMode(BottomNavigationView view) {
        // The first child is cast to the menu view outside the try block, so a view of another
        // type throws to the caller.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            try {
                // If the field does not exist, NoSuchFieldException is printed and the shifting
                // mode stays as the library set it.
                Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
                shiftingMode.setAccessible(true);
                shiftingMode.setBoolean(menuView, false);
                shiftingMode.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
//noinspection RestrictedApi
               TextView tv=item.findViewById(R.id.smallLabel);
               // INVISIBLE rather than GONE keeps the label's space in the item layout.
               tv.setVisibility(View.INVISIBLE);
//noinspection RestrictedApi
                ImageView iv=item.findViewById(R.id.icon);
                FrameLayout.LayoutParams p=(FrameLayout.LayoutParams)iv.getLayoutParams();
                // The params object is changed in place without setLayoutParams, so the new
                // gravity applies on the next layout pass.
                p.gravity= Gravity.CENTER_HORIZONTAL|Gravity.CENTER;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
