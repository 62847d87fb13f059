/*
 * Turns an integer into a display label for hourly, weekly or monthly report modes. Each method
 * ending in 2 turns the number into a string and compares it with fixed strings, returning a fixed
 * label or "-" when nothing matches. Each get method only delegates to its counterpart. labelFor2
 * picks which of the three to use from the mode string.
 */
package com.synevik.library;

import android.util.Log;

public final class ScheduleLabels {
   /**
    * Covers hours 0 to 23. Each label gives the hour number followed by its one-hour span on a
    * 12-hour clock; for example, 24 or -1 give "-".
    */
   public static final String hourLabel2(int hour) {
      String text = String.valueOf(hour);
      // Logs every requested hour at debug level under the REPORTV2 tag, including hours that have
      // no label.
      Log.d("REPORTV2", "format>>> " + hour);
      String label;
      // The case-insensitive flag changes nothing here, because String.valueOf of an int yields
      // only digits and possibly a minus sign.
      if(StringComparisonKt.equals(text, "0", true)) {
         // Morning start hours 1 to 9 are zero-padded, but midnight and all end times are not. For
         // example, 0 gives "12:00am - 1:00am" and 1 gives "01:00am - 2:00am".
         label = "0 : 12:00am - 1:00am";
      } else if(StringComparisonKt.equals(text, "1", true)) {
         label = "1 : 01:00am - 2:00am";
      } else if(StringComparisonKt.equals(text, "2", true)) {
         label = "2 : 02:00am - 3:00am";
      } else if(StringComparisonKt.equals(text, "3", true)) {
         label = "3 : 03:00am - 4:00am";
      } else if(StringComparisonKt.equals(text, "4", true)) {
         label = "4 : 04:00am - 5:00am";
      } else if(StringComparisonKt.equals(text, "5", true)) {
         label = "5 : 05:00am - 6:00am";
      } else if(StringComparisonKt.equals(text, "6", true)) {
         label = "6 : 06:00am - 7:00am";
      } else if(StringComparisonKt.equals(text, "7", true)) {
         label = "7 : 07:00am - 8:00am";
      } else if(StringComparisonKt.equals(text, "8", true)) {
         label = "8 : 08:00am - 9:00am";
      } else if(StringComparisonKt.equals(text, "9", true)) {
         label = "9 : 09:00am - 10:00am";
      } else if(StringComparisonKt.equals(text, "10", true)) {
         label = "10 : 10:00am - 11:00am";
      } else if(StringComparisonKt.equals(text, "11", true)) {
         label = "11 : 11:00am - 12:00pm";
      } else if(StringComparisonKt.equals(text, "12", true)) {
         label = "12 : 12:00pm - 1:00pm";
      } else if(StringComparisonKt.equals(text, "13", true)) {
         // The pm hours join int literals into the text, so 13 builds "13 : 1:00pm - 2:00pm", the
         // same shape as the written-out labels.
         label = "13 : " + 1 + ":00pm - " + 2 + ":00pm";
      } else if(StringComparisonKt.equals(text, "14", true)) {
         label = "14 : " + 2 + ":00pm - " + 3 + ":00pm";
      } else if(StringComparisonKt.equals(text, "15", true)) {
         label = "15 : " + 3 + ":00pm - " + 4 + ":00pm";
      } else if(StringComparisonKt.equals(text, "16", true)) {
         label = "16 : " + 4 + ":00pm - " + 5 + ":00pm";
      } else if(StringComparisonKt.equals(text, "17", true)) {
         label = "17 : " + 5 + ":00pm - " + 6 + ":00pm";
      } else if(StringComparisonKt.equals(text, "18", true)) {
         label = "18 : " + 6 + ":00pm - " + 7 + ":00pm";
      } else if(StringComparisonKt.equals(text, "19", true)) {
         label = "19 : " + 7 + ":00pm - " + 8 + ":00pm";
      } else if(StringComparisonKt.equals(text, "20", true)) {
         label = "20 : " + 8 + ":00pm - " + 9 + ":00pm";
      } else if(StringComparisonKt.equals(text, "21", true)) {
         label = "21 : " + 9 + ":00pm - " + 10 + ":00pm";
      } else if(StringComparisonKt.equals(text, "22", true)) {
         label = "22 : " + 10 + ":00pm - " + 11 + ":00pm";
      } else if(StringComparisonKt.equals(text, "23", true)) {
         // The last hour wraps to midnight and ends at 12:00am rather than 12:00pm.
         label = "23 : " + 11 + ":00pm - " + 12 + ":00am";
      } else {
         label = "-";
      }

      return label;
   }

