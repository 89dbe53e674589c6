/*
 * The backend replacement's discover, search, app-list and message-centre operations.
 */
package server;

class DiscoverOperations {

    static void register(BackendServer server) {
    }
}
