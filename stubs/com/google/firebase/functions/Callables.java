/*
 * Answers the app's Cloud Functions callables locally from the local FirebaseFirestore data.
 * call() switches on the callable name and picks its arguments out of the data map. The handlers
 * read or write documents under business, config, users, storefronts, referralCodes, mail and
 * qrLogins, and take the signed-in FirebaseAuth user's uid where one is needed. Results come back
 * as maps, lists, booleans, status strings such as "200" or "403", or Gson JSON strings, in place
 * of a deployed function's reply.
 */
package com.google.firebase.functions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.Gson;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the Cloud Functions stand-in: each callable the app calls, answered from the stand-in
 * store's data (FirebaseFirestore). Billing, subscription and payment callables refuse: nothing
 * is paid here, so the app stays on its free plan (the free SMS pack is the one claim allowed).
 */
final class Callables {

    private Callables() {
    }

    /**
     * The Firebase SDK would send the name and data over HTTPS to a deployed function; here the
     * handler runs in-process on the caller's thread, and the throws become the failed Task in
     * HttpsCallableReference. Data that is not a Map, such as null from call(), becomes an empty
     * map, so every argument then reads as null through str(). A handler that calls require() on
     * that argument then throws INVALID_ARGUMENT.
     */
    static Object call(String name, Object data) throws Exception {
        Map<String, Object> in = data instanceof Map ? (Map<String, Object>) data : new HashMap<>();
        switch (name) {
            case "getBusinessInitInfoV2":
            case "getBusinessInitInfoResto":
                return businessInitInfo(str(in, "businessId"));
            case "checkSfNameAvailability":
                return sfNameAvailable(str(in, "sfId"), str(in, "bId"));
            case "createStorefront":
                return createStorefront(str(in, "sfId"), str(in, "bId"), str(in, "sfConfig"));
            case "deleteBusiness":
                return deleteBusiness(str(in, "businessId"));
            case "sendEmailCall":
                return sendEmail(in);
            case "verifyReferralCode":
                return verifyReferralCode(str(in, "referralCode"));
            case "saveReferralCodeForUser":
                return saveReferralCodeForUser(str(in, "referCode"));
            case "searchProductImages":
                return searchProductImages(str(in, "query"));
            case "addBusinessType":
                return addBusinessType(str(in, "businessType"));
            case "getUserName":
                return userName(str(in, "id"));
            case "authenticateQR":
                return authenticateQr(str(in, "qr"), str(in, "bId"));
            case "addSMSBalance":
                return claimFreeSms(str(in, "businessId"), in.get("addedSms"));
            case "createSubscriptionOrder_v1":
            case "processSubscriptionPaymentViaRazorpay_v1":
            case "registerFreeTrial":
            case "registerFreeTrialResto":
            case "getPlaySubscriptionProduct":
            case "getPlaySubscriptionProductResto":
            case "registerSubscription":
            case "registerSubscriptionResto":
            case "getSubscription_v1":
            case "processRazorPayment":
            case "getOrder":
                throw new FirebaseFunctionsException("unpaid: " + name + " is refused, payments are not served here",
                        FirebaseFunctionsException.Code.FAILED_PRECONDITION);
            default:
                throw new FirebaseFunctionsException("no such callable: " + name, FirebaseFunctionsException.Code.NOT_FOUND);
        }
    }

    private static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    private static String str(Map<String, Object> in, String key) {
        Object v = in.get(key);
        return v == null ? null : String.valueOf(v);
    }

