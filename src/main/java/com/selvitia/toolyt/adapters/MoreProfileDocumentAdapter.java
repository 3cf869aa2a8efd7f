/*
 * Lists a user's documents and lets the user download any one of them. Each row shows an icon
 * chosen from the file extension, the document name and its date. Tapping the icon asks for
 * confirmation. It then registers a local broadcast receiver, starts DownloadService with the
 * file's URL and name, and shows a horizontal progress dialog. The service's "message_progress"
 * broadcasts drive that dialog. A lifecycle callback removes the receiver and closes the dialog
 * when the host activity is destroyed. The dialog, url and fileName fields are shared by all rows,
 * so only one download is tracked on screen at a time.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.ClickListener;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.UserProfileDocumentModel;
import com.selvitia.toolyt.service.download.Download;
import com.selvitia.toolyt.service.download.DownloadService;

import java.util.List;

public class MoreProfileDocumentAdapter extends RecyclerView.Adapter<MoreProfileDocumentAdapter.MyViewHolder> {

    /**
     * Receives row taps with the adapter position. It stays null until setClickListener is called,
     * and until then taps are ignored.
     */
    private ClickListener clicklistener = null;
    private List<UserProfileDocumentModel.UserDocuments> model;
    private int itemsCount = 0;
    /**
     * The single progress dialog for the current download. A new download dismisses the previous
     * one before replacing it.
     */
    ProgressDialog progressDialog;
    Activity activity;
    /**
     * Hold the URL and the file name of the download most recently started, set in the confirm
     * handler.
     */
    String url = "";
    String fileName = "";

    public MoreProfileDocumentAdapter(List<UserProfileDocumentModel.UserDocuments> userDocuments,
            Activity activity) {
        this.model = userDocuments;
        this.activity = activity;
    }

    /**
     * Butter Knife fills the three view fields after the row is registered as its own click
     * target.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title) TextView docName;
        @BindView(R.id.date) TextView docDate;
        @BindView(R.id.imageView) ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return NO_POSITION (-1) while the item is being removed, and
            // that value is passed on as is.
            if (clicklistener != null) clicklistener.itemClicked(view, getAdapterPosition());
        }
    }

    public void setClickListener(ClickListener listener) {
        this.clicklistener = listener;
    }

    /**
     * Set on every bind to 0 for images and 1 otherwise. It therefore holds the type of the last
     * row bound, not a value per row.
     */
    private int fileType;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_profile_document_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final UserProfileDocumentModel.UserDocuments document = model.get(position);
        String fullFileName = document.getImage();
        // getImage must not be null. Everything after the last '/' is kept, and the extension is
        // what follows the last '.'. For example, "a/b/Report.PDF" gives the extension "pdf". A
        // name with no dot yields the whole name, which falls to the default icon.
        String filename = fullFileName.substring(document.getImage().lastIndexOf("/") + 1);
        String ext = filename.substring(filename.lastIndexOf(".") + 1).toLowerCase();

        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png": {

                // Images load from a base address read from the system property toolyt.files.base,
                // or its built-in default, followed by the stored path. The default icon shows
                // while loading and on failure.
                Glide.with(activity.getApplicationContext())
                        .load(System.getProperty("toolyt.files.base", "https://services.files.example/") + model.get(position).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                                .error(R.drawable.default_icon))
                        .into(holder.imageView);
                fileType = 0;

                break;
            }

            case "pdf": {

                holder.imageView.setImageResource(R.drawable.ic_pdf);
                fileType = 1;

                break;
            }

            default: {

                holder.imageView.setImageResource(R.drawable.ic_doc);
                fileType = 1;
                break;
            }
        }

        holder.docName.setText(model.get(position).getDocName());
        holder.docDate.setText(model.get(position).getDocDate());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle("Download");

                alertDialog.setMessage("Do you want to download this file?");

                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // The receiver is registered before the service starts, so the
                                // first progress broadcasts have somewhere to go.
                                registerReceiver();
                                url = System.getProperty("toolyt.files.base", "https://services.files.example/")
                                        + model.get(position).getImage();
                                fileName = document.getImage()
                                        .substring(document.getImage().lastIndexOf("/") + 1);

                                Intent intent =
                                        new Intent(activity, DownloadService.class);
                                intent.putExtra("url", url);
                                intent.putExtra("fileName", fileName);
                                activity.startService(intent);

                                if (progressDialog != null) progressDialog.dismiss();
                                progressDialog = new ProgressDialog(activity);
                                progressDialog.setProgressStyle(
                                        ProgressDialog.STYLE_HORIZONTAL);
                                // Cancelling only hides the dialog. The receiver stays registered
                                // and keeps updating it.
                                progressDialog.setCancelable(true);
                                progressDialog.setTitle("Download");
                                progressDialog.show();
                            }
                        });

                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                        activity.getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                alertDialog.show();
            }
        });
    }

    /**
     * Unregistering first means repeated downloads leave exactly one registration of the receiver
     * and of the lifecycle callback, not a stack of duplicates.
     */
    private void registerReceiver() {

        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bManager.unregisterReceiver(broadcastReceiver);
        bManager.registerReceiver(broadcastReceiver, intentFilter);
        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) {}
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityResumed(Activity a) {}
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivityStopped(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Other activities' destruction is ignored. Only the host activity's end tears
                    // down the receiver and the dialog, and then the callback removes itself.
                    if (a != activity) return;
                    LocalBroadcastManager.getInstance(activity).unregisterReceiver(broadcastReceiver);
                    if (progressDialog != null) progressDialog.dismiss();
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            };

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Progress runs from 0 to 100. At exactly 100 the dialog is dismissed and a toast
            // confirms the download; any other value updates the size message.
            if (intent.getAction().equals("message_progress")) {

                Download download = intent.getParcelableExtra("download");
                progressDialog.setProgress(download.getProgress());
                if (download.getProgress() == 100) {

                    progressDialog.setMessage("File Download Complete");
                    progressDialog.dismiss();
                    Toast.makeText(context, "Download completed", Toast.LENGTH_LONG).show();
                } else {

                    // The %d format needs whole-number sizes from Download; a non-integer type
                    // would throw IllegalFormatConversionException here.
                    progressDialog.setMessage(String.format("Downloaded (%d/%d) MB",
                            download.getCurrentFileSize(), download.getTotalFileSize()));
                }
            }
        }
    };

    @Override
    public int getItemCount() {
        return model.size();
    }
}
