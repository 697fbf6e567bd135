// Stand-in for the Cloud Firestore client: only the type, which the two hub screens declare.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private FirebaseFirestore() {
    }
}
