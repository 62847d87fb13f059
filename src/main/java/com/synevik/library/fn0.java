package com.synevik.library;

/**
 * Class helpers the Jackson internals call ({@link ParamMode}).
 */
public final class fn0 {
    private fn0() {
    }

    /**
     * Whether the class belongs to the JDK (its name starts with "java." or "javax.").
     */
    public static boolean M(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("java.") || name.startsWith("javax.");
    }
}
