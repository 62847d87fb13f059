/*
 * Builds the two-entry label map with the keys "true" and "false". Each key maps to a string
 * resource read through the scope's Android context, and each value is read once, when this
 * definition runs. ReplacementDataModule binds the map as a singleton under "replacementData".
 */
package com.synevik.library;

import java.util.Map;

public final class ReplacementLabelsDefinition extends Lambda<Map<String, ? extends String>>
        implements DefinitionFactory<Scope, ParametersHolder, Map<String, ? extends String>> {
    public ReplacementLabelsDefinition() {
        super(2);
    }

    @Override
    public final Map<String, String> invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return MapUtils.mapOf(PairFactory.to("true", Module.androidContext($this$single).getString(ReplacementStrings.trueLabelRes)),
                PairFactory.to("false", Module.androidContext($this$single).getString(ReplacementStrings.falseLabelRes)));
    }

    public static final ReplacementLabelsDefinition INSTANCE = new ReplacementLabelsDefinition();
}
