/*
 * Shows a chooser whose rows and ids come from comma-separated strings sent by the caller, and
 * returns the tapped row. The title, values and ids are read from extras, along with
 * selectedTextId, which goes back unchanged with the result.
 */
package com.selvitia.toolyt.popups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.DropDownListAdapter;

public class DropDown extends AppCompatActivity {
    public static final String SELECTED_VALUE = "selected_value";
    public static final String SELECTED_ID = "selected_id";
    public static final String SELECTED_TEXT_ID = "selected_text_id";
    public static final String EXTRA_TITLE = "Title";
    public static final String EXTRA_VALUES = "values";
    public static final String EXTRA_IDS = "ids";

    ListView listView;

    DropDownListAdapter dropDownListAdapter;
    int selectedTextId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drop_down);

        listView = findViewById(R.id.list_view);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String values = getIntent().getStringExtra(EXTRA_VALUES);
        String ids = getIntent().getStringExtra(EXTRA_IDS);
        selectedTextId = getIntent().getIntExtra(SELECTED_TEXT_ID, 0);

        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);

        // Both values and ids must be present; split(",") drops trailing empty parts, so "a,b,"
        // gives two entries, and a value cannot contain a comma.
        dropDownListAdapter = new DropDownListAdapter(this, values.split(","), ids.split(","));
        listView.setAdapter(dropDownListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The launching intent is reused as the result, so the caller's extras stay on it.
                Intent intent = getIntent();
                intent.putExtra(SELECTED_VALUE, dropDownListAdapter.getItem(position));
                // getItemId returns a long, so SELECTED_ID comes back as a long extra.
                intent.putExtra(SELECTED_ID, dropDownListAdapter.getItemId(position));
                intent.putExtra(SELECTED_TEXT_ID, selectedTextId);

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
