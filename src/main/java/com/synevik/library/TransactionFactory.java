/*
 * Builds the span for a Markdown image: an AsyncDrawableSpan around an AsyncDrawable that loads
 * the image destination with the configured loader and size resolver.
 */
package com.synevik.library;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableSpan;
import io.noties.markwon.image.ImageProps;

// markwon core 4.6.2's image span factory (io.noties.markwon.image.ImageSpanFactory), on the served library's names.
public class TransactionFactory implements SpanFactory
{
    @Override
    public Object getSpans(final MarkwonConfiguration context, final RenderProps options) {
        // The destination must be present in the render props, while the image size may be absent
        // and the replacement-text-is-link flag falls back to false.
        return new AsyncDrawableSpan(context.theme(), new AsyncDrawable(ImageProps.DESTINATION.require(options), context.asyncDrawableLoader(), context.imageSizeResolver(), ImageProps.IMAGE_SIZE.get(options)), 0, ImageProps.REPLACEMENT_TEXT_IS_LINK.get(options, Boolean.FALSE));
    }
}
