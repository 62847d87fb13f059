/*
 * Assembles the networking layer and registers it in a Module. declareModules records one
 * definition per type and name, each pointing at a factory class's INSTANCE. The static helpers do
 * the building. createHttpClient stacks an optional cache, domain, user-agent and auth piece onto
 * an OkHttpClient builder. createGson sets up the deserializers. createRetrofit binds a service
 * interface to a base URL, that Gson and a client. invoke(Object) lets the INSTANCE be applied to
 * a Module as a one-argument function, which just runs declareModules.
 */
package com.synevik.library;

import kotlin.Unit;

import android.content.Context;

import com.google.gson.Gson;
import com.synevik.library.repository.remote.api.AuthApi;
import com.synevik.library.repository.remote.api.BotApi;
import com.synevik.library.repository.remote.api.HcApi;
import com.synevik.library.repository.remote.api.KbApi;
import com.synevik.library.repository.remote.deserializers.NMessageItemDeserializer;
import com.synevik.library.repository.remote.deserializers.TimeDataDeserializer;
import com.synevik.library.utils.gson.LowercaseEnumTypeAdapterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule extends ArityLambda implements ErrorMapper {
   public static final NetworkModule INSTANCE = new NetworkModule();

   public NetworkModule() {
      // The 1 matches the single parameter of invoke(Object).
      super(1);
   }

   /**
    * The public wrappers from here down to createConfig forward unchanged to the create and build
    * methods further down. The Session overloads near the end reach those methods through these
    * wrappers after casting.
    */
   public static final Cache cache(Context context) {
      return createCache(context);
   }

   public static final AuthApi authApi(Gson gson, OkHttpClient httpClient) {
      return createAuthApi(gson, httpClient);
   }

   public static final HcApi hcApi(Gson gson, OkHttpClient httpClient) {
      return createHcApi(gson, httpClient);
   }

   public static final BotApi botApi(Gson gson, OkHttpClient httpClient) {
      return createBotApi(gson, httpClient);
   }

   public static final KbApi kbApi(Gson gson, OkHttpClient httpClient) {
      return createKbApi(gson, httpClient);
   }

   public static final Gson gson() {
      return createGson();
   }

   // Every argument whose bit is set in the mask is replaced by null.
   public static OkHttpClient createHttpClient$default(Cache cache, DomainRepository domainStore, RequestInterceptor userAgentInterceptor, com.synevik.library.AuthRepository authRepository, int mask, Object marker) {
      // Example: mask 6 (2 | 4) nulls domainStore and userAgentInterceptor, so the client keeps
      // only the cache and authRepository. Bits above 8 are never tested, so a value such as 16
      // changes nothing.
      if ((mask & 1) != 0) {
         cache = null;
      }

      if ((mask & 2) != 0) {
         domainStore = null;
      }

      if ((mask & 4) != 0) {
         userAgentInterceptor = null;
      }

      if ((mask & 8) != 0) {
         authRepository = null;
      }

      // With mask 0 all four arguments pass through untouched. With 15 all four are null, so
      // createHttpClient adds only the three 3-minute settings and, in debug builds, the logger.
      return createHttpClient(cache, domainStore, userAgentInterceptor, authRepository);
   }

   public static final RemoteRepository apiRepository(HcApi apiDevice, HcApi apiProduct, KbApi kbApi, BotApi botApi) {
      return createApiRepository(apiDevice, apiProduct, kbApi, botApi);
   }

   public static final com.synevik.library.AuthRepository authRepository(AuthApi remote, DomainRepository domainStore, CustomerRepository3 clientStore, SecureRepository secureStore) {
      return createAuthRepository(remote, domainStore, clientStore, secureStore);
   }

   public static final VideoService createConfig(Context context, OkHttpClient client) {
      return buildConfig(context, client);
   }

   // Registers the network definitions: factories for the cache and the qualified HTTP clients, singletons for the rest.
   public final void declareModules(Module $this$module) {
      // Every entry below repeats the same steps. It builds a BeanDefinition from the root
      // qualifier, the Reflection.b key of the type, an optional name, the factory INSTANCE, the
      // kind and an empty secondary-type list. It then builds a key with KeyUtils.indexKey, picks
      // FactoryInstanceFactory or SingleInstanceFactory to match the kind, calls Module.f and
      // creates a DefinitionRegistration. The locals are reused, so each block sets definition and
      // kind again; unnamed blocks pass null directly.
      DefinitionFactory definition = ApiConfigFactory.INSTANCE;
      RootQualifier.Provider rootProvider = RootQualifier.INSTANCE;
      Qualifier rootQualifier = rootProvider.rootQualifier();
      Kind kind = Kind.Factory;
      List secondaryTypes = ConfigHelper.emptyList();
      // The HttpCache comes from ApiConfigFactory as a Kind.Factory entry with no name.
      BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(HttpCache.class), null, definition, kind, secondaryTypes);
      String mapping = KeyUtils.indexKey(beanDefinition.c(), null, rootQualifier);
      FactoryInstanceFactory factoryInstance = new FactoryInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, factoryInstance, false, 4, null);
      new DefinitionRegistration($this$module, factoryInstance);
      definition = GsonFactory.INSTANCE;
      kind = Kind.Singleton;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(Gson.class), null, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), null, rootProvider.rootQualifier());
      SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      // Only the Singleton blocks have this step: when $this$module.a() returns true, the
      // SingleInstanceFactory is also added to $this$module.b(). The Factory blocks skip it.
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
      definition = AuthRepositoryFactory.INSTANCE;
      kind = Kind.Singleton;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(com.synevik.library.AuthRepository.class), null, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), null, rootProvider.rootQualifier());
      instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
      // Four Session definitions follow, all Kind.Factory. They differ only in their names
      // (device, video, organization and auth) and in the factory class each one uses.
      Qualifier qualifier = Qualifiers.named("device");
      definition = SessionFactory.INSTANCE;
      kind = Kind.Factory;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(Session.class), qualifier, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), qualifier, rootQualifier);
      factoryInstance = new FactoryInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, factoryInstance, false, 4, null);
      new DefinitionRegistration($this$module, factoryInstance);
      qualifier = Qualifiers.named("video");
      definition = SessionDefaultFactory.INSTANCE;
      kind = Kind.Factory;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(Session.class), qualifier, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), qualifier, rootQualifier);
      factoryInstance = new FactoryInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, factoryInstance, false, 4, null);
      new DefinitionRegistration($this$module, factoryInstance);
      qualifier = Qualifiers.named("organization");
      definition = SessionWithPermissionsFactory.INSTANCE;
      kind = Kind.Factory;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(Session.class), qualifier, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), qualifier, rootQualifier);
      factoryInstance = new FactoryInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, factoryInstance, false, 4, null);
      new DefinitionRegistration($this$module, factoryInstance);
      qualifier = Qualifiers.named("auth");
      definition = SessionBasicFactory.INSTANCE;
      kind = Kind.Factory;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(Session.class), qualifier, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), qualifier, rootQualifier);
      factoryInstance = new FactoryInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, factoryInstance, false, 4, null);
      new DefinitionRegistration($this$module, factoryInstance);
      // The names device and organization appear again here, but the type passed to BeanDefinition
      // is now HcApi rather than Session.
      qualifier = Qualifiers.named("device");
      definition = DeviceHcApiFactory.INSTANCE;
      kind = Kind.Singleton;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(HcApi.class), qualifier, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), qualifier, rootProvider.rootQualifier());
      instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
      qualifier = Qualifiers.named("organization");
      definition = OrganizationHcApiFactory.INSTANCE;
      kind = Kind.Singleton;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(HcApi.class), qualifier, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), qualifier, rootProvider.rootQualifier());
      instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
      qualifier = Qualifiers.named("auth");
      definition = AuthApiFactory.INSTANCE;
      kind = Kind.Singleton;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(AuthApi.class), qualifier, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), qualifier, rootProvider.rootQualifier());
      instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
      // KbApi under kb and BotApi under gateway are the last named entries; the two entries after
      // them have no name.
      qualifier = Qualifiers.named("kb");
      definition = KbApiFactory.INSTANCE;
      kind = Kind.Singleton;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(KbApi.class), qualifier, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), qualifier, rootProvider.rootQualifier());
      instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
      qualifier = Qualifiers.named("gateway");
      definition = BotApiFactory.INSTANCE;
      kind = Kind.Singleton;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(BotApi.class), qualifier, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), qualifier, rootProvider.rootQualifier());
      instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
      // VideoService comes from VideoApiFactory and RemoteRepository from DeviceRepositoryFactory.
      // Both are unqualified singletons, so indexKey gets null in place of a name.
      definition = VideoApiFactory.INSTANCE;
      kind = Kind.Singleton;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(VideoService.class), null, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), null, rootProvider.rootQualifier());
      instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
      definition = DeviceRepositoryFactory.INSTANCE;
      kind = Kind.Singleton;
      rootQualifier = rootProvider.rootQualifier();
      secondaryTypes = ConfigHelper.emptyList();
      beanDefinition = new BeanDefinition(rootQualifier, Reflection.b(RemoteRepository.class), null, definition, kind, secondaryTypes);
      mapping = KeyUtils.indexKey(beanDefinition.c(), null, rootProvider.rootQualifier());
      instanceFactory = new SingleInstanceFactory(beanDefinition);
      Module.f($this$module, mapping, instanceFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(instanceFactory);
      }

      new DefinitionRegistration($this$module, instanceFactory);
   }

   public static final Cache createCache(Context context) {
      // The second argument is 10485760, which is 10 × 1024 × 1024. context.getCacheDir() is the
      // app-private cache directory, so a null context throws NullPointerException here.
      return new Cache(context.getCacheDir(), 10485760L);
   }

   public static final VideoService buildConfig(Context context, OkHttpClient client) {
      List defaults = VideoService.DEFAULTS;
      VideoService.Builder builder = new VideoService.Builder();
      builder.setContext(context);
      builder.setClient(client);
      builder.setSecure(true);
      // setSecure always gets true, while setDebug follows AppState.isDebug(). The client passed
      // in is the one the builder receives.
      builder.setDebug(AppState.isDebug());
      return builder.build();
   }

   public static final OkHttpClient createHttpClient(Cache cache, DomainRepository domainStore, RequestInterceptor userAgentInterceptor, com.synevik.library.AuthRepository authRepository) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.MINUTES;
      // Each of e, h and i is called with 3 and TimeUnit.MINUTES before any optional piece is
      // added.
      OkHttpClient.Builder okHttpClientBuilder = builder.e(3L, unit).h(3L, unit).i(3L, unit);
      // Each of the four optional pieces is checked for null and skipped when it is missing. The
      // ones present reach the builder in this order: cache, then a DomainInterceptor wrapping
      // domainStore, then userAgentInterceptor, then authRepository. Reordering these blocks
      // reorders the a(...) calls.
      if (cache != null) {
         okHttpClientBuilder.cache(cache);
      }

      if (domainStore != null) {
         okHttpClientBuilder.a(new DomainInterceptor(domainStore));
      }

      if (userAgentInterceptor != null) {
         okHttpClientBuilder.a(userAgentInterceptor);
      }

      if (authRepository != null) {
         okHttpClientBuilder.a(authRepository);
      }

      // The HttpLoggingInterceptor gets Level.BODY through e. It is passed to a(...) last, after
      // authRepository, and only when AppState.isDebug() is true.
      if (AppState.isDebug()) {
         HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
         loggingInterceptor.e(HttpLoggingInterceptor.Level.BODY);
         Unit applied = Unit.INSTANCE;
         okHttpClientBuilder.a(loggingInterceptor);
      }

      OkHttpClient client = okHttpClientBuilder.build();
      return client;
   }

   public static final Gson createGson() {
      // TimeDataDeserializer is paired with TimestampValue, and NMessageItemDeserializer with
      // MessageRecord, through d(...). LowercaseEnumTypeAdapterFactory goes in through
      // registerTypeAdapterFactory, and FieldNamingPolicy.IDENTITY goes to f(...). A Gson from
      // create() is immutable and thread-safe, so one instance can serve every Retrofit service.
      Gson gson = new GsonBuilder().d(TimestampValue.class, new TimeDataDeserializer()).d(MessageRecord.class, new NMessageItemDeserializer()).registerTypeAdapterFactory(new LowercaseEnumTypeAdapterFactory()).f(FieldNamingPolicy.IDENTITY).g().create();
      return gson;
   }

   public static final RemoteRepository createApiRepository(HcApi apiDevice, HcApi apiProduct, KbApi kbApi, BotApi botApi) {
      return new RemoteRepository(apiDevice, apiProduct, kbApi, botApi);
   }

   public static final com.synevik.library.AuthRepository createAuthRepository(AuthApi remote, DomainRepository domainStore, CustomerRepository3 clientStore, SecureRepository secureStore) {
      return new com.synevik.library.AuthRepository(remote, domainStore, clientStore, secureStore);
   }

   public static final AuthApi createAuthApi(Gson gson, OkHttpClient httpClient) {
      // AuthApi and HcApi share ApiConfigKt.getApiUrl(), while BotApi uses getGatewayUrl() and
      // KbApi uses getKnowledgeBaseUrl(). All four go through createRetrofit with the caller's
      // Gson and client.
      return createRetrofit(ApiConfigKt.getApiUrl(), gson, httpClient, AuthApi.class);
   }

   public static final HcApi createHcApi(Gson gson, OkHttpClient httpClient) {
      return createRetrofit(ApiConfigKt.getApiUrl(), gson, httpClient, HcApi.class);
   }

   public static final BotApi createBotApi(Gson gson, OkHttpClient httpClient) {
      return createRetrofit(ApiConfigKt.getGatewayUrl(), gson, httpClient, BotApi.class);
   }

   public static final KbApi createKbApi(Gson gson, OkHttpClient httpClient) {
      return createRetrofit(ApiConfigKt.getKnowledgeBaseUrl(), gson, httpClient, KbApi.class);
   }

   public static final <T> T createRetrofit(String baseUrl, Gson gson, OkHttpClient httpClient, Class<T> service) {
      // Each call builds a new Retrofit and returns a proxy for the service interface. The Gson
      // converter maps bodies with the given gson, Factory.Companion.create() supplies the call
      // adapter factory, and httpClient carries the calls. Retrofit throws
      // IllegalArgumentException if the base URL's path does not end in /, and create fails for a
      // type that is not an interface.
      return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(Factory.Companion.create()).callFactory(httpClient).build().create(service);
   }

   /**
    * The factories hand the clients round as Sessions: the Session is the OkHttpClient built by
    * createSession.
    */
   public static final Session createSession(HttpCache cache, DomainRepository domainStore, RequestInterceptor userAgentInterceptor, com.synevik.library.AuthRepository authRepository, int mask, Object marker) {
      // The result is returned without a cast, so OkHttpClient must be a subtype of Session. The
      // cache is cast to Cache: a non-null HttpCache that is not a Cache throws
      // ClassCastException, while null passes through. The mask still applies, so mask 1 drops
      // even a valid cache.
      return createHttpClient$default((Cache) cache, domainStore, userAgentInterceptor, authRepository, mask, marker);
   }

   public static final AuthApi authApi(Gson gson, Session session) {
      // The Session is cast back to OkHttpClient before the OkHttpClient overload is called, so a
      // Session that is not an OkHttpClient throws ClassCastException. The hcApi, botApi, kbApi
      // and createConfig overloads below use the same cast.
      return authApi(gson, (OkHttpClient) session);
   }

   public static final HcApi hcApi(Gson gson, Session session) {
      return hcApi(gson, (OkHttpClient) session);
   }

   public static final BotApi botApi(Gson gson, Session session) {
      return botApi(gson, (OkHttpClient) session);
   }

   public static final KbApi kbApi(Gson gson, Session session) {
      return kbApi(gson, (OkHttpClient) session);
   }

   public static final VideoService createConfig(Context context, Session session) {
      return createConfig(context, (OkHttpClient) session);
   }

   @Override
   public Object invoke(Object o) {
      // Casts the argument to Module, so any other type throws ClassCastException. It then runs
      // declareModules and returns Unit.INSTANCE.
      declareModules((Module) o);
      return Unit.INSTANCE;
   }
}
