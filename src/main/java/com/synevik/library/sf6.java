package com.synevik.library;

/**
 * The result type of the revenue page's load task (RevenueViewPagerFragment.ReportLoadTask); the
 * task fills the page's adapter directly and hands back no result.
 */
public class sf6 {
}
