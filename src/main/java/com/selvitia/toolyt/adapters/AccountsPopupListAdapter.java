/*
 * Backs a popup list of accounts that can be narrowed by typing a name. data holds the full list
 * and prevFilterdata holds the subset currently shown; getCount, getItem, getItemId and getView
 * read only prevFilterdata. SearchFilter matches names case-insensitively against data in
 * performFiltering. publishResults then swaps prevFilterdata, redraws, and shows or hides
 * ParentAccountPopup.noResult depending on whether anything matched.
 */
package com.selvitia.toolyt.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.apiResponseModels.AccountsModel;
import com.selvitia.toolyt.popups.ParentAccountPopup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
@SuppressLint("DefaultLocale")
public class AccountsPopupListAdapter extends BaseAdapter implements Filterable
{

    private SearchFilter mFilter;

    Context context;

    /**
     * Starts as the same list as data, so every account is shown before any filtering.
     */
    List<AccountsModel> prevFilterdata ;
    List<AccountsModel> data ;

    LayoutInflater inflater ;

    public AccountsPopupListAdapter(Context c, List<AccountsModel> data) {

        mFilter = new SearchFilter();

        // inflater and context are set only for a non-null context, and getView needs inflater
        // whenever no recycled view is passed.
        if(c!=null) {
            inflater = LayoutInflater.from(c);
            this.context = c;
        }
        this.data = data;
        this.prevFilterdata = data;
    }


    @Override
    public int getCount() {
        return prevFilterdata.size();
    }

    @Override
    public AccountsModel getItem(int arg0) {
        return prevFilterdata.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The row id is the account's id, not its position.
        return prevFilterdata.get(arg0).getId();
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // use cached view, if available
        View view = arg1;

        if (view == null) {
            view =  inflater.inflate(R.layout.simple_list_item, arg2, false);
        }

        // The cast requires the root of simple_list_item to be a TextView.
        TextView tv = (TextView)view;
            // Draws the name in the view's hint colour.
            tv.setTextColor(tv.getHintTextColors());
            tv.setText(prevFilterdata.get(arg0).getAccountName());


        return view;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /*Custom Filter class for searching accounts by name*/
    private class SearchFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            // Lowercases the query so it matches the lowercased names below; typing "BE" becomes
            // "be" and matches "Best Foods".
            String search = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            // Always searches the full list, so both narrowing and widening a query work.
            List<AccountsModel> tmpArray = data;
            final int searchListSize = tmpArray.size();
            List <AccountsModel> resultArray = new ArrayList<>(searchListSize);

            String searchString ;
            for (int i = 0; i < searchListSize; i++)
            {
                searchString = tmpArray.get(i).getAccountName().toLowerCase();
                if(searchString.contains(search))
                {
                    resultArray.add(tmpArray.get(i));
                }
            }
            result.values = resultArray;
            result.count = resultArray.size();
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {

            try
            {
                // Android's Filter delivers results here on the UI thread, so this is where the
                // shown rows change.
                prevFilterdata = (List<AccountsModel>) results.values;
                notifyDataSetChanged();

                // The popup's static noResult view is shown when nothing matched and hidden
                // otherwise.
                if (prevFilterdata.size() <= 0)
                {
                    ParentAccountPopup.noResult.setVisibility(View.VISIBLE);
                }
                else
                {
                    ParentAccountPopup.noResult.setVisibility(View.GONE);
                }
            }
            catch (Exception e)
            {
                // Exceptions are printed and swallowed, so a failure after the swap leaves the new
                // list in place.
                e.printStackTrace();
            }
        }
    }
}
