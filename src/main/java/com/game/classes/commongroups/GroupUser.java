/*
 * Builds the player's header strip: a framed avatar with the name, cut to six characters, beneath
 * it. To its left sit the diamond count and, further left, the coin count, each with its icon.
 * Balances are read from GameData's user data and shown in Util's short money format. updateInfo,
 * updateUserWallet and updateUserDiamond re-read those values after a change; the last two also
 * give the whole group a brief scale pulse.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupUser extends Group {
    public static Vector2 SIZE = new Vector2(350, 160);
    public GroupUserAvatar groupUserAvatar;
    public Group groupCoin;
    public Group groupDiamond;
    public Label labelUserName;
    public String userName;
    public Label labelCoin;
    public Label labelDiamond;
    public Image imgCoin;
    public Image imgDiamond;
    /**
     * Gap between an icon and its label. WALLET_MARGIN is the gap between the diamond block and
     * the coin label.
     */
    float GROUP_MARGIN = 10;
    float WALLET_MARGIN = 50;

    public GroupUser() {
        init();
    }

    /**
     * Order matters: the diamond layout reads the avatar's position and SIZE, and the coin layout
     * reads the diamond icon's position.
     */
    void init() {
        initGroupUserAvatar();
        initGroupDiamond();
        initGroupCoin();
    }

    void initGroupUserAvatar() {
        formatUserName();

        groupUserAvatar = new GroupUserAvatar();
        groupUserAvatar.setPosition(0, 0, Align.center);
        // The avatar is built at 80, so this keeps a scale factor of 1 while setting the SIZE that
        // the layout below reads.
        groupUserAvatar.scaleBySize(80f);
        addActor(groupUserAvatar);

        labelUserName = GUI.createLabel(Assets.font, userName, Config.COLOR_WHITE, 0.4f);
        // With SIZE 80, the name sits 60 units below the avatar's centre, just under its edge.
        labelUserName.setPosition(0, -groupUserAvatar.SIZE / 2 - 20, Align.center);
        labelUserName.setAlignment(Align.center);
        addActor(labelUserName);
    }

    public void initGroupDiamond() {
        imgDiamond = GUI.createImage(Assets.commonNew.findRegion("diamond"));
        addActor(imgDiamond);

        labelDiamond = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(GameData.getInstance().userData.diamonds.intValue()), Config.COLOR_WHITE, 0.35f);
        labelDiamond.setAlignment(Align.center);
        addActor(labelDiamond);

        // The label's centre is pushed left of the avatar by SIZE plus half the label's width. The
        // icon then sits left of the label with a GROUP_MARGIN gap.
        labelDiamond.setPosition(groupUserAvatar.getX() - groupUserAvatar.SIZE - labelDiamond.getPrefWidth() / 2, groupUserAvatar.getY(), Align.center);
        imgDiamond.setPosition(labelDiamond.getX(Align.center) - labelDiamond.getPrefWidth() / 2 - imgDiamond.getWidth() / 2 - GROUP_MARGIN, groupUserAvatar.getY(), Align.center);
    }

    public void initGroupCoin() {
        imgCoin = GUI.createImage(Assets.commonNew.findRegion("coin"));
        addActor(imgCoin);

        labelCoin = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(GameData.getInstance().userData.wallet.doubleValue()), Config.COLOR_WHITE, 0.35f);
        labelCoin.setAlignment(Align.center);
        addActor(labelCoin);

        // Positions chain off the diamond icon's centre, so at build time the coins always lie
        // left of the diamonds, whatever their text widths.
        labelCoin.setPosition(imgDiamond.getX(Align.center) - labelCoin.getPrefWidth() / 2 - WALLET_MARGIN, groupUserAvatar.getY(), Align.center);
        imgCoin.setPosition(labelCoin.getX(Align.center) - labelCoin.getPrefWidth() / 2 - imgCoin.getWidth() / 2 - GROUP_MARGIN, groupUserAvatar.getY(), Align.center);
    }

    public void formatUserName() {
        userName = GameData.getInstance().userData.name;

        // Both branches keep at most the first six characters, so "Champion" becomes "Champi". The
        // default name "You" is also passed to updateName. A null name throws a
        // NullPointerException here.
        if (userName.equals("You")) {
            //User default name
            GameData.getInstance().userData.updateName(userName);
            if (userName.length() > 6) {
                userName = userName.substring(0, 6);
            }
        } else {
            if (userName.length() > 6) {
                userName = userName.substring(0, 6);
            }
        }
    }

    public void updateInfo() {
        labelCoin.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.wallet.doubleValue()));
        labelDiamond.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.diamonds.intValue()));
        groupUserAvatar.changeFrame(GameData.getInstance().userItemsData.frameEquipped);
    }

    public void updateUserWallet(){
        // Only the coin text changes; the label keeps the position set in init.
        labelCoin.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.wallet.doubleValue()));
        animationUpdateData();
    }

    public void updateUserDiamond(){
        labelDiamond.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.diamonds.intValue()));
        animationUpdateData();
    }

    public void animationUpdateData(){
        addAction(sequence(scaleTo(1.1f,1.1f,0.1f),scaleTo(1f,1f,0.1f)));
    }
}
