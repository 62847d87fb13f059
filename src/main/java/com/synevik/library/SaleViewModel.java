/*
 * Keeps the current sale in an observable holder and builds it on demand. ensureSale creates a
 * sale only when the holder is empty. createSale needs the business to be loaded, builds a sale
 * with generated ids and rounding taken from the business, publishes it, then passes the
 * business's charge settings to applyChargeSettings. That method adds each auto-add tax, discount
 * or charge whose id is not yet on the sale state, recomputes totals and republishes the same sale
 * object.
 */
package com.synevik.library;

import com.eldevio.pos.core.helpers.BusinessHelper;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.model.BusinessChargeSetting;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleCharge;
import com.eldevio.pos.common.model.SaleDiscount;
import com.eldevio.pos.common.model.SaleSettings;
import com.eldevio.pos.common.model.SaleState;
import com.eldevio.pos.common.model.SaleTax;

import java.util.List;
import java.util.Objects;

public final class SaleViewModel extends BaseViewModel2
{
  // Properties
  // ------------------------------------------------------------------------------------------------------

  public final LocaleUtils2 localeUtil;
  public final ProductRepository productRepo;
  public final BusinessRepository businessRepo;
  public final ObservableValue<Sale> saleLiveData;

  public boolean chargesApplied;


  // Constructor
  // ------------------------------------------------------------------------------------------------------

  public SaleViewModel(
          LocaleUtils2 localeUtil, ProductRepository productRepo, BusinessRepository businessRepo
  )
  {
    super();

    this.saleLiveData = new ObservableValue<>();
    this.businessRepo = businessRepo;
    this.localeUtil = localeUtil;
    this.productRepo = productRepo;
  }

  @Override
  public ObservableValue<Sale> getSale()
  {
    return saleLiveData;
  }

  /**
   * Apply settings to sale like taxes, charges, discounts, etc.
   * Settings already present on the sale are not added again.
   *
   * @param settings to apply
   */
  public final void applyChargeSettings(List<BusinessChargeSetting> settings)
  {
    int index;
    Sale sale = Objects.requireNonNull(getSale().getValue());
    // The flag is set before the empty check, so it turns true even with no settings. That empty
    // case returns without recomputing totals or republishing.
    chargesApplied = true;
    if (settings.isEmpty()) return;

    for (BusinessChargeSetting s : settings)
    {
      // Settings with auto-add off, or with a type other than the three strings below, are
      // skipped.
      if (s.getAutoAdd())
      {
        if (Objects.equals(s.getSettingType(), "tax"))
        {
          index = -1;

          // Each setting rescans the live tax list, so two settings with the same id add one tax:
          // for [A, A], A is added, then found at index 0.
          for (int i = 0, n = sale.state.getTaxes().size(); i < n; i++)
          {
            SaleTax tax = sale.state.getTaxes().get(i);
            if (Objects.equals(tax.getId(), s.getId()))
            {
              index = i;
              break;
            }
          }

          if (index == -1)
          {
            SaleTax tax = new SaleTax();
            tax.setId(s.getId());
            tax.setValue(s.getValue());
            tax.setName(s.getName());
            sale.state.getTaxes().add(tax);
          }
        }
        else if (Objects.equals(s.getSettingType(), "discount"))
        {
          index = -1;

          for (int i = 0, n = sale.state.getDiscounts().size(); i < n; i++)
          {
            SaleDiscount discount = sale.state.getDiscounts().get(i);
            if (Objects.equals(discount.getId(), s.getId()))
            {
              index = i;
              break;
            }
          }

          if (index == -1)
          {
            SaleDiscount discount = new SaleDiscount();
            discount.setId(s.getId());
            discount.setValue(s.getValue());
            discount.setName(s.getName());
            discount.setPercentage(s.isPercentage());
            sale.state.getDiscounts().add(discount);
          }
        }
        else if (Objects.equals(s.getSettingType(), "charge"))
        {
          index = -1;

          for (int i = 0, n = sale.state.getCharges().size(); i < n; i++)
          {
            SaleCharge charge = sale.state.getCharges().get(i);
            if (Objects.equals(charge.getId(), s.getId()))
            {
              index = i;
              break;
            }
          }

          if (index == -1)
          {
            SaleCharge charge = new SaleCharge();
            charge.setId(s.getId());
            charge.setValue(s.getValue());
            charge.setPercentage(s.isPercentage());
            // A charge setting without a charge id throws here, after earlier settings were
            // already added to the sale.
            charge.setChargeId(Objects.requireNonNull(s.getChargeId()));
            charge.setName(s.getName());
            sale.state.getCharges().add(charge);
          }
        }
      }
    }

    // Totals are recomputed once, after all additions; the same object is then set again so
    // observers see the change.
    sale.state.updateTotals();
    getSale().setValue(sale);
  }

  public final void ensureSale()
  {
    // Creates a sale only when the holder is empty, so an existing sale and its added charges are
    // kept.
    if (getSale().getValue() == null) createSale();
  }

  public final void createSale()
  {
    Business business = Objects.requireNonNull(businessRepo.getBusiness().getValue());
    ObservableValue<Sale> saleData = getSale();
    Sale sale = new Sale();
    sale.setId(IdGenerator.generator.generateId());
    sale.setInvoiceId(IdGenerator.generator.generateId());
    SaleState state = new SaleState();
    state.setId(IdGenerator.generator.generateId());
    // The sale and its state share one invoice id.
    state.setInvoiceId(sale.getInvoiceId());
    sale.state = state;
    SaleSettings saleSettings = new SaleSettings();
    saleSettings.setPriceDecimalPrecision(2);
    // Both rounding flags follow the business's round-off setting; rounding on cash stays off and
    // the step is 1.0.
    saleSettings.setRoundingEnabled(business.getRoundOff());
    saleSettings.setRoundingAlways(business.getRoundOff());
    saleSettings.setRoundingOnCash(false);
    saleSettings.setRoundingStepSize(1.0d);
    saleSettings.setRoundingMode("standard");
    state.setSaleSettings(saleSettings);
    // The sale must be published before applyChargeSettings, which reads it back from this holder
    // and throws on null.
    saleData.setValue(sale);

    List<BusinessChargeSetting> settings = new BusinessHelper().getBusinessChargeSettings(business);
    // A null settings list becomes an empty one, which still marks charges as applied but adds
    // nothing.
    applyChargeSettings(settings != null ? settings : ConfigHelper.emptyList());
  }
}
