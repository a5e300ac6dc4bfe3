// Stand-in for UMP's consent-info update task: no consent information can be fetched here, so
// it reports failure on the main thread.
package tasks;

import android.app.Activity;

import consentapi.FormErrorListener;

import forms.AdHandlers;

import request.AdRequestBuilder;

import workers.RequestDispatcher;

public class AdInitTask implements Runnable {
    public final FormErrorListener failure;

    public AdInitTask(RequestDispatcher dispatcher, Activity activity, AdRequestBuilder params, Object success,
            FormErrorListener failure, int kind) {
        this.failure = failure;
    }

    @Override
    public void run() {
        // Passes null as the error, whereas UMP's failure listener receives a FormError describing
        // why the update failed.
        AdHandlers.mainHandler.post(() -> failure.onFormError(null));
    }
}
