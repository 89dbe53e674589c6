/*
 * The backend replacement's NFC transit-card top-up operations.
 */
package server;

class NfcOperations {

    static void register(BackendServer server) {
    }
}
