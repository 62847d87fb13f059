/*
 * Builds a NodeMessage starting from its default instance. Each setter calls ensureMutable before
 * writing a field into the held message, then returns this so calls can be chained.
 */
package com.synevik.library;

public final class RequestBuilder extends LiteMessageBuilder implements MessageLike {
   
    private RequestBuilder() {
        super(NodeMessage.getDefaultInstance());
    }

    public final RequestBuilder setHeader(ByteBlock header) {
        this.ensureMutable();
        NodeMessage.setHeader((NodeMessage)this.message, header);
        return this;
    }

    public final RequestBuilder setBody(BodyData body) {
        this.ensureMutable();
        NodeMessage.setBody((NodeMessage)this.message, body);
        return this;
    }

    public final RequestBuilder setMode(int mode) {
        this.ensureMutable();
        NodeMessage.setMode((NodeMessage)this.message, mode);
        return this;
    }

    /**
     * Behaves the same as the private constructor; the marker argument is never used.
     */
    public RequestBuilder(AccessMarker marker) {
        super(NodeMessage.getDefaultInstance());
    }

}
