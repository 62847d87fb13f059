/*
 * Encoder with one shared instance and four static q52 descriptors named errorCode, isColdCall,
 * imageInfo and detectorOptions, all built once in the static block when the class is first
 * initialised, before INSTANCE or the descriptors can be read.
 */
package com.synevik.library;

import java.io.IOException;

public final class DetectorEventEncoder implements rv4 {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();
    public static final q52 ERROR_CODE;
    public static final q52 IS_COLD_CALL;
    public static final q52 IMAGE_INFO;
    public static final q52 DETECTOR_OPTIONS;

    static {
        // Each descriptor follows the same steps: a builder from the name, a fresh vya given 1, 2,
        // 3 or 4 in declaration order, its b() result passed to the builder, then a() to finish.
        q52.b errorCodeBuilder = q52.a("errorCode");
        vya errorCodeOptions = new vya();
        errorCodeOptions.a(1);
        ERROR_CODE = errorCodeBuilder.b(errorCodeOptions.b()).a();
        q52.b isColdCallBuilder = q52.a("isColdCall");
        vya isColdCallOptions = new vya();
        isColdCallOptions.a(2);
        IS_COLD_CALL = isColdCallBuilder.b(isColdCallOptions.b()).a();
        q52.b imageInfoBuilder = q52.a("imageInfo");
        vya imageInfoOptions = new vya();
        imageInfoOptions.a(3);
        IMAGE_INFO = imageInfoBuilder.b(imageInfoOptions.b()).a();
        q52.b detectorOptionsBuilder = q52.a("detectorOptions");
        vya detectorOptionsOptions = new vya();
        detectorOptionsOptions.a(4);
        DETECTOR_OPTIONS = detectorOptionsBuilder.b(detectorOptionsOptions.b()).a();
    }

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private DetectorEventEncoder() {
    }

    @Override
    public final void a(Object event, Object context) throws IOException {
        // The casts throw ClassCastException if event is not a PlaceholderKey or context is not an
        // sv4.
        PlaceholderKey placeholderKey = (PlaceholderKey) event;
        sv4 encoderContext = (sv4) context;
        throw null;
    }
}
