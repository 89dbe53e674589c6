/*
 * The backend replacement's public-bike operations.
 */
package server;

class BikeOperations {

    static void register(BackendServer server) {
    }
}
