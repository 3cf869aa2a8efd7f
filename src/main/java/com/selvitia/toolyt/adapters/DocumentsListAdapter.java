/*
 * Drives a grid of documents. getCount reports one extra cell unless the grid is view-only, and
 * getView draws that extra position as the add cell. Every other position shows its document's
 * name and an icon that getIcon picks from the name's extension. The document list is kept as
 * passed in, not copied.
 */
package com.selvitia.toolyt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.DocumentModel;

import java.util.List;

/**
 * Grid of documents, each shown as a file-type icon with its name. Unless isViewOnly, one more
 * cell follows the documents (position documents.size()): the "add document" cell the host opens
 * its file chooser from.
 */
public class DocumentsListAdapter extends BaseAdapter {

    List<DocumentModel> mDocuments;
    LayoutInflater mLayoutInflater;
    FragmentActivity mContext;
    boolean isViewOnly;

    public DocumentsListAdapter(FragmentActivity context, List<DocumentModel> documents, boolean isViewOnly) {
        mContext = context;
        mDocuments = documents;
        mLayoutInflater = LayoutInflater.from(context);
        this.isViewOnly = isViewOnly;
    }

    @Override
    public int getCount() {
        // Example: three documents give 4 cells when editable (positions 0 to 2 are documents, 3
        // is the add cell) and 3 cells when view-only.
        return isViewOnly ? mDocuments.size() : mDocuments.size() + 1;
    }

    @Override
    public DocumentModel getItem(int position) {
        // Valid only for document positions; the add cell at mDocuments.size() has no model behind
        // it, so callers check for that position first.
        return mDocuments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a document's id shifts when an earlier document is added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so nothing from an
        // earlier row carries over.
        View view = mLayoutInflater.inflate(R.layout.documents_list_item, parent, false);
        ImageView icon = view.findViewById(R.id.image);
        TextView name = view.findViewById(R.id.doc_name);
        // Reached only when not view-only, because getCount otherwise stops before this position.
        if (position == mDocuments.size()) {
            icon.setImageResource(R.drawable.ic_add_document);
            name.setText(mContext.getString(R.string.add));
        } else {
            String docName = mDocuments.get(position).getDocName();
            name.setText(docName);
            icon.setImageResource(getIcon(docName));
        }
        return view;
    }

    /** The icon follows the text after the last dot of the name, in lower case. */
    private int getIcon(String docName) {
        if (docName == null || !docName.contains(".")) {
            return R.drawable.ic_file;
        }
        // Example: "Report.Final.PDF" yields "PDF" after the last dot, which is lower-cased to
        // "pdf"; a name ending in a dot gives an empty extension and falls to the generic icon.
        switch (docName.substring(docName.lastIndexOf('.') + 1).toLowerCase()) {
            case "pdf":
                return R.drawable.ic_pdf;
            case "doc":
                return R.drawable.ic_doc;
            case "docx":
                return R.drawable.ic_docx;
            case "xls":
                return R.drawable.ic_xls;
            case "xlsx":
                return R.drawable.ic_xlsx;
            case "png":
                return R.drawable.ic_png;
            case "jpg":
            case "jpeg":
                return R.drawable.ic_jpeg;
            default:
                return R.drawable.ic_file;
        }
    }
}
