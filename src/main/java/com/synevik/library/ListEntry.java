package com.synevik.library;

/** One row of the help SDK's chat or call list: the chat's id, its title and its last text. */
public class ListEntry {
    private final int id;
    private final String title;
    private final String text;

    public ListEntry(int id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
