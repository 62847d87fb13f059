package com.synevik.library

import android.content.Context

// The view models of the help SDK's further chat screens, as the Koin factories build them
// (CallViewModelFactory, ConferenceViewModelFactory ...). Their screens are not in the app, so they
// keep what they are given and add nothing to BaseViewModel.

/** The video/voice call screen's view model (CallViewModelFactory). */
class CallViewModel(
    context: Context,
    repository: ChatRepository,
    val messagesSender: MessagesSender
) : BaseViewModel(context, repository)

/** The conference screen's view model (ConferenceViewModelFactory). */
class SyneVikViewModel(
    context: Context,
    repository: ChatRepository,
    val messagesSender: MessagesSender
) : BaseViewModel(context, repository)

/** The media screen's view model (MediaViewModelFactory). */
class SocketEventsViewModel(
    context: Context,
    repository: ChatRepository,
    val messagesSender: MessagesSender
) : BaseViewModel(context, repository)

/** The contacts (departments) screen's view model (ContactsViewModelFactory). */
class ContactsViewModel(
    context: Context,
    repository: ChatRepository,
    val preChatHelper: PreChatHelper
) : BaseViewModel(context, repository)

/** The chat history screen's view model (HistoryViewModelFactory). */
class HistoryViewModel(context: Context, repository: ChatRepository) : BaseViewModel(context, repository)

/** The notifications screen's view model (NotificationViewModelFactory). */
class NotificationViewModel(context: Context, repository: ChatRepository) : BaseViewModel(context, repository)

/** The profile screen's view model (ProfileViewModelFactory). */
class ProfileViewModel(context: Context, repository: ChatRepository) : BaseViewModel(context, repository)

/** The search screen's view model (SearchViewModelFactory). */
class SearchViewModel(context: Context, repository: ChatRepository) : BaseViewModel(context, repository)

/** The settings screen's view model (SettingsViewModelFactory). */
class SettingsViewModel(context: Context, repository: ChatRepository) : BaseViewModel(context, repository)
