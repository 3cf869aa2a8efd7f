/*
 * Shows a labelled field that opens a full-screen dialog where the user ticks any number of
 * entries from a SpinnerAdapter whose items are CustomModel objects, with a search box that
 * narrows the list by title. Selection lives in each model's selected flag; the dialog toggles
 * those flags, and when it is dismissed setValues reads them back through the spinner adapter into
 * three views: comma-joined titles, comma-joined ids and a row of labels. getSelectedItems and
 * getSelectedItemIds read those views, so the text views double as the widget's stored result.
 * setAdapter should come before setSelection or a click, since both do nothing on a missing or
 * empty adapter.
 */
package com.selvitia.toolyt.ui.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.dpizarro.autolabel.library.AutoLabelUISettings;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.utilities.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomMultiSelectSpinner extends LinearLayout implements
        View.OnClickListener {

    /**
     * Source of the choices; every item is cast to CustomModel, so any other item type fails with
     * a ClassCastException.
     */
    SpinnerAdapter mSpinnerAdapter;
    AppCompatDialog mDialog;

    AdapterView.OnItemSelectedListener mOnItemSelectedListener;

    TextView hintText;

    TextView selectedText;

    /**
     * Holds the comma-joined ids of the chosen items; getSelectedItemIds returns its trimmed text.
     */
    TextView selectedId;

    /**
     * One label per chosen title, cleared and rebuilt on each refresh so labels are never
     * duplicated.
     */
    AutoLabelUI selectedList;

    private static final String TAG = "CustomMultiSelectSpinner";
    /**
     * Recreated on every click; the search listener and item click listener reach it through this
     * field.
     */
    DropDownListAdapter dropDownListAdapter;
    SearchView searchView;

    public CustomMultiSelectSpinner(Context context) {
        this(context, null);
    }

    public CustomMultiSelectSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMultiSelectSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    /**
     * The layout must be inflated into this view before the findViewById calls, which look only
     * inside it.
     */
    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.multi_layout, this);
        hintText = (TextView) findViewById(R.id.hintText);
        selectedText = (TextView) findViewById(R.id.selectedText);
        selectedList = (AutoLabelUI) findViewById(R.id.selected_list);
        selectedId = (TextView) findViewById(R.id.selectedId);
        setOnClickListener(this);
        TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomSpinner, defStyle, R.style.App_TextViewStyle);
        // Index 0 is the first attribute of the CustomSpinner styleable; it is null when not set,
        // and setHint then shows the text "null".
        CharSequence text = t.getText(0);
        setHint(text);
        t.recycle();

        AutoLabelUISettings settings = new AutoLabelUISettings.Builder()
                .withBackgroundResource(R.drawable.barcode_bg)
                .withLabelsClickables(false)
                .withShowCross(false)
                .withLabelPadding(R.dimen.eight_dp)
                .withIconCross(R.drawable.ic_close_popup)
                .withTextColor(android.R.color.black)
                .withTextSize(R.dimen.padding_label_view)
                .build();
        selectedList.setSettings(settings);
    }

    /**
     * Turns the field into a read-only look by dropping the label background and end icon; an
     * empty value shows "--" in the selected text.
     */
    public void setAsViewField(Context context,String value) {
        hintText.setBackgroundColor(Color.TRANSPARENT);
        int padding = Utils.pixelsToDp(context, 10);
        hintText.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Utils.pixelsToDp(context, 0);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            hintText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (value.isEmpty())
            selectedText.setText("--");

    }

    public void setHint(CharSequence text) {
        setHint(text, false);
    }

    /**
     * The " *" suffix goes only on the label, not on the hint of the selected text; for example
     * "Roles" with mandatory true shows "Roles *" above a hint of "Roles".
     */
    public void setHint(CharSequence text, boolean mandatory) {
        if (hintText != null) {
            hintText.setText(text + (mandatory ? " *" : ""));
            selectedText.setHint(text);
        }
    }

    public SpinnerAdapter getAdapter() {
        return mSpinnerAdapter;
    }

    /**
     * Clears the shown titles, ids and labels, but leaves the selected flags of the models
     * untouched.
     */
    public void setAdapter(SpinnerAdapter adapter) {
        clear();
        mSpinnerAdapter = adapter;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onClick(View v) {
        // A new dialog and list are built on every click, so nothing from an earlier opening is
        // reused.
        View view = LayoutInflater.from(v.getContext()).inflate(
                R.layout.activity_drop_down, null);
        mDialog = new AppCompatDialog(v.getContext(), R.style.AppTheme);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setTitle(hintText.getText().toString());
        // String concatenation turns a null hint into the text "null", so a field without a hint
        // gets the generic search title instead.
        if (hintText.getText().toString().trim().equalsIgnoreCase("null")) {
            mDialog.setTitle(v.getContext().getString(R.string.search_here));
        }
        mDialog.setCanceledOnTouchOutside(true);
        // Every way of closing the dialog (submit, home, navigation, outside touch, back) ends
        // here, which is what writes the toggled choices back to the views.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setValues();
            }
        });
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(hintText.getText().toString());
        if (hintText.getText().toString().trim().equalsIgnoreCase("null")) {
            toolbar.setTitle(v.getContext().getString(R.string.search_here));
        }
        toolbar.inflateMenu(R.menu.menu_multi_select);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Other menu items, such as the search item, are consumed without closing the
                // dialog.
                if (item.getItemId() == R.id.action_submit || item.getItemId() == android.R.id.home) {
                    mDialog.dismiss();
                }
                return true;
            }
        });
        toolbar.setNavigationOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });
        // Relies on the first item of the menu being the search action with a SearchView as its
        // action view.
        searchView = (SearchView) toolbar.getMenu().getItem(0).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Drops focus from the search field on submit, then runs the same filter that
                // typing runs.
                searchView.clearFocus();
                dropDownListAdapter.getFilter().filter(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                dropDownListAdapter.getFilter().filter(s);
                // Returning false leaves the SearchView's default handling of the text change in
                // place.
                return false;
            }
        });
        searchView.setQueryHint(getContext().getString(R.string.search_here));
        final ListView listView = (ListView) view.findViewById(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // With no adapter or no items the dialog is never shown, so a click does nothing.
        if (mSpinnerAdapter != null && mSpinnerAdapter.getCount() > 0) {
            List<CustomModel> list = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            StringBuilder idBuilder = new StringBuilder();
            if (selectedList != null)
                selectedList.clear();

            // Syncs the views with the models' current flags before showing the list, collecting
            // every item into the list the dialog adapter will wrap.
            for (int i = 0; i < mSpinnerAdapter.getCount(); i++) {
                CustomModel roleModel = (CustomModel) mSpinnerAdapter.getItem(i);
                list.add(roleModel);
                if (roleModel.isSelected()) {
                    // The first chosen item starts both strings and each later one adds a comma
                    // prefix: items A (id 3) and B (id 7) selected give "A,B" and "3,7".
                    if (builder.length() == 0) {
                        builder = new StringBuilder(roleModel.getTitle());
                        idBuilder = new StringBuilder(String.valueOf(roleModel.getId()));
                    } else {
                        builder.append(String.format(",%s", roleModel.getTitle()));
                        idBuilder.append(String.format(",%s", roleModel.getId()));
                    }
                    if (selectedList != null)
                        selectedList.addLabel(roleModel.getTitle());
                }
                // Written on every pass of the loop, so the views end up with the strings as built
                // after the last item.
                if (selectedId != null)
                    selectedId.setText(idBuilder.toString());
                if (selectedText != null)
                    selectedText.setText(builder.toString());
                if (selectedList != null) {
                    if (selectedList.getTextSize() > 0) {
                        selectedList.setVisibility(VISIBLE);
                    }
                }
            }

            // The dialog adapter wraps the same objects the spinner adapter returned, so toggling
            // a flag here is what setValues later reads.
            dropDownListAdapter = new DropDownListAdapter(list);
            listView.setAdapter(dropDownListAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The position is taken from the filtered list, so a tap maps to the right
                    // model even while a search narrows the list.
                    CustomModel item = dropDownListAdapter.getItem(position);
                    if (item.isSelected()) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                    }
                    dropDownListAdapter.notifyDataSetChanged();
                }
            });
            mDialog.show();
        }
    }

    /**
     * Rebuilds titles, ids and labels from the models' selected flags, in adapter order; with no
     * selected item both text views are set to empty.
     */
    private void setValues() {

        if (mSpinnerAdapter != null && mSpinnerAdapter.getCount() > 0) {
            StringBuilder builder = new StringBuilder();
            StringBuilder idBuilder = new StringBuilder();
            selectedList.clear();
            for (int i = 0; i < mSpinnerAdapter.getCount(); i++) {
                CustomModel roleModel = (CustomModel) mSpinnerAdapter.getItem(i);
                if (roleModel.isSelected()) {
                    if (builder.length() == 0) {
                        builder = new StringBuilder(roleModel.getTitle());
                        idBuilder = new StringBuilder(String.valueOf(roleModel.getId()));
                    } else {
                        builder.append(String.format(",%s", roleModel.getTitle()));
                        idBuilder.append(String.format(",%s", roleModel.getId()));
                    }
                    if (selectedList != null)
                        selectedList.addLabel(roleModel.getTitle());
                }
            }
            if (selectedId != null)
                selectedId.setText(idBuilder.toString());
            if (selectedText != null)
                selectedText.setText(builder.toString());
        }
    }

    // Back key closes the open dialog before the IME consumes it
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the first press is tracked and consumed; repeats of a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state != null) {
                    state.startTracking(event, this);
                }
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state != null) {
                    state.handleUpEvent(event);
                }
                // The dialog is closed only for a release that matches a tracked press and was not
                // cancelled.
                if (event.isTracking() && !event.isCanceled()) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    return true;
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Resets the views only; models keep their selected flags, so the next click or setValues
     * shows them again.
     */
    public void clear() {
        if (selectedText != null)
            selectedText.setText("");
        if (selectedId != null)
            selectedId.setText("");
        if (selectedList != null) {
            selectedList.clear();
        }
    }

    /**
     * Returns the trimmed comma-joined titles, or an empty string when the view is absent.
     */
    public String getSelectedItems() {
        if (selectedText != null)
            return selectedText.getText().toString().trim();
        return "";
    }

    public String getSelectedItemIds() {
        if (selectedId != null)
            return selectedId.getText().toString().trim();
        return "";
    }

    /**
     * Takes comma-separated ids; null or empty input changes nothing.
     */
    public void setSelection(String selection) {
        if (selection == null || selection.isEmpty()) {
            return;
        }
        if (mSpinnerAdapter != null && mSpinnerAdapter.getCount() > 0) {
            List<CustomModel> list = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            selectedList.clear();
            for (int i = 0; i < mSpinnerAdapter.getCount(); i++) {
                CustomModel roleModel = (CustomModel) mSpinnerAdapter.getItem(i);
                // Ids match as exact strings, so "3,12" selects ids 3 and 12 but not 1, and " 12"
                // with a space matches nothing.
                if (Arrays.asList(selection.split(",")).contains(String.valueOf(roleModel.getId()))) {
                    if (builder.length() == 0) {
                        builder = new StringBuilder(roleModel.getTitle());
                    } else {
                        builder.append(String.format(",%s", roleModel.getTitle()));
                    }
                    // Only sets flags to true, so items selected earlier stay selected and will
                    // reappear on the next click.
                    roleModel.setSelected(true);
                    if (selectedList != null)
                        selectedList.addLabel(roleModel.getTitle());
                }
                list.add(roleModel);
            }

            // Stores the given string as is, so the ids view can list ids that matched no item.
            if (selectedId != null)
                selectedId.setText(selection);
            if (selectedText != null)
                selectedText.setText(builder.toString());


        }
    }

    /**
     * Backs the dialog list, keeping the full list in mData and the currently shown subset in
     * mFilteredData.
     */
    private class DropDownListAdapter extends BaseAdapter implements
            Filterable {

        private SearchFilter mFilter;
        List<CustomModel> mData;
        List<CustomModel> mFilteredData;


        DropDownListAdapter(List<CustomModel> data) {
            mFilter = new SearchFilter();
            mData = data;
            // Both fields start as the same list; a filter pass replaces mFilteredData with a new
            // list and never alters mData.
            mFilteredData = mData;
        }

        public int getCount() {
            return mFilteredData.size();
        }

        @Override
        public CustomModel getItem(int position) {
            return mFilteredData.get(position);
        }

        /**
         * Maps a filtered position back to the spinner adapter's id by finding the equal model in
         * the full list; with filtered items [C] from [A,B,C], position 0 gives the spinner id of
         * index 2, and with no match the position itself is returned.
         */
        public long getItemId(int position) {
            long id = position;
            for (int i = 0; i < mData.size(); i++) {
                if (mFilteredData.get(position).equals(mData.get(i))) {
                    id = mSpinnerAdapter.getItemId(i);
                }
            }
            return id;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated for each call, so an unselected row keeps the layout's
            // default colour without a reset.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item, null);
            TextView menuTitle = (TextView) convertView;
            menuTitle.setText(mFilteredData.get(position).getTitle());
            if (mFilteredData.get(position).isSelected()) {
                // Chosen rows are marked only by text colour.
                menuTitle.setTextColor(getResources().getColor(R.color.colorPrimaryLight));
            }
            return convertView;
        }

        @Override
        public Filter getFilter() {
            return mFilter;
        }

        class SearchFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The term is lowercased once and each title is lowercased before the contains
                // check, making the match case-insensitive.
                String term = constraint.toString().toLowerCase();
                FilterResults result = new FilterResults();
                final List<CustomModel> list = mData;
                int count = list.size();
                final ArrayList<CustomModel> nlist = new ArrayList<CustomModel>(
                        count);
                String filterableString;
                // Items with a null title never match; an empty term matches every other item,
                // restoring the full list.
                for (int i = 0; i < count; i++) {
                    filterableString = list.get(i).getTitle();
                    if (filterableString != null) {
                        if (filterableString.toLowerCase().contains(term)) {
                            nlist.add(list.get(i));
                        }
                    }
                }
                result.values = nlist;
                result.count = nlist.size();

                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Swaps in the matched list and redraws; the Filter framework calls this on the
                // main thread after performFiltering runs off it.
                mFilteredData = (List<CustomModel>) results.values;
                notifyDataSetChanged();
            }

        }
    }

    /**
     * Declares the same two callbacks as AdapterView.OnItemSelectedListener;
     * setOnItemSelectedListener takes the platform type, not this one.
     */
    public interface OnItemSelectedListener {

        void onItemSelected(AdapterView<?> parent, View view, int position, long id);


        void onNothingSelected(AdapterView<?> parent);
    }

}
