/*
 * Captures the user, active flag, room, history and archive from a ConfigSource through its static
 * accessors into final fields. Equality and hashing both use all seven fields.
 */
package com.synevik.library;

public final class SettingsSnapshot2 {

  public final ChatUser user;

  public final Boolean enabled;

  public final Boolean active;

  public final ChatSession session;

  public final ChatRoom room;

  public final ChatMessage history;

  public final ChatMessage archive;

  /**
   * Reads each value once, at construction. enabled and session are set to null here, so those two
   * fields always match between any two instances in equals.
   */
  public SettingsSnapshot2(ConfigSource configSource, ConfigOptions configOptions) {
    user = ConfigSource.userOf(configSource);
    enabled = null;
    active = ConfigSource.activeOf(configSource);
    session = null;
    room = ConfigSource.roomOf(configSource);
    history = ConfigSource.historyOf(configSource);
    archive = ConfigSource.archiveOf(configSource);
  }

  @FieldId(id = 6)
  public final ChatMessage getHistory() {
    return history;
  }
  @FieldId(id = 7)
  public final ChatMessage getArchive() {
    return archive;
  }
  @FieldId(id = 1)
  public final ChatUser getUser() {
    return user;
  }

  @FieldId(id = 5)
  public final ChatRoom getRoom() {
    return room;
  }

  @FieldId(id = 3)
  public final Boolean getActive() {
    return active;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The class is final, so instanceof accepts only SettingsSnapshot2 itself.
    if (o == null || !(o instanceof SettingsSnapshot2)) {
      return false;
    }
    SettingsSnapshot2 other = (SettingsSnapshot2) o;
    return ow4.b(user, other.user) &&
        ow4.b(enabled, other.enabled) &&
        ow4.b(active, other.active) &&
        ow4.b(session, other.session) &&
        ow4.b(room, other.room) &&
        ow4.b(history, other.history) &&
        ow4.b(archive, other.archive);
  }

  @Override
  public final int hashCode() {
    // Passes the same seven fields that equals compares, in the same order.
    return ow4.c(user, enabled, active, session, room, history, archive);
  }
}
