package core.sdk.platform;

/**
 * In-app review of the platform.
 */
public interface IInAppReviewController {
}
