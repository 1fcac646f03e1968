// Stand-in for the Firebase SDK's FirebaseApp, which is not served: initialising it is what lets
// FirebaseDatabase.getInstance() give the database.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    /**
     * The context is ignored here; the real SDK reads its options from resources and returns null
     * when they are absent.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized");
        }
        return instance;
    }
}
