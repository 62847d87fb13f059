/*
 * Lets the user pick an attached USB printer and opens a PrinterFragment for it once the app holds
 * USB permission for the device. The adapter fills its list from UsbManager.deviceList when it is
 * created and on each refresh tap. Tapping a row calls connectDevice: if the app already holds
 * permission, it navigates at once. Otherwise it stores the device in selectedDevice and asks the
 * system for permission. The answer arrives as a broadcast to the receiver registered in
 * onViewCreated, which opens the printer for selectedDevice or shows a toast. That receiver stays
 * registered on the activity until onDestroy.
 */
package com.eldevio.pos.printer.fragment

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.mw5
import com.synevik.library.ou5
import androidx.core.view.ViewCompat
import com.synevik.library.pi2
import com.synevik.library.ys5
import com.eldevio.pos.common.model.PrinterConfig

class AddUsbPrinterFragment : Fragment() {

    lateinit var ui: pi2
    var adapter: UsbDeviceAdapter? = null
    /**
     * Created and registered in onViewCreated, and unregistered in onDestroy.
     */
    lateinit var receiver: BroadcastReceiver
    /**
     * Remembers the device whose permission request is pending, because the broadcast handler
     * builds the config from this field, not from the intent. A second tap before the answer
     * arrives overwrites it, so the answer is applied to the latest device.
     */
    lateinit var selectedDevice: UsbDevice

    @SuppressLint("WrongConstant")
    fun connectDevice(device: UsbDevice) {
        val usbManager =
            requireContext().getSystemService(Context.USB_SERVICE) as UsbManager
        val permissionIntent: PendingIntent
        // FLAG_MUTABLE exists from Android 12 (S), which requires a mutability flag on a
        // PendingIntent. The system adds the grant and device extras, so the intent is mutable.
        permissionIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            PendingIntent.getBroadcast(
                activity, 0, Intent(
                    "com.android.example.USB_PERMISSION"
                ).setPackage(requireContext().packageName),
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                activity, 0, Intent(
                    "com.android.example.USB_PERMISSION"
                ),
                0
            )
        }

        // Check if permission is already granted
        if (!usbManager.hasPermission(device)) {
            // Stored before the request is sent so that it is already set when the permission
            // broadcast arrives.
            selectedDevice = device
            usbManager.requestPermission(device, permissionIntent)
        } else {
            // Permission is already granted, proceed with creating PrinterConfig and navigating to Fragment
            requireActivity().supportFragmentManager.beginTransaction().replace(
                ys5.n,
                PrinterFragment.create2(toPrinterConfig(device), true)
            ).commit()
        }
    }

    private fun animateIn() {
        ui!!.c.alpha = 0f
        ui!!.c.x = 300f
        ViewCompat.animate(ui!!.c).alpha(1f).translationXBy(-300f)
            .setInterpolator(DecelerateInterpolator())
    }

    /**
     * Stores the USB ids as decimal strings; for example, vendorId 1155 becomes "1155". The system
     * device path serves as name, usbDeviceName and modelName.
     */
    private fun toPrinterConfig(usbDevice: UsbDevice): PrinterConfig {
        val printerConfig = PrinterConfig()
        printerConfig.modelType = "escpos"
        printerConfig.name=usbDevice.deviceName
        printerConfig.usbProductId = usbDevice.productId.toString() + ""
        printerConfig.usbVendorId = usbDevice.vendorId.toString() + ""
        printerConfig.usbDeviceName = usbDevice.deviceName
        printerConfig.modelName = usbDevice.deviceName
        printerConfig.bluetoothMacAddress = ""
        printerConfig.connectionMode = "usb"
        return printerConfig
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = pi2.c(inflater)
        return ui!!.root
    }

    /**
     * Unregisters in onDestroy rather than onDestroyView, so the receiver outlives the view and
     * can still react to an answer while the fragment exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(receiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animateIn()

        adapter = UsbDeviceAdapter()
        ui!!.d.adapter = adapter
        // Re-reads the attached devices, so printers plugged in after the screen opened show up.
        ui!!.e.setOnClickListener { v: View? -> adapter?.refreshDevices() }

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                // The grant flag defaults to false, so a broadcast without the extra counts as a
                // refusal.
                if (action.equals("com.android.example.USB_PERMISSION", ignoreCase = true) &&
                    intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                ) {
                    activity!!.supportFragmentManager.beginTransaction().replace(
                        ys5.n,
                        PrinterFragment.create2(toPrinterConfig(selectedDevice), true)
                    ).commit()
                } else if (isAdded) {
                    val message = mw5.m0
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        val filter = IntentFilter("com.android.example.USB_PERMISSION")
        // Android 14 refuses a receiver of app broadcasts registered without an export flag; the
        // answer comes through this app's own PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED keeps other apps from sending this receiver the permission
            // action.
            requireActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(receiver, filter)
        }
    }

    inner class UsbDeviceAdapter :
        RecyclerView.Adapter<UsbDeviceAdapter.UsbDeviceViewHolder>() {

        private val devices = ArrayList<UsbDevice?>()

        /**
         * Runs when onViewCreated constructs the adapter, so context is available for the USB
         * service lookup.
         */
        init {
            refreshDevices()
        }

        fun refreshDevices() {
            // Clearing first drops devices that have been unplugged since the last refresh.
            devices.clear()
            val manager =
                context!!.getSystemService(Context.USB_SERVICE) as UsbManager
            val deviceList = manager.deviceList
            // deviceList is a map keyed by device name, so each key is looked up again to get its
            // UsbDevice.
            val iterator: Iterator<String> = deviceList.keys.iterator()
            while (iterator.hasNext()) {
                devices.add(deviceList[iterator.next()])
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsbDeviceViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(ou5.j, parent, false)
            return UsbDeviceViewHolder(view)
        }

        override fun onBindViewHolder(holder: UsbDeviceViewHolder, position: Int) {
            // Reads the row at the position that was bound, and tapping the row starts the
            // permission flow for that device.
            val device = devices[position]
            val titleView = holder.getTitleView()
            titleView.text = device!!.deviceName
            // Permission is checked again on every tap, so a device that already has permission
            // opens directly.
            holder.itemView.setOnClickListener { v: View? -> connectDevice(device) }
        }

        override fun getItemCount(): Int {
            return devices.size
        }

        inner class UsbDeviceViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            private val titleView: TextView = itemView.findViewById(ys5.E0)
            private val subtitleView: TextView = itemView.findViewById(ys5.A0)

            fun getTitleView(): TextView {
                return titleView
            }
        }
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance(): AddUsbPrinterFragment {

            val args = Bundle()

            val fragment = AddUsbPrinterFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
