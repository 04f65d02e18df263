package core.sdk.platform;

import java.util.List;

/**
 * Billing of the platform. For each product id it hands the actor at the same index its name and
 * price, and the purchase to start on a click; the actor is then told how the purchase ended.
 */
public interface IInAppPurchaseController {
    void getProductMoneyPackDetails(List<String> productIds, IInAppPurchaseActor[] actors);
}
