/*
 * Lists the chat support provider choices; Gson reads and writes each under its own constant name.
 */
package com.eldevio.pos.common.service;

import com.google.gson.annotations.SerializedName;

public enum ChatProviderType {
    @SerializedName("None") None,
    @SerializedName("SyneVik") SyneVik,
    @SerializedName("Web") Web,
    @SerializedName("ResellerWhatsapp") ResellerWhatsapp,
}
