package com.synevik.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RequestPipeline
{
    public final List<PipelineInterceptor> interceptors;
    public final HandlerFactory factory;
    public final List<NodeProcessor> networkInterceptors;
    public final List<ValueConverter> converters;
    
    public Node parse(final String s) {
        if (s == null) {
            throw new NullPointerException("input must not be null");
        }
        return this.applyInterceptors(this.createEngine().parse(s));
    }
    
    public final Node applyInterceptors(Node a) {
        final Iterator<NodeProcessor> iterator = this.networkInterceptors.iterator();
        while (iterator.hasNext()) {
            a = iterator.next().process(a);
        }
        return a;
    }
    
    public RequestPipeline(final Builder builder) {
        this.interceptors = PipelineEngine.combineInterceptors(Builder.getInterceptors(builder), Builder.getExtensionTypes(builder));
        this.factory = Builder.getFactory(builder);
        this.networkInterceptors = Builder.getNetworkInterceptors(builder);
        this.converters = Builder.getConverters(builder);
        this.factory.create(new DefaultHandlerContext(this.converters, Collections.emptyMap()));
    }
    
    public final PipelineEngine createEngine() {
        return new PipelineEngine(this.interceptors, this.factory, this.converters);
    }
    
    public static class Builder
    {
        public final List<PipelineInterceptor> interceptors;
        public final List<ValueConverter> converters;
        public HandlerFactory factory;
        public final List<NodeProcessor> networkInterceptors;
        public Set<Class<? extends PipelineExtension>> extensionTypes;
        
        public Builder() {
            this.interceptors = new ArrayList<PipelineInterceptor>();
            this.converters = new ArrayList<ValueConverter>();
            this.networkInterceptors = new ArrayList<NodeProcessor>();
            this.extensionTypes = PipelineEngine.defaultExtensionTypes();
        }
        
        public static List<PipelineInterceptor> getInterceptors(final Builder builder) {
            return builder.interceptors;
        }
        
        public static Set<Class<? extends PipelineExtension>> getExtensionTypes(final Builder builder) {
            return builder.extensionTypes;
        }
        
        public static HandlerFactory getFactory(final Builder builder) {
            return builder.resolveFactory();
        }
        
        public static List<NodeProcessor> getNetworkInterceptors(final Builder builder) {
            return builder.networkInterceptors;
        }
        
        public static List<ValueConverter> getConverters(final Builder builder) {
            return builder.converters;
        }
        
        public RequestPipeline build() {
            return new RequestPipeline(this);
        }
        
        public Builder setFactory(final HandlerFactory factory) {
            this.factory = factory;
            return this;
        }
        
        // Falls back to a factory creating the default handler when none was set.
        public final HandlerFactory resolveFactory() {
            return (this.factory != null) ? this.factory : new HandlerFactory() {
                @Override
                public InputHandler create(final HandlerContext context) {
                    return new DefaultInputHandler(context);
                }
            };
        }
    }
}
