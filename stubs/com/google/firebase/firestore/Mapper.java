package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in Firestore store: turns model objects into maps and back, as Firestore's
 * class mapper does: public getters (getX / isX, leading capitals lower-cased) and public fields,
 * renamed by PropertyName, left out when marked Exclude; a null property marked ServerTimestamp
 * is written as now.
 */
final class Mapper {

    private Mapper() {
    }

    static String propertyName(String methodName) {
        String base = methodName.startsWith("is") ? methodName.substring(2) : methodName.substring(3);
        char[] c = base.toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) c[i] = Character.toLowerCase(c[i]);
        return new String(c);
    }

    private static boolean isGetter(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getReturnType() == void.class) return false;
        String n = m.getName();
        if (n.equals("getClass")) return false;
        if (n.startsWith("get") && n.length() > 3) return true;
        return n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class);
    }

    private static Field field(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) return f;
            }
        }
        return null;
    }

    private static String annotatedName(Field f, String fallback) {
        if (f != null && f.getAnnotation(PropertyName.class) != null) return f.getAnnotation(PropertyName.class).value();
        return fallback;
    }

    static Map<String, Object> toMap(Object bean) {
        Map<String, Object> out = new LinkedHashMap<>();
        Class<?> c = bean.getClass();
        for (Method m : c.getMethods()) {
            if (!isGetter(m) || m.getDeclaringClass() == Object.class) continue;
            String name = propertyName(m.getName());
            Field f = field(c, name);
            if (f != null && Modifier.isTransient(f.getModifiers())) continue;
            if (m.getAnnotation(Exclude.class) != null || (f != null && f.getAnnotation(Exclude.class) != null)) continue;
            PropertyName pn = m.getAnnotation(PropertyName.class);
            String key = pn != null ? pn.value() : annotatedName(f, name);
            if (out.containsKey(key)) continue;
            try {
                Object v = m.invoke(bean);
                // The local clock fills a null ServerTimestamp property here; Firestore's mapper
                // writes a server-timestamp sentinel that the backend resolves.
                if (v == null && (m.getAnnotation(ServerTimestamp.class) != null || (f != null && f.getAnnotation(ServerTimestamp.class) != null))) {
                    v = Timestamp.now();
                }
                out.put(key, Values.normalize(v));
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot read " + m + " of " + c.getName(), e);
            }
        }
        for (Field f : c.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
            if (f.getAnnotation(Exclude.class) != null) continue;
            String key = annotatedName(f, f.getName());
            if (out.containsKey(key)) continue;
            try {
                Object v = f.get(bean);
                if (v == null && f.getAnnotation(ServerTimestamp.class) != null) v = Timestamp.now();
                out.put(key, Values.normalize(v));
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return out;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return (T) convert(data, type);
    }

    private static Object newInstance(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Class " + c.getName() + " does not define a no-argument constructor", e);
        }
    }

    private static Object bean(Map<String, Object> data, Class<?> c) {
        Object obj = newInstance(c);
        Map<String, Method> setters = new HashMap<>();
        for (Method m : c.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1 || !m.getName().startsWith("set") || m.getName().length() < 4) continue;
            if (m.getAnnotation(Exclude.class) != null) continue;
            PropertyName pn = m.getAnnotation(PropertyName.class);
            String name = propertyName("get" + m.getName().substring(3));
            String key = pn != null ? pn.value() : annotatedName(field(c, name), name);
            setters.putIfAbsent(key, m);
        }
        Set<String> done = new HashSet<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Method s = setters.get(e.getKey());
            try {
                if (s != null) {
                    s.invoke(obj, convert(e.getValue(), s.getGenericParameterTypes()[0]));
                    done.add(e.getKey());
                    continue;
                }
                // A key with neither a setter nor a matching field is skipped silently;
                // Firestore's mapper logs a warning for it, or throws when the class asks for
                // that.
                for (Field f : c.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getAnnotation(Exclude.class) == null
                            && annotatedName(f, f.getName()).equals(e.getKey())) {
                        f.set(obj, convert(e.getValue(), f.getGenericType()));
                        done.add(e.getKey());
                    }
                }
            } catch (Exception ex) {
                throw new IllegalArgumentException("cannot set " + e.getKey() + " of " + c.getName() + " from " + e.getValue(), ex);
            }
        }
        return obj;
    }

    static Object convert(Object v, Type type) {
        Class<?> raw = rawClass(type);
        if (v == null) {
            if (raw.isPrimitive()) return primitiveDefault(raw);
            return null;
        }
        if (raw == Object.class) return v;
        // Any value is turned into text here, while Firestore's mapper throws when a String
        // property receives a non-string value.
        if (raw == String.class) return v instanceof String ? v : String.valueOf(v);
        // Text is parsed here, so a non-boolean such as "yes" becomes false; Firestore's mapper
        // throws on any non-Boolean value.
        if (raw == boolean.class || raw == Boolean.class) return v instanceof Boolean ? v : Boolean.parseBoolean(String.valueOf(v));
        if (Number.class.isAssignableFrom(boxed(raw))) {
            // Strings are parsed and out-of-range values are narrowed by plain Java casts, which
            // wrap; Firestore's mapper throws in both cases, for example a long too large for an
            // int property.
            Number n = v instanceof Number ? (Number) v : Double.valueOf(String.valueOf(v));
            Class<?> b = boxed(raw);
            if (b == Integer.class) return n.intValue();
            if (b == Long.class) return n.longValue();
            if (b == Double.class) return n.doubleValue();
            if (b == Float.class) return n.floatValue();
            if (b == Short.class) return n.shortValue();
            if (b == Byte.class) return n.byteValue();
            return n;
        }
        if (raw == char.class || raw == Character.class) return String.valueOf(v).charAt(0);
        if (raw == Date.class && v instanceof Timestamp) return ((Timestamp) v).toDate();
        if (raw.isEnum()) {
            // An unmatched name gives null here, while Firestore's mapper throws when no enum
            // constant fits.
            for (Object k : raw.getEnumConstants()) if (((Enum<?>) k).name().equals(String.valueOf(v))) return k;
            return null;
        }
        if (raw.isInstance(v) && !(v instanceof Map) && !(v instanceof List)) return v;
        if (Map.class.isAssignableFrom(raw) && v instanceof Map) {
            Type valueType = typeArg(type, 1);
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put(String.valueOf(e.getKey()), convert(e.getValue(), valueType));
            return out;
        }
        if ((Collection.class.isAssignableFrom(raw) || raw == Iterable.class) && v instanceof List) {
            Type itemType = typeArg(type, 0);
            Collection<Object> out = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
            for (Object x : (List<?>) v) out.add(convert(x, itemType));
            return out;
        }
        // Lists become Java arrays here, while Firestore's mapper refuses array targets and asks
        // for Lists instead.
        if (raw.isArray() && v instanceof List) {
            List<?> list = (List<?>) v;
            Object arr = java.lang.reflect.Array.newInstance(raw.getComponentType(), list.size());
            for (int i = 0; i < list.size(); i++) java.lang.reflect.Array.set(arr, i, convert(list.get(i), raw.getComponentType()));
            return arr;
        }
        if (v instanceof Map) return bean((Map<String, Object>) v, raw);
        throw new IllegalArgumentException("cannot convert " + v + " to " + type);
    }

    private static Type typeArg(Type type, int i) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (i < args.length) return args[i];
        }
        return Object.class;
    }

    private static Class<?> rawClass(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return rawClass(((ParameterizedType) t).getRawType());
        if (t instanceof WildcardType) return rawClass(((WildcardType) t).getUpperBounds()[0]);
        if (t instanceof GenericArrayType) return java.lang.reflect.Array.newInstance(rawClass(((GenericArrayType) t).getGenericComponentType()), 0).getClass();
        return Object.class;
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == boolean.class) return Boolean.class;
        if (c == char.class) return Character.class;
        return c;
    }

    private static Object primitiveDefault(Class<?> c) {
        if (c == boolean.class) return false;
        if (c == char.class) return '\0';
        return convert(0L, c);
    }
}
