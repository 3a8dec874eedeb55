// Stand-in for an SDK that cannot be identified from its call in AppApplication.log() (its names are shrunk):
// the configuration it is given, made by a builder.
package a.a.a;

public class g_2 {
    public static class b_2 {
        public g_2 s() {
            return new g_2();
        }
    }
}
