/*
 * Builds an InAppMessaging instance whose event sink sends raw byte arrays through a transport
 * named for in-app messaging. All other dependencies are passed through unchanged.
 */
package com.synevik.library;

public class InAppMessagingFactory {
  public static InAppMessaging createInAppMessaging(
      FirebaseApp firebaseApp,
      TransportFactory transportFactory,
      Clock clock,
      UserTokenSource userTokenSource,
      ImpressionStorage impressionStorage,
      ConfigFetcher configFetcher) {
    // passThrough is the transformer from payload to bytes. Payloads already are byte arrays, so
    // it returns them as given.
    Transport transport  =
        transportFactory.getTransport(
            "FIREBASE_INAPPMESSAGING", byte[].class, InAppMessagingFactory::passThrough);
    return new InAppMessaging(
        event -> InAppMessagingFactory.sendBytes(transport, event),
        clock,
        firebaseApp,
        userTokenSource,
        impressionStorage,
        configFetcher);
  }

  public static byte[] passThrough(byte[] bytes) {
    return bytes;
  }

  public static void sendBytes(Transport transport, byte[] bytes) {
    transport.send(Event.ofData(bytes));
  }
}
