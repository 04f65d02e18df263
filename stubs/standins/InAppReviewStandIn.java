package standins;

import core.sdk.platform.IInAppReviewController;

/**
 * Stand-in for the phone's in-app review service: it does nothing.
 */
public class InAppReviewStandIn implements IInAppReviewController {
}
