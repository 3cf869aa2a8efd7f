// Part of the backend stand-in (see Backend.java).
package backend;

class InsightRoutes {

    static void register(Backend backend) {
    }
}
