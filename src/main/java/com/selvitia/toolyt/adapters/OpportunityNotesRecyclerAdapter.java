/*
 * Shows opportunity notes in a RecyclerView, with each holder holding the note and a "name |
 * created time" line. Unlike the ListView adapter, it renders the note as HTML. The name is the
 * first name if present, otherwise the last name, and "Admin" only when both are null.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.OpportunityNotesModel;

import java.util.List;

public class OpportunityNotesRecyclerAdapter extends RecyclerView.Adapter<OpportunityNotesRecyclerAdapter.ViewHolder> {

    Context mContext;
    List<OpportunityNotesModel> mNotes;

    public OpportunityNotesRecyclerAdapter(Context context, List<OpportunityNotesModel> notes) {
        try {
            this.mContext = context;
            this.mNotes = notes;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root element's layout_* attributes are not applied.
        View v = LayoutInflater.from(mContext).inflate(R.layout.notes_list_item, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        OpportunityNotesModel notesModel = mNotes.get(position);
        String userName = "";

        // The first name wins over the last name when both are set.
        if((notesModel.getFirstName() == null && notesModel.getLastName() == null)){
            userName = "Admin";
        }else if(notesModel.getFirstName() != null){
            userName = notesModel.getFirstName();
        }else if(notesModel.getLastName() != null){
            userName = notesModel.getLastName();
        }
        // HTML tags in the note are turned into styled text rather than shown literally.
        holder.note.setText(Html.fromHtml(notesModel.getNote()));
        // For example "Sam | " followed by the creation time exactly as stored.
        String userNameTime = String.format("%s | %s", userName, notesModel.getCreatedAt());
        holder.userName.setText(userNameTime);
    }

    @Override
    public int getItemCount() {
        return mNotes.size();
    }


    /**
     * Ids are positions, so a note's id shifts when notes are added or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the note and user-line views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView note, userName;
        public ViewHolder(View itemView) {
            super(itemView);
            note = (TextView)itemView.findViewById(R.id.note);
            userName = (TextView)itemView.findViewById(R.id.user_name);
        }
    }

}
