// Stand-in for the Firebase Realtime Database client: the value at a path at one moment.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getValue() keeps every map a HashMap, where the client returns a List for a map whose keys are
 * mostly consecutive integers from 0; getValue(Class) likewise throws for a List or any other
 * java.* class when the value is a map.
 */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        return new DataSnapshot(childRef, FirebaseDatabase.find(value, childRef.path.subList(ref.path.size(), childRef.path.size())));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
        }
        return children;
    }

    // String, Long, Double, Boolean, or a HashMap of them.
    public Object getValue() {
        return copy(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) map.put((String) e.getKey(), copy(e.getValue()));
        return map;
    }

    private static Object convert(Object node, Class<?> type) {
        if (node == null) return null;
        if (type == Object.class || type == Map.class) return copy(node);
        if (type.isInstance(node) && !(node instanceof Map) || type == boolean.class && node instanceof Boolean) return node;
        if (node instanceof Number) {
            Number n = (Number) node;
            if (type == Long.class || type == long.class) return n.longValue();
            if (type == Integer.class || type == int.class) return n.intValue();
            if (type == Double.class || type == double.class) return n.doubleValue();
        } else if (node instanceof Map && !type.isPrimitive() && !type.getName().startsWith("java.")) {
            return toObject((Map<?, ?>) node, type);
        }
        throw new DatabaseException("Failed to convert a value of type " + node.getClass().getName() + " to " + type.getName(), null);
    }

    // A new object through the public no-arg constructor; each stored key goes through its setter,
    // else a public field of that name; keys with neither are skipped.
    private static Object toObject(Map<?, ?> map, Class<?> type) {
        try {
            Object object = type.getConstructor().newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = (String) e.getKey();
                Method setter = null;
                for (Method m : type.getMethods()) {
                    if (m.getParameterTypes().length == 1 && m.getName().equalsIgnoreCase("set" + key)) setter = m;
                }
                if (setter != null) {
                    setter.invoke(object, convert(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                for (Field f : type.getFields()) {
                    if (f.getName().equals(key)) f.set(object, convert(e.getValue(), f.getType()));
                }
            }
            return object;
        } catch (InvocationTargetException e) {
            throw new DatabaseException("Setter of " + type.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot make a " + type.getName(), e);
        }
    }
}
