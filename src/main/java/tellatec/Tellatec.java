package tellatec;

import go.Seq;

public abstract class Tellatec {
    static {
        Seq.touch();
        // Seq must be initialized before the native package init runs.
        _init();
    }

    private Tellatec() {
    }

    // touch is called from other bound packages to initialize this package
    public static void touch() {
    }

    private static native void _init();

    /**
     * NewTellatec 创建xqdsdk，返回一个句柄
     */
    public static native Tellatec_ newTellatec();
}
