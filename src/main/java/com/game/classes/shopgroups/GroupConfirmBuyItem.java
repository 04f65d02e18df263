/*
 * Asks the player to confirm a purchase in a dialog provided by GroupDialog, hiding the dialog's
 * Done button and adding Cancel and Buy. The two buttons differ only in what they store in
 * callbackOnHided before calling hide(). Cancel stores a runnable that does nothing, and Buy
 * stores callbackOnSuccess.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;

import core.classes.GUI;
import core.classes.Util;

public class GroupConfirmBuyItem extends GroupDialog {
    public Label labelMessage;
    public Group btnCancel;
    public Group btnBuy;
    public Runnable callbackOnSuccess;
    /**
     * The order matters. super() must create dialog and container before initContent places
     * children in them, and the buttons must exist before initListeners attaches handlers. show()
     * comes last so the dialog opens fully built.
     */
    public GroupConfirmBuyItem(Runnable callbackOnSuccess){
        super();
        this.callbackOnSuccess = callbackOnSuccess;
        initContent();
        initListeners();
        show();
    }

    public void initContent(){
        btnDone.setVisible(false);
        labelMessage = GUI.createLabel(Assets.font,
                Util.getTextLocale("shopConfirmBuyItem"),
                Color.WHITE,
                0.5f);
        labelMessage.setPosition(0,0, Align.center);
        container.addActor(labelMessage);

        btnCancel = GUI.createButton(Assets.commonNew.findRegion("yellow_button") ,Util.getTextLocale("shopCancel"),Config.BTN_DIALOG_SIZE.x,Config.BTN_DIALOG_SIZE.y,Assets.font,0.45f);
        // Both buttons sit 140 units either side of center and 40 above the dialog's bottom edge;
        // for a 400-high dialog that gives y = -160.
        btnCancel.setPosition(-140, -(dialog.getHeight() / 2f) + 40, Align.center);
        container.addActor(btnCancel);

        btnBuy = GUI.createButton(Assets.shop.findRegion("pricetag") ,Util.getTextLocale("shopBuy"),Config.BTN_DIALOG_SIZE.x,Config.BTN_DIALOG_SIZE.y,Assets.font,0.45f);
        btnBuy.setPosition(140,-(dialog.getHeight() / 2f) + 40 , Align.center);
        container.addActor(btnBuy);
    }

    public void initListeners(){
        Events.touch(btnCancel, new RunnableAction() {
            @Override
            public void run() {
                callbackOnHided = new Runnable() {
                    @Override
                    public void run() {

                    }
                };
                hide();
            }
        });

        Events.touch(btnBuy, new RunnableAction() {
            @Override
            public void run() {
                callbackOnHided = callbackOnSuccess;
                hide();
            }
        });
    }
}
