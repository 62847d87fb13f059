/*
 * Shows a sales report as a bar chart above a list of rows, and lets the user pick a tab, re-sort
 * the rows and export both views to a PDF. setupViews runs from onViewCreated, configures the
 * chart and calls loadData, which runs again on every tab selection or reselection. loadData asks
 * the activity-scoped view model for a report bucket; when it arrives, showData rebinds the chart,
 * builds a new adapter and reapplies the current sort. Sorting and export act only on what is
 * already loaded: applySort reorders the adapter's rows, and u0 snapshots the chart and list.
 */
package com.eldevio.pos.report.versiontwo.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayout
import com.synevik.library.cc6
import com.synevik.library.dt5
import com.synevik.library.g24
import com.synevik.library.ga
import com.synevik.library.kq6
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.synevik.library.np5
import com.synevik.library.q57
import com.synevik.library.r57
import com.synevik.library.rq6
import com.synevik.library.rw5
import com.synevik.library.su5
import com.synevik.library.vb6
import com.synevik.library.FragmentSalesReportBinding
import com.synevik.library.xw
import com.eldevio.pos.common.dialog.FileActionDialog
import com.eldevio.pos.common.helper.BitmapUtil
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.FileUtil
import com.eldevio.pos.report.versiontwo.ReportSortDialog
import com.eldevio.pos.report.versiontwo.types.models.SalesEntry
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class SalesReportFragment : Fragment(),
    vb6 {
    private lateinit var ui: FragmentSalesReportBinding
    private lateinit var adapter: BaseQuickAdapter<SalesEntry, BaseViewHolder>
    /**
     * Offers one sort option, whose comparator puts larger amounts first; b receives the option
     * picked in the sort dialog and passes it to applySort.
     */
    private val sortConfig = object : q57() {
        override fun a(): List<r57> =
            listOf(
                r57(rw5.g0,
                    { a, b -> (b as SalesEntry).amount.compareTo((a as SalesEntry).amount)})
            )

        override fun b(options: r57) = applySort(options)
    }

    companion object {
        fun newInstance() = SalesReportFragment()
    }

    private val viewModel by activityViewModels<cc6>()

    private fun onFileSaved(success: Boolean, path: File) {
        // The save callback can arrive after the user has left, and requireActivity would throw
        // once the fragment is detached, so the dialog opens only for a successful save on an
        // attached fragment.
        if(success && isAdded && context!=null) {
            FileActionDialog.newInstance(path,requireActivity().supportFragmentManager)
        }
    }

    private fun applySort(option: r57) {
        // Before the first load there are no rows yet; showData applies the chosen option then.
        if (!::adapter.isInitialized) return
        // Sorts a new list and swaps it in with setList, so the list the adapter was built from is
        // not reordered in place.
        val sorted = adapter.data.toMutableList()
        sorted.sortWith(option.a())
        // The comparator is descending, so a true sortConfig.a yields ascending order: amounts 5,
        // 20, 10 sort to 20, 10, 5 and then reverse to 5, 10, 20.
        if (sortConfig.a) sorted.reverse()
        adapter.setList(sorted)
    }
    fun setupViews() {
        setupChart(ui)

        ui.f.setOnClickListener { onSortClick(it) }

        ui.g.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 maps to kq6.g.c(), 2 to kq6.g.b(), and anything else, including 0, to
                // kq6.g.a(). The value is stored before loadData so the new request uses it.
                viewModel.R().s(when (ui.g.selectedTabPosition) {
                    1 -> kq6.g.c()
                    2 -> kq6.g.b()
                    else -> kq6.g.a()
                })
                loadData()
            }
            // Tapping the current tab reloads without changing the stored value.
            override fun onTabReselected(tab: TabLayout.Tab?) { loadData() }
            override fun onTabUnselected(tab: TabLayout.Tab?){}
        })
        // The first load uses whatever value the view model already holds, because adding the
        // listener does not fire it for the tab that is already selected.
        loadData()
    }



     /**
      * Sets the chart's fixed look once per view: no description, legend or grid lines, and only
      * the left axis has labels. X labels sit at the bottom at -15 degrees, with 30 extra bottom
      * offset so they fit. Touch is off, and the Y animation starts before any data is set.
      */
     fun setupChart(binding: FragmentSalesReportBinding) = with(binding.chart) {
        description.isEnabled = false

        xAxis.setDrawGridLines(false)

        setDrawBarShadow(false)

        axisLeft.setDrawGridLines(false)

        setDrawGridBackground(false)

        axisRight.setDrawGridLines(false)

        axisRight.isEnabled = false
        axisLeft.isEnabled = true

        xAxis.setDrawGridLines(false)

        // Set the animations for the entry of the chart

        animateY(500, Easing.EaseInOutQuad)

        legend.isEnabled = false
        axisRight.setDrawLabels(false)
        axisLeft.setDrawLabels(true)
        setTouchEnabled(false)
        isDoubleTapToZoomEnabled = false
        xAxis.isEnabled = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setLabelRotationAngle(-15f)
        setExtraBottomOffset(30f)
        setHighlightPerTapEnabled(true)
        setHighlightFullBarEnabled(true)
        invalidate()
    }

    fun bindChart(binding: FragmentSalesReportBinding, bucket: kq6.b) = with(binding.chart) {
        val entries = ArrayList<BarEntry>()
        val labels  = ArrayList<String>()

        // Each row becomes one bar at x equal to its index, so bars 0, 1 and 2 line up with
        // labels[0], labels[1] and labels[2] through IndexAxisValueFormatter. rq6.c formats each
        // label using the bucket's b() value.
        bucket.a().forEachIndexed { i, f ->
            entries.add(BarEntry(i.toFloat(), f.amount.toFloat()))
            labels.add(rq6.c(f.period, bucket.b()))
        }

        val dataSet = BarDataSet(entries, "DataSet").apply {
            setColor(Constant.getColor(this@SalesReportFragment.context, np5.c))
            setDrawValues(true)
        }
        val barData = BarData(arrayListOf(dataSet))


        setData(barData)

        setFitBars(true)
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)

        for (set in data.dataSets)
            set.setDrawValues(true)

        invalidate()
        // The listener only logs and toasts the tapped bar's y value; each rebind replaces it.
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(item: Entry, highlight: Highlight) {
                Log.d("LOG", item.toString())
                Toast.makeText(this@SalesReportFragment.context, item.y.toString(), Toast.LENGTH_SHORT).show()
            }

            override fun onNothingSelected() {
                Log.d("LOG", "onNothingSelected")
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ui is lateinit and is set here, and every other method reads it, so none of them may run
        // before onCreateView.
        ui = FragmentSalesReportBinding.inflate(inflater)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun loadData() {
        ui.d.visibility = View.VISIBLE
        // Tied to this view: a report that arrives after the view is destroyed is dropped rather
        // than written into its stale binding.
        val viewLifecycle = viewLifecycleOwner.lifecycle
        // Each arrival replaces the chart and the list, so whichever response is delivered last
        // stays on screen.
        viewModel.R().p(object : g24<kq6.b> {
            override fun a(data: kq6.b) {
                if (viewLifecycle.currentState == Lifecycle.State.DESTROYED) return
                ui.d.visibility = View.GONE
                showData(data)
            }
        })
    }

    private fun showData(bucket: kq6.b) {
       bindChart(ui, bucket)
        // A new adapter is built for each response with bucket.a() as its rows, which drops any
        // earlier sorted order; that is why the sort is reapplied on the next line.
        adapter = SalesReportAdapter(bucket,this,su5.Q,bucket.a())
        ui.recycler.adapter = adapter
        // sortConfig.b indexes the option list, which holds a single entry here, so it has to be
        // 0.
        applySort(sortConfig.a()[sortConfig.b])
    }

    override fun u0() {
        // Export is refused while a load is pending, because loadData makes ui.d visible and only
        // a delivered response sets it to GONE.
        if (ui.d.visibility != View.GONE) return

        // The bitmaps are passed in this order: chart first, then list.
        val bitmaps = arrayListOf(
            BitmapUtil.viewToBitmap(ui.chart),
            BitmapUtil.viewToBitmap(ui.recycler)
        )

        BitmapUtil.stitchBitmapsToPDFFile(
            context,
            bitmaps,
            FileUtil.createUniquePDFCacheFile(context)
        ){ success, path -> onFileSaved(success, path) }
    }

    private fun onSortClick(view: View) {
        ReportSortDialog.show(sortConfig, requireActivity().supportFragmentManager)
    }

    private class SalesReportAdapter(private val bucket: kq6.b,fragment: SalesReportFragment,layoutRes: Int,data: MutableList<SalesEntry>?) : BaseQuickAdapter<SalesEntry, BaseViewHolder>(layoutRes, data){

        /**
         * Holds the sum of every amount in the bucket. It is computed once at construction, and
         * convert divides by it to get each row's share.
         */
        private var totalAmount = 0.0

        init {
            adapterAnimation = ga()
            bucket.a().forEach { f ->
                 totalAmount+=f.amount
            }
            setOnItemClickListener { _, _, position ->
                onItemClick(fragment,this,position)
            }
        }

        private fun onItemClick(fragment: SalesReportFragment,adapter: SalesReportAdapter, position: Int){
            // Reads the row at the tapped position from the adapter's current list, so after a
            // sort it is the sorted row. It passes that row's items, with the activity, to xw.a.e.
            val entry = adapter.getItem(position) as SalesEntry
            xw.a.e(fragment.requireActivity(),entry.items)
        }

        override fun convert(holder: BaseViewHolder, item: SalesEntry) {
            // The period text follows the bucket's b() value; a value matching none of the three
            // branches sets no period text.
            when (bucket.b()) {
                kq6.g.a() ->
                    holder.setText(dt5.x1, rq6.a(item.period))
                kq6.g.c() ->
                    holder.setText(dt5.x1, rq6.d(item.period))
                kq6.g.b() ->
                    holder.setText(dt5.x1, rq6.b(item.period))
            }
            holder.setText(dt5.s2, item.amount.toInt().toString())

            // The share is a whole percent, truncated: an amount of 30 out of a total of 120 gives
            // 25, so the progress is 25 and the text reads "25 %".
            val per = ((item.amount / totalAmount)*100).toInt()
            (holder.getView<View>(dt5.K0) as ProgressBar).progress = per
            holder.setText(dt5.M0,"$per %")
            (holder.getView<View>(dt5.M0) as TextView).setTextColor(
                context.resources.getColor(if(per<50){
                    np5.a
                } else{
                    np5.s
                })
            )
        }
    }

}
