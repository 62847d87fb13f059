package com.synevik.library

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The knowledge base's and the media picker's view models in Koin, as the screens ask for them
 * (by viewModel(), and ViewModelResolution for the article and media activities), and the help
 * API's RemoteRepository (UploadWorker resolves it). Starts Koin with them when nothing started it yet,
 * else loads them into the running Koin, once.
 */
object KbKoin {

    private val knowledgeBase = module {
        viewModel { CategoriesViewModel(HcServices.remoteRepository()) }
        viewModel { CategoryDetailsViewModel(HcServices.remoteRepository()) }
        viewModel { HcKbArticleViewModel(HcServices.remoteRepository()) }
        viewModel { MediaDetailsViewModel() }
        factory { HcServices.remoteRepository() }
    }

    private var loaded = false

    @JvmStatic
    @Synchronized
    fun ensure() {
        if (loaded) return
        if (GlobalContext.getOrNull() == null) {
            startKoin { modules(knowledgeBase) }
        } else {
            loadKoinModules(knowledgeBase)
        }
        loaded = true
    }
}
