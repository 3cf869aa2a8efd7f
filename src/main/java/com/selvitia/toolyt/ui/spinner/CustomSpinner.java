/*
 * Wraps a platform Spinner in a labelled layout. Tapping its text field opens a searchable list
 * dialog instead of the Spinner's own drop-down. onClick copies each adapter item into a list of
 * CustomModel title/id pairs and shows them through an inner filterable adapter driven by a
 * SearchView. A row tap calls setSelection, which maps the row back to an adapter index by title,
 * selects it on the inner Spinner, notifies the registered listener, and writes the title and id
 * into two text views. The id view also marks whether anything is selected; the getters and the
 * row highlighting both read it.
 */
package com.selvitia.toolyt.ui.spinner;

import android.content.Context;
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
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.apiResponseModels.TaskCustomers;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.models.JobsStatusModel;
import com.selvitia.toolyt.models.JobsTypesModel;
import com.selvitia.toolyt.models.LeadSource;
import com.selvitia.toolyt.realmDB.tables.AreaRealm;
import com.selvitia.toolyt.realmDB.tables.CategoryRealm;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.CountryRealm;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.DistrictRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm;
import com.selvitia.toolyt.realmDB.tables.JobStatusRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.realmDB.tables.StateRealm;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.VisitModesRealm;
import com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm;
import com.selvitia.toolyt.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinner extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "CustomSpinner";

    /**
     * Label above the field. setHint writes to it, and the dialog and toolbar take their titles
     * from its text.
     */
    TextView hintText;
    /**
     * Inner Spinner that holds the real selection; setSelection and the getters read and write its
     * position, item and id.
     */
    Spinner mSpinner;
    /**
     * Adapter given to setAdapter; onClick builds the dialog list from it, and setSelection
     * searches it by title.
     */
    SpinnerAdapter mSpinnerAdapter;
    /**
     * Only notified from setSelection, by a direct call; it is not registered on mSpinner itself.
     */
    AdapterView.OnItemSelectedListener mOnItemSelectedListener;
    /**
     * selectedText shows the chosen title and opens the dialog when tapped. selectedId holds the
     * chosen adapter id as decimal text, and is empty when nothing is chosen.
     */
    TextView selectedText, selectedId;
    /**
     * Created anew on every tap of selectedText. Also read by onKeyPreIme and the row click
     * handler so they can dismiss it.
     */
    AppCompatDialog mDialog;

    /**
     * listView, textViewEmptySearch and searchView belong to the most recently built dialog. The
     * filter's publishResults and the query listener reach them through these fields.
     */
    ListView listView;
    TextView textViewEmptySearch;
    SearchView searchView;

    /**
     * Null until the dialog has been opened with a non-empty adapter, and reset to null by
     * setAdapter. While it is non-null, setSelection treats its argument as a row in this list,
     * not an adapter index.
     */
    DropDownListAdapter dropDownListAdapter;

    public CustomSpinner(Context context) {
        this(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout, looks up its child views, wires the click that opens the dialog, and
     * applies the styled hint.
     */
    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {

        // Passing this as the root attaches the inflated children to this layout, so every
        // findViewById below depends on this call coming first.
        inflate(context, R.layout.spinner_layout_new, this);

        mSpinner = findViewById(R.id.spinner);
        hintText = findViewById(R.id.hintText);
        selectedText = findViewById(R.id.selectedText);
        selectedId = findViewById(R.id.selectedId);

        // Only the text field opens the search dialog; taps elsewhere in the layout do nothing
        // here.
        selectedText.setOnClickListener(this);

        // The theme is asked with R.style.App_TextViewStyle as the default style, so a hint
        // defined there applies when the XML sets none.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomSpinner, defStyleAttr, R.style.App_TextViewStyle);

        // First attribute of the CustomSpinner styleable holds the hint
        setHint(typedArray.getText(0));
        // Releases the TypedArray once the hint has been read; reading from it after this point is
        // not allowed.
        typedArray.recycle();

    }

    public void setHint(CharSequence hint) {
        setHint(hint, false);
    }

    /**
     * A null hint leaves both views unchanged. For a mandatory field, " *" is added only to the
     * label: "City" becomes "City *" on the label while selectedText shows "City". getHint and the
     * dialog title then both carry the " *".
     */
    public void setHint(CharSequence hint, boolean mandatoryField) {
        if (hint != null) {
            hintText.setText(hint + (mandatoryField ? " *" : ""));
            selectedText.setHint(hint);
        }
    }

    /**
     * Only selectedText's clickable and enabled flags change, so a disabled spinner cannot open
     * the dialog. The null checks cover calls made before initialize has found the view.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            if (selectedText != null) {
                selectedText.setClickable(true);
                selectedText.setEnabled(true);
            }
        } else {
            if (selectedText != null) {
                selectedText.setClickable(false);
                selectedText.setEnabled(false);
            }
        }
    }

    /**
     * Turns the field into read-only display text: no background, equal padding on all sides, and
     * no compound drawables. An empty fieldValue shows "--" in place of a blank.
     */
    public void setAsViewField(Context context, String fieldValue) {

        selectedText.setBackgroundColor(Color.TRANSPARENT);
        int padding = Utils.pixelsToDp(context, 10F);
        selectedText.setPadding(padding, padding, padding, padding);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Utils.pixelsToDp(context, 0F);
        // setCompoundDrawablesRelativeWithIntrinsicBounds exists only from API 17, hence the
        // version check. On older devices the drawables stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            selectedText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (fieldValue.isEmpty()) {
            selectedText.setText("--");
        } else {
            selectedText.setText(fieldValue);
        }
    }

    @SuppressWarnings("unused")
    public SpinnerAdapter getAdapter() {
        return mSpinnerAdapter;
    }

    /**
     * Replacing the adapter wipes the shown title and id and drops the dialog list. setSelection
     * therefore treats positions as plain adapter indexes until the dialog is opened again. If
     * mSpinner was never found, the adapter is not stored either.
     */
    @SuppressWarnings("unused")
    public void setAdapter(SpinnerAdapter adapter) {
        clear();
        dropDownListAdapter = null;
        if (mSpinner != null) {
            this.mSpinnerAdapter = adapter;
            mSpinner.setAdapter(mSpinnerAdapter);
        }
    }


    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    /**
     * Delegates to setSelection(int); the animate argument does not affect the result.
     */
    public void setSelection(int newSelectedPosition, boolean animate) {
        setSelection(newSelectedPosition);
    }

    /**
     * Unlike the two getters below, this does not consult selectedId. It returns whatever item the
     * inner Spinner currently holds, even before the user has picked one.
     */
    @SuppressWarnings("unused")
    public Object getSelectedItem() {
        if (mSpinner != null) {
            return mSpinner.getSelectedItem();
        }
        return null;
    }

    /**
     * Returns -1 while selectedId is empty, for example after clear() or setAdapter, or after
     * setSelectedText, which does not touch selectedId. Otherwise it returns the Spinner's id for
     * the selected item.
     */
    @SuppressWarnings("unused")
    public long getSelectedItemId() {
        if (!selectedId.getText().toString().trim().isEmpty()) {
            if (mSpinner != null) {
                return mSpinner.getSelectedItemId();
            }
        }
        return -1;
    }

    /**
     * Uses the same empty-selectedId rule as getSelectedItemId: -1 until setSelection has written
     * an id, then the Spinner's position.
     */
    @SuppressWarnings("unused")
    public int getSelectedItemPosition() {
        int index = -1;
        if (!selectedId.getText().toString().trim().isEmpty()) {
            if (mSpinner != null) {
                index = mSpinner.getSelectedItemPosition();
            }
        }
        return index;
    }

    /**
     * Builds and shows the search dialog. Any exception thrown while building it is printed and
     * swallowed, so a failed tap simply shows nothing.
     */
    @Override
    public void onClick(View v) {
        try {

            View viewDialog = LayoutInflater.from(v.getContext()).inflate(R.layout.activity_drop_down,
                    null);
            // setCancelable(false) is set first, then setCanceledOnTouchOutside(true) is applied
            // after it. The toolbar navigation button, the home menu item, a row tap and
            // onKeyPreIme each dismiss the dialog explicitly.
            mDialog = new AppCompatDialog(v.getContext(), R.style.AppTheme);
            mDialog.setContentView(viewDialog);
            mDialog.setCancelable(false);

            listView = viewDialog.findViewById(R.id.list_view);
            textViewEmptySearch = viewDialog.findViewById(R.id.txtNoResult);
            mDialog.setTitle(hintText.getText().toString());
            // When the label text reads "null" in any letter case, the generic search string is
            // used as the title instead.
            if (hintText.getText().toString().trim().equalsIgnoreCase("null")) {
                mDialog.setTitle(getContext().getString(R.string.search_here));
            }
            mDialog.setCanceledOnTouchOutside(true);
            Toolbar toolbar = viewDialog.findViewById(R.id.toolbar);
            toolbar.setTitle(hintText.getText().toString());
            if (hintText.getText().toString().trim().equalsIgnoreCase("null")) {
                toolbar.setTitle(getContext().getString(R.string.search_here));
            }
            toolbar.inflateMenu(R.menu.menu_search);
            // Dismisses only for a menu item whose id is android.R.id.home. Any other item is
            // consumed with no effect, because the listener always returns true.
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == android.R.id.home) {
                        mDialog.dismiss();
                    }
                    return true;
                }
            });

            toolbar.setNavigationOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            // Get the search menu action item
            MenuItem searchItem = toolbar.getMenu().getItem(0);
            // Get SearchView object.
            searchView = (SearchView) searchItem.getActionView();
            // Filter.filter runs the matching on a worker thread and delivers publishResults on
            // the UI thread, so the list updates after each keystroke, not during it. Returning
            // false from onQueryTextChange leaves the SearchView's own handling in place. Submit
            // also clears focus.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    dropDownListAdapter.getFilter().filter(newText);
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchView.clearFocus();
                    dropDownListAdapter.getFilter().filter(query);
                    return true;
                }
            });
            searchView.setQueryHint(getContext().getString(R.string.search_here));

            // The dialog is shown only in this branch. With a null or empty adapter the
            // empty-state views are toggled, but show() is never reached.
            if (mSpinnerAdapter != null && mSpinnerAdapter.getCount() > 0) {

                // The list is rebuilt from the adapter on every opening, so earlier search text
                // and filtering do not carry over.
                List<CustomModel> customModelList = new ArrayList<>();
                for (int i = 0; i < mSpinnerAdapter.getCount(); i++) {
                    CustomModel customModel = new CustomModel();
                    Object object = mSpinnerAdapter.getItem(i);

                    // Picks a display title by testing the item's class in this order; the first
                    // matching type decides. A String is used as is, and any other object falls
                    // back to toString(). The same chain is repeated twice in setSelection and is
                    // used there to match titles, so a new item type has to be added to all three
                    // chains or rows will stop mapping back to the right adapter item.
                    String title =
                            object instanceof LeadStatusRealm ? ((LeadStatusRealm) object).getLeadStatus() :
                                    object instanceof CustomModel ? ((CustomModel) object).getTitle() :
                                            object instanceof OpportunityListRealm ? ((OpportunityListRealm) object).getOpportunityName() :
                                                    object instanceof ContactsRealm ? ((ContactsRealm) object).getName() :
                                                            object instanceof CountryRealm ? ((CountryRealm) object).getCountryName() :
                                                                    object instanceof StateRealm ? ((StateRealm) object).getStateName() :
                                                                            object instanceof DistrictRealm ? ((DistrictRealm) object).getDistrictName() :
                                                                                    object instanceof AreaRealm ? ((AreaRealm) object).getAreaName() :
                                                                                            object instanceof IndustryRealm ? ((IndustryRealm) object).getIndustryName() :
                                                                                                    object instanceof IndustryTypeRealm ? ((IndustryTypeRealm) object).getCategoryIndustryName() :
                                                                                                            object instanceof CategoryRealm ? ((CategoryRealm) object).getSubcategoryName() :
                                                                                                                    object instanceof ExpensesPurposeRealm ? ((ExpensesPurposeRealm) object).getPurposeType() :
                                                                                                                            object instanceof ExpensePaymentModesRealm ? ((ExpensePaymentModesRealm) object).getPayModeType() :
                                                                                                                                    object instanceof JobStatusRealm ? ((JobStatusRealm) object).getJobStatus() :
                                                                                                                                            object instanceof LeavePolicyRealm ? ((LeavePolicyRealm) object).getMasterLeavePolicy() :
                                                                                                                                                    object instanceof UserDetailsRealm ? ((UserDetailsRealm) object).getUserName() :
                                                                                                                                                            object instanceof ExpensePaymentModesRealm ? ((ExpensePaymentModesRealm) object).getPayModeType() :
                                                                                                                                                                    object instanceof VisitSubReasonRealm ? ((VisitSubReasonRealm) object).getReasonName() :
                                                                                                                                                                            object instanceof OpportunityStagesRealm ? ((OpportunityStagesRealm) object).getStageTitle() :
                                                                                                                                                                                    object instanceof VisitModesRealm ? ((VisitModesRealm) object).getVisitMode() :
                                                                                                                                                                                            object instanceof ProductsRealm ? ((ProductsRealm) object).getProductName() :
                                                                                                                                                                                                    object instanceof JobsTypesModel ? ((JobsTypesModel) object).getJobType() :
                                                                                                                                                                                                    object instanceof JobsStatusModel ? ((JobsStatusModel) object).getJobStatus() :
                                                                                                                                                                                                            object instanceof MyUsersRealm ? ((MyUsersRealm) object).getUserName() :
                                                                                                                                                                                                                    object instanceof CustomersListRealm ? ((CustomersListRealm) object).getCustomerName() :
                                                                                                                                                                                                                            object instanceof TaskCustomers ? ((TaskCustomers) object).getCustomer_name() :
                                                                                                                                                                                                                                    object instanceof LeadSource ? ((LeadSource) object).getSourceName() :
                                                                                                                                                                                                                                            object instanceof String ? (String) object : object.toString();
                    customModel.setTitle(title);
                    // The adapter's long id is narrowed to int, which keeps only its low 32 bits.
                    // For ordinary ids such as 42 the value is unchanged. getView compares this
                    // int with the text in selectedId.
                    customModel.setId((int) mSpinnerAdapter.getItemId(i));
                    customModelList.add(customModel);
                }

                dropDownListAdapter = new DropDownListAdapter(customModelList);
                listView.setAdapter(dropDownListAdapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                        try {
                            // position indexes the list as currently filtered. For example, after
                            // a search leaves rows ["Pune", "Puri"], tapping position 1 means
                            // "Puri", not adapter item 1. setSelection resolves it by title. Any
                            // failure there is printed, and the dialog is still dismissed.
                            setSelection(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        mDialog.dismiss();
                    }
                });

                mDialog.show();
            } else {
                textViewEmptySearch.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Handles the Back key before the input method sees it, so it dismisses an open dialog.
        // Both presses and releases of Back are consumed here; other keys go to the default
        // handling.
        boolean eventConsumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press starts tracking. Only a tracked, uncancelled release counts as a
            // completed Back gesture, so a long press that was cancelled, or a release whose press
            // went elsewhere, does not dismiss.
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getRepeatCount() == 0) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state != null) {
                    state.startTracking(event, this);
                }
                eventConsumed = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state != null) {
                    state.handleUpEvent(event);
                }
                // On such a release the dialog is dismissed only if one exists and is showing. The
                // event is consumed either way.
                if (event.isTracking() && !event.isCanceled()) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    eventConsumed = true;
                }
            }
        }
        if (eventConsumed) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Clears only the two text views; the inner Spinner keeps its position. Because selectedId
     * becomes empty, getSelectedItemId and getSelectedItemPosition report -1 until the next
     * setSelection.
     */
    public void clear() {
        if (selectedText != null) {
            selectedText.setText("");
        }
        if (selectedId != null) {
            selectedId.setText("");
        }
    }

    /**
     * Returns the trimmed shown title, or "" before the view exists. It reflects setSelectedText
     * and setAsViewField as well as real selections.
     */
    public String getSelectedText() {
        String selectedValue = "";
        if (selectedText != null) {
            selectedValue = selectedText.getText().toString().trim();
        }
        return selectedValue;
    }

    /**
     * Sets only the shown text. selectedId and the Spinner are left as they were, so this does not
     * count as a selection for the id and position getters.
     */
    public void setSelectedText(String selectedData) {
        selectedText.setText(selectedData);
    }

    /**
     * Returns the trimmed label text, including any " *" added for a mandatory field.
     */
    public String getHint() {
        String hintValue = "";
        if (hintText != null) {
            hintValue = hintText.getText().toString().trim();
        }
        return hintValue;
    }

    /**
     * Once the dialog has been opened for the current adapter, position is read as an index into
     * the drop-down list as it currently stands, possibly filtered. It is mapped back to the first
     * adapter item with an equal title. Before that, it is used as a plain adapter index. With
     * duplicate titles the first match wins, and if no title matches, the position is passed
     * through unchanged.
     */
    public void setSelection(int position) {
        // Does nothing without both an adapter and the inner Spinner, so calls made before
        // setAdapter are silently ignored.
        if (mSpinnerAdapter != null && mSpinner != null) {

            int index = position;

            if (dropDownListAdapter != null) {
                for (int i = 0; i < mSpinnerAdapter.getCount(); i++) {

                    Object object = mSpinnerAdapter.getItem(i);
                    // The row's title is read from the filtered list at position. A position
                    // beyond the filtered count throws here.
                    String title = dropDownListAdapter.getItem(position).getTitle();

                    String titleElement =
                            object instanceof LeadStatusRealm ? ((LeadStatusRealm) object).getLeadStatus() :
                                    object instanceof CustomModel ? ((CustomModel) object).getTitle() :
                                            object instanceof OpportunityListRealm ? ((OpportunityListRealm) object).getOpportunityName() :
                                                    object instanceof ContactsRealm ? ((ContactsRealm) object).getName() :
                                                            object instanceof CountryRealm ? ((CountryRealm) object).getCountryName() :
                                                                    object instanceof StateRealm ? ((StateRealm) object).getStateName() :
                                                                            object instanceof DistrictRealm ? ((DistrictRealm) object).getDistrictName() :
                                                                                    object instanceof AreaRealm ? ((AreaRealm) object).getAreaName() :
                                                                                            object instanceof IndustryRealm ? ((IndustryRealm) object).getIndustryName() :
                                                                                                    object instanceof IndustryTypeRealm ? ((IndustryTypeRealm) object).getCategoryIndustryName() :
                                                                                                            object instanceof CategoryRealm ? ((CategoryRealm) object).getSubcategoryName() :
                                                                                                                    object instanceof ExpensesPurposeRealm ? ((ExpensesPurposeRealm) object).getPurposeType() :
                                                                                                                            object instanceof ExpensePaymentModesRealm ? ((ExpensePaymentModesRealm) object).getPayModeType() :
                                                                                                                                    object instanceof JobStatusRealm ? ((JobStatusRealm) object).getJobStatus() :
                                                                                                                                            object instanceof LeavePolicyRealm ? ((LeavePolicyRealm) object).getMasterLeavePolicy() :
                                                                                                                                                    object instanceof UserDetailsRealm ? ((UserDetailsRealm) object).getUserName() :
                                                                                                                                                            object instanceof ExpensePaymentModesRealm ? ((ExpensePaymentModesRealm) object).getPayModeType() :
                                                                                                                                                                    object instanceof VisitSubReasonRealm ? ((VisitSubReasonRealm) object).getReasonName() :
                                                                                                                                                                            object instanceof OpportunityStagesRealm ? ((OpportunityStagesRealm) object).getStageTitle() :
                                                                                                                                                                                    object instanceof VisitModesRealm ? ((VisitModesRealm) object).getVisitMode() :
                                                                                                                                                                                            object instanceof ProductsRealm ? ((ProductsRealm) object).getProductName() :
                                                                                                                                                                                                    object instanceof JobsTypesModel ? ((JobsTypesModel) object).getJobType() :
                                                                                                                                                                                                            object instanceof JobsStatusModel ? ((JobsStatusModel) object).getJobStatus() :
                                                                                                                                                                                                                    object instanceof MyUsersRealm ? ((MyUsersRealm) object).getUserName() :
                                                                                                                                                                                                                            object instanceof CustomersListRealm ? ((CustomersListRealm) object).getCustomerName() :
                                                                                                                                                                                                                                    object instanceof TaskCustomers ? ((TaskCustomers) object).getCustomer_name() :
                                                                                                                                                                                                                                            object instanceof LeadSource ? ((LeadSource) object).getSourceName() :
                                                                                                                                                                                                                                                    object instanceof String ? (String) object : object.toString();

                    // Compares the two titles with null treated as a value, so a null title
                    // matches only a null adapter title.
                    if (title != null ? title.equals(titleElement) : titleElement == null) {
                        index = i;
                        break;
                    }

                }
            }

            // index is either the matched adapter index or the unmapped position, and it goes
            // straight to the Spinner.
            mSpinner.setSelection(index);

            // The listener is called on every setSelection, including re-selecting the same item.
            // It receives the resolved adapter index, not the row position passed in.
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(mSpinner, mSpinner.getSelectedView(),
                        index,
                        mSpinner.getSelectedItemId());
            }

            // The title is taken from the item the Spinner actually holds after selection, through
            // the same class chain, so the field shows exactly what is selected.
            Object selectedItem = mSpinner.getSelectedItem();

            String titleElement =
                    selectedItem instanceof LeadStatusRealm ? ((LeadStatusRealm) selectedItem).getLeadStatus() :
                            selectedItem instanceof CustomModel ? ((CustomModel) selectedItem).getTitle() :
                                    selectedItem instanceof OpportunityListRealm ? ((OpportunityListRealm) selectedItem).getOpportunityName() :
                                            selectedItem instanceof ContactsRealm ? ((ContactsRealm) selectedItem).getName() :
                                                    selectedItem instanceof CountryRealm ? ((CountryRealm) selectedItem).getCountryName() :
                                                            selectedItem instanceof StateRealm ? ((StateRealm) selectedItem).getStateName() :
                                                                    selectedItem instanceof DistrictRealm ? ((DistrictRealm) selectedItem).getDistrictName() :
                                                                            selectedItem instanceof AreaRealm ? ((AreaRealm) selectedItem).getAreaName() :
                                                                                    selectedItem instanceof IndustryRealm ? ((IndustryRealm) selectedItem).getIndustryName() :
                                                                                            selectedItem instanceof IndustryTypeRealm ? ((IndustryTypeRealm) selectedItem).getCategoryIndustryName() :
                                                                                                    selectedItem instanceof CategoryRealm ? ((CategoryRealm) selectedItem).getSubcategoryName() :
                                                                                                            selectedItem instanceof ExpensesPurposeRealm ? ((ExpensesPurposeRealm) selectedItem).getPurposeType() :
                                                                                                                    selectedItem instanceof ExpensePaymentModesRealm ? ((ExpensePaymentModesRealm) selectedItem).getPayModeType() :
                                                                                                                            selectedItem instanceof JobStatusRealm ? ((JobStatusRealm) selectedItem).getJobStatus() :
                                                                                                                                    selectedItem instanceof LeavePolicyRealm ? ((LeavePolicyRealm) selectedItem).getMasterLeavePolicy() :
                                                                                                                                            selectedItem instanceof UserDetailsRealm ? ((UserDetailsRealm) selectedItem).getUserName() :
                                                                                                                                                    selectedItem instanceof ExpensePaymentModesRealm ? ((ExpensePaymentModesRealm) selectedItem).getPayModeType() :
                                                                                                                                                            selectedItem instanceof VisitSubReasonRealm ? ((VisitSubReasonRealm) selectedItem).getReasonName() :
                                                                                                                                                                    selectedItem instanceof OpportunityStagesRealm ? ((OpportunityStagesRealm) selectedItem).getStageTitle() :
                                                                                                                                                                            selectedItem instanceof VisitModesRealm ? ((VisitModesRealm) selectedItem).getVisitMode() :
                                                                                                                                                                                    selectedItem instanceof ProductsRealm ? ((ProductsRealm) selectedItem).getProductName() :
                                                                                                                                                                                            selectedItem instanceof JobsTypesModel ? ((JobsTypesModel) selectedItem).getJobType() :
                                                                                                                                                                                                    selectedItem instanceof JobsStatusModel ? ((JobsStatusModel) selectedItem).getJobStatus() :
                                                                                                                                                                                                            selectedItem instanceof MyUsersRealm ? ((MyUsersRealm) selectedItem).getUserName() :
                                                                                                                                                                                                                    selectedItem instanceof CustomersListRealm ? ((CustomersListRealm) selectedItem).getCustomerName() :
                                                                                                                                                                                                                            selectedItem instanceof TaskCustomers ? ((TaskCustomers) selectedItem).getCustomer_name() :
                                                                                                                                                                                                                                    selectedItem instanceof LeadSource ? ((LeadSource) selectedItem).getSourceName() :
                                                                                                                                                                                                                                            selectedItem instanceof String ? (String) selectedItem : selectedItem.toString();

            if (selectedText != null) {
                selectedText.setText(titleElement);
            }
            if (selectedId != null) {
                // Stored as decimal text, for example "42". The id and position getters use this
                // text as the "something is selected" flag, and getView compares it with each
                // row's id to highlight the chosen row.
                selectedId.setText(String.valueOf(mSpinner.getSelectedItemId()));
            }
        }
    }


    /**
     * Backs the dialog's ListView with title/id pairs and narrows them by a case-insensitive
     * substring search. It reads the outer spinner's adapter for ids and its selectedId for
     * highlighting.
     */
    private class DropDownListAdapter extends BaseAdapter implements Filterable {

        /**
         * mData is the full list built in onClick. mFilteredData is the list currently displayed;
         * it starts as the same list and is replaced by each filter result that has at least one
         * match.
         */
        List<CustomModel> mData, mFilteredData;
        private SearchFilter mFilter = new SearchFilter();

        DropDownListAdapter(List<CustomModel> data) {
            mData = data;
            mFilteredData = data;
        }

        @Override
        public int getCount() {
            return mFilteredData.size();
        }

        @Override
        public CustomModel getItem(int position) {
            return mFilteredData.get(position);
        }

        /**
         * Searches mData for every entry for which equals returns true against the displayed row.
         * The loop does not stop at a match, so the last such entry's adapter id is returned. With
         * no match, the row position itself is returned.
         */
        @Override
        public long getItemId(int position) {
            int i;
            long itemId = position;

            for (i = 0; i < mData.size(); i++) {
                if (mFilteredData.get(position).equals(mData.get(i))) {
                    itemId = mSpinnerAdapter.getItemId(i);
                }
            }
            return itemId;
        }

        /**
         * A fresh row view is inflated on each call, and convertView is not reused. The row is
         * coloured only when selectedId is non-empty and equals the row's int id, so after
         * choosing id 42 the row whose id is 42 stands out.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.simple_list_item, null);
            TextView textView = (TextView) view;
            textView.setText(mFilteredData.get(position).getTitle());

            if (!selectedId.getText().toString().trim().isEmpty() && selectedId.getText().toString().trim().equals(String.valueOf(mFilteredData.get(position).getId()))) {
                textView.setTextColor(getResources().getColor(R.color.colorPrimaryLight));
            }

            return view;
        }

        @Override
        public Filter getFilter() {
            return mFilter;
        }

        /**
         * Matches against the full mData each time, not the previous result, so deleting
         * characters from the query widens the list again.
         */
        class SearchFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence sResult) {
                // Both query and titles are lower-cased with the default locale. An empty query is
                // contained in every string, so it restores all rows that have a non-null title.
                // Rows with a null title never appear in a search result.
                String constraint = sResult.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                List<CustomModel> allItems = mData;
                int count = allItems.size();
                List<CustomModel> filterItems = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    String filterableString = allItems.get(i).getTitle();
                    if (filterableString == null)
                        continue;
                    if (filterableString.toLowerCase().contains(constraint)) {
                        filterItems.add(allItems.get(i));
                    }
                }

                filterResults.values = filterItems;
                filterResults.count = filterItems.size();
                return filterResults;
            }

            /**
             * With one or more matches, the list replaces mFilteredData and redraws. With none,
             * the empty-state text is shown and the list hidden, while mFilteredData keeps the
             * last non-empty result.
             */
            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence sResult, FilterResults filterResults) {
                try {
                    if (filterResults != null &&
                            filterResults.count > 0) {
                        textViewEmptySearch.setVisibility(View.GONE);
                        listView.setVisibility(VISIBLE);
                        mFilteredData = (List<CustomModel>) filterResults.values;
                        notifyDataSetChanged();
                    } else {
                        textViewEmptySearch.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Declares the same two callbacks as AdapterView.OnItemSelectedListener: one for a chosen item
     * with its view, position and id, and one for when nothing is selected.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);

        @SuppressWarnings("UnusedParameters")
        void onNothingSelected(AdapterView<?> parent);
    }
}
