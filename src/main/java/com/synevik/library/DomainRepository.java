package com.synevik.library;

/** Keeps the domain of the help SDK's application (its name), which the calls carry. */
public interface DomainRepository {
    String getDomain();

    void setDomain(String domain);
}
