/*
 * Covers the product screens: the catalogue with search and a product's details page, plus two
 * pickers. ProductPopUp is reached from a customer's details and ProductPopUpNew from a form. The
 * coded-product tests chain helpers in order: leelasProductPicker opens the picker, codePicker
 * opens ProductCodePopUp and keeps its opening intent in the pick field, scan feeds scanner
 * results that the server checks, and addCodes hands the result back through pick. codePicker must
 * therefore run before addCodes within a test. Results are read from the static selectedProducts
 * lists.
 */
package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.popups.ProductCodePopUp;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.BarcodeScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Products: the catalogue and a product's details; picking a coded product with server-checked codes. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @Test
    public void theCatalogueIsSearchedAndAProductShowsItsDetails() {
        // profileMenu(7) supplies the intent that opens the product list, and the backend
        // catalogue is expected to hold two products.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, HomeMenus.profileMenu(7)).setup().get();
        TestBackend.settle();
        RecyclerView products = list.findViewById(R.id.product_list);
        assertEquals(2, products.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.search_product)).setText("bolt");
        TestBackend.settle();
        assertEquals(1, products.getAdapter().getItemCount());

        // Creating and binding a holder by hand yields a clickable row without laying out the
        // RecyclerView; position 0 is the only product left after the search.
        RecyclerView.ViewHolder bolt = products.getAdapter().onCreateViewHolder(products, 0);
        products.getAdapter().onBindViewHolder(bolt, 0);
        bolt.itemView.findViewById(R.id.product_cardView).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        ProductDetails details = Robolectric.buildActivity(ProductDetails.class, open).setup().get();
        TestBackend.settle();
        assertEquals("Steel Bolt", ((TextView) details.findViewById(R.id.product_name)).getText().toString());
        assertEquals("Rs 12.5", ((TextView) details.findViewById(R.id.product_price)).getText().toString());
        LinearLayout fields = details.findViewById(R.id.product_details_layout);
        // Reads the second-to-last row of the details layout, whose second child holds the value;
        // for this product that row shows the material.
        LinearLayout material = (LinearLayout) fields.getChildAt(fields.getChildCount() - 2);
        assertEquals("Zinc-plated steel", ((TextView) material.getChildAt(1)).getText().toString());

        File manual = new File(details.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "manual.pdf");
        // showFile is expected to share the file through a content URI with read permission
        // granted, which the scheme and flag checks below confirm.
        details.showFile("pdf", manual.getPath(), "");
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        // Masking keeps only that flag bit, so other flags on the intent do not affect the
        // comparison.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Scans code into the open code picker and lets the server check it. */
    static void scan(ProductCodePopUp codes, Intent scanner, String code) {
        // The scanner's intent is reused as the request being answered, with the code under
        // BarcodeScanner.CODE. Settling lets the server check finish before the next scan.
        shadowOf(codes).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(BarcodeScanner.CODE, code));
        TestBackend.settle();
    }

    /** The product picker opened from the products action of customer Leela Pillai's details. */
    static ProductPopUp leelasProductPicker() {
        // profileMenu(1) opens the customer list. The helper then walks from the row click to the
        // details screen and to the products cell labelled by RealmController.getLabel(11),
        // building each screen from the intent the last one started.
        LeadListReDesign customers = Robolectric.buildActivity(LeadListReDesign.class, HomeMenus.profileMenu(1)).setup().get();
        TestBackend.settle();
        LeadListTest.clickRow(customers.findViewById(R.id.leadRecyclerView), "Leela Pillai");
        LeadDetailsActivity customer = Robolectric.buildActivity(LeadDetailsActivity.class, shadowOf(customers).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        LeadDetailsTest.tapCell(customer, RealmController.getLabel(11));
        return Robolectric.buildActivity(ProductPopUp.class, shadowOf(customer).getNextStartedActivity()).setup().get();
    }

    /** The code picker's opening intent, which its result answers. */
    private Intent pick;

    /** Taps Leela's coded product (the first group's second row), which opens the code picker. */
    private ProductCodePopUp codePicker(ProductPopUp picker) {
        ExpandableListView list = picker.findViewById(R.id.product_category_list);
        // Clicking the view built for group 0, child 1 acts as a tap on that row.
        list.getExpandableListAdapter().getChildView(0, 1, false, null, list).performClick();
        pick = shadowOf(picker).getNextStartedActivity();

        ProductCodePopUp codes = Robolectric.buildActivity(ProductCodePopUp.class, pick).setup().get();
        TestBackend.settle();
        return codes;
    }

    /** Finishes the code picker, hands its result back and adds the picked products. */
    private void addCodes(ProductPopUp picker, ProductCodePopUp codes) {
        codes.findViewById(R.id.finish_button).performClick();
        // Passing pick back as the request intent lets the picker match the result to its code
        // request; action_add then adds the picked product.
        shadowOf(picker).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        shadowOf(picker).clickMenuItem(R.id.action_add);
    }

    @Test
    public void aCustomersCodedProductIsPickedWithVerifiedCodesOnly() {
        ProductPopUp picker = leelasProductPicker();
        ProductCodePopUp codes = codePicker(picker);
        Intent scanner = shadowOf(codes).getNextStartedActivity();
        assertEquals(BarcodeScanner.class.getName(), scanner.getComponent().getClassName());
        // Three codes are scanned, and the middle one is expected to fail the server check. Only
        // two are listed, and the selected codes read "CW25-0009, CW25-0010" with quantity 2, in
        // scan order.
        scan(codes, scanner, "CW25-0009");
        scan(codes, scanner, "CW25-0001");
        scan(codes, scanner, "CW25-0010");
        ListView listed = codes.findViewById(R.id.country_list);
        assertEquals(2, listed.getAdapter().getCount());

        addCodes(picker, codes);
        // Adding from the menu is expected to finish the picker with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("CW25-0009, CW25-0010", ProductPopUp.selectedProducts.get(0).getSelectedCodes());
        assertEquals(2, ProductPopUp.selectedProducts.get(0).getQuantity());
    }

    @Test
    public void aCodeScannedTwiceIsPickedOnce() {
        ProductPopUp picker = leelasProductPicker();
        ProductCodePopUp codes = codePicker(picker);
        Intent scanner = shadowOf(codes).getNextStartedActivity();
        scan(codes, scanner, "CW25-0009");
        // A repeated code adds no second row, so quantity stays 1.
        scan(codes, scanner, "CW25-0009");
        assertEquals(1, ((ListView) codes.findViewById(R.id.country_list)).getAdapter().getCount());

        addCodes(picker, codes);
        assertEquals("CW25-0009", ProductPopUp.selectedProducts.get(0).getSelectedCodes());
        assertEquals(1, ProductPopUp.selectedProducts.get(0).getQuantity());
    }

    @Test
    public void aFormsProductsArePickedFromTheCatalogueByCategory() {
        // quickAdd(14) opens the forms list, and tapRow on row 0 returns the intent used to build
        // the form.
        GeneralAllFormsActivity forms = Robolectric.buildActivity(GeneralAllFormsActivity.class, HomeMenus.quickAdd(14)).setup().get();
        TestBackend.settle();
        AddFormActivity form = Robolectric.buildActivity(AddFormActivity.class,
                HomeMenus.tapRow(forms, forms.findViewById(R.id.rv_forms), 0)).setup().get();
        TestBackend.settle();
        View products = form.findViewById(R.id.add_product_layout);
        assertEquals(View.VISIBLE, products.getVisibility());
        products.performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(ProductPopUpNew.class.getName(), pick.getComponent().getClassName());
        ProductPopUpNew picker = Robolectric.buildActivity(ProductPopUpNew.class, pick).setup().get();
        TestBackend.settle();
        ExpandableListView list = picker.findViewById(R.id.product_category_list);
        assertEquals("Fasteners", ((TextView) list.getExpandableListAdapter().getGroupView(0, true, null, list)
                .findViewById(R.id.category_name)).getText().toString());
        ((CheckBox) list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.product_check)).setChecked(true);
        shadowOf(picker).clickMenuItem(R.id.action_add);
        assertEquals("Steel Bolt", ProductPopUpNew.selectedProducts.get(0).getProductName());
    }
}
