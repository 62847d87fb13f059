/*
 * Message type holding an error count and a byte payload. One default instance is created and
 * registered at class load, and builders, parsing and the generic method dispatch all start from
 * it. Static helpers write the fields directly.
 */
package com.synevik.library;

import com.google.android.gms.internal.firebase_auth_api.zzadn;

public final class ErrorInfoMessage extends GeneratedMessage implements MessageMethods {
   /**
    * Shared by newBuilder, parseFrom and dispatchMethod, so all three work from the same prototype
    * object.
    */
   private static final ErrorInfoMessage DEFAULT_INSTANCE;
   private int errorCount_;
   private ByteString payload_;

   static {
      ErrorInfoMessage instance = new ErrorInfoMessage();
      DEFAULT_INSTANCE = instance;
      // The object passed here is the same one stored in DEFAULT_INSTANCE, so both refer to a
      // single instance.
      GeneratedMessage.registerDefaultInstance(ErrorInfoMessage.class, instance);
   }

   private ErrorInfoMessage() {
      // The payload starts as ByteString.EMPTY rather than null, so getPayload returns a non-null
      // value until setPayload changes it.
      this.payload_ = ByteString.EMPTY;
   }

   // The given count is ignored; the field is always reset to zero.
   public static void resetErrorCount(final ErrorInfoMessage message, final int count) {
      message.errorCount_ = 0;
   }

   public static void setPayload(final ErrorInfoMessage message, final ByteString payload) {
      message.payload_ = payload;
   }

   @Override
   public final Object dispatchMethod(final int method, final Object arg0, final Object arg1) {
      // The selector is shifted down by one. For example, method 4 becomes case 3 and returns a
      // new empty message, and method 6 becomes case 5 and returns the default instance. Any
      // selector outside 1 to 6 falls to default and yields null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"", ""};
         return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ErrorInfoMessage();
      case 4:
         return new MessageBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public static MessageBuilder newBuilder() {
      return (MessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ErrorInfoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ErrorInfoMessage parseFrom(final ByteString data, final ExtensionRegistry3 registry) throws zzadn {
      // Parsing uses DEFAULT_INSTANCE as its prototype, and parse failures surface as zzadn.
      return (ErrorInfoMessage)GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public final int getErrorCount() {
      return this.errorCount_;
   }

   public final ByteString getPayload() {
      return this.payload_;
   }
}
