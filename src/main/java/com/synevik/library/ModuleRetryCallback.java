/*
 * Handles an error from a call to the asset module service. It releases the service's connection,
 * logs the error code from the bundle, and retries notifyModuleCompleted while retries remain.
 */
package com.synevik.library;

import android.os.Bundle;

public final class ModuleRetryCallback extends ServiceCallback<Void> {
    public final AssetModuleService service;
    public final int moduleId;
    public final String moduleName;
    public final int retryCount;

    public ModuleRetryCallback(AssetModuleService service, TaskSource taskSource, int moduleId, String moduleName, int retryCount) {
        super(service, taskSource);
        this.service = service;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.retryCount = retryCount;
    }

    @Override
    public final void onError(Bundle bundle) {
        AssetModuleService.getConnection(this.service).release();
        int errorCode = bundle.getInt("error_code");
        AssetModuleService.getLogger().error("onError(%d), retrying notifyModuleCompleted...", errorCode);
        int remaining = this.retryCount;
        // Each retry passes retryCount minus one. A count of 2 retries with 1, and a count of 0
        // only releases the connection and logs.
        if (remaining > 0) {
            AssetModuleService serviceRef = this.service;
            AssetModuleService.notifyModuleCompleted(serviceRef, this.moduleId, this.moduleName, remaining - 1);
        }
    }
}
