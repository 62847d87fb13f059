/*
 * Drives the help chat end to end against a local REST stub server that is started once for the
 * class. Each test sets a signed-in identity through system properties and a selected business,
 * seeds help chats on the server, registers the user and waits for that user to appear, then opens
 * the chat screen and acts on its views. The server is shared, so chats added by one test remain
 * for the next. Each test therefore uses its own uid and business id, giving distinct
 * 'uid|businessId' owner keys. The @Before method prepares the app's providers and registration
 * flags, and the @After method logs out and clears the identity.
 */
package com.synevik.library.ui.screens.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.SyneVikGo;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.LandingBaseV2Activity;
import com.google.firebase.auth.FirebaseAuth;
import com.synevik.library.ChatMessageData;
import com.synevik.library.ConversationData;
import com.synevik.library.HcServices;
import com.synevik.library.MessagesSender;
import com.synevik.library.R;
import com.synevik.library.core.SyneVik;
import com.synevik.library.HcKbCategoriesFragment;
import com.synevik.library.SelectionManager;
import com.synevik.library.ui.screens.filepicker.media.MediaDetailsActivity;
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleActivity;
import com.synevik.library.ui.screens.previewer_image.HCImagePreviewerActivity;
import com.elnevia.pos.StartApp;
import com.synevik.library.ws5;
import com.synevik.stubserver.RestStubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Help chat: the signed-in user is registered with the help API (SyneVikGo.registerUser); the help
 * button (Common.openHelpChat) opens the SDK's chat screen, which lists that user's conversations;
 * a conversation shows its messages, and a message sent there is stored by the server and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class HcChatActivityTest {
    /**
     * Shared by every test in the class and stopped only in stopServer, so chats seeded by one
     * test are still held when the next test runs.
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

    @Before
    public void startSdk() throws Exception {
        // The host creates the manifest's providers when the app starts, as the start command does;
        // the SDK's provider hands the application to SyneVik.
        StartApp.createProviders(RuntimeEnvironment.getApplication());
        // StateValue is static and outlives a single test, so the registration flags are reset
        // here before each test registers again.
        StateValue.synevikRegisterUserCalled = false;
        StateValue.synevikRegistrationDone = true;
    }

    @After
    public void signOut() {
        // Reverses the setup of each test: log out, drop the identity properties, then reset
        // FirebaseAuth so it no longer holds them. The static business value is also cleared so it
        // cannot leak into the next test.
        SyneVikGo.logout();
        System.clearProperty("pos.auth.uid");
        System.clearProperty("pos.auth.email");
        System.clearProperty("pos.auth.name");
        FirebaseAuth.reset();
        StateValue.businessValue = null;
    }

    @Test
    public void helpButtonOpensChatsAndSentMessageIsStoredAndShown() {
        // The identity is read from these properties, so FirebaseAuth.reset() has to follow them
        // for this uid, email and name to take effect.
        System.setProperty("pos.auth.uid", "u7");
        System.setProperty("pos.auth.email", "owner@example.com");
        System.setProperty("pos.auth.name", "Asha");
        FirebaseAuth.reset();
        Business business = new Business();
        business.setName("Asha Stores");
        StateValue.businessValue = business;
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b7");
        // Seeds two chats: one owned by the key this user registers as, and one added without an
        // owner key. The list must show the first and never the second.
        int chatId = server.addHelpChat("u7|b7", "Printer help", "Which printer do you use?");
        int visitorChat = server.addHelpChat("Visitor question", "Hello visitor");
        SyneVikGo.INSTANCE.registerUser("1.0", RuntimeEnvironment.getApplication());
        // Registration finishes on the SDK's own schedule, so waitFor idles the main looper until
        // the SDK reports a user and the done flag is set.
        waitFor(() -> SyneVik.getUser() != null && StateValue.synevikRegistrationDone);
        // The user id joins the uid and the selected business id with a bar: uid 'u7' and business
        // 'b7' give 'u7|b7'.
        assertEquals("u7|b7", SyneVik.getUser().getUserId());

        LandingBaseV2Activity landing = Robolectric.buildActivity(LandingBaseV2Activity.class).setup().get();
        landing.findViewById(ws5.q0).performClick();
        // Robolectric records the started intent but does not launch it, so the test builds
        // HcChatActivity from that same intent below.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(HcChatActivity.class.getName(), opened.getComponent().getClassName());

        HcChatActivity chat = Robolectric.buildActivity(HcChatActivity.class, opened).setup().get();
        waitFor(() -> !chat.getChats().isEmpty());
        // Looks up the seeded chat's index by id instead of assuming it comes first. Position
        // stays -1 if the chat is absent, which fails the assertion.
        int position = -1;
        List<ConversationData> chats = chat.getChats();
        for (int i = 0; i < chats.size(); i++) {
            if (chats.get(i).getId() == chatId) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        for (ConversationData other : chats) {
            assertFalse(other.getId() == visitorChat);
        }
        ListView list = chat.findViewById(R.id.hc_chats_list);
        // An adapter item's string form begins with the chat title, so this checks that the row at
        // the found index is the 'Printer help' chat.
        assertTrue(String.valueOf(list.getAdapter().getItem(position)).startsWith("Printer help"));

        // A click with a null view is enough to open the conversation at that index, which then
        // loads its single seeded message.
        list.performItemClick(null, position, position);
        waitFor(() -> !chat.getMessages().isEmpty());
        assertEquals("Which printer do you use?", chat.getMessages().get(0).getText());

        EditText input = chat.findViewById(R.id.hc_message_input);
        input.setText("A USB receipt printer");
        chat.findViewById(R.id.hc_send_button).performClick();
        // After the send, exactly two messages are expected: the seeded question at index 0 and
        // the sent text at index 1. The sent message is flagged as from the user and rendered as
        // 'You: ' followed by the text.
        waitFor(() -> chat.getMessages().size() == 2);
        ChatMessageData sent = chat.getMessages().get(1);
        assertEquals("A USB receipt printer", sent.getText());
        assertTrue(sent.getFromUser());
        assertEquals("You: A USB receipt printer",
                String.valueOf(((ListView) chat.findViewById(R.id.hc_messages_list)).getAdapter().getItem(1)));

        // The server's own record must hold the same two texts in order, which shows the send
        // reached the server.
        List<String> stored = server.helpChatMessages(chatId);
        assertEquals(2, stored.size());
        assertEquals("A USB receipt printer", stored.get(1));

        // Opened again, the conversation shows the sent message from the server.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), HcChatActivity.class)
                .putExtra(HcChatActivity.EXTRA_CHAT_ID, chatId);
        // A new activity opened straight to the chat by EXTRA_CHAT_ID has none of the first
        // screen's memory. Seeing two messages here means they came back from the server.
        HcChatActivity reopened = Robolectric.buildActivity(HcChatActivity.class, again).setup().get();
        waitFor(() -> reopened.getMessages().size() == 2);
        assertEquals("A USB receipt printer", reopened.getMessages().get(1).getText());
    }

    /**
     * The chat screen's ways into the SDK's other screens: the knowledge-base entry opens the
     * categories; a picture picked with the attach action is uploaded and sent into the
     * conversation; the picture's message opens the previewer.
     */
    @Test
    public void chatOpensKnowledgeBaseSendsPickedPictureAndPreviewsIt() throws Exception {
        // Only the uid is set; email and name stay cleared from the previous @After. The owner key
        // therefore becomes 'u8|b8'.
        System.setProperty("pos.auth.uid", "u8");
        FirebaseAuth.reset();
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b8");
        int chatId = server.addHelpChat("u8|b8", "Receipt help", "Send us a photo of the receipt");
        SyneVikGo.INSTANCE.registerUser("1.0", RuntimeEnvironment.getApplication());
        waitFor(() -> SyneVik.getUser() != null && StateValue.synevikRegistrationDone);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HcChatActivity.class)
                .putExtra(HcChatActivity.EXTRA_CHAT_ID, chatId);
        HcChatActivity chat = Robolectric.buildActivity(HcChatActivity.class, open).setup().get();
        // Opened directly by chat id, the screen shows the one seeded message before any action is
        // taken.
        waitFor(() -> chat.getMessages().size() == 1);

        chat.findViewById(R.id.hc_kb_button).performClick();
        Intent kb = shadowOf(chat).getNextStartedActivity();
        assertEquals(HcKbArticleActivity.class.getName(), kb.getComponent().getClassName());
        HcKbArticleActivity articles = Robolectric.buildActivity(HcKbArticleActivity.class, kb).setup().get();
        // Building the article screen from the intent the knowledge-base button fired must put
        // HcKbCategoriesFragment into its flKbArticle container.
        assertTrue(articles.getSupportFragmentManager().findFragmentById(R.id.flKbArticle) instanceof HcKbCategoriesFragment);

        chat.findViewById(R.id.hc_attach_button).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaDetailsActivity.class.getName(), picker.getComponent().getClassName());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        // These bytes are compared byte for byte with the downloaded copy further down.
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff});
        // The picker's result carries no data, so the picked path reaches the chat only through
        // this SelectionManager selection.
        SelectionManager.INSTANCE.select(picture.getPath(), SelectionManager.TYPE_MEDIA);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, null);
        waitFor(() -> chat.getMessages().size() == 2);
        // The server stores the picture message under the file's name, 'receipt.png'.
        assertEquals("receipt.png", server.helpChatMessages(chatId).get(1));
        String url = chat.getMessages().get(1).getAttachments().getUrl();
        // Fetching the attachment URL must return exactly the bytes written above, which shows the
        // upload kept the content intact.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(picture.toPath()), in.readAllBytes()));
        }

        ((ListView) chat.findViewById(R.id.hc_messages_list)).performItemClick(null, 1, 1);
        // Tapping the picture message at index 1 must start the image previewer.
        Intent preview = shadowOf(chat).getNextStartedActivity();
        assertEquals(HCImagePreviewerActivity.class.getName(), preview.getComponent().getClassName());
    }

    /**
     * A message sent in a conversation whose answer comes once the user is back on the list: the
     * list stays shown (it is no new conversation).
     */
    @Test
    public void backToTheListBeforeTheSendIsAnsweredStaysOnTheList() {
        System.setProperty("pos.auth.uid", "u9");
        FirebaseAuth.reset();
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b9");
        int chatId = server.addHelpChat("u9|b9", "Stock help", "What do you need?");
        SyneVikGo.INSTANCE.registerUser("1.0", RuntimeEnvironment.getApplication());
        waitFor(() -> SyneVik.getUser() != null && StateValue.synevikRegistrationDone);
        // HcChatActivity.intent puts no chat id in the intent, so the screen opens on the chat
        // list.
        HcChatActivity chat = Robolectric.buildActivity(HcChatActivity.class,
                HcChatActivity.intent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> !chat.getChats().isEmpty());
        ListView list = chat.findViewById(R.id.hc_chats_list);
        // Index 0 is the seeded chat, since 'u9|b9' owns no other chat on the server.
        list.performItemClick(null, 0, 0);
        waitFor(() -> chat.getMessages().size() == 1);
        List<Integer> answered = new ArrayList<>();
        // Listens on the chat's MessagesSender and collects the chat id each successful send
        // reports. Failures are ignored, so a failed send leaves the list empty and waitFor times
        // out.
        MessagesSender sender = HcServices.messagesSender(chat);
        MessagesSender.MessagesListener listener = new MessagesSender.MessagesListener() {
            @Override
            public void onMessagesSent(int sentTo, ChatMessageData message) {
                answered.add(sentTo);
            }

            @Override
            public void onMessageFailed(int sentTo, String text, Throwable error) {
            }
        };
        sender.addListener(listener);

        ((EditText) chat.findViewById(R.id.hc_message_input)).setText("Counting the shelf");
        chat.findViewById(R.id.hc_send_button).performClick();
        // Back is pressed before the looper runs the send's work, so the answer arrives while the
        // list is showing.
        chat.onBackPressed();
        waitFor(() -> !answered.isEmpty());
        sender.removeListener(listener);
        assertEquals(chatId, (int) answered.get(0));
        // An open chat id of -1 means no conversation is open: the late answer must not reopen the
        // chat, and the list must stay visible.
        assertEquals(-1, chat.getOpenChatId());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /**
     * Polls up to 200 rounds, idling the main looper and re-checking before each 25 ms sleep,
     * which gives about 5 s in all. A condition met by queued work returns without sleeping. On an
     * interrupt the flag is restored and the method returns without asserting. Otherwise a
     * condition still false at the end fails with 'timed out'.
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
