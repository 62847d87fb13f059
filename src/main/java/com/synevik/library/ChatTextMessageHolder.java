/*
 * Binds a plain chat text message to a row view. The constructor finds the HcMessageView in the
 * row. Each bind lets the parent bind the message first, then restyles the view and wires a text
 * listener for this message. It then sets the typeface, width cap and content parts, applies
 * system colours and installs a long-press copy. Taps inside the text go through the listener from
 * createTextListener to the ChatEventListener given to the constructor. These include links,
 * emails, phones, attachments, users, mentions and actions, and several carry the message author's
 * type and id.
 */
package com.synevik.library;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synevik.library.utils.views.messages.HcMessageView;

public final class ChatTextMessageHolder extends ChatMessageViewHolder {

    /**
     * Found once in the constructor and reused by every bind of this holder. Each bind sets its
     * author, listener, typeface, width and parts anew.
     */
    public final HcMessageView messageView;

    public ChatTextMessageHolder(@NonNull final View view,
                                 @NonNull final ThemeController themeController,
                                 final boolean outgoingMode,
                                 @NonNull final ChatEventListener listener) {
        super(view, themeController, outgoingMode, listener);
        messageView = view.findViewById(R.id.hc_text_group_chat_message);
    }

    @Override
    public void bindTheme(@NonNull final ThemeController themeController) {
        messageView.setAuthor(super.isOutgoing());
        messageView.applyTheme(themeController);
    }

    @Override
    public void bindContent(@NonNull final ChatMessage message) {
    }

    @Override
    public int getBubbleColor(@NonNull final ChatMessage message) {
        // Emoji-only messages are shown without a bubble colour.
        return messageView.isOnlyEmoji() ? 0 : super.getBubbleColor(message);
    }

    @Override
    public void bind(@NonNull final ChatMessage message,
                     final boolean outgoingMode,
                     @NonNull final MessagePosition position) {
        super.bind(message, outgoingMode, position);
        // The theme is applied after super.bind, so setAuthor sees the outgoing state the parent
        // holds by then.
        bindTheme(getThemeController());
        // A new listener is made on each bind, so callbacks report the message bound now, not one
        // bound earlier to this holder.
        messageView.setTextListener(createTextListener(message));
        messageView.setTypeface(getTypeface());

        final int width = itemView.getWidth();
        // The row's width is the parent width of the cap; a row not yet laid out gives 0, which
        // makes the view fall back to the screen width.
        messageView.setMaxWidth(width);
        // The cap is 70% of the width set above, as the previous comment describes it. For a row
        // 1000 px wide that gives 700 px.
        messageView.setMaxWidthPercent(0.7f);

        messageView.setParts(message.getParts());

        applySystemColors(message);

        // A long press copies the message text. A null text copies nothing, but returning true
        // still marks the press as handled, so no other long-click handling runs.
        itemView.setOnLongClickListener(view -> {
            final String text = message.getText();
            if (text != null) {
                final Context context = itemView.getContext();
                ContextExtensions.copyToClipboard(context, text, null, 2, null);
            }
            return true;
        });
    }

    /**
     * Private shortcuts that let the anonymous listener reach the holder's author and event
     * listener.
     */
    private ChatParticipant getParticipant(){
        return getAuthor();
    }
    private ChatEventListener returnListener(){
        return getListener();
    }

    /**
     * The message is captured when the listener is created. The event listener is fetched through
     * returnListener only when a click happens.
     */
    public final HcMessageView.TextListener createTextListener(final ChatMessage message) {
        return new HcMessageView.TextListener() {
            @Override
            public void onAttachmentClick(@NonNull final ChatMessage.MessageFile file) {
                returnListener().onFileClick(file.getUrl(),
                        file.getName(), file.getSize());
            }

            @Override
            public void onEmailClick(@NonNull final String email) {
                final ChatEventListener listener = returnListener();
                // The author may be null, and then both the author type and id are passed as null.
                // Otherwise the id is converted with Integer.valueOf.
                final ChatMessage.Author author = message.getAuthor();
                listener.onEmailClick(email,
                        author == null ? null : author.getType(),
                        author == null ? null : Integer.valueOf(author.getId()));
            }

            @Override
            public void onPhoneClick(@NonNull final String phone) {
                final ChatEventListener listener = returnListener();
                final ChatMessage.Author author = message.getAuthor();
                listener.onPhoneClick(phone,
                        author == null ? null : author.getType(),
                        author == null ? null : Integer.valueOf(author.getId()));
            }

            @Override
            public void onTextClick(@NonNull final ChatMessage.MessageArticle article) {
                returnListener().onArticleClick(article);
            }

            @Override
            public void onActionClick(@Nullable final String label,
                                      @Nullable final MentionData data) {
                final ChatEventListener listener = returnListener();
                // Unlike the other callbacks, this one reports the holder's participant id from
                // getAuthor(), not the message author, and it passes the whole message.
                final ChatParticipant participant = getParticipant();
                listener.onActionClick(participant == null ? null : participant.getId(), label, data, message);
            }

            @Override
            public void onUserClick(@Nullable final ChatFormData data) {
                // A click without user data is dropped without notifying the listener.
                if (data == null) {
                    return;
                }
                final ChatEventListener listener = returnListener();
                final ChatMessage.Author author = message.getAuthor();
                listener.onUserClick(data.getId(), data.getName(), data.getEmail(),
                        data.getPhone(), data.getAvatarUrl(),
                        author == null ? null : author.getType(),
                        author == null ? null : Integer.valueOf(author.getId()));
            }

            @Override
            public void onLinkClick(@NonNull final String url) {
                final ChatEventListener listener = returnListener();
                final ChatMessage.Author author = message.getAuthor();
                listener.onLinkClick(url,
                        author == null ? null : author.getType(),
                        author == null ? null : Integer.valueOf(author.getId()));
            }

            @Override
            public void onMentionClick(@NonNull final String cardNumber) {
                // Mention clicks are reported to the listener as card-number clicks.
                returnListener().onCardNumberClick(cardNumber);
            }

            @Override
            public void onClose() {
                // Closing the text view is routed to the holder's own long-click handling.
                ChatTextMessageHolder.this.onMessageLongClick();
            }

            @Override
            public void requestArticle(final int id, @NonNull final Callback2<? super ChatMessage.MessageArticle,
                    Unit> callback) {
                // Article and user lookups are delegated unchanged, and the listener answers
                // through the given callback.
                returnListener().requestArticle(id, callback);
            }

            @Override
            public void requestUser(@Nullable final String id, @NonNull final Callback2<? super ChatFormData,
                    Unit> callback) {
                returnListener().requestUser(id, callback);
            }
        };
    }

}
