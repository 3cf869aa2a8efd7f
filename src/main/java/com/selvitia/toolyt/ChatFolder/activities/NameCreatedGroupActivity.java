/*
 * Collects a name, an optional description and an optional picture for a new chat group whose
 * members arrive in the launching intent, then writes the group under "Groups" in Firebase
 * Realtime Database and opens ChatActivity for it. onCreate wires the views and the database and
 * storage references. Tapping the icon runs requestPermission, which either asks for storage
 * permission (onRequestPermissionsResult then calls it again once granted) or opens an image
 * picker whose result onActivityResult compresses into destFile while setting isPic. Tapping the
 * button runs createGroup, which reads isPic to choose between uploading the picture to Storage
 * before the database write and writing straight away. The picker fields and the groupName/about
 * values captured at tap time are the state shared between these steps and their asynchronous
 * callbacks.
 */
package com.selvitia.toolyt.ChatFolder.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.selvitia.toolyt.ChatFolder.Adapter.CustomGrid;
import com.selvitia.toolyt.ChatFolder.ImageCompress;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.models.Chat.ChatUser;
import com.selvitia.toolyt.realmDB.RealmController;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NameCreatedGroupActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();
    /**
     * Request code checked in onRequestPermissionsResult; REQUEST_PICK_PHOTO below is the one
     * checked in onActivityResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 100;
    private static final int REQUEST_PICK_PHOTO = 101;

    CircleImageView groupImage;
    Toolbar toolbar;
    EditText etGroupName, etAbout;
    /**
     * Starts false and becomes true only after a picked image has been compressed in
     * onActivityResult; createGroup reads it to decide whether destFile must be uploaded first.
     * Nothing resets it, so a later cancelled pick keeps the earlier picture.
     */
    boolean isPic = false;
    TextView totalParticipants;
    GridView grid;

    DatabaseReference rootRef,groupFef;
    ArrayList<? extends ChatUser> users;
    ProgressDialog loadingBar;
    StorageReference GroupProfileImageRef;

    /**
     * Captured from the text fields when the button is tapped, so the asynchronous callbacks in
     * createGroup write and pass on the values from that moment.
     */
    String groupName, about;
    /**
     * Set once per createGroup call; the date, time and unread-message timestamps are all
     * formatted from this same instant.
     */
    Calendar calendarDate;
    SimpleDateFormat simpleDateFormatDate, simpleDateFormatTime;
    /**
     * Compressed copy of the picked image; createGroup only reads it when isPic is true.
     */
    private File destFile;
    Uri uri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_created_group);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.new_group));
            getSupportActionBar().setSubtitle(getString(R.string.add_subject));
        }

        users = new ArrayList<>();
        // The launching intent must carry a "SelectedUser" list; its size is shown here and each
        // element's getId becomes a member key when the group is written. Without the extra the
        // list is null and the size call below throws.
        users = getIntent().getParcelableArrayListExtra("SelectedUser");
        totalParticipants = findViewById(R.id.txtTotalParticipants);
        totalParticipants.setText(getString(R.string.total_participant) + " " + users.size());
        etGroupName = findViewById(R.id.etGroupName);
        etAbout = findViewById(R.id.etAbout);
        groupImage = findViewById(R.id.groupIcon);

        // The raw List cast drops the wildcard type so the list can be handed to the grid adapter.
        CustomGrid customGrid = new CustomGrid(this, (List) users);
        grid = findViewById(R.id.grid);
        grid.setAdapter(customGrid);

        loadingBar = new ProgressDialog(this);
        FloatingActionButton fab =  findViewById(R.id.fab);

        // If no FirebaseApp exists yet, one is initialised from the app's resource options and
        // used for both references; otherwise the existing default instances are used. Either way
        // images go under the "Group Images" storage folder.
        FirebaseOptions options = FirebaseOptions.fromResource(getApplicationContext());
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp app = FirebaseApp.initializeApp(this.getBaseContext(), options);
            rootRef = FirebaseDatabase.getInstance(app).getReference();
            GroupProfileImageRef = FirebaseStorage.getInstance(app).getReference().child("Group Images");
        } else {
            rootRef = FirebaseDatabase.getInstance().getReference();
            GroupProfileImageRef = FirebaseStorage.getInstance().getReference().child("Group Images");
        }

        // Keeps the whole root synced in the local cache.
        rootRef.keepSynced(true);


        // Tapping the group icon starts the permission check, which leads to the image picker.
        groupImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                requestPermission();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                createGroup(v);
            }
        });

        // TYPE_NULL is set first, then setRawInputType changes only the reported content type to
        // plain text without altering the other state that setInputType set up.
        etGroupName.setInputType(InputType.TYPE_NULL);
        if (Build.VERSION.SDK_INT >= 11) {
            etGroupName.setRawInputType(InputType.TYPE_CLASS_TEXT);
        }

        etAbout.setInputType(InputType.TYPE_NULL);
        if (Build.VERSION.SDK_INT >= 11) {
            etAbout.setRawInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * If WRITE_EXTERNAL_STORAGE is already granted it opens the picker; otherwise it requests the
     * permission, and both rationale branches make the same request, so no explanation is shown. A
     * grant comes back through onRequestPermissionsResult, which calls this method again to reach
     * the picker.
     */
    void requestPermission() {
        if (ContextCompat.checkSelfPermission(NameCreatedGroupActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_PERMISSION);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_PERMISSION);
            }
        } else {
            // Permission has already been granted
            Intent mediaPick = new Intent(Intent.ACTION_PICK);
            // setAction replaces ACTION_PICK, so the intent that is sent is ACTION_GET_CONTENT
            // filtered to image types.
            mediaPick.setAction(Intent.ACTION_GET_CONTENT);
            mediaPick.setType("image/*");
            startActivityForResult(mediaPick, REQUEST_PICK_PHOTO);

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_STORAGE_PERMISSION:
                // Only continue to the picker once granted, otherwise a denial would re-request endlessly
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On this second call the permission check passes, so the picker branch runs.
                    requestPermission();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates the name, shows a non-cancelable progress dialog and writes one node at
     * Groups/<push key>. With a picture, the upload, download-URL lookup and database write are
     * chained callbacks; without one, the database write happens directly. In both paths the
     * dialog is dismissed, and ChatActivity is opened, from inside the callbacks.
     */
    private void createGroup(View v) {

        groupName = etGroupName.getText().toString();
        about = etAbout.getText().toString();

        // isEmpty only checks length, so an empty name stops here with a Snackbar and nothing is
        // written, while a name of spaces passes.
        if (TextUtils.isEmpty(groupName)) {
            Snackbar.make(v, getString(R.string.please_provide_groupname), Snackbar.LENGTH_LONG).setAction("Action", null).show();

        } else {

            calendarDate = Calendar.getInstance();
            // The patterns use the default locale; for example 14:05 becomes "02:05 PM" with
            // "hh:mm a".
            simpleDateFormatDate = new SimpleDateFormat("MMM dd,yyyy");
            simpleDateFormatTime = new SimpleDateFormat("hh:mm a");

            // A full timestamp pattern, so 14:05:30 becomes "02:05:30 PM" after the date part; it
            // goes into the unread_message entry.
            final SimpleDateFormat dateFormatUnReadMsg = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");

            final String saveCurrentDate = simpleDateFormatDate.format(calendarDate.getTime());
            final String saveCurrentTime = simpleDateFormatTime.format(calendarDate.getTime());
            groupFef = rootRef.child("Groups");

            loadingBar.setTitle(getString(R.string.creating_group));
            loadingBar.setMessage(getString(R.string.please_wait));
            loadingBar.setCanceledOnTouchOutside(false);
            // Touching outside cannot close the dialog; only the callbacks below dismiss it.
            loadingBar.show();

            // The key is a new push key, unique even when groups were deleted or another user
            // creates one at the same time. It is fixed when the button is tapped and reused for
            // the image file name, the "uid" field, the database child and the ChatActivity extra.
            final String key =  groupFef.push().getKey();

            if (isPic) {
                // destFile is non-null here because isPic is set in the same step that assigns it.
                final Uri file = Uri.fromFile(destFile);
                // The image is stored as "Group Images/<key>.png".
                final StorageReference filepath = GroupProfileImageRef.child(key + ".png");

                // The listener runs once the upload finishes, successful or not, and then asks
                // Storage for the download URL of the stored file.
                filepath.putFile(file).addOnCompleteListener(new OnCompleteListener<UploadTask.TaskSnapshot>() {
                    public void onComplete(@NonNull Task<UploadTask.TaskSnapshot> task) {
                        filepath.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                final String downloadUrl = uri.toString();

                                // Shows the uploaded image in the icon from its download URL while
                                // the database write proceeds.
                                Picasso.with(NameCreatedGroupActivity.this).load(downloadUrl).into(groupImage);

                                HashMap<String, Object> groupNameMap = new HashMap<>();
                                groupNameMap.put("name", groupName);
                                groupNameMap.put("image", downloadUrl);
                                // "group" is stored as the string "true", not a boolean.
                                groupNameMap.put("group", "true");
                                groupNameMap.put("uid", key);
                                groupNameMap.put("date", saveCurrentDate);
                                groupNameMap.put("time", saveCurrentTime);
                                groupNameMap.put("created_by", RealmController.getUserId());
                                groupNameMap.put("creator_name", RealmController.getUserName());


                                // unread_message holds the creation timestamp and a "Created
                                // by:<name>" text, giving the new group a last-message entry.
                                Map<String, Object> lastMsgMap = new HashMap<>();
                                lastMsgMap.put("time", dateFormatUnReadMsg.format(calendarDate.getTime()));
                                lastMsgMap.put("last_message", "Created by:" + RealmController.getUserName());
                                groupNameMap.put("unread_message", lastMsgMap);

                                if (!TextUtils.isEmpty(about))
                                    groupNameMap.put("about", about);

                                // This local map shadows the users field, which is reached below
                                // through NameCreatedGroupActivity.this. Each selected id maps to
                                // false and the creator to true; the creator is put last, so true
                                // wins if the creator was also selected. For ids 7 and 9 and
                                // creator "3", members is {"7":false, "9":false, "3":true}.
                                final HashMap<String, Object> users = new HashMap<>();
                                for (int i = 0; i < NameCreatedGroupActivity.this.users.size(); i++) {
                                    users.put(String.valueOf(NameCreatedGroupActivity.this.users.get(i).getId()), false);
                                }
                                users.put(RealmController.getUserId(), true);

                                groupNameMap.put("members", users);
                                // setValue replaces the whole node at Groups/<key> with this map.
                                rootRef.child("Groups").child(key).setValue(groupNameMap)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                if (task.isSuccessful()) {
                                                    loadingBar.dismiss();
                                                    Toast.makeText(NameCreatedGroupActivity.this, getString(R.string.new_group_crated), Toast.LENGTH_SHORT).show();
                                                    // ChatActivity gets the group key as "customer_id"
                                                    // and the download URL as "FriendImage". The
                                                    // trailing space turns an empty description into "
                                                    // ", and "Flag" is "true".
                                                    startActivity(new Intent(NameCreatedGroupActivity.this, ChatActivity.class)
                                                            .putExtra("customer_id", key)
                                                            .putExtra("customerName", groupName)
                                                            .putExtra("FriendImage", downloadUrl)
                                                            .putExtra("about", about + " ")
                                                            .putExtra("Flag", "true"));
                                                } else {
                                                    loadingBar.dismiss();
                                                    // On failure the dialog is dismissed first, then the
                                                    // exception's message is shown.
                                                    String message = task.getException().getMessage();
                                                    Toast.makeText(NameCreatedGroupActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        });
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            // Reached when the download-URL lookup fails; it closes the dialog and
                            // shows the error, and no database write happens.
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                loadingBar.dismiss();
                                Toast.makeText(NameCreatedGroupActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            } else {

                HashMap<String, Object> groupNameMap = new HashMap<>();
                HashMap<String, Object> member = new HashMap<>();

                groupNameMap.put("name", groupName);
                for (int i = 0; i < users.size(); i++) {
                    // In this branch member flags are the strings "false" and "true", whereas the
                    // picture branch stores booleans, so code reading members meets both types.
                    // The creator is again put last.
                    member.put(String.valueOf(users.get(i).getId()), "false");
                }
                member.put(RealmController.getUserId(), "true");

                groupNameMap.put("uid", key);
                groupNameMap.put("members", member);

                groupNameMap.put("group", "true");
                // "empty" stands in for a missing picture and is passed on to ChatActivity as
                // "FriendImage" too.
                groupNameMap.put("image", "empty");
                groupNameMap.put("date", saveCurrentDate);
                groupNameMap.put("time", saveCurrentTime);
                groupNameMap.put("created_by", RealmController.getUserId());
                groupNameMap.put("creator_name", RealmController.getUserName());
                Map<String, Object> lastMsgMap = new HashMap<>();
                lastMsgMap.put("time", dateFormatUnReadMsg.format(calendarDate.getTime()));
                lastMsgMap.put("last_message", "Created by:" + RealmController.getUserName());
                groupNameMap.put("unread_message", lastMsgMap);

                if (!TextUtils.isEmpty(about))
                    groupNameMap.put("about", about);

                rootRef.child("Groups").child(key).setValue(groupNameMap)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // This branch dismisses the dialog and opens the chat only
                                // after the database write succeeds.
                                loadingBar.dismiss();
                                // A null exception gives an empty message; return keeps this
                                // screen open after a failed write.
                                if (!task.isSuccessful()) {
                                    String message = task.getException() != null ? task.getException().getMessage() : "";
                                    Toast.makeText(NameCreatedGroupActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Toast.makeText(NameCreatedGroupActivity.this, getString(R.string.new_group_crated), Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(NameCreatedGroupActivity.this, ChatActivity.class)
                                        .putExtra("customer_id", key)
                                        .putExtra("customerName", groupName)
                                        .putExtra("about", about + " ")
                                        .putExtra("FriendImage", "empty")
                                        .putExtra("Flag", "true"));

                            }
                        });
            }
        }

    }

    /**
     * Only a successful pick with data and the REQUEST_PICK_PHOTO code does anything. The chosen
     * image is shown at once through Glide, compressed into destFile, and isPic is set so
     * createGroup will upload it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_PICK_PHOTO) {
                    loadingBar.show();
                    Uri selectedImage = data.getData();
                    Glide.with(getApplicationContext()).load(selectedImage).into(groupImage);
                    destFile = ImageCompress.imageCompress(this, selectedImage);
                    isPic = true;
                    loadingBar.dismiss();

                }
            }
        }
    }
    /**
     * The toolbar's up arrow acts as back; the item is still passed to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
