/*
 * Turns the report screen into a shareable PDF when it is posted to the main thread. It captures
 * the visible header, hides it, then captures the chart container and the list, appending each
 * bitmap after any already in the list. BitmapUtil stitches them into the target file, and its
 * callback either shares the result or shows an error toast.
 */
package com.eldevio.pos.report.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.synevik.library.dt5;
import com.synevik.library.rw5;
import com.eldevio.pos.common.helper.BitmapUtil;

import java.io.File;
import java.util.ArrayList;

public class PdfExportTask implements Runnable {

    private final PieChartFragment fragment;
    private final ArrayList bitmaps;
    private final View headerView;
    private final File pdfFile;

    public PdfExportTask( PieChartFragment fragment,  ArrayList bitmaps,  View headerView,  File pdfFile) {
        this.fragment = fragment;
        this.bitmaps = bitmaps;
        this.headerView = headerView;
        this.pdfFile = pdfFile;
    }

    private void showPdfResult(boolean success,  File pdfFile) {

        if (success) {

            // The authority must match a FileProvider declared for this package with the .provider
            // suffix, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(
                    fragment.getContext(),
                    fragment.getContext().getPackageName() + ".provider",
                    pdfFile);

            PieChartFragment.shareFileFromFragment(fragment, uri);
        } else
            Toast.makeText(fragment.getContext(), rw5.e0, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void run() {
        // The header is captured before it is set to GONE, because a gone view takes no space and
        // is not laid out.
        bitmaps.add(BitmapUtil.viewToBitmap(headerView));
        headerView.setVisibility(View.GONE);
        bitmaps.add(BitmapUtil.viewToBitmap(PieChartFragment.getRootView(fragment).findViewById(dt5.w0)));
        bitmaps.add(BitmapUtil.viewToBitmap(fragment.listView));

        BitmapUtil.stitchBitmapsToPDFFile(fragment.getContext(), bitmaps, this.pdfFile, (success, pdfFile) -> {
            showPdfResult(success, pdfFile);
        });
    }
}
