package com.synevik.library;

public class BracketPair {

    public static final BracketPair PARENTHESES = new BracketPair('(', ')');
    public static final BracketPair SQUARE_BRACKETS = new BracketPair('[', ']');
    public static final BracketPair CURLY_BRACES = new BracketPair('{', '}');
    public static final BracketPair ANGLE_BRACKETS = new BracketPair('<', '>');
    public String close;
    public String open;

    /**
     * Creates a bracket pair.
     *
     * @param open the opening character
     * @param close the closing character
     */
    public BracketPair(final char open, final char close) {
        this.open = new String(new char[] {open});
        this.close = new String(new char[] {close});
    }

    /**
     * Gets the closing character.
     *
     * @return the closing character
     */
    public String getClose() {
        return this.close;
    }

    /**
     * Gets the opening character.
     *
     * @return the opening character
     */
    public String getOpen() {
        return this.open;
    }

    @Override
    public String toString() {
        return this.open + this.close;
    }
}
