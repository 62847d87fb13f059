package com.eldevio.pos.common.service;

import com.synevik.library.dw6;

/**
 * Each constant name matches the string given to its annotation.
 */
public enum ChatProviderType {
    @dw6("None") None,
    @dw6("SyneVik") SyneVik,
    @dw6("Web") Web,
    @dw6("ResellerWhatsapp") ResellerWhatsapp,
}
