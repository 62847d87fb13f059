/*
 * Helpers for coil ImageRequest. They pick the request's own fetcher when it accepts the data's
 * class, decide whether the precision counts as inexact, and choose a placeholder from an explicit
 * drawable, a resource id or a fallback drawable.
 */
package com.synevik.library;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import coil.fetch.Fetcher;
import coil.request.ImageRequest;
import coil.size.DisplaySizeResolver;
import coil.size.Precision;
import coil.size.ViewSizeResolver;
import coil.target.ViewTarget;
import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RequestUtils {

    public static final <T> Fetcher<T> requireFetcher(ImageRequest request, T t) {
        Intrinsics.checkNotNullParameter(request, "<this>");
        Intrinsics.checkNotNullParameter(t, "data");
        Pair pair = request.getFetcher();
        // A request with no fetcher pair gives null.
        if (pair == null) {
            return null;
        }
        Fetcher fetcher = (Fetcher) pair.getFirst();
        Class type = (Class) pair.getSecond();
        // isAssignableFrom lets subclasses of the registered type pass too. For example, a fetcher
        // registered for CharSequence accepts a String.
        if (type.isAssignableFrom(t.getClass())) {
            return fetcher;
        }
        // Any other data type is an error that names both the fetcher class and the data class.
        throw new IllegalStateException((fetcher.getClass().getName() + " cannot handle data with type " + t.getClass().getName() + '.').toString());
    }

    public static final boolean isInexact(ImageRequest request) {
        Intrinsics.checkNotNullParameter(request, "<this>");
        Precision precision = request.getPrecision();
        switch (precision) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            case AUTOMATIC:
                // AUTOMATIC is inexact in two cases. The first is when the target view is an
                // ImageView and the size resolver is a ViewSizeResolver on that same view. The
                // second is when no size resolver was explicitly defined and the request uses a
                // DisplaySizeResolver.
                return request.getTarget() instanceof ViewTarget && (((ViewTarget) request.getTarget()).getView() instanceof ImageView) && (request.getSizeResolver() instanceof ViewSizeResolver) && ((ViewSizeResolver) request.getSizeResolver()).getView() == ((ViewTarget) request.getTarget()).getView() ? true : request.getDefined().getSizeResolver() == null && (request.getSizeResolver() instanceof DisplaySizeResolver);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final Drawable resolvePlaceholder(ImageRequest request, Drawable drawable, Integer num, Drawable drawable2) {
        Intrinsics.checkNotNullParameter(request, "<this>");
        // The order of preference is the explicit drawable, then the resource id, then drawable2.
        if (drawable != null) {
            return drawable;
        }
        if (num != null) {
            // A resource id of 0 means no placeholder: it returns null without falling back to
            // drawable2.
            if (num.intValue() == 0) {
                return null;
            }
            return AppCompatResources.getDrawable(request.getContext(), num);
        }
        return drawable2;
    }

}
