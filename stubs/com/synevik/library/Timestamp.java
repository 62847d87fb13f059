package com.synevik.library;

import java.util.Date;

/** Stand-in for com.google.firebase.Timestamp under the readable name some files use (twin of ot7). */
public class Timestamp extends ot7 {

    public Timestamp(long seconds, int nanoseconds) {
        super(seconds, nanoseconds);
    }

    public Timestamp(Date date) {
        super(date);
    }

}
