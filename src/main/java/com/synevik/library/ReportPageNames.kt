package com.synevik.library

/*
 * The report pages that have no readable class of their own, under the names SalesListPage and
 * ReportsViewModel call them: each is its short-named class.
 */
typealias DiscountReport = qk1
typealias SecondReportPage = qk1
typealias ExpiredStockReport = m22
typealias ThirdReportPage = m22
typealias PaymentModesReport = g85
typealias FifthReportPage = g85
typealias SalesCountReport = wo6
typealias NinthReportPage = wo6
typealias TopCategoryReport = xu7
typealias TwelfthReportPage = xu7
