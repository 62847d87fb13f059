package com.eldevio.pos.common.helper;

import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.model.FirestoreVariant;
import java.util.List;
import java.util.ArrayList;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.eldevio.pos.common.R;
import com.synevik.library.hn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Constants and small helpers used across the app: analytics events, colours, receipt text
 * layout, toasts, image loading and links.
 */
public class Constant {

    private static final String TAG = "Constant";

    /**
     * The sad mascot shown on empty lists: a drawable of the app, named as {@link #loadImage}
     * takes names without a scheme.
     */
    public static final String MASCOT_SAD = "mascot_sad";

    // ---- analytics ----

    public static void addEvent(String event, String key, String value) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put(key, value);
        Analytics.logEvent(event, values);
    }

    /** An event with up to three key and value pairs; a null key leaves its pair out. */
    public static void addEventMultiple(String event, String key1, String value1, String key2, String value2,
                                        String key3, String value3) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (key1 != null) values.put(key1, value1);
        if (key2 != null) values.put(key2, value2);
        if (key3 != null) values.put(key3, value3);
        Analytics.logEvent(event, values);
    }

    /** An event of the Firebase analytics kind; an empty key sends the event alone. */
    public static void addEventFB(Context context, String event, String key, String value) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (key != null && !key.isEmpty()) values.put(key, value);
        Analytics.logEvent(event, values);
    }

    public static void addSession(String key, String value) {
        Analytics.addSession(key, value);
    }

    // ---- text ----

    public static boolean emailValidator(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The width of a WhatsApp receipt line, as long as its "-----" dividers. */
    static final int WHATSAPP_LINE = 26;

    /** One monospace receipt line: the label on the left, the value on the right. */
    public static String getStringWhatsApp(String label, String value) {
        String left = label == null ? "" : label;
        String right = value == null ? "" : value;
        int gap = WHATSAPP_LINE - left.length() - right.length();
        StringBuilder line = new StringBuilder(left);
        for (int i = 0; i < Math.max(gap, 1); i++) {
            line.append(' ');
        }
        return line.append(right).toString();
    }

    /** A divider of dashes as long as a printed line. */
    public static String getLineOfDashes(int lineWidth) {
        return repeat('-', lineWidth);
    }

    /** A divider of dots for a paper width: 48 characters on 80 mm paper, 32 on 58 mm. */
    public static String getLineOfDots(int paperWidthInMm) {
        return repeat('.', paperWidthInMm >= 80 ? 48 : 32);
    }

    private static String repeat(char c, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * A new receipt-number prefix: three capital letters, drawn at random so that two devices or
     * businesses rarely share one. Both callers (the automatic prefix of a new business, and the
     * settings dialog's generate button) get the same kind of prefix.
     */
    public static String generateRPrefix(boolean fromSettings) {
        java.util.Random random = new java.util.Random();
        StringBuilder prefix = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            prefix.append((char) ('A' + random.nextInt(26)));
        }
        return prefix.toString();
    }

    /** Time since the moment: "just now", "5 min", "2 h 10 min", "3 d". */
    public static String getTimeDifference(Date since) {
        if (since == null) {
            return "";
        }
        long millis = Math.max(0, System.currentTimeMillis() - since.getTime());
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        if (minutes < 1) return "just now";
        if (minutes < 60) return minutes + " min";
        long hours = minutes / 60;
        if (hours < 24) return hours + " h " + (minutes % 60) + " min";
        return (hours / 24) + " d";
    }

    // ---- numbers ----

    /** The DecimalFormat pattern for stock quantities that may be fractions (up to three places). */
    public static String getFractionSystem() {
        return LocalSave.DEFAULT_FRACTION_SYSTEM;
    }

    /** The whole part of a quantity (a count of units kept as a double). */
    public static int getIntegerFromDouble(double value) {
        return (int) value;
    }

    // ---- colours ----

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** "#RRGGBB" of a colour resource. */
    public static String getColourHex(Context context, int colorRes) {
        return String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, colorRes));
    }

    /**
     * The colour of an item or variant colour name (red, blue, ...): the app's colour resource of
     * that name where there is one, else the same colour as {@link Common#getColorHashByName}.
     */
    public static int getColour(String name, Context context) {
        if (name != null && !name.isEmpty() && context != null) {
            int id = context.getResources().getIdentifier(name.toLowerCase(Locale.ROOT), "color",
                    context.getPackageName());
            if (id != 0) {
                return ContextCompat.getColor(context, id);
            }
        }
        return Color.parseColor(Common.getColorHashByName(name));
    }

    /** The drawable tinted with a colour resource (a tinted copy; the original is left as it is). */
    public static Drawable setTint(Drawable drawable, int colorRes) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        Context context = AppContext.get();
        if (context != null) {
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
        }
        return wrapped;
    }

    // ---- screen ----

    public static boolean isLandScape(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void toastSucess(Context context, String message) {
        toast(context, message);
    }

    public static void toastError(Context context, String message) {
        toast(context, message);
    }

    public static void toastWarning(Context context, String message) {
        toast(context, message);
    }

    private static void toast(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens a page in the browser (a Chrome custom tab where the browser offers one). */
    public static void openCustomTab(String url, Context context) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra("android.support.customtabs.extra.SESSION", (String) null);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "no browser for " + url, e);
        }
    }

    // ---- QR ----

    /** A QR code of the text, width by height pixels; null if it can't be made. */
    public static Bitmap getQRCode(String text, int width, int height) {
        Bitmap square = Common.getQRBitmapFromString(text, Math.max(width, height));
        if (square == null || (square.getWidth() == width && square.getHeight() == height)) {
            return square;
        }
        return Bitmap.createScaledBitmap(square, width, height, false);
    }

    // ---- shapes and backgrounds ----

    /** The drawable of an item shape name; a circle for an unknown or empty name. */
    public static int getShape(String shape) {
        if (shape == null) {
            return R.drawable.circle_shape;
        }
        switch (shape) {
            case "square_shape":
                return R.drawable.square_shape;
            case "spades_shape":
                return R.drawable.spades_shape;
            case "black_shape":
                return R.drawable.black_shape;
            case "diamond_shape":
                return R.drawable.diamond_shape;
            case "diamond2_shape":
                return R.drawable.diamond2_shape;
            case "heart_shape":
                return R.drawable.heart_shape;
            case "tag_shape":
            case "tag_shape_shape":
                return R.drawable.tag_shape;
            default:
                return R.drawable.circle_shape;
        }
    }

    /** The background of a label of the given colour name (one rounded background for all). */
    public static int getTextBg(String colourName) {
        return R.drawable.text_bg;
    }

    /** Whether the screen was opened for the demo walkthrough (intent extra "demo"). */
    public static boolean isDemo(Activity activity) {
        return activity != null && activity.getIntent() != null
                && activity.getIntent().getBooleanExtra("demo", false);
    }

    // ---- images ----

    /**
     * Shows an image in the view: a web address is downloaded off the main thread, a content:,
     * file: or android.resource: address is opened directly, and a bare name is a drawable of
     * the app. A view that was given another image meanwhile keeps that one.
     */
    public static void loadImage(Context context, String source, ImageView view) {
        load(context, source, view, false);
    }

    /** As {@link #loadImage}, playing the image where it is an animated GIF. */
    public static void loadImageGif(Context context, String source, ImageView view) {
        load(context, source, view, true);
    }

    private static void load(Context context, String source, ImageView view, boolean animate) {
        if (view == null || source == null || source.isEmpty()) {
            return;
        }
        view.setTag(R.id.image_source, source);
        if (source.startsWith("http://") || source.startsWith("https://")) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Drawable drawable = download(source, animate, view);
                main.post(() -> {
                    if (drawable != null && source.equals(view.getTag(R.id.image_source))) {
                        view.setImageDrawable(drawable);
                        if (Build.VERSION.SDK_INT >= 28 && drawable instanceof AnimatedImageDrawable) {
                            ((AnimatedImageDrawable) drawable).start();
                        }
                    }
                });
            }, "image-loader").start();
        } else if (source.contains(":")) {
            view.setImageURI(Uri.parse(source));
        } else {
            Context owner = context != null ? context : view.getContext();
            int id = owner.getResources().getIdentifier(source, "drawable", owner.getPackageName());
            if (id != 0) {
                view.setImageResource(id);
            }
        }
    }

    private static Drawable download(String address, boolean animate, ImageView view) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            byte[] bytes;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                bytes = out.toByteArray();
            }
            if (animate && Build.VERSION.SDK_INT >= 28) {
                try {
                    return ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)));
                } catch (IOException | RuntimeException e) {
                    // not decodable as an animation: fall back to a still image
                }
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap == null ? null : new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "image not loaded: " + address, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The Razorpay key from the app configuration (config/basic); null before it is loaded. */
    public static String getRazorPayKey(Context context) {
        com.eldevio.pos.common.model.Basic basic = LocalSave.getGetBasic(context);
        return basic == null ? null : basic.getRazorPayKey();
    }

    // ---- account ----

    /**
     * Signs the user out (the sign-in UI and Firebase Auth), then runs the callback on the main
     * thread, whether or not the sign-in UI reported success.
     */
    public static void logoutFB(Context context, Runnable callback) {
        Handler main = new Handler(Looper.getMainLooper());
        hn.k().signOut(context).addOnCompleteListener(task -> {
            com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
            if (callback != null) {
                main.post(callback);
            }
        });
    }

    // ---- item variants ----

    /**
     * The variants of an item, each as an ItemVariant (the variant editor's form): all of them for
     * a null, empty or "all" filter, else those whose storefront flag is the filter ("published"
     * or "notPublished", case ignored). An entry
     * of the item's variantConfig gives each its storefront description, tags and settings.
     */
    public static List<ItemVariant> PricePerUnit2VarientConfig(Items item, List<FirestoreVariant> variants,
                                                               String filter) {
        List<ItemVariant> result = new ArrayList<>();
        if (variants == null) {
            return result;
        }
        boolean all = filter == null || filter.isEmpty() || filter.equalsIgnoreCase("all");
        for (FirestoreVariant variant : variants) {
            if (all || filter.equalsIgnoreCase(variant.getSfAdded() ? "published" : "notPublished")) {
                result.add(toItemVariant(item, variant));
            }
        }
        return result;
    }

    /** The variant of this id as an ItemVariant; null when the item has no such variant. */
    public static ItemVariant getPricePerUnit2VarientConfigSingle(Items item, String variantId) {
        if (item == null || variantId == null) {
            return null;
        }
        for (FirestoreVariant variant : item.getPrice_unit()) {
            if (variantId.equals(variant.getId())) {
                return toItemVariant(item, variant);
            }
        }
        return null;
    }

    /**
     * Puts the item's stock counts (stocks, or fractions for items sold in fractions) into its
     * variants, so the variants read directly from price_unit carry them; returns the item.
     */
    public static Items UpdateVariantStocksInItem(Items item) {
        if (item != null && item.price_unit != null && !item.price_unit.isEmpty()) {
            item.price_unit = item.getPrice_unit();
        }
        return item;
    }

    static ItemVariant toItemVariant(Items item, FirestoreVariant v) {
        ItemVariant variant = new ItemVariant();
        variant.setId(v.getId());
        variant.setItemId(item.getoId());
        variant.setItemName(item.getName());
        variant.setCategoryId(item.getCatId());
        variant.setVName(v.getUnitString());
        variant.setPrice(v.getPrice());
        variant.setCost(v.getCost() == null ? 0.0 : v.getCost());
        variant.setMrp(v.getMrp() == null ? 0.0 : v.getMrp());
        variant.setTax(v.getT());
        variant.setInclTax(v.getI());
        variant.setSCtrl(v.getC());
        variant.setSTrk(v.getU());
        variant.setSAlert(v.getSa());
        boolean fraction = v.getSoldInFraction();
        variant.setType(fraction ? "fraction" : "unit");
        variant.setStock(fraction ? v.getF() : v.getS());
        variant.setBarcode(v.getBarcode());
        variant.setSku(v.getSku());
        variant.setNote(v.getNote());
        variant.setColor(v.getColor());
        variant.setShape(v.getShape());
        if (v.getImages() != null) {
            variant.setImages(v.getImages());
        }
        if (v.getTags() != null) {
            variant.setTags(v.getTags());
        }
        variant.setModifiers(v.getModifiers());
        variant.setInstant(v.getInstant());
        variant.setTrackIngredient(v.getTrackIngredient());
        variant.setIngredientMap(v.getIngredientHaspMap());
        variant.setExpDate(v.getExpiry_date());
        variant.setExpAlertBefore(v.getExpiry_alert_day());
        variant.setSf(v.getSfAdded());
        variant.setDescription(v.getSfDescription());
        ItemVariant config = item.variantConfig == null ? null : item.variantConfig.get(v.getId());
        if (config != null) {
            variant.setDescription(config.getDescription());
            variant.setTags(config.getTags());
            variant.setSf(config.getSf());
            variant.setSfConfig(config.getSfConfig());
            variant.setPosition(config.getPosition());
        }
        return variant;
    }

    // ---- receipts by SMS ----

    /**
     * Sends a receipt by SMS: the config/basic sales SMS template (or a plain text) with
     * {{name}}, {{business}}, {{amount}}, {{bill}} and {{link}} filled in, sent to the number by the
     * app's SMS service from the business's SMS credits.
     */
    public static void sendSMSSale(Invoice invoice, String number, Context context, String link, String userName,
                                   String businessName) {
        com.eldevio.pos.common.model.Basic basic = LocalSave.getGetBasic(context);
        String template = basic != null && basic.getSmsSalesTemplate() != null && !basic.getSmsSalesTemplate().isEmpty()
                ? basic.getSmsSalesTemplate()
                : "Dear {{name}}, thank you for shopping at {{business}}. Your bill of {{amount}}: {{link}}";
        String amount = LocalSave.getCurrencyWithSpace(context)
                + new java.text.DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols())
                .format(invoice.getTotal());
        String message = template
                .replace("{{name}}", userName == null ? "" : userName)
                .replace("{{business}}", businessName == null ? "" : businessName)
                .replace("{{amount}}", amount)
                .replace("{{bill}}", invoice.getBill() == null ? "" : invoice.getBill())
                .replace("{{link}}", link == null ? "" : link);
        AppApiClient.sendSMS(LocalSave.getSelectedBusinessId(context), number, message);
    }

    // ---- the selected business and sale ----

    /** The payment modes of the selected business; Cash, Debit Card, Credit Card and Credit without any. */
    public static List<String> getPaymentModes(Context context) {
        List<String> modes = new ArrayList<>();
        if (StateValue.businessValue != null && StateValue.businessValue.getPaymentSetting() != null) {
            modes.addAll(StateValue.businessValue.getPaymentSetting());
        }
        if (modes.isEmpty()) {
            modes.add("Cash");
            modes.add("Debit Card");
            modes.add("Credit Card");
            modes.add("Credit");
        }
        return modes;
    }

    /** The selected business described for the help chat (id, name, type, country, currency). */
    public static Map<String, Object> getBusinessMap(Context context) {
        Map<String, Object> map = new java.util.HashMap<>();
        map.put("businessId", LocalSave.getSelectedBusinessId(context));
        if (StateValue.businessValue != null) {
            map.put("businessName", StateValue.businessValue.getName());
            map.put("businessType", StateValue.businessValue.getType());
        }
        map.put("country", LocalSave.getCountryCode(context));
        map.put("currency", LocalSave.getcurrencyCode(context));
        map.put("app", Common.getAppId(context));
        return map;
    }

    /** Whether a customer is chosen for the sale; if not, says so. */
    public static boolean getCustomerID(Context context) {
        if (StateValue.customerId != null && !StateValue.customerId.isEmpty()) {
            return true;
        }
        String message = Common.getCustomConfig(context, "select_customer_first");
        toast(context, message != null ? message : "Choose a customer first");
        return false;
    }
}
