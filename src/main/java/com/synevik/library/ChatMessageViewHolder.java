/*
 * Base RecyclerView view holder for one chat message row. The constructor looks up the shared
 * child views once. bind() fills the shared parts: date header, edited mark, time, sent status,
 * avatar, author name and click handlers. bindContent() is the abstract hook for the message body.
 * All colours come from a ThemeController, and a ChatEventListener resolves participants and
 * receives clicks. bind() stores the message and its resolved author in mutable fields that
 * setAuthor, setAvatar and the click handlers read, so it must run before them. isOutgoing is
 * fixed per holder and decides the status icon, the author label and the avatar spacing.
 */
package com.synevik.library;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.goodayapps.widget.AvatarView;
import com.synevik.library.utils.views.HCRoundCornerLayout;

public abstract class ChatMessageViewHolder extends RecyclerView.ViewHolder implements ThemeController.ThemeListener {

    public final View messageContainer;
    public final AvatarView avatar;
    public final HCRoundCornerLayout cardLayout;
    public final TextView authorText;
    public final AppCompatImageView sentStatus;
    public final TextView timeText;
    public final AppCompatImageView updatedStatus;
    public final LinearLayout chatMessageContainer;
    public final View noAvatarSpace;
    public final TextView dateText;
    public final ChatEventListener listener;
    public final View iconContainer;
    public final boolean isOutgoing;
    /**
     * Null until the first bind(); onMessageLongClick returns early while it is still null.
     */
    public ChatMessage currentMessage;
    public Integer colorIndex;
    public final ThemeController themeController;
    public final Typeface typeface;
    /**
     * Re-resolved on every bind(); every reader here checks it for null before use.
     */
    public ChatParticipant currentAuthor;
    public TextView replyText;


    public ChatMessageViewHolder(View view, ThemeController themeController, boolean isOutgoing, ChatEventListener listener) {
        super(view);
        Intrinsics.h(view, "view");
        Intrinsics.h(themeController, "themeController");
        Intrinsics.h(listener, "listener");

        this.themeController = themeController;
        this.isOutgoing = isOutgoing;
        this.listener = listener;
        this.dateText = (TextView) view.findViewById(HcResourceIds.hc_date_text);
        this.iconContainer = view.findViewById(HcResourceIds.hc_ic_container);
        this.messageContainer = view.findViewById(HcResourceIds.main_message_container);
        this.avatar = (AvatarView) view.findViewById(HcResourceIds.hc_avatar);
        this.cardLayout = (HCRoundCornerLayout) view.findViewById(HcResourceIds.hc_card_group_chat_message);
        this.noAvatarSpace = view.findViewById(HcResourceIds.hc_no_avatar_space);
        this.chatMessageContainer = (LinearLayout) view.findViewById(HcResourceIds.hc_group_chat_message_container);
        this.sentStatus = (AppCompatImageView) view.findViewById(HcResourceIds.hc_sent_status);
        this.updatedStatus = (AppCompatImageView) view.findViewById(HcResourceIds.hc_updated_status);
        this.timeText = (TextView) view.findViewById(HcResourceIds.hc_text_group_chat_time);
        this.authorText = (TextView) view.findViewById(HcResourceIds.hc_text_author);
        this.replyText = (TextView) view.findViewById(HcResourceIds.hc_text_re);
        // Loaded once per holder and reused for the date and time text on each bind, so binding
        // does no font loading.
        this.typeface = FontLoader.getFont(view.getContext(), HcFonts.chatFont);
    }

    public abstract void bindContent(ChatMessage chatMessage);

    /**
     * The theme key is chosen by the message's own outgoing flag, not by the holder's isOutgoing
     * field.
     */
    public int getBubbleColor(ChatMessage chatMessage) {
        Intrinsics.h(chatMessage, "message");
        boolean outgoing = chatMessage.isOutgoing();
        if (outgoing) {
            return this.themeController.getColor("chatArea.outcomingBubbleColor");
        }
        if (!outgoing) {
            return this.themeController.getColor("chatArea.incomingBubbleColor");
        }
        return 0;
    }

