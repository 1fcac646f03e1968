// Stand-in for the Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): one node's
// JSON value.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The child nodes, in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            List<String> keys = new ArrayList<>();
            object.keys().forEachRemaining(keys::add);
            // This is a plain string sort, whereas Firebase orders integer-like keys numerically
            // before all other keys.
            Collections.sort(keys);
            for (String key : keys) {
                children.add(new DataSnapshot(object.opt(key)));
            }
        }
        return children;
    }

    /** Builds the class with its no-argument constructor and fills each public field named by a key. */
    public <T> T getValue(Class<T> type) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        JSONObject object = (JSONObject) value;
        try {
            T result = type.getConstructor().newInstance();
            // Only public fields are filled here; the real mapper also uses setters and throws
            // DatabaseException rather than IllegalArgumentException.
            for (Field field : type.getFields()) {
                Object fieldValue = object.opt(field.getName());
                if (fieldValue != null && fieldValue != JSONObject.NULL) {
                    field.set(result, fieldValue);
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map a snapshot to " + type.getName(), e);
        }
    }
}
