/*
 * Exercises the profile tab of HomeActivity after a real sign-in. setUp submits the login and runs
 * the DownloadOfflineForms service that the login started, so the server-defined menu extras are
 * stored. It then builds HomeActivity from the login's next intent and selects bottom item 4, and
 * every test works from this profile field. The tap helper opens a screen from a view on that tab
 * and checks its class. The tests cover the module menu, the web-view extras, the details screen
 * with a document download through DownloadService, and help and feedback.
 */
package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.service.DownloadOfflineForms;
import com.selvitia.toolyt.service.download.DownloadService;
import com.selvitia.toolyt.utilities.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab: its module menu, the profile details with documents, help and feedback. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailsActivityTest {

    private HomeActivity profile;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        SignIn.readyDevice();
        LoginActivity login = SignIn.submit(SignIn.USER, SignIn.PASSWORD);
        // The menus download the login starts (DownloadOfflineForms) fills the server-defined extras.
        Robolectric.buildService(DownloadOfflineForms.class, shadowOf(login).getNextStartedService()).create().startCommand(0, 1);
        TestBackend.settle();
        profile = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Bottom item 4 is the profile tab, and settling then loads its data.
        profile.setCurrentBottomItem(4);
        TestBackend.settle();
    }

    /** Taps the profile tab's view with this id and opens the screen it starts, checking it is that class. */
    private <T extends Activity> T tap(int id, Class<T> type) {
        profile.findViewById(id).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the recorded intent runs the started screen's lifecycle, so the caller can
        // work with it at once.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void theModuleMenuOpensEachModule() {
        RecyclerView menu = profile.findViewById(R.id.morePageRecycler);
        // More than ten entries are expected. Each row is bound, clicked and its started class
        // recorded, so the test can check that three known modules are among them.
        assertTrue(menu.getAdapter().getItemCount() > 10);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // A fresh holder for each position keeps one row's bound state from carrying into the
            // next.
            RecyclerView.ViewHolder row = menu.getAdapter().createViewHolder(menu, 0);
            menu.getAdapter().bindViewHolder(row, i);
            row.itemView.performClick();
            opened.add(shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(opened.contains(LeadListReDesign.class.getName()));
        assertTrue(opened.contains(ExpenseListActivity.class.getName()));
        assertTrue(opened.contains(AttendanceActivity.class.getName()));
    }

    @Test
    public void serverDefinedExtrasOpenInTheWebView() {
        RecyclerView more = profile.findViewById(R.id.recyclerview_moreoption);
        assertEquals(1, more.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = more.getAdapter().createViewHolder(more, 0);
        more.getAdapter().bindViewHolder(row, 0);
        TextView label = row.itemView.findViewById(R.id.textview_expandable_child);
        assertEquals("Price list", label.getText().toString());
        label.performClick();
        Intent web = shadowOf(profile).getNextStartedActivity();
        assertEquals(SideMenuWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The extra's address reaches the web view under Config.KEY_URL.
        assertEquals("https://portal.crm-platform.example/price-list", web.getStringExtra(Config.KEY_URL));

        // Switching to bottom item 0 shows the home tabs, whose last tab is expected to be the
        // server-defined "Sales board".
        profile.setCurrentBottomItem(0);
        TestBackend.settle();
        TabLayout tabs = profile.findViewById(R.id.tabs);
        assertEquals("Sales board", tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
    }

    @Test
    public void profileDetailsShowInfoAndDocuments() throws Exception {
        ProfileDetailsActivity details = tap(R.id.linearLayout, ProfileDetailsActivity.class);
        TestBackend.settle();
        assertEquals("Asha Menon", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((RecyclerView) details.findViewById(R.id.profile_info_list)).getAdapter().getItemCount() >= 3);
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.profile_document_list)).getAdapter().getItemCount());

        // Download: the stand-in's files host serves the document, DownloadService saves it and reports progress.
        shadowOf(details).clearStartedServices();
        LeadDetailsTest.row(details.findViewById(R.id.profile_document_list), 0).findViewById(R.id.imageView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        Robolectric.buildService(DownloadService.class, shadowOf(details).getNextStartedService()).create().startCommand(0, 1);
        File saved = new File(details.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "asha-offer-letter.pdf");
        // The download completes over several settle rounds, so the test settles up to 20 times
        // until the completion toast appears; the assert after the loop fails if it never does.
        for (int i = 0; i < 20 && !"Download completed".equals(ShadowToast.getTextOfLatestToast()); i++) {
            TestBackend.settle();
        }
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast());
        // Checks the saved bytes, not just that a file exists: they must begin with the PDF header
        // and the expected text.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith("%PDF-1.4\n% Offer letter: Asha Menon"));
    }

    @Test
    public void helpAndFeedbackReachSupport() {
        Help help = tap(R.id.help, Help.class);
        help.findViewById(R.id.faq).performClick();
        // The FAQ opens in the same web-view activity as the server-defined extras.
        assertEquals(SideMenuWebViewActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

        FeedbackActivity feedback = tap(R.id.feedback, FeedbackActivity.class);
        ((TextView) feedback.findViewById(R.id.et_feedback)).setText("Works well");
        feedback.findViewById(R.id.btn_submit).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        // The started intent wraps the mail intent under EXTRA_INTENT. That inner intent must use
        // a mailto URI and carry the typed feedback.
        Intent sent = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", sent.getData().getScheme());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Works well"));
    }
}
