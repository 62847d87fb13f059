/*
 * Reports sync progress as 25 plus calcPercentFor of the snapshot count and the shared counter's
 * current value.
 */
package com.eldevio.pos.main.activity

import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Ref

internal suspend fun HomeBaseActivity.`itemsUpdateSuspendLambda`(itemsF: List<DocumentSnapshot>, current: Ref.IntRef) =setSyncProgress(25 + calcPercentFor(itemsF.size, current.element))
