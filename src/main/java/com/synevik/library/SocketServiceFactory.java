/*
 * Supplies the ChatRepository that SocketModule declares. invoke calls the scope's g once per
 * dependency type, casts each result and hands the ten values to SocketModule.socketService. The
 * order is DomainRepository, RemoteRepository, SecureRepository, CustomerRepository3,
 * SettingsRepository, AdvancedSettingsRepository, SocketRepository, MemoryRepository,
 * StorageRepository and MessageItemMapper2.
 */
package com.synevik.library;

import com.synevik.library.repository.socket.SocketRepository;

public final class SocketServiceFactory extends ArityLambda<ChatRepository> implements DefinitionFactory<Scope, ParametersHolder, ChatRepository> {
   public static final SocketServiceFactory INSTANCE = new SocketServiceFactory();

   public SocketServiceFactory() {
      super(2);
   }

   @Override
   public final ChatRepository invoke(Scope $this$single, ParametersHolder it) {
      // None of these g calls pass a name: every qualifier argument is null, unlike the
      // SharedPreferences-backed factories.
      return SocketModule.socketService((DomainRepository)$this$single.g(Reflection.b(DomainRepository.class), null, null), (RemoteRepository)$this$single.g(Reflection.b(RemoteRepository.class), null, null), (SecureRepository)$this$single.g(Reflection.b(SecureRepository.class), null, null), (CustomerRepository3)$this$single.g(Reflection.b(CustomerRepository3.class), null, null), (SettingsRepository)$this$single.g(Reflection.b(SettingsRepository.class), null, null), (AdvancedSettingsRepository)$this$single.g(Reflection.b(AdvancedSettingsRepository.class), null, null), (SocketRepository)$this$single.g(Reflection.b(SocketRepository.class), null, null), (MemoryRepository)$this$single.g(Reflection.b(MemoryRepository.class), null, null), (StorageRepository)$this$single.g(Reflection.b(StorageRepository.class), null, null), (MessageItemMapper2)$this$single.g(Reflection.b(MessageItemMapper2.class), null, null));
   }
}
