/*
 * Works the home screen's side features through taps: the daily gift, the online reward, the lucky
 * spinner, settings, language and the user info screen. Each test then checks the wallet, the
 * saved data or the visible texts. Rewards are checked against a starting wallet of 500, which
 * every expected sum assumes. Rewards paid after an ad are waited for with waitFor, not read right
 * after the click.
 */
package com.game.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.Assets;
import com.game.GameTestBase;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.classes.commongroups.GroupViewAdsX2Reward;
import com.game.data.GameData;

import org.junit.Test;

import core.sdk.luckyspinner.GroupLuckySpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeJobsTest extends GameTestBase {
    static double wallet() {
        return gdx(() -> GameData.getInstance().userData.wallet);
    }

    @Test
    public void dailyGiftPaysTodaysRewardDoubledByAnAd() {
        boot();
        gdx(() -> game.goHomeScreen());
        HomeScreen home = (HomeScreen) screen();
        // The gift opens by itself on the first home visit, so the test waits for it rather than
        // tapping anything.
        waitFor("the daily gift to open by itself", () -> home.groupDailyGift.isVisible());
        advance(0.5f);
        click(home.groupDailyGift.btnClaim);
        GroupViewAdsX2Reward x2 = find(home.groupDailyGift, GroupViewAdsX2Reward.class);
        advance(0.5f);
        click(field(x2, "btnViewVideo"));
        // Day one pays 1000 and the ad doubles it, so the wallet reaches 500 + 2000 = 2500.
        waitFor("the doubled day-1 reward", () -> GameData.getInstance().userData.wallet == 500 + 2 * 1000);
        assertTrue(gdx(() -> GameData.getInstance().dailyRewardData.isClaimRewardToday));
    }

    @Test
    public void onlineRewardPaysByAnAdThenCountsDown() {
        HomeScreen home = bootHome();
        click(home.btnOnlineReward);
        advance(0.5f);
        click(home.groupGetOnlineReward.btnViewVideo);
        // The ad pays three times the 250 base, so the wallet reaches 500 + 750 = 1250, and
        // getRewardCounter records one claim.
        waitFor("three times the base reward", () -> GameData.getInstance().userData.wallet == 500 + 250 * 3);
        assertEquals(1, (int) gdx(() -> GameData.getInstance().onlineRewardData.getRewardCounter));

        // Three seconds later the reward is still counting down. The dialog therefore shows the
        // remaining time and has no free button.
        advance(3);
        click(home.btnOnlineReward);
        assertNull(home.groupGetOnlineReward.btnFree);
        assertNotNull(home.groupGetOnlineReward.labelTimeRemaining);
    }

    @Test
    public void luckySpinnerPaysTheSavedAmountUnderThePointerThenWaits() {
        // Saves the spinner's eight amounts before boot, so the wheel is built from them.
        saved(com.game.data.LuckySpinnerRemoteData.class, "{\"listItemMoney\":[7000,8000,9000,11000,12000,13000,14000,15000]}");
        HomeScreen home = bootHome();
        click(home.btnLuckySpin);
        advance(0.5f);
        GroupLuckySpinner spinner = home.groupLuckySpinner;
        click(field(spinner, "btnSpin"));
        // Advances nine seconds so the spin has finished before the wheel is read.
        advance(9);
        Group wheel = field(spinner, "groupSpinner");
        // The money tag that sits highest on the stage is taken as the one under the pointer. The
        // text of its first child is read as its label.
        String underPointer = gdx(() -> {
            Actor top = null;
            for (Actor tag : wheel.getChildren())
                if (tag instanceof core.sdk.luckyspinner.GroupMoneyTag
                        && (top == null || tag.localToStageCoordinates(new com.badlogic.gdx.math.Vector2()).y > top.localToStageCoordinates(new com.badlogic.gdx.math.Vector2()).y))
                    top = tag;
            return ((com.badlogic.gdx.scenes.scene2d.ui.Label) ((Group) top).getChild(0)).getText().toString();
        });
        GroupViewAdsX2Reward x2 = find(spinner, GroupViewAdsX2Reward.class);
        click(field(x2, "btnFree"));
        // Subtracting the 500 start gives the amount paid. Printed in the short money form, it
        // must match the tag's text.
        double paid = wallet() - 500;
        assertEquals(underPointer, gdx(() -> core.classes.Util.convertMoneyToShortString(paid)));
        // Once a spin has been paid, another spin cannot start at once.
        assertFalse(gdx(() -> spinner.checkCanStartSpin()));
    }

    @Test
    public void settingsToggleMusicAndEffectsAndOpenHowToPlay() {
        HomeScreen home = bootHome();
        click(home.btnSetting);
        advance(0.5f);
        // One tap each turns music and effects off. The background music stops and a "Music off"
        // label appears.
        click(home.groupSettings.btnChangeSoundBackground);
        click(home.groupSettings.btnChangeEffect);
        assertFalse(gdx(() -> GameData.getInstance().settingsData.isBackgroundSoundOn));
        assertFalse(gdx(() -> Assets.backgroundSound.isPlaying()));
        assertFalse(gdx(() -> GameData.getInstance().settingsData.isEffectSoundOn));
        assertNotNull(label(root(), "Music off"));

        click(home.groupSettings.btnTutorial);
        assertTrue(screen() instanceof TutorialScreen);
    }

    @Test
    public void settingsLanguageChangesTheTexts() {
        HomeScreen home = bootHome();
        click(home.btnSetting);
        advance(0.5f);
        click(home.groupSettings.btnLanguageSelector);
        advance(0.5f);
        GroupLanguageSelector selector = home.groupSettings.groupLanguageSelector;
        // Picking the Vietnamese entry and confirming replaces the "Shop" label with "Cửa hàng".
        click(label(selector, "Tiếng Việt"));
        click(selector.btnDone);
        assertNotNull(label(root(), "Cửa hàng"));
        assertNull(label(root(), "Shop"));
    }

    @Test
    public void userInfoChangesAvatarAndNameButNotToAnEmptyOne() {
        HomeScreen home = bootHome();
        click(home.groupUser.groupUserAvatar);
        UserInfoScreen info = (UserInfoScreen) screen();
        // Tapping the third item, at index 2, equips it and saves avatarEquipped as "3".
        click(info.groupScrollEditUserAvatarSelect.arrBoardItems.get(2).getChild(0));
        assertEquals("3", gdx(() -> GameData.getInstance().userItemsData.avatarEquipped));

        click(info.btnEditName);
        com.badlogic.gdx.scenes.scene2d.ui.TextField name = field(info.groupEditUserNameField, "textField");
        // Child 3 of the name editor is used as its confirm button.
        Group ok = (Group) gdx(() -> info.groupEditUserNameField.getChild(3));
        // Confirming before any text is typed leaves the editor open, and no name is saved.
        click(ok);
        assertTrue(gdx(() -> info.groupEditUserNameField.isVisible()));
        // The text is set directly on the field inside gdx instead of being typed.
        gdx(() -> name.setText("Lan"));
        click(ok);
        assertFalse(gdx(() -> info.groupEditUserNameField.isVisible()));
        assertEquals("Lan", gdx(() -> GameData.getInstance().userData.name));
        assertEquals("Lan", gdx(() -> info.lblName.getText().toString()));
    }
}
