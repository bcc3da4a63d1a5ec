/*
 * Java proxy for a Go SDK handle that exposes no fields, only a reference number and the startSDK
 * and stopSDK native calls; the public constructor creates a new Go object, the package-private
 * one wraps an existing reference.
 */
package tellatec;

import go.Seq;

import java.util.Arrays;

public final class Tellatec_ implements Seq.Proxy {
    static {
        Tellatec.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public Tellatec_() {
        this.refnum = __NewTellatec();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewTellatec();

    Tellatec_(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native long startSDK(String mode);

    public native void stopSDK();

    @Override
    public boolean equals(Object o) {
        // No fields are compared, so any two handles are equal and hashCode is constant,
        // regardless of their Go references.
        if (o == null || !(o instanceof Tellatec_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Tellatec_").append("{");
        return b.append("}").toString();
    }
}
