/*
 * Tests the shop by clicking its real screen, reached from bootHome() and the home screen's shop
 * button. The first test tries to buy a frame with too few coins, adds coins, confirms the
 * purchase, then checks the wallet, ownership and equipping. The second test earns diamonds and a
 * background through the ad buttons, whose rewards arrive asynchronously and are awaited with
 * waitFor, then equips backgrounds.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.GameTestBase;
import com.game.data.GameData;
import com.game.data.UserData;
import com.game.data.UserItemsData;
import com.game.screens.HomeScreen;
import com.game.screens.ShopScreen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShopTest extends GameTestBase {
    static UserData user() {
        return GameData.getInstance().userData;
    }

    static UserItemsData items() {
        return GameData.getInstance().userItemsData;
    }

    static GroupShop openShop() {
        HomeScreen home = bootHome();
        click(home.btnShop);
        return ((ShopScreen) screen()).groupShop;
    }

    @Test
    public void aFrameIsRefusedWhenShortBoughtWithCoinsThenOwnedFramesAreEquipped() {
        GroupShop shop = openShop();
        FrameTab frames = shop.groupTabs.frameTab;
        // Item 1 is the frame saved as "2"; the child at index 3 of an item group is what the test
        // clicks to buy or equip.
        Group frame2 = frames.groupItems.get(1);
        click(gdx(() -> frame2.getChild(3)));
        assertNotNull(label(shop.overlayLayer, "Not enough coins"));
        assertNull(find(shop.overlayLayer, GroupConfirmBuyItem.class));

        gdx(() -> user().changeWallet(5000));
        click(gdx(() -> frame2.getChild(3)));
        GroupConfirmBuyItem confirm = find(shop.overlayLayer, GroupConfirmBuyItem.class);
        click(confirm.btnBuy);
        advance(1);
        // 5500 - 2000 is the wallet the test starts with plus the 5000 added, less the frame's
        // 2000 price: 3500.
        assertEquals(5500 - 2000, user().wallet, 0);
        assertTrue(items().frames.contains("2"));
        assertEquals("2", items().frameEquipped);

        // The claim dialog on the front layer must be closed first, because click() taps through
        // the stage and whatever lies on top takes the tap.
        click(find(shop.frontLayer, GroupClaimNewItem.class).btnClaim);
        advance(0.5f);
        click(gdx(() -> frames.groupItems.get(0).getChild(3)));
        assertEquals("1", items().frameEquipped);
    }

    @Test
    public void freeDiamondsAndBackgroundUnlocksComeFromAdsAndBackgroundsAreEquipped() {
        GroupShop shop = openShop();
        click(shop.groupTabs.frameTab.groupButtonViewAds);
        // One ad view gives 10 diamonds; waitFor polls because the reward arrives after the click
        // returns.
        waitFor("free diamonds", () -> user().diamonds == 10);
        advance(3);

        click(label(shop.groupTabs.groupTabsTitle, "Backgrounds"));
        BackgroundTab backgrounds = shop.groupTabs.backgroundTab;
        // Three views unlock bg5 but not bg6, and backgroundProgress counts 1, 2, 3 along the way.
        for (int ad = 1; ad <= 3; ad++) {
            click(backgrounds.groupButtonViewAds);
            int views = ad;
            waitFor("an ad view", () -> items().backgroundProgress == views);
            advance(3);
        }
        assertTrue(items().backgrounds.contains("bg5"));
        assertFalse(items().backgrounds.contains("bg6"));
        assertEquals("bg5", items().backgroundEquipped);

        click(find(shop.frontLayer, GroupClaimNewItem.class).btnClaim);
        advance(0.5f);
        click(gdx(() -> backgrounds.groupItems.get(1).getChild(3)));
        assertEquals("bg2", items().backgroundEquipped);
    }
}
