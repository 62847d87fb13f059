package com.synevik.library;

/**
 * What an opened notification asks the app to show; NotificationActionHandler picks one from the
 * notification's data.
 */
public interface NotificationActionListener {

    void openTutorial();

    void openUpdate();

    void openReport(String startDate, String endDate, boolean isPos, boolean isToday);

    void openLink(String link);

    void openSubscriptionPayment(String subscription);

    void openScreen(int screen);

    void openTypedNotification(String value);
}
