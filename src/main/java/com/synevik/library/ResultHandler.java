package com.synevik.library;

import kotlin.jvm.functions.Function1;

/** The callback a media load answers with: invoked once with the list of folders (MediaItem). */
@SuppressWarnings("rawtypes")
public interface ResultHandler extends Function1 {
}
