/*
 * Both constructors call the l2b constructor with stb.C().
 */
package com.synevik.library;

public final class MessageBuilder extends l2b implements ceb {
  private MessageBuilder() {
    super(stb.C());
  }

  public MessageBuilder(tqb magnifObject) {
    super(stb.C());
  }
}
