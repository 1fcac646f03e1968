// Stand-in for the Firebase Realtime Database client and its server, which are not served: the
// database is the JSON document whose path the system property "firebase.database" names, and
// empty when it names none.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        FirebaseApp.getInstance();
        // Unlike the real singleton, each call builds a new instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
