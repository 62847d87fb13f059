/*
 * When run, calls a fixed sequence on the CameraSession from CameraRepository.F2, and hands the
 * stored config to its S method only after Checks.g has been applied to config.a.
 */
package com.synevik.library;

public final class SessionCloseTask implements Runnable {
    public final CameraRepository sessionManager;
    public final CameraConfig config;

    public SessionCloseTask(CameraRepository cameraRepository, CameraConfig cameraConfig) {
        this.sessionManager = cameraRepository;
        this.config = cameraConfig;
    }

    @Override
    public final void run() {
        CameraRepository.F2(this.sessionManager).e();
        CameraSession cameraSession = CameraRepository.F2(this.sessionManager);
        CameraConfig cameraConfig = this.config;
        cameraSession.a().h();
        cameraSession.g();
        Checks.g(cameraConfig.a);
        cameraSession.S(cameraConfig);
    }
}
