package com.synevik.library;

/**
 * An activity that checks the request code of a permission request (PermissionCompat).
 */
public interface kc {

    void validateRequestPermissionsRequestCode(int requestCode);
}
