/*
 * Drives the no-ads offer and the diamond shop through taps on the game's screens, then checks
 * which dialog opens and what purchase data was saved. Until billingAnswersPaid is called, a
 * purchase ends in the fail dialog, which anUnpaidPurchaseEndsInTheFailDialog relies on. After
 * that call, each product's actor reports a completed purchase when its button is clicked. saved
 * reloads IAPStorageData from storage, so the assertions check the stored state.
 */
package com.game.iap.services;

import com.game.GameTestBase;
import com.game.data.GameData;
import com.game.iap.classes.BButtonNoAds;
import com.game.iap.classes.BButtonPurchase;
import com.game.iap.classes.dialog.GroupNoAdsPurchase;
import com.game.iap.classes.dialog.GroupPurchaseFail;
import com.game.iap.classes.dialog.GroupPurchaseSuccess;
import com.game.iap.screen.DiamondShopScreen;
import com.game.screens.HomeScreen;

import org.junit.Test;

import core.DataStorage;
import core.sdk.platform.IInAppPurchaseActor;
import core.sdk.platform.PlatformProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PurchaseTest extends GameTestBase {
    /**
     * A billing double of the tests alone: every purchase is paid.
     */
    static void billingAnswersPaid() {
        // Each actor is paired with the product id at the same index and given a fixed price text.
        // This means productIds must hold at least as many entries as there are actors.
        gdx(() -> PlatformProxy.getInstance().initInAppPurchase((productIds, actors) -> {
            for (int i = 0; i < actors.length; i++) {
                IInAppPurchaseActor actor = actors[i];
                String productId = productIds.get(i);
                actor.init(productId, "1$");
                // A click on the actor's button completes the purchase at once, with no billing
                // flow in between.
                actor.setRunnableAfterButtonClick(() -> actor.eventPurchaseComplete(productId));
            }
        }));
    }

    static IAPStorageData saved() {
        return gdx(() -> DataStorage.loadData(IAPStorageData.class));
    }

    @Test
    public void theNoAdsOfferShowsWhileNotOwnedAndStillOfferedAndATapForcesIt() {
        boot();
        gdx(() -> game.goHomeScreen());
        advance(0.1f);
        assertNull(find(root(), GroupNoAdsPurchase.class));
        // The first home visit shows no offer. Marking today's daily reward as claimed lets the
        // next visit open the offer by itself.
        gdx(() -> GameData.getInstance().dailyRewardData.isClaimRewardToday = true);

        gdx(() -> game.goHomeScreen());
        advance(0.5f);
        GroupNoAdsPurchase offer = find(root(), GroupNoAdsPurchase.class);
        click(offer.btnClose);
        advance(0.5f);
        // Closing the offer clears isNotifyNoAdsPack in the saved data, so the next home visit
        // below does not reopen it.
        assertFalse(saved().isNotifyNoAdsPack);

        gdx(() -> game.goHomeScreen());
        advance(0.5f);
        assertNull(find(root(), GroupNoAdsPurchase.class));
        // Even after the offer has stopped showing by itself, a tap on the home no-ads button
        // still opens it.
        click(IAPManager.btnNoAds);
        advance(0.5f);
        assertNotNull(find(root(), GroupNoAdsPurchase.class));
    }

    /**
     * Opens the offer from the home button and taps the purchase button inside its container. The
     * outcome depends on whether billingAnswersPaid was called first.
     */
    static void buyNoAdsFromTheHomeButton() {
        click(IAPManager.btnNoAds);
        advance(0.5f);
        GroupNoAdsPurchase offer = find(root(), GroupNoAdsPurchase.class);
        click(find(offer.container, BButtonPurchase.class));
        advance(0.5f);
    }

    @Test
    public void aPaidNoAdsPurchaseHidesTheButtonAndIsSaved() {
        bootHome();
        billingAnswersPaid();
        buyNoAdsFromTheHomeButton();
        assertNotNull(find(root(), GroupPurchaseSuccess.class));
        // A successful purchase takes the no-ads button off its parent.
        assertNull(gdx(() -> IAPManager.btnNoAds.getParent()));
        assertTrue(saved().isPurchasedNoAds);

        gdx(() -> game.goHomeScreen());
        // A home screen built after the purchase adds no no-ads button to its bottom bar.
        assertNull(find(((HomeScreen) screen()).groupBottom, BButtonNoAds.class));
    }

    @Test
    public void anUnpaidPurchaseEndsInTheFailDialog() {
        bootHome();
        buyNoAdsFromTheHomeButton();
        assertNotNull(find(root(), GroupPurchaseFail.class));
        assertFalse(saved().isPurchasedNoAds);
    }

    @Test
    public void theDiamondShopCreditsAPaidPackAndNothingForAnUnpaidOne() {
        HomeScreen home = bootHome();
        // The last child of the bottom bar is tapped as the diamond shop button. The cast on the
        // next line fails if any other screen opens.
        click(gdx(() -> home.groupBottom.getChild(home.groupBottom.getChildren().size - 1)));
        DiamondShopScreen shop = (DiamondShopScreen) screen();
        click(shop.listOfBtnPurchase[0]);
        advance(0.5f);
        assertNotNull(find(root(), GroupPurchaseFail.class));
        // Before billingAnswersPaid, buying the first pack fails and leaves diamonds at zero.
        assertEquals(0, (int) GameData.getInstance().userData.diamonds);

        billingAnswersPaid();
        gdx(() -> game.goDiamondShopScreen());
        DiamondShopScreen paid = (DiamondShopScreen) screen();
        click(paid.listOfBtnPurchase[1]);
        // Diamonds are credited on the click itself, before any frame is advanced; the second pack
        // gives 550.
        assertEquals(550, (int) GameData.getInstance().userData.diamonds);
        advance(0.5f);
        assertNotNull(find(root(), GroupPurchaseSuccess.class));
    }
}
