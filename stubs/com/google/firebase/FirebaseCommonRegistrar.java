package com.google.firebase;

// Stand-in for Firebase's common component registrar: only its value sanitiser is called.
public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
