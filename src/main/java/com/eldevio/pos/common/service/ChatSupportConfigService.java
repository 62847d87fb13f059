/*
 * Builds the chat support settings from a JSON string resource, parsed by Gson into
 * ChatSupportConfig through the Companion entry point.
 */
package com.eldevio.pos.common.service;

import android.content.Context;

import com.google.gson.Gson;
import com.synevik.library.ew5;
import com.google.gson.GsonBuilder;
import com.eldevio.pos.common.helper.CrashlyticsReff;

public final class ChatSupportConfigService {

    public static final Companion Companion = new Companion();

    public final static class Companion {

        private Companion() {}
        public final ChatSupportConfig getConfig(Context context) {
            // config_help_chat string resource
            String str = context.getString(ew5.C);
            ChatSupportConfig config;
            // An empty resource skips parsing and returns the defaults, which are provider None
            // and an empty option map.
            if (str.length() == 0) {
                config = new ChatSupportConfig();
            } else{
                Gson gson = new GsonBuilder().create();
                try {
                    config = (ChatSupportConfig)gson.fromJson(str, ChatSupportConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashlyticsReff.logException(e);
                    config = new ChatSupportConfig();
                }
            }
            return config;
        }

    }
}
