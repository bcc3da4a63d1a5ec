/*
 * Java proxy for a Go configuration object holding a node IP and port, addressed by a reference
 * number. The public constructor makes a new Go object through __New, while the package-private
 * one wraps an existing reference; both register it with Seq. The accessors call into native code,
 * and equals, hashCode and toString are built from those two fields.
 */
package tellatec;

import go.Seq;

import java.util.Arrays;

public final class ShieldConfig implements Seq.Proxy {
    static {
        // Loading the class first runs the package's static initializer, which sets up Seq and the
        // native side before any native method here runs.
        Tellatec.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    ShieldConfig(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ShieldConfig() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getNodeIP();

    public final native void setNodeIP(String nodeIP);

    public final native long getNodePort();

    public final native void setNodePort(long nodePort);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ShieldConfig)) {
            return false;
        }
        ShieldConfig that = (ShieldConfig) o;

        String thisNodeIP = getNodeIP();
        String thatNodeIP = that.getNodeIP();
        // Two null IPs count as equal; a null on only one side makes the objects unequal.
        if (thisNodeIP == null) {
            if (thatNodeIP != null) {
                return false;
            }
        } else if (!thisNodeIP.equals(thatNodeIP)) {
            return false;
        }
        if (getNodePort() != that.getNodePort()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal configs hash alike.
        return Arrays.hashCode(new Object[]{getNodeIP(), getNodePort()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ShieldConfig").append("{");
        b.append("NodeIP:").append(getNodeIP()).append(",");
        b.append("NodePort:").append(getNodePort()).append(",");
        return b.append("}").toString();
    }
}
