package com.synevik.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat state MemoryRepository keeps for the run (Repository sets it from the application data):
 * online status, the open and closed chats, counters, the cached messages, the chat title and flags.
 */
public final class ChatsMemory {
    boolean online = true;
    boolean hasUnreadChats;
    boolean hasChats;
    boolean writeEnabled = true;
    boolean fileUploadEnabled = true;
    boolean userBlocked;
    boolean openChatsSynced;
    boolean closedChatsSynced;
    String title;
    String visitorId;
    ChatCounters counters;
    ChatSourceDescriptor appState;
    GdprSettings gdprSettings;
    List<FormField> formFields = Collections.emptyList();
    List<ConversationData> openChats = new ArrayList<>();
    List<ConversationData> closedChats = new ArrayList<>();
    Map<Integer, ChatMessage> cachedMap = new HashMap<>();
}
