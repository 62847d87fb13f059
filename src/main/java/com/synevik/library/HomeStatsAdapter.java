/*
 * Shows the home screen's dashboard cards. Each string in statKeys picks a card's label, its value
 * and value colour, and what a tap does; values are read from shared StateValue and SessionState
 * data or from the host activity. Most taps log an analytics event and open another screen. The
 * costPrice and sellingPrice taps open a price-list bottom sheet built here, and the sms tap opens
 * an SMS balance bottom sheet. In the SMS sheet, choosing a plan fills the shared rechargeData
 * map, and Buy passes it to submitSmsRecharge, which writes a pending transaction to Firestore and
 * opens PaymentActivity once the write succeeds. The free-claim button instead calls a Firebase
 * callable function and reports the outcome with toasts.
 */
package com.synevik.library;

import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.pos.expense.activity.ExpenseIncomeActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.synevik.library.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.eldevio.pos.common.activity.PaymentActivity;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.ZCustomCarRent;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.Transaction;
import com.eldevio.pos.common.singleton.SpotLight;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.customer.customermanager.CustomerManagerActivity;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.purchase.activity.SuppliersActivity;
import com.eldevio.pos.staff.activity.StaffManagerActivity;
import com.eldevio.pos.storefront.activity.StoreFrontHomeActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeStatsAdapter extends RecyclerView.Adapter<HomeStatsAdapter.StatViewHolder> {

    /**
     * Cast to HomeBaseActivity on every bind and in both sheets, so it must be that activity.
     * Every screen here is started from it with FLAG_ACTIVITY_NEW_TASK.
     */
    public final Context context;
    /**
     * Set on each free-SMS claim tap and dismissed later from the callable's result callback or
     * its delayed success runnable.
     */
    public LoadingDialog loadingDialog;

    /**
     * The adapter's own list of keys, in card order. Both binding and click handling match each
     * key case-insensitively, and a key with no bind branch gets an inflated card whose texts this
     * adapter never sets.
     */
    public List<String> statKeys = new ArrayList<>();
    /**
     * Holds the currently chosen SMS plan: type, valid, cost (a Double), note and smsCount. It is
     * cleared and refilled on each plan change, then read by the Buy click and by
     * submitSmsRecharge.
     */
    public Map<String, Object> rechargeData = new HashMap<>();
    /**
     * SessionState singleton captured at construction. The expense card reads SessionState's
     * static totals directly, not through this field.
     */
    public SessionState sessionData;
    /**
     * Forwarded as the boolean "spotlight" extra when the items card opens InventoryMainActivity.
     */
    public boolean showSpotlight = false;
    /**
     * When true, tapping the customers card only logs its event and opens nothing.
     */
    public boolean customersLocked = false;

    public HomeStatsAdapter(Context c, List<String> keys) {

        // Copies the given keys instead of keeping the caller's list, so later edits to that list
        // do not reach this adapter.
        statKeys.addAll(keys);
        context = c;
        sessionData = SessionState.getInstance();

    }

    @Override
    public StatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates R.layout.home_stat without attaching it to parent, because RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_stat,parent,false);
        StatViewHolder h = new StatViewHolder(view);
        return h;
    }

    /**
     * Fills one card from its key, then installs a click listener for the same key. Values are
     * read from shared state at bind time, so a card shows new numbers only after it is bound
     * again.
     */
    @Override
    public void onBindViewHolder(StatViewHolder viewHolder, final int pos) {

        // Cost and selling totals come from the host activity. Each is printed as the saved
        // currency prefix followed by the amount formatted with the saved number pattern and
        // Common's symbols. For example, with pattern "#,##0.00", comma grouping and a dot
        // decimal, 1234.5 prints as "1,234.50" after the prefix.
        if(statKeys.get(pos).equalsIgnoreCase("costPrice")) {
            viewHolder.labelView.setText(R.string.costPriceLabel);
            viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNeutral));

            String mCurrency = LocalSave.getcurrency(context);
            viewHolder.valueView.setText(mCurrency + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(((HomeBaseActivity) context).getBalanceAmount()));
        } else if(statKeys.get(pos).equalsIgnoreCase("sellingPrice")) {
            viewHolder.labelView.setText(R.string.sellingPriceLabel);
            viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNeutral));

            String mCurrency = LocalSave.getcurrency(context);
            viewHolder.valueView.setText(mCurrency + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(((HomeBaseActivity) context).getAmountDue()));
        } else if (statKeys.get(pos).equalsIgnoreCase("lowStocks")) {
            viewHolder.labelView.setText(R.string.lowStockLabel);
            viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNegative));

            // The low-stock count is read while holding the shared StateValue.itemsSyncMutex lock
            // object rather than reading the list unguarded.
            synchronized (StateValue.itemsSyncMutex) {
                viewHolder.valueView.setText(String.valueOf(StateValue.lowStock.size()));
            }
        } else if (statKeys.get(pos).equalsIgnoreCase("customers")) {
            viewHolder.labelView.setText(R.string.customersLabel);
            viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNeutral));

            // When StateValue.businessValue is null, this and the other count cards leave the
            // value text unset. A recycled card therefore keeps whatever an earlier bind or the
            // layout put there.
            if(StateValue.businessValue != null ) {
                viewHolder.valueView.setText("" + StateValue.businessValue.getCustomerCount());
            }
        } else if (statKeys.get(pos).equalsIgnoreCase("sms")) {
            viewHolder.labelView.setText(R.string.smsLabel);
            viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNeutral));

            // Shows the "left" entry of the SMS map through toString. A missing map or key shows
            // "0", and any exception while reading it shows an empty value.
            try {
                if (StateValue.businessValue != null && StateValue.businessValue.getSms() != null && StateValue.businessValue.getSms().containsKey("left"))
                    viewHolder.valueView.setText(StateValue.businessValue.getSms().get("left").toString());
                else
                    viewHolder.valueView.setText("0");
            }catch(Exception ex) {
                viewHolder.valueView.setText("");
            }
        } else if (statKeys.get(pos).equalsIgnoreCase("expense")) {
            // The net equals income minus the absolute expense, so an expense counts as a cost
            // whether it is stored negative or positive. For example, income 500 with expense -200
            // or 200 both give 300, shown in colorPositive. A net of exactly 0 gets colorNeutral.
            double bal = SessionState.totalIncome - Math.abs(SessionState.totalExpense);
            viewHolder.labelView.setText(context.getString(R.string.incomeLabel) + " - " + context.getString(R.string.expenseLabel) + " (" + context.getString(R.string.netLabel) + ")");

            if(bal > 0)
                viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorPositive));
            else if(bal < 0)
                viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNegative));
            else
                viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNeutral));

            String mCurrency = LocalSave.getcurrency(context);
            viewHolder.valueView.setText(mCurrency + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(bal));
        } else if (statKeys.get(pos).equalsIgnoreCase("due")) {
            viewHolder.labelView.setText(R.string.dueLabel);

            // Any customer in StateValue.dueCustomer turns the count colorNegative. An empty list
            // shows 0 in colorPositive.
            if(StateValue.dueCustomer.size() > 0)
                viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNegative));
            else
                viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorPositive));

            viewHolder.valueView.setText("" + StateValue.dueCustomer.size());
        } else if (statKeys.get(pos).equalsIgnoreCase("staff")) {
            viewHolder.labelView.setText(R.string.staffLabel);
            viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNeutral));

            if(StateValue.businessValue != null ) {
                viewHolder.valueView.setText("" + StateValue.businessValue.getStaffCount());
            }
        } else if (statKeys.get(pos).equalsIgnoreCase("items")) {
            viewHolder.labelView.setText(R.string.itemsLabel);
            viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNeutral));

            if(StateValue.businessValue != null ) {
                viewHolder.valueView.setText("" + StateValue.businessValue.getItemCount());
            }
        } else if (statKeys.get(pos).equalsIgnoreCase("suppliers")) {
            viewHolder.labelView.setText(R.string.suppliersLabel);
            viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNeutral));

            if(StateValue.businessValue != null ) {
                viewHolder.valueView.setText("" + StateValue.businessValue.getSupplierCount());
            }
        }  else if (statKeys.get(pos).equalsIgnoreCase("storefront")) {
            // The on/off label is chosen by comparing the storefrontStatusKey string resource with
            // "enabled", not by any business field.
            if (context.getString(R.string.storefrontStatusKey).equals("enabled"))
                viewHolder.labelView.setText(R.string.storefrontOn);
            else
                viewHolder.labelView.setText(R.string.storefrontOff);

            viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNeutral));

            if(StateValue.businessValue != null ) {
                viewHolder.valueView.setText("" + StateValue.businessValue.getStoreFrontCount());
            }
        } else if (statKeys.get(pos).equalsIgnoreCase("zcar")) {
            // Fixed label and value; this card reads no shared state.
            viewHolder.labelView.setText("ZCar");
            viewHolder.valueView.setTextColor(Constant.getColor(context, R.color.colorNeutral));

            viewHolder.valueView.setText("Z");
        }

        // The listener captures pos from this bind and looks up statKeys again at click time. If
        // statKeys changes, the card must be rebound, or the tap acts on whatever key now sits at
        // that index.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both price cards open the same sheet, passing their key so the sheet gets its
                // title and PriceAdapter.priceType.
                if (statKeys.get(pos).equalsIgnoreCase("costPrice")) {
                    Constant.addEventMultiple("costPriceMore", "screen", "More", "view", "itemView", null,null);
                    showItemPriceSheet("costPrice");
                }  else if (statKeys.get(pos).equalsIgnoreCase("sellingPrice")) {
                    Constant.addEventMultiple("sellingPriceMore", "screen", "More", "view", "itemView", null,null);
                    showItemPriceSheet("sellingPrice");
                } else if (statKeys.get(pos).equalsIgnoreCase("lowStocks")) {
                    Constant.addEventMultiple("lowStocksMore", "screen", "More", "view", "itemView", null,null);
                    ((HomeBaseActivity)context).showReportList("Low Stock");
                } else if (statKeys.get(pos).equalsIgnoreCase("customers")) {
                    Constant.addEventMultiple("customersMore", "screen", "More", "view", "itemView", null,null);
                    // The analytics event above is logged even when the screen is locked.
                    if(!customersLocked) {
                        Intent subscriptionIntent = new Intent(context, CustomerManagerActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from any Context, not
                        // only an Activity.
                        subscriptionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(subscriptionIntent);
                    }
                } else if (statKeys.get(pos).equalsIgnoreCase("sms")) {
                    Constant.addEventMultiple("smsMore", "screen", "More", "view", "itemView", null,null);
                    showSmsSheet();
                } else if (statKeys.get(pos).equalsIgnoreCase("income")) {
                    Constant.addEventMultiple("incomeMore", "screen", "More", "view", "itemView", null,null);
                    // The income and expense keys both open ExpenseIncomeActivity with no extras.
                    Intent subscriptionIntent = new Intent(context, ExpenseIncomeActivity.class);
                    subscriptionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(subscriptionIntent);
                }
                else if (statKeys.get(pos).equalsIgnoreCase("expense")) {
                    Constant.addEventMultiple("expenseMore", "screen", "More", "view", "itemView", null,null);
                    Intent subscriptionIntent = new Intent(context, ExpenseIncomeActivity.class);
                    subscriptionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(subscriptionIntent);
                } else if (statKeys.get(pos).equalsIgnoreCase("due")) {
                    Constant.addEventMultiple("dueMore", "screen", "More", "view", "itemView", null,null);
                    Intent subscriptionIntent = new Intent(context, CustomerManagerActivity.class);
                    // Opens the same screen as the customers card, distinguished by the boolean
                    // "due" extra set to true. customersLocked is not checked on this path.
                    subscriptionIntent.putExtra("due", true);
                    subscriptionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(subscriptionIntent);
                } else if (statKeys.get(pos).equalsIgnoreCase("staff")) {
                    Constant.addEventMultiple("staffMore", "screen", "More", "view", "itemView", null,null);
                    Intent subscriptionIntent = new Intent(context, StaffManagerActivity.class);
                    subscriptionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(subscriptionIntent);
                }else if (statKeys.get(pos).equalsIgnoreCase("items")) {
                    Constant.addEventMultiple("itemsMore", "screen", "More", "view", "itemView", null,null);
                    Intent subscriptionIntent = new Intent(context, InventoryMainActivity.class);
                    subscriptionIntent.putExtra("spotlight", showSpotlight);
                    subscriptionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(subscriptionIntent);
                } else if (statKeys.get(pos).equalsIgnoreCase("suppliers")) {
                    Constant.addEventMultiple("SuppliersActivity", "screen", "More", "view", "itemView", null,null);
                    Intent subscriptionIntent = new Intent(context, SuppliersActivity.class);
                    subscriptionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(subscriptionIntent);
                } else if (statKeys.get(pos).equalsIgnoreCase("storefront")) {
                    Constant.addEventMultiple("storefront", "screen", "More", "view", "itemView", null,null);
                    Intent subscriptionIntent = new Intent(context, StoreFrontHomeActivity.class);
                    subscriptionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(subscriptionIntent);
                } else if (statKeys.get(pos).equalsIgnoreCase("zcar")) {
                    // Hands the tap entirely to ZCustomCarRent, with no analytics event.
                    ZCustomCarRent.callManagement(context);
                }
            }

        });

        // Runs on every bind, but only the items card acts on it. It attaches the SpotLight hint
        // to that card's view and clears the activity's flag, so the hint is attached once each
        // time the flag is raised.
        if(((HomeBaseActivity)context).isSyncIssue()) {
            if (statKeys.get(pos).equalsIgnoreCase("items")) {
                SpotLight.AddItem_NOItem((HomeBaseActivity) context, viewHolder.itemView, "itemManagement",null);
                ((HomeBaseActivity)context).setSyncIssue(false);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One card per key.
        return statKeys.size();
    }


    /**
     * Shows the sheet first and then fills it. In landscape the sheet is fully expanded, and on
     * screens wider than 450 dp its window is capped at 450 dp wide and full height.
     */
    public final void showItemPriceSheet(String type) {
        View sheetView = ((HomeBaseActivity)context).getLayoutInflater().inflate(R.layout.price_sheet, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
        if (((HomeBaseActivity)context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View bottomSheetInternal = mBottomSheetDialog.findViewById(R.id.bottomSheet);
            // BottomSheetBehavior.from throws unless the bottomSheet view sits in a
            // CoordinatorLayout with a BottomSheetBehavior attached.
            BottomSheetBehavior.from((FrameLayout)bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration configuration = ((HomeBaseActivity)context).getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                    configuration.screenWidthDp > 450) {
                // Converts 450 dp to pixels with the system display density, rounding to the
                // nearest pixel. Density 2.0 gives (int)(900 + 0.5) = 900 px, and density 2.625
                // gives (int)(1181.25 + 0.5) = 1181 px.
                float density  = Resources.getSystem().getDisplayMetrics().density;
                int x= (int) (450 * density + 0.5f);
                mBottomSheetDialog.getWindow().setLayout(x, ViewGroup.LayoutParams.MATCH_PARENT);

            }
        }

        // Any type other than costPrice is titled as selling price.
        if(type.equalsIgnoreCase("costPrice"))
            ((TextView) sheetView.findViewById(R.id.titleView)).setText(R.string.costPriceLabel);
        else
            ((TextView) sheetView.findViewById(R.id.titleView)).setText(R.string.sellingPriceLabel);

        RecyclerView priceList = (RecyclerView) mBottomSheetDialog.findViewById(R.id.priceList);
        PriceAdapter priceAdapter = new PriceAdapter(context, (TextView) sheetView.findViewById(R.id.emptyView));
        // priceType is assigned before any variant is added and before sort, filter and refresh
        // run.
        priceAdapter.priceType = type;
        priceList.setLayoutManager(new LinearLayoutManager(context));
        priceList.setAdapter(priceAdapter);

        // Adds one entry per item variant. For example, an item with three price_unit variants
        // makes three addVariant calls.
        for(Items i: StateValue.allItemsList) {
            for(FirestoreVariant v: i.getPrice_unit()) {
                priceAdapter.addVariant(i,v);
            }
        }

        // sort, filter and refresh run in that order once every variant is in. rows is read only
        // after refresh.
        priceAdapter.sort();
        priceAdapter.filter();
        priceAdapter.refresh();


        // With no rows left, the sheet that was already shown above is closed again at once.
        if(priceAdapter.rows.size() == 0) {
            mBottomSheetDialog.dismiss();
        }

        sheetView.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Logs the tap to both analytics channels and shows the SMS sheet, sized for landscape the
     * same way as the price sheet. It then fills the sheet from StateValue.businessValue's SMS
     * map.
     */
    public void showSmsSheet() {
        Constant.addEvent("SMSButton", "", "");
        Constant.addEventFB(context, "SMSButton", "", "");

        View sheetView = ((HomeBaseActivity)context).getLayoutInflater().inflate(R.layout.sms_sheet, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
        if (((HomeBaseActivity)context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View bottomSheetInternal = mBottomSheetDialog.findViewById(R.id.bottomSheet);
            BottomSheetBehavior.from((FrameLayout)bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration configuration = ((HomeBaseActivity)context).getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                    configuration.screenWidthDp > 450) {
                float density  = Resources.getSystem().getDisplayMetrics().density;
                int x= (int) (450 * density + 0.5f);
                mBottomSheetDialog.getWindow().setLayout(x, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        sheetView.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });


        // Plan selection and the free claim are set up only when the saved country code is "IN",
        // compared case-insensitively. Other countries get the claim container and the claim
        // button hidden.
        if (LocalSave.getCountryCode(context).equalsIgnoreCase("IN")) {
            sheetView.findViewById(R.id.freeClaimContainer).setVisibility(View.VISIBLE);

            // The claim button is hidden once the SMS map has an isFreeClaimed key, whatever its
            // value, and shown otherwise.
            if (StateValue.businessValue != null && StateValue.businessValue.getSms() != null && StateValue.businessValue.getSms().containsKey("isFreeClaimed")) {

                if (StateValue.businessValue.getSms().containsKey("isFreeClaimed")) {
                    sheetView.findViewById(R.id.claimFreeButton).setVisibility(View.GONE);
                } else {
                    sheetView.findViewById(R.id.claimFreeButton).setVisibility(View.VISIBLE);
                }

            } else {
                sheetView.findViewById(R.id.claimFreeButton).setVisibility(View.VISIBLE);
            }

            ((AppCompatButton) sheetView.findViewById(R.id.buyButton)).setVisibility(View.VISIBLE);

            ((AppCompatButton) sheetView.findViewById(R.id.buyButton)).setEnabled(false);
            ((RadioGroup) sheetView.findViewById(R.id.smsPlanGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each change clears the map first, so only the newly chosen plan's keys
                    // remain. For example, checking plan3 leaves type sms_recharge, valid -1, cost
                    // 84.0, note "300 SMS for ₹84" and smsCount 300, and relabels the button "Buy
                    // ₹84".
                    rechargeData.clear();
                    rechargeData.put("type", "sms_recharge");
                    rechargeData.put("valid", -1);
                    String buy = "Buy ";

                    if (checkedId == R.id.plan1) {
                        buy = buy + "₹30";
                        rechargeData.put("cost", Double.parseDouble("30"));
                        rechargeData.put("note", "100 SMS for ₹30");
                        rechargeData.put("smsCount", 100);
                    } else if (checkedId == R.id.plan2) {
                        buy = buy + "₹60";
                        rechargeData.put("cost", Double.parseDouble("60"));
                        rechargeData.put("note", "200 SMS for ₹60");
                        rechargeData.put("smsCount", 200);
                    } else if (checkedId == R.id.plan3) {
                        buy = buy + "₹84";
                        rechargeData.put("cost", Double.parseDouble("84"));
                        rechargeData.put("note", "300 SMS for ₹84");
                        rechargeData.put("smsCount", 300);
                    } else if (checkedId == R.id.plan4) {
                        buy = buy + "₹135";
                        rechargeData.put("cost", Double.parseDouble("135"));
                        rechargeData.put("note", "500 SMS for ₹135");
                        rechargeData.put("smsCount", 500);
                    } else if (checkedId == R.id.plan5) {
                        buy = buy + "₹250";
                        rechargeData.put("cost", Double.parseDouble("250"));
                        rechargeData.put("note", "1000 SMS for ₹250");
                        rechargeData.put("smsCount", 1000);
                    }

                    ((AppCompatButton) sheetView.findViewById(R.id.buyButton)).setEnabled(true);
                    ((AppCompatButton) sheetView.findViewById(R.id.buyButton)).setText(buy);
                }
            });
        } else {
            sheetView.findViewById(R.id.freeClaimContainer).setVisibility(View.GONE);
            sheetView.findViewById(R.id.claimFreeButton).setVisibility(View.GONE);
        }

        ((AppCompatButton) sheetView.findViewById(R.id.buyButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the selected plan's note for both analytics events, then starts the
                // purchase with this sheet.
                Constant.addEvent("SMSButton_Buy", "plan", rechargeData.get("note").toString());
                Constant.addEventFB(context, "SMSButton_But", "plan", rechargeData.get("note").toString());
                submitSmsRecharge(mBottomSheetDialog);
            }
        });

        sheetView.findViewById(R.id.claimFreeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the call, so the claim's outcome is reported only
                // through toasts and the loading dialog.
                Map<String, Object> payload = new HashMap<>();
                Toast.makeText(context, R.string.processingMessage, Toast.LENGTH_LONG).show();
                mBottomSheetDialog.dismiss();
                // Asks the callable addSMSBalance to add 50 SMS for the selected business and
                // country.
                payload.put("addedSms", 50);
                payload.put("businessId", LocalSave.getSelectedBusinessId(context));
                payload.put("countryCode", LocalSave.getCountryCode(context));

                loadingDialog = new LoadingDialog.DialogBuilder(context)
                        .setMessage(R.string.processingMessage)
                        .setFonts("lato_bold.ttf", "lato_regular.ttf")
                        .showProgress(true, 0)
                        .build();


                // Task.continueWith without an executor runs its continuation on the main thread,
                // so the toasts and the Handler below run on the UI thread.
                FirebaseFunctions.getInstance()
                        .getHttpsCallable("addSMSBalance")
                        .call(payload)
                        .continueWith(new Continuation<a23, String>() {
                            @Override
                            public String then(Task<a23> task) throws Exception {
                                // A failed call or null result closes the loader and shows the
                                // claim-failed message. So does any exception while parsing or
                                // reading "success".
                                if (!task.isSuccessful() || task.getResult().getData() == null) {
                                    loadingDialog.dismiss();
                                    Toast.makeText(context, context.getString(R.string.claimFailedMessage), Toast.LENGTH_LONG).show();
                                    return null;
                                }
                                if (task.getResult().getData() != null) {
                                    try {
                                        // The callable's data is turned into text with toString
                                        // before JsonResponse parses it.
                                        JsonResponse result = new JsonResponse(task.getResult().getData().toString());
                                        if ((Boolean) result.get("success")) {
                                            Constant.addEvent("SMSButton_Claim", "sms", "50");
                                            Constant.addEventFB(context, "SMSButton_Claim", "sms", "50");
                                            Toast.makeText(context, "Congratulations", Toast.LENGTH_LONG).show();
                                            // After the congratulation toast, waits 1000 ms before
                                            // closing the loader and switching the home activity
                                            // to its analytics tab.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadingDialog.dismiss();
                                                    ((HomeBaseActivity) context).selectAnalyticsTab();
                                                }
                                            }, 1000);

                                        } else {
                                            Toast.makeText(context, context.getString(R.string.claimFailedMessage), Toast.LENGTH_LONG).show();
                                        }
                                    }catch(Exception x) {
                                        loadingDialog.dismiss();
                                        Toast.makeText(context, context.getString(R.string.claimFailedMessage), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // On this path the continuation's result is the raw data string,
                                // but the task built by this chain is not kept anywhere.
                                return task.getResult().getData().toString();
                            }
                        });

            }
        });


        ((TextView) sheetView.findViewById(R.id.smsLeftText)).setTextColor(Constant.getColor(context, R.color.colorAccent));

        // The remaining count shows in colorAccent unless its integer value is 0 or below, such as
        // "0" or "-3", which turns it colorNegative. A missing map or key shows "0".
        if (StateValue.businessValue != null && StateValue.businessValue.getSms() != null && StateValue.businessValue.getSms().containsKey("left")) {
            ((TextView) sheetView.findViewById(R.id.smsLeftText)).setText(StateValue.businessValue.getSms().get("left").toString());
            if (Integer.parseInt(StateValue.businessValue.getSms().get("left").toString()) <= 0) {
                ((TextView) sheetView.findViewById(R.id.smsLeftText)).setTextColor(Constant.getColor(context, R.color.colorNegative));
            }
        } else {
            ((TextView) sheetView.findViewById(R.id.smsLeftText)).setText("0");
        }
        // The sent count is shown as stored, or "0" when the map or key is absent.
        if (StateValue.businessValue != null && StateValue.businessValue.getSms() != null && StateValue.businessValue.getSms().containsKey("sent")) {
            ((TextView) sheetView.findViewById(R.id.smsSentText)).setText(StateValue.businessValue.getSms().get("sent").toString());
        } else {
            ((TextView) sheetView.findViewById(R.id.smsSentText)).setText("0");
        }
    }


    /**
     * Creates a pending recharge transaction from rechargeData and writes it to the selected
     * business's transactions. Only after the write succeeds does it open PaymentActivity and
     * close the sheet.
     */
    public final void submitSmsRecharge(BottomSheetDialog dialog) {
        Toast.makeText(context, context.getString(R.string.pendingToast), Toast.LENGTH_LONG).show();
        Transaction t = new Transaction();
        t.setVersion(1);
        // document() with no path makes a new reference with a client-generated id. The same id
        // keys the write and is passed to PaymentActivity.
        t.setoId(Reff.getBusinessTransactions(LocalSave.getSelectedBusinessId(context)).document().getId());
        t.setStatus("pending");
        t.setcAt(TimeSource.now());
        t.setuAt(TimeSource.now());
        // Unboxes the plan's cost, so rechargeData must already hold a Double "cost", which only
        // plan selection puts there.
        t.setAmount((Double) rechargeData.get("cost"));
        t.setbId(LocalSave.getSelectedBusinessId(context));
        // FirebaseAuth returns a null current user when no one is signed in, so this path needs a
        // signed-in user.
        t.setBy(FirebaseAuth.getInstance().getCurrentUser().getUid());
        t.setType("recharge");
        t.setEmail(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        List<Map<String, Object>> details = new ArrayList<>();
        // The plan map becomes the only entry of the transaction's details list.
        details.add(rechargeData);
        t.setDetails(details);
        t.setCountryCode(LocalSave.getCountryCode(context));

        Reff.getBusinessTransactions(LocalSave.getSelectedBusinessId(context))
                .document(t.getoId())
                .set(t, SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Intent intent = new Intent(context, PaymentActivity.class);
                        intent.putExtra("id", t.getoId());
                        intent.putExtra("type", "sms");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed write is only logged. The sheet stays open and no payment
                        // screen starts.
                        CrashlyticsReff.logException(e);
                    }
                });


    }

    /**
     * Holds the two TextViews of one card, looked up once when the holder is created rather than
     * on every bind.
     */
    public class StatViewHolder extends RecyclerView.ViewHolder {

        public TextView valueView;
        public TextView labelView;

        public StatViewHolder(View view) {
            super(view);

            valueView = (TextView) view.findViewById(R.id.valueText);
            labelView = (TextView) view.findViewById(R.id.labelText);
        }
    }
}
