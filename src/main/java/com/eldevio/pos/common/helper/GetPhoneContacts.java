/*
 * Reads the device's phone contacts on a background AsyncTask and rebuilds the shared
 * StateValue.nameList as unique "name : number" strings in display-name order. callNow is the
 * entry point. doInBackground does all the work and returns null, and the other callbacks do
 * nothing, so callers learn the outcome only by reading nameList later.
 */
package com.eldevio.pos.common.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.google.firebase.firestore.f;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.List;

public class GetPhoneContacts {

    public List<Items> importItemsList = new ArrayList<>();

    /**
     * Returns at once. The context becomes strings[0] in doInBackground and nameList fills
     * afterwards, so a caller reading it straight away may find it empty or only partly filled.
     */
    public static void callNow(Context myFragmentContext) {
        manageContactsTaskRunner myTaskRunner = new manageContactsTaskRunner();
        myTaskRunner.execute(myFragmentContext);
    }

    public static class manageContactsTaskRunner extends AsyncTask<Object, String, f> {


        @Override
        public void onPreExecute() {

        }

        @Override
        public f doInBackground(Object... strings) {
            try {

                Context context = (Context) strings[0];

                // Clearing first makes each run rebuild the list rather than add to the previous
                // run's entries.
                StateValue.nameList.clear();
                ContentResolver cr = context.getContentResolver();
                Uri contact = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                Cursor cursor = null;
                if (cr != null) {
                    // Rows come back sorted by DISPLAY_NAME ascending, and entries are added below
                    // in that order.
                    cursor = cr.query(contact, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone._ID}, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

                }
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String mobile = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        // Entries are kept unique by the joined string: two rows for Ann with
                        // number 123 give one "Ann : 123", while Ann with 123 and 456 gives two
                        // entries.
                        if (!StateValue.nameList.contains(name + " : " + mobile)) {
                            StateValue.nameList.add(name + " : " + mobile);
                        }
                        cursor.moveToNext();
                    }

                    cursor.close();

                } else {
                    if (StateValue.nameList == null) {
                        StateValue.nameList = new ArrayList<>();
                    }
                }

            } catch (Exception ignored) {

            }

            // onPostExecute receives this null and does nothing with it.
            return null;
        }


        @Override
        public void onPostExecute(f result) {
        }

        @Override
        public void onProgressUpdate(String... text) {

        }
    }
}