   public static final String getHourLabel(int hour) {
      return hourLabel2(hour);
   }

   /**
    * Months are zero-based, the same numbering as Calendar.MONTH: 0 is January and 11 is December,
    * so 12 gives "-".
    */
   public static final String monthName2(int month) {
      String text = String.valueOf(month);
      String name;
      if(StringComparisonKt.equals(text, "0", true)) {
         name = "January";
      } else if(StringComparisonKt.equals(text, "1", true)) {
         name = "February";
      } else if(StringComparisonKt.equals(text, "2", true)) {
         name = "March";
      } else if(StringComparisonKt.equals(text, "3", true)) {
         name = "April";
      } else if(StringComparisonKt.equals(text, "4", true)) {
         name = "May";
      } else if(StringComparisonKt.equals(text, "5", true)) {
         name = "June";
      } else if(StringComparisonKt.equals(text, "6", true)) {
         name = "July";
      } else if(StringComparisonKt.equals(text, "7", true)) {
         name = "August";
      } else if(StringComparisonKt.equals(text, "8", true)) {
         name = "September";
      } else if(StringComparisonKt.equals(text, "9", true)) {
         name = "October";
      } else if(StringComparisonKt.equals(text, "10", true)) {
         name = "November";
      } else if(StringComparisonKt.equals(text, "11", true)) {
         name = "December";
      } else {
         name = "-";
      }

      return name;
   }

   public static final String getMonthName(int month) {
      return monthName2(month);
   }

   public static final String labelFor2(int value, String mode) {
      // The three mode strings come from TaxReportTab.Companion. A mode is matched only when it
      // equals one of them exactly, compared null-aware through Intrinsics.areEqual.
      TaxReportTab.Companion companion = TaxReportTab.Companion;
      String label;
      if(Intrinsics.areEqual(mode, companion.hourlyMode())) {
         label = hourLabel2(value);
      } else if(Intrinsics.areEqual(mode, companion.weeklyMode())) {
         label = weekdayName2(value);
      } else if(Intrinsics.areEqual(mode, companion.monthlyMode())) {
         label = monthName2(value);
      } else {
         // An unknown or null mode gives a bullet, which differs from the "-" that a known mode
         // returns for an out-of-range value.
         label = "•";
      }

      return label;
   }

   public static final String getLabelFor(int value, String mode) {
      return labelFor2(value, mode);
   }

   /**
    * Weekdays are one-based and start on Sunday, the same numbering as Calendar.DAY_OF_WEEK: 1 is
    * Sunday and 7 is Saturday, so 0 and 8 give "-".
    */
   public static final String weekdayName2(int day) {
      String text = String.valueOf(day);
      String name;
      if(StringComparisonKt.equals(text, "1", true)) {
         name = "Sunday";
      } else if(StringComparisonKt.equals(text, "2", true)) {
         name = "Monday";
      } else if(StringComparisonKt.equals(text, "3", true)) {
         name = "Tuesday";
      } else if(StringComparisonKt.equals(text, "4", true)) {
         name = "Wednesday";
      } else if(StringComparisonKt.equals(text, "5", true)) {
         name = "Thursday";
      } else if(StringComparisonKt.equals(text, "6", true)) {
         name = "Friday";
      } else if(StringComparisonKt.equals(text, "7", true)) {
         name = "Saturday";
      } else {
         name = "-";
      }

      return name;
   }

   public static final String getWeekdayName(int day) {
      return weekdayName2(day);
   }
}
