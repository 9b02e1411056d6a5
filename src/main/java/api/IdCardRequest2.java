// The face SDK's login body for a simple-mode id-card verification.
package api;

import net.RequestBody2;

public class IdCardRequest2 extends RequestBody2 {
}
