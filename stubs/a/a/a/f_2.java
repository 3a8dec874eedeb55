// Stand-in for an SDK that cannot be identified from its call in AppApplication.log() (its names are shrunk):
// a singleton that takes a configuration and does nothing with it.
package a.a.a;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private g_2 config;

    public static f_2 a() {
        return INSTANCE;
    }

    public void c(g_2 config) {
        this.config = config;
    }
}
