// Stands in for CameraX's Config under its obfuscated name (camera-core is not served): a set of
// options, each an f.a (Option) with an id and a value class; a(option) = retrieveOption.
package androidx.camera.core.impl;

public interface f {

    <T> T a(a<T> option);

    /** Option: an id and the class of its value; a(id, valueClass) = Option.create. */
    abstract class a<T> {

        public abstract String c();

        public abstract Class<T> d();

        @SuppressWarnings("unchecked")
        public static <T> a<T> a(String id, Class<?> valueClass) {
            return new a<T>() {
                @Override
                public String c() {
                    return id;
                }

                @Override
                public Class<T> d() {
                    return (Class<T>) valueClass;
                }

                @Override
                public boolean equals(Object o) {
                    return o instanceof a && ((a<?>) o).c().equals(id) && ((a<?>) o).d() == valueClass;
                }

                @Override
                public int hashCode() {
                    return id.hashCode() ^ valueClass.hashCode();
                }

                @Override
                public String toString() {
                    return "Option{id=" + id + ", valueClass=" + valueClass + "}";
                }
            };
        }
    }
}
