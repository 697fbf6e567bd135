// Stand-in for the Firebase Storage client: objects are files in a folder on this machine. gs://BUCKET/PATH
// is BUCKET/PATH under the folder the system property firebase.storage.root names (default "storage").
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReferenceFromUrl(String url) {
        if (!url.startsWith("gs://")) throw new IllegalArgumentException("Not a gs:// url: " + url);
        return new StorageReference(new File(System.getProperty("firebase.storage.root", "storage"), url.substring(5)));
    }
}
