/*
 * Fills a bottom-sheet list with the business charge settings of one section, such as taxes,
 * discounts or one kind of fee, and leaves out the ones the current sale already holds. The
 * constructor takes the settings from StateValue, but no rows appear until setCurrentSale gets a
 * non-null sale, which runs filterSettings and refreshes the list. Each row shows the setting's
 * name and a subtitle from describeSetting. Tapping a row turns the setting into a SaleTax,
 * SaleDiscount or SaleCharge, passes it to the listener and closes the dialog.
 */
package com.synevik.library;

import kotlin.text.StringsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.SaleHelper;
import com.eldevio.pos.common.model.BusinessChargeSetting;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleCharge;
import com.eldevio.pos.common.model.SaleDiscount;
import com.eldevio.pos.common.model.SaleTax;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ChargeSettingAdapter extends RecyclerView.Adapter<ChargeSettingAdapter.SettingViewHolder> {
    public final Context context;
    public final LocaleUtil localeUtil;
    /**
     * Must match one of the case labels in filterSettings exactly; any other text goes to the
     * default branch.
     */
    public final String sectionType; // e.g. "Tax Charge", "Discount", "Delivery Fee"
    public Sale currentSale;
    /**
     * When StateValue held a list at construction, this is that same list object; the adapter
     * reads it but never adds to it.
     */
    public List<BusinessChargeSetting> allSettings = new ArrayList<>();     // all business charge settings
    /**
     * Rebuilt by filterSettings. RecyclerView positions index into it, so getItemCount and
     * onBindViewHolder must both read this list.
     */
    public List<BusinessChargeSetting> visibleSettings = new ArrayList<>(); // filtered view for this sectionType
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final com.synevik.library.ChargeSelectionListener listener;

    public ChargeSettingAdapter(Context context, String text, com.google.android.material.bottomsheet.BottomSheetDialog m, LocaleUtil localeUtil, com.synevik.library.ChargeSelectionListener listener) {
        this.context = context;
        this.localeUtil = localeUtil;
        sectionType = text;
        this.listener = listener;
        // Read only once. A null value leaves allSettings as the empty list from its initializer,
        // and if StateValue.businessChargeSettings is reassigned later, this adapter keeps the
        // list it read here.
        List<BusinessChargeSetting> businessChargeSettings = StateValue.businessChargeSettings;
        if (businessChargeSettings != null) {
            allSettings = businessChargeSettings;
        }
        // Starts empty, so getItemCount is zero until setCurrentSale runs the filter.
        visibleSettings = new ArrayList<>();
        this.dialog = m;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself; parent is
        // passed only so the layout parameters resolve.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(Layouts.item_charge_setting, parent, false);
        return new SettingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int position) {
        // The RecyclerView supplies position, and it indexes visibleSettings; setCurrentSale keeps
        // the two in step by calling notifyDataSetChanged.
        BusinessChargeSetting setting = visibleSettings.get(position);

        holder.getTitleView().setText(setting.getName());
        holder.getSubtitleView().setText(describeSetting(setting));

        // The click handler captures this row's setting, and settingType decides which sale object
        // is built and which listener method receives it.
        holder.itemView.setOnClickListener(v -> {
            if (Intrinsics.areEqual(setting.getSettingType(), "tax")) {
                SaleTax tax = new SaleTax();
                tax.setId(setting.getId());
                tax.setName(setting.getName());
                tax.setValue(setting.getValue());
                // The tax type comes from the config_default_tax_type string resource, not from
                // the setting; describeSetting uses the same resource to name an unnamed tax.
                String default_tax_type = context.getString(ResourceIds6.config_default_tax_type);
                tax.setTaxType(default_tax_type);
                listener.onTaxSelected(tax);
            } else if (Intrinsics.areEqual(setting.getSettingType(), "discount")) {
                SaleDiscount discount = new SaleDiscount();
                discount.setId(setting.getId());
                discount.setName(setting.getName());
                discount.setPercentage(setting.isPercentage());
                discount.setValue(setting.getValue());
                listener.onDiscountSelected(discount);
            } else if (Intrinsics.areEqual(setting.getSettingType(), "charge")) {
                SaleCharge charge = new SaleCharge();
                charge.setId(setting.getId());
                // requireNonNull throws NullPointerException for a charge setting with no
                // chargeId, before the listener is called and before the dialog is dismissed.
                charge.setChargeId(Objects.requireNonNull(setting.getChargeId()));
                charge.setName(setting.getName());
                charge.setPercentage(setting.isPercentage());
                charge.setValue(setting.getValue());
                listener.onChargeSelected(charge);
            }
            // Runs on every tap, including a setting whose type matches none of the three
            // branches; in that case no listener method is called.
            dialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return visibleSettings.size();
    }

    /**
     * Builds the subtitle as the name followed directly by a value in parentheses. For example, a
     * percentage discount named Staff gives Staff, then an open parenthesis, the formatted value,
     * a percent sign and a close parenthesis; a fixed-amount discount shows the money string in
     * the parentheses instead. Any type other than charge, tax or discount returns an empty
     * string.
     */
    public final String describeSetting(BusinessChargeSetting setting) {
        if (Intrinsics.areEqual(setting.getSettingType(), "charge")) {
            // Charges: service, delivery, etc.
            String name = setting.getName();
            // A null or blank name is replaced by a string resource chosen from the chargeId. If
            // SaleHelper finds none, tax_type_tax is used. The chargeId must not be null here, or
            // requireNonNull throws.
            if ((name == null || StringsKt.isBlank(name))) {
                Integer resId = SaleHelper.Companion.getStringResourceFromChargeType(Objects.requireNonNull(setting.getChargeId()));
                name = context.getString(
                        resId != null ? resId :
                                ResourceIds6.tax_type_tax
                );
            }
            if (setting.isPercentage()) {
                String percentage = "(" + LocaleUtil.formatDecimalDefault(localeUtil, setting.getValue(), null, 2, null) + "%)";
                name += percentage;
            } else {
                String money = "(" + localeUtil.formatMoney(setting.getValue(), FormatStyle.DEFAULT.build()) + ")";
                name += money;
            }
            return name;
        } else if (Intrinsics.areEqual(setting.getSettingType(), "tax")) {
            String name = setting.getName();
            if ((name == null || StringsKt.isBlank(name))) {
                // An unnamed tax gets its name from the configured default tax type and also falls
                // back to tax_type_tax.
                Integer resId = SaleHelper.Companion.getStringResourceFromTaxType(context.getString(ResourceIds6.config_default_tax_type));
                name = context.getString(
                        resId != null ? resId :
                                ResourceIds6.tax_type_tax
                );
            }
            // A tax is always shown as a percentage; this branch does not check isPercentage.
            String percentage = "(" + LocaleUtil.formatDecimalDefault(localeUtil, setting.getValue(), null, 2, null) + "%)";
            name += percentage;
            return name;
        } else if (Intrinsics.areEqual(setting.getSettingType(), "discount")) {
            String name = setting.getName();
            if ((name == null || StringsKt.isBlank(name))) {
                name = context.getString(ResourceIds6.default_discount_name);
            }
            if (setting.isPercentage()) {
                String percentage = "(" + LocaleUtil.formatDecimalDefault(localeUtil, setting.getValue(), null, 2, null) + "%)";
                return name + percentage;
            } else {
                String money = "(" + localeUtil.formatMoney(setting.getValue(), FormatStyle.DEFAULT.build()) + ")";
                return name + money;
            }
        }
        return "";
    }

    // Keeps the settings of this section's kind that the sale does not contain yet.
    public void filterSettings(Sale sale) {
        // Each case keeps settings of one kind and drops those whose id matches an entry already
        // in the sale's state. Tax Charge and Discount match on settingType, and the four fee
        // sections match on the chargeId values other, service, delivery and packing. For example,
        // with Delivery Fee, two delivery settings with ids 5 and 7, and a sale charge with id 5,
        // only setting 7 remains. The order of allSettings is kept.
        List<BusinessChargeSetting> filtered;
        switch (sectionType) {
            case "Tax Charge":
                filtered = new ArrayList<>();
                for (BusinessChargeSetting setting : allSettings) {
                    if (!Intrinsics.areEqual(setting.getSettingType(), "tax")) {
                        continue;
                    }
                    boolean applied = false;
                    // Ids are compared through Intrinsics.areEqual, which treats two nulls as
                    // equal, so a tax already on the sale hides the setting it came from.
                    for (SaleTax tax : sale.state.getTaxes()) {
                        if (Intrinsics.areEqual(tax.getId(), setting.getId())) {
                            applied = true;
                            break;
                        }
                    }
                    if (!applied) {
                        filtered.add(setting);
                    }
                }
                break;
            case "Discount":
                filtered = new ArrayList<>();
                for (BusinessChargeSetting setting : allSettings) {
                    if (!Intrinsics.areEqual(setting.getSettingType(), "discount")) {
                        continue;
                    }
                    boolean applied = false;
                    for (SaleDiscount discount : sale.state.getDiscounts()) {
                        if (Intrinsics.areEqual(discount.getId(), setting.getId())) {
                            applied = true;
                            break;
                        }
                    }
                    if (!applied) {
                        filtered.add(setting);
                    }
                }
                break;
            case "Other Fee":
                filtered = new ArrayList<>();
                for (BusinessChargeSetting setting : allSettings) {
                    // Fee sections filter on chargeId, not settingType, so a setting whose
                    // chargeId is other is kept whatever its settingType is.
                    if (!Intrinsics.areEqual(setting.getChargeId(), "other")) {
                        continue;
                    }
                    boolean applied = false;
                    // An applied fee is found by SaleCharge id, which the click handler copied
                    // from the setting id.
                    for (SaleCharge charge : sale.state.getCharges()) {
                        if (Intrinsics.areEqual(charge.getId(), setting.getId())) {
                            applied = true;
                            break;
                        }
                    }
                    if (!applied) {
                        filtered.add(setting);
                    }
                }
                break;
            case "Service Charge/Fee":
                filtered = new ArrayList<>();
                for (BusinessChargeSetting setting : allSettings) {
                    if (!Intrinsics.areEqual(setting.getChargeId(), "service")) {
                        continue;
                    }
                    boolean applied = false;
                    for (SaleCharge charge : sale.state.getCharges()) {
                        if (Intrinsics.areEqual(charge.getId(), setting.getId())) {
                            applied = true;
                            break;
                        }
                    }
                    if (!applied) {
                        filtered.add(setting);
                    }
                }
                break;
            case "Delivery Fee":
                filtered = new ArrayList<>();
                for (BusinessChargeSetting setting : allSettings) {
                    if (!Intrinsics.areEqual(setting.getChargeId(), "delivery")) {
                        continue;
                    }
                    boolean applied = false;
                    for (SaleCharge charge : sale.state.getCharges()) {
                        if (Intrinsics.areEqual(charge.getId(), setting.getId())) {
                            applied = true;
                            break;
                        }
                    }
                    if (!applied) {
                        filtered.add(setting);
                    }
                }
                break;
            case "Package Fee":
                filtered = new ArrayList<>();
                for (BusinessChargeSetting setting : allSettings) {
                    if (!Intrinsics.areEqual(setting.getChargeId(), "packing")) {
                        continue;
                    }
                    boolean applied = false;
                    for (SaleCharge charge : sale.state.getCharges()) {
                        if (Intrinsics.areEqual(charge.getId(), setting.getId())) {
                            applied = true;
                            break;
                        }
                    }
                    if (!applied) {
                        filtered.add(setting);
                    }
                }
                break;
            default:
                // Section names that match no case get the list from ConfigHelper.emptyList.
                filtered = ConfigHelper.emptyList();
                break;
        }
        // Only swaps the list. Callers must call notifyDataSetChanged afterwards, as
        // setCurrentSale does.
        visibleSettings = filtered;
    }

    public void setCurrentSale(Sale sale) {
        currentSale = sale;
        // A null sale is stored, but visibleSettings and the rows on screen stay as they were.
        if (sale != null) {
            // The filter must run before the notify so the RecyclerView reads the new count and
            // rows.
            filterSettings(sale);
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the title and subtitle views once, when the row view is created, so binding does not
     * search the layout again.
     */
    public final class SettingViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;

        public SettingViewHolder(View view) {
            super(view);
            View viewById = view.findViewById(ViewIdsA.title);
            titleView = (TextView) viewById;
            View viewById2 = view.findViewById(ViewIdsA.subtitle);
            subtitleView = (TextView) viewById2;
        }

        public final TextView getSubtitleView() {
            return this.subtitleView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
