package session;

/**
 * A session that follows MainActivity's pause and resume.
 */
public interface Session {
    void pause();

    void resume();
}
