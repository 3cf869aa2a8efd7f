/*
 * Shows a list of language names and puts a check mark beside the row for the language currently
 * set in LanguageSetting. Each language code is matched to a fixed position in the array passed
 * in. The array must therefore list the languages for en, fr, de, af, vi, th, ms, id (or in), hi
 * and ja at positions 0 to 9, in that order.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.RealmController;

public class LanguageListAdapter extends BaseAdapter {

    Context mContext;
    String[] languages;

    public LanguageListAdapter(Context mContext, String[] languages) {
        this.mContext = mContext;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @Override
    public String getItem(int position) {
        return languages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Rows are reused when the list passes a view back. Inflating with a null parent means the
        // layout parameters on the layout's own root are not applied.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.language_list_item, null);
        } else {
            view = convertView;
        }
        TextView textView = (TextView) view.findViewById(R.id.language_text);
        textView.setText(languages[position]);

        // Each case puts the check on one position and clears the drawables on every other
        // position. This matters because a reused row may still carry a check from an earlier
        // language or position. For example, with "de" position 2 gets ic_check, and position 0,
        // position 1 and every position from 3 on are cleared.
        switch (LanguageSetting.getLanguage()) {
            case "fr":
                if (position == 1) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
            case "de":
                if (position == 2) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
            case "af":
                if (position == 3) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
            case "vi":
                if (position == 4) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
            case "th":
                if (position == 5) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
            case "ms":
                if (position == 6) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
            // Both codes map to position 7, since Java's Locale has long reported Indonesian under
            // the older "in" code.
            case "in":
            case "id":
                if (position == 7) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
            case "hi":
                if (position == 8) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
            case "ja":
                if (position == 9) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
            // English is marked at position 0 only while RealmController reports a logged-in user.
            // Otherwise, as with any code that no case lists, no drawable call runs, and the row
            // keeps whatever drawable its reused view already had.
            case "en":
                if (RealmController.isLoggedIn()) {
                    if (position == 0) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
                break;
        }
        return view;
    }
}
