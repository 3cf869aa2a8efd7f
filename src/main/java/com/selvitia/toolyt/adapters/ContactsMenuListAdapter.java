/*
 * Shows contacts in a RecyclerView with a fast-scroll letter index, marks favourites with an icon,
 * and opens ContactDetailsActivity when a contact is tapped. Row views are bound through
 * ButterKnife. getSections builds the letter index from the first letter of each contact name, and
 * getPositionForSection reads the positions recorded there, so getSections must run first.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.ContactDetailsActivity;
import com.selvitia.toolyt.models.ContactsModel;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.List;

public class ContactsMenuListAdapter extends RecyclerView.Adapter<ContactsMenuListAdapter.MyViewHolder>
        implements SectionIndexer {

    List<ContactsModel> contacts;
    Activity activity;

    public ContactsMenuListAdapter(Activity activity,List<ContactsModel> contacts) {
        this.contacts = contacts;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        View contactView = inflater.inflate(R.layout.contact_list_item, parent, false);

        ContactsMenuListAdapter.MyViewHolder viewHolder = new ContactsMenuListAdapter.MyViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ContactsMenuListAdapter.MyViewHolder holder, final int position) {

        ContactsModel contact = contacts.get(position);

        holder.companyName.setText(contact.getContactName());

        // Only the value 1 counts as a favourite. Both branches set the visibility because holders
        // are recycled.
        if (contact.getIsFavourite() == 1){
            holder.image.setVisibility(View.VISIBLE);
        }
        else{
            holder.image.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailsIntent = new Intent(activity, ContactDetailsActivity.class);
                // The contact id travels under Config.CONTACT_ID and the customer id under the
                // literal key "customer_id", so the details screen has to read those keys.
                detailsIntent.putExtra(Config.CONTACT_ID, contact.getContactId());
                detailsIntent.putExtra("customer_id",contact.getCustomerId());
                activity.startActivity(detailsIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }


    /**
     * Filled by getSections; for each section, it holds the list position of the first contact
     * whose name starts with that letter.
     */
    ArrayList<Integer> mSectionPositions;

    @Override
    public Object[] getSections() {
        // Letters are upper-cased and kept once each, in the order first seen, so they appear
        // alphabetically only if the list is sorted. For example, "apple", "Avocado", "berry" give
        // sections A and B at positions 0 and 2. Each name must be non-empty because its first
        // character is read.
        List<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        for (int i = 0, size = contacts.size(); i < size; i++) {
            String section = String.valueOf(contacts.get(i).getContactName().charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position maps to section 0.
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.companyName)
        TextView companyName;

        @BindView(R.id.iv_contact_fav)
        ImageView image;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
