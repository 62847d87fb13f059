package com.synevik.library.repository.remote.api

/** The chat gateway's bot service (ApiConfigKt.getGatewayUrl); no call of it is made yet. */
interface BotApi
