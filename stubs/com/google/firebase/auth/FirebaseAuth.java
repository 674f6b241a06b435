// Stand-in for Firebase Auth: anonymous sign-in only, the user held for the process.
package com.google.firebase.auth;

import account.AuthUser;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One instance; signInAnonymously completes later, on the main looper, with a new current user.
 */
public final class FirebaseAuth {
    private static FirebaseAuth instance;
    public AuthUser currentUser;

    public static FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public AuthUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthUser> signInAnonymously() {
        TaskCompletionSource<AuthUser> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            currentUser = new AuthUser();
            source.setResult(currentUser);
        });
        return source.getTask();
    }
}
