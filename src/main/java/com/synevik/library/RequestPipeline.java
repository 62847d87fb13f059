/*
 * Turns Markdown text into a commonmark node tree. Builder gathers block parser factories, enabled
 * core block types, an inline parser factory, delimiter processors and post-processors, and the
 * constructor resolves them. Each parse call runs a new DocumentParser and then passes the tree
 * through every post-processor in list order.
 */
package com.synevik.library;

import org.commonmark.internal.DocumentParser;
import org.commonmark.internal.InlineParserContextImpl;
import org.commonmark.internal.InlineParserImpl;
import org.commonmark.node.Block;
import org.commonmark.node.Node;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.InlineParserContext;
import org.commonmark.parser.InlineParserFactory;
import org.commonmark.parser.PostProcessor;
import org.commonmark.parser.block.BlockParserFactory;
import org.commonmark.parser.delimiter.DelimiterProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// commonmark 0.13.0's parser (org.commonmark.parser.Parser), on the served library's names.
public class RequestPipeline
{
    /**
     * Combines the custom block parser factories of the builder with the core block types it
     * enables.
     */
    public final List<BlockParserFactory> interceptors;
    public final InlineParserFactory factory;
    public final List<PostProcessor> networkInterceptors;
    public final List<DelimiterProcessor> converters;
    
    /**
     * Null input is rejected before any parser is created.
     */
    public Node parse(final String s) {
        if (s == null) {
            throw new NullPointerException("input must not be null");
        }
        // A new DocumentParser per call keeps parsing state from carrying over between calls.
        return this.applyInterceptors(this.createEngine().parse(s));
    }
    
    public final Node applyInterceptors(Node a) {
        // Each post-processor receives the result of the one before it; with none, the parsed node
        // is returned unchanged.
        final Iterator<PostProcessor> iterator = this.networkInterceptors.iterator();
        while (iterator.hasNext()) {
            a = iterator.next().process(a);
        }
        return a;
    }
    
    public RequestPipeline(final Builder builder) {
        this.interceptors = DocumentParser.calculateBlockParserFactories(Builder.getInterceptors(builder), Builder.getExtensionTypes(builder));
        this.factory = Builder.getFactory(builder);
        // The post-processor and delimiter lists are the same list objects the builder holds, so
        // adding to them after build() also changes this pipeline.
        this.networkInterceptors = Builder.getNetworkInterceptors(builder);
        this.converters = Builder.getConverters(builder);
        // Calling the factory once here makes a throwing inline parser factory fail in the
        // constructor rather than on the first parse; the context carries the delimiter processors
        // and an empty link reference map.
        this.factory.create(new InlineParserContextImpl(this.converters, Collections.emptyMap()));
    }
    
    public final DocumentParser createEngine() {
        return new DocumentParser(this.interceptors, this.factory, this.converters);
    }
    
    public static class Builder
    {
        public final List<BlockParserFactory> interceptors;
        public final List<DelimiterProcessor> converters;
        public InlineParserFactory factory;
        public final List<PostProcessor> networkInterceptors;
        public Set<Class<? extends Block>> extensionTypes;
        
        /**
         * A new builder starts with empty lists and every default core block type enabled.
         */
        public Builder() {
            this.interceptors = new ArrayList<BlockParserFactory>();
            this.converters = new ArrayList<DelimiterProcessor>();
            this.networkInterceptors = new ArrayList<PostProcessor>();
            this.extensionTypes = DocumentParser.getDefaultBlockParserTypes();
        }
        
        public static List<BlockParserFactory> getInterceptors(final Builder builder) {
            return builder.interceptors;
        }
        
        public static Set<Class<? extends Block>> getExtensionTypes(final Builder builder) {
            return builder.extensionTypes;
        }
        
        /**
         * Goes through resolveFactory, so the pipeline never receives a null factory.
         */
        public static InlineParserFactory getFactory(final Builder builder) {
            return builder.resolveFactory();
        }
        
        public static List<PostProcessor> getNetworkInterceptors(final Builder builder) {
            return builder.networkInterceptors;
        }
        
        public static List<DelimiterProcessor> getConverters(final Builder builder) {
            return builder.converters;
        }
        
        public RequestPipeline build() {
            return new RequestPipeline(this);
        }
        
        /**
         * Passing null brings back the default inline parser through resolveFactory.
         */
        public Builder setFactory(final InlineParserFactory factory) {
            this.factory = factory;
            return this;
        }
        
        // Falls back to a factory creating the default handler when none was set.
        public final InlineParserFactory resolveFactory() {
            // While no factory is set, each call makes a new default factory object.
            return (this.factory != null) ? this.factory : new InlineParserFactory() {
                @Override
                public InlineParser create(final InlineParserContext context) {
                    return new InlineParserImpl(context);
                }
            };
        }
    }
}
