/*
 * Reads and writes the signed-in user's per-device info in Firestore under users/{uid}/deviceInfo,
 * keyed by the device id held in LocalSave. Every method throws IllegalStateException when no user
 * is signed in. An update merges the same object into the device's own document and then into a
 * shared "lastDevice" document. Reads may try the local cache first and, on a cache miss, retry
 * once with the default source.
 */
package com.eldevio.pos.common.service

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.UserDeviceInfo
import kotlinx.coroutines.tasks.await

class DeviceInfoService(val context: Context) {
  private val db = FirebaseFirestore.getInstance()
  private val auth = FirebaseAuth.getInstance()


  /**
   * Convenience overload that supplies this device's id from LocalSave to the two-argument lookup.
   */
  suspend fun getUserDeviceInfo(fromCache:Boolean): UserDeviceInfo? {
    val uid = auth.currentUser?.uid
    if (uid == null) {
      throw IllegalStateException("User unauthorized")
    }
    val deviceId= LocalSave.getDeviceId(context)
    return getUserDeviceInfo(deviceId,fromCache)
  }


  suspend fun updateUserDeviceInfo(
    userDeviceInfo: UserDeviceInfo,
    ) {
    val uid = auth.currentUser?.uid
    val deviceId= LocalSave.getDeviceId(context)
    if (uid == null) {
      throw IllegalStateException("User unauthorized")
    }

    val deviceInfoDocRef =
      db.collection("users").document(uid).collection("deviceInfo").document(deviceId)
    val lastdeviceInfoDocRef =
      db.collection("users").document(uid).collection("deviceInfo").document("lastDevice")
    // The writes run one after another, so if the device document's write fails the await throws
    // and lastDevice is left unchanged; merge keeps stored fields that userDeviceInfo lacks.
    deviceInfoDocRef.set(userDeviceInfo, SetOptions.merge()).await()
    lastdeviceInfoDocRef.set(userDeviceInfo, SetOptions.merge()).await()

  }

  // Fetch the user's device info; a cache miss falls back to the default source
  suspend fun getUserDeviceInfo(
    deviceId : String,
    fromCache: Boolean
  ): UserDeviceInfo? {
    val uid = auth.currentUser?.uid ?: throw IllegalStateException("User unauthorized")
    val deviceInfoDocRef =
      db.collection("users").document(uid).collection("deviceInfo").document(deviceId)

    val source = if (fromCache) Source.CACHE else Source.DEFAULT

    return try {
      val snapshot = deviceInfoDocRef.get(source).await()
      // A missing document yields null rather than an exception.
      if (snapshot.exists()) {
        val deviceInfo = snapshot.toObject<UserDeviceInfo>(UserDeviceInfo::class.java)
        return deviceInfo
       }else{
        return null
      }
    } catch (e: FirebaseFirestoreException) {
      // Only a cache-only read whose error message reports a cache miss is retried; any other
      // failure is logged to Crashlytics and rethrown.
      if (!fromCache || e.message == null || !e.message!!.contains("Failed to get document from cache")) {
        CrashlyticsReff.logMessage("DeviceInfoError",deviceInfoDocRef.id,deviceInfoDocRef.path)
        CrashlyticsReff.logException(e)
        e.printStackTrace()
        throw e
      } else {
        try{
          // Second attempt with the default source, used when the document isn't in the local
          // cache.
          val snapshot = deviceInfoDocRef.get(Source.DEFAULT).await()
          if (snapshot.exists()) {
            val deviceInfo = snapshot.toObject<UserDeviceInfo>(UserDeviceInfo::class.java)
            return deviceInfo
          }else{
            return null
          }
        }catch (ef:Exception){
          CrashlyticsReff.logMessage("DeviceInfoError",deviceInfoDocRef.id,deviceInfoDocRef.path)
          CrashlyticsReff.logException(ef)
          ef.printStackTrace()
          throw ef
        }
      }
    }
  }
}
