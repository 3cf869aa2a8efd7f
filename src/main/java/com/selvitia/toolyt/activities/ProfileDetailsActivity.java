package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.MoreProfileDocumentAdapter;
import com.selvitia.toolyt.adapters.MoreProfileInfoAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.MoreProfileInfoModel;
import com.selvitia.toolyt.models.UserProfileDocumentModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's profile: picture, name, info rows from the stored user details
 * (MoreProfileInfoAdapter) and the HR documents from app/get_user_documents
 * (MoreProfileDocumentAdapter, which downloads a document when its icon is tapped).
 */
public class ProfileDetailsActivity extends BaseActivity {

    ImageView profileImage;
    TextView tvName;
    RecyclerView infoList;
    RecyclerView documentList;
    TextView tvNoDocuments;
    final List<UserProfileDocumentModel.UserDocuments> documents = new ArrayList<>();
    MoreProfileDocumentAdapter documentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.profile));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        profileImage = (ImageView) findViewById(R.id.profile_image);
        tvName = (TextView) findViewById(R.id.tv_name);
        infoList = (RecyclerView) findViewById(R.id.profile_info_list);
        documentList = (RecyclerView) findViewById(R.id.profile_document_list);
        tvNoDocuments = (TextView) findViewById(R.id.tv_no_documents);

        String fullName = RealmController.getUserFullName();
        tvName.setText(TextUtils.isEmpty(fullName) ? RealmController.getUserName() : fullName);
        Glide.with(this).load(RealmController.getUserImage())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                .into(profileImage);

        List<MoreProfileInfoModel> info = new ArrayList<>();
        addInfo(info, R.drawable.ic_contact_1, RealmController.getUserReferenceId());
        addInfo(info, R.drawable.ic_call, RealmController.getPhone());
        addInfo(info, R.drawable.ic_email, RealmController.getEmail());
        addInfo(info, R.drawable.ic_attandence_1, getString(R.string.logged_in_at) + " "
                + Utils.formatLoggedInDate(RealmController.getLoggedInTime()));
        infoList.setLayoutManager(new LinearLayoutManager(this));
        infoList.setNestedScrollingEnabled(false);
        infoList.setAdapter(new MoreProfileInfoAdapter(info));

        documentList.setLayoutManager(new LinearLayoutManager(this));
        documentList.setNestedScrollingEnabled(false);
        documentAdapter = new MoreProfileDocumentAdapter(documents, this);
        documentList.setAdapter(documentAdapter);
        if (NetworkUtil.isConnectedToInternet(this))
            getDocuments();
        else
            showDocuments();
    }

    /** Rows with no value ("" or the "null" the getters may give) are left out. */
    private void addInfo(List<MoreProfileInfoModel> info, int image, String title) {
        if (!TextUtils.isEmpty(title) && !"null".equals(title))
            info.add(new MoreProfileInfoModel(image, title));
    }

    private void getDocuments() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this).getUserDocuments(map).enqueue(new Callback<UserProfileDocumentModel>() {
            @Override
            public void onResponse(Call<UserProfileDocumentModel> call, Response<UserProfileDocumentModel> response) {
                hideProgressDialog();
                documents.clear();
                if (response.isSuccessful() && response.body() != null && response.body().getUserDocuments() != null)
                    documents.addAll(response.body().getUserDocuments());
                showDocuments();
            }

            @Override
            public void onFailure(Call<UserProfileDocumentModel> call, Throwable t) {
                hideProgressDialog();
                showDocuments();
            }
        });
    }

    private void showDocuments() {
        documentAdapter.notifyDataSetChanged();
        tvNoDocuments.setVisibility(documents.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
