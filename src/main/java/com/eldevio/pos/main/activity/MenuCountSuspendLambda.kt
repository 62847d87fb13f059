/*
 * Sets the ws5.n1 menu badge to the printer count plus one; two printers give 3.
 */
package com.eldevio.pos.main.activity

import com.synevik.library.ws5
import com.eldevio.pos.common.model.PrinterConfig

internal suspend fun HomeBaseActivity.`menuCountSuspendLambda`(printers: List<PrinterConfig>) =setMenuBadgeFor(ws5.n1, printers.size.toLong() + 1)
