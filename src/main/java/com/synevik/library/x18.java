package com.synevik.library;

import java.security.SecureRandom;

/**
 * Makes new ids for records made on the device (sales, payments, charges, images, stock
 * transactions): 20 characters drawn from letters and digits, like the ids the store gives new
 * documents.
 */
public final class x18 {

  public static final Companion a = new Companion();

  private x18() {
  }

  public static final class Companion {
    private static final String CHARACTERS =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int LENGTH = 20;
    private final SecureRandom random = new SecureRandom();

    private Companion() {
    }

    /** A new id. */
    public String a() {
      StringBuilder id = new StringBuilder(LENGTH);
      for (int i = 0; i < LENGTH; i++) {
        id.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
      }
      return id.toString();
    }
  }
}
