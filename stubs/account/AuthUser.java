// Stand-in for the Firebase Auth user: an anonymous user, nothing read from it.
package account;

/**
 * The signed-in user that FirebaseAuth holds.
 */
public final class AuthUser {
}
