package standins;

import java.util.List;

import core.sdk.platform.IInAppPurchaseActor;
import core.sdk.platform.IInAppPurchaseController;

/**
 * Stand-in for the phone's billing service. It never takes payment: every purchase started from a
 * button ends in that button's fail path.
 */
public class BillingStandIn implements IInAppPurchaseController {
    @Override
    public void getProductMoneyPackDetails(List<String> productIds, IInAppPurchaseActor[] actors) {
        for (final IInAppPurchaseActor actor : actors) {
            actor.setRunnableAfterButtonClick(new Runnable() {
                @Override
                public void run() {
                    actor.eventPurchaseFail();
                }
            });
        }
    }
}
