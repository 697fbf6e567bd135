// Stand-in for the Firebase Realtime Database client: one tree of values for the process, in memory,
// empty at start. Listeners hear every change on the main thread, after the call that made it returns.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Here setValue takes only null, strings, booleans, numbers and maps, and throws on a List or a
 * plain Java object, which the client would store as a list of indexed children or through the
 * object's getters and public fields.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Object NOTHING_SENT = new Object();
    // Keys that are 32-bit integers come first, in numeric order, then the others as strings.
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a), y = asInt(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.compareTo(b);
        }
    };
    // Maps are TreeMaps ordered by KEY_ORDER and are never changed once in the tree (a write copies its path).
    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();
    private static long lastPushTime, pushCount;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<String>());
    }

    private static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long n = Long.parseLong(key);
        return n == (int) n ? (int) n : null;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static Object find(Object node, List<String> path) {
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    static synchronized Object read(List<String> path) {
        return find(root, path);
    }

    static synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, toNode(value));
        for (Registration r : new ArrayList<>(registrations)) if (!r.once) r.deliver(r.query.view());
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long || value instanceof Double) return value;
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (!(value instanceof Map)) throw new DatabaseException("Cannot store a " + value.getClass().getName(), null);
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object child = toNode(e.getValue());
            // Keys are not checked: a key holding '.', '#', '$', '[' or ']' is stored as it is,
            // and a non-string key is stored as its String.valueOf text, where the client throws a
            // DatabaseException for both.
            if (child != null) map.put(String.valueOf(e.getKey()), child);
        }
        return map.isEmpty() ? null : map;
    }

    // A key that sorts after every key pushed before it: the time in 8 characters, then a counter.
    static synchronized String pushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        pushCount = now == lastPushTime ? pushCount + 1 : 0;
        lastPushTime = now;
        // Push keys here have 12 characters, the 8 time characters and then a 4-character counter
        // that restarts at 0 each new millisecond, where the client's push keys have 20
        // characters, ending in 12 random ones.
        return encode(now, 8) + encode(pushCount, 4);
    }

    private static String encode(long n, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--, n /= 64) chars[i] = PUSH_CHARS.charAt((int) (n % 64));
        return new String(chars);
    }

    static synchronized void listen(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
        Registration r = new Registration(query, value, child, once);
        registrations.add(r);
        r.deliver(query.view());
    }

    static synchronized void stopListening(Query query, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if ((r.value == listener || r.child == listener) && r.query.sameAs(query)) it.remove();
        }
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        final boolean once;
        Object sent = NOTHING_SENT;

        Registration(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
            this.query = query;
            this.value = value;
            this.child = child;
            this.once = once;
        }

        // Posts the events that take this listener from what it was last sent to now.
        void deliver(Object now) {
            if (Objects.equals(sent, now)) return;
            Map<String, Object> before = children(sent), after = children(now);
            sent = now;
            final DatabaseReference ref = query.getRef();
            if (value != null) {
                final DataSnapshot snapshot = new DataSnapshot(ref, now);
                post(() -> value.onDataChange(snapshot));
                return;
            }
            List<String> keys = new ArrayList<>(before.keySet());
            for (String key : before.keySet()) {
                if (after.containsKey(key)) continue;
                keys.remove(key);
                final DataSnapshot snapshot = new DataSnapshot(ref.child(key), before.get(key));
                post(() -> child.onChildRemoved(snapshot));
            }
            String previous = null;
            int index = 0;
            for (String key : after.keySet()) {
                final DataSnapshot snapshot = new DataSnapshot(ref.child(key), after.get(key));
                final String p = previous;
                int at = keys.indexOf(key);
                if (at < 0) {
                    keys.add(index, key);
                    post(() -> child.onChildAdded(snapshot, p));
                } else {
                    if (!before.get(key).equals(after.get(key))) post(() -> child.onChildChanged(snapshot, p));
                    if (at != index) {
                        keys.add(index, keys.remove(at));
                        post(() -> child.onChildMoved(snapshot, p));
                    }
                }
                previous = key;
                index++;
            }
        }

        @SuppressWarnings("unchecked")
        private static Map<String, Object> children(Object node) {
            return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
        }

        // Runs the event unless the listener has been removed meanwhile; a single-event listener goes with its event.
        private void post(final Runnable event) {
            FirebaseDatabase.post(() -> {
                synchronized (FirebaseDatabase.class) {
                    if (!registrations.contains(this)) return;
                    if (once) registrations.remove(this);
                }
                event.run();
            });
        }
    }
}
