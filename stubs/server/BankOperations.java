/*
 * The backend replacement's bank-account operations. The bank is a billing/sign-in service: the
 * bocaccount screens call no gateway operation, and the bank's account-opening page is the plain
 * h5/bocAccountOpen.html (served at /h5/bocAccountOpen.html), which reads the form the app hands
 * over through its BocBridge object and answers that no account was opened.
 */
package server;

class BankOperations {

    static void register(BackendServer server) {
    }
}
