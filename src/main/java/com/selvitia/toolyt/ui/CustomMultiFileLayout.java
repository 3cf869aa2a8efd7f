/*
 * Compound view that inflates a document box holding a hint label, a placeholder image and a
 * horizontal list of PhotosModel entries. The files list is created once in initialize and handed
 * to the SelectedPhotosAdapter. Every method here that changes the list appends to that same list,
 * then notifies the adapter. setAsViewField turns the box into a read-only display built from a
 * comma-separated name string, while setFiles appends picked entries. getSelectedFiles returns the
 * live list itself, not a copy.
 */
package com.selvitia.toolyt.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.SelectedPhotosAdapter;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.List;

public class CustomMultiFileLayout extends LinearLayout {

    private static final String TAG = "CustomMultiFileLayout";

    TextView addDocuments ;
    ImageView noImageView ;
    ImageView addFilesLayout ;
    RecyclerView documentsList ;
    SelectedPhotosAdapter filesAdapter;
    /**
     * Backs the adapter; the methods here only append to it and never reassign it.
     */
    List<PhotosModel> files ;
    LinearLayout docsBox, docsContainer ;
    public CustomMultiFileLayout(Context context) {
        this(context, null);
    }

    public CustomMultiFileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMultiFileLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.add_documents_layout, this);
        addFilesLayout = (ImageView) findViewById(R.id.add_documents_layout);
        documentsList = (RecyclerView) findViewById(R.id.documents_list);
        addDocuments = (TextView) findViewById(R.id.add_documents);
        docsBox = (LinearLayout) findViewById(R.id.add_documents_box);
        docsContainer = (LinearLayout) findViewById(R.id.add_documents_container);
        noImageView = (ImageView) findViewById(R.id.no_image_view) ;
        documentsList.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        files = new ArrayList<>() ;


            // When the view is built from code, attrs is null, and the hint comes only from the
            // theme and the App_TextViewStyle default.
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomSpinner, defStyle, R.style.App_TextViewStyle);
            filesAdapter = new SelectedPhotosAdapter(context, files, false, true) ;
            documentsList.setAdapter(filesAdapter);
            // Index 0 of the CustomSpinner attributes supplies the hint text.
            setHint(typedArray.getText(0));
            // Recycled only after the hint has been read, because values can't be read from a
            // recycled array.
            typedArray.recycle();


    }



    public void setHint(CharSequence hint) {
        setHint(hint, false);

    }

    /**
     * With mandatory true, a hint of Documents becomes Documents *; a null hint label leaves
     * nothing to set.
     */
    public void setHint(CharSequence hint, boolean mandatory) {
        if (addDocuments != null) {
            addDocuments.setText(hint+ (mandatory ? " *" : ""));
        }
    }

    public void setAsViewField(String docs) {
        docsBox.setBackgroundColor(Color.TRANSPARENT);
        List<PhotosModel> files = new ArrayList<>();
        // An empty string adds no entries and shows the placeholder. A string like a,b adds two
        // non-removable entries named a and b.
        if (!docs.isEmpty()) {
            String[] docList = docs.split(",");

            for (int i = 0; i < docList.length; i++) {
                PhotosModel file = new PhotosModel();
                file.setImageName(docList[i]);
                file.setBase64Photo("@");
                file.setNonRemovable(true);
                files.add(file);
            }
        }
        // Appends to what is already listed rather than replacing it, so repeated calls add the
        // names again.
        this.files.addAll(files);
        filesAdapter.notifyDataSetChanged();

        docsContainer.setVisibility(View.GONE);
        // Decides on the placeholder from the entries parsed from docs alone, not from the whole
        // list.
        if (files.size() > 0 ) {
            noImageView.setVisibility(View.GONE);
        }
        else {
            noImageView.setVisibility(View.VISIBLE);

        }
    }

    public void setFiles (List<PhotosModel> files) {

        this.files.addAll(files);
        filesAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter shows, so changes made by the caller also affect the
     * displayed items.
     */
    public List<PhotosModel> getSelectedFiles () {
        return files ;
    }

    public void onClick (Activity activity, boolean isMultiple) {

        Config.selectMultipleFiles(activity, isMultiple) ;
    }

    public interface OnItemSelectedListener {
        void onItemSelected (AdapterView <? > parent, View view, int position, long id) ;
        void onNothingSelected (AdapterView<?> parent) ;
    }
}
