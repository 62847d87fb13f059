package com.eldevio.pos.common.model.storefront;

import com.synevik.library.l43;

/**
 * The storefront's address: the subdomain it is published under.
 */
@l43
public class DomainConfig {

    public String subdomain;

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
