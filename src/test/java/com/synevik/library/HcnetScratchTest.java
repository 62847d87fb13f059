package com.synevik.library;

import static org.junit.Assert.*;

import com.synevik.library.repository.remote.api.KbApi;
import com.synevik.stubserver.RestStubServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

// scratch check of NetworkModule's client (deleted after the run)
public class HcnetScratchTest {
    @Test
    public void kbThroughNetworkModule() throws Exception {
        RestStubServer.start();
        OkHttpClient client = NetworkModule.createHttpClient(null, null, null, null);
        KbApi kb = NetworkModule.createKbApi(NetworkModule.createGson(), client);
        Object r = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> kb.getKbCategoriesAsync(cont));
        System.out.println("HCNET " + new com.google.gson.Gson().toJson(r).substring(0, 80));
        assertNotNull(NetworkModule.createBotApi(NetworkModule.createGson(), client));
        System.out.println("HCNET modules " + ApiConfigKt.getAppMobileModule() + " " + ApiConfigKt.getKnowledgeBaseModule() + " " + ApiConfigKt.getRepositoryModule());
    }
}
