package com.synevik.library;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.NoWhenBranchMatchedException;

public final class RequestUtils {

    public static final <T> f52<T> requireFetcher(d73 request, T t) {
        ih3.h(request, "<this>");
        ih3.h(t, "data");
        m65 pair = request.u();
        if (pair == null) {
            return null;
        }
        f52 fetcher = (f52) pair.a();
        Class type = (Class) pair.b();
        if (type.isAssignableFrom(t.getClass())) {
            return fetcher;
        }
        throw new IllegalStateException((fetcher.getClass().getName() + " cannot handle data with type " + t.getClass().getName() + '.').toString());
    }

    public static final boolean isInexact(d73 request) {
        ih3.h(request, "<this>");
        od5 precision = request.E();
        switch (precision) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            case AUTOMATIC:
                return request.I() instanceof ih8 && (((ih8) request.I()).a() instanceof ImageView) && (request.H() instanceof ch8) && ((ch8) request.H()).a() == ((ih8) request.I()).a() ? true : request.p().k() == null && (request.H() instanceof mm1);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final Drawable resolvePlaceholder(d73 request, Drawable drawable, Integer num, Drawable drawable2) {
        ih3.h(request, "<this>");
        if (drawable != null) {
            return drawable;
        }
        if (num != null) {
            if (num.intValue() == 0) {
                return null;
            }
            return f.a(request.l(), num);
        }
        return drawable2;
    }

}
