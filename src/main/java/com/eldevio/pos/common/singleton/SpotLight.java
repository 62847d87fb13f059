/*
 * Drives a guided tour for adding a first item, one step per call to AddItem_NOItem. Each step is
 * named by a string key such as navigationIcon, addItem or selectUnit. Three private lookups turn
 * that key into a highlight shape, a remote audio clip and a message, so a new step needs a case
 * in all three. The caller supplies the view to highlight and a y67 listener, which is told after
 * each dismissal whether to continue with next() or stop with close(). Every field is static.
 */
package com.eldevio.pos.common.singleton;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.synevik.library.a66;
import com.synevik.library.cz6;
import com.synevik.library.dp5;
import com.synevik.library.kp8;
import com.synevik.library.nm0;
import com.synevik.library.ob4;
import com.synevik.library.t07;
import com.synevik.library.t33;
import com.synevik.library.y67;

public class SpotLight  {
    private static SpotLight spotlight = null;
    /**
     * Each audio constant is the remote clip address for one tour step; getTypeAudio maps step
     * keys to them.
     */
    private static String NO_ITEM_BUSINESS = "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/spotlight%2Fno_item_business.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN";

    private static String CLICK_ITEM_MANAGEMENT_AUDIO = "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/spotlight%2Fclick_on_item.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    private static String CLICK_ITEM_NEW_ITEM_AUDIO = "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/spotlight%2Fclick_on_add_new_item.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    private static String CLICK_ITEM_ENTER_NAME_AUDIO = "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/spotlight%2Fenter_your_item_name.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    private static String CLICK_ITEM_SELECT_CATEGORY_AUDIO = "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/spotlight%2Fselect_category.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    private static String CLICK_ITEM_SELECT_BY_UNIT_FRACTION_AUDIO = "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/spotlight%2Fselect_unit_fraction.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    private static String CLICK_ITEM_SELECT_BY_SELECT_VARIANT_AUDIO = "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/spotlight%2Fadd_variant.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN";

