package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.utilities.ModuleNames;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Signs in as SignIn.USER and opens a profile-menu entry or a quick-add cell of home by its module id. */
final class HomeMenus {

    private HomeMenus() {
    }

    private static HomeActivity home() {
        SignIn.readyDevice();
        return Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
    }

    private static int position(List<MenuModel> menus, int id) {
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getId() == id) {
                return i;
            }
        }
        throw new AssertionError("no menu entry " + id);
    }

    /** The screen the profile tab's entry with this id opens. */
    static Intent profileMenu(int id) {
        HomeActivity home = home();
        home.setCurrentBottomItem(4);
        TestBackend.settle();
        return tapRow(home, home.findViewById(R.id.morePageRecycler), position(ModuleNames.getModuleNames(home), id));
    }

    /** The screen the quick-add grid's cell with this id opens. */
    static Intent quickAdd(int id) {
        HomeActivity home = home();
        home.setCurrentBottomItem(2);
        Dialog grid = ShadowDialog.getLatestDialog();
        GridView cells = grid.findViewById(R.id.module_grid);
        cells.getAdapter().getView(position(ModuleNames.getAddModuleNames(home), id), null, cells).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Binds row position of a list and taps it; returns the screen it opens from host. */
    static Intent tapRow(Activity host, RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(row, position);
        row.itemView.performClick();
        return shadowOf(host).getNextStartedActivity();
    }
}
