/*
 * Lets the user pick a date range, either by tapping a preset or by choosing start and end days in
 * spinner dialogs, and reports it through a VFineDateRangeListener before leaving via the
 * activity's back action. Three calendars, created when the view is built, are shared by every
 * handler: preset handlers shift them in place relative to the current moment and pass them
 * straight to the listener, while the pickers rewrite them and fill two text fields. Watchers on
 * those fields track whether each end of the range is set, which decides whether apply is enabled
 * and whether the clear control shows. setRangeListener must be called before any preset or apply
 * tap, since each handler calls the listener without a null check.
 */
package com.eldevio.pos.common.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.synevik.library.ew5;
import com.synevik.library.iu5;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.synevik.library.tq5;
import com.synevik.library.ts5;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.eldevio.pos.common.helper.Constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateSelectorFragment extends Fragment {
    public String firstArgument;
    public String secondArgument;

    public View rootView;
    /**
     * startDate and endDate begin at the moment initCalendars runs and are changed in place by the
     * handlers and pickers; today is never changed and supplies the year and month for the month
     * and year presets.
     */
    public Calendar startDate, endDate, today;

    /**
     * Set true by the text watchers when a field shows a chosen date and set false by resetDates;
     * both must be true for apply to be enabled.
     */
    public boolean startDateSet = false;
    public boolean endDateSet = false;

    public VFineDateRangeListener rangeListener;

    public enum DatePreset {
        Today, Yesterday, ThisWeek, LastWeek, ThisMonth, LastMonth, ThisYear, LastYear, Apply;

        /**
         * Returns the constants in declaration order, the same order values() gives.
         */
        public static DatePreset[] allValues() {
            return new DatePreset[]{Today, Yesterday, ThisWeek, LastWeek, ThisMonth, LastMonth, ThisYear, LastYear, Apply};
        }
    }

    public DateSelectorFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DateSelectorFragment.
     */
    public static DateSelectorFragment newInstance(String param1, String param2) {
        DateSelectorFragment fragment = new DateSelectorFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor instead of
        // newInstance, which leaves both fields null.
        if (getArguments() != null) {
          firstArgument = getArguments().getString("param1");
          secondArgument = getArguments().getString("param2");
        }
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void onStartDateClick(View view) {
        showStartDatePicker();
    }

    private void onClearClick(View view) {
        resetDates(true);
    }

    private void onEndDateClick(View view) {
        // Any exception while building or showing the end picker is caught and reported to the
        // user as a short toast.
        try {
            showEndDatePicker();
        } catch (Exception ex) {
            Toast.makeText(getActivity(), getActivity().getString(ew5.K), Toast.LENGTH_SHORT).show();
        }
    }

    private void onTodayClick(View view) {
        if (getActivity() != null) {
            Constant.addEvent("Date Selected", "type", "today");
            // Today passes the current moment as the start and null as the end, so the listener
            // must accept a missing end date.
            rangeListener.onDateRangeSelected(DateSelectorFragment.DatePreset.Today, endDate, null);
            getActivity().onBackPressed();
        }
    }

    private void onYesterdayClick(View view) {
        if (getActivity() != null) {
            Constant.addEvent("Date Selected", "type", "yesterday");
            // Moves the shared end calendar back one day, for example from the 20th to the 19th at
            // the same time of day, and sends it as the only date.
            endDate.add(Calendar.DAY_OF_MONTH, -1);
            rangeListener.onDateRangeSelected(DateSelectorFragment.DatePreset.Yesterday, endDate, null);
            getActivity().onBackPressed();
        }
    }

    private void onThisWeekClick(View view) {
        if (getActivity() != null) {
            Constant.addEvent("Date Selected", "type", "thisWeek");
            // Start moves back six days while end stays at now, so the range spans seven calendar
            // days: on the 20th it runs from the 14th to the 20th.
            startDate.add(Calendar.DAY_OF_MONTH, -6);
            rangeListener.onDateRangeSelected(DateSelectorFragment.DatePreset.ThisWeek, startDate, endDate);
            getActivity().onBackPressed();
        }
    }

    private void onLastWeekClick(View view) {
        if (getActivity() != null) {
            Constant.addEvent("Date Selected", "type", "lastWeek");
            // Shifts both ends to the seven days before the ThisWeek range: on the 20th, end
            // becomes the 14th and start the 8th.
            endDate.add(Calendar.DAY_OF_MONTH, -6);
            startDate.add(Calendar.DAY_OF_MONTH, -12);
            rangeListener.onDateRangeSelected(DateSelectorFragment.DatePreset.LastWeek, startDate, endDate);
            getActivity().onBackPressed();
        }
    }

    private void onThisMonthClick(View view) {
        if (getActivity() != null) {
            Constant.addEvent("Date Selected", "type", "thisMonth");
            // Only the date fields change, so start keeps the current time of day on the 1st of
            // this month; end stays at now.
            startDate.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
            rangeListener.onDateRangeSelected(DateSelectorFragment.DatePreset.ThisMonth, startDate, endDate);
            getActivity().onBackPressed();
        }
    }

    private void onLastMonthClick(View view) {
        if (getActivity() != null) {
            Constant.addEvent("Date Selected", "type", "lastMonth");
            // Calendar is lenient by default, so month minus one in January rolls back a year, for
            // example set(2024, -1, 1) becomes 1 December 2023. The last day comes from
            // startDate's actual maximum, so in March the end lands on 28 or 29 February.
            startDate.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH) - 1, 1);
            endDate.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH) - 1, startDate.getActualMaximum(Calendar.DAY_OF_MONTH));
            rangeListener.onDateRangeSelected(DateSelectorFragment.DatePreset.LastMonth, startDate, endDate);
            getActivity().onBackPressed();
        }
    }

    private void onThisYearClick(View view) {
        if (getActivity() != null) {
            Constant.addEvent("Date Selected", "type", "thisYear");
            // Month 0 is January, so start moves to the 1st of January of this year while end
            // stays at now.
            startDate.set(today.get(Calendar.YEAR), 0, 1);
            rangeListener.onDateRangeSelected(DateSelectorFragment.DatePreset.ThisYear, startDate, endDate);
            getActivity().onBackPressed();
        }
    }

    private void onLastYearClick(View view) {
        if (getActivity() != null) {
            Constant.addEvent("Date Selected", "type", "lastYear");
            // Covers all of last year, from the 1st of January to the 31st of December (month 11),
            // keeping the current time of day on both ends.
            startDate.set(today.get(Calendar.YEAR) - 1, 0, 1);
            endDate.set(today.get(Calendar.YEAR) - 1, 11, 31);
            rangeListener.onDateRangeSelected(DateSelectorFragment.DatePreset.LastYear, startDate, endDate);
            getActivity().onBackPressed();
        }
    }

    private void onApplyClick(View view) {
        if (getActivity() != null) {
            // The span in milliseconds is only logged with the event; the listener receives the
            // calendars themselves.
            long diff = endDate.getTimeInMillis() - startDate.getTimeInMillis();
            Constant.addEvent("Apply Date", "diff", "" + diff);
            rangeListener.onDateRangeSelected(DatePreset.Apply, startDate, endDate);
            getActivity().onBackPressed();
        }
    }

    public final void initCalendars() {
        // Each call replaces all three calendars with the current moment, discarding any range
        // chosen before.
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        today = Calendar.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(iu5.D, container, false);
        // The calendars must exist before any listener below can fire, and rebuilding the view
        // resets them.
        initCalendars();
        final DateSelectorFragment fragment = this;

        rootView.findViewById(ts5.e).setOnClickListener(view -> fragment.onBackClick(view));
        rootView.findViewById(ts5.H).setOnClickListener(view -> fragment.onStartDateClick(view));
        rootView.findViewById(ts5.l).setOnClickListener(view -> fragment.onClearClick(view));
        rootView.findViewById(ts5.P0).setOnClickListener(view -> fragment.onEndDateClick(view));
        rootView.findViewById(ts5.Q0).setOnClickListener(view -> fragment.onTodayClick(view));
        rootView.findViewById(ts5.b1).setOnClickListener(view -> fragment.onYesterdayClick(view));
        rootView.findViewById(ts5.K0).setOnClickListener(view -> fragment.onThisWeekClick(view));
        rootView.findViewById(ts5.V).setOnClickListener(view -> fragment.onLastWeekClick(view));
        rootView.findViewById(ts5.J0).setOnClickListener(view -> fragment.onThisMonthClick(view));
        rootView.findViewById(ts5.T).setOnClickListener(view -> fragment.onLastMonthClick(view));
        rootView.findViewById(ts5.L0).setOnClickListener(view -> fragment.onThisYearClick(view));
        rootView.findViewById(ts5.W).setOnClickListener(view -> fragment.onLastYearClick(view));
        // The apply control wired here is the same view that updateApplyButton enables or
        // disables.
        rootView.findViewById(ts5.d).setOnClickListener(view -> fragment.onApplyClick(view));

        ((EditText) rootView.findViewById(ts5.C0)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher can run after the fragment detaches; without a context the resource
                // string below cannot be read.
                if (getContext() == null) {
                    return;
                }
                if (s == null) {
                    return;
                }
                // Text equal, ignoring case, to that resource string padded with five spaces on
                // each side counts as no date and hides the clear control; any other text,
                // including the empty text resetDates writes, marks the start as set.
                if (s.toString().equalsIgnoreCase("     " + getActivity().getString(ew5.L) + "     ")) {
                    rootView.findViewById(ts5.l).setVisibility(View.GONE);
                } else {
                    startDateSet = true;
                    updateApplyButton();
                    rootView.findViewById(ts5.l).setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ((EditText) rootView.findViewById(ts5.B)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getContext() == null) {
                    return;
                }
                // Same rule as the start field, compared against the end field's own resource
                // string.
                if (s.toString().equalsIgnoreCase("     " + getActivity().getString(ew5.J) + "     ")) {
                    rootView.findViewById(ts5.l).setVisibility(View.GONE);
                } else {
                    endDateSet = true;
                    updateApplyButton();
                    rootView.findViewById(ts5.l).setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return rootView;
    }

    /**
     * Receives the preset used and the range; the calendars passed are the fragment's own
     * instances, and the end is null for Today.
     */
    public interface VFineDateRangeListener {

        public void onDateRangeSelected(DateSelectorFragment.DatePreset datePreset, Calendar startDate, Calendar endDate);
    }

    public void setRangeListener(VFineDateRangeListener listener) {
        this.rangeListener = listener;
    }

    /**
     * Enables apply only once both fields have shown a chosen date.
     */
    public final void updateApplyButton() {
        ((AppCompatButton) rootView.findViewById(ts5.d)).setEnabled(startDateSet && endDateSet);
    }

    public void resetDates(boolean reset) {
        ((EditText) rootView.findViewById(ts5.C0)).setText("");
        ((EditText) rootView.findViewById(ts5.C0)).setTextColor(tq5.q);
        // These lines must follow setText, because setting the text fires the watcher at once,
        // which marks the date as set and shows the clear control; the visibility and flag are
        // then put back.
        rootView.findViewById(ts5.l).setVisibility(View.GONE);
        startDateSet = false;

        ((EditText) rootView.findViewById(ts5.B)).setText("");
        ((EditText) rootView.findViewById(ts5.B)).setTextColor(tq5.q);
        // Same order as for the start field, for the same reason.
        rootView.findViewById(ts5.l).setVisibility(View.GONE);
        endDateSet = false;
    }

    public final void showStartDatePicker() {
        // The picker opens one day before the current start date
        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) - 1);

        // The decrement above changes startDate itself, so each opening moves it back another day,
        // and on the 1st it rolls to the last day of the previous month. The latest selectable day
        // is the current one.
        Calendar endDt = Calendar.getInstance();

        final DateSelectorFragment fragment = this;
        new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback((picker, year, monthOfYear, dayOfMonth) -> fragment.onStartDateSet(picker, year, monthOfYear, dayOfMonth))
                .showTitle(true)
                .defaultDate(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH))
                .maxDate(endDt.get(Calendar.YEAR), endDt.get(Calendar.MONTH), endDt.get(Calendar.DAY_OF_MONTH))
                .minDate(2018, Calendar.JANUARY, 1)
                .build().show();
    }

    public final void showEndDatePicker() {
        // The end picker cannot go past today or before the current start date, so an end earlier
        // than the start cannot be chosen here.
        Calendar endDt = Calendar.getInstance();

        new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // End is pinned to 23:59:59 of the chosen day so the range reaches the end
                        // of that day; the field then shows it as dd MMM yyyy in US English, for
                        // example 05 Mar 2024, which fires the end watcher.
                        endDate.set(year, monthOfYear, dayOfMonth, 23, 59, 59);
                        ((EditText) rootView.findViewById(ts5.B)).setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(endDate.getTime()));
                        ((EditText) rootView.findViewById(ts5.B)).setTextColor(tq5.r);
                    }
                })
                .showTitle(true)
                .defaultDate(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH))
                .maxDate(endDt.get(Calendar.YEAR), endDt.get(Calendar.MONTH), endDt.get(Calendar.DAY_OF_MONTH))
                .minDate(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH))
                .build().show();
    }

    private void onStartDateSet(DatePicker dp, int y, int m, int d) {
        // Start is pinned to midnight of the chosen day; writing the formatted date fires the
        // start watcher, which marks the start as set.
        startDate.set(y, m, d, 0, 0, 0);
        ((EditText) rootView.findViewById(ts5.C0)).setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(startDate.getTime()));
        ((EditText) rootView.findViewById(ts5.C0)).setTextColor(tq5.r);
    }

}
