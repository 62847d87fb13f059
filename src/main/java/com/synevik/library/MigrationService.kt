/*
 * Builds a device-info record that lists a signed-in user's printers from Firestore data, and
 * migrates it once through DeviceInfoService. migrateToDeviceInfo drives the flow. If no current
 * record exists, it reuses the one stored under "lastDevice" or calls createUserDeviceInfo. That
 * method reads the user's staff accounts, loads each business via getBusinessDoc, turns every
 * printer-settings entry into a PrinterConfig with toPrinterConfig, and drops duplicates found by
 * containsMatchingPrinter.
 */
package com.synevik.library

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.StaffAccount
import com.eldevio.pos.common.model.UserDeviceInfo
import com.eldevio.pos.common.service.DeviceInfoService
import kotlinx.coroutines.tasks.await

class MigrationService(val deviceInfoService : DeviceInfoService) {
    val firestore = FirebaseFirestore.getInstance()
    private val firebaseAuth = FirebaseAuth.getInstance()

    /**
     * Maps one stored printer-settings map onto a PrinterConfig. Values are read with toString, so
     * strings or other types both work, and missing keys fall back to defaults. Boolean flags are
     * true only when their text is "true", ignoring case.
     */
    fun toPrinterConfig(printerSetting: Map<String, Any?>) : PrinterConfig {
        val connectionMode = printerSetting["type"]?.toString()
        val usbVendorId = printerSetting["vid"]?.toString()
        val usbProductId = printerSetting["pid"]?.toString()
        val bluetoothMacAddress = printerSetting["address"]?.toString()
        // Unlike the other keys, a missing id becomes the text "null", because toString is called
        // on the nullable value itself.
        val id = printerSetting["id"].toString()
        val autoPrintBill = printerSetting["auto"]?.toString()?.toBoolean()?:false
        val printWidth = printerSetting["size"]?.toString()?:"58mm"
        val usbDeviceName = printerSetting["modelName"]?.toString()?:""
        val name = printerSetting["name"]?.toString()?:""
        val printKot = printerSetting["copy"]?.toString()?.toBoolean()?:false
        val currencyText = printerSetting["c"]?.toString()?:""
        val addGapBetweenItems = printerSetting["space"]?.toString()?.toBoolean()?:false



        val printerConfig = PrinterConfig()
        printerConfig.id = id
        // Only the exact text "80mm" selects the wide layout: 80 mm paper, 70 mm print width and
        // 48 characters per line. Anything else, including a missing size, gives 58, 48 and 32.
        printerConfig.paperWidthInMm = if (printWidth == "80mm") 80 else 58
        printerConfig.autoPrintReceipt = autoPrintBill
        printerConfig.fontSize = "medium"
        printerConfig.modelType ="escpos"
        printerConfig.printReceipt = true
        printerConfig.modelName = usbDeviceName
        printerConfig.autoPrintReceipt = autoPrintBill
        printerConfig.name = name
        printerConfig.printKot = printKot
        printerConfig.printWidthInMm = if (printWidth == "80mm") 70 else 48
        printerConfig.printerCharactersPerLine = if (printWidth == "80mm") 48 else 32
        printerConfig.printerDpi = 203
        printerConfig.spaceBetweenLinesInMm = 4
        printerConfig.printContentType = "text"
        printerConfig.currencyText = currencyText
        printerConfig.addLineSpaceBetweenItems = addGapBetweenItems



        // Type text is matched case-sensitively; any value other than "USB" or "Bluetooth" leaves
        // the connection mode and device fields as PrinterConfig sets them.
        if (connectionMode == "USB"){
            printerConfig.connectionMode = "usb"
            printerConfig.usbVendorId = usbVendorId
            printerConfig.usbProductId = usbProductId
            printerConfig.usbDeviceName = usbDeviceName
        }else if (connectionMode == "Bluetooth"){
            printerConfig.connectionMode ="bluetooth"
            printerConfig.bluetoothMacAddress = bluetoothMacAddress?:""
        }
        return printerConfig
    }

