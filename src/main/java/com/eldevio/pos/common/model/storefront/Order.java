/*
 * Holds one storefront order's cart lines, total lines and fulfilment details for Firestore, which
 * ignores unknown document keys when reading. The get/set pairs expose stored fields.
 * getGrandDiscount, getGrandTax, getGrandTotal and getSubTotal scan the totals list by each
 * entry's code, and getProfit sums the cart. Because these are public getters, Firestore's object
 * mapping also writes their results as properties when an Order is serialized.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public final class Order {
    /**
     * Both lists are typed with wildcards so the setters accept lists of subtypes. The getters
     * return the same list object through an unchecked cast, so edits made through it change this
     * order.
     */
    private List<? extends CartItems> cart;
    private List<? extends TotalDetails> totals;
    private PersonalDetails personalDetails;
    private ShippingDetails shippingDetails;
    private PickupDetails pickupDetails;
    private DineInDetails dineInDetails;
    private Appointment appointment;
    private DeliverySlot deliverySlot;
    private String type;

    public final Appointment getAppointment() {
        return this.appointment;
    }

    public final List<CartItems> getCart() {
        return (List<CartItems>) this.cart;
    }

    public final DeliverySlot getDeliverySlot() {
        return this.deliverySlot;
    }

    public final DineInDetails getDineInDetails() {
        return dineInDetails;
    }

    public final PersonalDetails getPersonalDetails() {
        return personalDetails;
    }

    public final PickupDetails getPickupDetails() {
        return pickupDetails;
    }

    public final ShippingDetails getShippingDetails() {
        return shippingDetails;
    }

    public final List<TotalDetails> getTotals() {
        return (List<TotalDetails>) this.totals;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCart(List<? extends CartItems> list) {
        this.cart = list;
    }

    public final void setDineInDetails(DineInDetails dineInDetails) {
        this.dineInDetails = dineInDetails;
    }

    public final void setPersonalDetails(PersonalDetails personalDetails) {
        this.personalDetails = personalDetails;
    }

    public final void setPickupDetails(PickupDetails pickupDetails) {
        this.pickupDetails = pickupDetails;
    }

    public final void setShippingDetails(ShippingDetails shippingDetails) {
        this.shippingDetails = shippingDetails;
    }

    public final void setTotals(List<? extends TotalDetails> list) {
        this.totals = list;
    }

    public final void setDeliverySlot(final DeliverySlot deliverySlot) {
        this.deliverySlot = deliverySlot;
    }

    public final void setType(final String type) {
        this.type = type;
    }

    public final void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    /**
     * Adds the amount of every total whose lower-cased code contains "discount". For example,
     * codes "Discount" 5.0 and "coupon_discount" 3.0 give 8.0. A null list gives 0.0, and each
     * entry needs a non-null code or toLowerCase throws.
     */
    public final double getGrandDiscount() {
        double discount = 0;
        if (totals != null) {
            for (TotalDetails totalDetails : totals) {
                if (totalDetails.getCode().toLowerCase().contains("discount")) {
                    discount = discount + totalDetails.getAmount();
                }
            }
        }
        return discount;
    }

    /**
     * Uses the same substring scan for "tax", so "tax" 2.0 plus "service_tax" 1.5 gives 3.5.
     */
    public final double getGrandTax() {
        double tax = 0.0;
        if (totals != null) {
            for (TotalDetails totalDetails : totals) {
                if (totalDetails.getCode().toLowerCase().contains("tax")) {
                    tax = tax + totalDetails.getAmount();
                }
            }
        }
        return tax;
    }

    /**
     * Returns the first total whose code equals "grand_total" ignoring case, so "GRAND_TOTAL"
     * matches. No match, or a null list, gives 0.0. Calling equalsIgnoreCase on the literal
     * tolerates a null code.
     */
    public final double getGrandTotal() {
        if (totals != null) {
            for (TotalDetails totalDetails : totals) {
                if ("grand_total".equalsIgnoreCase(totalDetails.getCode())) {
                    return totalDetails.getAmount();
                }
            }
        }
        return 0.0;
    }

    /**
     * Sums each cart line's profit. The cart must be set first, because unlike the totals scans
     * this loop has no null check.
     */
    public final double getProfit() {
        double profit = 0.0;
        for (CartItems cartItems : this.cart) {
            profit = profit + cartItems.getProfit();
        }
        return profit;
    }

    /**
     * Needs an exact, case-insensitive match on "subtotal"; a code such as "sub_total" does not
     * match and the result is 0.0.
     */
    public final double getSubTotal() {
        if (totals != null) {
            for (TotalDetails totalDetails : totals) {
                if ("subtotal".equalsIgnoreCase(totalDetails.getCode())) {
                    return totalDetails.getAmount();
                }
            }
        }
        return 0.0;
    }
}
