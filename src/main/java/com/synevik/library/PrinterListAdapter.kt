package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.PrinterConfig

/**
 * Shows each PrinterConfig as a row; setPrinters always puts a generated "Default Printer" entry
 * at index 0.
 */
open class PrinterListAdapter(
    private val context: Context,
    printers: List<PrinterConfig>
) : RecyclerView.Adapter<PrinterListAdapter.PrinterViewHolder>() {

    private var printers: MutableList<PrinterConfig> = ArrayList()
    private var printerListener: PrinterSelectionListener? = null
    private var selectionCallback: PrinterBottomSheet? = null
    private var selectionEnabled = false

    init {
        // The list passed in stays the backing list until setPrinters or clearPrinters replaces it,
        // so a caller that adds to it and notifies sees the new rows.
        this.printers = printers as MutableList<PrinterConfig>
    }

    fun setPrinters(printers: List<PrinterConfig>?) {
        // A new list replaces the rows, so repeated calls don't stack extra default entries and the
        // list given to the constructor (read-only, or the one passed here) is left as it is.
        this.printers = ArrayList()

        // Add special "Default Printer" option at the top
        PrinterConfig().apply {
            this@apply.name = context.getString(StringRes.default_printer_name)
            this@apply.modelType = "default"
            this@apply.connectionMode = context.getString(StringRes.default_printer_connection_mode)
            // A fresh id is made on every call, so the default entry's id changes each time the
            // list is set.
            this@apply.id = Reff.getNewId()
        }.also { this@PrinterListAdapter.printers.add(it) }
        // The argument must not be null. By this point the old rows have already been replaced by
        // the default entry.
        this.printers.addAll(printers!!)
        notifyDataSetChanged()
    }

    fun setPrinterListener(listener: PrinterSelectionListener) {
        this.printerListener = listener
    }

    fun setSelectionMode(enabled: Boolean, callback: PrinterBottomSheet?) {
        this.selectionEnabled = enabled
        this.selectionCallback = callback
    }

    fun clearPrinters() {
        printers = ArrayList()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrinterViewHolder {
        return PrinterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(PrinterLayouts.item_printer_home, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PrinterViewHolder, position: Int) {
        val printer = printers[position]
        holder.nameView.text = printer.name
        holder.detailsView.text = printer.modelName
        // For example, a network printer with an 80 mm width and text content reads "network •
        // <model> • 80mm • <text label>".
        var details =
            printer.connectionMode + " • " + printer.modelName

        // Add paper width if available
        if (printer.paperWidthInMm > 0) {
            details += " • " + printer.paperWidthInMm + "mm"
        }

        // Add content type
        details += " • " + if (printer.printContentType == "text") {
            context.getString(StringRes.print_content_text)
        } else if (printer.printContentType == "graphical") {
            context.getString(StringRes.print_content_graphical)
        } else {
            ""
        }

        holder.detailsView.text = details

        // Show auto-print indicator if enabled
        if (printer.autoPrintReceipt) {
            // Both branches set visibility because recycled rows keep the previous printer's
            // state.
            holder.autoPrintView.visibility = View.VISIBLE
        } else {
            holder.autoPrintView.visibility = View.GONE
        }

        // Set icon based on connection mode
        holder.iconView.setImageResource(
            when (printer.connectionMode) {
                "bluetooth" -> ConnectionIcons.ic_bluetooth
                "network" -> ConnectionIcons.ic_network
                "usb" -> ConnectionIcons.ic_usb
                else -> ConnectionIcons.ic_printer
            }
        )

        // The listener is read when the row is clicked, so one set after binding still gets the
        // click. With no listener the click is ignored.
        holder.itemView.setOnClickListener {
            if (printerListener != null) {
                printerListener!!.onPrinterSelected(printer)
            }
        }
    }

    override fun getItemCount(): Int {
        return printers.size
    }

    class PrinterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView
        val detailsView: TextView
        val autoPrintView: TextView
        val iconView: ImageView

        init {
            nameView = itemView.findViewById(PrinterIds.printer_name)
            detailsView = itemView.findViewById(PrinterIds.printer_details)
            autoPrintView = itemView.findViewById(PrinterIds.auto_print)
            iconView = itemView.findViewById(PrinterIds.icon)
        }
    }
}
