/*
 * Fills a dependency module with ten singleton definitions, all on the root scope: four
 * SharedPreferences stores told apart by the names "secure", "settings", "advanced" and "client",
 * then six repositories keyed by type alone. invoke(KoinModule) repeats one recipe per definition:
 * describe the bean, build its lookup key, wrap it in a SingleInstanceFactory, declare it on the
 * module and, for a root module, add it to the definition list. The generic invoke(Object)
 * forwards to it. The static provide, create and store-named methods are delegation chains ending
 * in an implementation constructor or Context.getSharedPreferences.
 */
package com.synevik.library;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

public final class CoreModule extends Lambda implements ErrorMapper {
   /**
    * Holds no fields; every invocation works only on the module it is given.
    */
   public static final CoreModule INSTANCE = new CoreModule();

   /**
    * Mutates only the module passed in: each block below ends with that module holding one more
    * declared factory.
    */
   public final void invoke(KoinModule $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      // First store: the SharedPreferences named "secure". The qualifier is kept in a variable
      // because it feeds both the definition and the key.
      Qualifier qualifier$iv = Qualifiers.named("secure");
      SecurePrefsFactory securePrefsFactory = SecurePrefsFactory.INSTANCE;
      // Every definition here uses this Singleton kind, paired below with SingleInstanceFactory.
      Kind kind = Kind.Singleton;
      // The root qualifier is read for each definition, once for the definition's scope and again
      // for its key.
      KoinPlatform.Companion platform = KoinPlatform.INSTANCE;
      Qualifier scopeQualifier$iv = platform.getRootQualifier();
      // Empty secondary-type list: each definition names only its main type.
      List secondaryTypes$iv = CollectionsUtil.emptyList();
      // Argument order is scope qualifier, bound type, name qualifier, factory lambda, kind,
      // secondary types; later blocks rebuild this with a new type, qualifier or factory.
      BeanDefinition definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(SharedPreferences.class), qualifier$iv, securePrefsFactory, kind, secondaryTypes$iv);
      // The key combines type, name qualifier and scope qualifier. All four SharedPreferences
      // definitions share a type and the root scope, so the qualifier is the only part that
      // differs: "secure" versus "settings" yields two keys, while dropping the qualifier would
      // give all four the same key.
      String key$iv = KeyBuilder.build(definition$iv.getType(), qualifier$iv, platform.getRootQualifier());
      // Wraps the definition in a single-instance holder, matching the Singleton kind set above.
      SingleInstanceFactory factory$iv = new SingleInstanceFactory<>(definition$iv);
      // Records the factory under its key on the module; this call comes before the root check and
      // runs for every module.
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      // Only a root module also keeps the factory in its definitions list; other modules hold it
      // under its key alone.
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      // Pairs the module with the factory just declared; the same step closes every block.
      new Registration<>($this$module, factory$iv);
      // Second store: variables from the first block are reused with only the qualifier and
      // factory changed, and scope qualifier and secondary types are fetched afresh.
      qualifier$iv = Qualifiers.named("settings");
      SettingsPrefsFactory settingsPrefsFactory = SettingsPrefsFactory.INSTANCE;
      scopeQualifier$iv = platform.getRootQualifier();
      secondaryTypes$iv = CollectionsUtil.emptyList();
      definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(SharedPreferences.class), qualifier$iv, settingsPrefsFactory, kind, secondaryTypes$iv);
      key$iv = KeyBuilder.build(definition$iv.getType(), qualifier$iv, platform.getRootQualifier());
      factory$iv = new SingleInstanceFactory<>(definition$iv);
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      new Registration<>($this$module, factory$iv);
      // Third store, named "advanced", produced by SettingsAPrefsFactory.
      qualifier$iv = Qualifiers.named("advanced");
      SettingsAPrefsFactory advancedPrefsFactory = SettingsAPrefsFactory.INSTANCE;
      scopeQualifier$iv = platform.getRootQualifier();
      secondaryTypes$iv = CollectionsUtil.emptyList();
      definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(SharedPreferences.class), qualifier$iv, advancedPrefsFactory, kind, secondaryTypes$iv);
      key$iv = KeyBuilder.build(definition$iv.getType(), qualifier$iv, platform.getRootQualifier());
      factory$iv = new SingleInstanceFactory<>(definition$iv);
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      new Registration<>($this$module, factory$iv);
      // Fourth and last named store, "client"; every definition after it is unnamed.
      qualifier$iv = Qualifiers.named("client");
      ClientPrefsFactory clientPrefsFactory = ClientPrefsFactory.INSTANCE;
      scopeQualifier$iv = platform.getRootQualifier();
      secondaryTypes$iv = CollectionsUtil.emptyList();
      definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(SharedPreferences.class), qualifier$iv, clientPrefsFactory, kind, secondaryTypes$iv);
      key$iv = KeyBuilder.build(definition$iv.getType(), qualifier$iv, platform.getRootQualifier());
      factory$iv = new SingleInstanceFactory<>(definition$iv);
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      new Registration<>($this$module, factory$iv);
      // The six repositories follow, each with a null qualifier, so their keys differ only by
      // type.
      PreferencesRepositoryFactory preferencesRepositoryFactory = PreferencesRepositoryFactory.INSTANCE;
      scopeQualifier$iv = platform.getRootQualifier();
      secondaryTypes$iv = CollectionsUtil.emptyList();
      // PreferencesRepositoryFactory is registered under the SecureRepository type, so lookups of
      // SecureRepository reach this factory.
      definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(SecureRepository.class), null, preferencesRepositoryFactory, kind, secondaryTypes$iv);
      // Null qualifier here and in the definition; resolving this type later must also pass null
      // for the name to hit this key.
      key$iv = KeyBuilder.build(definition$iv.getType(), null, platform.getRootQualifier());
      factory$iv = new SingleInstanceFactory<>(definition$iv);
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      new Registration<>($this$module, factory$iv);
      DomainRepositoryFactory domainRepositoryFactory = DomainRepositoryFactory.INSTANCE;
      scopeQualifier$iv = platform.getRootQualifier();
      secondaryTypes$iv = CollectionsUtil.emptyList();
      definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(DomainRepository.class), null, domainRepositoryFactory, kind, secondaryTypes$iv);
      key$iv = KeyBuilder.build(definition$iv.getType(), null, platform.getRootQualifier());
      factory$iv = new SingleInstanceFactory<>(definition$iv);
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      new Registration<>($this$module, factory$iv);
      SettingsRepositoryFactory settingsRepositoryFactory = SettingsRepositoryFactory.INSTANCE;
      scopeQualifier$iv = platform.getRootQualifier();
      secondaryTypes$iv = CollectionsUtil.emptyList();
      definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(SettingsRepository.class), null, settingsRepositoryFactory, kind, secondaryTypes$iv);
      key$iv = KeyBuilder.build(definition$iv.getType(), null, platform.getRootQualifier());
      factory$iv = new SingleInstanceFactory<>(definition$iv);
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      new Registration<>($this$module, factory$iv);
      CustomerRepositoryFactory customerRepositoryFactory = CustomerRepositoryFactory.INSTANCE;
      scopeQualifier$iv = platform.getRootQualifier();
      secondaryTypes$iv = CollectionsUtil.emptyList();
      // The bound type is CustomerRepository3, also the return type of provideCustomerRepository
      // and createSettingsStore.
      definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(CustomerRepository3.class), null, customerRepositoryFactory, kind, secondaryTypes$iv);
      key$iv = KeyBuilder.build(definition$iv.getType(), null, platform.getRootQualifier());
      factory$iv = new SingleInstanceFactory<>(definition$iv);
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      new Registration<>($this$module, factory$iv);
      AdvancedSettingsRepositoryFactory advancedSettingsRepositoryFactory = AdvancedSettingsRepositoryFactory.INSTANCE;
      scopeQualifier$iv = platform.getRootQualifier();
      secondaryTypes$iv = CollectionsUtil.emptyList();
      definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(AdvancedSettingsRepository.class), null, advancedSettingsRepositoryFactory, kind, secondaryTypes$iv);
      key$iv = KeyBuilder.build(definition$iv.getType(), null, platform.getRootQualifier());
      factory$iv = new SingleInstanceFactory<>(definition$iv);
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      new Registration<>($this$module, factory$iv);
      MemoryRepositoryFactory memoryRepositoryFactory = MemoryRepositoryFactory.INSTANCE;
      scopeQualifier$iv = platform.getRootQualifier();
      secondaryTypes$iv = CollectionsUtil.emptyList();
      // Last definition: MemoryRepository, whose create path takes no dependencies.
      definition$iv = new BeanDefinition<>(scopeQualifier$iv, TypeHelper.toKClass(MemoryRepository.class), null, memoryRepositoryFactory, kind, secondaryTypes$iv);
      key$iv = KeyBuilder.build(definition$iv.getType(), null, platform.getRootQualifier());
      factory$iv = new SingleInstanceFactory<>(definition$iv);
      KoinModule.declare$default($this$module, key$iv, factory$iv, false, 4, null);
      if ($this$module.isRoot()) {
         $this$module.getDefinitions().add(factory$iv);
      }

      // Closes the last block; the module now holds all ten keys.
      new Registration<>($this$module, factory$iv);
   }

   /**
    * Passes 1 to Lambda, equal to the single module argument of invoke.
    */
   public CoreModule() {
      super(1);
   }

   /**
    * Same result as openPreferences: both call createSharedPreferences with the given name.
    */
   public static final SharedPreferences provideSharedPreferences(Context context, String name) {
      return createSharedPreferences(context, name);
   }

   /**
    * Delegates to createDomainRepository; takes only preferences, unlike most repository makers
    * here, which also take a Gson.
    */
   public static final DomainRepository provideDomainRepository(SharedPreferences preferences) {
      return createDomainRepository(preferences);
   }

   public static final AdvancedSettingsRepository provideAdvancedSettingsRepository(SharedPreferences preferences, Gson gson) {
      return createAdvancedSettingsRepository(preferences, gson);
   }

   /**
    * No arguments: the memory repository is built without preferences or Gson.
    */
   public static final MemoryRepository provideMemoryRepository() {
      return createMemoryRepository();
   }

   /**
    * Opens the application's SharedPreferences file for this name and returns it, failing fast on
    * a null result.
    */
   public static final SharedPreferences createSharedPreferences(Context context, String name) {
      // Mode 0 is Context.MODE_PRIVATE, limiting access to the calling application.
      SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
      // Throws if the platform returned null, so callers of this method never receive a null
      // store.
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
      return sharedPreferences;
   }

   /**
    * Each create method ends its chain and is the only place in this module its concrete class is
    * named; changing an implementation here changes it for both its provide and store-named
    * callers.
    */
   public static final DomainRepository createDomainRepository(SharedPreferences preferences) {
      return new DomainRepositoryImpl(preferences);
   }

   public static final CustomerRepository3 provideCustomerRepository(SharedPreferences preferences, Gson gson) {
      return createCustomerRepository(preferences, gson);
   }

   public static final MemoryRepository createMemoryRepository() {
      return new MemoryRepositoryImpl();
   }

   public static final SettingsRepository provideSettingsRepository(SharedPreferences preferences, Gson gson) {
      return createSettingsRepository(preferences, gson);
   }

   public static final PreferencesRepository providePreferencesRepository(SharedPreferences preferences, Gson gson) {
      return createPreferencesRepository(preferences, gson);
   }

   public static final AdvancedSettingsRepository createAdvancedSettingsRepository(SharedPreferences preferences, Gson gson) {
      return new AdvancedSettingsRepositoryImpl(preferences, gson);
   }

   public static final CustomerRepository3 createCustomerRepository(SharedPreferences preferences, Gson gson) {
      return new CustomerRepositoryImpl(preferences, gson);
   }

   public static final SettingsRepository createSettingsRepository(SharedPreferences preferences, Gson gson) {
      return new SettingsRepositoryImpl(preferences, gson);
   }

   /**
    * Reached from providePreferencesRepository and createImStore.
    */
   public static final PreferencesRepository createPreferencesRepository(SharedPreferences preferences, Gson gson) {
      return new PreferencesRepositoryImpl(preferences, gson);
   }

   /**
    * The names the definition factories call: each hands on to its create counterpart above
    * (openPreferences opens a named store; the stores by the repositories they make).
    */
   public static final SharedPreferences openPreferences(Context context, String name) {
      return createSharedPreferences(context, name);
   }

   public static final PreferencesRepository createImStore(SharedPreferences preferences, Gson gson) {
      return createPreferencesRepository(preferences, gson);
   }

   public static final DomainRepository createPrefsStore(SharedPreferences preferences) {
      return createDomainRepository(preferences);
   }

   public static final SettingsRepository createTimeStore(SharedPreferences preferences, Gson gson) {
      return createSettingsRepository(preferences, gson);
   }

   public static final CustomerRepository3 createSettingsStore(SharedPreferences preferences, Gson gson) {
      return createCustomerRepository(preferences, gson);
   }

   public static final AdvancedSettingsRepository createClientStore(SharedPreferences preferences, Gson gson) {
      return createAdvancedSettingsRepository(preferences, gson);
   }

   public static final MemoryRepository createNoOpStore() {
      return createMemoryRepository();
   }

   /**
    * Untyped entry point: casts the argument to KoinModule, so any other type throws
    * ClassCastException, and returns Unit after the typed invoke finishes.
    */
   @Override
   public Object invoke(Object module) {
      this.invoke((KoinModule) module);
      return Unit.INSTANCE;
   }
}
