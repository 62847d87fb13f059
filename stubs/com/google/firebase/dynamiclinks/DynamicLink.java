package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.android.gms.tasks.Task;
import com.synevik.library.l07;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for com.google.firebase.dynamiclinks.DynamicLink and its Builder. */
public class DynamicLink {

    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** getUri() */
    public Uri a() {
        return getUri();
    }

    public static class Builder {
        private Uri link;
        private String domainUriPrefix;
        private Uri longLink;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            this.domainUriPrefix = prefix;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /** The long link: the domain prefix with the deep link as its "link" parameter. */
        public DynamicLink buildDynamicLink() {
            String prefix = domainUriPrefix == null ? "" : domainUriPrefix;
            if (!prefix.contains("://")) prefix = "https://" + prefix;
            return new DynamicLink(Uri.parse(prefix).buildUpon().appendQueryParameter("link", String.valueOf(link)).build());
        }

        /** A short code for the long link, kept in the store's dynamicLinks collection. */
        public Task<l07> buildShortDynamicLink(int suffix) {
            Uri lng = longLink != null ? longLink : buildDynamicLink().getUri();
            // The code is the first 6 or 17 hex digits of a random UUID, made on the device; the
            // store write is not awaited, so the task always succeeds, while the library's can
            // fail.
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, suffix == ShortDynamicLink.Suffix.SHORT ? 6 : 17);
            Map<String, Object> doc = new HashMap<>();
            doc.put("link", lng.toString());
            FirebaseFirestore.getInstance().collection("dynamicLinks").document(code).set(doc);
            Uri shortLink = new Uri.Builder().scheme(lng.getScheme()).authority(lng.getAuthority()).appendPath(code).build();
            return Tasks.forResult(new l07(shortLink, lng));
        }

        public Task<l07> buildShortDynamicLink() {
            return buildShortDynamicLink(ShortDynamicLink.Suffix.UNGUESSABLE);
        }

        // short names

        /** buildDynamicLink() */
        public DynamicLink a() { return buildDynamicLink(); }

        /** buildShortDynamicLink(suffix) */
        public Task<l07> b(int suffix) { return buildShortDynamicLink(suffix); }

        /** setDomainUriPrefix() */
        public Builder c(String prefix) { return setDomainUriPrefix(prefix); }

        /** setLink() */
        public Builder d(Uri link) { return setLink(link); }

        /** setLongLink() */
        public Builder e(Uri longLink) { return setLongLink(longLink); }
    }
}
