/*
 * Lists codes as checkboxes whose checked state is stored on each CodesModel, with a
 * case-insensitive substring search over the code text. The filtered list holds the same model
 * objects as the full list. A box ticked during a search therefore stays selected after the search
 * is cleared, and getSelectedCodes and getSelectedCodesCount read the full list. onActivityResult
 * applies a scanned barcode by ticking the matching code.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.CodesModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.BarcodeScanner;

import java.util.ArrayList;
import java.util.List;

public class ProductCodeListAdapter extends BaseAdapter implements Filterable {
    Context context;
    LayoutInflater inflater;
    List<CodesModel> codes;
    /**
     * The list on screen; it starts as the same reference as codes and is replaced by each filter
     * result.
     */
    List<CodesModel> filteredData;

    public ProductCodeListAdapter(Context context, List<CodesModel> codes) {
        if (context != null) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }
        this.codes = codes;
        this.filteredData = codes;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public CodesModel getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions in the filtered list, so they change whenever the filter
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View mView = inflater.inflate(R.layout.product_code_list_item, parent, false);
        CheckBox checkBox = (CheckBox) mView.findViewById(R.id.checked_text);
        checkBox.setTextColor(checkBox.getHintTextColors());
        checkBox.setText(filteredData.get(position).getCode());
        if (filteredData.get(position).isSelected()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // The listener is attached after the initial checked state is set, so only the user's
        // later taps write back to the model.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                filteredData.get(position).setSelected(b);
            }
        });
        return mView;
    }

    private class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // An empty query matches every code, because any string contains the empty string.
            String filterString = charSequence.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<CodesModel> list = codes;
            int count = list.size();
            // Sized to the full count, the most that one pass can keep.
            final ArrayList<CodesModel> nlist = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                if (list.get(i).getCode().toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            filteredData = (List<CodesModel>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    /**
     * One filter instance is shared by all getFilter callers.
     */
    private SearchFilter mFilter = new SearchFilter();

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Joins the selected codes from the full list, in list order, with ", "; for example,
     * selecting A1 and C3 out of A1, B2, C3 yields "A1, C3", and selecting none yields an empty
     * string.
     */
    public String getSelectedCodes() {
        String codes = "";
        for (int i = 0; i < this.codes.size(); i++) {
            if (this.codes.get(i).isSelected()) {
                if (codes.isEmpty()) {
                    codes = this.codes.get(i).getCode();
                } else {
                    codes = codes +", "+ this.codes.get(i).getCode();
                }
            }
        }
        return codes;
    }

    public int getSelectedCodesCount() {
        int selCount = 0;
        for (int i = 0; i < codes.size(); i++) {
            if (codes.get(i).isSelected()) {
                selCount++;
            }
        }
        return selCount;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                // -1 is Activity.RESULT_OK; any other result code leaves the selections unchanged.
                if(resultCode == -1){
                    String codeStr = data.getStringExtra(BarcodeScanner.CODE);
                    for (int i = 0; i < codes.size(); i++){
                        // Only the first exact, case-sensitive match is selected. The toast
                        // appears when the loop reaches the last index without a match, and an
                        // empty list shows nothing.
                        if (codes.get(i).getCode().equals(codeStr)){
                            codes.get(i).setSelected(true);
                            notifyDataSetChanged();
                            break;
                        }else if (i == codes.size()-1){
                            Toast.makeText(context, String.format(context.getString(R.string.no_code_available), RealmController.getLabel(11), codeStr), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }
    }
}
