package com.eldevio.pos.common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import androidx.fragment.app.FragmentActivity;
import androidx.core.app.ShareCompat;

import java.io.File;
import java.util.Locale;

public class FileUtil {


    /**
     * Units step by 1024, so mega is 1,048,576 bytes.
     */
    public static long kilo = 1024;
    public static long mega = kilo * kilo;
    public static long giga = mega * kilo;
    public static long tera = giga * kilo;

    /**
     * Create a unique cache file.
     *
     * @param context Context.
     * @return File.
     */
    public static File createUniqueCacheFile(Context context) {
        return createUniqueCacheFile(context, "", "temp");
    }

    /**
     * Create a unique image cache file.
     *
     * @param context Context.
     * @return File.
     */
    public static File createUniqueImageCacheFile(Context context) {
        return createUniqueCacheFile(context, "IMG_", "jpg");
    }

    public static File createUniquePDFCacheFile(Context context) {
        return createUniquePDFCacheFile(context, "PDF_");
    }

    public static String getSimpleFileSize(long size) {
        double sizeInKb = (double) size / kilo;
        double sizeInMb = sizeInKb / kilo;
        double sizeInGb = sizeInMb / kilo;

        // For example, 1023 gives "1023 Bytes" and 1536 gives "1.50 KB". The default locale sets
        // the decimal separator.
        return size < kilo ? size + " Bytes"
                : size >= kilo && size < mega ? String.format("%.2f", sizeInKb) + " KB"
                : size >= mega && size < giga ? String.format("%.2f", sizeInMb) + " MB"
                : size >= giga && size < tera ? String.format("%.2f", sizeInGb) + " GB"
                : size >= tera ? String.format("%.2f", sizeInGb / kilo) + " TB" : "";
    }

    /**
     * Open file.
     *
     * @param context  Context.
     * @param filePath Path to file.
     * @return Whether open request was successful.
     */
    public static boolean openFile(Context context, String filePath) {
        File file = new File(filePath);
        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) :
                FileProvider.getUriForFile(context, context.getPackageName(), file);

        return openUri(context, uri);
    }

    /**
     * Open uri.
     *
     * @param context Context.
     * @param uri     Uri.
     * @return Whether open request was successful.
     */
    private static boolean openUri(Context context, Uri uri) {
        // May be null. The intent is then built with no type.
        String mime = context.getContentResolver().getType(uri);
        Intent intent = getOpenIntent(uri, mime);

        return openUri(context, intent);
    }

    /**
     * Share file.
     *
     * @param context  Activity.
     * @param filePath Path to file.
     * @return Whether share request was successful.
     */
    public static boolean shareFile(FragmentActivity context, String filePath) {
        return shareFile(context, filePath, null);
    }

    /**
     * Share file.
     *
     * @param context  Activity.
     * @param filePath Path to file.
     * @param mime     Mime type.
     * @return Whether share request was successful.
     */
    public static boolean shareFile(FragmentActivity context, String filePath, String mime) {
        File file = new File(filePath);
        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) :
                FileProvider.getUriForFile(context, context.getPackageName(), file);

        return shareUri(context, uri, mime);
    }

    /**
     * Share uri.
     *
     * @param context Context.
     * @param uri     Uri.
     * @return Whether share request was successful.
     */
    public static boolean shareUri(FragmentActivity context, Uri uri) {
        return shareUri(context, uri, null);
    }

    /**
     * Share uri.
     *
     * @param context Context.
     * @param uri     Uri.
     * @param mime    Mime type.
     * @return Whether share request was successful.
     */
    private static boolean shareUri(FragmentActivity context, Uri uri, String mime) {
        // The type is looked up only when the caller passed none.
        mime = mime == null ? context.getContentResolver().getType(uri) : mime;

        ShareCompat.IntentBuilder.from(context)
                .setStream(uri)
                .setType(mime)
                .startChooser();

        // Always true: a failed share is not reported here.
        return true;
    }

    /**
     * Create a unique cache file.
     *
     * @param context   Context.
     * @param prefix    Prefix.
     * @param extension Extension.
     * @return File.
     */
    public static File createUniqueCacheFile(Context context, String prefix, String extension) {
        try {
            // Strips symbols, so "IMG_" becomes "IMG" and the name is "IMG_<millis>.jpg". A null
            // prefix is caught here and the name then starts with "null_".
            prefix = prefix.replaceAll("[^a-zA-Z0-9]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when external storage is unavailable, and the next line then throws.
        File cacheDir = context.getExternalCacheDir();
        // The name is unique only per millisecond, so two calls in the same millisecond get the
        // same path.
        File myDir = new File(cacheDir.getAbsolutePath() + File.separator + prefix + "_" + System.currentTimeMillis() + "." + extension);

        // Only removes a stale file. The returned file is never created here.
        if (myDir.exists()) {
            myDir.delete();
        }

        return myDir;
    }

    /**
     * Create a unique PDF file.
     *
     * @param context Context.
     * @param prefix  Prefix.
     * @return File.
     */
    public static File createUniquePDFCacheFile(Context context, String prefix) {
        return createUniqueCacheFile(context, prefix, "pdf");
    }

    /**
     * Open uri.
     *
     * @param context Context.
     * @param intent  Open intent.
     * @return Whether open request was successful.
     */
    private static boolean openUri(Context context, Intent intent) {
        // Catches ActivityNotFoundException and others, so a missing handler returns false instead
        // of crashing.
        try {
            context.startActivity(intent);

            return true;
        } catch (Throwable e) {
            Log.d("open file", String.format(Locale.US, "Open uri request failed with error message '%s'", e.getMessage()));

            return false;
        }
    }

    /**
     * Get open intent.
     *
     * @param uri  Uri.
     * @param mime Mime type.
     * @return Open intent.
     */
    private static Intent getOpenIntent(Uri uri, String mime) {
        // The read grant lets the receiving app open a content URI it has no permission for.
        return new Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(uri, mime);
    }

    /**
     * Get share intent.
     *
     * @param uri  Uri.
     * @param mime Mime type.
     * @return Share intent.
     */
    public static Intent getShareIntent(Uri uri, String mime) {
        return new Intent(Intent.ACTION_SEND)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .setType(mime);
    }

}
