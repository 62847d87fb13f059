/*
 * Stores completed sales as receipt documents and reads sales back, reporting results through
 * listener callbacks or, for reads, a suspend function. saveSale converts the Sale into a Receipt
 * with SaleHelper and then into a field map. It strips null-valued entries from each item map and
 * writes the map under the business's receipts collection, keyed by the receipt's oId. fetchSale
 * reads through firestoreHelper's sale reference. The companion helpers wrap any failure in a
 * RepositoryException before passing it to the listener.
 */
package com.synevik.library

import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.eldevio.litecore.exceptions.RepositoryException
import com.eldevio.pos.core.helpers.FirestoreHelper
import com.eldevio.pos.core.helpers.SaleHelper
import com.eldevio.pos.core.helpers.StockTransactionHelper
import com.eldevio.pos.core.models.Receipt
import com.eldevio.pos.core.models.Sale
import com.eldevio.pos.core.services.ServerTimeService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirestoreSaleRepository (
    private val firestoreHelper: FirestoreHelper,
    private val businessRepo: BusinessRepository,
    private val serverTimeService: ServerTimeService,
    private val stockTransactionHelper: StockTransactionHelper,
    private val localeUtil: LocaleUtil2
) {
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    val salesLiveData: MutableLiveData<List<Sale>> = MutableLiveData()
    val isSaving = MutableLiveData<Boolean>()




    fun saveSale(businessId: String, sale: Sale, listener: SaveListener) {

        // The status is set on the caller's Sale object itself, before it is converted to a
        // receipt.
        sale.status = "completed"
        val saleRef =
            firestore.d("business").S(businessId).i("sale")
        val saleDocument = saleRef.S(sale.id)

        val saleReceipt = SaleHelper.saleToReceipt(sale,this@FirestoreSaleRepository.localeUtil)
        val receiptDocument =
            firestore.d("business").S(businessId).i(
                "receipts"
            ).S(saleReceipt.oId)

        val mapreceipt = saleReceipt.toFieldMap()


        val nameResolver = FieldNameResolver()

        var s1 = Receipt::class.java.toString()

        println(s1)

        for (field in Receipt::class.java.getDeclaredFields()) {

            val name: String = field.getName()

            println(name)

        }

        // The key for the items list is resolved through FieldNameResolver from the Receipt field,
        // rather than taken from the Kotlin property name.
        val receiptinsidemap = Receipt::class.java.getDeclaredField(Receipt::items.name)
        val itemsKey = nameResolver.resolveName(receiptinsidemap)




        // Null-valued entries are removed in place from each item map, so {name: "x", note: null}
        // is stored as {name: "x"}. The cast throws if the items value is not a list of maps.
        if(mapreceipt.containsKey(itemsKey)){
            val value = mapreceipt.get(itemsKey)
            for (singleMap in value as List<MutableMap<String, Any?>>) {
                val iterator: MutableIterator<Map.Entry<*, *>> =
                    (singleMap as MutableMap<*, *>).entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    // Check if the value is null
                    if (entry.value == null) {
                        // Remove the entry from the iterator
                        iterator.remove()
                    }
                }
            }
        }




            // The callback passed to j calls onOnlineSuccess, and the one passed to g routes the
            // exception to onSaveFailure.
            receiptDocument.w(mapreceipt)
                .j { aVoid: Any? -> listener.onOnlineSuccess() }
                .g { e -> onSaveFailure(listener, e) }
    }

    fun fetchSale(businessId: String, saleId: String, listener: FetchListener<Sale>) {
        // An existing document is converted to Sale; the !! throws if that conversion yields null.
        // A missing document is reported as NOT_FOUND.
        val saleTask = firestoreHelper.getSaleRef(businessId, saleId).l()

        saleTask.j { documentSnapshot ->
            if (documentSnapshot.d()) {
                val sale = documentSnapshot.x(Sale::class.java)
                listener.onSuccess(sale!!)
            } else {
                listener.onError(
                    RepositoryException(
                        "Sale does not exist",
                        RepositoryException.ErrorCode.NOT_FOUND
                    )
                )
            }
        }.g { e -> onFetchFailure(listener, e) }
    }

    /**
     * Wraps the callback version, with each listener method resuming exactly once. Every error,
     * including not-found, resumes with null, so callers cannot tell a missing sale from a failed
     * read.
     */
    suspend fun fetchSale(businessId: String, id: String): Sale? {
        return suspendCoroutine { continuation ->
            fetchSale(businessId, id, object : FetchListener<Sale> {
                override fun onSuccess(value: Sale) {
                    continuation.resume(value)
                }

                override fun onError(ex: RepositoryException) {
                    continuation.resume(null)
                }
            })
        }
    }


    companion object{
        private fun onFetchFailure(
            listener: FetchListener<Sale>,
            e: Exception
        ) {
            // Firestore errors keep their own status, mapped through ErrorCode.fromCode. Any other
            // exception becomes UNKNOWN with the original exception attached.
            if (e is FirebaseFirestoreException) {
                listener.onError(
                    RepositoryException(
                        e.message ?: "Sale does not exist",
                        RepositoryException.ErrorCode.fromCode(
                            e.code.value()
                        )
                    )
                )
            } else {
                listener.onError(
                    RepositoryException(
                        e.message ?: "Unknown error occurred",
                        RepositoryException.ErrorCode.UNKNOWN, e
                    )
                )
            }
        }
        /**
         * Every save failure is reported as UNKNOWN, with the original exception attached.
         */
        private fun onSaveFailure(listener: SaveListener, e: Exception) {
            listener.onOnlineFailure(
                RepositoryException(
                    e.message ?: "An error occurred while saving the sale to the repository",
                    RepositoryException.ErrorCode.UNKNOWN,
                    e
                )
            )
        }
    }

}
