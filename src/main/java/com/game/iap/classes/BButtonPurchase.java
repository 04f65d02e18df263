/*
 * Provides a price button that the platform purchase layer drives through IInAppPurchaseActor. The
 * platform passes the pack name and price to init, attaches the purchase trigger with
 * setRunnableAfterButtonClick, and later reports success, cancel or failure. Click and success
 * hooks come from initData as defaults and can be swapped through the setters. The success path
 * first shows IAPManager's success dialog and then runs the success hook. setDisableUpdate greys
 * the button and, if called before init and setRunnableAfterButtonClick, stops them from changing
 * the label or attaching a listener.
 */
package com.game.iap.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.iap.services.IAPManager;

import core.classes.GUI;
import core.sdk.platform.IInAppPurchaseActor;
import core.sdk.platform.PlatformProxy;

public class BButtonPurchase extends Group implements IInAppPurchaseActor {

    /**
     * The default hook tracks "iapclick_" plus packName, so replacing it through
     * setCallbackOnClick drops that tracking unless the new one repeats it.
     */
    Runnable callbackOnClick;
    Runnable callbackOnPurchaseSuccess;
    Runnable callbackOnHidePurchaseSuccessDialog;
    Label labelPrice;
    String packName;
    /**
     * Boxed flag set to false in initData; the constructor must run initData before init or
     * setRunnableAfterButtonClick unbox it.
     */
    Boolean disableUpdate;

    public BButtonPurchase(TextureAtlas.AtlasRegion skin, float posX, float posY, String price, BitmapFont font, float fontScale) {
        Image im = GUI.createImage(skin, posX, posY);
        addActor(im);

        labelPrice = GUI.createLabel(font, price, fontScale);
        labelPrice.setPosition(im.getWidth()/2f,im.getHeight()/2f, Align.center);
        addActor(labelPrice);

        setPosition(0,0, Align.center);
        initData();
    }

    /**
     * Runs from the constructor so no callback or flag is null when the platform first calls in.
     */
    void initData(){
        disableUpdate = false;

        callbackOnClick = new Runnable() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("iapclick_" + packName);
            }
        };

        callbackOnPurchaseSuccess = new Runnable() {
            @Override
            public void run() {

            }
        };

        callbackOnHidePurchaseSuccessDialog = new Runnable() {
            @Override
            public void run() {

            }
        };
    }

    public void setCallbackOnClick(Runnable callback){
        callbackOnClick = callback;
    }

    public void setCallbackOnPurchaseSuccess(Runnable callback){
        callbackOnPurchaseSuccess = callback;
    }

    public void setCallbackOnHidePurchaseSuccessDialog(Runnable callback){
        callbackOnHidePurchaseSuccessDialog = callback;
    }

//////////////////////////////////////////////////////////////////////////////////////
//IInAppPurchaseActor.
//////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void init(String packName_, String price_) {
        // The pack name is stored even when updates are disabled, so analytics events still name
        // the pack.
        packName = packName_;
        if(!disableUpdate) {
            labelPrice.setText(price_);
        }
    }

    @Override
    public void setRunnableAfterButtonClick(final Runnable runnable) {
        // When disabled, no listener is attached and clicks do nothing.
        if(!disableUpdate) {
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only pointer 0, the first touch or the mouse, triggers a purchase.
                    if (event.getPointer() == 0) {
                        callbackOnClick.run();
                        Events.playSound(Assets.clickSound);
                        addAction(
                                Actions.sequence(
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                setColor(Color.GRAY);
                                            }
                                        }),
                                        Actions.delay(0.016f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                setColor(Color.WHITE);
                                                runnable.run();
                                            }
                                        })
                                )
                        );
                    }
                }
            });
        }
    }

    @Override
    public void eventPurchaseComplete(String packNameID) {
        // Tracks using the stored packName rather than the packNameID argument, then shows the
        // success dialog with the hide hook, then runs the success hook.
        PlatformProxy platformProxy = PlatformProxy.getInstance();
        platformProxy.analyticsController
                .trackCustomEvent("iapsuc_" + packName);

        IAPManager.showGroupPurchaseSuccess(callbackOnHidePurchaseSuccessDialog);
        callbackOnPurchaseSuccess.run();
    }

    @Override
    public void eventPurchaseUserCancel() {
        IAPManager.showGroupPurchaseUserCancel();
    }

    @Override
    public void eventPurchaseFail() {
        IAPManager.showGroupPurchaseFail();
    }

    /**
     * On the desktop launcher, touching the button fakes a completed purchase without any store.
     */
    public void initTestEvent(){
        if(IAPManager.isDesktopLauncher()){
            Events.touch(this, new RunnableAction() {
                @Override
                public void run() {
                    eventPurchaseComplete("");
                }
            });
        }
    }

    /**
     * Passing true greys the children present at that moment and blocks touch. Passing false only
     * clears the flag and does not restore colour or touchability.
     */
    public void setDisableUpdate(boolean disable){
        disableUpdate = disable;
        if(disableUpdate){
            for(Actor im : this.getChildren()){
                // Color(int) reads the value as RGBA8888, a mid grey at full alpha.
                im.setColor(new Color(0x999999ff));
            }
            this.setTouchable(Touchable.disabled);
        }
    }
}
