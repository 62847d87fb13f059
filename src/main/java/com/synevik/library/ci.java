package com.synevik.library;

import android.app.Activity;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * EasyPermissions' AppSettingsDialog under its obfuscated name: the dialog that sends the user to
 * the app's settings after a permission was denied for good. ci.b(activity).a().d() builds and
 * shows it.
 */
public class ci {

    public final AppSettingsDialog dialog;

    public ci(AppSettingsDialog dialog) {
        this.dialog = dialog;
    }

    /** show */
    public void d() {
        dialog.show();
    }

    /** AppSettingsDialog.Builder */
    public static class b {
        private final AppSettingsDialog.Builder builder;

        public b(Activity activity) {
            builder = new AppSettingsDialog.Builder(activity);
        }

        /** build */
        public ci a() {
            return new ci(builder.build());
        }
    }
}
