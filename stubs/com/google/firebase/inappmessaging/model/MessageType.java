package com.google.firebase.inappmessaging.model;

/** Stand-in for com.google.firebase.inappmessaging.model.MessageType (In-App Messaging is not served here). */
public enum MessageType {
    UNSUPPORTED, MODAL, IMAGE_ONLY, BANNER, CARD
}
