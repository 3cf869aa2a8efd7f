/*
 * Lists opportunity notes in a ListView. Each row shows the note text and a "name | created time"
 * line, where the name is the first name, otherwise the last name, or "Admin" when both are null.
 * A new row is inflated on every call and the convert view is ignored, so no old state can carry
 * over.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.OpportunityNotesModel;

import java.util.List;

public class OpportunityNotesListAdapter extends BaseAdapter {

    Context mContext;
    List<OpportunityNotesModel> mNotes;
    LayoutInflater mInflater;

    public OpportunityNotesListAdapter(Context context, List<OpportunityNotesModel> crmNotes) {
        this.mContext = context;
        this.mNotes = crmNotes;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mNotes.size();
    }

    @Override
    public OpportunityNotesModel getItem(int i) {
        return mNotes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, since no id is read from the note.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Inflates a new view each time, with a null parent, instead of reusing the view argument.
        View v = mInflater.inflate(R.layout.notes_list_item, null);
        TextView tvNote = (TextView)v.findViewById(R.id.note);
        TextView tvUserName = (TextView)v.findViewById(R.id.user_name);

        String userName = "";

        OpportunityNotesModel notesModel = mNotes.get(position);

        // The first name takes precedence; the last name is used only when the first name is null.
        if((notesModel.getFirstName() == null && notesModel.getLastName() == null)){
            userName = "Admin";
        }else if(notesModel.getFirstName() != null){
            userName = notesModel.getFirstName();
        }else if(notesModel.getLastName() != null){
            userName = notesModel.getLastName();
        }

        tvNote.setText(notesModel.getNote());
        // Produces text such as "Sam | " followed by the stored creation time.
        tvUserName.setText(String.format("%s | %s", userName, notesModel.getCreatedAt()));

        return v;
    }
}
