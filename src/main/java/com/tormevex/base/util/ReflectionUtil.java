/*
 * fillObjectByReflect creates the object, walks the class and its superclasses, and sets each
 * non-static field whose name is a key of the map. It passes the value through convert, which
 * calls back into fillObjectByReflect for nested maps and for list items. Any failure becomes an
 * IllegalArgumentException.
 */
package com.tormevex.base.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds a model from a map whose keys are its field names, as JSON and article targets give them.
 */
public class ReflectionUtil {

    /**
     * Values are converted to the field's type: text to numbers and booleans, lists of maps to
     * lists of the field's element type, maps to nested models. Keys without a field are skipped.
     */
    public static <T> T fillObjectByReflect(Class<T> clazz, Map map) {
        try {
            // Requires an accessible no-arg constructor, or the fill fails.
            T object = clazz.newInstance();
            // Walking up to Object also fills inherited fields. A name declared in both a subclass
            // and its parent is set in both.
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // A missing key leaves the field at the value the constructor gave it.
                    if (Modifier.isStatic(field.getModifiers()) || !map.containsKey(field.getName())) {
                        continue;
                    }
                    // Needed because the model fields are private.
                    field.setAccessible(true);
                    field.set(object, convert(map.get(field.getName()), field.getType(), field.getGenericType()));
                }
            }
            return object;
        } catch (Exception e) {
            // The original exception, such as a NumberFormatException, is kept as the cause.
            throw new IllegalArgumentException("cannot fill " + clazz.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type, Type generic) {
        if (value == null) {
            // A null for a primitive becomes its zero: int 0, long 0 and, because "0" is not
            // "true" or "1", boolean false. Wrapper and object fields stay null.
            return type.isPrimitive() ? convert("0", type, type) : null;
        }
        String text = String.valueOf(value);
        if (type == String.class) {
            return text;
        } else if (type == long.class || type == Long.class) {
            // JSON numbers are truncated toward zero, so 3.9 becomes 3. Text is trimmed first, so
            // " 42 " becomes 42.
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text.trim());
        } else if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text.trim());
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(text);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(text);
        } else if (type == boolean.class || type == Boolean.class) {
            // Only "true" in any case and "1" give true; a JSON true arrives as the text "true".
            // Anything else is false.
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        } else if (List.class.isAssignableFrom(type) && value instanceof List
                && generic instanceof ParameterizedType) {
            // Only the first type argument is used; for List<Chapter> it is Chapter.
            Type element = ((ParameterizedType) generic).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<Object>();
            for (Object item : (List) value) {
                // A map item becomes a model only when the element type is a concrete class other
                // than Object or a Map. Otherwise the item is kept as is.
                list.add(element instanceof Class && item instanceof Map && element != Object.class
                        && !Map.class.isAssignableFrom((Class) element)
                        ? fillObjectByReflect((Class) element, (Map) item) : item);
            }
            return list;
        } else if (value instanceof Map && type != Object.class && !Map.class.isAssignableFrom(type)) {
            // Nested JSON objects become models of the field's own type, recursively.
            return fillObjectByReflect(type, (Map) value);
        }
        // Any other value is returned unchanged, and field.set raises an error if its type does
        // not fit.
        return value;
    }
}
