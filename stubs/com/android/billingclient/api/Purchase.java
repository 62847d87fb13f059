/*
 * Unlike Play Billing's Purchase, which is built from the purchase JSON and its signature, this
 * one takes its fields directly and hands back the given skus list as is.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Stand-in for com.android.billingclient.api.Purchase. The Play Billing stand-in never finds or
 * makes a purchase, so none is ever handed out; the type is here for the callers' signatures.
 */
public class Purchase {

    public static class AccountIdentifiers {
        private final String obfuscatedAccountId;
        private final String obfuscatedProfileId;

        public AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            this.obfuscatedProfileId = obfuscatedProfileId;
        }

        /** getObfuscatedAccountId() */
        public String a() { return obfuscatedAccountId; }

        /** getObfuscatedProfileId() */
        public String b() { return obfuscatedProfileId; }
    }

    private final String purchaseToken;
    private final ArrayList<String> skus;
    private final int purchaseState;
    private final boolean acknowledged;
    private final AccountIdentifiers accountIdentifiers;

    public Purchase(String purchaseToken, ArrayList<String> skus, int purchaseState, boolean acknowledged, AccountIdentifiers accountIdentifiers) {
        this.purchaseToken = purchaseToken;
        this.skus = skus;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.accountIdentifiers = accountIdentifiers;
    }

    public String getPurchaseToken() { return purchaseToken; }

    public ArrayList<String> getSkus() { return skus; }

    public int getPurchaseState() { return purchaseState; }

    public boolean isAcknowledged() { return acknowledged; }

    public AccountIdentifiers getAccountIdentifiers() { return accountIdentifiers; }

    /** getAccountIdentifiers() */
    public AccountIdentifiers a() { return getAccountIdentifiers(); }

    /** getPurchaseState() */
    public int c() { return getPurchaseState(); }

    /** getPurchaseToken() */
    public String d() { return getPurchaseToken(); }

    /** getSkus() */
    public ArrayList<String> f() { return getSkus(); }

    /** isAcknowledged() */
    public boolean g() { return isAcknowledged(); }
}
