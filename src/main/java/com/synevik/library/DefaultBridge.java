/*
 * Both constructors hand ProtoMessage's default instance to MessageBuilderBase, so every instance
 * starts from that default message.
 */
package com.synevik.library;

public final class DefaultBridge extends MessageBuilderBase implements MessageAccessor {
  private DefaultBridge() {
    super(ProtoMessage.getDefaultInstance());
  }

  public DefaultBridge(BuilderAccess source) {
    super(ProtoMessage.getDefaultInstance());
  }
}
