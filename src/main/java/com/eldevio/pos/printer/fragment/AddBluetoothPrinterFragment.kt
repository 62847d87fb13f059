/*
 * Lets the user pick a Bluetooth printer from a list of paired devices and devices found by a
 * scan, then opens a PrinterFragment for the chosen one. onViewCreated attaches the list adapter
 * and calls startScan. startScan registers a receiver for ACTION_FOUND broadcasts and then calls
 * discoverDevices. On Android 12 and later, discoverDevices first asks for scan and connect
 * permissions through permissionLauncher, whose callback calls discoverDevices again. Discovery
 * results and paired devices share one list in the adapter, and the adapter never adds a MAC
 * address that is already in it.
 */
package com.eldevio.pos.printer.fragment

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.synevik.library.hi2
import com.synevik.library.mw5
import com.synevik.library.ou5
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.activity.result.ActivityResultLauncher
import com.synevik.library.ys5
import com.eldevio.pos.common.model.PrinterConfig

class AddBluetoothPrinterFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ui: hi2

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * being constructed, which the Activity Result API requires before the fragment reaches
     * STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grantResults: Map<String, Boolean> ->
        var allGranted = true
        // ANDs every answer, so one refusal fails the request. For example, {SCAN=true,
        // CONNECT=false} gives false and shows the toast, and an empty map gives true.
        for (isGranted in grantResults.values) {
            allGranted = allGranted && isGranted
        }
        if (allGranted) {
            // On this second call the permission checks pass, so discoverDevices goes on to
            // discovery instead of asking again.
            discoverDevices()
        } else {
            Toast.makeText(
                requireContext(),
                "Adding bluetooth printer requires permissions to scan and connect to devices.",
                Toast.LENGTH_LONG
            ).show()
        }
    }
    /**
     * Null until onViewCreated, which is why the scan receiver and discoverDevices check it before
     * adding devices.
     */
    var adapter: BluetoothDeviceAdapter? = null
    /**
     * Registered on the activity, not the fragment, so it must be unregistered explicitly.
     * onDestroyView does this, and startScan does it before replacing the receiver.
     */
    private var scanReceiver: BroadcastReceiver? = null

    /**
     * Fills only the Bluetooth fields and blanks the USB ones. Both name and modelName take the
     * device's advertised name.
     */
    private fun toPrinterConfig(bluetoothDevice: BluetoothDevice): PrinterConfig {
        val printerConfig = PrinterConfig()
        printerConfig.modelType = "escpos"
        printerConfig.name = bluetoothDevice.name
        printerConfig.bluetoothMacAddress = bluetoothDevice.address
        printerConfig.modelName = bluetoothDevice.name
        printerConfig.usbDeviceName = ""
        printerConfig.usbProductId = ""
        printerConfig.usbVendorId = ""
        printerConfig.connectionMode = "bluetooth"
        return printerConfig
    }

    /**
     * Listens for devices found during discovery and then starts discovery. Each call replaces
     * the receiver registered by the previous call.
     */
    fun startScan() {
        Toast.makeText(context, mw5.P, Toast.LENGTH_SHORT).show()

        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        scanReceiver?.let { requireActivity().unregisterReceiver(it) }
        scanReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (BluetoothDevice.ACTION_FOUND == action) {
                    val device =
                        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    // Deduplicates by MAC address, so a paired device already added from
                    // bondedDevices is skipped when discovery reports it again.
                    if (adapter != null && !adapter!!.isDeviceAdded(
                            device!!.address
                        )
                    ) {
                        adapter!!.addDevice(device)
                    }
                }
            }
        }
        // Registered before discovery starts so that no ACTION_FOUND broadcast from this scan
        // arrives before a listener exists.
        requireActivity().registerReceiver(scanReceiver, filter)

        discoverDevices()
    }

    /**
     * Rows only ever pass the device they displayed, and onBindViewHolder has already dereferenced
     * that device, so the !! here holds for list taps.
     */
    fun navigateToPrinter(bluetoothDevice: BluetoothDevice?) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                ys5.n,
                PrinterFragment.create2(
                    toPrinterConfig(bluetoothDevice!!),
                    true
                )
            ).commit()
    }

    fun discoverDevices() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist only from Android 12 (S). Older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissionsToRequest: MutableList<String> = ArrayList()
            val hasScanPermission = ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
            val hasConnectPermission = ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED

            if (!hasScanPermission) permissionsToRequest.add(Manifest.permission.BLUETOOTH_SCAN)
            if (!hasConnectPermission) permissionsToRequest.add(Manifest.permission.BLUETOOTH_CONNECT)

            if (permissionsToRequest.isNotEmpty()) {
                permissionLauncher.launch(permissionsToRequest.toTypedArray())
                return  // Wait for permissions before calling startDiscovery()
            }
        }
        // Discovery runs asynchronously, and found devices arrive one by one through the receiver
        // registered in startScan.
        bluetoothAdapter!!.startDiscovery()
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return

        if (mBluetoothAdapter.isEnabled) {
            // Paired devices are added at once, so they appear even if they do not answer
            // discovery.
            for (device in mBluetoothAdapter.bondedDevices) {
                if (adapter != null && !adapter!!.isDeviceAdded(device.address)) {
                    adapter!!.addDevice(device)
                }
            }
        } else {
            // Asks the user to turn Bluetooth on. With a negative request code no result is
            // delivered back, so the scan is not restarted automatically; the user must tap
            // refresh.
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), -1)
        }
    }

    /**
     * Starts the view fully transparent, 300 pixels to the right, and fades it in while sliding it
     * 300 pixels left. The animator starts on its own without an explicit start().
     */
    private fun animateIn() {
        ui!!.c.alpha = 0f
        ui!!.c.x = 300f
        ViewCompat.animate(ui!!.c).alpha(1f).translationXBy(-300f)
            .setInterpolator(DecelerateInterpolator())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = hi2.c(inflater)
        return ui!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animateIn()

        adapter = BluetoothDeviceAdapter()
        ui!!.d.adapter = adapter

        // Clears the adapter's backing list directly, which needs the explicit notify. startScan
        // then swaps in a fresh receiver and restarts discovery.
        ui!!.e.setOnClickListener { v: View? ->
            adapter?.getDevices()?.clear()
            adapter?.notifyDataSetChanged()
            startScan()
        }
        ui!!.f.setOnClickListener { v: View? ->
            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            // Opens the system Bluetooth settings screen.
            startActivity(intent)
        }
        startScan()
    }

    override fun onDestroyView() {
        // Setting the field to null afterwards keeps a later startScan from unregistering the same
        // receiver twice, which would throw IllegalArgumentException.
        scanReceiver?.let { requireActivity().unregisterReceiver(it) }
        scanReceiver = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only delegates, because permission answers arrive through permissionLauncher instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Inner so that row taps can call navigateToPrinter on the enclosing fragment.
     */
    inner class BluetoothDeviceAdapter :
        RecyclerView.Adapter<BluetoothDeviceAdapter.BluetoothDeviceViewHolder>() {

        private val devices = ArrayList<BluetoothDevice?>()

        /**
         * Returns the live list, not a copy. Callers that change it must call notifyDataSetChanged
         * themselves.
         */
        fun getDevices(): ArrayList<BluetoothDevice?> {
            return devices
        }

        /**
         * Does not deduplicate; every caller checks isDeviceAdded first. The full-data notify
         * rebinds every row.
         */
        fun addDevice(device: BluetoothDevice) {
            devices.add(device)
            notifyDataSetChanged()
        }

        /**
         * Linear scan over the list. Kotlin's nullable equals treats two nulls as equal, so a null
         * address matches an entry whose address is null.
         */
        fun isDeviceAdded(address: String?): Boolean {
            for (device in devices) {
                if (device?.address.equals(address)) {
                    return true
                }
            }
            return false
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothDeviceViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(ou5.j, parent, false)
            return BluetoothDeviceViewHolder(view)
        }

        override fun onBindViewHolder(holder: BluetoothDeviceViewHolder, position: Int) {
            // Reads the row at the position that was bound.
            val device = devices[position]
            val titleView = holder.getTitleView()
            titleView.text = device!!.name
            // The lambda captures this row's device, so a tap opens the printer that was shown.
            holder.itemView.setOnClickListener { v: View? -> navigateToPrinter(device) }
        }

        override fun getItemCount(): Int {
            return devices.size
        }

        inner class BluetoothDeviceViewHolder(itemView: View) :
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
        fun newInstance(): AddBluetoothPrinterFragment {

            val args = Bundle()

            val fragment = AddBluetoothPrinterFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
