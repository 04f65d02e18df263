package core.sdk.platform;

/**
 * A button that sells one product through IInAppPurchaseController.
 */
public interface IInAppPurchaseActor {
    void init(String packName, String price);

    void setRunnableAfterButtonClick(Runnable runnable);

    void eventPurchaseComplete(String packNameID);

    void eventPurchaseUserCancel();

    void eventPurchaseFail();
}
