// Stand-in for a shrunk library's global switch (the library can't be named): keeps the switch.
package g.c.a;

public class j_2 {
    private static boolean enabled;

    public static void g(boolean value) {
        enabled = value;
    }
}
