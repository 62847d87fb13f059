/*
 * Lists ingredient stock changes in a RecyclerView timeline. Rows are appended through
 * addActivity. Each bind colours the card by the sign of the change, formats the change and the
 * resulting stock, and shows or hides the source, sale, receipt and note lines. It also wires a
 * click that hands the receipt uid to StateValue.stateHomeBaseListener. The view type comes from
 * the row's position among all rows, and the holder initialises its TimelineView line with it.
 */
package com.synevik.library

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.github.vipulasri.timelineview.TimelineView
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.model.IngredientActivity
import com.eldevio.pos.common.singleton.StateValue
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class StockActivityAdapter(val context:Context)  : RecyclerView.Adapter<StockActivityAdapter.StockActivityViewHolder> (){
    var activities: MutableList<IngredientActivity> = mutableListOf()

    public fun addActivity(sourceItem: IngredientActivity){
        this.activities.add(sourceItem)
        // The new row sits at the last index, size minus one, once the add is done.
        notifyItemInserted(getItemCount() - 1)
    }
    override fun onBindViewHolder(holder: StockActivityViewHolder, position: Int) {
        val current = this.activities[position]
        var appendText = "-"
        if(current.delta>0){
            holder.cardView.setCardBackgroundColor(Constant.getColor(context,R.color.green_darker))
            appendText = context.getString(R.string.change_type_added)
        }else if(current.delta<0){
            holder.cardView.setCardBackgroundColor(Constant.getColor(context,R.color.red_darker))
            appendText = context.getString(R.string.change_type_removed)
        }else{
            holder.cardView.setCardBackgroundColor(Constant.getColor(context,R.color.blue))
        }
        // The label follows the sign: delta 2 gives '2 ' plus the added text, -2.5 gives '-2.5 '
        // plus the removed text, and 0 keeps '-' as its label.
        var changeValue = DecimalFormat("0.###", Common.decimalFormatSymbols).format(current.delta)+" "+appendText
        // strip minus signs from the text
        changeValue = changeValue.replace("-", "")
        holder.deltaText.text = changeValue
        if(current.source.isNotEmpty()){
            holder.sourceText.text = context.getString(R.string.source_label) +" "+ current.source
            holder.sourceText.visibility = View.VISIBLE
        }else{
            holder.sourceText.visibility = View.GONE
        }
        if(!current.itemName.isNullOrEmpty()){
            var name = context.getString(R.string.via_sale_of)
            // A quantity prefix appears only for a positive itemQty, e.g. 2 gives the via-sale
            // text, then '2 X ', then the item name.
            if(current.itemQty != null && current.itemQty!!>0){
                name+= DecimalFormat("0.###", Common.decimalFormatSymbols).format(current.itemQty)+ " X "
            }
            name+=current.itemName
            holder.itemText.text = name
            holder.itemText.visibility = View.VISIBLE
        }else{
            holder.itemText.visibility = View.GONE
        }
        if(!current.receiptNumber.isNullOrBlank()){
            holder.receiptText.visibility = View.VISIBLE
            holder.receiptText.text = context.getString(R.string.receipt_number_label) +current.receiptNumber
        }else{
            holder.receiptText.visibility = View.GONE
        }
        // Stock after always uses US symbols, so its decimal separator is a period, unlike the
        // delta, which uses Common.decimalFormatSymbols.
        holder.stockText.text = "="+ DecimalFormat("0.###", DecimalFormatSymbols(Locale.US)).format(current.stockAfter)
        holder.dateText.text = DateFormatter.formatDate(current.deviceTs)
        if(current.note!=null && current.note!!.isNotEmpty()){
            holder.noteText.visibility = View.VISIBLE
            holder.noteText.text = current.note
        }else{
            holder.noteText.visibility = View.GONE
            // The text is cleared as well as hidden, so a recycled holder shows no earlier note.
            holder.noteText.text = ""
        }

        // A click handler is set only when a receipt uid exists and the listener is set; otherwise
        // the handler is removed so a recycled row does not keep an earlier row's click.
        if(current.receiptUId!=null && current.receiptUId!!.isNotEmpty() && StateValue.stateHomeBaseListener!=null){
            holder.itemView.setOnClickListener {
                // The sale type is read at click time from the holder's current position, while
                // the uid comes from the row bound here; offline calls setToggle with false,
                // online calls showMessage with true, and any other type does nothing.
                if(activities[holder.adapterPosition].saleType == "offline") {
                    StateValue.stateHomeBaseListener!!.setToggle(current.receiptUId,false)
                }else if(activities[holder.adapterPosition].saleType == "online"){
                    StateValue.stateHomeBaseListener!!.showMessage(current.receiptUId,true)
                }
            }
        }else{
            holder.itemView.setOnClickListener(null)
        }

    }

    override fun getItemCount(): Int {
        return this.activities.size;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockActivityViewHolder {
        val view = View.inflate(parent.context, R.layout.listitem_expense_category, null)
        return StockActivityViewHolder(view, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // Position and total count decide the timeline type, which onCreateViewHolder passes on to
        // the holder.
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    inner class StockActivityViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder (itemView){
        var timelineView:TimelineView = itemView.findViewById(R.id.timeline)
        /**
         * Property initialisers and init blocks run in declaration order, so timelineView must be
         * declared above this block.
         */
        init{
            timelineView.initLine(viewType)
        }
        var cardView:CardView = itemView.findViewById(R.id.container)
        var deltaText: TextView = itemView.findViewById(R.id.delta)
        var dateText: TextView = itemView.findViewById(R.id.date)
        var stockText: TextView = itemView.findViewById(R.id.stockAfter)
        var noteIcon: ImageView = itemView.findViewById(R.id.noteIconImageView)
        var sourceText: TextView = itemView.findViewById(R.id.source)
        var noteText: TextView = itemView.findViewById(R.id.noteText)
        var itemText: TextView = itemView.findViewById(R.id.itemName)
        var receiptText: TextView = itemView.findViewById(R.id.receiptNumber)

    }

}
