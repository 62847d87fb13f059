/*
 * Exercises the knowledge-base screen against the REST stub server, which is started once per
 * class. Each test builds HcKbArticleActivity from createIntent with an article id and a flag. It
 * then either reads the article the screen shows, or swaps HcKbCategoriesFragment into the
 * flKbArticle container and moves on by clicking list rows. The current method reports which
 * fragment sits in that container after each click. waitFor idles the main looper until the lists
 * and texts from the server have arrived.
 */
package com.synevik.library.ui.screens.knowledge_base.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.CategoryDetailsFragment;
import com.synevik.library.HcKbArticleFragment;
import com.synevik.library.HcKbCategoriesFragment;
import com.synevik.library.R;
import com.synevik.stubserver.RestStubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Knowledge base (job 99): the article screen shows an article from the help centre and sends the
 * reader's vote; the categories list opens a category's page, whose article opens in turn; a
 * search result opens its category's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HcKbArticleActivityTest {
    /**
     * Started once before the first test and stopped after the last, so votes stored by one test
     * remain for the rest.
     */
    private static RestStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = RestStubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void articleShowsAndVoteIsStored() {
        // Opens article 21 with the flag set to true. The screen's title and content are then
        // filled from the server.
        Intent intent = HcKbArticleActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 21, true);
        HcKbArticleActivity activity = Robolectric.buildActivity(HcKbArticleActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.hckb_article_title);
        waitFor(() -> "Add a Bluetooth printer".contentEquals(title.getText()));
        assertTrue(((TextView) activity.findViewById(R.id.hckb_article_content)).getText().toString()
                .contains("Pair the printer"));

        // A 'yes' tap must store a single vote of 1 for article 21 on the server and make the
        // thanks view visible.
        activity.findViewById(R.id.hckb_article_yes).performClick();
        View thanks = activity.findViewById(R.id.hckb_article_thanks);
        waitFor(() -> thanks.getVisibility() == View.VISIBLE);
        assertEquals(Collections.singletonList(1), server.articleVotes(21));
    }

    @Test
    public void categoriesOpenACategoryAndItsArticle() {
        // The article id and flag only start the screen; the categories fragment then replaces
        // what it shows.
        Intent intent = HcKbArticleActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 11, false);
        HcKbArticleActivity activity = Robolectric.buildActivity(HcKbArticleActivity.class, intent).setup().get();
        // The categories list, as the SDK's knowledge-base host shows it in the screen.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.flKbArticle, HcKbCategoriesFragment.Companion.create()).commitNow();
        RecyclerView categories = activity.findViewById(R.id.hckb_recycler);
        // Waits until the adapter holds two categories and both rows are laid out as children, so
        // getChildAt(1) returns a row.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2
                && categories.getChildCount() == 2);
        assertEquals("Printers", ((TextView) categories.getChildAt(1).findViewById(R.id.hckb_item_title)).getText().toString());

        // Clicking the second category, 'Printers', must swap CategoryDetailsFragment into the
        // container. Its second row is the same article that the first test opens by id.
        categories.getChildAt(1).performClick();
        waitFor(() -> current(activity) instanceof CategoryDetailsFragment);
        RecyclerView details = activity.findViewById(R.id.hckb_details_recycler);
        waitFor(() -> details.getAdapter() != null && details.getChildCount() == 2);
        assertEquals("Add a Bluetooth printer",
                ((TextView) details.getChildAt(1).findViewById(R.id.hckb_item_title)).getText().toString());

        // Clicking that row swaps in HcKbArticleFragment, whose title loads from the server.
        details.getChildAt(1).performClick();
        waitFor(() -> current(activity) instanceof HcKbArticleFragment);
        TextView title = activity.findViewById(R.id.hckb_article_title);
        waitFor(() -> "Add a Bluetooth printer".contentEquals(title.getText()));
    }

    @Test
    public void searchResultOpensItsCategory() {
        Intent intent = HcKbArticleActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 11, false);
        HcKbArticleActivity activity = Robolectric.buildActivity(HcKbArticleActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.flKbArticle, HcKbCategoriesFragment.Companion.create()).commitNow();
        RecyclerView list = activity.findViewById(R.id.hckb_recycler);
        waitFor(() -> list.getChildCount() == 2);

        ((EditText) activity.findViewById(R.id.hc_search_text)).setText("first sale");
        // Advances the main looper's clock by 600 ms, which runs tasks posted with a delay of up
        // to that long, before waitFor polls for the filtered list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The query 'first sale' must leave exactly one row, titled 'Make your first sale'.
        waitFor(() -> list.getChildCount() == 1 && "Make your first sale".contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.hckb_item_title)).getText()));

        // The search result opens its category's page, which must list three rows with 'Getting
        // started' first.
        list.getChildAt(0).performClick();
        waitFor(() -> current(activity) instanceof CategoryDetailsFragment);
        RecyclerView details = activity.findViewById(R.id.hckb_details_recycler);
        waitFor(() -> details.getChildCount() == 3);
        assertEquals("Getting started",
                ((TextView) details.getChildAt(0).findViewById(R.id.hckb_item_title)).getText().toString());
    }

    /**
     * Returns whichever fragment the screen now holds in flKbArticle, or null when the container
     * is empty.
     */
    private static Fragment current(HcKbArticleActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flKbArticle);
    }

    /**
     * Uses the same polling as the other screen tests: up to 200 rounds of idling the main looper
     * and checking, with 25 ms sleeps between rounds, then the 'timed out' assertion.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
