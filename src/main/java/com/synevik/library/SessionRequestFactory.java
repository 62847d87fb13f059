/*
 * Supplies the three parts a request needs from one set of request parameters: a SessionLoader
 * built from the response, a request task, and a startable created by the loader's client factory.
 */
package com.synevik.library;

public class SessionRequestFactory extends RequestHandlerBase {

    @Override
    public Startable createStartable(RequestContext.RequestParams params) {
        // Casts the current response source to SessionLoader, so it must be one, such as the
        // loader that createResponseSource builds.
        return ((SessionLoader) getResponseSource())
                .getClient()
                .getFactory()
                .create(params.getKey(), getCallback());
    }

    @Override
    public ResponseSource2 createResponseSource(RequestContext.RequestParams params) {
        // The response body is used twice: it is parsed through a StreamSource here and also
        // passed raw to the loader.
        final ResponseParser parseResult = new ResponseParser(new StreamSource(params.getResponse().getBody()));
        final ResponseConverter.ConverterBuilder converterBuilder =
                new ResponseConverter.ConverterBuilder().setFormat(params.getConfig().getFormat());

        return new SessionLoader(
                params.getId(),
                params.getResponse().getHeaders(),
                params.getResponse().getBody(),
                parseResult,
                converterBuilder
        );
    }

    @Override
    public RequestTask createRequestTask(RequestContext.RequestParams params) {
        return new RequestTask(getResponseSource(), params.getKey(), getCallback());
    }
}
