package com.synevik.library;

/**
 * Which characters a splitter trims from the ends of each piece (Guava's CharMatcher).
 */
public interface SplitStrategy {

    boolean matches(char c);

    /** Trims nothing. */
    SplitStrategy NONE = c -> false;

    /** Trims whitespace. */
    SplitStrategy WHITESPACE = Character::isWhitespace;
}
