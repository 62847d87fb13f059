/*
 * Compares two values by mapping each through a function and comparing the mapped results with a
 * second ordering, so objects can be sorted by a derived key without a custom comparator.
 * Equality, hash code and string form all depend on both the function and the inner ordering.
 */
package com.synevik.library;

import java.io.Serializable;

/*
 * Ordering that orders elements by applying a function to them and using another given
 * ordering to compare the results.
 */
public final class ByFunctionOrdering<F, T> extends BaseOrdering<F>
        implements Serializable {
    public final Mapper<F, ? extends T> function;
    public final BaseOrdering<T> ordering;

    public ByFunctionOrdering(Mapper<F, ? extends T> function, BaseOrdering<T> ordering) {
        this.function = ArgChecks.notNull(function);
        this.ordering = ArgChecks.notNull(ordering);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ByFunctionOrdering) {
            ByFunctionOrdering<?, ?> that = (ByFunctionOrdering<?, ?>) object;
            return this.function.equals(that.function) && this.ordering.equals(that.ordering);
        }
        return false;
    }

    @Override
    public int compare(F left, F right) {
        // The function runs once per argument on every comparison, so it should be cheap and give
        // the same result for the same input.
        return ordering.compare(function.apply(left), function.apply(right));
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(function, ordering);
    }

    @Override
    public String toString() {
        return ordering + ".onResultOf(" + function + ")";
    }
}
