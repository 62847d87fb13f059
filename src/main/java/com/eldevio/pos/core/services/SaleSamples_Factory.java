/*
 * Provider for SaleSamples that holds twelve providers, one for each constructor dependency. Each
 * get call resolves all twelve and passes the results to newInstance, which calls the SaleSamples
 * constructor. The static create method builds the factory, and newInstance lets code that already
 * holds the dependencies skip the providers. The constructor, create, get and newInstance all keep
 * one fixed argument order, starting with the server time service and ending with the business
 * user repository.
 */
package com.eldevio.pos.core.services;

import com.synevik.library.BusinessRepository;
import com.synevik.library.BusinessUserRepository;
import com.synevik.library.EditedSaleStore;
import com.synevik.library.FirestoreSaleRepository;
import com.synevik.library.LocaleUtils2;
import com.synevik.library.ProductRepository;
import com.synevik.library.Provider3;
import com.synevik.library.SaleViewModel;
import com.eldevio.pos.core.helpers.FirestoreHelper;
import com.eldevio.pos.core.helpers.SaleHelper;
import com.eldevio.pos.core.helpers.StockTransactionHelper;

public final class SaleSamples_Factory implements Provider3 {
    private final Provider3<BusinessRepository> businessRepoProvider;
    private final Provider3<BusinessUserRepository> businessUserRepoProvider;
    /**
     * The field is typed as the IBusinessContext interface, so any implementation the provider
     * supplies is accepted, not only BusinessContext.
     */
    private final Provider3<IBusinessContext> businessContextProvider;
    /**
     * This SaleViewModel provider fills the counterSaleStore parameter of SaleSamples.
     */
    private final Provider3<SaleViewModel> counterSaleStoreProvider;
    private final Provider3<EditedSaleStore> editedSaleStoreProvider;
    private final Provider3<LocaleUtils2> localeUtilProvider;
    /**
     * Supplies the FirestoreHelper that is passed on as refHelper.
     */
    private final Provider3<FirestoreHelper> refHelperProvider;
    private final Provider3<FirestoreSaleRepository> saleRepoProvider;
    private final Provider3<SaleHelper> saleHelperProvider;
    private final Provider3<StockTransactionHelper> stockTransactionHelperProvider;
    private final Provider3<ProductRepository> productRepoProvider;
    /**
     * If this provider builds a fresh ServerTimeService on each call, that service's constructor
     * calls sync on its clock every time.
     */
    private final Provider3<ServerTimeService> serverTimeServiceProvider;

    /**
     * Only stores the providers; none of them is called until get, so the dependencies are
     * resolved lazily.
     */
    public SaleSamples_Factory(Provider3<ServerTimeService> serverTimeServiceProvider,
                               Provider3<SaleViewModel> counterSaleStoreProvider, Provider3<EditedSaleStore> editedSaleStoreProvider,
                               Provider3<IBusinessContext> businessContextProvider, Provider3<ProductRepository> productRepoProvider, Provider3<BusinessRepository> businessRepoProvider,
                               Provider3<FirestoreSaleRepository> saleRepoProvider, Provider3<SaleHelper> saleHelperProvider, Provider3<StockTransactionHelper> stockTransactionHelperProvider, Provider3<LocaleUtils2> localeUtilProvider, Provider3<FirestoreHelper> refHelperProvider, Provider3<BusinessUserRepository> businessUserRepoProvider) {
        this.serverTimeServiceProvider = serverTimeServiceProvider;
        this.counterSaleStoreProvider = counterSaleStoreProvider;
        this.editedSaleStoreProvider = editedSaleStoreProvider;
        this.businessContextProvider = businessContextProvider;
        this.productRepoProvider = productRepoProvider;
        this.businessRepoProvider = businessRepoProvider;
        this.saleRepoProvider = saleRepoProvider;
        this.saleHelperProvider = saleHelperProvider;
        this.stockTransactionHelperProvider = stockTransactionHelperProvider;
        this.localeUtilProvider = localeUtilProvider;
        this.refHelperProvider = refHelperProvider;
        this.businessUserRepoProvider = businessUserRepoProvider;
    }

    @Override
    public SaleSamples get() {
        // Calls each provider once per get, in parameter order, and builds a new SaleSamples each
        // time. Whether two results share dependency instances depends on what each provider
        // returns.
        return newInstance(
                serverTimeServiceProvider.get(),
                counterSaleStoreProvider.get(),
                editedSaleStoreProvider.get(),
                businessContextProvider.get(),
                productRepoProvider.get(),
                businessRepoProvider.get(),
                saleRepoProvider.get(),
                saleHelperProvider.get(),
                stockTransactionHelperProvider.get(),
                localeUtilProvider.get(),
                refHelperProvider.get(), businessUserRepoProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the same argument order.
     */
    public static SaleSamples_Factory create(Provider3<ServerTimeService> serverTimeServiceProvider,
                                             Provider3<SaleViewModel> counterSaleStoreProvider, Provider3<EditedSaleStore> editedSaleStoreProvider,
                                             Provider3<IBusinessContext> businessContextProvider, Provider3<ProductRepository> productRepoProvider, Provider3<BusinessRepository> businessRepoProvider,
                                             Provider3<FirestoreSaleRepository> saleRepoProvider, Provider3<SaleHelper> saleHelperProvider, Provider3<StockTransactionHelper> stockTransactionHelperProvider, Provider3<LocaleUtils2> localeUtilProvider, Provider3<FirestoreHelper> refHelperProvider, Provider3<BusinessUserRepository> businessUserRepoProvider) {
        return new SaleSamples_Factory(serverTimeServiceProvider, counterSaleStoreProvider, editedSaleStoreProvider, businessContextProvider, productRepoProvider, businessRepoProvider, saleRepoProvider, saleHelperProvider, stockTransactionHelperProvider, localeUtilProvider, refHelperProvider, businessUserRepoProvider);
    }

    /**
     * Builds directly from resolved dependencies, in the order the SaleSamples constructor
     * expects: server time, counter and edited sale stores, business context, product, business
     * and sale repositories, sale and stock helpers, locale util, ref helper, and business user
     * repository.
     */
    public static SaleSamples newInstance(ServerTimeService serverTimeService, SaleViewModel counterSaleStore,
                                          EditedSaleStore editedSaleStore, IBusinessContext businessContext, ProductRepository productRepo, BusinessRepository businessRepo,
                                          FirestoreSaleRepository saleRepo, SaleHelper saleHelper, StockTransactionHelper stockTransactionHelper, LocaleUtils2 localeUtil,
                                          FirestoreHelper refHelper, BusinessUserRepository businessUserRepository) {
        return new SaleSamples(serverTimeService, counterSaleStore, editedSaleStore, businessContext, productRepo, businessRepo, saleRepo, saleHelper, stockTransactionHelper, localeUtil, refHelper, businessUserRepository);
    }
}
