// Part of the backend stand-in (see Backend.java).
package backend;

class LeaveRoutes {

    static void register(Backend backend) {
    }
}
