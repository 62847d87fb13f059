/*
 * Collects the fields of one vision log system-info entry: each setter forwards its value to
 * exactly one call on the single builder held in info. The class holds no other state, so callers
 * set only the fields they need and then read the builder from info within the package.
 */
package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_common.zzky;
import com.google.android.gms.internal.mlkit_vision_common.zzp;

/** ML Kit's vision log system info builder (vision-common's zzky), its setters by the names VisionLogger uses. */
public final class SystemInfo {
    /**
     * Package-private so code in this package can take the filled builder; every setter of this
     * instance writes into this one builder.
     */
    final zzky info = new zzky();

    public void setPackageName(String packageName) {
        info.zzb(packageName);
    }

    public void setAppVersion(String appVersion) {
        info.zzc(appVersion);
    }

    public void setLanguages(zzp languages) {
        info.zzh(languages);
    }

    public void setEnabled(boolean enabled) {
        info.zzg(enabled);
    }

    public void setRequestId(String requestId) {
        info.zzl(requestId);
    }

    public void setModelName(String modelName) {
        info.zzj(modelName);
    }

    public void setSessionId(String sessionId) {
        info.zzi(sessionId);
    }

    public void setVersionCode(int versionCode) {
        info.zzd(versionCode);
    }

    public void setModuleVersion(int moduleVersion) {
        info.zzk(moduleVersion);
    }
}
