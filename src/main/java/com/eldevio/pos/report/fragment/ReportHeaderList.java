/*
 * Prepares the PDF header view and acts as the initially empty bitmap list that PdfExportTask
 * fills. Its constructor writes the business name, today's date and the last displayed report's
 * date range into the header, all as dd/MM/yyyy in the device's default time zone. It then makes
 * the header visible so it can be captured.
 */
package com.eldevio.pos.report.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.synevik.library.dt5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.singleton.StateValue;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReportHeaderList  extends ArrayList<Bitmap> {

    public ReportHeaderList( PieChartFragment fragment,  View header) {
        super();

        TextView tvCompanyName = header.findViewById(dt5.l);
        tvCompanyName.setText(StateValue.businessValue.getName());

        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        TextView tvGeneratedTime = header.findViewById(dt5.A);
        tvGeneratedTime.setText("Generated: " + dateFormat.format(new Date()));

        String startDate = dateFormat.format(new Date(LocalSave.getLastDisplayedReportStartTimestamp(fragment.getContext())));
        String endDate = dateFormat.format(new Date(LocalSave.getLastDisplayedReportEndTimestamp(fragment.getContext())));

        // A range that starts and ends on the same calendar day shows one date; otherwise it reads
        // as the start, a dash, then the end.
        if (endDate.equals(startDate)) endDate = "";
        else endDate = " - " + endDate;

        TextView tvReportDuration = header.findViewById(dt5.B);
        tvReportDuration.setText(startDate + endDate);

        header.setVisibility(View.VISIBLE);
    }
}
