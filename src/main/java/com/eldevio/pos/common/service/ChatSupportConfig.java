/*
 * Holds the chat support settings, which are the chosen provider plus a free-form option map,
 * defaulting to None and an empty insertion-ordered map.
 */
package com.eldevio.pos.common.service;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ChatSupportConfig {

    private ChatProviderType providerType = ChatProviderType.None;
    private Map<String, Object> providerConfig = new LinkedHashMap<>();

    /**
     * Only a Web provider yields a URL; a missing webUrl entry gives an empty string, and any
     * other value gives its toString() text.
     */
    public final String getWebUrl() {
        return providerType == ChatProviderType.Web ? Objects.toString(providerConfig.get("webUrl"), "") : "";
    }

    public final Map<String, Object> getProviderConfig() {
        return providerConfig;
    }

    public final ChatProviderType getProviderType() {
        return providerType;
    }

    public final void setProviderConfig(Map<String, Object> providerConfig) {
        this.providerConfig = providerConfig;
    }

    public final void setProviderType(ChatProviderType providerType) {
        this.providerType = providerType;
    }

}
