/*
 * The backend replacement's citizen-card (green) account operations.
 */
package server;

class AccountOperations {

    static void register(BackendServer server) {
    }
}
