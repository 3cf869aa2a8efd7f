package com.selvitia.toolyt.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.LanguageListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.newLoginFlow.NewLoginResponse;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Language list (LanguageListAdapter marks the current one). Tapping a language applies it
 * through LanguageSetting; Continue stores that a choice was made (the "language_shown" flag
 * Config.isLanguageSelected reads), sends it to the server when signed in and returns RESULT_OK.
 * Opened from the profile menu instead, the home screen is restarted in the new language.
 */
public class ChooseLanguageActivity extends BaseActivity {

    /** Same order as the names below and as LanguageListAdapter expects. */
    private static final String[] LANGUAGE_CODES = {"en", "fr", "de", "af", "vi", "th", "ms", "id", "hi", "ja"};
    private static final String[] LANGUAGE_NAMES = {"English", "Français", "Deutsch", "Afrikaans", "Tiếng Việt",
            "ไทย", "Bahasa Melayu", "Bahasa Indonesia", "हिन्दी", "日本語"};

    private LanguageListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        ListView languageList = findViewById(R.id.language_list);
        Button btnContinue = findViewById(R.id.btn_continue);

        // Reads the saved language so the adapter marks it.
        LanguageSetting.getLanguage(this);
        adapter = new LanguageListAdapter(this, LANGUAGE_NAMES);
        languageList.setAdapter(adapter);
        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LanguageSetting.setLanguage(ChooseLanguageActivity.this, LANGUAGE_CODES[position]);
                adapter.notifyDataSetChanged();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences("toolyt_data", Context.MODE_PRIVATE).edit()
                        .putBoolean("language_shown", true).apply();
                if (RealmController.isLoggedIn()) {
                    updateLanguage(LanguageSetting.getLanguage());
                }
                if (getCallingActivity() == null) {
                    startActivity(new Intent(ChooseLanguageActivity.this, HomeActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    /** Tells the server the user's app language; the answer is not needed. */
    private void updateLanguage(String language) {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("language", language);
        RestClient.getInstance(getApplicationContext()).updateLanguage(params).enqueue(new Callback<NewLoginResponse>() {
            @Override
            public void onResponse(Call<NewLoginResponse> call, Response<NewLoginResponse> response) {
            }

            @Override
            public void onFailure(Call<NewLoginResponse> call, Throwable t) {
            }
        });
    }
}
