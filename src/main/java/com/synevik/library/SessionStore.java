package com.synevik.library;

import java.util.List;
import java.util.Set;

/**
 * Contract for keeping Session objects alongside string keys, ids and tag values. It covers
 * adding, inserting with a callback, deleting, removing and listing sessions.
 */
public interface SessionStore {
    List<Tag> findByKeys(String key, List<Tag> values);

    void deleteSession(Session session);

    List<Session> getSessions();

    void setIds(Set<String> ids);

    void insertSession(String key, int value, Session id, SessionCallback callback);

    void addSession(Session session);

    void putValue(String tag, String value);

    Set<String> getKeys();

    void removeSession(Session session);
}
