/*
 * Gson-mapped message record; each SerializedName annotation ties a field to its JSON key. The
 * primary constructor requires non-null updatedAt and customerName and sets text to empty. The
 * mask constructor swaps chosen arguments for defaults, and the no-argument constructor calls it
 * with every bit set. equals, hashCode and toString cover the eight constructor fields only, so
 * emailText, markdownText, htmlText and text never affect comparison or hashing.
 */
package com.synevik.library;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSocketEdit {

    @SerializedName("id")
    private final int messageId;
    @SerializedName("read")
    private final boolean isRead;
    @SerializedName("updatedAt")
    private final String updatedAt;
    @SerializedName("chat")
    private final int chatId;
    @SerializedName("edited")
    private final boolean isEdited;
    @SerializedName("customerName")
    private final String customerName;
    @SerializedName("content")
    private final List<ContentItem> contents;
    @SerializedName("emailText")
    private String emailText;
    @SerializedName("markdownText")
    private String markdownText;
    @SerializedName("htmlText")
    private String htmlText;
    @SerializedName("file")
    private List<MessageFile> files;
    @SerializedName("text")
    private final String text;

    public MessageSocketEdit(int messageId, boolean isRead, String updatedAt, int chatId, boolean isEdited, String customerName, List<ContentItem> contents, List<MessageFile> files) {
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(customerName, "customerName");
        this.messageId = messageId;
        this.isRead = isRead;
        this.updatedAt = updatedAt;
        this.chatId = chatId;
        this.isEdited = isEdited;
        this.customerName = customerName;
        this.contents = contents;
        this.files = files;
        // text is not a constructor argument, so it starts empty here, and nothing in this class
        // writes it afterwards.
        this.text = "";
    }

    // Each bit of the mask replaces the matching argument with its default value
    public MessageSocketEdit(int messageId, boolean isRead, String updatedAt, int chatId, boolean isEdited, String customerName, List contents, List files, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so messageId becomes 0 and updatedAt becomes "" while
        // the other arguments pass through unchanged. The String defaults are "" rather than null,
        // so they pass the primary constructor's null checks.
        this((mask & 1) != 0 ? 0 : messageId, (mask & 2) != 0 ? false : isRead, (mask & 4) != 0 ? "" : updatedAt, (mask & 8) != 0 ? 0 : chatId, (mask & 16) != 0 ? false : isEdited, (mask & 32) != 0 ? "" : customerName, (mask & 64) != 0 ? null : contents, (mask & 128) == 0 ? files : null);
    }

    public MessageSocketEdit() {
        // Mask 255 sets all eight bits, so every argument takes its default and the null
        // placeholders never reach the null checks.
        this(0, false, null, 0, false, null, null, null, 255, null);
    }

    public final int getChatId() {
        return this.chatId;
    }

    public final List<ContentItem> getContents() {
        return this.contents;
    }

    public final List<MessageFile> getFiles() {
        return this.files;
    }

    public final int getMessageId() {
        return this.messageId;
    }

    public final boolean isEdited() {
        return this.isEdited;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageSocketEdit)) {
            return false;
        }
        MessageSocketEdit messageSocketEdit = (MessageSocketEdit) other;
        // Two instances that differ only in text, emailText, markdownText or htmlText compare
        // equal.
        return this.messageId == messageSocketEdit.messageId && this.isRead == messageSocketEdit.isRead && Intrinsics.areEqual(this.updatedAt, messageSocketEdit.updatedAt) && this.chatId == messageSocketEdit.chatId && this.isEdited == messageSocketEdit.isEdited && Intrinsics.areEqual(this.customerName, messageSocketEdit.customerName) && Intrinsics.areEqual(this.contents, messageSocketEdit.contents) && Intrinsics.areEqual(this.files, messageSocketEdit.files);
    }

    public final boolean isRead() {
        return this.isRead;
    }

    public int hashCode() {
        // Combines the same eight fields as equals, using 31 as the multiplier, 1 or 0 for
        // booleans and 0 for null lists. For example, messageId 2 with isRead true gives
        // (2*31+1)*31 = 1953 before updatedAt is added. It depends on updatedAt and customerName
        // being non-null, which the primary constructor checks.
        int i = this.messageId * 31;
        int readHash = this.isRead ? 1 : 0;
        int hashUpToChat = (((((i + readHash) * 31) + this.updatedAt.hashCode()) * 31) + this.chatId) * 31;
        int editedHash = this.isEdited ? 1 : 0;
        int hashUpToContents = (((((hashUpToChat + editedHash) * 31) + this.customerName.hashCode()) * 31) + (this.contents == null ? 0 : this.contents.hashCode())) * 31;
        List<MessageFile> list = this.files;
        return hashUpToContents + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        // The labels id, chat and content follow the JSON keys, not the field names.
        return "MessageSocketEdit(id=" + this.messageId + ", isRead=" + this.isRead + ", updatedAt=" + this.updatedAt + ", chat=" + this.chatId + ", isEdited=" + this.isEdited + ", customerName=" + this.customerName + ", content=" + this.contents + ", files=" + this.files + ")";
    }
}
