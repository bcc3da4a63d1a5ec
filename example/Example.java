/*
 * Prints a config built from the first two arguments, starts the SDK with the third, prints its
 * result, then stops it.
 */
import tellatec.*;

public class Example {
    public static void main(String[] args) {
        ShieldConfig config = new ShieldConfig();
        config.setNodeIP(args[0]);
        config.setNodePort(Long.parseLong(args[1]));
        System.out.println(config);
        Tellatec_ sdk = Tellatec.newTellatec();
        System.out.println("startSDK: " + sdk.startSDK(args[2]));
        sdk.stopSDK();
    }
}