    /**
     * The user name is filled in each time the text is requested, so it follows the current
     * signed-in user.
     */
    private static String NO_ITEM_BUSINESS_TEXT = "Hi <b>%s</b><br><br>As i see you dont have items in your business.I can show you the tour for adding items.<br><br>Click on the highlighted icon(\u2261) to <b>Start Tour</b> or click on close button(x) <b>Exit Tour.</b>";
    /**
     * Messages for the later steps; the longer ones carry HTML line-break and bold tags, like the
     * greeting above.
     */
    private static String CLICK_ITEM_MANAGEMENT_TEXT = "Click on Item Management";
    private static String CLICK_ITEM_NEW_ITEM_TEXT = "Click on Add New Item";
    private static String CLICK_ITEM_ENTER_NAME_TEXT = "Enter Your Item Name <br><br><br>Examples can be Apple, Burger, T-shirt etc.";
    private static String CLICK_ITEM_SELECT_CATEGORY_TEXT = "Select Category <br><br><br>Later You can add Icon or change shapes and colors.";
    private static String CLICK_ITEM_SELECT_BY_UNIT_FRACTION_TEXT = "Select Any One, Unit means you want to sell a piece or 1 unit and Fraction means want to sell in weights, length, volumes, etc where the price is set to 1 and 1 can be anything such as <br><br>1kg = 1000 gm<br><br>1lt = 1000ml<br><br>at the time of sale you will have to enter the quantity<br><br> to sell as 250gm you will need to enter 0.250 and it automatically calculates the price";
    private static String CLICK_ITEM_SELECT_BY_SELECT_VARIANT_TEXT = "If you want to use it as a Single Item then just click add Price and other info, If you wish to add multiple Variant / Sub Item then click on <b>Add Variant Button.";
    private SpotLight(){

    }
    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static SpotLight getInstance(){
        if(spotlight == null)
            spotlight = new SpotLight();
        return  spotlight;
    }
    /**
     * Chooses the highlight shape for a step key. navigationIcon and itemManagement use nm0(4);
     * addItem, enterItemName and selectCategory use a66(0,0); selectUnit and addVariant use
     * a66(2,2). A null key throws NullPointerException, as any switch on a String does.
     */
    private static cz6 getTypeShape(String type){
        switch (type){

            case "navigationIcon":
                return new nm0(4);
            case "itemManagement":
                return new nm0(4);
            case "addItem":
                return new a66(0,0);
            case "selectUnit":
                return new a66(2,2);
            case "addVariant":
                return new a66(2,2);
            case "enterItemName":
                return new a66(0,0);
            case "selectCategory":
                return new a66(0,0);
        }
        // Any unrecognized key falls back to a default nm0().
        return new nm0();
    }
    /**
     * Maps the same seven step keys to their audio clip; a null key throws here too.
     */
    private static String getTypeAudio(String type){
        switch (type){

            case "navigationIcon":
                return NO_ITEM_BUSINESS;
            case "itemManagement":
                return CLICK_ITEM_MANAGEMENT_AUDIO;
            case "addItem":
                return CLICK_ITEM_NEW_ITEM_AUDIO;
            case "selectUnit":
                return CLICK_ITEM_SELECT_BY_UNIT_FRACTION_AUDIO;
            case "addVariant":
                return CLICK_ITEM_SELECT_BY_SELECT_VARIANT_AUDIO;
            case "enterItemName":
                return CLICK_ITEM_ENTER_NAME_AUDIO;
            case "selectCategory":
                return CLICK_ITEM_SELECT_CATEGORY_AUDIO;
        }
        // Unknown keys get an empty audio address.
        return "";
    }
    /**
     * Maps step keys to their message; only navigationIcon builds its text at call time, and the
     * rest return fixed strings.
     */
    private static String getTypeText(String type){
        switch (type){

            case "navigationIcon":
                // The greeting's single %s takes the W1() value of i(), or an empty string when
                // i() is null; a null W1() would format as the word null.
                return String.format(NO_ITEM_BUSINESS_TEXT,
                        FirebaseAuth.getInstance().i() == null ? "" : FirebaseAuth.getInstance().i().W1());
            case "itemManagement":
                return CLICK_ITEM_MANAGEMENT_TEXT;
            case "addItem":
                return CLICK_ITEM_NEW_ITEM_TEXT;
            case "selectUnit":
                return CLICK_ITEM_SELECT_BY_UNIT_FRACTION_TEXT;
            case "addVariant":
                return CLICK_ITEM_SELECT_BY_SELECT_VARIANT_TEXT;
            case "enterItemName":
                return CLICK_ITEM_ENTER_NAME_TEXT;
            case "selectCategory":
                return CLICK_ITEM_SELECT_CATEGORY_TEXT;
        }
        // Unknown keys get empty message text.
        return "";
    }
    /**
     * Sets up one tour step for type around view. First a t07 settings object gets fixed numbers,
     * a parsed color, a close handler, and the step's audio and message. An ob4.d builder then
     * gets the view, those settings, the step's shape, the dismissal listener and another color
     * before j() is called. A null listner is allowed.
     */
    public static void AddItem_NOItem(Activity activity, View view, String type, y67 listner){
        t07 cfg = t07.d(activity)
                .f(30)
                .o(dp5.m)
                .h(Color.parseColor("#ff42a5f5"))
                .i(new kp8() {

                    public void onShowcaseDismissed(ob4 materialShowcaseView) {

                    }

                    @Override
                    public void onClose(ob4 showcaseView) {
                        // closing ends the tour instead of advancing it
                        showcaseView.I =false;
                        showcaseView.q();
                    }
                })
                .k(getTypeAudio(type))
                .n(getTypeText(type))
                ;
        new ob4.d(activity)
                .f(view)
                .h(cfg).i(30)
                .g(true)
                .d(getTypeShape(type))
                .b(new t33() {
                    @Override
                    public void onShowcaseDisplayed(ob4 showcaseView) {

                    }

                    @Override
                    public void onShowcaseDismissed(ob4 showcaseView) {

                        if (listner != null) {
                            if (showcaseView.I)
                                listner.next();
                            else
                                listner.close();
                        }
                    }
                })
                .e(50)
                .c(Color.parseColor("#dd607d8b"))
                .j();
    }

}
