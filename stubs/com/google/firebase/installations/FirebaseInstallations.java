/*
 * Stand-in for Firebase Installations with the minifier's name of its id-reading callable.
 */
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static Object a(FirebaseInstallations installations) {
        return null;
    }
}
