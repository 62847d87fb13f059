/*
 * Deletes Firestore documents batch by batch, emitting the percentage done after each awaited
 * commit; the final emission is always 100.
 */
package com.eldevio.pos.core.helpers

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class ResetHelper {

    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    private fun getProgress(total: Int, done: Int): Int {
        // Truncating division: 499 of 1000 gives 49; total is nonzero here because an empty list
        // never reaches this call.
        return done * 100 / total
    }

    fun batchDelete(refs: List<DocumentReference>): Flow<Int> = flow {
        if (refs.isEmpty()) {
            emit(100) // nothing to delete, complete it
        } else {
            var deleted = 0
            // Chunks of 500 match Firestore's batch write cap; 1200 refs give chunks of 500, 500
            // and 200.
            refs.chunked(500).forEach { chunk ->
                val batch = db.batch()
                chunk.forEach { ref ->
                    batch.delete(ref)
                }
                batch.commit().await()
                deleted += chunk.size
                val progress = getProgress(refs.size, deleted)

                emit(progress)
            }
        }
    }
}
