/*
 * Records one income or expense entry: the arguments give the type and category, the amount comes
 * from a currency field or a keypad calculator dialog, the date comes from a picker dialog, and a
 * note comes from a text field, all written into one per-day record of the selected business.
 * Control flows from newInstance through onCreate, which reads the arguments, to onCreateView,
 * which wires every view; showCalculator and the date picker are opened from there. The keypad
 * listeners, appendOperator and evaluateExpression share the calculator fields. The save button
 * runs validateAndSave and then saveTransaction, which uses expenseDate as set at view creation or
 * by the picker.
 */
package com.eldevio.pos.expense.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.firebase.auth.FirebaseAuth;
import com.synevik.library.fp5;
import com.synevik.library.gb4;
import com.synevik.library.iw5;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.lu5;
import com.fathzer.soft.javaluator.StaticVariableSet;
import com.google.firebase.Timestamp;
import com.synevik.library.ri1;
import com.synevik.library.vs5;
import com.eldevio.pos.common.helper.Analytics;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.ExtendedDoubleEvaluator;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.ExpenseEntry;
import com.eldevio.pos.common.ui.CurrencyEditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExpenseTransactionFragment extends Fragment {
    /**
     * Bundle keys for the two arguments; onCreate reads them back into transactionType and
     * category.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View rootView;
    CurrencyEditText amountInput;
    gb4 dateDialog;
    SingleDateAndTimePicker datePicker;
    /**
     * Shared between the date picker's confirm handler and saveTransaction; it starts as the
     * moment the view is created and becomes midnight of the picked day.
     */
    Date initialDate = null;
    Date expenseDate = null;
    String transactionType, category;
    gb4 keypadDialog;
    TextView multiplyOp, divideOp, plusOp, minusOp;
    /**
     * Holds 0 or 1: whether the number being typed on the keypad already contains a decimal point,
     * so the dot button adds at most one.
     */
    boolean hasPendingChange = false;
    private int decimalCount = 0;
    /**
     * Holds the last full expression handed to the evaluator, or "" after a reset or a failed
     * evaluation.
     */
    private TextView currentNumberView, expressionView;
    private String expression = "", pendingInput = "";
    /**
     * Stays 0.0 until the first successful evaluation; the keypad's positive button copies it into
     * the amount field even when no evaluation has run.
     */
    private Double result = 0.0;
    private double evaluatedValue;
    List<String> entries = new ArrayList<>();
    boolean showDialogOnDismiss = false;

    public ExpenseTransactionFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments must carry both values, because onCreateView calls equalsIgnoreCase and
     * toUpperCase on them without a null check.
     */
    public static ExpenseTransactionFragment newInstance(String param1, String param2) {
        ExpenseTransactionFragment fragment = new ExpenseTransactionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transactionType = getArguments().getString(ARG_PARAM1);
            category = getArguments().getString(ARG_PARAM2);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every later lookup goes through rootView, so this inflation must happen before any
        // listener is wired.
        rootView = inflater.inflate(lu5.f, container, false);
        amountInput = (CurrencyEditText) rootView.findViewById(vs5.T);
        amountInput.updateSymbols();

        dateDialog = new gb4.d(getActivity())
                .f(iw5.X)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .F(false, 100, true)
                .k(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // While the flag is true, dismissing the date dialog shows it again, so it
                        // cannot be closed until something clears the flag.
                        if (showDialogOnDismiss) {
                            dateDialog.show();
                        }
                    }
                }).d();


        amountInput.setHint("0.00");
        // The listener is attached before the requestFocus call further down, so that first focus
        // request already runs it.
        amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Posting defers the keyboard request until the view has handled the focus change.
                // The null check covers the fragment being detached by the time the runnable runs.
                amountInput.post(new Runnable() {
                    public void run() {
                        if (getActivity() != null) {
                            InputMethodManager keyboard = (InputMethodManager)
                                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            keyboard.showSoftInput(amountInput, InputMethodManager.SHOW_IMPLICIT);
                        }

                    }
                });

            }
        });

        rootView.findViewById(vs5.B).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalculator();
            }
        });
        amountInput.requestFocus();
        ((TextView) rootView.findViewById(vs5.g0)).setText(LocalSave.getcurrency(getContext()));
        // Hides the keyboard first, while the focused view and its window token still exist, then
        // lets the activity handle back.
        rootView.findViewById(vs5.s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                getActivity().onBackPressed();
            }
        });

        // Only the colour and label differ between the two branches. Any type other than "income",
        // in any letter case, gets the expense look.
        if (transactionType.equalsIgnoreCase("income")) {
            rootView.findViewById(vs5.x).setBackgroundColor(Constant.getColor(getContext(), fp5.b));
            ((TextView) rootView.findViewById(vs5.w)).setText(iw5.U);
            ((TextView) rootView.findViewById(vs5.j0)).setText(category.toUpperCase());
        } else {
            rootView.findViewById(vs5.x).setBackgroundColor(Constant.getColor(getContext(), fp5.g));
            ((TextView) rootView.findViewById(vs5.w)).setText(iw5.T);
            ((TextView) rootView.findViewById(vs5.j0)).setText(category.toUpperCase());
        }

        rootView.findViewById(vs5.v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSave();
            }
        });
        // Default date is now; saveTransaction reads it unless the picker replaces it.
        expenseDate = Timestamp.now().toDate();
        ((TextView) rootView.findViewById(vs5.Z)).setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Timestamp.now().toDate()));
        ((TextView) rootView.findViewById(vs5.Z)).setTextColor(Constant.getColor(getContext(), fp5.f));
        ((TextView) rootView.findViewById(vs5.Z)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The colour tracks whether the date label shows the placeholder "DD/MM/YYYY"
                // (compared ignoring case) or a real date.
                if (((TextView) rootView.findViewById(vs5.Z)).getText().toString().equalsIgnoreCase("DD/MM/YYYY")) {
                    ((TextView) rootView.findViewById(vs5.Z)).setTextColor(Constant.getColor(getContext(), fp5.d));
                } else {
                    ((TextView) rootView.findViewById(vs5.Z)).setTextColor(Constant.getColor(getContext(), fp5.f));
                }
            }
        });

        rootView.findViewById(vs5.J).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the activity was started with an "id" extra, only a toast is shown and the
                // date cannot be changed here.
                if (getActivity().getIntent().getStringExtra("id") != null) {
                    Toast.makeText(getContext(), iw5.Z, Toast.LENGTH_SHORT).show();
                } else {
                    final gb4 dialog = new gb4.d(getActivity())
                            .i(lu5.d, false)
                            .c(false)
                            .L("lato_bold.ttf", "lato_regular.ttf")
                            .G();
                    dialog.h().findViewById(vs5.G).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.h().findViewById(vs5.f0).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Keeps the picked year, month and day and sets hour, minute and
                            // second to zero, so the stored date and the yyyyMMdd key both come
                            // from the picked day.
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(datePicker.getDate());
                            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
                            String date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(cal.getTime());
                            ((TextView) rootView.findViewById(vs5.Z)).setText(date);
                            expenseDate = cal.getTime();
                            dialog.dismiss();
                        }
                    });

                    // Assigned after the confirm listener is set; that is enough, because the
                    // listener reads datePicker only when it is clicked.
                    datePicker = (SingleDateAndTimePicker) dialog.h().findViewById(vs5.a0);
                }
            }
        });
        return rootView;

    }

    /**
     * Builds a new keypad dialog on each call and rebinds the shared TextView fields to its views,
     * so appendOperator and evaluateExpression always act on the dialog opened last. The values in
     * expression, evaluatedValue and decimalCount carry over from earlier openings.
     */
    private void showCalculator() {

        keypadDialog = new gb4.d(getContext())
                .i(lu5.c, false)
                .C(iw5.Y)
                .c(false)
                .B(new gb4.m() {
                    @Override
                    public void a(@NonNull gb4 dialog, @NonNull ri1 which) {
                        // Writes the last evaluated value, not what is currently typed. "#.##"
                        // keeps at most two decimals and drops trailing zeros, so 10/3 becomes
                        // "3.33" and 4.0 becomes "4". Locale.US keeps the separator a dot.
                        amountInput.setText(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(evaluatedValue));

                        // Moves the caret to the end of the new text, or to 0 when the field holds
                        // no text.
                        amountInput.setSelection(amountInput.getText() != null ? amountInput.getText().toString().length() : 0);
                        dialog.dismiss();
                    }
                }).v(iw5.c)
                .z(new gb4.m() {
                    @Override
                    public void a(@NonNull gb4 dialog, @NonNull ri1 which) {
                        dialog.dismiss();
                    }
                }).x(iw5.g)
                .A(
                        new gb4.m() {
                            @Override
                            public void a(@NonNull gb4 dialog, @NonNull ri1 which) {
                                // Resets the keypad completely: both displays, the dot flag and
                                // the stored expression, so the next evaluation starts from
                                // nothing.
                                expressionView.setText("");
                                currentNumberView.setText("");
                                decimalCount = 0;
                                expression = "";
                            }
                        }
                ).G();
        TextView button0 = keypadDialog.h().findViewById(vs5.c);
        TextView button1 = keypadDialog.h().findViewById(vs5.d);
        TextView button2 = keypadDialog.h().findViewById(vs5.e);
        TextView button3 = keypadDialog.h().findViewById(vs5.f);
        TextView button4 = keypadDialog.h().findViewById(vs5.g);
        TextView button5 = keypadDialog.h().findViewById(vs5.h);
        TextView button6 = keypadDialog.h().findViewById(vs5.i);
        TextView button7 = keypadDialog.h().findViewById(vs5.j);
        TextView button8 = keypadDialog.h().findViewById(vs5.k);
        TextView button9 = keypadDialog.h().findViewById(vs5.l);
        plusOp = keypadDialog.h().findViewById(vs5.r);
        minusOp = keypadDialog.h().findViewById(vs5.p);
        multiplyOp = keypadDialog.h().findViewById(vs5.q);
        divideOp = keypadDialog.h().findViewById(vs5.m);
        View clearButton = (ImageView) keypadDialog.h().findViewById(vs5.s);
        TextView opEquals = keypadDialog.h().findViewById(vs5.o);
        TextView dotButton = keypadDialog.h().findViewById(vs5.n);
        currentNumberView = keypadDialog.h().findViewById(vs5.L);
        expressionView = keypadDialog.h().findViewById(vs5.Q);
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit button only appends its digit to the current number; nothing is
                // evaluated until an operator or equals is pressed.
                currentNumberView.setText(currentNumberView.getText() + "0");
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentNumberView.setText(currentNumberView.getText() + "1");
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentNumberView.setText(currentNumberView.getText() + "2");
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentNumberView.setText(currentNumberView.getText() + "3");
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentNumberView.setText(currentNumberView.getText() + "4");
            }
        });
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentNumberView.setText(currentNumberView.getText() + "5");
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentNumberView.setText(currentNumberView.getText() + "6");
            }
        });
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentNumberView.setText(currentNumberView.getText() + "7");
            }
        });
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentNumberView.setText(currentNumberView.getText() + "8");
            }
        });
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentNumberView.setText(currentNumberView.getText() + "9");
            }
        });

        dotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses a second dot in one number and refuses a dot as the first character, so
                // "5." is possible but "." alone is not.
                if (decimalCount == 0 && (currentNumberView.length() != 0)) {
                    currentNumberView.setText(currentNumberView.getText() + ".");
                    decimalCount++;
                }
            }
        });
        // Removes the last character, or a whole parenthesised group when the entry ends with ")"
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Works on a copy of the current number so the checks below see the text as it was
                // before trimming.
                pendingInput = currentNumberView.getText().toString();
                if (pendingInput.length() > 0) {
                    // Clears the dot flag when the removed character is the dot itself, so a dot
                    // can be typed again.
                    if (pendingInput.endsWith(".")) {
                        decimalCount = 0;
                    }
                    String working;
                    working = pendingInput.substring(0, pendingInput.length() - 1);
                    // Scans back from just before the closing bracket, counting nesting, until the
                    // matching "(" is found, and cuts there. For "2*(3+4)", the count reaches zero
                    // at index 2, so "2*" is left. Any dot inside the removed group also clears
                    // the flag.
                    if (pendingInput.endsWith(")")) {
                        char[] ca = pendingInput.toCharArray();
                        int cut = ca.length - 2;
                        int nclose = 1;
                        for (int i = ca.length - 2; i >= 0; i--) {
                            char c = ca[i];
                            if (c == ')') {
                                nclose++;
                            } else if (c == '(') {
                                nclose--;
                            } else if (c == '.') {
                                decimalCount = 0;
                            }
                            if (nclose == 0) {
                                cut = i;
                                break;
                            }
                        }
                        working = pendingInput.substring(0, cut);
                    }
                    // A lone minus sign or a dangling "sqrt" left after the cut is cleared
                    // entirely. A trailing "^" is removed together with the group before it, so
                    // "sqrt(9)" empties the display.
                    if (working.equals("-") || working.endsWith("sqrt")) {
                        currentNumberView.setText("");
                    } else if (working.endsWith("^")) {
                        currentNumberView.setText(working.substring(0, working.length() - 1));
                    } else {
                        currentNumberView.setText(working);
                    }
                }
            }
        });
        minusOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendOperator("-");
            }
        });
        plusOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendOperator("+");

            }
        });
        multiplyOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendOperator("*");
            }
        });
        divideOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendOperator("/");

            }
        });

        opEquals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equals folds the typed number into the expression and evaluates it. The result
                // becomes the new current number, so operators can keep building on it.
                evaluateExpression();
            }
        });

    }

    /**
     * Does nothing when the activity has no focused view, because no window token is then
     * available.
     */
    private void hideKeyboard() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void validateAndSave() {
        // Needs both non-empty text and a strictly positive numeric value. Zero or an empty field
        // only shows a toast and nothing is saved.
        if (amountInput.getText().length() > 0 && amountInput.getNumericValue() > 0) {
            hideKeyboard();
            saveTransaction();
        } else {
            Toast.makeText(getActivity(), iw5.V, Toast.LENGTH_SHORT).show();
        }
    }

    private void saveTransaction() {
        ExpenseEntry entry = new ExpenseEntry();
        // Expenses are stored as negative amounts and every other type as positive, so 25 entered
        // under "expense" is saved as -25.
        if (transactionType.equalsIgnoreCase("expense")) {
            entry.setA(-amountInput.getNumericValue());
        } else {
            entry.setA(amountInput.getNumericValue());
        }

        entry.setbId(FirebaseAuth.getInstance().i().e2());
        entry.setbE(FirebaseAuth.getInstance().i().X1());
        // This field is set only when the value is non-null; the others are copied as they are.
        if (FirebaseAuth.getInstance().i().W1() != null) {
            entry.setbN(FirebaseAuth.getInstance().i().W1());
        }
        entry.setC(category);
        entry.setN(((EditText) rootView.findViewById(vs5.U)).getText().toString());
        entry.setDDirect();
        Map<String, Object> data = new HashMap<>();
        // The entry is keyed by the millisecond value of Timestamp.now().toDate(). The node path and the "date"
        // field use the chosen expenseDate instead, so they can differ.
        data.put("" + Timestamp.now().toDate().getTime(), entry.child);
        // The picked day as an eight-digit int in yyyyMMdd form, which fits easily in an int. The
        // same pattern names the per-day record written below.
        data.put("date", Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(expenseDate)));
        // Merge options add this entry's timestamp key to the day's record and overwrite "date",
        // leaving earlier entries saved under other keys on the same day in place.
        Reff.getBusinessExpense(LocalSave.getSelectedBusinessId(getContext())).S(new SimpleDateFormat("yyyyMMdd", Locale.US).format(expenseDate)).x(data, SetOptions.merge());
        if (getActivity() != null) {
            Analytics.logExpense(entry, transactionType, getActivity());
        }
        // The activity is closed right after the write is issued; nothing here waits for the write
        // to complete.
        getActivity().finish();
    }


    /**
     * When a number is being typed, it is joined to the text in the expression view. Otherwise the
     * previous expression is reused and any operators still in the expression view are dropped,
     * because that view is cleared next.
     */
    private void evaluateExpression() {
        if (currentNumberView.length() != 0) {
            pendingInput = currentNumberView.getText().toString();
            expression = expressionView.getText().toString() + pendingInput;
        }
        expressionView.setText("");
        if (expression.length() == 0) {
            // An empty expression is evaluated as "0.0", so pressing equals on a fresh keypad
            // shows zero instead of an error.
            expression = "0.0";
        }
        new StaticVariableSet<Double>();
        try {
            evaluatedValue = new ExtendedDoubleEvaluator().evaluate(expression);
            result = evaluatedValue;

            // The display uses the number pattern stored by LocalSave, while the amount field
            // later uses "#.##". The two can show the same evaluatedValue differently.
            currentNumberView.setText(new DecimalFormat(LocalSave.getNumberSystem(getActivity()), new DecimalFormatSymbols(Locale.US)).format(result));
            // Resyncs the dot flag with the formatted result, so after a result such as "2.5" the
            // dot button is refused.
            decimalCount = currentNumberView.getText().toString().contains(".") ? 1 : 0;

        } catch (Exception e) {
            // On any evaluation error, the error text replaces the current number and the stored
            // expression is cleared. evaluatedValue keeps its previous value.
            currentNumberView.setText(getString(iw5.W));
            expressionView.setText("");
            expression = "";
            e.printStackTrace();
        }

    }

    /**
     * Moves the current number plus the operator into the expression view; "12" then "+" gives
     * "12+".
     */
    private void appendOperator(String key) {
        if (currentNumberView.length() != 0) {
            String number = currentNumberView.getText().toString();
            expressionView.setText(expressionView.getText() + number + key);
            currentNumberView.setText("");
            decimalCount = 0;
        } else {
            // With no number typed, the operator replaces the last character of the expression, so
            // pressing "*" after "5+" gives "5*". On an empty expression, nothing happens.
            String val = expressionView.getText().toString();
            if (val.length() > 0) {
                val = val.substring(0, val.length() - 1) + key;
                expressionView.setText(val);
            }
        }
    }

}
