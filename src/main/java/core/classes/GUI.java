/*
 * Static factories that build scene2d images, labels, and button or label groups anchored at their
 * centre, so later scaling and rotation pivot around the middle and a group's position marks the
 * centre of its content. Buttons are plain Groups of an image plus a label or second image, with
 * no listener attached here. Two helpers read reward-ad availability from the PlatformProxy
 * singleton's adsController.
 */
package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import core.sdk.platform.PlatformProxy;

public class GUI {
    public static Image createImage(Texture texture, float width, float height) {
        Image image = new Image(texture);
        image.setWidth(width);
        image.setHeight(height);
        // The centre origin is set after the size so it uses the final width and height; scale and
        // rotation actions then pivot on the middle.
        image.setOrigin(Align.center);

        return image;
    }

    public static Image createImage(Texture texture, float scale) {
        // Uses the texture's pixel size, so scale 0.5 on a 64×32 texture draws 32×16 while the
        // actor's width and height stay 64×32.
        Image img = createImage(texture, texture.getWidth(), texture.getHeight());
        img.setScale(scale);
        return img;
    }

    public static Image createImage(Texture texture) {
        return createImage(texture, texture.getWidth(), texture.getHeight());
    }

    public static Image createImage(AtlasRegion atlasRegion, float width, float height) {
        Image image = new Image(atlasRegion);
        image.setWidth(width);
        image.setHeight(height);
        image.setOrigin(Align.center);
        return image;
    }

    public static Image createImage(AtlasRegion atlasRegion, float scale) {
        // originalWidth and originalHeight are the region's size before whitespace stripping in
        // the packed atlas, so the image keeps the source image's dimensions.
        Image img = createImage(atlasRegion, atlasRegion.originalWidth, atlasRegion.originalHeight);
        img.setScale(scale);
        return img;
    }

    public static Image createImage(AtlasRegion atlasRegion) {
        return createImage(atlasRegion, atlasRegion.originalWidth, atlasRegion.originalHeight);
    }

    public static Group createButton(AtlasRegion atlasRegion, String text, float imgWidth, float imgHeight, BitmapFont font, float fontScale, float offsetX, float offsetY) {
        Group grBtn = new Group();
        Image imgButton = createImage(atlasRegion, imgWidth, imgHeight);
        // Placing the image's centre at (0,0) makes the group's position the button centre;
        // offsetX and offsetY then place the label's centre relative to that point.
        imgButton.setPosition(0, 0, Align.center);
        grBtn.addActor(imgButton);

        Label lbl = createLabel(font, text, fontScale);
        lbl.setPosition(offsetX, offsetY, Align.center);
        grBtn.addActor(lbl);

        return grBtn;
    }

    public static Group createButton(AtlasRegion atlasRegion, String text, BitmapFont font, float fontScale) {
        Group grBtn = new Group();
        Image imgButton = createImage(atlasRegion);
        imgButton.setPosition(0, 0, Align.center);
        grBtn.addActor(imgButton);

        // This label is not repositioned, so its lower-left corner sits at the group origin, which
        // is the background's centre.
        grBtn.addActor(createLabel(font, text, fontScale));

        return grBtn;
    }

    public static Group createButton(TextureAtlas.AtlasRegion atlasRegion, String text, float imgWidth, float imgHeight, BitmapFont font, float fontScale){
        return createButton(atlasRegion, text, imgWidth, imgHeight, font, fontScale, 0, 0);
    }

    public static Group createButton(AtlasRegion atlasRegion1, AtlasRegion atlasRegion2, float width1, float height1, float width2, float height2) {
        Group grBtn = new Group();
        Image imgButton = createImage(atlasRegion1, width1, height1);
        imgButton.setPosition(0, 0, Align.center);
        grBtn.addActor(imgButton);

        Image imgIcon = createImage(atlasRegion2, width2, height2);
        // Both images share the centre point, so the icon is drawn over the middle of the
        // background.
        imgIcon.setPosition(0, 0, Align.center);
        grBtn.addActor(imgIcon);

        return grBtn;
    }

    public static Group createButton(AtlasRegion atlasRegion1, AtlasRegion atlasRegion2, float width1, float height1, float width2, float height2, float offsetY) {
        Group grBtn = new Group();
        Image imgButton = createImage(atlasRegion1, width1, height1);
        imgButton.setPosition(0, 0, Align.center);
        grBtn.addActor(imgButton);

        Image imgIcon = createImage(atlasRegion2, width2, height2);
        // offsetY moves only the icon's centre up (positive) or down from the background centre.
        imgIcon.setPosition(0, offsetY, Align.center);
        grBtn.addActor(imgIcon);

        return grBtn;
    }

    public static Label createLabel(BitmapFont font, String text, Color color, float scale) {
        Label lbl = new Label(text, new Label.LabelStyle(font, color));
        lbl.setOrigin(Align.center);
        // Font scale sets the drawn text size; the same value is also set as the actor scale.
        lbl.setFontScale(scale);
        lbl.setScale(scale);
        lbl.setAlignment(Align.center);
        return lbl;
    }

    /**
     * These overloads fill in white colour and scale 1 for the omitted arguments.
     */
    public static Label createLabel(BitmapFont font, String text, Color color) {
        return createLabel(font, text, color, 1f);
    }

    public static Label createLabel(BitmapFont font, String text, float scale) {
        return createLabel(font, text, Color.WHITE, scale);
    }

    public static Label createLabel(BitmapFont font, String text) {
        return createLabel(font, text, Color.WHITE, 1f);
    }

    public static Group createGroupLabel(BitmapFont font, String text, Color color, float scale){
        Group grLabel = new Group();
        Label lbl = createLabel(font, text, color, scale);
        // The label's centre sits at the group origin, so positioning the group places the text's
        // centre; the label keeps the size measured for its initial text.
        lbl.setPosition(0, 0, Align.center);
        lbl.setAlignment(Align.center);
        grLabel.addActor(lbl);
        return grLabel;
    }

    public static Group createGroupLabel(BitmapFont font, String text, float scale){
        Group grLabel = new Group();
        Label lbl = createLabel(font, text, scale);
        lbl.setPosition(0, 0, Align.center);
        lbl.setAlignment(Align.center);
        grLabel.addActor(lbl);
        return grLabel;
    }

    public static Group createGroupLabel(BitmapFont font, String text, Color color){
        Group grLabel = new Group();
        Label lbl = createLabel(font, text, color);
        lbl.setPosition(0, 0, Align.center);
        lbl.setAlignment(Align.center);
        grLabel.addActor(lbl);
        return grLabel;
    }

    public static Group createGroupLabel(BitmapFont font, String text){
        Group grLabel = new Group();
        Label lbl = createLabel(font, text);
        lbl.setPosition(0, 0, Align.center);
        lbl.setAlignment(Align.center);
        grLabel.addActor(lbl);
        return grLabel;
    }

    public static void updateGroupAdsRewardStatus(Actor actorToUpdate) {
        // Visibility reflects availability only at call time; the actor must be passed through
        // again when reward availability changes.
        if (PlatformProxy.getInstance().adsController.checkAdsRewardAvailable()) {
            actorToUpdate.setVisible(true);
        } else {
            actorToUpdate.setVisible(false);
        }
    }

    /**
     * Same query as above, returned for callers that decide visibility themselves.
     */
    public static boolean checkRewardAvailable(){
        return PlatformProxy.getInstance().adsController.checkAdsRewardAvailable();
    }
}
