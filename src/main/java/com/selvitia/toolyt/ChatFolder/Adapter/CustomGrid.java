/*
 * Supplies one grid cell per ChatUser in the list given at construction; the grid asks getCount
 * for the size and getView for each cell, which shows the user's name beside a picture.
 */
package com.selvitia.toolyt.ChatFolder.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.Chat.ChatUser;

import java.util.List;

/**
 * Grid of the users picked for a new group chat: a picture and the name of each.
 */
public class CustomGrid extends BaseAdapter {

    private Context context;
    private List<ChatUser> users;

    public CustomGrid(Context context, List<ChatUser> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return users == null ? 0 : users.size();
    }

    @Override
    public ChatUser getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the user's own id, not the position.
        return users.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled cell is reused as it is and only a missing one is inflated; both paths then
        // get the name and picture set.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.custom_grid_item, parent, false);
        }
        TextView name = (TextView) view.findViewById(R.id.grid_text);
        ImageView image = (ImageView) view.findViewById(R.id.grid_image);
        name.setText(users.get(position).getUser_name());
        // Every cell gets the same drawable, whatever the user.
        image.setImageResource(R.drawable.selfi);
        return view;
    }
}
