/*
 * Checks both uses of HelpActivity under Robolectric. Opened with a topic from the general
 * settings, it starts a view intent and finishes. Opened with a chatWebUrl extra, it loads that
 * URL in its own WebView with query parameters for the signed-in user, the saved business id and
 * the business held in StateValue. The pos.auth system properties are set before
 * FirebaseAuth.reset(), and the id and email later asserted are the values those properties carry.
 * tearDown undoes the properties, the auth state and the static business.
 */
package com.eldevio.pos.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.singleton.StateValue;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.ts5;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/**
 * The general settings' help button opens the help docs page of its topic; and the help chat page opens in the
 * help screen with the signed-in user and the selected business.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * JUnit runs this after each test even when it fails, so the properties and the static
     * business do not carry into other tests.
     */
    @After
    public void tearDown() {
        System.clearProperty("pos.auth.uid");
        System.clearProperty("pos.auth.email");
        System.clearProperty("pos.auth.name");
        FirebaseAuth.reset();
        StateValue.businessValue = null;
    }

    @Test
    public void helpTopicOpensItsDocsPageAndChatPageCarriesUserAndBusiness() {
        System.setProperty("pos.auth.uid", "u7");
        System.setProperty("pos.auth.email", "owner@example.com");
        System.setProperty("pos.auth.name", "Asha");
        // Reset comes after the properties are set; the user id and email checked at the end match
        // them.
        FirebaseAuth.reset();
        FirebaseFirestore.restart();
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Asha");
        FirebaseFirestore.getInstance().document("users/u7").set(user);

        // The general settings' help button opens the help screen on its topic.
        GeneralActivity settings = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        settings.findViewById(ts5.L).performClick();
        Intent topic = shadowOf(settings).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), topic.getComponent().getClassName());
        // setup runs create, start and resume, and the view intent is expected to be started
        // within those steps, with no click on the help screen.
        ActivityController<HelpActivity> docs = Robolectric.buildActivity(HelpActivity.class, topic).setup();
        Intent opened = shadowOf(docs.get()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://localhost/docs/general-settings", opened.getDataString());
        assertTrue(docs.get().isFinishing());

        Business business = new Business();
        business.setName("Asha Stores");
        business.setType("Grocery");
        // businessValue is a static field, so the name set here is visible to the chat screen
        // built below, and tearDown nulls it.
        StateValue.businessValue = business;
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b7");
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("chatWebUrl", "http://127.0.0.1:8765/chat");
        HelpActivity helpChat = Robolectric.buildActivity(HelpActivity.class, chat).setup().get();
        // The shadow records the last URL passed to load. Parsing it lets each query parameter be
        // checked by name, whatever its order in the string.
        Uri page = Uri.parse(shadowOf(helpChat.getWebView()).getLastLoadedUrl());
        assertEquals("/chat", page.getPath());
        assertEquals("u7", page.getQueryParameter("id"));
        assertEquals("b7", page.getQueryParameter("bid"));
        assertEquals("Asha Stores", page.getQueryParameter("bname"));
        assertEquals("owner@example.com", page.getQueryParameter("email"));
        // wlid is expected as a fixed value that this test never supplies.
        assertEquals("pos", page.getQueryParameter("wlid"));
    }
}
