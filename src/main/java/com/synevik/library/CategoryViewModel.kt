/*
 * Provides the selected business's categories as LiveData, filled from a store snapshot listener.
 * The first getCategories call that finds a selected business id registers the listener; later
 * calls return the same LiveData without registering again. onCleared removes the listener when
 * the view model is discarded.
 */
package com.synevik.library

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.Category
import com.google.firebase.firestore.ListenerRegistration

/**
 * The selected business's categories in their saved order, kept current from the store while the
 * model lives.
 */
class CategoryViewModel(application: Application) : AndroidViewModel(application) {

    private val categories = MutableLiveData<List<Category>>()
    /**
     * Null means no listener is registered; a nonnull value stops getCategories from adding
     * another one.
     */
    private var registration: ListenerRegistration? = null

    fun getCategories(): LiveData<List<Category>> {
        // The business id is read only when registering; if it is null or empty nothing is
        // registered, the LiveData stays empty, and a later call tries again.
        if (registration == null) {
            val businessId = LocalSave.getSelectedBusinessId(getApplication())
            if (!businessId.isNullOrEmpty()) {
                registration = Reff.getBusinessCategory(businessId)
                    .w("position")
                    .addSnapshotListener { snapshot, error ->
                        if (error == null && snapshot != null) {
                            // Documents that toObject turns into null are dropped; setting value
                            // directly relies on the listener running on the main thread, its
                            // default.
                            categories.value = snapshot.documents.mapNotNull {
                                it.toObject(Category::class.java)
                            }
                        }
                    }
            }
        }
        return categories
    }

    /**
     * Removing the registration stops updates after the model is cleared.
     */
    override fun onCleared() {
        registration?.remove()
        registration = null
    }
}
