/*
 * Lets the user create a new board or edit an existing one, then sends it to the server. onCreate
 * reads the IS_EDIT and BOARD extras and, in edit mode, fills the form from the board. The image
 * tap and onActivityResult turn a picked or captured image into a base64 string held in the text
 * view boardBase64, which later becomes the logo field. The submit tap goes through isValid to
 * postBoardDetails, which builds the form map and enqueues the request. A status of 1 broadcasts
 * board_update and closes the screen.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.ChatFolder.FileCompressor;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.Broadcast.Board;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.FileUtil;
import com.selvitia.toolyt.utilities.ImageCompression;
import com.selvitia.toolyt.utilities.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateBoardActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_create_team)
    TextView tvCreateteam;
    @BindView(R.id.et_board_name)
    EditText etBoardName;
    @BindView(R.id.et_board_desc)
    EditText etBoardDesc;
    @BindView(R.id.board_image)
    ImageView ivBoardImage;
    @BindView(R.id.tv_board_base64)
    TextView boardBase64;
    @BindView(R.id.cb_is_active)
    CheckBox isActiveBoard;
    Board board;
    boolean isEdit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // When IS_EDIT is true the caller must also pass a Board under BOARD, because the edit
        // block below reads its fields directly.
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        board = (Board) getIntent().getSerializableExtra("BOARD");

        if (isEdit) {
            getSupportActionBar().setTitle("Update Board");
            tvCreateteam.setText("Update Board");
        } else {
            getSupportActionBar().setTitle("Create Board");
            // New boards start active, while in edit mode the checkbox follows the board's stored
            // flag instead.
            isActiveBoard.setChecked(true);
        }

        changeStatusBarColor("#0C4F96");

        if (isEdit) {
            // Only a stored value of 1 checks the box; 0 or any other value leaves it unchecked.
            if (board.getIsActive() == 1) {
                isActiveBoard.setChecked(true);
            } else {
                isActiveBoard.setChecked(false);
            }

            // Concatenating with an empty string turns a null name or description into the literal
            // text null.
            etBoardName.setText("" + board.getName());
            etBoardDesc.setText("" + board.getDescription());
            String boardImageUrl = "https://services.example/" + board.getLogo();
            Glide.with(this).load(boardImageUrl).apply(new RequestOptions()
                    .placeholder(R.drawable.default_icon_new)).into(ivBoardImage);
            // Seeds the logo text with "@", so an update without a newly picked image sends "@" as
            // the logo value; choosing an image replaces it with base64.
            boardBase64.setText("@");
        }
    }

    @OnClick(R.id.board_image)
    public void boardImage() {
        // Any exception from starting the picker is printed and swallowed, and the current image
        // stays as it was.
        try {
            Config.selectImageCompressor(this, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_create_team)
    public void createBoard() {
        isValid();
    }

    public void isValid() {
        // Both fields are trimmed before checking, so whitespace-only input counts as empty; the
        // name is checked first, so at most one toast shows per tap.
        if (etBoardName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter board name", Toast.LENGTH_SHORT).show();
        } else if (etBoardDesc.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter board description", Toast.LENGTH_SHORT).show();
        } else {
            postBoardDetails();
        }
    }

    public void postBoardDetails() {
        // Every onResponse outcome and onFailure reach hideProgressDialog, so the dialog opened
        // here is always closed.
        showProgressDialogTransparent();
        int isActive;
        if (isActiveBoard.isChecked()) {
            isActive = 1;
        } else {
            isActive = 0;
        }
        // All values travel as strings: the checkbox becomes "1" or "0", and board_id is added
        // only when editing, so a create request carries no board_id.
        Map<String, String> mapData = new HashMap<>();
        mapData.put("name", etBoardName.getText().toString().trim());
        mapData.put("description", etBoardDesc.getText().toString().trim());
        mapData.put("company_id", RealmController.getCompanyId());
        mapData.put("created_by", RealmController.getUserId());
        mapData.put("is_active", String.valueOf(isActive));
        mapData.put("logo", boardBase64.getText().toString());
        if (isEdit)
            mapData.put("board_id", String.valueOf(board.getBoardId()));

        Call<StatusModel> call = RestClient.getInstance(this).createOrUpdateBoard(mapData);
        // On Android, Retrofit's enqueue runs the request off the main thread and delivers both
        // callbacks on the main thread, which is why the views and toasts can be touched inside
        // them.
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // Only status 1 in a successful response counts as success; the local board_update
                // broadcast with isUpdated=true lets receivers in this app refresh, and in edit
                // mode the static flag on BoardDetailsActivity is also set before finish().
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    Intent intent = new Intent("board_update");
                    intent.putExtra("isUpdated", true);
                    LocalBroadcastManager.getInstance(CreateBoardActivity.this).sendBroadcast(intent);
                    if (isEdit) {
                        BoardDetailsActivity.isBoardDetailsUpdated = true;
                        Toast.makeText(CreateBoardActivity.this, "Board updated", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(CreateBoardActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (response.isSuccessful()) {
                    Toast.makeText(CreateBoardActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Only status 1 closes the screen. Otherwise it stays open with the entered values,
                // so the user can submit again; a status other than 1 shows the server's message.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // A network failure only hides the dialog; no message is shown and the form keeps
                // its values for another try.
                hideProgressDialog();
            }
        });
    }

    private void changeStatusBarColor(String color) {
        // setStatusBarColor needs API 21, and the translucent flag must be cleared and the
        // system-bar-background flag added for the colour to be drawn; older devices keep their
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 105 with RESULT_OK and non-null data handles picker results, either one Uri
        // in getData or several in getClipData.
        if (requestCode == 105 && data != null && resultCode == RESULT_OK) {
            if (data.getData() != null) {//in case the user selects a single image from gallery
                List<Uri> selectedImages = new ArrayList<>();

                Uri _uri = data.getData();
                selectedImages.add(_uri);
                String galImagePath = String.valueOf(_uri);
                // An empty returned path skips the rest of this branch and leaves the current
                // image and base64 unchanged.
                String path = new ImageCompression(this).compressImage(galImagePath, 800f, 612.0f);

                if (!path.isEmpty()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    String ba1;
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();

                        File file = new File(path);
                        // The extension keeps its dot and is compared case-sensitively: photo.jpg
                        // gives .jpg and is re-encoded as JPEG, while photo.JPG gives .JPG and
                        // goes to the FileUtil branch. A name with no dot makes substring(-1)
                        // throw, which the catch below absorbs.
                        String ext = file.getName().substring((file.getName().lastIndexOf(".")));
                        if (ext.equals(".jpeg") || ext.equals(".jpg") || ext.equals(".png")) {
                            imageBitmap = BitmapFactory.decodeFile(path, options);
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                            byte[] fileBytes = baos.toByteArray();
                            // Integer division to KB: 3,000,000 bytes gives 2929 and is rejected;
                            // 2,098,175 bytes gives 2048, which is not above 2048, so it is
                            // accepted. The size is measured on the re-encoded JPEG bytes, and a
                            // rejection returns before the 12123 block.
                            int kb = fileBytes.length / 1024;
                            if (kb > 2048) {
                                Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Base64.DEFAULT inserts a line break every 76 characters, so the
                            // stored string contains newlines.
                            ba1 = Base64.encodeToString(fileBytes, Base64.DEFAULT);

                            boardBase64.setText(ba1);
                            ivBoardImage.setImageBitmap(imageBitmap);
                        } else {
                            imageBitmap = FileUtil.getBitmapIcon(this, ext, file);
                            ba1 = FileUtil.encodeFileToBase64Binary(path);
                            boardBase64.setText(ba1);
                            ivBoardImage.setImageBitmap(imageBitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (data.getClipData() != null) {//in case the user selects several images
                // Each item overwrites boardBase64 and the preview, so the last item that encodes
                // without an exception is the one sent. These paths use FileUtil.getRealPath
                // without compression or the 2048 KB check.
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    String compressImageData = FileUtil.getRealPath(this, data.getClipData().getItemAt(i).getUri());
                    if (!compressImageData.isEmpty()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        String ba1;

                        try {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();

                            File file = new File(compressImageData);
                            String ext = file.getName().substring((file.getName().lastIndexOf(".")));
                            if (ext.equals(".jpeg") || ext.equals(".jpg") || ext.equals(".png")) {
                                imageBitmap = BitmapFactory.decodeFile(compressImageData, options);
                                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                ba1 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                                boardBase64.setText(ba1);
                                ivBoardImage.setImageBitmap(imageBitmap);
                            } else {
                                imageBitmap = FileUtil.getBitmapIcon(this, ext, file);

                                ba1 = FileUtil.encodeFileToBase64Binary(compressImageData);
                                boardBase64.setText(ba1);
                                ivBoardImage.setImageBitmap(imageBitmap);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // This check is separate from the one above, so it runs for every result with request code
        // 12123. Only RESULT_OK compresses mPhotoFile, applying the same JPEG re-encode and 2048
        // KB limit as the gallery path.
        if (requestCode == 12123) {
            try {
                mCompressor = new FileCompressor(this);
                if (resultCode == RESULT_OK) {
                    String ba1;

                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();

                        imageBitmap = mCompressor.compressToBitmap(mPhotoFile);
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] fileBytes = baos.toByteArray();
                        int kb = fileBytes.length / 1024;
                        if (kb > 2048) {
                            Toast.makeText(this, getString(R.string.image_is_too_big_please_select_a_small_image), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        ba1 = Base64.encodeToString(fileBytes, Base64.DEFAULT);

                        boardBase64.setText(ba1);
                        ivBoardImage.setImageBitmap(imageBitmap);
                    } catch (Exception e) {
                        // A failure during compression or encoding is logged and leaves the
                        // current image and base64 in place; the outer catch covers creating the
                        // FileCompressor.
                        Log.e("ErrorCam", e.getMessage());
                        e.printStackTrace();
                    }

                }

            } catch (Exception e) {
                Utils.customErrorLog(e);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home case has no break, so after onBackPressed the item still reaches the superclass
        // and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
