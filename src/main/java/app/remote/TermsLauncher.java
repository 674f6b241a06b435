package app.remote;

/**
 * Sends the user back to the terms screen.
 */
public interface TermsLauncher {
    void launchTerms();
}