    private static String uid() throws FirebaseFunctionsException {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) throw new FirebaseFunctionsException("unauthenticated", FirebaseFunctionsException.Code.UNAUTHENTICATED);
        return user.getUid();
    }

    private static DocumentSnapshot read(String path) {
        return db().document(path).get().getResult();
    }

    private static void require(String value, String name) throws FirebaseFunctionsException {
        if (value == null || value.isEmpty()) throw new FirebaseFunctionsException(name + " is required", FirebaseFunctionsException.Code.INVALID_ARGUMENT);
    }

    /** The free plan: limits from config/basic "freePlan", the block and free-plan flags from the business document. */
    private static Map<String, Object> businessInitInfo(String businessId) throws FirebaseFunctionsException {
        require(businessId, "businessId");
        DocumentSnapshot business = read("business/" + businessId);
        if (!business.exists()) throw new FirebaseFunctionsException("no business " + businessId, FirebaseFunctionsException.Code.NOT_FOUND);
        Object plan = read("config/basic").get("freePlan");
        Map<String, Object> freePlan = plan instanceof Map ? (Map<String, Object>) plan : new HashMap<>();
        Map<String, Object> entitlement = new LinkedHashMap<>();
        for (String k : new String[]{"items", "reports", "users", "sf_items"}) {
            Object v = freePlan.get(k);
            entitlement.put(k, v instanceof Number ? ((Number) v).intValue() : -1);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("entitlement", entitlement);
        out.put("blocked", Boolean.TRUE.equals(business.get("blocked")));
        out.put("allowFreePlan", !Boolean.FALSE.equals(business.get("allowFreePlan")));
        out.put("limitType", freePlan.get("limitType") == null ? "hard" : String.valueOf(freePlan.get("limitType")));
        out.put("freeTrial", false);
        out.put("canClaimFreeTrial", false);
        out.put("freeTrialRemainingDays", 0);
        out.put("subscriptionEnabled", false);
        out.put("currentPlanId", "free");
        out.put("currentAddOnIds", new ArrayList<>());
        return out;
    }

    /** A storefront name is free when no other business holds it. */
    private static boolean sfNameAvailable(String sfId, String bId) throws FirebaseFunctionsException {
        require(sfId, "sfId");
        DocumentSnapshot taken = read("storefronts/" + sfId.toLowerCase(Locale.ROOT));
        if (taken.exists() && !String.valueOf(taken.get("bId")).equals(bId)) return false;
        for (QueryDocumentSnapshot b : db().collection("business").whereEqualTo("sfId", sfId).get().getResult()) {
            if (!b.getId().equals(bId)) return false;
        }
        return true;
    }

    private static String createStorefront(String sfId, String bId, String sfConfig) throws FirebaseFunctionsException {
        require(bId, "bId");
        if (!sfNameAvailable(sfId, bId)) return "taken";
        Map<String, Object> config = sfConfig == null ? new HashMap<>() : new Gson().fromJson(sfConfig, Map.class);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("bId", bId);
        entry.put("uid", uid());
        entry.put("cAt", Timestamp.now());
        db().document("storefronts/" + sfId.toLowerCase(Locale.ROOT)).set(entry);
        // The store is named after the name it was created under (its subdomain).
        config.putIfAbsent("storeName", sfId.toLowerCase(Locale.ROOT));
        config.put("cAt", FieldValue.serverTimestamp());
        config.put("uAt", FieldValue.serverTimestamp());
        db().document("business/" + bId + "/storefront/" + sfId).set(config, SetOptions.merge());
        return "ok";
    }

    /** Only the owner may delete; the business, everything under it and the owner's link go. */
    private static String deleteBusiness(String businessId) throws FirebaseFunctionsException {
        require(businessId, "businessId");
        String uid = uid();
        DocumentSnapshot link = read("users/" + uid + "/business/" + businessId);
        if (link.exists() && link.get("role") != null && !"owner".equalsIgnoreCase(String.valueOf(link.get("role")))) {
            return "403";
        }
        if (!read("business/" + businessId).exists()) return "404";
        db().deleteTree("business/" + businessId);
        db().document("users/" + uid + "/business/" + businessId).delete();
        return "200";
    }

    /** There is no mail server here: the mail is kept in the "mail" collection, the outbox. */
    private static String sendEmail(Map<String, Object> in) throws FirebaseFunctionsException {
        Map<String, Object> mail = new LinkedHashMap<>(in);
        mail.put("from", uid());
        mail.put("cAt", Timestamp.now());
        db().collection("mail").document().set(mail);
        return "ok";
    }

    /** Valid codes are the documents of referralCodes/{code}. */
    private static String verifyReferralCode(String code) {
        Map<String, Object> out = new LinkedHashMap<>();
        DocumentSnapshot doc = code == null || code.isEmpty() ? null : read("referralCodes/" + code);
        out.put("valid", doc != null && doc.exists());
        String type = doc != null && doc.exists() ? doc.getString("type") : null;
        out.put("referralType", type == null ? "" : type);
        return new Gson().toJson(out);
    }

    private static String saveReferralCodeForUser(String code) throws FirebaseFunctionsException {
        require(code, "referCode");
        if (!read("referralCodes/" + code).exists()) {
            throw new FirebaseFunctionsException("unknown referral code " + code, FirebaseFunctionsException.Code.NOT_FOUND);
        }
        Map<String, Object> update = new HashMap<>();
        update.put("referredBy", code);
        db().document("users/" + uid()).set(update, SetOptions.merge());
        return "ok";
    }

    /** Searches the images of the items of the user's businesses by item name. */
    private static List<Map<String, Object>> searchProductImages(String query) throws FirebaseFunctionsException {
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        for (QueryDocumentSnapshot link : db().collection("users/" + uid() + "/business").get().getResult()) {
            for (QueryDocumentSnapshot item : db().collection("business/" + link.getId() + "/items").get().getResult()) {
                String title = item.getString("name");
                if (title == null || !title.toLowerCase(Locale.ROOT).contains(q)) continue;
                List<String> urls = new ArrayList<>();
                collectUrls(item.getData(), "", urls);
                for (String url : urls) {
                    Map<String, Object> hit = new LinkedHashMap<>();
                    hit.put("title", title);
                    hit.put("link", url);
                    hit.put("thumbnailLink", url);
                    out.add(hit);
                }
            }
        }
        return out;
    }

    private static void collectUrls(Object v, String key, List<String> out) {
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) collectUrls(e.getValue(), String.valueOf(e.getKey()), out);
        } else if (v instanceof List) {
            for (Object x : (List<?>) v) collectUrls(x, key, out);
        } else if (v instanceof String) {
            String k = key.toLowerCase(Locale.ROOT);
            String s = (String) v;
            if ((k.contains("url") || k.contains("image") || k.contains("img")) && s.contains(":") && !out.contains(s)) out.add(s);
        }
    }

    private static String addBusinessType(String type) {
        if (type == null || type.trim().isEmpty()) return "400";
        Map<String, Object> update = new HashMap<>();
        update.put("businessTypes", FieldValue.arrayUnion(type.trim()));
        db().document("config/basic").set(update, SetOptions.merge());
        return "200";
    }

    private static Map<String, Object> userName(String id) {
        Map<String, Object> out = new LinkedHashMap<>();
        DocumentSnapshot user = id == null || id.isEmpty() ? null : read("users/" + id);
        if (user == null || !user.exists()) {
            out.put("code", 404);
            return out;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", user.getString("name"));
        info.put("email", user.getString("email"));
        out.put("code", 200);
        out.put("data", info);
        return out;
    }

    /** The free SMS pack: once per business, at most 50, added to the business's sms.left. */
    private static String claimFreeSms(String businessId, Object added) throws FirebaseFunctionsException {
        require(businessId, "businessId");
        uid();
        DocumentSnapshot business = read("business/" + businessId);
        Map<String, Object> out = new LinkedHashMap<>();
        if (!business.exists() || Boolean.TRUE.equals(business.get("sms.isFreeClaimed"))) {
            out.put("success", false);
            return new Gson().toJson(out);
        }
        long n = Math.min(50L, added instanceof Number ? ((Number) added).longValue() : 50L);
        Map<String, Object> update = new HashMap<>();
        update.put("sms.left", FieldValue.increment(n));
        update.put("sms.isFreeClaimed", true);
        db().document("business/" + businessId).update(update);
        out.put("success", true);
        out.put("addedSms", n);
        return new Gson().toJson(out);
    }

    /** Web admin sign-in by QR: the scanned session is linked to the user and business. */
    private static String authenticateQr(String qr, String bId) throws FirebaseFunctionsException {
        require(qr, "qr");
        require(bId, "bId");
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("uid", uid());
        session.put("bId", bId);
        session.put("cAt", Timestamp.now());
        db().document("qrLogins/" + qr.replace('/', '_')).set(session);
        return "ok";
    }
}
