// Part of the backend stand-in (see Backend.java).
package backend;

class ExpenseRoutes {

    static void register(Backend backend) {
    }
}
