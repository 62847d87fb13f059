/*
 * Supplies call metadata drawn from the AppConfig given at construction: the API key from its
 * settings, the package name from its context and, when readable, a hex SHA-1 of the first signing
 * certificate. buildHeaders collects these values, with getCertificateHash and hashSignature
 * producing the certificate value. newCall wraps a channel with an interceptor built from a header
 * set, so a CallFactory builder sends those headers on each call.
 */
package com.synevik.library;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.common.io.BaseEncoding;

import io.grpc.Channel;
import io.grpc.ClientInterceptors;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the API key, package name and signing certificate headers for outgoing calls.
 */
public class ApiHeaderProvider {
    public final AppConfig appConfig;

    public ApiHeaderProvider(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public static String getCertificateHash(PackageManager pm, String packageName) {
        try {
            // GET_SIGNATURES asks for the signatures array to be filled; an unknown package throws
            // NameNotFoundException, which maps to null just like an empty or missing array.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo == null
                    || packageInfo.signatures == null
                    || packageInfo.signatures.length == 0
                    || packageInfo.signatures[0] == null) {
                return null;
            } else {
                return hashSignature(packageInfo.signatures[0]);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String hashSignature(Signature sig) {
        byte[] signatureBytes = sig.toByteArray();
        try {
            // SHA-1 gives 20 bytes, so the uppercase base16 text is 40 characters long; null is
            // returned if the algorithm is unavailable.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(signatureBytes);
            return BaseEncoding.base16().upperCase().encode(digest);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public HeaderSet buildHeaders() {
        HeaderSet.Marshaller<String> marshaller = HeaderSet.STRING_MARSHALLER;
        HeaderSet.Key googApiKeyHeader = HeaderSet.Key.create("X-Goog-Api-Key", marshaller);
        HeaderSet.Key androidPackageNameHeader = HeaderSet.Key.create("X-Android-Package", marshaller);
        HeaderSet.Key androidCertHeader = HeaderSet.Key.create("X-Android-Cert", marshaller);

        HeaderSet headers = new HeaderSet();
        String appPackageName = appConfig.context().getPackageName();
        headers.put(googApiKeyHeader, appConfig.settings().apiKey());
        headers.put(androidPackageNameHeader, appPackageName);

        String androidCertHeaderValue = getCertificateHash(
                appConfig.context().getPackageManager(), appPackageName);

        // The certificate header is left out entirely when no hash could be made, while the key
        // and package headers are always put.
        if (androidCertHeaderValue != null) {
            headers.put(androidCertHeader, androidCertHeaderValue);
        }

        return headers;
    }

    public CallFactory.Builder newCall(Channel request, HeaderSet headers) {
        return CallFactory.create(ClientInterceptors.intercept(request, HeaderMapper.toMap(headers)));
    }
}
