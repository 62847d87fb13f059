package com.synevik.library;

/**
 * Base class for dispatchers that can serve as the main dispatcher. Gives a readable
 * {@link #toString()} when this is the current main dispatcher or its immediate view.
 */
public abstract class MainDispatcher extends BaseDispatcher {
    /**
     * Returns "Dispatchers.Main" or "Dispatchers.Main.immediate" when this is the current main
     * dispatcher or its immediate view, otherwise {@code null}.
     */
    public final String mainDispatcherName() {
        final MainDispatcher main = DispatcherRegistry.getMain();
        if (this == main) return "Dispatchers.Main";
        final MainDispatcher immediate;
        // getImmediate() may throw UnsupportedOperationException. That case yields null instead,
        // so toString still produces a name.
        try {
            immediate = main.getImmediate();
        } catch (UnsupportedOperationException e) {
            // Immediate is not supported
            return null;
        }
        if (this == immediate) return "Dispatchers.Main.immediate";
        return null;
    }

    /**
     * Returns the immediate view of this dispatcher.
     *
     * @throws UnsupportedOperationException if this dispatcher doesn't support immediate invocations
     */
    public abstract MainDispatcher getImmediate();

    @Override
    public String toString() {
        String name = mainDispatcherName();
        // When this is neither the main dispatcher nor its immediate view, the simple class name
        // and hex address are used.
        return name == null ? DebugStrings.getClassSimpleName(this) + "@" + DebugStrings.getHexAddress(this) : name;
    }
}
