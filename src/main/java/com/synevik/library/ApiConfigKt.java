/*
 * Holds the library's endpoint settings and its dependency modules. Two mutable static domain
 * strings, both starting as "example", feed the gateway and DPS URL getters, so a setter call
 * changes every URL built after it. The help API and knowledge base URL come from HcServices
 * instead. Each KoinModule field is built once, when the class is first loaded, and the getters
 * only hand out those same objects.
 */
package com.synevik.library;

public final class ApiConfigKt {
    /**
     * Read by both getGatewayUrl and getDpsSynevikUrl on every call, so one change moves both
     * URLs; being public, it can also be assigned directly, which skips the setter's null check.
     */
    public static String gatewayDomain = "example";
    /**
     * Read only by getDpsCrunchUrl.
     */
    public static String dpsDomain = "example";
    /**
     * Each module is built from a module class's INSTANCE, whose invoke registers its bindings in
     * the KoinModule it is given (DatabaseModule, HcSdkModule and ReplacementDataModule show
     * this); the other arguments are the same for all ten fields.
     */
    public static final KoinModule networkModule = ModuleDsl.module$default(false, NetworkModule.INSTANCE, 1, null);
    public static final KoinModule databaseModule = ModuleDsl.module$default(false, DatabaseModule.INSTANCE, 1, null);
    public static final KoinModule fileUtilsModule = ModuleDsl.module$default(false, FileUtilsModule.INSTANCE, 1, null);
    public static final KoinModule serviceModule = ModuleDsl.module$default(false, ServiceModule.INSTANCE, 1, null);
    public static final KoinModule knowledgeBaseModule = ModuleDsl.module$default(false, KnowledgeBaseModule.INSTANCE, 1, null);
    public static final KoinModule socketModule = ModuleDsl.module$default(false, SocketModule.INSTANCE, 1, null);
    public static final KoinModule replacementModule = ModuleDsl.module$default(false, ReplacementDataModule.INSTANCE, 1, null);
    public static final KoinModule hcSdkModule = ModuleDsl.module$default(false, HcSdkModule.INSTANCE, 1, null);
    public static final KoinModule repositoryModule = ModuleDsl.module$default(false, CoreModule.INSTANCE, 1, null);
    public static final KoinModule appMobileModule = ModuleDsl.module$default(false, AppMobileModule.INSTANCE, 1, null);

    /** The setting that points the help API (HcApi, AuthApi, BotApi) and the knowledge base (KbApi) at a server. */
    public static final String API_URL_PROPERTY = HcServices.API_URL_PROPERTY;

    /**
     * Base URL of the help API: the system property pos.help.api.url, else the environment variable
     * POS_HELP_API_URL, else the stand-in server on this machine (read by HcServices).
     */
    public static final String getApiUrl() {
        return HcServices.apiUrl();
    }

    /** The knowledge base is served by the help API's server, under kb/v1/. */
    public static final String getKnowledgeBaseUrl() {
        return getApiUrl();
    }

    public static final String getGatewayUrl() {
        return Intrinsics.stringPlus("https://gateway.chatdesk.", gatewayDomain);
    }

    /**
     * Rejects null before storing; getDpsCrunchUrl uses the new value from its next call on.
     */
    public static final void setDpsDomain(String dpsDomain) {
        Intrinsics.checkNotNullParameter(dpsDomain, "<set-?>");
        ApiConfigKt.dpsDomain = dpsDomain;
    }

    public static final KoinModule getDatabaseModule() {
        return databaseModule;
    }

    /**
     * Rejects null; the new value reaches both getGatewayUrl and getDpsSynevikUrl.
     */
    public static final void setGatewayDomain(String gatewayDomain) {
        Intrinsics.checkNotNullParameter(gatewayDomain, "<set-?>");
        ApiConfigKt.gatewayDomain = gatewayDomain;
    }

    public static final String getGatewayDomain() {
        return gatewayDomain;
    }

    public static final KoinModule getReplacementModule() {
        return replacementModule;
    }

    public static final KoinModule getHcSdkModule() {
        return hcSdkModule;
    }

    public static final KoinModule getNetworkModule() {
        return networkModule;
    }

    public static final KoinModule getRepositoryModule() {
        return repositoryModule;
    }

    public static final KoinModule getSocketModule() {
        return socketModule;
    }

    public static final KoinModule getFileUtilsModule() {
        return fileUtilsModule;
    }

    public static final KoinModule getServiceModule() {
        return serviceModule;
    }

    public static final KoinModule getKnowledgeBaseModule() {
        return knowledgeBaseModule;
    }

    public static final KoinModule getAppMobileModule() {
        return appMobileModule;
    }

    public static final String getDpsCrunchUrl() {
        return Intrinsics.stringPlus("https://_dps_.desk.", dpsDomain);
    }

    public static final String getDpsSynevikUrl() {
        return Intrinsics.stringPlus("https://_dps_.chatdesk.", gatewayDomain);
    }
}
