package com.synevik.library;

/**
 * The DecimalFormat patterns built from one number-format setting (e.g. "##,##,##0.00") by
 * {@link LocalizedMoneyFormatter#getNumberFormat(String)}: amounts in the business's grouping and
 * places (zero/hash pattern), compact amounts without grouping (decimal zeros/hashes), money in
 * the same grouping and places (money zeros/hashes) and compact money without grouping (plain
 * zeros/hashes).
 */
public final class FormatPattern {

    private String key;
    private int decimals;
    private String zeroPattern;
    private String hashPattern;
    private String moneyZeros;
    private String moneyHashes;
    private String plainZeros;
    private String plainHashes;
    private String decimalZeros;
    private String decimalHashes;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getDecimals() { return decimals; }
    public void setDecimals(int decimals) { this.decimals = decimals; }
    public void setZeroPattern(String zeroPattern) { this.zeroPattern = zeroPattern; }
    public void setHashPattern(String hashPattern) { this.hashPattern = hashPattern; }
    public void setMoneyZeros(String moneyZeros) { this.moneyZeros = moneyZeros; }
    public void setMoneyHashes(String moneyHashes) { this.moneyHashes = moneyHashes; }
    public void setPlainZeros(String plainZeros) { this.plainZeros = plainZeros; }
    public void setPlainHashes(String plainHashes) { this.plainHashes = plainHashes; }
    public void setDecimalZeros(String decimalZeros) { this.decimalZeros = decimalZeros; }
    public void setDecimalHashes(String decimalHashes) { this.decimalHashes = decimalHashes; }

    public String getAmountZeros() { return zeroPattern; }
    public String getAmountHashes() { return hashPattern; }
    public String getCompactAmountZeros() { return decimalZeros; }
    public String getCompactAmountHashes() { return decimalHashes; }
    public String getMoneyZeros() { return moneyZeros; }
    public String getMoneyHashes() { return moneyHashes; }
    public String getCompactMoneyZeros() { return plainZeros; }
    public String getCompactMoneyHashes() { return plainHashes; }
}
