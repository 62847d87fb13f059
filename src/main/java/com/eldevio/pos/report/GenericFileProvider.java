/*
 * Empty FileProvider subclass; all behaviour comes from FileProvider.
 */
package com.eldevio.pos.report;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
