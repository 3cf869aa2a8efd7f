/*
 * Shows and edits one chat group stored under Groups/groupId in the Firebase Realtime Database.
 * onCreate attaches a value listener to that node, and each change refreshes the name,
 * description, creator line and image and copies the member and settings maps into fields. When
 * the group has more than one member, the listener calls getAllUser, which fetches the company's
 * chat users over REST and keeps only members, tagging each one with admin and permission flags
 * from those maps. Name and description edits, image uploads to Firebase Storage and leaving the
 * group all write back to the same node, so the listener redraws the screen. The listener is
 * removed in onDestroy.
 */
package com.selvitia.toolyt.ChatFolder.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.selvitia.toolyt.ChatFolder.Adapter.GroupUserListAdapter;
import com.selvitia.toolyt.ChatFolder.ImageCompress;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.ChatUserResponse;
import com.selvitia.toolyt.models.Chat.ChatUser;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupInfoActivity extends BaseActivity {

    /**
     * These request codes route the permission answer to onRequestPermissionsResult and the picker
     * answer to onActivityResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 100;
    private static final int REQUEST_PICK_PHOTO = 101;


    @BindView(R.id.recyclerGroupUsers)
    RecyclerView recyclerGroupUsers;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.group_description)
    TextView txtDescription;
    @BindView(R.id.txtTotalUser)
    TextView txtTotalParticipants;
    @BindView(R.id.txtGroupName)
    TextView txtGroupName;
    @BindView(R.id.txtCreated_by)
    TextView txtCreated_by;
    @BindView(R.id.groupImage)
    ImageView groupImage;
    @BindView(R.id.imageEditGroupName)
    ImageView imageEditGroupName;
    @BindView(R.id.linear_layout_exit_group)
    LinearLayout linear_layout_exit_group;
    GroupUserListAdapter leadListAdapter;
    List<ChatUser> userList = new ArrayList<>();
    WrapContentLinearLayoutManager mLayoutManager;
    String createdBy, createdDateAndTime,
            userId,
            groupName, groupId;
    /**
     * Holds member id to admin value as read from the members child. getAllUser keeps only users
     * whose id is a key here and treats a value equal to true as admin.
     */
    HashMap<String, Object> groupMembers = new HashMap<>();
    /**
     * These maps hold per-member values from settings/delete and settings/send_message. When a map
     * is empty, every member gets false for that flag; otherwise only the ids listed in it are
     * set.
     */
    HashMap<String, Object> delete_disabled_to = new HashMap<>();
    HashMap<String, Object> send_message_disable = new HashMap<>();
    HashMap<String, Object> settingsMap = new HashMap<>();
    /**
     * These are static, so they outlive this activity instance. isCurrentUserAdmin is written only
     * when the current user is found in groupMembers; otherwise it keeps whatever value it last
     * had.
     */
    public static boolean isCurrentUserAdmin, isDeleteEnable, isSendEnable;
    StorageReference GroupProfileImageRef;
    DatabaseReference groupRef, messageRef;
    ValueEventListener groupListener;
    /**
     * Holds the last image URL read from the group node. It stays null until an image child
     * arrives and is what the full-screen image popup loads.
     */
    String groupImageUrl = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Every database and storage path below is built from this group key.
        groupId = getIntent().getStringExtra("GroupId");


        FirebaseOptions options = FirebaseOptions.fromResource(getApplicationContext());
        // If no FirebaseApp exists yet, the default app is initialised from the resource config
        // before a database is requested; otherwise the existing default instance is used.
        if (FirebaseApp.getApps(this).isEmpty()) {
            groupRef = FirebaseDatabase.getInstance(FirebaseApp.initializeApp(getBaseContext(), options))
                    .getReference().child("Groups").child(groupId);
        } else {
            groupRef = FirebaseDatabase.getInstance().getReference().child("Groups").child(groupId);
        }


        // Group images live in this folder as groupId.png, so each group has one stored image.
        GroupProfileImageRef = FirebaseStorage.getInstance().getReference().child("Group Images");
        userId = RealmController.getUserId();

        // The listener fires once with the current data and again on every later change to the
        // group node, including writes made by this screen. The returned listener is kept so that
        // onDestroy can remove it.
        groupListener = groupRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    if (dataSnapshot.hasChild("name")) {
                        // Each child is read only if it is present, so a missing child leaves the
                        // earlier text and field value in place.
                        groupName = dataSnapshot.child("name").getValue().toString();
                        txtGroupName.setText(groupName);
                    }
                    if (dataSnapshot.hasChild("about")) {
                        txtDescription.setText(dataSnapshot.child("about").getValue().toString());
                    }
                    if (dataSnapshot.hasChild("creator_name") &&
                            dataSnapshot.hasChild("date") &&
                            dataSnapshot.hasChild("time")) {
                        createdBy = dataSnapshot.child("creator_name").getValue().toString();
                        // Date and time are joined with a comma. For example, creator X, date D
                        // and time T give the text "Created by X, D, T".
                        createdDateAndTime = dataSnapshot.child("date").getValue() + ", " + dataSnapshot.child("time").getValue();
                        txtCreated_by.setText("Created by " + createdBy + ", " + createdDateAndTime);
                    }
                    if (dataSnapshot.hasChild("image")) {
                        groupImageUrl = dataSnapshot.child("image").getValue().toString();
                        Picasso.with(getApplicationContext()).load(groupImageUrl).placeholder(R.drawable.selfi).into(groupImage);
                    }
                    if (dataSnapshot.hasChild("members")) {
                        groupMembers = (HashMap<String, Object>) dataSnapshot.child("members").getValue();
                    }
                    if (dataSnapshot.hasChild("settings")) {
                        if (dataSnapshot.child("settings").hasChild("delete")) {
                            delete_disabled_to = (HashMap<String, Object>) dataSnapshot.child("settings").child("delete").getValue();
                        }
                        if (dataSnapshot.child("settings").hasChild("send_message")) {
                            send_message_disable = (HashMap<String, Object>) dataSnapshot.child("settings").child("send_message").getValue();
                        }
                    }
                    // With one member or none, no user fetch runs, so the list and participant
                    // count are not refreshed.
                    if (groupMembers.size() > 1) {
                        getAllUser();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // mLayoutManager is attached only once users arrive; until then, a plain vertical
        // LinearLayoutManager is used.
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerGroupUsers.setLayoutManager(new LinearLayoutManager(GroupInfoActivity.this, RecyclerView.VERTICAL, false));

        imageEditGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both editors reuse showPopup. Its second argument is the database child it
                // writes, either "name" or "about".
                showPopup(groupName, "name");
            }
        });
        txtDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(txtDescription.getText().toString(), "about");
            }
        });
        groupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showImagePopup(groupImageUrl);
            }
        });
        linear_layout_exit_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving removes only this user's entry under members. On success the screen
                // closes, and ChatUserListActivity is started with CLEAR_TOP, which drops any
                // activities above an existing instance of it. A failed removal shows nothing.
                groupRef.child("members").child(userId).removeValue().addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toast.makeText(getApplicationContext(), getString(R.string.group_left_successfully), Toast.LENGTH_SHORT).show();
                        finish();
                        Intent intent = new Intent(getApplicationContext(), ChatUserListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
        });
    }


    /**
     * Opens a centred popup prefilled with groupDetail and, on OK, writes the trimmed text to
     * groupRef/title, which the value listener then shows. An empty entry only shows a toast and
     * keeps the popup open. After a write, the popup closes when the task completes, whether or
     * not it succeeded.
     */
    private void showPopup(String groupDetail, String title) {
        // inflate the layout of the popup window
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_edit_group_name, null);
        Button btnCancel, btnOk;
        EditText etInput;
        btnCancel = popupView.findViewById(R.id.btnCancel);
        btnOk = popupView.findViewById(R.id.btnOk);
        etInput = popupView.findViewById(R.id.etInput);
        etInput.setText(groupDetail);
        // create the popup window
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height);

        // show the popup window; the view passed in only supplies the window token
        popupWindow.showAtLocation(coordinatorLayout, Gravity.CENTER, 0, 0);
        // Focus is enabled after the window is shown, so update() is needed to apply it and let
        // the EditText receive keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.update();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String groupDetail = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(groupDetail)) {
                    // The toast joins the string resource with the child name, for example the
                    // resource text followed by " name".
                    Toast.makeText(GroupInfoActivity.this, getString(R.string.enter_group) + " " + title, Toast.LENGTH_SHORT).show();
                    return;
                }
                groupRef.child(title).setValue(groupDetail).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Fetches every chat user of the current company and rebuilds userList from those whose id is
     * a key of groupMembers. It depends on the group listener having filled groupMembers and both
     * settings maps first. The progress dialog shown here is hidden on every response branch and
     * on failure.
     */
    public void getAllUser() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        RestClient.getInstance(this).getAllChatUser(map).enqueue(new Callback<ChatUserResponse>() {
            @Override
            public void onResponse(Call<ChatUserResponse> call, Response<ChatUserResponse> response) {

                if (response.isSuccessful()) {
                    userList.clear();
                    for (int i = 0; i < response.body().getViewUsers().size(); i++) {
                        ChatUser chatUser = response.body().getViewUsers().get(i);
                        // User ids are numbers in the REST model but string keys in the database
                        // maps, so they are converted before the lookup; for example, id 42 is
                        // looked up as "42".
                        String id = String.valueOf(chatUser.getId());
                        if (groupMembers.containsKey(id)) {
                            try {
                                // A member value that is not a Boolean fails the cast and is
                                // ignored, so that user's admin flag is not set here.
                                chatUser.setAdmin((Boolean) groupMembers.get(id));
                            } catch (Exception ignore) {
                            }
                            // A non-empty map sets the flag only for listed ids and leaves other
                            // members untouched here; an empty map sets it to false.
                            if (delete_disabled_to.size() > 0) {
                                if (delete_disabled_to.containsKey(id)) {
                                    chatUser.setDeleteDisabled((Boolean) delete_disabled_to.get(id));
                                }
                            } else {
                                chatUser.setDeleteDisabled(false);
                            }
                            if (send_message_disable.size() > 0) {
                                if (send_message_disable.containsKey(id)) {
                                    chatUser.setSendMessageDisabled((Boolean) send_message_disable.get(id));
                                }
                            } else {
                                chatUser.setSendMessageDisabled(false);
                            }

                            userList.add(chatUser);
                        }
                    }
                    if (groupMembers.containsKey(String.valueOf(userId))) {
                        // equals(true) makes any value other than Boolean true, such as false or a
                        // string, count as not admin.
                        isCurrentUserAdmin = (groupMembers.get(String.valueOf(userId)).equals(true));
                    }

                    if (userList.size() > 0) {
                        recyclerGroupUsers.setVisibility(View.VISIBLE);
                        // A new adapter is built on each refresh, using the same userList
                        // instance, groupRef and the current user's id.
                        leadListAdapter = new GroupUserListAdapter(GroupInfoActivity.this, userList, groupRef, userId);
                        recyclerGroupUsers.setLayoutManager(mLayoutManager);
                        recyclerGroupUsers.setAdapter(leadListAdapter);

                        leadListAdapter.notifyDataSetChanged();
                        hideProgressDialog();
                        // For example, three matching members show "3 Participants". When no
                        // member matches, the list is hidden but the earlier count text stays.
                        txtTotalParticipants.setText(userList.size() + " Participants");
                    } else {
                        hideProgressDialog();
                        recyclerGroupUsers.setVisibility(View.GONE);

                    }

                } else {
                    hideProgressDialog();
                }
            }


            @Override
            public void onFailure(Call<ChatUserResponse> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.add_user_to_group, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Passes the current member ids to CreateGroup in edit mode together with this group's id.
        // The ids come from userList, so they reflect the last successful fetch. SINGLE_TOP reuses
        // CreateGroup if it is already at the top of the stack.
        if (id == R.id.add_memebers) {
            List<String> groupMembersList = new ArrayList<>();
            for (int i = 0; i < userList.size(); i++) {
                groupMembersList.add(String.valueOf(userList.get(i).getId()));
            }
            startActivity(new Intent(this, CreateGroup.class)
                    .putExtra("flag", "Edit")
                    .putExtra("Users", (Serializable) groupMembersList)
                    .putExtra("GroupId", groupId)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (id == android.R.id.home) {
            onBackPressed();
        }

        // Both handled items still return the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * If storage write permission is missing it is requested, and the answer arrives in
     * onRequestPermissionsResult. If it is already held, a picker for any image type opens, and
     * its result returns to onActivityResult under REQUEST_PICK_PHOTO.
     */
    void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_PERMISSION);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_PERMISSION);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            // setAction replaces ACTION_PICK, so the intent actually sent is ACTION_GET_CONTENT.
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_PHOTO);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, requestPermission runs again, now finds the permission held and opens the
        // picker. A denial or an empty result array does nothing.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            // The picked image is first compressed to a local file, and that file's Uri is
            // uploaded.
            Uri resultUri = Uri.fromFile(ImageCompress.imageCompress(GroupInfoActivity.this, data.getData()));


            // The name is fixed per group, so a new upload replaces the previous image at the same
            // path.
            StorageReference filepath = GroupProfileImageRef.child(groupId + ".png");
            filepath.putFile(resultUri).addOnCompleteListener(new OnCompleteListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<UploadTask.TaskSnapshot> task) {
                    // The download URL is requested once the upload completes, even if the upload
                    // failed; an error then surfaces through this lookup's toast. Writing the URL
                    // to the image child fires the group listener, which reloads groupImage.
                    filepath.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            String url = uri.toString();
                            groupRef.child("image").setValue(url);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(GroupInfoActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            });
        }
    }

    /**
     * Shows imageUri full screen on a black background. The close button dismisses the popup. The
     * change button starts the permission and picker flow and then dismisses the popup.
     */
    private void showImagePopup(String imageUri) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_image_download, null);

        // Initialize a new instance of popup window
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        ImageView imageView = view.findViewById(R.id.imageView);
        ImageView closeWindow = view.findViewById(R.id.closeWindow);
        ImageView changeImage = view.findViewById(R.id.changeImage);

        // NetworkPolicy.OFFLINE makes this first load read from the cache only; if that fails,
        // onError loads the same URL again from the network.
        Picasso.with(getApplicationContext()).load(imageUri).placeholder(R.drawable.selfi).networkPolicy(NetworkPolicy.OFFLINE).
                into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        Picasso.with(getApplicationContext()).load(imageUri).into(imageView);
                    }
                });
        closeWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
                popupWindow.dismiss();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops database callbacks from updating the views of a destroyed
        // activity.
        groupRef.removeEventListener(groupListener);
        super.onDestroy();
    }
}
