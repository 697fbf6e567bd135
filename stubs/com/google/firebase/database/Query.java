// Stand-in for the Firebase Realtime Database client: a path, or its children picked by
// orderByChild(name).equalTo(text), with listeners.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final List<String> path;
    private final String orderBy;
    private final String equalTo;

    Query(List<String> path, String orderBy, String equalTo) {
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    // Picked children keep key order, which is the real order once equalTo has made their values equal.
    public Query orderByChild(String name) {
        return new Query(path, name, null);
    }

    public Query equalTo(String value) {
        return new Query(path, orderBy, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.listen(this, listener, null, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.listen(this, listener, null, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        FirebaseDatabase.listen(this, null, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.stopListening(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        FirebaseDatabase.stopListening(this, listener);
    }

    boolean sameAs(Query other) {
        return path.equals(other.path) && Objects.equals(orderBy, other.orderBy) && Objects.equals(equalTo, other.equalTo);
    }

    // What listeners on this query see now: the value at the path, or the map of the picked children.
    Object view() {
        Object node = FirebaseDatabase.read(path);
        if (equalTo == null) return node;
        Map<String, Object> picked = new LinkedHashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                Object value = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get(orderBy) : null;
                if (equalTo.equals(value)) picked.put((String) e.getKey(), e.getValue());
            }
        }
        return picked.isEmpty() ? null : picked;
    }
}
