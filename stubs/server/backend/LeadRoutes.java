// Part of the backend stand-in (see Backend.java).
package backend;

class LeadRoutes {

    static void register(Backend backend) {
    }
}
