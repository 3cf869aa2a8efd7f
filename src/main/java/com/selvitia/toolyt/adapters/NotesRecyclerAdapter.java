/*
 * Shows a list of notes, rendering each note's HTML text above a line that joins the commenter's
 * name and timeline with a vertical bar. Rows are read by position from the supplied list, which
 * is kept by reference, not copied.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.NotesModel;

import java.util.List;

public class NotesRecyclerAdapter extends RecyclerView.Adapter<NotesRecyclerAdapter.ViewHolder> {

    Context mContext;
    List<NotesModel> mNotes;
    LayoutInflater mInflater;

    public NotesRecyclerAdapter(Context context, List<NotesModel> notes) {
        mContext = context;
        mNotes = notes;
        mInflater = LayoutInflater.from(mContext);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.notes_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotesModel note = mNotes.get(position);
        // Html.fromHtml turns tags in the stored note into styled text instead of showing them
        // literally.
        holder.note.setText(Html.fromHtml(note.getNotes()));
        // The name and timeline are joined, e.g. a name and "10:30" give "name | 10:30", and the
        // result is parsed as HTML too, so markup in either value is rendered.
        String strBelow = String.format("%s | %s", note.getCommentedName(), note.getTimeLine());
        holder.userName.setText(Html.fromHtml(strBelow));
    }

    @Override
    public long getItemId(int position) {
        // Returns the note's own id; RecyclerView uses it as a stable key only when stable ids are
        // enabled on the adapter.
        return mNotes.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mNotes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView note;
        TextView userName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            note = itemView.findViewById(R.id.note);
            userName = itemView.findViewById(R.id.user_name);
        }
    }
}
