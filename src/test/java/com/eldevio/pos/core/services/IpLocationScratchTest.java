package com.eldevio.pos.core.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldevio.litecore.exceptions.RepositoryException;
import com.eldevio.pos.core.models.CountryInfo;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.ConfigRepository;
import com.synevik.library.FetchListener;
import com.synevik.stubserver.RestStubServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IpLocationScratchTest {
    @Test
    public void countryOfThisMachine() throws Exception {
        FirebaseFirestore.restart();
        System.setProperty(RestStubServer.LOCAL_COUNTRY, "IN");
        RestStubServer server = RestStubServer.start();
        try {
            AtomicReference<Object> result = new AtomicReference<>();
            new IpLocationService(new com.synevik.library.KeyStore() {
                public String getString(String k, String d) { return d; }
                public void putString(String k, String v) {}
                public boolean getBoolean(String k, boolean d) { return d; }
                public void putBoolean(String k, boolean v) {}
            }, new ConfigRepository()).getCountryInfoByIp(new FetchListener<CountryInfo>() {
                public void onSuccess(CountryInfo value) { result.set(value); }
                public void onError(RepositoryException ex) { result.set(ex); }
            });
            for (int i = 0; i < 100 && result.get() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("result: " + result.get());
            assertEquals("India", ((CountryInfo) result.get()).getName());
            assertEquals("INR", ((CountryInfo) result.get()).getDefaultIsoCurrencyCode());
        } finally {
            server.stop();
        }
    }
}
