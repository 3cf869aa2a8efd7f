/*
 * Shows one product fetched from the server and lets the user view, share, text or email its
 * attachment. onCreate reads the product id from the launching intent, shows a progress dialog and
 * calls productDetail. The request's callback stores the reply in productModel and the string
 * fields, fills the text views, adds one row per custom field and wires the three attachment
 * buttons. The options menu depends on productModel, so the callback calls invalidateOptionsMenu
 * once data has arrived. Viewing an attachment either opens an existing local copy through
 * showFile or starts DownloadFile, which saves the file off the main thread and then calls
 * showFile when the download succeeds.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.ProductDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Downloader;
import com.selvitia.toolyt.utilities.Utils;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetails extends BaseActivity {

    @BindView(R.id.view_attachment)
    ImageView viewAttachment;

    @BindView(R.id.sms_attachment)
    ImageView smsAttachment;

    @BindView(R.id.email_attachment)
    ImageView emailAttachment;

    @BindView(R.id.product_name)
    TextView productNameTV;

    @BindView(R.id.product_country_name)
    TextView countryNameTV;

    @BindView(R.id.product_sku)
    TextView productSkuTV;

    @BindView(R.id.product_price)
    TextView priceTV;

    @BindView(R.id.product_description)
    TextView descriptionTV;

    @BindView(R.id.product_icon)
    ImageView productIV;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.attachment_layout)
    LinearLayout attachmentLayout;

    /**
     * Sent as the "_token" request parameter; nothing in this class reassigns it, so requests
     * carry the empty string.
     */
    private String token = "";
    /**
     * Product from the server; null until a successful response, and the menu, share, download and
     * attachment handlers all read it.
     */
    ProductsRealm productModel;
    /**
     * Custom fields from the same response, turned into rows by showCustomFields.
     */
    List<CustomFieldsModel> customFields;
    /**
     * Container that receives the custom-field rows; it is looked up with findViewById rather than
     * bound.
     */
    LinearLayout productDetailsLayout;
    private int productId;
    /**
     * Copies of the product's values taken in the response callback before they are shown; price
     * holds the number as a string and is parsed back when formatted.
     */
    private String productIcon;
    private String productName;
    private String countryName;
    private String productSku;
    private String price;
    private String description;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The label from RealmController replaces %s, and the localized details text follows
            // after a space.
            getSupportActionBar().setTitle(
                    String.format("%s " + getString(R.string.details),
                            RealmController.getLabel(11)));
        }

        productDetailsLayout = findViewById(R.id.product_details_layout);

        // A missing extra gives 0, which is still sent as the product id.
        productId = getIntent().getIntExtra("product_id", 0);

        // The dialog stays up until either callback of productDetail hides it.
        showProgressDialog();

        productDetail(token);
    }

    /**
     * Sends a plain-text message naming the current user and product, with a link built from the
     * attachment name; it does nothing before the product has loaded.
     */
    private void shareProduct() {

        if (productModel != null) {
            String bodyText = getString(R.string.hi) + ", " + RealmController.getUserName()
                    + getString(R.string.shared_an_attachment) + " (" + productModel.getProductName()
                    + ")."
                    + "\nhttps://services.vendor.example/public/images/attachments/" + productModel.getAttachments();

            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        }
    }

    /**
     * Opens the attachment link in whatever app handles ACTION_VIEW for that URL; it is reached
     * from the download menu item.
     */
    private void downloadProduct() {

        String url = "https://services.vendor.example/public/images/attachments/" + productModel.getAttachments();
        final Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(downloadIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_share, menu);

        // Before productModel loads, the items keep the visibility set in the menu resource; after
        // invalidateOptionsMenu, share and download show only when the attachment name is non-null
        // and non-empty.
        if (productModel != null) {
            if (productModel.getAttachments() != null && !productModel.getAttachments().isEmpty()) {

                menu.findItem(R.id.action_share).setVisible(true);
                menu.findItem(R.id.action_download).setVisible(true);
            } else {
                menu.findItem(R.id.action_download).setVisible(false);
                menu.findItem(R.id.action_share).setVisible(false);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        // The checks are independent ifs, and every item also goes to the superclass, whose result
        // is returned.
        if (id == R.id.action_share) {
            shareProduct();
        }

        if (id == R.id.action_download) {
            downloadProduct();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Calling finish after the default back handling makes sure the activity ends.
        finish();
    }

    /**
     * Sends company id, product id and token as a map of parameters and handles the reply
     * asynchronously; the Retrofit callback runs on the main thread, so it updates views directly.
     */
    private void productDetail(String token) {

        Map<String, String> map = new HashMap<>();
        map.put("_token", token);
        map.put("company_id", RealmController.getCompanyId());
        map.put("product_id", String.valueOf(productId));

        RestClient.getInstance(this).getProductDetails(map).enqueue(new Callback<ProductDetailsModel>() {
            @Override
            public void onResponse(Call<ProductDetailsModel> call, Response<ProductDetailsModel> response) {

                hideProgressDialog();

                // Only a successful HTTP status fills the screen; an unsuccessful one leaves the
                // views empty, with the dialog hidden and the activity still open.
                if (response.isSuccessful()) {
                    productModel = response.body().getProductModel();

                    productIcon = productModel.getProductIcon();
                    productName = productModel.getProductName();
                    countryName = productModel.getCountryName();
                    productSku = productModel.getProductSku();
                    price = String.valueOf(productModel.getPrice());
                    description = productModel.getDescription();

                    customFields = response.body().getCustomFields();
                    // Rows are appended each time a response arrives; this activity requests once,
                    // from onCreate.
                    showCustomFields();

                    // Null and empty attachment names both hide the attachment row; otherwise the
                    // row keeps its layout visibility.
                    if (productModel.getAttachments() == null) {
                        attachmentLayout.setVisibility(View.GONE);
                    } else if (productModel.getAttachments().isEmpty()) {
                        attachmentLayout.setVisibility(View.GONE);
                    }
                    // Rebuilds the menu now that productModel is set, so share and download
                    // visibility follows the attachment.
                    invalidateOptionsMenu();

                    // The listeners are set only after a successful response, so before then the
                    // buttons do nothing.
                    viewAttachment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (productModel != null) {
                                String fileUrl = "https://services.vendor.example/public/images/attachments/" + productModel.getAttachments();
                                // The extension is the text after the last dot, e.g.
                                // "manual.v2.pdf" gives "pdf"; a name without a dot gives the
                                // whole name.
                                String[] split = productModel.getAttachments().split("\\.");
                                String extension = split[split.length - 1];

                                // Local copies are looked up under external storage in <app
                                // name>/<extension>/<attachment name>, and missing folders are
                                // created first.
                                String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                                File folder = new File(extStorageDirectory, Config.getAppName(ProductDetails.this));
                                if (!folder.exists()) {
                                    folder.mkdir();
                                }
                                File folder1 = new File(folder, extension);
                                if (!folder1.exists()) {
                                    folder1.mkdir();
                                }
                                File file = new File(folder1, productModel.getAttachments());
                                // If the local file is absent, a background download starts; if it
                                // exists, it is opened at once.
                                if (!file.exists()) {
                                    DownloadFile downloadFile = new DownloadFile();
                                    downloadFile.execute(fileUrl, productModel.getAttachments(), extension);
                                } else {
                                    showFile(extension, file.getPath(), fileUrl);
                                }
                            }
                        }
                    });

                    smsAttachment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The SMS has no recipient and uses a fixed English greeting rather
                            // than string resources.
                            String message = "Hi, " + RealmController.getUserName() + " shared an attachment (" +
                                    productModel.getProductName() + ")." +
                                    "\nhttps://services.vendor.example/public/images/attachments/" + productModel.getAttachments();
                            Utils.sendSMS(ProductDetails.this, "", message);
                        }
                    });

                    emailAttachment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String message1 = "Hi,\n" + RealmController.getUserName() + " shared an attachment." + "\n" + productModel.getProductName() + "\n" +
                                    productModel.getDescription() + "\n" +
                                    "https://services.vendor.example/public/images/attachments/" + productModel.getAttachments();

                            Intent emailIntent = new Intent(Intent.ACTION_VIEW);
                            // Subject and body are URI-encoded so that spaces and newlines survive
                            // inside the mailto link; the recipient stays blank for the user to
                            // fill in.
                            emailIntent.setData(Uri.parse("mailto:?subject=" + Uri.encode(productModel.getProductName() + " - shared an attachment") + "&body=" + Uri.encode(message1)));
                            ProductDetails.this.startActivity(emailIntent);
                        }
                    });

                    productNameTV.setText(productName);
                    countryNameTV.setText(countryName);
                    productSkuTV.setText(productSku);

                    try {
                        // If parsing fails, the catch only logs, and the price view keeps its
                        // previous text.
                        double cost = Double.parseDouble(price);

                        if (productModel.getCompanyCurrencySymbol() != null) {
                            // The currency symbol may be an HTML entity, so Html.fromHtml decodes
                            // it. The pattern groups digits in threes and keeps at most two
                            // decimals, e.g. 1234567.891 becomes "1,234,567.89" and 1500.0 becomes
                            // "1,500".
                            priceTV.setText(String.format("%s %s",
                                    Html.fromHtml(productModel.getCompanyCurrencySymbol()),
                                    new DecimalFormat("##,##,###.##").format(cost)));
                        } else {
                            priceTV.setText(String.format("%s",
                                    new DecimalFormat("##,##,###.##").format(cost)));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The description is parsed as HTML, so its tags render as formatting.
                    descriptionTV.setText(Html.fromHtml(description));

                    // productIcon is a file name appended to the server's icon path; the default
                    // icon shows while loading and on error, and the isFinishing check skips
                    // loading into a closing activity.
                    if (!productIcon.isEmpty()) {
                        if (!isFinishing()) {
                            Glide.with(getApplicationContext())
                                    .load("https://services.vendor.example/public/images/product_icon/" + productIcon)
                                    .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                                    .error(R.drawable.default_icon)).into(productIV);
                        }
                    }
                }
            }

            // A network or parsing failure closes the screen without a message.
            @Override
            public void onFailure(Call<ProductDetailsModel> call, Throwable t) {

                hideProgressDialog();
                finish();
            }
        });
    }

    /**
     * Downloads the attachment on a background thread, then opens it or shows a toast. Its
     * parameters are URL, file name and extension, in that order.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        String fileUrl;
        String fileName;
        String extension;
        String filePath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        protected Void doInBackground(String... strings) {

            fileUrl = strings[0];
            fileName = strings[1];
            extension = strings[2];

            // The file is saved in the app-specific external pictures directory under the
            // attachment name.
            final File dir = getApplicationContext().getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES);

            if (!dir.exists()) {
                dir.mkdir();
            }

            final File outputFile = new File(dir, fileName);

            try {
                // A failure to create the file is only logged; the download still targets the same
                // path.
                outputFile.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }

            Downloader.downloadFile(fileUrl, outputFile);

            // filePath is set only when the download left a non-empty file.
            if (outputFile.length() > 0) {
                filePath = outputFile.getAbsolutePath();
            } else {
                outputFile.delete();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread; a null filePath means the download produced no data.
            super.onPostExecute(aVoid);

            hideProgressDialog();
            if (filePath != null) {
                showFile(extension, filePath, fileUrl);
            } else {
                Toast.makeText(ProductDetails.this, "Unable to open this file", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens a file by extension. Names containing pdf or ppt go to an external viewer through a
     * content URI for the local path. Anything else is shown as an image loaded from url in a
     * full-screen dialog.
     */
    public void showFile(String fileExt, String path, String url) {

        final File file = new File(path);
        Uri uri = Config.getUriForFile(this, file);

        // contains also matches longer names, e.g. "pptx" already matches "ppt".
        if (fileExt.contains("pdf") || fileExt.contains("ppt") || fileExt.contains("pptx")) {

            final PackageManager packageManager = getPackageManager();
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("application/" + fileExt);
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            final Intent intent1 = new Intent();
            intent1.setAction(Intent.ACTION_VIEW);
            // PowerPoint files share one MIME type
            if (!fileExt.contains("pdf")) {
                // E.g. "pptx" becomes application/vnd.ms-powerpoint, while "pdf" stays
                // application/pdf.
                fileExt = "vnd.ms-powerpoint";
            }
            intent1.setDataAndType(uri, "application/" + fileExt);
            // The read grant lets the receiving app open the content URI from
            // Config.getUriForFile.
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                // If no app can take the intent, the exception is caught and a toast is shown.
                startActivity(intent1);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "No Application found to open this file", Toast.LENGTH_LONG).show();
            }

        } else {

            // The dialog uses the app theme with no title, so the image fills the window; back
            // dismisses it.
            final Dialog builder = new Dialog(this, R.style.AppTheme);
            builder.setCancelable(true);
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE);

            ImageView imageView = new ImageView(this);
            // An empty url leaves the dialog showing a blank ImageView.
            if (!url.isEmpty()) {
                if (!isFinishing()) {
                    Glide.with(getApplicationContext()).load(url)
                            .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                                    .error(R.drawable.default_icon)).into(imageView);
                }
            }

            builder.setContentView(imageView);
            builder.show();
        }
    }

    /**
     * Appends one horizontal row per custom field to productDetailsLayout, with the name on a gray
     * background and the value beside it, and a 3-pixel divider after each row.
     */
    private void showCustomFields() {

        LinearLayout.LayoutParams paramsFieldName = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        LinearLayout.LayoutParams paramsFieldValue = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                3);

        // The weights set how each row splits its width between name and value; paramsFieldName is
        // also reused when adding the row itself.
        paramsFieldName.weight = 1;

        paramsFieldValue.weight = 0.6f;

        if (customFields != null) {
            for (int i = 0; i < customFields.size(); i++) {

                CustomFieldsModel fieldsModel = customFields.get(i);
                LinearLayout customFieldLayout = new LinearLayout(this);

                TextView fieldName = new TextView(this);
                TextView fieldValue = new TextView(this);

                View divider = new View(this);

                customFieldLayout.setOrientation(LinearLayout.HORIZONTAL);

                fieldName.setText(fieldsModel.getFieldName());
                // Appending "" turns the value into text, e.g. a null value shows as "null".
                fieldValue.setText(fieldsModel.getFieldValue() + "");

                fieldName.setTextSize(15);
                fieldName.setBackgroundResource(R.color.lightGray);

                fieldValue.setTextSize(15);

                // At density 1.5, 5dp gives (int)(7.5 + 0.5) = 8px and 10dp gives 15px; adding 0.5
                // before truncating rounds to the nearest pixel.
                final float scale = this.getResources().getDisplayMetrics().density;

                // 5dp and 10dp converted to pixels
                int pixels = (int) (5 * scale + 0.5f);
                int pixels2 = (int) (10 * scale + 0.5f);


                // The left padding is 10dp and the other sides are 5dp.
                fieldName.setPadding(pixels2, pixels, pixels, pixels);
                fieldValue.setPadding(pixels2, pixels, pixels, pixels);
                customFieldLayout.addView(fieldName, paramsFieldName);
                customFieldLayout.addView(fieldValue, paramsFieldValue);

                divider.setBackgroundResource(R.color.dividerColor);
                // Rows and dividers go into the container in list order.
                productDetailsLayout.addView(customFieldLayout, paramsFieldName);
                productDetailsLayout.addView(divider, dividerParams);
            }
        }
    }
}
