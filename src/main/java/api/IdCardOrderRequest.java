// The face SDK's login body for an id-card verification with an order.
package api;

import net.RequestBody2;

public class IdCardOrderRequest extends RequestBody2 {
}
