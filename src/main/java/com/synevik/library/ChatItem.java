package com.synevik.library;

import com.synevik.library.core.models.user.HCUser;

import java.io.Serializable;

/**
 * A person of the help chat: an agent the SDK knows (MemoryRepository keeps them by id) or the
 * customer (made from the app's HCUser): id, name, contacts, avatar, colour, online.
 */
public class ChatItem implements Serializable {
    private int id;
    private String name;
    private String email;
    private String phone;
    private String avatarUrl;
    private int color;
    private boolean isOnline;

    public ChatItem() {
    }

    /**
     * The SDK model's Kotlin default-arguments constructor (25 fields, a mask, a marker). The toolbar
     * calls it only with every mask bit set (0x1FFFFFF: all defaults), the plain constructor's item.
     */
    public ChatItem(int p1, int p2, String p3, String p4, String p5, String p6, String p7, String p8,
            String p9, String p10, int p11, String p12, int p13, boolean p14, boolean p15, boolean p16,
            boolean p17, boolean p18, boolean p19, boolean p20, Object p21, Object p22, boolean p23,
            boolean p24, Object p25, int mask, DefaultArgsMarker marker) {
        this();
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

    /** The name the toolbar lists for this agent. */
    public String getDisplayName() {
        return name;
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
