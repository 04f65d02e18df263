/*
 * Lets the lucky-spinner group pass an alert message on.
 */
package core.sdk.luckyspinner.events;

public interface IEventGroupLuckySpinner {
    void onGroupLuckySpinnerAlert(String message);
}
