/*
 * Screen for composing and sending a broadcast with a title, description, optional link and
 * optional photo to one of three audiences: a designation, chosen users or chosen boards. On
 * creation it fetches designations, users and boards from the server into static lists, and a
 * radio group decides which audience the send step reads. Picker screens are opened with
 * startActivityForResult and exchange selections through static fields on BroadCastUserPopup and
 * BroadCastMultiUserSelection, which onActivityResult copies into selectedUsers, selectedUserIds
 * and the label view. Camera and gallery results are compressed, size-checked and kept as a Base64
 * JPEG until sendBroadcast posts everything and, on success, announces it through a local
 * broadcast.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.dpizarro.autolabel.library.AutoLabelUISettings;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ChatFolder.FileCompressor;
import com.selvitia.toolyt.ChatFolder.ImageUtil;
import com.selvitia.toolyt.adapters.broadcastPopup.BroadCastMultiUserSelection;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.Broadcast.BroadCastBoard;
import com.selvitia.toolyt.models.Broadcast.BroadcastUser;
import com.selvitia.toolyt.models.Broadcast.CreateBroadCast;
import com.selvitia.toolyt.models.Broadcast.Designation;
import com.selvitia.toolyt.popups.BroadCastUserPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.ImageCompression;
import com.selvitia.toolyt.utilities.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Names such as mPhotoFile, imageBitmap, mCompressor, waterMarkTimestampFlag, imageCaptureUri,
 * parentList and the progress dialog methods are not declared in this class, so they are inherited
 * through BaseActivity and shared with its other code.
 */
