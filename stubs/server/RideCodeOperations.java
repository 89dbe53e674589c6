/*
 * The backend replacement's ride-code operations (bus and metro codes, identity code).
 */
package server;

class RideCodeOperations {

    static void register(BackendServer server) {
    }
}
