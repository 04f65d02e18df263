/*
 * Builds the leaderboard screen on the stage in layered groups and plays its entry and exit
 * animations. The constructor runs init and then show. init builds the background, the table
 * frame, the close button and the tags, then fetches the device user. After that it adds the name
 * editor, and it loads the table for the current tag only once the name has been edited. Tag
 * changes and clicks on the user row call back into loading and the editor. hide animates out and
 * then returns to the menu.
 */
package core.sdk.leaderboard.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.leaderboard.LeaderboardStatus;
import core.sdk.leaderboard.ui.events.IEventGroupLeaderboardTags;
import core.sdk.leaderboard.ui.groups.GroupEditUserInfo;
import core.sdk.leaderboard.ui.groups.GroupLeaderboardLoading;
import core.sdk.leaderboard.ui.groups.GroupLeaderboardTable;
import core.sdk.leaderboard.ui.groups.GroupLeaderboardTags;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class LeaderboardScreen  extends BaseGdxScreen implements IEventGroupLeaderboardTags{
	//---------------CONTROLLER
	public IScreenProxy sceneProxy;
	//------------------CONTROLLER
	
	//---------------DATA
	public Float width;
	public Float height;
	//--------------DATA
	
	//-----------------UI
	public GroupLeaderboardLoading groupLeaderboardLoading;
	public GroupLeaderboardTags groupLeaderboardTags;
	public GroupLeaderboardTable groupLeaderboardTable;
	public GroupEditUserInfo groupEditUserInfo;
	
	/**
	 * The stage draws back, front, then over. groupMiddle sits inside groupFront, so it animates
	 * with it, while groupOver, which holds the name editor, does not.
	 */
	public Group groupBack;
	public Group groupMiddle;
	public Group groupFront;
	
	public Group groupOver;

	public Image imgBackground;
	public Image imgTableBackground;

	public Group btnDone;

	public LeaderboardScreen(Float width, Float height, IScreenProxy sceneProxy) {
		this.width = width;
		this.height = height;
		this.sceneProxy = sceneProxy;
		init();
		// The constructor shows the screen itself, so callers do not need to call show.
		show();
	}

	@Override
	public void show() {
		super.show();
		groupFront.setOrigin(Align.center);
		groupFront.setVisible(true);
		// The group first jumps to scale 0.9 and alpha 0, then over 0.2 s grows to full size with
		// swingOut while fading in. The center origin keeps the scaling around the middle.
		groupFront.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f), Actions.alpha(0), Actions.parallel(Actions.scaleTo(1.f, 1.f, .2f, Interpolation.swingOut), Actions.alpha(1, .2f))));
	}

	@Override
	public void hide() {
		super.hide();
		groupFront.setOrigin(Align.center);
		// This reverses the entry animation and hides the group. goMenu runs only after the 0.2 s
		// animation has finished.
		groupFront.addAction(Actions.sequence(Actions.scaleTo(1.f, 1.f), Actions.alpha(1),
				Actions.parallel(Actions.scaleTo(.9f, .9f, .2f, Interpolation.swingOut), Actions.alpha(0, .2f)),
				Actions.visible(false),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						sceneProxy.goMenu();
					}
				})));
	}

	public void init() {
		// The order matters: the groups must exist before actors are added to them, and
		// initElements creates the loading group that the last step shows.
		initBackAndFrontGroups();
		initElements();
		initGroupLeaderboardTags();
		initUserInfoThenLeaderboard();
	}

	public void initGroupLeaderboardTags() {
		groupLeaderboardTags = new GroupLeaderboardTags(this);
		groupMiddle.addActor(groupLeaderboardTags);
	}
	public void initUserInfoThenLeaderboard() {
		groupLeaderboardLoading.showLoading();
		// When a stored user with a token exists, the success callback runs at once; otherwise it
		// runs later on the render thread.
		LeaderboardService.getUserOfDevice(new RunnableAction() {
			@Override
			public void run() {
				initGroupEditUserInfo();
				groupEditUserInfo.setOnCloseEvent(new RunnableAction() {
					@Override
					public void run() {
						// After the rebuild the flag is set, so the editor starts hidden and the
						// table is loaded.
						LeaderboardStatus.getInstance().setIsEditedUserName();
						// Closing the editor rebuilds every group and actor through init(), in place
						// of the old ones. show() then replays the entry animation.
						stage.clear();
						init();
						show();
					}
				});
				// Until the name is edited, no table is requested and the loading view keeps
				// showing.
				if (LeaderboardStatus.getInstance().isEditedUserName) {
					loadLeaderboardTable();
				}
			}
		}, new RunnableAction() {
			@Override
			public void run() {
				groupLeaderboardLoading.showLoadingFail();
			}
		});


	}
	public void initGroupEditUserInfo() {
		groupEditUserInfo = new GroupEditUserInfo();
		groupOver.addActor(groupEditUserInfo);
		// The editor is still created when hidden, so that a click on the user row can reopen it.
		if (LeaderboardStatus.getInstance().isEditedUserName) {
			groupEditUserInfo.setVisible(false);
		}
	}
	public void initBackAndFrontGroups() {
		groupBack = new Group();
		groupMiddle = new Group();
		groupFront = new Group();
		groupOver = new Group();
		stage.addActor(groupBack);
		stage.addActor(groupFront);
		groupFront.addActor(groupMiddle);
		stage.addActor(groupOver);
		// The front stays hidden until show makes it visible and animates it in.
		groupFront.setVisible(false);
	}

	/**
	 * On success the loading view is hidden and the table rebuilt. On failure the fail state shows
	 * and any existing table is left as it is.
	 */
	public void loadLeaderboardTable() {
		LeaderboardService.getLeaderboardUser(new RunnableAction() {
			@Override
			public void run() {
				groupLeaderboardLoading.hideLoading();
				initLeaderboardTable();
			}
		}, new RunnableAction() {
			@Override
			public void run() {
				groupLeaderboardLoading.showLoadingFail();
			}
		}, getCurrentRequestTagName());
	}
	public String getCurrentRequestTagName() {
		// Before the first table exists, the score board is the default.
		if (groupLeaderboardTable == null)
			return LeaderboardConfig.GAME_LEADERBOARD_SCORE;
		return groupLeaderboardTable.currentRequestTagName;
	}

	public void initLeaderboardTable() {
		// The tag is read before the old table is removed, because it comes from that table. This
		// keeps the selected tag across reloads.
		String requestTagName = getCurrentRequestTagName();
		if (groupLeaderboardTable != null)
			groupLeaderboardTable.remove();
		groupLeaderboardTable = new GroupLeaderboardTable(requestTagName);
		groupLeaderboardTable.setOrigin(Align.center);
		groupLeaderboardTable.setPosition(LeaderboardConfig.TABLE_POSITION.x, LeaderboardConfig.TABLE_POSITION.y, Align.center);
		// This moves the table to index 1 among groupFront's children: after groupMiddle at index
		// 0 and ahead of the actors added in initElements.
		groupLeaderboardTable.setZIndex(1);
		groupLeaderboardTable.setOnTagChange(new RunnableAction() {
			@Override
			public void run() {
				loadLeaderboardTable();
			}
		});
        groupLeaderboardTable.setOnUserRowClick(new RunnableAction() {
            @Override
            public void run() {
                // The editor is always created before any table is built, so it is set here.
                groupEditUserInfo.show();
            }
        });
		groupFront.addActor(groupLeaderboardTable);
	}
	public void initElements() {
		groupLeaderboardLoading = new GroupLeaderboardLoading();

		// The background image follows the background the player has equipped in the game data.
		imgBackground  = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
		imgBackground.setSize(Config.WIDTH, Config.HEIGHT);
		imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

		imgTableBackground = LeaderboardResource.getInstance().createImage(LeaderboardResourceName.table_background);
		// The frame is 1.2 times the row width, for example 468 for a 390-wide row, and spans the
		// full table height.
		imgTableBackground.setSize(LeaderboardConfig.TABLE_ROW_SIZE.x * 1.2f, LeaderboardConfig.TABLE_SIZE.y);
		imgTableBackground.setPosition(LeaderboardConfig.TABLE_POSITION.x, LeaderboardConfig.TABLE_POSITION.y, Align.center);
		imgTableBackground.setOrigin(Align.center);

		Label lbTitle = GUI.createLabel(Assets.font, Util.getTextLocale("rank"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
		// The title's right edge sits 30 px in from the frame's right edge and 40 px below its
		// top; the icon sits 40 px in from the left edge.
		lbTitle.setPosition(Config.CENTER.x + imgTableBackground.getWidth()/2 - lbTitle.getPrefWidth()/2 - 30, Config.CENTER.y + imgTableBackground.getHeight()/2 - 40, Align.center);
		Image imgIcon = new Image(Assets.commonNew.findRegion("dialog_type_icon_rank"));
		imgIcon.setPosition(Config.CENTER.x - imgTableBackground.getWidth()/2 + 40, Config.CENTER.y + imgTableBackground.getHeight()/2 - 40, Align.center);

		btnDone = GUI.createButton(Assets.commonNew.findRegion("purple_button"),
				Util.getTextLocale("close"),
				Config.BTN_DIALOG_SIZE.x, Config.BTN_DIALOG_SIZE.y, Assets.font, 0.45f);
		btnDone.setPosition(Config.CENTER.x, Config.CENTER.y - imgTableBackground.getHeight() / 2 + 50, Align.center);
		btnDone.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				//back main menu
				hide();
			}
		});

		// The loading view is centered with the width and height given to the constructor, not
		// with Config.
		groupLeaderboardLoading.setPosition(width/2, height/2, Align.center);
		groupBack.addActor(imgBackground);
		groupFront.addActor(imgTableBackground);
		// Actors added later draw on top, so the title draws last.
		groupFront.addActor(groupLeaderboardLoading);
		groupFront.addActor(btnDone);
		groupFront.addActor(imgIcon);
		groupFront.addActor(lbTitle);
	}

	@Override
	public void fireGroupLeaderboardTagsTagChange(String currentRequestTagName) {
		// Tag changes are ignored until a table exists. The tag is stored on the table, and
		// loadLeaderboardTable then reads it back through getCurrentRequestTagName.
		if (groupLeaderboardTable != null) {
			groupLeaderboardTable.currentRequestTagName = currentRequestTagName;
			loadLeaderboardTable();
		}
	}
}
