// Stand-in for the Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a node
// of the JSON document, read when a listener is added and delivered later on the main thread,
// then read again each second while the listener stays added, and delivered when it has changed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    DatabaseReference(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        main.post(() -> deliver(listener, null));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void deliver(ValueEventListener listener, String delivered) {
        if (!listeners.contains(listener)) {
            return;
        }
        try {
            Object node = read();
            String now = String.valueOf(node);
            if (!now.equals(delivered)) {
                listener.onDataChange(new DataSnapshot(node));
            }
            // This polls once a second, whereas real Firebase pushes each change as it happens.
            main.postDelayed(() -> deliver(listener, now), 1000);
        } catch (IOException | JSONException e) {
            // An unreadable file cancels the listener here, whereas real Firebase cancels on
            // server errors such as denied permission.
            listeners.remove(listener);
            listener.onCancelled(new DatabaseError());
        }
    }

    private Object read() throws IOException, JSONException {
        String file = System.getProperty("firebase.database");
        if (file == null) {
            return null;
        }
        Object node = new JSONTokener(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).nextValue();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        }
        return node;
    }
}
