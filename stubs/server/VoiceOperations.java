/*
 * The backend replacement's voice-assistant operations.
 */
package server;

class VoiceOperations {

    static void register(BackendServer server) {
    }
}
