package app.remote;

/**
 * Told when the terms have to be shown again.
 */
public interface TermsRequiredListener {
    void onTermsRequired();
}
