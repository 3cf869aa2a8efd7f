/*
 * Shows, for the customer in LeadDetailsActivity.id, either its tagged users or its hashtags as
 * removable labels; the HashTag intent extra decides which. onResume reloads both label lists from
 * the server, so returning from TagUserActivity shows the new tags. Tapping a label's cross calls
 * removeTag or removeHashTag, and the add buttons open TagUserActivity or a dialog that posts a
 * new hashtag; each successful change reloads the affected list. Hashtag changes also set
 * LeadDetailsActivity.isTagUpdated. Tapping the transparent view closes the screen.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.dpizarro.autolabel.library.AutoLabelUISettings;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaggedUsersActivity extends BaseActivity {

    @BindView(R.id.tag_list)
    AutoLabelUI taggedUsersList;
    @BindView(R.id.hashtag_list)
    AutoLabelUI hashTagList;
    @BindView(R.id.tv_add_tag)
    TextView btnAddTag;
    @BindView(R.id.tv_add_hash_tag)
    TextView btnAddHashTag;
    @BindView(R.id.btn_tagged_users)
    TextView tvTagLabel;
    @BindView(R.id.layout_hash_tag)
    LinearLayout layoutHashTag;
    @BindView(R.id.layout_tagged_user)
    LinearLayout layoutTaggedUser;
    @BindView(R.id.view_transparent)
    View viewTransparent;

    private List<String> hashtags;
    /**
     * Users from the last tagged-users response, in label order; the remove listener looks names
     * up here to find the id to delete.
     */
    private List<MyUsersRealm> viewUsers = new ArrayList<>();


    /**
     * Characters that the hashtag input filter rejects.
     */
    private String blockCharacterSet = "~#^|$%&*!@,.)(+-/";
    /**
     * Drops inserted text that is found inside blockCharacterSet, such as a single typed '#', and
     * drops a lone space; returning null keeps the input unchanged.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            if (source.equals(" ")) {
                return "";
            }
            return null;
        }
    };
    AlertDialog dialog1;

    /**
     * False unless the HashTag extra is true; it selects which of the two layouts is visible.
     */
    private boolean isHashTag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tagged_users);
        ButterKnife.bind(this);
        tvTagLabel.setText(getString(R.string.tag_user_at));
        changeStatusBarColor("#0C4F96");

        hashtags = new ArrayList<>();

        if (getIntent() != null) {
            isHashTag = getIntent().getBooleanExtra("HashTag", false);
        }

        if (isHashTag) {
            layoutHashTag.setVisibility(View.VISIBLE);
            layoutTaggedUser.setVisibility(View.GONE);
        } else {
            layoutHashTag.setVisibility(View.GONE);
            layoutTaggedUser.setVisibility(View.VISIBLE);
        }

        // Both label lists share one style: fixed colors and size, crosses shown, and labels not
        // clickable, so removal is the only label action.
        AutoLabelUISettings autoLabelUISettings = new AutoLabelUISettings.Builder()
                .withIconCross(R.drawable.ic_remove_hashtag)
                .withBackgroundResource(R.drawable.hashtag_bg)
                .withLabelsClickables(false)
                .withShowCross(true)
                .withTextColor(getResources().getColor(R.color.colorAccent))
                .withLabelPadding(5)
                .withTextSize(30)
                .build();
        taggedUsersList.setSettings(autoLabelUISettings);
        hashTagList.setSettings(autoLabelUISettings);


        hashTagList.setOnRemoveLabelListener(new AutoLabelUI.OnRemoveLabelListener() {
            @Override
            public void onRemoveLabel(View view, int position) {
                if (view.getTag() != null) {
                    // The tag text is trimmed before it is sent as the hashtag to delete; a label
                    // with no tag sends nothing.
                    String tag = view.getTag().toString().trim();
                    removeHashTag(tag);
                }
            }
        });

        taggedUsersList.setOnRemoveLabelListener(new AutoLabelUI.OnRemoveLabelListener() {
            @Override
            public void onRemoveLabel(View view, int position) {
                {
                    if (view.getTag() != null) {
                        String tag = view.getTag().toString().trim();
                        // Matches the label to a user by name, ignoring case and surrounding
                        // spaces, and deletes only the first match; with duplicate names the
                        // earliest user in the list is removed, and no match sends nothing.
                        for (int i = 0; i < viewUsers.size(); i++) {
                            if (tag.equalsIgnoreCase(viewUsers.get(i).getUserName().trim())) {
                                removeTag(viewUsers.get(i).getId());
                                return;
                            }
                        }
                    }
                }
            }
        });

        btnAddTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaggedUsersActivity.this, TagUserActivity.class);
                // The customer id is passed as text because TagUserActivity reads it with
                // getStringExtra.
                intent.putExtra("CUSTOMER_ID", String.valueOf(LeadDetailsActivity.id));
                startActivity(intent);
            }
        });

        btnAddHashTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addHashTagNote();
            }
        });

        viewTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists reload on every resume, including the first one after onCreate and each
        // return from TagUserActivity.
        getTaggedCustomers();
        getCustomersHashTags();
    }

    /**
     * Asks the server to drop one hashtag from the customer; status 1 in the body counts as
     * success, and any other status only shows the server's message.
     */
    private void removeHashTag(String hashTag) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("hashtag", String.valueOf(hashTag));
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));

        RestClient.getInstance(this).deleteCustomerHashtag(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        LeadDetailsActivity.isTagUpdated = true;
                        // Reloads the hashtags, so the removed label goes away only once the
                        // server has confirmed it.
                        getCustomersHashTags();

                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Clears the shown hashtags first, then refills them from the response, each label padded with
     * two leading spaces; a non-successful response leaves the list empty, and a network failure
     * also shows an error toast.
     */
    private void getCustomersHashTags() {
        showProgressDialog();
        hashTagList.clear();

        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        RestClient.getInstance(this).customerHashTags(params).enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(Call<LeadListResponse> call, Response<LeadListResponse> response) {
                if (response.isSuccessful()) {
                    hashtags = response.body().getHashTags();
                    if (hashtags.size() > 0) {
                        for (int i = 0; i < hashtags.size(); i++) {
                            hashTagList.addLabel("  " + hashtags.get(i));
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadListResponse> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Clears both the user list and its labels before the request, so a failed call leaves the
     * screen showing no tagged users.
     */
    private void getTaggedCustomers() {
        viewUsers.clear();
        taggedUsersList.clear();
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        RestClient.getInstance(this).getTaggedUsers(params).enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(Call<LeadListResponse> call, Response<LeadListResponse> response) {
                if (response.isSuccessful()) {
                    // Replaces viewUsers with the server list, so the names on the labels match
                    // the list that the remove listener searches.
                    viewUsers = response.body().getViewUsers();
                    for (int i = 0; i < viewUsers.size(); i++) {
                        taggedUsersList.addLabel("  " + viewUsers.get(i).getUserName());
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadListResponse> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }


    /**
     * Opens a hashtag dialog whose input passes through the filter above; submit turns the text
     * into one word with convert and posts it with a leading '#'.
     */
    private void addHashTagNote() {
        final Dialog dialog = new Dialog(this, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.comments_popup, null);
        dialog.setContentView(dialogView);
        LinearLayout layoutDismiss = dialogView.findViewById(R.id.layoutDismiss);
        final EditText newNote = dialogView.findViewById(R.id.comments);
        newNote.setFilters(new InputFilter[]{filter});
        TextView tvDialogTitle = dialogView.findViewById(R.id.title);
        tvDialogTitle.setText(getString(R.string.add_hashtag));
        newNote.setHint(getString(R.string.hashtag));
        TextView submit = dialogView.findViewById(R.id.submit);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = convert(newNote.getText().toString());
                // Rejects an empty or whitespace-only result and keeps the dialog open so the user
                // can retry.
                if (value.isEmpty() || value.trim().equals("")) {
                    Toast.makeText(v.getContext(), getString(R.string.emter_hashtag), Toast.LENGTH_LONG).show();
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    showProgressDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put("company_id", RealmController.getCompanyId());
                    params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
                    // Example: the text "summer sale" becomes "summerSale" and is sent as
                    // "#summerSale".
                    params.put("hashtag", "#" + value);

                    RestClient.getInstance(getApplicationContext()).addCustomerHashtag(params).enqueue(new Callback<StatusModel>() {
                        @Override
                        public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                            // The progress dialog is hidden before the body is read, so an
                            // exception caught below does not leave it showing.
                            hideProgressDialog();
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().getStatus() == 1) {

                                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        LeadDetailsActivity.isTagUpdated = true;

                                        // A successful add reloads the hashtags, which clears and
                                        // redraws every label.
                                        getCustomersHashTags();

                                    } else {
                                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<StatusModel> call, Throwable t) {
                            hideProgressDialog();
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * Deletes one tagged user by id for the current customer; a successful reply reloads the whole
     * tagged-users list, and a non-successful one changes nothing on screen.
     */
    private void removeTag(long taggedId) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("tagged_id", String.valueOf(taggedId));
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        RestClient.getInstance(this).removeTag(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    getTaggedCustomers();


                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                hideProgressDialog();

            }
        });
    }


    private void changeStatusBarColor(String color) {
        // Below Lollipop the status bar keeps its default color, because setStatusBarColor is not
        // available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Removes every space and uppercases the character after each space, compacting the array in
     * place with mark as the write index. Trace for "summer sale": n is 11, the space at index 6
     * uppercases index 7 to 'S', and the later characters shift left by one, giving "summerSale"
     * of length 11 - 1 = 10. With consecutive spaces, "a  b" becomes "aB", since uppercasing a
     * space leaves it a space.
     */
    static String convert(String str) {

        int i, mark, n = str.length();
        char[] ch = str.toCharArray();
        /*
         * Here we will keep count of how
         * many Spaces we have got.
         */
        int countofspace = 0;
        mark = 0;
        for (i = 0; i < n; i++) {
            if (ch[i] == ' ') {
                countofspace++;
                // A trailing space has no next character, so the bound check skips the
                // uppercasing.
                if (i + 1 < n) {
                    ch[i + 1] = Character.toUpperCase(ch[i + 1]);
                }
            } else {
                ch[mark] = ch[i];
                mark++;
            }
        }
        // The compaction wrote only the first n - countofspace characters; the rest of the array
        // holds leftover characters and is cut off.
        return String.valueOf(ch, 0, n - countofspace);

    }

}
