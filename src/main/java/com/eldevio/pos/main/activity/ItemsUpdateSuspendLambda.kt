package com.eldevio.pos.main.activity

import com.synevik.library.fo1
import com.synevik.library.g66

/**
 * Offset by 25, so a calcPercentFor result of 10 shows 35.
 */
internal suspend fun HomeBaseActivity.`itemsUpdateSuspendLambda`(itemsF: List<fo1>, current: g66) =setSyncProgress(25 + calcPercentFor(itemsF.size, current.a))
