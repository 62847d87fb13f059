/*
 * Gates staff actions on business permissions read through LocalSave.getBusinessPermissionV2.
 * Nearly every check returns an inverted result: false as soon as one of its keys is granted, and
 * true when access is denied, first showing the shared notice built by du7.b when msg is true.
 * Multi-key checks test a broad key before narrower ones, so a broad grant such as _ITEM also
 * covers create, edit and view. checkCanDeleteReceipt uses the opposite convention, and canUseSF
 * combines the four storefront checks without showing any notice.
 */
package com.eldevio.pos.common.helper;

import android.content.Context;

import com.synevik.library.du7;
import com.synevik.library.ew5;

public class StaffHelper {
    /**
     * True means denied: with _BUSINESS missing and msg false, the caller gets true and nothing is
     * shown.
     */
    public static boolean checkBusiness(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._BUSINESS))
            return false;
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Tests the same key with the same outcome as isAdmin, which also checks only
     * _BUSINESS_SETTINGS.
     */
    public static boolean checkBusinessSettings(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._BUSINESS_SETTINGS))
            return false;
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * _ITEM is tried first and short-circuits; a staff member holding only _ITEM_CREATE still gets
     * false, meaning allowed.
     */
    public static boolean checkCanAddItems(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._ITEM)) {
            return false;
        }

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._ITEM_CREATE)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Editing accepts _ITEM or _ITEM_EDIT; _ITEM_CREATE alone does not allow edits, so this
     * returns true for such a user.
     */
    public static boolean checkCanEditItems(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._ITEM)) {
            return false;
        }

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._ITEM_EDIT)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Only the broad _ITEM key passes here, so create-only or view-only staff get true, meaning
     * refused.
     */
    public static boolean checkAdminItems(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._ITEM)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Viewing accepts any of three keys, including _ITEM_CREATE, so anyone who may create items
     * may also see them; _ITEM_EDIT is not among the accepted keys.
     */
    public static boolean checkItemView(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._ITEM)) {
            return false;
        }

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._ITEM_CREATE)) {
            return false;
        }

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._ITEM_VIEW)) {
            return false;
        }

        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Viewing all receipts passes with _INVOICE, _INVOICE_EDIT or _INVOICE_VIEW; _INVOICE_RETURN
     * alone is not enough.
     */
    public static boolean checkCanViewALLReceipt(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._INVOICE)) {
            return false;
        }
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._INVOICE_EDIT)) {
            return false;
        }

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._INVOICE_VIEW)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Accepts _INVOICE or _INVOICE_EDIT, a subset of the keys checkCanViewALLReceipt accepts.
     */
    public static boolean checkCanEditReceipt(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._INVOICE)) {
            return false;
        }
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._INVOICE_EDIT)) {
            return false;
        }

        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Unlike the other checks, true here means allowed: it returns true when _INVOICE is granted,
     * and false after the optional notice when it is not, so a caller written for the neighbouring
     * checks' convention reads the result the other way round.
     */
    public static boolean checkCanDeleteReceipt(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._INVOICE)) {
            return true;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return false;
    }

    /**
     * Returns pass with _INVOICE or _INVOICE_RETURN; _INVOICE_EDIT does not cover returns.
     */
    public static boolean checkCanReturnReceipt(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._INVOICE)) {
            return false;
        }

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._INVOICE_RETURN)) {
            return false;
        }

        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }


    /**
     * Single-key check on _DISCOUNT; the sale checks that follow for credit, free items, charges,
     * tax and gifts use the same one-key pattern, each with its own key.
     */
    public static boolean checkCanGiveDiscount(Context context, boolean msg) {

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._DISCOUNT)) {
            return false;
        }


        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    public static boolean checkCanGiveCredit(Context context, boolean msg) {

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._SALE_CREDIT)) {
            return false;
        }


        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }


    public static boolean checkCanGiveFree(Context context, boolean msg) {

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._FREE)) {
            return false;
        }


        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    public static boolean checkChargers(Context context, boolean msg) {

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._SALE_CHARGE)) {
            return false;
        }


        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    public static boolean checkTaxChargers(Context context, boolean msg) {

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._SALE_TAX)) {
            return false;
        }


        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }


    public static boolean checkCanGiveGift(Context context, boolean msg) {

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._GIFT)) {
            return false;
        }


        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Adding customers passes with _CUSTOMER or _CUSTOMER_CREATE.
     */
    public static boolean checkCanAddCustomer(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._CUSTOMER)) {
            return false;
        }

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._CUSTOMER_CREATE)) {
            return false;
        }

        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Adding an expense passes with _EXPENSE or _EXPENSE_ADD, whereas checkCanModifyExpense below
     * accepts only _EXPENSE.
     */
    public static boolean checkCanAddExpense(Context context, boolean msg) {

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._EXPENSE)) {
            return false;
        }

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._EXPENSE_ADD)) {
            return false;
        }


        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    public static boolean checkCanModifyExpense(Context context, boolean msg) {

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._EXPENSE)) {
            return false;
        }


        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Uses the same test as the first step of every customer check: only _CUSTOMER passes.
     */
    public static boolean checkCustomerAdmin(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._CUSTOMER)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Any of _CUSTOMER, _CUSTOMER_CREATE or _CUSTOMER_VIEW allows viewing; _CUSTOMER_EDIT alone
     * does not.
     */
    public static boolean checkCustomerView(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._CUSTOMER)) {
            return false;
        }

        if (LocalSave.getBusinessPermissionV2(context, LocalSave._CUSTOMER_CREATE)) {
            return false;
        }
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._CUSTOMER_VIEW)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Editing passes with _CUSTOMER or _CUSTOMER_EDIT; create-only staff get true, meaning
     * refused.
     */
    public static boolean checkCanEditCustomer(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._CUSTOMER)) {
            return false;
        }
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._CUSTOMER_EDIT)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Reports and staff management each depend on a single key with no narrower alternative.
     */
    public static boolean checkReport(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._REPORT)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    public static boolean checkStaff(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._STAFF)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Shows the same notice the checks show, unconditionally and without reading any permission.
     */
    public static void dontHavePermission(Context context) {
        du7.b(context, ew5.b1, 1).show();
    }

    /**
     * Tests _BUSINESS_SETTINGS exactly as checkBusinessSettings does; true means the key is
     * missing.
     */
    public static boolean isAdmin(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._BUSINESS_SETTINGS)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Each of the four storefront checks tests one _SF_ key, and canUseSF combines them.
     */
    public static boolean checkSFOrder(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._SF_ORDERS)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    public static boolean checkSFItemPublish(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._SF_PUBLISH)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    public static boolean checkSFManageBanner(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._SF_MANAGE_BANNERS)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    public static boolean checkSFSettings(Context context, boolean msg) {
        if (LocalSave.getBusinessPermissionV2(context, LocalSave._SF_SETTINGS)) {
            return false;
        }
        if (msg)
            du7.b(context, ew5.b1, 1).show();
        return true;
    }

    /**
     * Passes msg false, so no notice appears. The && chain is true only when all four checks
     * report denial, and that case maps to false. With only _SF_PUBLISH granted, checkSFOrder and
     * checkSFManageBanner return true, checkSFItemPublish returns false, the chain stops before
     * checkSFSettings, and the method returns true. It returns false only when no storefront key
     * is granted.
     */
    public static boolean canUseSF(Context context) {
        if (checkSFOrder(context, false) &&
                checkSFManageBanner(context, false) &&
                checkSFItemPublish(context, false) &&
                checkSFSettings(context, false)) {
            return false;
        }
        return true;
    }
}
