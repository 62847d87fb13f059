package com.synevik.library;

/**
 * A splitter's settings (Guava's Splitter): the trimming strategy its iterators use. create gives a
 * splitter's strategy.
 */
public class StrategyFactory {
    private final SplitStrategy trimmer;

    public StrategyFactory(SplitStrategy trimmer) {
        this.trimmer = trimmer;
    }

    public static SplitStrategy create(StrategyFactory factory) {
        return factory.trimmer;
    }
}
