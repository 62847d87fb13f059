/*
 * Edits one printer's PrinterConfig through the fragment's views, then either saves it into the
 * printer list stored with the user's device info or prints a test receipt with it. The config
 * arrives as JSON in the fragment's arguments, along with an isNew flag. onViewCreated wires the
 * views and loads the stored list on the main dispatcher. For an existing printer,
 * populateUiFromConfig then copies the config's fields into the tabs, spinners and checkboxes.
 * readConfigFromUi does the reverse, writing the current selections back into a PrinterConfig, and
 * both the save path and the test-print path start with it. Saving and removing both edit
 * printerConfigs in place, write the whole list through DeviceInfoService on the IO dispatcher,
 * and only then finish the activity.
 */
package com.eldevio.pos.printer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.synevik.library.b56
import com.synevik.library.gb4
import kotlin.collections.arrayListOf
import com.synevik.library.ip5
import com.synevik.library.mw5
import com.synevik.library.nk2
import com.synevik.library.ou5
import androidx.core.view.ViewCompat
import com.synevik.library.r46
import com.synevik.library.ri1
import com.synevik.library.xq5
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.UserDeviceInfo
import com.eldevio.pos.common.service.DeviceInfoService
import com.eldevio.pos.common.singleton.StateValue
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PrinterFragment : Hilt_PrinterFragment() {

    /**
     * Assigned in onCreateView. Every view access below goes through it, so none of that code may
     * run before onCreateView.
     */
    private lateinit var ui: nk2
    /**
     * Also false when the fragment has no arguments. It decides whether ui.x is hidden and which
     * branch savePrinter takes.
     */
    private var isNew: Boolean = false

    /** This fragment's own printer, kept in its arguments so a restored fragment has it too. */
    private val printerConfig: PrinterConfig by lazy {
        // Decoded on first use, which is the connectionMode check in onViewCreated.
        // requireArguments throws if no arguments were set, so instances must come from
        // newInstance or its aliases.
        Gson().fromJson(requireArguments().getString("config"), PrinterConfig::class.java)
    }
    /**
     * Holds the full stored printer list once loaded. savePrinter and removePrinter edit it in
     * place, and addPrinter and removePrinter store this same list object as the user's printers.
     */
    var printerConfigs: MutableList<PrinterConfig> = mutableListOf()

    /**
     * Injected by Hilt when the fragment attaches, so these are usable from onCreateView on.
     */
    @Inject
    lateinit var deviceInfoService: DeviceInfoService

    @Inject
    lateinit var receiptPrintService: r46

    @Inject
    lateinit var receiptTemplateHelper: b56

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = nk2.c(inflater)
        isNew = arguments?.getBoolean("isNew") == true
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animateUiIn()

        ui.g.setOnClickListener { v -> onBackClick(v) }

        // A new printer has nothing stored to remove, so ui.x, whose click opens the remove
        // confirmation, is hidden.
        if (isNew) ui.x.visibility = View.GONE

        // Any connectionMode other than the three listed, null included, falls back to xq5.b.
        ui.n.setImageResource(
            when (printerConfig.connectionMode) {
                "bluetooth" -> xq5.a
                "network" -> xq5.d
                "usb" -> xq5.c
                else -> xq5.b
            }
        )

        ui.x.setOnClickListener { v -> showRemoveConfirmation(v) }

        ui.z.text = printerConfig.name

        // Clicks on ui.c, ui.s and ui.B flip the checked state of ui.b, ui.p and ui.A, which are
        // the views readConfigFromUi reads.
        ui.c.setOnClickListener { v -> toggleAutoPrint(v) }
        ui.s.setOnClickListener { v -> toggleLineSpacing(v) }
        ui.B.setOnClickListener { v -> toggleLegacyMode(v) }

        // Two other places rely on this label order. populateUiFromConfig selects by index (2mm at
        // 0 up to 5mm at 3), and readConfigFromUi matches the label text. Adding or reordering
        // entries therefore needs both changed.
        ui.q.adapter =
            ArrayAdapter(
                requireContext(),
                ou5.k,
                arrayListOf(
                    *arrayOf(
                        "2mm",
                        "3mm",
                        "4mm",
                        "5mm"
                    )
                )
            )
        // Same contract as ui.q: Small, Medium and Large sit at positions 0 to 2 and map to
        // fontSize small, medium and large.
        ui.l.adapter =
            ArrayAdapter(
                requireContext(),
                ou5.k,
                arrayListOf(
                    *arrayOf(
                        "Small",
                        "Medium",
                        "Large"
                    )
                )
            )

        ui.v.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 of ui.v is the text format. A tab change swaps the ui.w string and
                // the visible option set together.
                val isText = isTextTabSelected()

                if (isText) ui.w.text = getString(mw5.s0) else ui.w.text =
                    getString(mw5.z)

                updateContentVisibility(isText)
            }
        })

        // Starts on position 1, the graphical format. populateUiFromConfig may move it to 0
        // afterwards, which fires this listener again.
        ui.v.getTabAt(1)?.select()

        // ui.t holds the paper width, and ui.f's visibility depends on it in text mode. A width
        // change therefore recomputes visibility without changing the format.
        ui.t.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateContentVisibility(isTextTabSelected())
            }
        })

        // ui.k's click runs the save path; ui.y's click prints a test receipt without saving
        // anything.
        ui.k.setOnClickListener { v -> onPrintTestClick(v) }
        ui.y.setOnClickListener { v -> onTestButtonClick(v) }

        // Keeps anyone from saving against the empty initial printerConfigs. A save at that point
        // would overwrite the stored list with only this printer.
        ui.k.isEnabled = false
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Loaded asynchronously. Saving stays disabled until this finishes. On failure the
                // list stays empty, saving stays disabled and only a toast is shown.
                printerConfigs =
                    (deviceInfoService.getUserDeviceInfo(false)?.printers ?: mutableListOf()) as MutableList<PrinterConfig>
                ui.k.isEnabled = true
            } catch (e: Exception) {
                Toast.makeText(context, getString(mw5.R), Toast.LENGTH_LONG).show()
            }
        }

        // Starts in the layout of the selected format tab. For an existing printer,
        // populateUiFromConfig then applies the stored content type.
        updateContentVisibility(isTextTabSelected())

        // A new printer keeps the views' starting state, apart from ui.v, which was set to
        // position 1 above.
        if (!isNew) {
            populateUiFromConfig()
        }
    }

    /**
     * Reverse of readConfigFromUi. Only non-default choices move a tab: paperWidthInMm 80 selects
     * ui.t position 1, while 58 leaves ui.t as it is. Receipt-only leaves ui.u untouched, KOT-only
     * picks 1 and both pick 2, mirroring readConfigFromUi's mapping of 0, 1 and anything else.
     */
    private fun populateUiFromConfig() {
        val config = printerConfig

        // Paper Size
        if (config.paperWidthInMm == 80) {
            ui.t.selectTab(ui.t.getTabAt(1))
        }

        // KOT / Receipt
        if (config.printReceipt && config.printKot) {
            ui.u.selectTab(ui.u.getTabAt(2))
        } else if (!config.printReceipt && config.printKot) {
            ui.u.selectTab(ui.u.getTabAt(1))
        }

        // Format Type
        if (config.printContentType == "graphical") ui.v.selectTab(ui.v.getTabAt(1))
        else if (config.printContentType == "text") ui.v.selectTab(ui.v.getTabAt(0))

        // Auto Print
        ui.b.isChecked = config.autoPrintReceipt

        // Currency & Line Spacing
        if (config.addLineSpaceBetweenItems) {
            ui.p.isChecked = true
        }

        // ui.e only matters for 80 mm paper, where readConfigFromUi reads it: position 1 means 48
        // characters, position 0 means 42.
        if (config.printerCharactersPerLine == 48) ui.e.selectTab(ui.e.getTabAt(1))

        if (!config.currencyText.isNullOrEmpty()) ui.i.setText(config.currencyText)

        // A value outside 2 to 5 leaves the spinner on its current item, so a later save stores
        // that item's value instead.
        when (config.spaceBetweenLinesInMm) {
            2 -> ui.q.setSelection(0)
            3 -> ui.q.setSelection(1)
            4 -> ui.q.setSelection(2)
            5 -> ui.q.setSelection(3)
        }

        when (config.fontSize) {
            "small" -> ui.l.setSelection(0)
            "medium" -> ui.l.setSelection(1)
            "large" -> ui.l.setSelection(2)
        }

        // Legacy Mode
        if (config.printContentType == "text") {
            // For graphical configs ui.A keeps its starting state; readConfigFromUi stores false
            // for graphical regardless.
            ui.A.isChecked = config.isLegacyMode
        }

        // A content type that is neither text nor graphical gets the graphical layout here, and
        // ui.v keeps position 1 from onViewCreated, so the layout and the tab agree.
        updateContentVisibility(config.printContentType == "text")
    }

    /**
     * Places ui.h at x 300 and fully transparent. The animator, which starts on its own, then
     * fades it in while moving it 300 pixels left, ending at x 0 within its parent.
     */
    private fun animateUiIn() {
        ui.h.alpha = 0f
        ui.h.x = 300f

        ViewCompat.animate(ui.h)
            .alpha(1f)
            .translationXBy(-300f)
            .setInterpolator(DecelerateInterpolator())
    }

    /**
     * Stores printerConfigs as the user's whole printer list, then finishes the activity. When
     * reached from onPrintTestClick, printerConfig itself is the list entry, because
     * readConfigFromUi returns the same object. Switching its autoPrintReceipt off below therefore
     * also changes the stored entry.
     */
    private fun addPrinter() {
        var editedPrintConfigs = printerConfigs

        // A count above 2 means three or more. Example: four printers with auto print on, this one
        // among them, gives a count of 4. This one is switched off, leaving three stored with auto
        // print on. If this printer has auto print off, nothing changes.
        if (editedPrintConfigs.count { it.autoPrintReceipt } > 2) {
            if (printerConfig.autoPrintReceipt) {
                Toast.makeText(
                    context,
                    getString(mw5.V) + " " + printerConfig.name,
                    Toast.LENGTH_SHORT
                ).show()
                printerConfig.autoPrintReceipt = false
            }
        }

        editedPrintConfigs = printerConfigs

        // The read and write run on IO, and finish is posted to the main dispatcher afterwards.
        // The activity therefore closes only after updateUserDeviceInfo returns.
        lifecycleScope.launch(Dispatchers.IO) {
            deviceInfoService.run {
                // If no device info comes back, a fresh UserDeviceInfo is created, so the list is
                // still written.
                val userDeviceInfo = getUserDeviceInfo(true) ?: UserDeviceInfo()
                userDeviceInfo.printers = editedPrintConfigs
                userDeviceInfo.updatedTimeMillis = System.currentTimeMillis()
                deviceInfoService.updateUserDeviceInfo(userDeviceInfo)

                lifecycleScope.launch(Dispatchers.Main) { requireActivity().finish() }
            }
        }
    }

    private fun isTextTabSelected(): Boolean = ui.v.selectedTabPosition == 0

    /**
     * show is true for the text format. ui.j, ui.s, ui.B and ui.o appear only for text; ui.m and
     * ui.r appear only for graphical. ui.f needs both text and ui.t away from position 0 (80 mm),
     * so text on 58 mm paper hides it.
     */
    private fun updateContentVisibility(show: Boolean) {
        ui.j.visibility = if (show) View.VISIBLE else View.GONE
        ui.f.visibility = if (show) (if (ui.t.selectedTabPosition != 0) View.VISIBLE else View.GONE) else View.GONE
        ui.m.visibility = if (!show) View.VISIBLE else View.GONE
        ui.r.visibility = if (!show) View.VISIBLE else View.GONE
        ui.s.visibility = if (show) View.VISIBLE else View.GONE
        ui.B.visibility = if (show) View.VISIBLE else View.GONE
        ui.o.visibility = if (!show) View.GONE else View.VISIBLE
    }

    /**
     * Dialog callback that ignores its arguments and does not dismiss the dialog; addPrinter ends
     * by finishing the activity.
     */
    private fun onAddPrinterConfirmed(
        dialog: gb4,
        action: ri1
    ) {
        addPrinter()
    }

    /**
     * Shown when a new printer's Bluetooth address is already stored. The entry has already been
     * appended to printerConfigs. onAddPrinterConfirmed persists it, while onDuplicateConfirmed
     * closes without writing, so the stored list keeps its old content.
     */
    private fun showDuplicatePrinterDialog() {
        gb4.d(requireActivity())
            .I(getString(mw5.x))
            .h(getString(mw5.w))
            .n(xq5.b)
            .K(ip5.a)
            .L("lato_bold.ttf", "lato_bold.ttf")
            .C(mw5.y0)
            .B(this::onAddPrinterConfirmed)
            .v(mw5.G)
            .z(this::onDuplicateConfirmed)
            .G()
    }

    /**
     * Puts printConfig into printerConfigs and persists it. Existing printers are matched by id,
     * ignoring case, and replaced at the same index so list order is kept. An edited config whose
     * id is not in the list gets a new id and is appended, and every new printer gets a new id.
     */
    fun savePrinter(printConfig: PrinterConfig, isNew: Boolean) {
        // True when the config being saved has a bluetoothMacAddress and some stored config has
        // the same one.
        val isDifferentPrinter = !printConfig.bluetoothMacAddress.isNullOrEmpty() && (printerConfigs.find {
            // This address comparison is case-sensitive, unlike the id match below.
            it.bluetoothMacAddress.equals(
                printConfig.bluetoothMacAddress
            )
        } != null)

        if (!isNew) {
            val existingPrinter = printerConfigs.find {
                it.id.equals(printConfig.id, ignoreCase = true)
            }

            if (existingPrinter != null) {
                val index = printerConfigs.indexOf(existingPrinter)

                printerConfigs.removeAt(index)
                printerConfigs.add(index, printConfig)
            } else {
                printConfig.id = Reff.getNewId()
                printerConfigs.add(printConfig)
            }

            addPrinter()
        } else {
            // A duplicate address still adds the entry, but leaves the decision to persist to the
            // dialog.
            if (isDifferentPrinter) {
                printConfig.id = Reff.getNewId()
                printerConfigs.add(printConfig)

                showDuplicatePrinterDialog()
            } else {
                printConfig.id = Reff.getNewId()
                printerConfigs.add(printConfig)

                addPrinter()
            }
        }
    }

    /**
     * Builds print data and sends it on the IO dispatcher without touching the stored list. The
     * inner catch covers the IO work, including a null StateValue.businessValue, and reports back
     * on the main dispatcher. The outer catch covers only readConfigFromUi and the launch.
     */
    fun printTestReceipt(printConfig: PrinterConfig) {
        try {
            // Reads the views into printConfig, so the caller's object changes as well.
            val newConfig = readConfigFromUi(printConfig)

            if (!newConfig.printReceipt && !newConfig.printKot) {
                Toast.makeText(activity, mw5.y, Toast.LENGTH_SHORT).show()
                return
            }

            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val data =
                        receiptTemplateHelper.f(
                            StateValue.businessValue!!,
                            newConfig
                        )

                    receiptPrintService.c(newConfig, data)
                } catch (e: Exception) {
                    e.printStackTrace()

                    withContext(Dispatchers.Main) {
                        Toast.makeText(activity, mw5.n0, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

            Toast.makeText(activity, mw5.n0, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Removes the first entry whose id matches, ignoring case, then writes the list and finishes
     * the activity the same way addPrinter does. The toast and the write happen even when no entry
     * matched.
     */
    fun removePrinter(printerConfigToRemove: PrinterConfig) {
        for (it in printerConfigs) {
            if (it.id.equals(printerConfigToRemove.id, ignoreCase = true)) {
                val index = printerConfigs.indexOf(it)

                printerConfigs.removeAt(index)

                // Leaving the loop right after removeAt is required. Continuing to iterate a list
                // such as the ArrayList from mutableListOf after a removal throws
                // ConcurrentModificationException.
                break
            }
        }

        Toast.makeText(context, mw5.P, Toast.LENGTH_SHORT).show()

        lifecycleScope.launch(Dispatchers.IO) {
            deviceInfoService.run {
                val userDeviceInfo = getUserDeviceInfo(true) ?: UserDeviceInfo()
                userDeviceInfo.printers = printerConfigs
                userDeviceInfo.updatedTimeMillis = System.currentTimeMillis()
                deviceInfoService.updateUserDeviceInfo(userDeviceInfo)

                // activity?.finish does nothing if the fragment has been detached by then.
                lifecycleScope.launch(Dispatchers.Main) { activity?.finish() }
            }
        }
    }

    /**
     * Writes the current view state into printConfig and returns that same object, not a copy.
     * Paper width drives the rest: ui.t position 0 gives 58 mm paper, 48 mm print width and 32
     * characters per line. Any other position gives 80 mm, 72 mm, and 42 or 48 characters
     * depending on ui.e. DPI is always 203.
     */
    fun readConfigFromUi(printConfig: PrinterConfig): PrinterConfig {
        printConfig.printContentType =
            if (ui.v.selectedTabPosition == 0) "text" else "graphical"

        printConfig.paperWidthInMm = if (ui.t.selectedTabPosition == 0) 58 else 80

        printConfig.printWidthInMm =
            if (printConfig.paperWidthInMm == 80) 72 else 48

        if (printConfig.paperWidthInMm == 80) {
            printConfig.printerCharactersPerLine =
                if (ui.e.selectedTabPosition == 0) 42 else 48
        } else {
            printConfig.printerCharactersPerLine = 32
        }

        printConfig.printerDpi = 203

        // Only the active format's fields are written. The other format's fields keep whatever
        // printConfig already held, so switching formats does not clear them.
        if (printConfig.printContentType == "graphical") {
            printConfig.fontSize =
                when (ui.l.selectedItem.toString()) {
                    "Small" -> "small"
                    "Medium" -> "medium"
                    else -> "large"
                }

            printConfig.spaceBetweenLinesInMm =
                when (ui.q.selectedItem.toString()) {
                    "2mm" -> 2
                    "3mm" -> 3
                    "4mm" -> 4
                    else -> 5
                }
        } else {
            printConfig.currencyText = ui.i.text.toString()
            printConfig.addLineSpaceBetweenItems = ui.p.isChecked
        }

        printConfig.name = ui.z.text.toString()

        // Position 0 means receipt only, 1 means KOT only and anything else means both, so at
        // least one flag is always set.
        when (ui.u.selectedTabPosition) {
            0 -> {
                printConfig.printReceipt = true
                printConfig.printKot = false
            }

            1 -> {
                printConfig.printReceipt = false
                printConfig.printKot = true
            }

            else -> {
                printConfig.printReceipt = true
                printConfig.printKot = true
            }
        }

        printConfig.autoPrintReceipt = ui.b.isChecked

        // Legacy mode applies only to text output; graphical configs always store false.
        printConfig.isLegacyMode =
            (if (printConfig.printContentType == "text") ui.A.isChecked else false)

        return printConfig
    }

    /**
     * Removes the stored entry that has the same id as this fragment's config.
     */
    private fun onRemoveConfirmed(
        dialog: gb4,
        action: ri1
    ) {
        removePrinter(printerConfig)
    }

    /**
     * Closes without persisting. The entry savePrinter appended stays only in printerConfigs and
     * is never written.
     */
    private fun onDuplicateConfirmed(
        dialog: gb4,
        action: ri1
    ) {
        dialog.dismiss()

        lifecycleScope.launch(Dispatchers.Main) {
            requireActivity().finish()
        }
    }

    /**
     * Nothing is shown when the fragment is not attached to a context.
     */
    private fun showRemoveConfirmation(v: View?) {
        context?.let {
            gb4.d(it)
                .H(mw5.u)
                .K(ip5.a)
                .C(mw5.t)
                .B(this::onRemoveConfirmed)
                .v(mw5.f)
                .G()
        }
    }

    /**
     * Leaves without writing anything from the views.
     */
    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun toggleAutoPrint(view: View) {
        ui.b.isChecked = !ui.b.isChecked
    }

    private fun toggleLineSpacing(view: View) {
        ui.p.isChecked = !ui.p.isChecked
    }

    private fun toggleLegacyMode(view: View) {
        ui.A.isChecked = !ui.A.isChecked
    }

    /**
     * Posted from onPrintTestClick; runs 5 seconds after a save click and re-enables ui.k.
     */
    private fun enableTestButton() {
        ui.k.isEnabled = true
    }

    /**
     * Save path bound to ui.k. It requires a name, reads the views into printerConfig and hands
     * that object to savePrinter with this fragment's isNew flag.
     */
    private fun onPrintTestClick(view: View) {
        if (ui.z.text.isEmpty()) {
            Toast.makeText(activity, getString(mw5.F), Toast.LENGTH_LONG).show()

            return
        }

        val newConfig = readConfigFromUi(printerConfig)

        when {
            !newConfig.printReceipt && !newConfig.printKot -> {
                Toast.makeText(
                    activity,
                    getString(mw5.y),
                    Toast.LENGTH_SHORT
                ).show()

                return
            }
        }

        // Blocks repeat clicks for 5000 ms while the save runs.
        ui.k.isEnabled = false
        ui.k.postDelayed({ enableTestButton() }, 5000)

        Toast.makeText(context, mw5.P, Toast.LENGTH_SHORT).show()

        savePrinter(newConfig, isNew)
    }

    private fun onTestButtonClick(view: View) {
        // Reads the views into the fragment's own printerConfig, the same object the save path
        // uses. printTestReceipt then reads the views into it a second time.
        printTestReceipt(readConfigFromUi(printerConfig))
    }

    companion object {
        @JvmStatic
        fun newInstance(config: PrinterConfig, isNew: Boolean): PrinterFragment {
            // The fragment edits a copy of this config (readConfigFromUi mutates it), so the
            // caller's config is left as it was.
            val fragment = PrinterFragment()
            // The keys "isNew" and "config" must match the reads in onCreateView and the
            // printerConfig delegate.
            val args = Bundle().apply {
                putBoolean("isNew", isNew)
                putString("config", Gson().toJson(config))
            }
            fragment.arguments = args
            return fragment
        }

        /** newInstance under the names the add-printer screens call it by. */
        @JvmStatic
        fun create(config: PrinterConfig, isNew: Boolean): PrinterFragment = newInstance(config, isNew)

        /**
         * Another alias that does exactly what newInstance does.
         */
        @JvmStatic
        fun create2(config: PrinterConfig, isNew: Boolean): PrinterFragment = newInstance(config, isNew)
    }
}
