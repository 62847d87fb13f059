/*
 * Carries the storefront's subdomain as a value Firestore maps to and from a document.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * The storefront's address: the subdomain it is published under.
 */
@IgnoreExtraProperties
public class DomainConfig {

    public String subdomain;

    /**
     * Firestore needs this empty constructor to build the object from a document.
     */
    public DomainConfig() {
    }

    public DomainConfig(String subdomain) {
        this.subdomain = subdomain;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }
}
