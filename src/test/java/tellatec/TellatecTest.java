/*
 * Tests that an SDK instance starts once until stopped, that ShieldConfig compares, hashes and
 * prints by its field values, and that numbers held by dropped objects are given out again.
 */
package tellatec;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.function.Supplier;
import org.junit.Test;

public class TellatecTest {
    @Test
    public void sdkStartsOnceAndStops() {
        Tellatec_ a = Tellatec.newTellatec();
        assertEquals(0, a.startSDK("tcp"));
        // Starting an already started instance gives -1, yet a fresh instance still starts with 0
        // while this one runs.
        assertEquals(-1, a.startSDK("tcp"));
        assertEquals(0, new Tellatec_().startSDK("udp"));
        a.stopSDK();
        assertEquals(0, a.startSDK("tcp"));
    }

    @Test
    public void shieldConfigComparesByValue() {
        ShieldConfig a = new ShieldConfig();
        ShieldConfig b = new ShieldConfig();
        assertEquals(a, b);
        a.setNodeIP("10.0.0.1");
        a.setNodePort(7000);
        b.setNodeIP(null);
        assertEquals("", b.getNodeIP());
        b.setNodeIP("10.0.0.1");
        assertNotEquals(a, b);
        b.setNodePort(7000);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertEquals("ShieldConfig{NodeIP:10.0.0.1,NodePort:7000,}", b.toString());
    }

    @Test
    public void droppedProxiesAreReleased() throws Exception {
        assertReused(ShieldConfig::new);
        assertReused(Tellatec::newTellatec);
        assertReused(Tellatec_::new);
    }

    /**
     * Reads each new object's private refnum by reflection, and a repeated number shows that one
     * freed by a collected object was reused. System.gc between rounds lets dropped objects be
     * collected, and 1000 distinct numbers fail the test.
     */
    private static void assertReused(Supplier<Object> make) throws Exception {
        HashSet<Integer> seen = new HashSet<>();
        for (int i = 0; i < 1000; i++) {
            Object o = make.get();
            Field f = o.getClass().getDeclaredField("refnum");
            f.setAccessible(true);
            if (!seen.add(f.getInt(o))) {
                return;
            }
            System.gc();
        }
        fail("no refnum was released");
    }
}
