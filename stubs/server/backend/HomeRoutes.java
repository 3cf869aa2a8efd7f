// Part of the backend stand-in (see Backend.java).
package backend;

class HomeRoutes {

    static void register(Backend backend) {
    }
}