    public void bind(ChatMessage chatMessage, boolean showDate, MessagePosition messagePosition) {
        Intrinsics.h(chatMessage, "message");
        Intrinsics.h(messagePosition, "position");
        // The message and author are stored first because setAvatar and setAuthor below read
        // currentAuthor.
        this.currentMessage = chatMessage;
        chatMessage.isDeleted();
        Integer authorId = chatMessage.getAuthorId();
        // A message without an author id falls back to the listener's default participant;
        // otherwise the participant is looked up by id.
        this.currentAuthor = authorId == null ? this.listener.getDefaultParticipant() : this.listener.getParticipant(authorId);
        // Visibility ints are View constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        this.updatedStatus.setVisibility(chatMessage.isEdited() ? 0 : 8);
        setDate(showDate, chatMessage);
        setSentStatus(chatMessage);
        TextView timeTextView = this.timeText;
        timeTextView.setText(chatMessage.getTimeText());
        timeTextView.setTypeface(getTypeface());
        applyCornerRadii();
        setAvatar(messagePosition, currentAuthor);
        // Hidden on every bind, so a recycled row does not keep a reply label from the message it
        // showed before.
        replyText.setVisibility(8);
        setAuthor(chatMessage);
        // The card gets the click and long-click handlers, while a tap on the outer container goes
        // to the listener's onContainerClick.
        setClickListeners(this.cardLayout);
        this.messageContainer.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                handleMenuClick(ChatMessageViewHolder.this, view);
            }
        });
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    public static final boolean handleLongClick(ChatMessageViewHolder this$0, View it) {
        Intrinsics.h(this$0, "");
        this$0.onMessageLongClick();
        return true;
    }

    /**
     * A click re-runs bindContent with whatever message is bound at that moment.
     */
    public static final void handleClick(ChatMessageViewHolder this$0, View it) {
        Intrinsics.h(this$0, "");
        this$0.bindContent(this$0.getMessage());
    }

    public static final void handleMenuClick(ChatMessageViewHolder this$0, View it) {
        Intrinsics.h(this$0, "");
        this$0.getListener().onContainerClick();
    }

    /**
     * The placeholder colour comes from the participant's colour index when there is no avatar
     * URL. It is the avatar colour for a null index when there is no participant, and the chat
     * background colour when a URL exists. The image is loaded only for SINGLE and LAST positions,
     * the same positions where setIconVisibility makes the icon container visible.
     */
    public final void setAvatar(MessagePosition messagePosition, ChatParticipant chatParticipant) {
        boolean avatarShown = themeController.isAvatarShown();
        setIconVisibility(avatarShown ? true : false, messagePosition);
        int color;
        Integer num = null;
        if ((chatParticipant == null ? null : chatParticipant.getAvatarUrl()) == null) {
            if (chatParticipant != null) {
                num = Integer.valueOf(chatParticipant.getColorIndex());
            }
            color = themeController.getAvatarColor(num);
        } else {
            color = themeController.getColor("chatArea.backgroundColor");
        }
        if (messagePosition == MessagePosition.SINGLE || messagePosition == MessagePosition.LAST) {
            String avatarUrl = AvatarUrls.resolve(0, chatParticipant == null ? null : chatParticipant.getAvatarUrl(), null, 4, null);
            String initials = chatParticipant == null ? null : chatParticipant.getInitials();
            if (initials == null) {
                // A null participant or missing initials shows "?".
                initials = "?";
            }
            AvatarViews.load(this.avatar, avatarUrl, initials, color, chatParticipant == null ? null : chatParticipant.getAvatarDrawable(), null, 16, null);
        }
    }

    public final void setDate(boolean showDate, ChatMessage chatMessage) {
        this.dateText.setVisibility(showDate ? 0 : 8);
        // The header reads today, yesterday, or a formatted date taken from the message's
        // createdAt.
        if (showDate) {
            long dateTimeMillis = chatMessage.getCreatedAt();
            this.dateText.setTypeface(this.typeface);
            this.dateText.setText(DateTexts.isToday(dateTimeMillis) ? itemView.getContext().getString(HcStrings.today) : DateTexts.isYesterday(Long.valueOf(dateTimeMillis)) ? itemView.getContext().getString(HcStrings.yesterday) : DateTexts.format(Long.valueOf(dateTimeMillis), 0, 1, null));
        }
    }

    /**
     * The avatar column is used when the theme shows avatars or the row is incoming. There, SINGLE
     * and LAST show the icon, and other positions make it INVISIBLE so it still takes its width
     * and the bubbles of a run line up. Only an outgoing row with avatars off drops the column and
     * shows noAvatarSpace instead.
     */
    public final void setIconVisibility(boolean avatarShown, MessagePosition messagePosition) {
        if (avatarShown || !isOutgoing) {
            this.noAvatarSpace.setVisibility(8);
            switch (messagePosition) {
                case SINGLE:
                case LAST:
                    this.iconContainer.setVisibility(0);
                    return;
                default:
                    this.iconContainer.setVisibility(4);
                    return;
            }
        } else {
            this.iconContainer.setVisibility(8);
            this.noAvatarSpace.setVisibility(0);
        }
    }

    public final void setClickListeners(View... view) {
        Intrinsics.h(view, "view");
        // Every given view gets the same pair of handlers, and both call back into this holder, so
        // they act on the message bound at click time rather than at registration.
        for (View view2 : view) {
            view2.setOnLongClickListener(new View.OnLongClickListener() {
                public final boolean onLongClick(View view) {
                    return handleLongClick(ChatMessageViewHolder.this, view);
                }
            });
            view2.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    handleClick(ChatMessageViewHolder.this, view);
                }
            });
        }
    }

    public final void setAuthor(ChatMessage chatMessage) {
        this.authorText.setTextColor(this.themeController.getColor("chatArea.authorNameColor"));
        if (this.isOutgoing) {
            this.authorText.setVisibility(8);
        } else if (!isOutgoing) {
            ChatParticipant chatParticipant = this.currentAuthor;
            boolean showAuthor = (chatParticipant == null ? null : chatParticipant.getName()) != null && (chatMessage.getPosition() == MessagePosition.FIRST || chatMessage.getPosition() == MessagePosition.SINGLE);
            this.authorText.setVisibility(showAuthor ? 0 : 8);
            TextView textView = this.authorText;
            ChatParticipant author = getAuthor();
            textView.setText(author == null ? null : author.getName());
        }
    }

    public final void setSentStatus(ChatMessage chatMessage) {
        this.sentStatus.setVisibility(this.isOutgoing ? 0 : 8);
        // For example, id 0 with isSent false shows pending, and id 0 with isSent true falls
        // through to read or delivered. A deleted message that passes the pending test gets no
        // icon.
        if (this.isOutgoing) {
            Integer num = null;
            if (chatMessage.getId() <= 0 && !chatMessage.isSent()) {
                num = Integer.valueOf(DrawableRes2.ic_status_pending);
            } else if (!chatMessage.isDeleted()) {
                if (chatMessage.isRead()) {
                    num = Integer.valueOf(DrawableRes2.ic_status_read);
                } else if (!chatMessage.isRead()) {
                    num = Integer.valueOf(DrawableRes2.ic_status_delivered);
                }
            }
            if (num != null) {
                this.sentStatus.setImageResource(num.intValue());
            } else {
                // Clearing the drawable stops a recycled row from showing the previous message's
                // status icon.
                this.sentStatus.setImageDrawable(null);
            }
        } else {
            this.sentStatus.setImageDrawable(null);
        }
    }

    public final void applyCornerRadii() {
        cardLayout.b(true, true, true, true);
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    public final ChatParticipant getAuthor() {
        return this.currentAuthor;
    }

    public final ChatEventListener getListener() {
        return this.listener;
    }

    public final Integer getColorIndex() {
        return this.colorIndex;
    }

    public void setColorIndex(Integer num) {
        this.colorIndex = num;
    }

    public final ChatMessage getMessage() {
        return this.currentMessage;
    }

    /**
     * The theme is applied before the bubble colour is set. One time colour is shared by the time
     * text and the tint of both status icons.
     */
    public void applySystemColors(ChatMessage chatMessage) {
        Intrinsics.h(chatMessage, "message");
        applyTheme(this.themeController);
        int bubbleColor = getBubbleColor(chatMessage);
        this.chatMessageContainer.setBackgroundColor(bubbleColor);
        this.dateText.setTextColor(this.themeController.getColor("chatArea.systemMessageColor"));
        int i = this.themeController.getColor("chatArea.timeTextColor");
        this.timeText.setTextColor(i);
        this.sentStatus.setColorFilter(i);
        this.updatedStatus.setColorFilter(i);
    }

    public final ThemeController getThemeController() {
        return this.themeController;
    }

    public final boolean isOutgoing() {
        return this.isOutgoing;
    }

    public void onMessageLongClick() {
        ChatMessage chatMessage = currentMessage;
        if (chatMessage == null) {
            return;
        }
        ChatEventListener listener = this.listener;
        ChatParticipant chatParticipant = currentAuthor;
        // The author name is sent as null when no author was resolved.
        listener.onMessageLongClicked(chatParticipant == null ? null : chatParticipant.getName(), chatMessage);
    }

}
