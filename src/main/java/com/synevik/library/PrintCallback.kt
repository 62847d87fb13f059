package com.synevik.library

/**
 * Told about an estimate sent to the Android print service (BillingBaseFragment's
 * printEstimateInOsPrinter takes one). Its callers pass none yet and call no member of it.
 */
interface PrintCallback