public class NewBroadcastActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_notice_title)
    EditText etTitle;
    @BindView(R.id.et_notice_desc)
    EditText etDesc;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.iv_gallery)
    ImageView ivGallery;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_link)
    ImageView ivLink;
    /**
     * Stays hidden until an image passes the size check, then shows ivPreview with the accepted
     * bitmap.
     */
    @BindView(R.id.rl_image_container)
    RelativeLayout rlContainer;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;

    /**
     * Set to "notice" just before sending and posted as broadcast_type.
     */
    private String broadCastType = "";

    /**
     * Base64 text of the last accepted JPEG, encoded with the DEFAULT flags; it stays "" when no
     * image was accepted, and that empty value is still posted as broadcast_image.
     */
    String customerImageBase64 = "";

    /**
     * These static lists are shared by every instance and outlive the activity; each successful
     * fetch in getBroadcastData replaces or refills them.
     */
    public static List<Designation> designations = new ArrayList<>();
    /**
     * Designation id posted as category_id when selectionType is 0; each fetch resets it to 0, the
     * id of the prepended All Designations entry, and the designation picker result overwrites it.
     */
    public static long mDesigId;
    /**
     * 0 means designation, 1 users, 2 boards; set by the radio listener or the board start-up path
     * and read only by sendBroadcast to choose which ids go into the request.
     */
    private int selectionType = 0;
    public static List<BroadCastBoard> boards = new ArrayList<>();
    /**
     * The server's boards wrapped as BroadcastUser entries (id, name, false), so boards go through
     * the same picker and label code as users.
     */
    public static List<BroadcastUser> broadcastBoards = new ArrayList<>();
    /**
     * Entries from the last applied pick; it holds the BroadCastMultiUserSelection.accounts list
     * object itself, not a copy.
     */
    public static List<BroadcastUser> selectedUsers = new ArrayList<>();

    LinearLayout add_users;
    AutoLabelUI autoList;
    TextView txtUser;
    /**
     * Read from the IS_BOARD and BOARD_ID intent extras; a BOARD_ID of 0 means no board is
     * preselected.
     */
    boolean isBoard = false;
    int boardId = 0;
    RadioButton radioBoard;

    /**
     * String ids of selectedUsers, posted as user_id[] or board_id[] depending on selectionType;
     * rebuilt whenever a pick is applied.
     */
    public static List<String> selectedUserIds = new ArrayList<>();

    /**
     * Candidates for the current mode; the radio listener points it at the broadcastUsers or
     * broadcastBoards object itself, so it sees later changes to that same object but not a later
     * reassignment of the field.
     */
    public static List<BroadcastUser> selectUsers = new ArrayList<>();
    public static List<BroadcastUser> broadcastUsers = new ArrayList<>();

    TextView selectedText;
    RadioGroup radioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_notice);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // These views and the ones below are looked up with findViewById instead of being bound.
        radioGroup = findViewById(R.id.radio_group_selection);
        selectedText = findViewById(R.id.selectedText);
        radioBoard = findViewById(R.id.radio_board);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle("Create Broadcast");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        changeStatusBarColor("#0C4F96");

        // autoLinkMask makes web URLs in text set later clickable, addLinks handles the current
        // text, and LinkMovementMethod lets taps on those links reach their spans.
        etDesc.setLinksClickable(true);
        etDesc.setAutoLinkMask(Linkify.WEB_URLS);
        etDesc.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(etDesc, Linkify.WEB_URLS);

        add_users = findViewById(R.id.parent_list_layout);
        txtUser = findViewById(R.id.user_text);

        autoList = findViewById(R.id.parent_list);
        ImageView parent_add = findViewById(R.id.parent_add);

        // Labels are neither clickable nor shown with a cross, so one cannot be removed in place;
        // changing the list means reopening the picker, whose result rebuilds every label.
        AutoLabelUISettings autoLabelUISettingsMulti = new AutoLabelUISettings.Builder()
                .withBackgroundResource(R.drawable.barcode_bg)
                .withLabelsClickables(false)
                .withShowCross(false)
                .withTextColor(android.R.color.black)
                .withTextSize(R.dimen.padding_label_view)
                .build();

        autoList.setSettings(autoLabelUISettingsMulti);

        // Board start-up: with IS_BOARD true and a nonzero BOARD_ID the screen begins in board
        // mode. The mode is set by hand here because radioBoard is checked before the radio
        // listener is attached below, so that listener does not run for it; the fresh accounts
        // list is filled later by getBroadcastData with the matching board.
        isBoard = getIntent().getBooleanExtra("IS_BOARD", false);
        if (isBoard) {
            boardId = getIntent().getIntExtra("BOARD_ID", 0);
            if (boardId != 0) {
                BroadCastMultiUserSelection.accounts = new ArrayList<>();
                radioBoard.setChecked(true);
                BroadCastUserPopup.headerTitle = getString(R.string.select_boards);
                BroadCastUserPopup.selectionType = 1;
                selectionType = 2;
                selectedText.setVisibility(View.GONE);
                add_users.setVisibility(View.VISIBLE);
                txtUser.setText(getString(R.string.board));
            }
        }

        // Opens the multi-select picker with request code 48; headerTitle and selectUsers have
        // already been set by the radio listener or the board start-up path.
        parent_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BroadCastUserPopup.selectionType = 1;
                // Hands the label view to the inherited parentList before the picker starts.
                parentList = autoList;
                startActivityForResult(new Intent(v.getContext(), BroadCastUserPopup.class), 48);
            }
        });

        // Opens the single designation picker with request code 211; its result carries the chosen
        // id and name.
        selectedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BroadCastUserPopup.headerTitle = getString(R.string.select_designation);
                BroadCastUserPopup.selectionType = 0;
                startActivityForResult(new Intent(v.getContext(), BroadCastUserPopup.class), 211);
            }
        });

        // Each mode change discards the whole current pick (picker accounts, ids, selectedUsers
        // and labels), so ids chosen in one mode can never be posted under another mode's key.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Starts empty and is refilled only for the user and board modes; designation mode
                // leaves it empty.
                selectUsers = new ArrayList<>();
                BroadCastMultiUserSelection.accounts = new ArrayList<>();
                selectedUserIds.clear();
                selectedUsers.clear();
                autoList.clear();
                if (i == R.id.radio_designation) {
                    BroadCastUserPopup.headerTitle = getString(R.string.select_designation);
                    selectionType = 0;
                    selectedText.setVisibility(View.VISIBLE);
                    add_users.setVisibility(View.GONE);
                    txtUser.setText(getString(R.string.designation));
                }
                else if (i == R.id.radio_user) {
                    BroadCastUserPopup.headerTitle = getString(R.string.select_user);
                    selectionType = 1;
                    selectedText.setVisibility(View.GONE);
                    add_users.setVisibility(View.VISIBLE);
                    txtUser.setText(getString(R.string.users));
                    selectUsers = broadcastUsers;
                }
                else if (i == R.id.radio_board) {
                    BroadCastUserPopup.headerTitle = getString(R.string.select_boards);
                    selectionType = 2;
                    selectedText.setVisibility(View.GONE);
                    add_users.setVisibility(View.VISIBLE);
                    txtUser.setText(getString(R.string.board));
                    selectUsers = broadcastBoards;
                }
                // Restores the normal colour after sendBroadcast has turned this text red with a
                // "required" message; the branch above has already put back the mode's label text.
                txtUser.setTextColor(getResources().getColor(R.color.darkGray));
            }
        });

        getBroadcastData();

    }

    @OnClick(R.id.iv_link)
    public void linkTapped() {
        showLinkDialog();
    }

    @OnClick(R.id.iv_send)
    public void selectNotice() {
        sendBroadcast();
    }

    @OnClick(R.id.iv_camera)
    public void selectFromCamera() {
        // The captured photo comes back through onActivityResult, which turns it into the preview
        // and the Base64 upload value.
        Config.dispatchTakePictureIntent(this, false);
    }

    @OnClick(R.id.iv_gallery)
    public void selectFromGallery() {
        Config.picImage(this);
    }

    /**
     * Runs only on API 21 and later; the translucent flag is cleared and the system-bar flag set
     * because setStatusBarColor has no effect otherwise. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private void changeStatusBarColor(String color){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Reuses the comments_popup layout as a link prompt, titled from the add and link strings. A
     * valid link replaces the whole description text rather than being appended to it.
     */
    private void showLinkDialog() {
        final Dialog dialog = new Dialog(this, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.comments_popup, null);
        dialog.setContentView(view);
        LinearLayout layoutDismiss = view.findViewById(R.id.layoutDismiss);

        // Closes the dialog without touching the description.
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final EditText etLink = view.findViewById(R.id.comments);
        final TextView tvTitle = view.findViewById(R.id.title);
        tvTitle.setText(getString(R.string.add) + " " + getString(R.string.link));
        etLink.setHint("Enter link here");

        TextView tvSubmit = view.findViewById(R.id.submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etLink.getText().toString();
                // Whitespace-only input such as "   " trims to empty and shows "Enter link"; the
                // untrimmed text is what gets validated and set.
                if (text.trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Enter link", Toast.LENGTH_SHORT).show();
                } else if (!Utils.isValidUrl(text)) {
                    Toast.makeText(getApplicationContext(), "Enter valid link", Toast.LENGTH_SHORT).show();
                } else {
                    // Html.fromHtml reads the text as HTML, so any markup in it is interpreted;
                    // the auto-link mask then makes the URL clickable.
                    etDesc.setText(Html.fromHtml(text));
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch ignores resultCode and reads the picker's static accounts directly; an empty
        // pick clears the ids and labels but leaves selectedUsers as it was.
        if (requestCode == 48) {
            if (BroadCastMultiUserSelection.accounts.size() > 0) {
                selectedUsers = BroadCastMultiUserSelection.accounts;
                selectedUserIds = new ArrayList<>();
                //show users list
                if (BroadCastUserPopup.selectionType == 1) {

                    if (autoList != null) {
                        autoList.clear();
                    }
                    // Example: accounts holding entries with ids 4 and 9 give two labels with
                    // their names and selectedUserIds ["4", "9"].
                    if (selectedUsers.size() != 0) {
                        List<String> labels = new ArrayList<>();
                        for (int i = 0; i < selectedUsers.size(); i++) {
                            labels.add("" + selectedUsers.get(i).getUserName());
                            selectedUserIds.add("" + selectedUsers.get(i).getUserId());
                            if (autoList != null) {
                                autoList.addLabel(selectedUsers.get(i).getUserName());
                            }
                        }
                    }
                }
            } else {
                selectedUserIds.clear();
                if (autoList != null) {
                    autoList.clear();
                }
            }
        } else if (requestCode == 211) {
            //Condition for selectUserDesignation call back
            if (resultCode == RESULT_OK) {
                // A missing extra yields 0, the id of the All Designations entry.
                mDesigId = data.getLongExtra(BroadCastUserPopup.DESIGNATION_ID, 0);
                String name = data.getStringExtra(BroadCastUserPopup.DESIGNATION_NAME);
                selectedText.setText(name);
            }
        } else if (requestCode == 12123) {
            try {
                // A new FileCompressor is made for every result; if creating it throws, the outer
                // catch logs the error and shows the toast.
                mCompressor = new FileCompressor(this);
            if (resultCode == RESULT_OK) {
                try {
                    // The full-size photo is read from the inherited mPhotoFile rather than from
                    // the returned intent.
                    String filePath = mPhotoFile.getAbsolutePath();

                    Uri imageUri = Uri.fromFile(new File(filePath));
                    new ImageCompression(this).compressImage(String.valueOf(imageUri), 800.0f, 612.0f);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    imageBitmap = mCompressor.compressToBitmap(mPhotoFile);
                    // When the inherited flag equals 1, a timestamp string is drawn onto the
                    // bitmap before encoding.
                    if (waterMarkTimestampFlag == 1) {
                        String dateStr = ImageUtil.getFilenameTimeStamp(getApplicationContext());
                        imageBitmap = ImageUtil.addWaterMark(imageBitmap, dateStr, true);
                    }
                    // Re-encoded as JPEG at quality 100; these bytes are both size-checked and
                    // uploaded.
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] practiceSessionImage = baos.toByteArray();

                    // Integer division gives whole kilobytes, and the check below accepts under
                    // 2048 KB. Example: 1,900,000 bytes is 1855 KB and is accepted; 2,200,000
                    // bytes is 2148 KB and is rejected, leaving any previously accepted image in
                    // place.
                    long size = practiceSessionImage.length / 1024;

                    if (size < 1024 * 2) {
                        rlContainer.setVisibility(View.VISIBLE);
                        ivPreview.setImageBitmap(imageBitmap);
                        customerImageBase64 = Base64.encodeToString(practiceSessionImage, Base64.DEFAULT);
                    } else {
                        Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    Log.e("ErrorCam", "Camera image could not be processed", e);
                    Toast.makeText(this, "Unable to load image", Toast.LENGTH_SHORT).show();
                }
            }
            } catch (Exception e) {
                Log.e("ErrorCam", "Camera image could not be processed", e);
                Toast.makeText(this, "Unable to load image", Toast.LENGTH_SHORT).show();
            }
        }

        // A separate if rather than part of the chain above; it needs RESULT_OK and a non-null
        // intent.
        if (requestCode == 105 && resultCode == RESULT_OK && data != null ) {

            Uri imageUri = data.getData();
            // Without a data URI, the "data" extra bitmap is saved through Config.getImageUri,
            // falling back to imageCaptureUri when that returns null; exceptions are only printed,
            // so imageUri may stay null.
            if (imageUri == null && data.getExtras() != null) {

                try {
                    Bitmap myImage = (Bitmap) data.getExtras().get("data");
                    imageUri = Config.getImageUri(this, myImage);
                    if (imageUri == null) {
                        imageUri = imageCaptureUri;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The compressed copy is limited by the 800 and 612 bounds; an empty returned path
            // skips the rest with no message.
            String imgPath = new ImageCompression(this).compressImage(String.valueOf(imageUri), 800.0f, 612.0f);

            if (!imgPath.isEmpty()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                try {
                    // Decoded with default options; from here on it follows the same watermark,
                    // encode and size-check steps as the camera branch.
                    imageBitmap = BitmapFactory.decodeFile(imgPath, options);

                    if (waterMarkTimestampFlag == 1) {
                        String dateStr = ImageUtil.getFilenameTimeStamp(getApplicationContext());
                        imageBitmap = ImageUtil.addWaterMark(imageBitmap, dateStr, true);
                    }

                    // Convert it to byte
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                    byte[] practiceSessionImage = baos.toByteArray();

                    long size = practiceSessionImage.length / 1024;

                    if (size < 1024 * 2) {
                        rlContainer.setVisibility(View.VISIBLE);
                        ivPreview.setImageBitmap(imageBitmap);
                        customerImageBase64 = Base64.encodeToString(practiceSessionImage, Base64.DEFAULT);

                    } else {
                        Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Called once from onCreate. It posts company_id and user_id from RealmController; the
     * progress dialog is hidden on both success and failure, and an unsuccessful response leaves
     * the static lists as they were.
     */
    private void getBroadcastData(){
        showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());

        RestClient.getInstance(this).createBroadcast(map).enqueue(new Callback<CreateBroadCast>() {
            @Override
            public void onResponse(Call<CreateBroadCast> call, Response<CreateBroadCast> response) {
                if(response.isSuccessful()){
                    // clear empties the old list object before the field is replaced with the
                    // server's list, to which All Designations is then prepended.
                    designations.clear();
                    designations = response.body().getDesignations();
                    // "All Designations" is put first with id 0. mDesigId is set back to 0 below
                    // with the shown name, so sending without a pick uses this entry.
                    designations.add(0, new Designation(0,"All Designations"));

                    broadcastUsers = response.body().getUsers();

                    boards = response.body().getBoardList();

                    // broadcastBoards is cleared and refilled in place, so a selectUsers that
                    // already points at it sees the new boards, whereas broadcastUsers is replaced
                    // with a new object.
                    broadcastBoards.clear();
                    for (BroadCastBoard board : boards) {
                        broadcastBoards.add(new BroadcastUser(board.getId(), board.getName(), false));
                    }

                    // Shows the prepended entry, so a send with no designation pick uses id 0.
                    selectedText.setText(designations.get(0).getCategoryName());
                    mDesigId = 0;
                    // Board preselection example: with BOARD_ID 7 and boards with ids 3 and 7,
                    // only board 7 goes into accounts, giving one label and selectedUserIds ["7"].
                    if (isBoard) {
                        if (broadcastBoards.size() > 0) {
                            selectUsers = broadcastBoards;
                            if (selectUsers.size() > 0) {
                                for (int i = 0; i < selectUsers.size(); i++) {
                                    if (boardId == selectUsers.get(i).getUserId()) {
                                        BroadCastMultiUserSelection.accounts.add(selectUsers.get(i));
                                    }
                                }
                            }
                            if(BroadCastMultiUserSelection.accounts.size() > 0) {
                                selectedUsers = BroadCastMultiUserSelection.accounts;
                                selectedUserIds = new ArrayList<>();

                                //show users list
                                if (BroadCastUserPopup.selectionType == 1) {

                                    if (autoList != null) {
                                        autoList.clear();
                                    }

                                    if (selectedUsers.size() != 0) {
                                        List<String> labels = new ArrayList<>();
                                        for (int i = 0; i < selectedUsers.size(); i++) {
                                            labels.add("" + selectedUsers.get(i).getUserName());
                                            selectedUserIds.add("" + selectedUsers.get(i).getUserId());
                                            if (autoList != null) {
                                                autoList.addLabel(selectedUsers.get(i).getUserName());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<CreateBroadCast> call, Throwable t) {
                hideProgressDialog();
            }
        });

    }

    /**
     * Checks the title first and then the description; an empty field gets a red hint and focus,
     * and nothing is sent. Only a completely empty string is rejected, so whitespace passes.
     */
    private void sendBroadcast() {

        String notice_desc = etDesc.getText().toString();
        String notice_title = etTitle.getText().toString();

        if (notice_title.isEmpty()) {
            etTitle.setHint(getString(R.string.title_is_required));
            etTitle.setHintTextColor(Color.RED);
            etTitle.requestFocus();
            return;
        } else if (notice_desc.isEmpty()) {
            etDesc.setHint("* Description is required");
            etDesc.setHintTextColor(Color.RED);
            etDesc.requestFocus();
            return;
        }

        Map<String, String> map = new HashMap<>();

        // Designation mode posts the chosen id with selection 0, user mode posts user_id[], and
        // board mode posts board_id[].
        if (selectionType == 0) {
            map.put("category_id", String.valueOf(mDesigId));
            map.put("selection", String.valueOf(selectionType));
        } else if (selectionType == 1) {
            // Validation counts the visible labels, and ids are added only when selectedUserIds is
            // non-empty.
            if (autoList.getLabels().size() == 0) {
                txtUser.setTextColor(Color.RED);
                txtUser.setText(getString(R.string.user_required));
                return;
            } else {
                if (selectedUserIds != null && selectedUserIds.size() != 0) {
                    List<String> userIds = new ArrayList<>();
                    for (int i = 0; i < selectedUserIds.size(); i++) {
                        userIds.add("" + selectedUserIds.get(i));
                    }
                    // Example: ids ["12", "15"] become the single string "12,15" under the key
                    // user_id[].
                    map.put("user_id[]", TextUtils.join(",", userIds));
                }
                map.put("selection", String.valueOf(1));
            }
        } else if (selectionType == 2) {
            if (autoList.getLabels().size() == 0) {
                txtUser.setTextColor(Color.RED);
                txtUser.setText(getString(R.string.board_required));
                return;
            } else {
                if (selectedUserIds != null && selectedUserIds.size() != 0) {
                    List<String> boardIds = new ArrayList<>();
                    for (int i = 0; i < selectedUserIds.size(); i++) {
                        boardIds.add("" + selectedUserIds.get(i));
                    }
                    map.put("board_id[]", TextUtils.join(",", boardIds));
                }
                // Board mode also posts selection 1; the board_id[] key is what tells it apart
                // from user mode.
                map.put("selection", String.valueOf(1));
            }
        }

        map.put("company_id", RealmController.getCompanyId());
        map.put("notification", notice_desc);
        map.put("broadcast_title", notice_title);
        map.put("created_by", RealmController.getUserId());

        // Posted even when empty.
        map.put("broadcast_image", customerImageBase64);

        broadCastType = "notice";

        if (!broadCastType.equals("")) {
            map.put("broadcast_type", broadCastType);
            // Every broadcast sent from here is marked as open to comments.
            map.put("allow_to_comment", String.valueOf(1));
            showProgressDialogTransparent();

            // The body is read as JSON with a boolean success and a string message. On success a
            // local "broadcast_update" intent with isUpdated true lets registered receivers
            // refresh, the message is shown and the screen closes; otherwise the message is shown
            // and the screen stays open.
            RestClient.getInstance(this).sendBroadcast(map).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            hideProgressDialog();
                            JSONObject object = new JSONObject(response.body().string());
                            if(object.getBoolean("success")){

                                Intent intent = new Intent("broadcast_update");
                                intent.putExtra("isUpdated", true);
                                LocalBroadcastManager.getInstance(NewBroadcastActivity.this).sendBroadcast(intent);

                                Toast.makeText(NewBroadcastActivity.this, ""+object.getString("message"), Toast.LENGTH_SHORT).show();
                                finish();
                            } else{
                                Toast.makeText(NewBroadcastActivity.this, ""+object.getString("message"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // A body that cannot be read or parsed only hides the dialog and
                            // prints the error, with no message shown.
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    } else {
                        hideProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgressDialog();
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.retry), Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home arrow behaves like Back; super is still called and its result
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
