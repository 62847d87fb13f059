/*
 * Builder that inserts an item into a ProtoMessage2 message, copying the shared instance before
 * the first change.
 */
package com.synevik.library;

public final class ProtoListBuilder extends AbstractMessageBuilder implements ceb {
   
   public final ProtoListBuilder insertItem(int value, GeneratedSettings settings) {
      // The instance is copied once before the first edit, and clearing the flag makes later edits
      // reuse that copy.
      if(needsCopy) {
         this.copyInstance();
         needsCopy = false;
      }

      ProtoMessage2.insertItem((ProtoMessage2)instance, value, settings);
      return this;
   }
   private ProtoListBuilder() {
      super(ProtoMessage2.getDefaultInstance());
   }
   public ProtoListBuilder(ExtensionRegistry2 marker) {
      // The argument is unused, and this starts from the same default instance as the private
      // constructor.
      super(ProtoMessage2.getDefaultInstance());
   }
}
