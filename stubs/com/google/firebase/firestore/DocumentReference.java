package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a Firestore document reference: set replaces the document kept by the stand-in. */
public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<Void> set(Object data) {
        synchronized (firestore.documents) {
            // Firestore also takes custom objects; this cast accepts Maps only.
            firestore.documents.put(path, new LinkedHashMap<>((Map<String, Object>) data));
        }
        return Tasks.forResult(null);
    }
}
