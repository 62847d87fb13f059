/*
 * Builds a new ScheduledService on every call to get, drawing its parts from five providers.
 */
package com.synevik.library;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements Provider2 {
	public final Provider2<ScheduledDispatcher> coreProvider;
	public final Provider2<ClockSource> clockProvider;
	public final Provider2<TaskScheduler> schedulerProvider;
	public final Provider2<Executor> executorProvider;
	public final Provider2<ServiceConfig> configProvider;

	public ServiceFactory2(Provider2<ScheduledDispatcher> core, Provider2<ClockSource> clock, Provider2<TaskScheduler> scheduler, Provider2<Executor> executor, Provider2<ServiceConfig> config) {
		this.coreProvider = core;
		this.clockProvider = clock;
		this.schedulerProvider = scheduler;
		this.executorProvider = executor;
		this.configProvider = config;
	}

	@Override
	public final Object get() {
		// The dispatcher, scheduler and config are fetched here in field order; the clock and
		// executor are wrapped through LazyProviders.lazy instead of being fetched, and are passed
		// on as LazyValue objects.
		ScheduledDispatcher dispatcher = (ScheduledDispatcher) this.coreProvider.get();
		LazyValue clockProvider = LazyProviders.lazy(this.clockProvider);
		Object scheduler = this.schedulerProvider.get();
		LazyValue executorProvider = LazyProviders.lazy(this.executorProvider);
		Object config = this.configProvider.get();
		return new ScheduledService(dispatcher, clockProvider, (TaskScheduler) scheduler, executorProvider, (ServiceConfig) config);
	}
}
