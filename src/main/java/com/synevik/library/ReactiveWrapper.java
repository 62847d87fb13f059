package com.synevik.library;

import java.io.Serializable;

public final class ReactiveWrapper {
  /**
   * Publishers that are already wrapped are returned as they are, so they are never wrapped twice.
   * Serializable ones keep serializability through SerializableWrapper.
   */
  public static Publisher wrapIfNeeded(Publisher publisher) {
    return publisher instanceof NonSerializableWrapper ||
            publisher instanceof SerializableWrapper ? publisher
            : (publisher instanceof Serializable ? new SerializableWrapper(publisher) :
                    new NonSerializableWrapper(publisher));
  }

  public static Publisher wrapObject(Object obj) {
    return new ObjectWrapper(obj);
  }
}
