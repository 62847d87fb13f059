/*
 * A parent box whose four-character type is always "dinf", set at construction.
 */
package com.synevik.library;

public class DataInformationBox extends ParentBox {

    public static String getBoxType() {
        return "dinf";
    }

    public DataInformationBox() {
        super(new FourCcType(getBoxType()));
    }

}
