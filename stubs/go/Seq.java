// Stand-in for gomobile's runtime, over the native core stand-in stubs/gojni.c.
package go;

import java.lang.ref.Cleaner;

public class Seq {
    static {
        System.loadLibrary("gojni");
    }

    private static final Cleaner cleaner = Cleaner.create();

    public interface Proxy {
        int incRefnum();
    }

    public static void touch() {
    }

    public static native void incGoRef(int refnum, Proxy p);

    public static void trackGoRef(int refnum, Proxy p) {
        cleaner.register(p, () -> destroyRef(refnum));
    }

    private static native void destroyRef(int refnum);
}
