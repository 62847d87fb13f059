/*
 * Holds three text settings read from Firestore. The snake_case getter and setter names give
 * property names equal to the field names, and unknown stored fields are ignored on read.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class LandingConfig {

    public String quick_video;
    public String welcome_audio;
    public String welcome_message;

    public String getQuick_video() {
        return quick_video;
    }

    public String getWelcome_audio() {
        return welcome_audio;
    }

    public String getWelcome_message() {
        return welcome_message;
    }

    public void setQuick_video(String quick_video) {
        this.quick_video = quick_video;
    }

    public void setWelcome_audio(String welcome_audio) {
        this.welcome_audio = welcome_audio;
    }

    public void setWelcome_message(String welcome_message) {
        this.welcome_message = welcome_message;
    }
}
