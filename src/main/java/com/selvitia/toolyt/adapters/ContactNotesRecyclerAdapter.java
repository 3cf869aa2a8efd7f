/*
 * Lists the notes attached to a contact. Each row shows the note's HTML body as styled text and a
 * header that joins the author name and the creation time. The author falls back to "Admin" when
 * the note has neither a first nor a last name.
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
import com.selvitia.toolyt.models.ContactsNotesModel;

import java.util.List;

public class ContactNotesRecyclerAdapter
        extends RecyclerView.Adapter<ContactNotesRecyclerAdapter.ViewHolder> {
    Context mContext;
    List<ContactsNotesModel> mNotes;

    public ContactNotesRecyclerAdapter(Context mContext, List<ContactsNotesModel> mNotes) {
        try {
            this.mContext = mContext;
            this.mNotes = mNotes;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.notes_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactsNotesModel note = mNotes.get(position);
        String userName;
        // A note with no name at all is attributed to "Admin". A first name wins over a last name,
        // and the last name is used only when the first name is null; for example, first name null
        // and last name X gives X.
        if (note.getFirstName() == null && note.getLastName() == null) {
            userName = "Admin";
        } else if (note.getFirstName() != null) {
            userName = note.getFirstName();
        } else if (note.getLastName() != null) {
            userName = note.getLastName();
        } else {
            userName = "";
        }
        // Html.fromHtml turns tags in the stored note into styled text, so markup is shown
        // formatted rather than as raw tags.
        holder.note.setText(Html.fromHtml(note.getNote()));
        // The header reads as the name, a vertical bar, then the creation time, for example "Admin
        // | " followed by the createdAt value.
        userName = String.format("%s | %s", userName, note.getCreatedAt());
        holder.userName.setText(userName);
    }

    @Override
    public int getItemCount() {
        return mNotes.size();
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position.
        return i;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView note, userName;

        public ViewHolder(View v) {
            super(v);
            note = (TextView) v.findViewById(R.id.note);
            userName = (TextView) v.findViewById(R.id.user_name);
        }
    }

}
