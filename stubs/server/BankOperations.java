/*
 * The backend replacement's bank-account operations.
 */
package server;

class BankOperations {

    static void register(BackendServer server) {
    }
}
