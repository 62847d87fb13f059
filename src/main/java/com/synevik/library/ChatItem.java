package com.synevik.library;

import com.synevik.library.core.models.user.HCUser;

/**
 * A person of the help chat: an agent the SDK knows (MemoryRepository keeps them by id) or the
 * customer (made from the app's HCUser): id, name, contacts, avatar, colour, online.
 */
public class ChatItem {
    private int id;
    private String name;
    private String email;
    private String phone;
    private String avatarUrl;
    private int color;
    private boolean isOnline;

    public ChatItem() {
    }

    public ChatItem(int id, String name, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    /** The customer as the app describes it. */
    public ChatItem(HCUser user) {
        this.name = user.getName();
        this.email = user.getEmail();
        this.phone = user.getPhone();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }
}
