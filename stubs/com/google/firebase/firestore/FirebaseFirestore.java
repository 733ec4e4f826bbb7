package com.google.firebase.firestore;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import unnamed.ComponentSet;
import unnamed.CredentialsProvider;
import unnamed.DatabaseInfo;
import unnamed.MetadataSource;
import unnamed.TokenProvider;

/**
 * Stand-in for the Cloud Firestore entry point, which no registry here serves. Nothing is sent
 * to a server: a document set through collection(..).document(..).set(..) is kept on this
 * machine, in this process, under its path "collection/document". The parts a client would be
 * built from (a to j) are kept for the code that builds one; none of them reaches a server.
 */
public final class FirebaseFirestore {
    private static FirebaseFirestore instance;
    public final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    public final Function<Object, Object> a = ComponentSet::new;
    public final Context b = null;
    public final DatabaseInfo c = new DatabaseInfo("", "(default)", "");
    public final String d = "[DEFAULT]";
    public final CredentialsProvider e = new CredentialsProvider();
    public final TokenProvider f = new TokenProvider();
    public final Object h = new Object();
    public final Object i = new Object();
    public final MetadataSource j = new MetadataSource();

    /**
     * Makes one shared instance on first call with no FirebaseApp behind it. The real getInstance
     * uses the default FirebaseApp and throws IllegalStateException when none has been
     * initialized.
     */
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
