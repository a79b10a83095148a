// Stand-in for Play Billing's BillingClient.Builder (shrunk name w_2); holds nothing here.
package u4;

public class w_2 {
}
