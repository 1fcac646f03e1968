// Stand-in for the Firebase Realtime Database's DatabaseError (see FirebaseDatabase): delivered
// when the JSON document can't be read or parsed.
package com.google.firebase.database;

/**
 * The real class has getCode, getMessage and toException; this one carries nothing.
 */
public class DatabaseError {
    DatabaseError() {
    }
}
