/*
 * Firestore-mapped description of an in-app message card. It holds a main image, a title, a
 * background colour and two button slots, each with text, colour, click, action and a map, plus
 * expiry, delay, timestamps and four flags. Public static strings hold literal values named for
 * card types, colours, "class", "url" and "never". IgnoreExtraProperties makes Firestore skip
 * unknown document fields, and PropertyName pins cAt on both its accessors.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;

import java.util.Map;

@IgnoreExtraProperties
public class InAppMessage {
    /**
     * Static fields are not mapped to document keys by Firestore; they are shared by every
     * instance.
     */
    public static String TEXT_CARD ="textCard";
    public static String IMAGE_CARD ="imageCard";
    public static String CLASS ="class";
    public static String URL ="url";
    public static String RED_COLOR ="red";
    public static String PRIMARY_COLOR ="primary";
    public static String GREEN_COLOR ="green";
    public static String PLAIN_COLOR ="plain";
    public static String NEVER ="never";

    /**
     * Both stay null until set; this class never compares expiryDate against the current time.
     */
    public Timestamp  cAt, expiryDate;
    /**
     * All these strings default to null; type, backgroundColor and the button colours are
     * free-form, since nothing here checks them against the static constants.
     */
    public String mainImg,title,buttonText1,buttonText2,buttonClick1,buttonClick2,
            backgroundColor,buttonColor1,buttonColor2,type,id,buttonAction1,buttonAction2;
    /**
     * Stored and returned as the same Map reference, so changes through a getter's result show in
     * this object; either may be null.
     */
    public Map<String,Object> buttonMap1,buttonMap2;
    /**
     * Typed Object rather than Timestamp, so it can hold a Timestamp read back or a FieldValue
     * sentinel such as serverTimestamp() for a write.
     */
    public Object ts;
    /**
     * Boolean getters use the get prefix, so the keys stay always, open, random and gifImage; a
     * missing key reads as false.
     */
    public boolean always,open,random,gifImage;
    /**
     * A missing delay reads as 0; this class sets no unit for it.
     */
    public long delay;



    public boolean getAlways() {
        return always;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getButtonAction1() {
        return buttonAction1;
    }

    public String getButtonAction2() {
        return buttonAction2;
    }

    public String getButtonClick1() {
        return buttonClick1;
    }

    public String getButtonClick2() {
        return buttonClick2;
    }

    public String getButtonColor1() {
        return buttonColor1;
    }

    public String getButtonColor2() {
        return buttonColor2;
    }

    public Map<String, Object> getButtonMap1(){
        return buttonMap1;
    }
    public Map<String, Object> getButtonMap2(){
        return buttonMap2;
    }

    public String getButtonText1() {
        return buttonText1;
    }

    public String getButtonText2() {
        return buttonText2;
    }

    public long getDelay() {
        return delay;
    }

    public Timestamp getExpiryDate() {
        return expiryDate;
    }

    public boolean getGifImage() {
        return gifImage;
    }

    public String getId() {
        return id;
    }

    public String getMainImg() {
        return mainImg;
    }

    public boolean getOpen() {
        return open;
    }

    public boolean getRandom() {
        return random;
    }

    public String getTitle() {
        return title;
    }

    public Object getTs() {
        return ts;
    }

    public String getType() {
        return type;
    }

    @PropertyName(value = "cAt")
    public Timestamp getcAt() {
        return cAt;
    }




    public void setAlways(boolean always) {
        this.always = always;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
    public void setButtonAction1(String buttonAction1) {
        this.buttonAction1 = buttonAction1;
    }
    public void setButtonAction2(String buttonAction2) {
        this.buttonAction2 = buttonAction2;
    }
    public void setButtonClick1(String buttonClick1) {
        this.buttonClick1 = buttonClick1;
    }
    public void setButtonClick2(String buttonClick2) {
        this.buttonClick2 = buttonClick2;
    }
    public void setButtonColor1(String buttonColor1) {
        this.buttonColor1 = buttonColor1;
    }
    public void setButtonColor2(String buttonColor2) {
        this.buttonColor2 = buttonColor2;
    }
    public void setButtonMap1(Map<String, Object> buttonMap1) {
        this.buttonMap1 = buttonMap1;
    }
    public void setButtonMap2(Map<String, Object> buttonMap2) {
        this.buttonMap2 = buttonMap2;
    }
    public void setButtonText1(String buttonText1) {
        this.buttonText1 = buttonText1;
    }
    public void setButtonText2(String buttonText2) {
        this.buttonText2 = buttonText2;
    }
    public void setDelay(long delay) {
        this.delay = delay;
    }
    public void setExpiryDate(Timestamp expiryDate) {
        this.expiryDate = expiryDate;
    }
    public void setGifImage(boolean gifImage) {
        this.gifImage = gifImage;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }
    public void setOpen(boolean open) {
        this.open = open;
    }
    public void setRandom(boolean random) {
        this.random = random;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setTs(Object ts) {
        this.ts = ts;
    }
    public void setType(String type) {
        this.type = type;
    }

    /**
     * The PropertyName value repeats the field name cAt on both accessors, so keep the getter and setter in
     * step if it changes.
     */
    @PropertyName(value = "cAt")
    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
    }
}
