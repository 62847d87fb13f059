/*
 * Collects a date range and a sales channel for a report, writes them into the shared filter
 * object ia6.a, and then asks the owning report fragment to reload. The last chosen tab positions
 * live in two static fields, so reopening the dialog in the same process preselects them for any
 * report. Control runs from Companion.create, which builds and shows the dialog, through
 * onCreateDialog and setupDialog, to onApplyClick. onApplyClick writes the filter and calls
 * observeReports on the fragment that was passed in.
 */
package com.eldevio.pos.report.versiontwo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.dp5;
import com.synevik.library.DialogReportFilterBinding;
import com.synevik.library.ia6;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.of;
import com.eldevio.pos.common.helper.DialogUtil;
import com.eldevio.pos.report.versiontwo.fragment.ReportBaseFragment;

import java.util.Date;

public final class ReportFilterDialog extends AppCompatDialogFragment {
    public static final Companion Companion = new Companion(null);
    public final ReportBaseFragment reportFragment;
    public DialogReportFilterBinding binding;

    public ReportFilterDialog(ReportBaseFragment reportBaseFragment) {
        Intrinsics.checkNotNullParameter(reportBaseFragment, "reportBaseFragment");
        reportFragment = reportBaseFragment;
    }

    // The system recreates the dialog through this constructor after a rotation or a process
    // restore. The report to reload is not kept, so onCreate closes the dialog again.
    public ReportFilterDialog() {
        reportFragment = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has no report to apply the filter to.
        if (savedInstanceState != null && reportFragment == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        of dialog = new of(requireContext(), getTheme());
        DialogUtil.setWith(dialog, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogUtil.setHeight(dialog, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogUtil.setGravity(dialog, Gravity.BOTTOM);
        DialogUtil.setBackgroundDrawableResource(dialog, dp5.A);
        dialog.setCanceledOnTouchOutside(true);
        setupDialog(dialog);
        return dialog;
    }

    public final void setupDialog(of dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        binding = DialogReportFilterBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(getBinding().getRoot());
        dialog.setCanceledOnTouchOutside(false);
        // Tab d holds the channel choice and tab c the date range; both start from the static
        // positions saved by the last apply.
        getBinding().d.selectTab(getBinding().d.getTabAt(storeFilterTab));
        getBinding().c.selectTab(getBinding().c.getTabAt(dateFilterTab));
        getBinding().b.setOnClickListener(this::onApplyClick);
    }

    private void onApplyClick(View view) {
        // The positions are saved before the filter is built, so the next dialog instance opens on
        // the same choices.
        dateFilterTab = getBinding().c.getSelectedTabPosition();
        storeFilterTab = getBinding().d.getSelectedTabPosition();
        ia6 filter = ia6.a;
        // The start of the range is in epoch milliseconds, counted back from now. Tab 0 gives now
        // minus 86,400,000 ms (one day), tab 1 now minus 604,800,000 ms (seven days), and tab 4
        // gives 0, the epoch. An unselected tab (-1) falls to the one-day default.
        long rangeStart = switch (getBinding().c.getSelectedTabPosition()) {
            case 0 -> new Date().getTime() - (24 * 60 * 60 * 1000L);
            case 1 -> new Date().getTime() - (7 * 24 * 60 * 60 * 1000L);
            case 2 -> new Date().getTime() - 30L * 24 * 60 * 60 * 1000;
            case 3 -> new Date().getTime() - 265L * 24 * 60 * 60 * 1000;
            case 4 -> 0L;
            default -> new Date().getTime() - (24 * 60 * 60 * 1000L);
        };
        filter.e(rangeStart);
        // The end is the current time for every tab. It is read again here, so it can be a few
        // milliseconds later than the instant used for the start.
        long rangeEnd = switch (getBinding().c.getSelectedTabPosition()) {
            case 0, 1, 2, 3, 4 -> new Date().getTime();
            default -> new Date().getTime(); // Default to current time
        };
        filter.g(rangeEnd);
        // Channel tab 0 maps to "pos", tab 1 to "storefront", and any other position, including no
        // selection, to "all".
        String str = switch (getBinding().d.getSelectedTabPosition()) {
            case 0 -> "pos";
            case 1 -> "storefront";
            default -> "all";
        };
        filter.f(str);
        // The reload runs only after all three filter values are written, so the fragment reads a
        // complete filter.
        reportFragment.observeReports();
        dismiss();
    }

    /**
     * Throws Kotlin's uninitialized-property exception if called before setupDialog has inflated
     * the binding; the trailing return is never reached.
     */
    public final DialogReportFilterBinding getBinding() {
        DialogReportFilterBinding filterDialogBinding = binding;
        if (filterDialogBinding != null) return filterDialogBinding;
        Intrinsics.throwUninitializedPropertyAccessException("ui");
        return null;
    }

    public final void setBinding(DialogReportFilterBinding filterDialogBinding) {
        Intrinsics.checkNotNullParameter(filterDialogBinding, "<set-?>");
        binding = filterDialogBinding;
    }

    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Constructs the dialog with a non-null fragment and shows it at once with no tag; the
         * returned instance is the one being shown.
         */
        public final AppCompatDialogFragment create(androidx.fragment.app.FragmentManager supportFragmentManager, ReportBaseFragment reportBaseFragment) {
            Intrinsics.checkNotNullParameter(reportBaseFragment, "reportBaseFragment");
            ReportFilterDialog dialog = new ReportFilterDialog(reportBaseFragment);
            dialog.show(supportFragmentManager, null);
            return dialog;
        }
    }

    /**
     * Static, so shared by every instance and kept until the process ends; the values are not
     * restored after the process is killed.
     */
    public static int dateFilterTab = 0;
    public static int storeFilterTab = 0;
}
