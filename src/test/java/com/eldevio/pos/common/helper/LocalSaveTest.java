/*
 * Checks LocalSave's device settings and the Common helpers that format numbers and prices, using
 * the application context under Robolectric. The selected business id scopes some settings:
 * receipt prefix, prefix count and business currency read back the values of whichever business is
 * selected. The country currency does not depend on it. Tests that change the default Locale rely
 * on tearDown to restore it, because the digit and separator results depend on that locale.
 */
package com.eldevio.pos.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The settings kept on the device, and the number and price formats built on them. */
@RunWith(RobolectricTestRunner.class)
public class LocalSaveTest {

    private Context context;
    private Locale defaultLocale;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The locale in effect before each test is kept so tearDown can put it back.
        defaultLocale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void languagePickedInTheDialogIsSavedAndReadBack() {
        assertNull(LocalSave.getLangCode(context));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] chosen = new String[1];

        Common.selectLanguageDialog(activity, code -> chosen[0] = code);
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The index is found by label rather than fixed, so the order of languages does not
        // matter; it stays -1 if the label is absent.
        int french = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Français".equals(String.valueOf(list.getAdapter().getItem(i)))) {
                french = i;
            }
        }
        // The click goes through the list's shadow, and both the callback and the saved code are
        // expected to be fr.
        shadowOf(list).performItemClick(french);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fr", chosen[0]);
        assertEquals("fr", LocalSave.getLangCode(context));
    }

    @Test
    public void selectedBusinessIsSavedReadBackAndKeepsItsOwnSettings() {
        LocalSave.saveSelectedBusinessId(context, "b1");
        LocalSave.saveReceiptPrefix(context, "AB");
        LocalSave.saveReceiptPrefixCount(context, 7);
        // b1 got prefix AB and count 7, and b2 gets only prefix CD. With b2 selected, reads give
        // CD and a count of 0, since b2 never saved a count.
        LocalSave.saveSelectedBusinessId(context, "b2");
        LocalSave.saveReceiptPrefix(context, "CD");

        assertEquals("b2", LocalSave.getSelectedBusinessId(context));
        assertEquals("CD", LocalSave.getReceiptPrefix(context));
        assertEquals(0, LocalSave.getReceiptPrefixCount(context));

        // Switching back to b1 returns AB and 7, so saving for b2 left b1's values untouched.
        LocalSave.saveSelectedBusinessId(context, "b1");
        assertEquals("AB", LocalSave.getReceiptPrefix(context));
        assertEquals(7, LocalSave.getReceiptPrefixCount(context));

        // the key is the one core/services reads ("business_id" in the file "default")
        assertEquals("b1", context.getSharedPreferences("default", Context.MODE_PRIVATE)
                .getString("business_id", null));
        // After deletion the selected id reads null.
        LocalSave.deleteSelectedBusinessId(context);
        assertNull(LocalSave.getSelectedBusinessId(context));
    }

    @Test
    public void amountsShowTheCurrencyWithASpaceInTheSavedNumberSystem() {
        Locale.setDefault(Locale.US);
        // The symbol ₹ shows in the amount below, and the phone and currency codes are read back
        // at the end.
        LocalSave.saveCountrySettings(context, "India", "+91", "IN", "₹", "INR");
        LocalSave.saveNumberSystem(context, "#,##0.00");

        // Worked case: ₹ plus a space, then 1234.5 in pattern #,##0.00 with US symbols gives
        // 1,234.50, so the whole reads ₹ 1,234.50.
        String shown = LocalSave.getCurrencyWithSpace(context)
                + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols())
                .format(1234.5);

        assertEquals("₹ 1,234.50", shown);
        assertEquals("INR", LocalSave.getcurrencyCode(context));
        assertEquals("+91", LocalSave.getphoneCode(context));
    }

    @Test
    public void aBusinessCurrencyTakesOverFromTheCountryCurrency() {
        LocalSave.saveCountrySettings(context, "India", "+91", "IN", "₹", "INR");
        Map<String, Object> sar = new HashMap<>();
        sar.put("symbol", "SR");
        Map<String, Object> info = new HashMap<>();
        info.put("SAR", sar);
        // The SAR entry in the currency info supplies the symbol SR that the business currency
        // later resolves to.
        LocalSave.saveCurrencyInfo(context, info);
        LocalSave.saveSelectedBusinessId(context, "b1");

        // Saved under b1, which is also the selected id, so the getters return SR and SAR.
        LocalSave.saveBusinessCurrency("b1", context, "SAR", "SAR");

        assertEquals("SR", LocalSave.getcurrency(context));
        assertEquals("SAR", LocalSave.getcurrencyCode(context));
        // With b2 selected, and no business currency for it, the country symbol ₹ comes back.
        LocalSave.saveSelectedBusinessId(context, "b2");
        assertEquals("₹", LocalSave.getcurrency(context));
    }

    @Test
    public void numbersUseWesternDigitsForArabicAndTheLanguageOwnSeparatorsForGerman() {
        Locale.setDefault(new Locale("ar"));
        // For ar the test expects Latin digits, a comma for grouping and a dot for decimals, the
        // same output as US.
        assertEquals("1,234.50", new DecimalFormat("#,##0.00", Common.getDecimalFormatSymbols()).format(1234.5));
        Locale.setDefault(Locale.GERMANY);
        // German swaps the separators, giving 1.234,50.
        assertEquals("1.234,50", new DecimalFormat("#,##0.00", Common.getDecimalFormatSymbols()).format(1234.5));
    }

    @Test
    public void aReceiptLinePriceAddsModifiersAndIsRoundedForPrinting() {
        Map<String, Object> line = new HashMap<>();
        line.put("price", 10.0);
        line.put("ePrice", 10.005);
        List<Map<String, Object>> modifiers = new ArrayList<>();
        Map<String, Object> cheese = new HashMap<>();
        cheese.put("price", 0.5);
        modifiers.add(cheese);
        line.put("modifierList", modifiers);

        // The expected 10.505 is ePrice plus the modifier, 10.005 + 0.5, so ePrice is used here
        // rather than price, which would give 10.5.
        assertEquals(10.505, Common.getPrice(line), 1e-9);
        // Rounded to two places, 10.505 is expected to print as 10.51; the 1e-9 delta allows for
        // double error.
        assertEquals(10.51, Common.getPricePrint(line), 1e-9);
        // A line with no unit data gives an empty unit name; isEmpty would throw on null, so null
        // is not an allowed result.
        assertTrue(Common.getUnitName(line, context).isEmpty());
    }
}
