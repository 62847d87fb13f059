package com.synevik.library;

import com.x5.template.Chunk;
import com.x5.template.filters.BasicFilter;
import com.x5.template.filters.FilterArgs;

/**
 * chunk-templates' BasicFilter under its obfuscated name: a() = getFilterName, g(..) =
 * transformText, with the template and arguments handed on as fm0 and n72.
 */
public abstract class ox extends BasicFilter {

    public abstract String a();

    public abstract String g(fm0 context, String value, n72 arg);

    @Override
    public String getFilterName() {
        return a();
    }

    @Override
    public String transformText(Chunk chunk, String text, FilterArgs args) {
        return g(new fm0(chunk), text, new n72(args));
    }
}
