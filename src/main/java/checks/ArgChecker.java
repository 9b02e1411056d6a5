// The SDK's transmit adapter of type 2, as ImageUtils.createAdapterForType hands it out.
package checks;

import transmit.TransmitAdapter;

public class ArgChecker implements TransmitAdapter {
    public ArgChecker(int type) {
    }
}
