/*
 * Builds the shop tab that lists every frame in Config.LIST_FRAME as a four-column scrolling grid,
 * along with a rewarded-ad button that grants free diamonds. Each grid cell shows one state button
 * chosen from GameData: "in use" for the equipped frame, "use" for an owned frame, or a price tag.
 * Tapping a price tag leads to a funds check, then a confirm dialog on the shop's overlay layer,
 * then buyItemSuccess. The index of the chosen cell is kept in itemBuyingIndex between the tap and
 * the confirm callback. After a purchase or equip, refreshBtnEquip swaps the button at a fixed
 * child index, so every cell must keep its children in creation order.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FrameTab extends Group {
	public GroupShop 		 shop;
	public Vector2			 IMG_SIZE = new Vector2(130, 130);
	/**
	 * Cell width is the image plus 15 px on each side. Cell height is the image plus 1.6
	 * dialog-button heights, which leaves room for the button under the image.
	 */
	public Vector2			 ITEM_SIZE = new Vector2(IMG_SIZE.x + 30, IMG_SIZE.y + Config.BTN_DIALOG_SIZE.y * 1.6f);
	public ScrollPane		 scrollPane;
	public Vector2			 TAB_CONTENT_SIZE;
	public Table 			 tableContainer;
	public Table 			 tableScroll;
	public Group 			 groupScrollPane;
	public Group 			 groupPreview;
	public List<Group> 		 groupItems;
	public GroupButtonViewAds groupButtonViewAds;
	public Group 			 groupButtons;
	public Group 			 container; 
	
	public Integer itemBuyingIndex;
	
	/**
	 * These are child positions inside each cell, in the order createGroupItem adds them: 0 box
	 * background, 1 in-use background, 2 frame image, 3 state button. refreshBtnEquip and
	 * setInUseBackGroundItem depend on this order.
	 */
	Integer 	   GROUP_ITEM_BTN_INDEX = 3;
	Integer 	   GROUP_ITEM_BOX_BACKGROUND_IN_USE_INDEX = 1;
	Float			ITEM_BTN_POS_Y = 40f;
	
	/**
	 * The price-currency list holds these same String objects, so the == checks in the purchase
	 * methods match by reference.
	 */
	public String COIN = "COIN";
	public String DIAMOND = "DIAMOND";
	
	public List<String> LIST_FRAME = Config.LIST_FRAME;
	/**
	 * Prices and currencies are parallel to LIST_FRAME by index, with 19 entries each. For
	 * example, index 7 costs 49 DIAMOND and index 8 costs 9e6 COIN.
	 */
	public List<Double> LIST_FRAME_PRICE = new ArrayList<Double>(Arrays.asList((double)-1, 2e3, 5e3, 19e3, 49e3, 99e3, 499e3, (double)49, 9e6, (double)109, 49e6, 99e6, (double)499, 999e6, 999e6, 999e6, (double)999, (double)9999, (double)19999));
	public List<String> LIST_FRAME_PRICE_CURRENCY = new ArrayList<String>(Arrays.asList(COIN, COIN, COIN, COIN, COIN, COIN, COIN, DIAMOND,
			COIN, DIAMOND, COIN, COIN, DIAMOND, COIN, COIN, COIN, DIAMOND, DIAMOND, DIAMOND));
	
	public FrameTab (GroupShop shop, Vector2 tabContentSize) {
		this.TAB_CONTENT_SIZE = tabContentSize;
		this.shop = shop;
		
		init();
	}
	
	/**
	 * Children are drawn in the order they are added, so the button group, added last, draws above
	 * the grid.
	 */
	public void init() {
		initGroupPreview();
		initGroupScrollPane();
		initGroupButtons();
	} 
	
	public void updateWhenCheckAds() {
		GUI.updateGroupAdsRewardStatus(groupButtonViewAds);
	}
	
	public void initGroupButtons() {
		groupButtons = new Group();
		groupButtons.setPosition(0, 0, Align.center);
		addActor(groupButtons);
		
		//button to watch an ad for free diamonds
		groupButtonViewAds = new GroupButtonViewAds(DIAMOND, GameData.getInstance().remoteConfigData.FREE_DIAMOND_PER_DAY);
		// The button sits 120 px right of centre and 40 px above the bottom edge of the shop
		// dialog.
		groupButtonViewAds.setPosition(120, - shop.DIALOG_HEIGHT / 2 + 40, Align.center);
		groupButtons.addActor(groupButtonViewAds);
		GUI.updateGroupAdsRewardStatus(groupButtonViewAds);
		Events.touch(groupButtonViewAds, new RunnableAction() {
			public void run() {
				try {
					// On success, the callback credits FREE_DIAMOND_PER_DAY (truncated to int),
					// records the claim in shopData, and asks the shop to refresh the ad buttons
					// and show the reward popup. The failure callback only shows an alert.
					PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
						public void run() {
							PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_rewarded_shop_diamond");
							GameData.getInstance().userData.changeDiamonds((int)GameData.getInstance().remoteConfigData.FREE_DIAMOND_PER_DAY);
							GameData.getInstance().shopData.getFreeDiamond();
							shop.fireUpdateButtonViewAdsEvent();
							shop.fireShowGroupClaimRewardEvent(GameData.getInstance().remoteConfigData.FREE_DIAMOND_PER_DAY);
						}
					}, new Runnable() {
						public void run() {
							shop.alert(Util.getTextLocale("adFailMessage"));
						} 
					});
				} catch (Exception e) {
					// This branch runs when showRewardedAds itself throws, and it shows a
					// different message from the failure callback.
					shop.alert(Util.getTextLocale("adCanNotLoadMessage"));
				}
			}
		});
	}
	
	public void initGroupPreview() {
	}
	 
	public void initGroupScrollPane() {
		groupScrollPane = new Group();
		groupScrollPane.setPosition(0, 15, Align.center);
		addActor(groupScrollPane);
		
		tableScroll = new Table();
		groupItems = new ArrayList<Group>();
		Group groupItem;
		
		// A row break follows every fourth cell (i = 3, 7, 11, 15), so 19 frames give four full
		// rows and a last row of three.
		for (int i = 0; i < LIST_FRAME.size(); i++) {
			groupItem = createGroupItem(i);
			tableScroll.add(groupItem);
			if ((i + 1) % 4 == 0) tableScroll.row();
		}
		
		scrollPane = new ScrollPane(tableScroll);
		// Scrolling is vertical only: forced scrolling and overscroll are turned on for the y axis
		// alone.
		scrollPane.setForceScroll(false,true);
		scrollPane.setFlickScroll(true);
		scrollPane.setOverscroll(false, true);
		tableContainer = new Table();
		tableContainer.add(scrollPane);
		// The container table sizes the scroll pane to the tab's content area and centres it on
		// the scroll group's origin.
		tableContainer.setSize(TAB_CONTENT_SIZE.x, TAB_CONTENT_SIZE.y);
		tableContainer.setPosition(0, 0, Align.center);
		groupScrollPane.addActor(tableContainer);
	}
	
	public Group createGroupItem(final Integer index) {
		Group group = new Group();
		// The cell is added to groupItems before any button is built, because initBtnEquipped and
		// initBtnEquip look the cell up with groupItems.get(index). That lookup matches only while
		// cells are created in LIST_FRAME order.
		groupItems.add(group);
		
		//item background
		Image imgBG = GUI.createImage(Assets.shop.findRegion("boxactive"), IMG_SIZE.x, IMG_SIZE.y);
		// The image is centred horizontally and top-aligned: its centre y is ITEM_SIZE.y minus
		// half the image height.
		imgBG.setPosition(ITEM_SIZE.x / 2, ITEM_SIZE.y - IMG_SIZE.y / 2, Align.center);
		group.addActor(imgBG);
		
		//item background in use
		Image imgBGInuse = GUI.createImage(Assets.shop.findRegion("boxinuse"), IMG_SIZE.x, IMG_SIZE.y);
		imgBGInuse.setPosition(ITEM_SIZE.x / 2, ITEM_SIZE.y - IMG_SIZE.y / 2, Align.center);
		group.addActor(imgBGInuse);
		imgBGInuse.setVisible(false);
		
		//frame image
		Image imgFrame = GUI.createImage(Assets.frame.findRegion(LIST_FRAME.get(index)), IMG_SIZE.x - 20, IMG_SIZE.y - 20);
		imgFrame.setPosition(ITEM_SIZE.x / 2, ITEM_SIZE.y - IMG_SIZE.y / 2, Align.center);
		group.addActor(imgFrame);
		
		//item btn
		if (GameData.getInstance().userItemsData.frameEquipped.equals(LIST_FRAME.get(index))) {
			initBtnEquipped(index);
			imgBGInuse.setVisible(true);
		} else if (GameData.getInstance().userItemsData.frames.contains(LIST_FRAME.get(index))) {
			initBtnEquip(index);
		} else {
			// The price tag takes child slot 3, the same slot the other button kinds use.
			GroupButtonBuyItem btnBuyItem = new GroupButtonBuyItem(LIST_FRAME_PRICE_CURRENCY.get(index), LIST_FRAME_PRICE.get(index));
			btnBuyItem.setPosition(ITEM_SIZE.x / 2, ITEM_BTN_POS_Y, Align.center);
			group.addActor(btnBuyItem);
			Events.touch(btnBuyItem, new RunnableAction() { 
				public void run() {
					choosingItemToBuy(index);
				}
			});
		}
		group.setSize(ITEM_SIZE.x, ITEM_SIZE.y);
		
		return group;
	}
	
	/**
	 * The index is stored first so the confirm dialog's callback buys this item; a later tap on
	 * another price tag overwrites it. The balance must be at least the price, and nothing is
	 * spent here.
	 */
	public void choosingItemToBuy(Integer index) {
		itemBuyingIndex = index;
		if (LIST_FRAME_PRICE_CURRENCY.get(index) == COIN) {
			if (GameData.getInstance().userData.wallet >= LIST_FRAME_PRICE.get(index)) showConfirmBuyItemDialog();
			else shop.alert(Util.getTextLocale("shopNotEnoughCoin"));
		} else if (LIST_FRAME_PRICE_CURRENCY.get(index) == DIAMOND) {
			if (GameData.getInstance().userData.diamonds >= LIST_FRAME_PRICE.get(index)) showConfirmBuyItemDialog();
			else shop.alert(Util.getTextLocale("shopNotEnoughDiamond"));
		}
	}
	
	/**
	 * buyItemSuccess runs only from this dialog's Runnable.
	 */
	void showConfirmBuyItemDialog() {
		GroupConfirmBuyItem groupConfirmBuyItem = new GroupConfirmBuyItem(new Runnable() {
			public void run() {
				buyItemSuccess();
			}
		});
		groupConfirmBuyItem.setPosition(0, 0, Align.center);
		shop.overlayLayer.addActor(groupConfirmBuyItem);
	}
	
	public void buyItemSuccess() {
		// The price is deducted from the matching balance, then the shop event that refreshes that
		// counter is fired.
		if (LIST_FRAME_PRICE_CURRENCY.get(itemBuyingIndex) == COIN) {
			GameData.getInstance().userData.changeWallet(- LIST_FRAME_PRICE.get(itemBuyingIndex));
			shop.fireUpdateUserWalletEvent();
		} else if (LIST_FRAME_PRICE_CURRENCY.get(itemBuyingIndex) == DIAMOND) {
			// The Double price is unboxed and then truncated to int; for example, 49.0 becomes 49.
			GameData.getInstance().userData.changeDiamonds(- (int)(double)LIST_FRAME_PRICE.get(itemBuyingIndex));
			shop.fireUpdateUserDiamondEvent();
		}
		GameData.getInstance().userItemsData.addNewFrame(LIST_FRAME.get(itemBuyingIndex));
		PlatformProxy.getInstance().analyticsController.trackCustomEvent("bought_frame_" + LIST_FRAME.get(itemBuyingIndex));
		// The claim popup reads itemBuyingIndex to pick the image.
		showGroupClaimNewItem();
		shop.fireChangeFrameEquipped();
		// This runs after addNewFrame so the bought frame is found in the owned list and its price
		// tag is swapped for a "use" button.
		refreshBtnEquip();
	}
	
	/**
	 * Appends a "use" button to the cell at index. Tapping it equips that frame, notifies the
	 * shop, and rebuilds every cell's button.
	 */
	public void initBtnEquip(final Integer index) {
		Group btn = GUI.createButton(Assets.shop.findRegion("taguse"), Util.getTextLocale("shopUse"), GroupButtonBuyItem.BTN_SIZE.x, GroupButtonBuyItem.BTN_SIZE.y, Assets.font, 0.35f);
		btn.setPosition(ITEM_SIZE.x / 2, ITEM_BTN_POS_Y, Align.center);
		btn.getChild(1).setColor(Config.COLOR_WHITE);
		groupItems.get(index).addActor(btn);
		Events.touch(btn, new RunnableAction() {
			public void run() {
				GameData.getInstance().userItemsData.equipFrame(LIST_FRAME.get(index));
				shop.fireChangeFrameEquipped();
				refreshBtnEquip();
			}
		});
	}
	
	/**
	 * Builds the same button as initBtnEquip but with the in-use art and text, and with no touch
	 * handler.
	 */
	public void initBtnEquipped(final Integer index) {
		Group btn = GUI.createButton(Assets.shop.findRegion("taginuse"), Util.getTextLocale("shopInUse"), GroupButtonBuyItem.BTN_SIZE.x, GroupButtonBuyItem.BTN_SIZE.y, Assets.font, 0.35f);
		btn.setPosition(ITEM_SIZE.x / 2, ITEM_BTN_POS_Y, Align.center);
		btn.getChild(1).setColor(Config.COLOR_WHITE);
		groupItems.get(index).addActor(btn);
	}
	
	public void refreshBtnEquip() {
		// For each cell, the in-use background is cleared first. For the equipped frame or an
		// owned frame, the button at child 3 is removed and a new one is appended, which lands
		// back at index 3. Cells of unowned frames keep their price tags.
		for (int i = 0; i < groupItems.size(); i++) {
			setInUseBackGroundItem(false, i);
			if (GameData.getInstance().userItemsData.frameEquipped.equals(LIST_FRAME.get(i))) {
				Actor btn = groupItems.get(i).getChild(GROUP_ITEM_BTN_INDEX);
				setInUseBackGroundItem(true, i);
				btn.remove();
				initBtnEquipped(i);
			} else if (GameData.getInstance().userItemsData.frames.contains(LIST_FRAME.get(i))) {
				Actor btn = groupItems.get(i).getChild(GROUP_ITEM_BTN_INDEX);
				btn.remove();
				initBtnEquip(i);
			}
		}
	}
	
	void setInUseBackGroundItem(Boolean status, Integer index) {
		groupItems.get(index).getChild(GROUP_ITEM_BOX_BACKGROUND_IN_USE_INDEX).setVisible(status);
	}
	
	/**
	 * Shows a 150x150 copy of the bought frame in a claim popup on the shop's front layer.
	 */
	public void showGroupClaimNewItem() {
		Image imgFrame = GUI.createImage(Assets.frame.findRegion(LIST_FRAME.get(itemBuyingIndex)), 150, 150);
		GroupClaimNewItem collectNewItem = new GroupClaimNewItem(imgFrame);
		shop.frontLayer.addActor(collectNewItem);
	}
	
	public void updateButtonViewAds() {
		updateWhenCheckAds();
	}
}
