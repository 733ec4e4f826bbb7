package com.google.firebase.firestore;

/** Stand-in for a Firestore collection reference: names the documents in one collection. */
public final class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        // Firestore rejects a path that names no document; no check is made here.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
