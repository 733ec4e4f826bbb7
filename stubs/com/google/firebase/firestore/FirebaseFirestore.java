package com.google.firebase.firestore;


import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Cloud Firestore entry point, which no registry here serves. Nothing is sent
 * to a server: a document set through collection(..).document(..).set(..) is kept on this
 * machine, in this process, under its path "collection/document".
 */
public final class FirebaseFirestore {
    private static FirebaseFirestore instance;
    public final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