    /**
     * Requires a signed-in Firebase user and suspends on each Firestore read in turn: first
     * users/{uid}/business, then one business document per staff account. Printers from all
     * businesses are merged into one list, and the first occurrence of each is kept.
     */
    suspend fun createUserDeviceInfo(context: Context) : UserDeviceInfo{
        //  If user is not authorized and user data is not presented - throw an error
        val userId = firebaseAuth.currentUser?.uid
            ?: throw IllegalStateException("User is not authorized")

        val response = firestore
            .collection("users")
            .document(userId)
            .collection("business")
            .get()

        val result = response.await()
        val businessAccountIds = if (result.isEmpty){
            mutableListOf<StaffAccount>()
        }else{
            result.toObjects(StaffAccount::class.java)
        }
        val userDeviceInfo = UserDeviceInfo()

        val printerList  = mutableListOf<com.eldevio.pos.common.model.PrinterConfig>()
        businessAccountIds.forEach { staffAccount->
            val businessId =  staffAccount.getoId()
            val business = getBusinessDoc(businessId)
            business?.printerSettings?.let { printerSettings ->
                printerSettings.keys.forEach {
                    // A null or non-map settings entry throws here, ending the whole build.
                    val printerConfig = toPrinterConfig(printerSettings[it]!! as Map<String, Any?>)
                    if (!containsMatchingPrinter(printerList, printerConfig))
                        printerList.add(printerConfig)
                }
            }
        }
        userDeviceInfo.printers = printerList
        userDeviceInfo.userId = userId
        userDeviceInfo.id = LocalSave.getDeviceId(context)
        userDeviceInfo.createdTimeMillis = System.currentTimeMillis()
        userDeviceInfo.updatedTimeMillis = System.currentTimeMillis()
        return  userDeviceInfo

    }

    /**
     * Returns null when business/{businessDocId} does not exist; otherwise returns the document
     * mapped to Business.
     */
    suspend fun getBusinessDoc(businessDocId: String): Business? {
        val snapshot = firestore
            .collection("business")
            .document(businessDocId)
            .get()
            .await()
        return if (snapshot.exists()) {
            snapshot.toObject(Business::class.java)
        } else null
    }

     /**
      * Compares a candidate by its own connection mode: usb needs an equal vendor id, product id
      * and device name, and bluetooth needs an equal MAC address. Any other mode never matches, so
      * such printers are always added.
      */
     fun containsMatchingPrinter(printerConfigs: List<PrinterConfig>, businessPrinter: PrinterConfig): Boolean {
        val connectionMode = businessPrinter.connectionMode
        val usbVendorId = businessPrinter.usbVendorId
        val usbProductId = businessPrinter.usbProductId
        val usbDeviceName = businessPrinter.usbDeviceName
        val bluetoothMacAddress = businessPrinter.bluetoothMacAddress

        for (config in printerConfigs) {
            if (connectionMode == "usb" && usbVendorId == config.usbVendorId && usbProductId == config.usbProductId && usbDeviceName == config.usbDeviceName) {
                return true
            } else if (connectionMode == "bluetooth" && bluetoothMacAddress == config.bluetoothMacAddress) {
                return true
            }
        }
        return false
    }



    /**
     * Returns false without writing when getUserDeviceInfo(false) already yields a record.
     * Otherwise saves either the "lastDevice" record or a freshly built one. Any exception is
     * printed and swallowed, and true is still returned.
     */
    suspend fun migrateToDeviceInfo(context: Context): Boolean{
        try {
            val userDeviceInfo = deviceInfoService.getUserDeviceInfo(false)
            if (userDeviceInfo != null) {
                return false
            }
            val lastUserDeviceInfo  = deviceInfoService.getUserDeviceInfo("lastDevice",false) ?: createUserDeviceInfo(context)
            deviceInfoService.updateUserDeviceInfo(lastUserDeviceInfo)
        }catch (e: Exception){
            e.printStackTrace()
            println("An error occurred while migrating to device Info")
        }
        return true
    }
}
