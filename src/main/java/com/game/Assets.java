/*
 * Loads every texture, atlas, particle effect, font, skin, sound and music track the game uses and
 * keeps each one in a public static field, so other code reads them straight from Assets once
 * load() has run. The loaded flag is set only at the end of load(), and after that later calls do
 * nothing. Order matters inside load(): particleAtlas is built before the effects that take it,
 * and each pool is built after its prototype effect. Textures and atlases upload image data to the
 * GPU when they are constructed, so load() has to run on the libGDX rendering thread after the
 * application has started.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import core.classes.Util;

public class Assets {

    public static AssetManager assetManager;

    public static Texture background;
    /**
     * The twenty-one backgrounds bg1 to bg21 are separate fields rather than an array, so code
     * that chooses one by number cannot simply index them.
     */
    public static Texture posterMaubinh, posterTienlen, logo, dialogShort, bg1, bg2, bg3, bg4, bg5, bg6, bg7, bg8, bg9, bg10, bg11, bg12,
            bg13, bg14, bg15, bg16, bg17, bg18, bg19, bg20, bg21, timerBar, longDialog;

    public static BitmapFont font;
    public static BitmapFont fontSaira;
    public static Skin skin;

    public static Sound clickSound;
    public static Sound click1Sound;
    public static Sound combo1Sound;
    public static Sound combo2Sound;
    public static Sound combo3Sound;
    public static Sound combo4Sound;
    public static Sound combo5Sound;
    public static Sound combo6Sound;
    public static Sound pickSound;
    public static Sound matchSound;
    public static Sound winSound;
    public static Sound loseSound;
    /**
     * The four effect sounds share one declaration; they are Sound, so each play call may overlap
     * one that is still playing.
     */
    public static Sound effectGoodSound, effectGreatSound, effectAmazingSound, effectPerfectSound;
    /**
     * These two are Music rather than Sound, so Events.playSound picks its Music overload for
     * them; Music streams from its file and plays one instance at a time.
     */
    public static Music readyGoSound, entrySound;
    public static Sound openRewardSound;
    public static Sound coinStopChangeSound;
    public static Sound showPickColorsSound;

    /**
     * Started and stopped through Events.playBackgroundSound and stopBackgroundSound, which do not
     * check the effect-sound setting.
     */
    public static Music backgroundSound;
    public static TextureAtlas commonAtlas;
    public static TextureAtlas commonNew;
    public static TextureAtlas playAtlas;
    public static TextureAtlas particleAtlas;
    public static TextureAtlas animalsAtlas;
    public static TextureAtlas moreGame;
    public static TextureAtlas summaryGame;
    public static TextureAtlas home;
    public static TextureAtlas avatar;
    public static TextureAtlas frame;
    public static TextureAtlas dailyGift;
    public static TextureAtlas setting;
    public static TextureAtlas shop;
    public static TextureAtlas playDialog;
    public static TextureAtlas endgameAtlas;

    public static TextureAtlas tileAtlas;
    /**
     * Prototype effects. The pooled ones serve as templates: ParticleEffectPool builds each new
     * PooledEffect as a copy of its prototype, so a change to a prototype's settings reaches only
     * copies made afterwards.
     */
    public static ParticleEffect selected2BlockEffect;
    public static ParticleEffect selected5BlockEffect;
    public static ParticleEffect firespotsEffect;
    public static ParticleEffect flickerEffect;
    public static ParticleEffect comboEffect;
    public static ParticleEffect connectedBlockBoom;
    public static ParticleEffect victoryEffect;
    public static ParticleEffect victoryEffect2;
    public static ParticleEffect sparklesEffect;
    public static ParticleEffect titleUpP2Effect;
    public static ParticleEffect effectClaimReward;
    public static ParticleEffect effectStarFlyUp;
    /**
     * Pools hand out copies of their prototype through obtain(); a copy given back with free() is
     * kept and reused instead of being built again.
     */
    public static ParticleEffectPool poolSparklesEffect;
    public static ParticleEffectPool poolConnectedBlockBoom;
    public static ParticleEffectPool poolSelected2BlockEffect;
    public static ParticleEffectPool poolSelected5BlockEffect;
    public static ParticleEffectPool effectStarFlyUpPool ;

    /**
     * False until load() reaches its last line; it is the only guard against loading everything a
     * second time.
     */
    public static boolean loaded = false;


    /**
     * Every field above is null until this runs. If a file is missing, its constructor throws and
     * load() exits before loaded is set, so a later call starts again from the first texture.
     */
    public static void load() {
        if (Assets.loaded) {
            return;
        }
        Assets.assetManager = new AssetManager();

        // Internal files are read from the packaged assets, so these paths are relative to the
        // assets root.
        Assets.bg1 = new Texture(Gdx.files.internal("images/backgrounds/bg1.jpg"));
        Assets.bg2 = new Texture(Gdx.files.internal("images/backgrounds/bg2.jpg"));
        Assets.bg3 = new Texture(Gdx.files.internal("images/backgrounds/bg3.jpg"));
        Assets.bg4 = new Texture(Gdx.files.internal("images/backgrounds/bg4.jpg"));
        Assets.bg5 = new Texture(Gdx.files.internal("images/backgrounds/bg5.jpg"));
        Assets.bg6 = new Texture(Gdx.files.internal("images/backgrounds/bg6.jpg"));
        Assets.bg7 = new Texture(Gdx.files.internal("images/backgrounds/bg7.jpg"));
        Assets.bg8 = new Texture(Gdx.files.internal("images/backgrounds/bg8.jpg"));
        Assets.bg9 = new Texture(Gdx.files.internal("images/backgrounds/bg9.jpg"));
        Assets.bg10 = new Texture(Gdx.files.internal("images/backgrounds/bg10.jpg"));
        Assets.bg11 = new Texture(Gdx.files.internal("images/backgrounds/bg11.jpg"));
        Assets.bg12 = new Texture(Gdx.files.internal("images/backgrounds/bg12.jpg"));
        Assets.bg13 = new Texture(Gdx.files.internal("images/backgrounds/bg13.jpg"));
        Assets.bg14 = new Texture(Gdx.files.internal("images/backgrounds/bg14.jpg"));
        Assets.bg15 = new Texture(Gdx.files.internal("images/backgrounds/bg15.jpg"));
        Assets.bg16 = new Texture(Gdx.files.internal("images/backgrounds/bg16.jpg"));
        Assets.bg17 = new Texture(Gdx.files.internal("images/backgrounds/bg17.jpg"));
        Assets.bg18 = new Texture(Gdx.files.internal("images/backgrounds/bg18.jpg"));
        Assets.bg19 = new Texture(Gdx.files.internal("images/backgrounds/bg19.jpg"));
        Assets.bg20 = new Texture(Gdx.files.internal("images/backgrounds/bg20.jpg"));
        Assets.bg21 = new Texture(Gdx.files.internal("images/backgrounds/bg21.jpg"));
        Assets.timerBar = Util.getTextureFromInternal("images/timerBar.png");
        Assets.posterMaubinh = new Texture(Gdx.files.internal("images/posters/posterMaubinh.jpg"));
        Assets.posterTienlen = new Texture(Gdx.files.internal("images/posters/posterTienlen.jpg"));
        Assets.logo = new Texture(Gdx.files.internal("images/logo.png"));
        Assets.dialogShort = new Texture(Gdx.files.internal("images/dialogsmall.png"));
        Assets.longDialog = new Texture(Gdx.files.internal("images/long_dialog.png"));

        //atlas
        Assets.commonAtlas = new TextureAtlas("images/common_new.atlas");
        Assets.playAtlas = new TextureAtlas("images/play.atlas");
        // Must be assigned before the effects below, which receive it as an argument; moving it
        // later would pass null to them.
        Assets.particleAtlas = new TextureAtlas("images/particle.atlas");
        Assets.animalsAtlas = new TextureAtlas("images/animals.atlas");
        Assets.moreGame = new TextureAtlas("images/moregame.atlas");
        Assets.summaryGame = new TextureAtlas("images/summaryGame.atlas");
        Assets.home = new TextureAtlas("images/home.atlas");
        Assets.avatar = new TextureAtlas("images/avatar.atlas");
        Assets.frame = new TextureAtlas("images/frame.atlas");
        Assets.dailyGift = new TextureAtlas("images/dailygift.atlas");
        Assets.commonNew = new TextureAtlas("images/common_new.atlas");
        Assets.setting = new TextureAtlas("images/setting.atlas");
        Assets.shop = new TextureAtlas("images/shop.atlas");
        Assets.playDialog = new TextureAtlas("images/play_dialog.atlas");
        Assets.endgameAtlas = new TextureAtlas("images/endgame.atlas");

        // These nine effects hand particleAtlas to Util.getParticleFromInternal; the three after
        // them use the overload that takes a directory path instead.
        Assets.selected2BlockEffect = Util.getParticleFromInternal("particles/selected2.p", Assets.particleAtlas);
        Assets.selected5BlockEffect = Util.getParticleFromInternal("particles/selected5.p", Assets.particleAtlas);
        Assets.firespotsEffect = Util.getParticleFromInternal("particles/firespots.p", Assets.particleAtlas);
        Assets.comboEffect = Util.getParticleFromInternal("particles/combo.p", Assets.particleAtlas);
        Assets.connectedBlockBoom = Util.getParticleFromInternal("particles/user3boom.p", Assets.particleAtlas);
        Assets.victoryEffect = Util.getParticleFromInternal("particles/ui_victory.p", Assets.particleAtlas);
        Assets.sparklesEffect = Util.getParticleFromInternal("particles/sparkles.p", Assets.particleAtlas);
        Assets.titleUpP2Effect = Util.getParticleFromInternal("particles/titleup_p2.p", Assets.particleAtlas);
        // Reads the same particles/flicker.p file as flickerEffect but through the atlas overload,
        // giving a separate object that backs effectStarFlyUpPool.
        Assets.effectStarFlyUp = Util.getParticleFromInternal("particles/flicker.p",Assets.particleAtlas);
        Assets.victoryEffect2 = Util.getParticleFromInternal("particles/loinek/victory.p","particles/loinek");
        Assets.effectClaimReward = Util.getParticleFromInternal("particles/effectClaimReward.p","particles");
        Assets.flickerEffect = Util.getParticleFromInternal("particles/flicker.p","particles");

        // Each pool is created after its prototype is assigned above; if it were built earlier it
        // would receive null. The last two arguments are the initial capacity and the most free
        // effects the pool keeps, and they do not limit obtain(). For example,
        // poolSelected2BlockEffect keeps up to 40 freed copies, and a 41st freed copy is dropped
        // instead of stored.
        Assets.poolConnectedBlockBoom = new ParticleEffectPool(Assets.connectedBlockBoom, 1, 10);
        Assets.poolSelected2BlockEffect = new ParticleEffectPool(Assets.selected2BlockEffect, 2, 40);
        Assets.poolSelected5BlockEffect = new ParticleEffectPool(Assets.selected5BlockEffect, 2, 40);
        Assets.poolSparklesEffect = new ParticleEffectPool(Assets.sparklesEffect, 2, 10);
        Assets.effectStarFlyUpPool = new ParticleEffectPool(Assets.effectStarFlyUp,1,10);

        //fonts
        Assets.skin = new Skin(Gdx.files.internal("fonts/uiskin.json"));
        // This is the font that Events.alert passes to GUI.createLabel.
        Assets.font = new BitmapFont(Gdx.files.internal("fonts/font.fnt"));
        Assets.fontSaira = new BitmapFont(Gdx.files.internal("fonts/saira.fnt"));

        //sound
        Assets.combo1Sound = Gdx.audio.newSound(Gdx.files.internal("audios/combo1.wav"));
        // Sound effects are decoded fully into memory, which suits short clips that are played
        // often.
        Assets.combo2Sound = Gdx.audio.newSound(Gdx.files.internal("audios/combo2.wav"));
        Assets.combo3Sound = Gdx.audio.newSound(Gdx.files.internal("audios/combo3.wav"));
        Assets.combo4Sound = Gdx.audio.newSound(Gdx.files.internal("audios/combo4.wav"));
        Assets.combo5Sound = Gdx.audio.newSound(Gdx.files.internal("audios/combo5.wav"));
        Assets.combo6Sound = Gdx.audio.newSound(Gdx.files.internal("audios/combo6.wav"));

        Assets.clickSound = Gdx.audio.newSound(Gdx.files.internal("audios/click.wav"));
        Assets.click1Sound = Gdx.audio.newSound(Gdx.files.internal("audios/click1.wav"));

        Assets.entrySound = Gdx.audio.newMusic(Gdx.files.internal("audios/entry.ogg"));
        Assets.pickSound = Gdx.audio.newSound(Gdx.files.internal("audios/pick.ogg"));
        Assets.matchSound = Gdx.audio.newSound(Gdx.files.internal("audios/match.ogg"));
        Assets.winSound = Gdx.audio.newSound(Gdx.files.internal("audios/win.ogg"));
        Assets.loseSound = Gdx.audio.newSound(Gdx.files.internal("audios/lose.ogg"));
        Assets.effectGoodSound = Gdx.audio.newSound(Gdx.files.internal("audios/effectGood.wav"));
        Assets.effectGreatSound = Gdx.audio.newSound(Gdx.files.internal("audios/effectGreat.wav"));
        Assets.effectAmazingSound = Gdx.audio.newSound(Gdx.files.internal("audios/effectAmazing.wav"));
        Assets.effectPerfectSound = Gdx.audio.newSound(Gdx.files.internal("audios/effectPerfect.wav"));
        Assets.readyGoSound = Gdx.audio.newMusic(Gdx.files.internal("audios/ready_go.mp3"));
        Assets.openRewardSound = Gdx.audio.newSound(Gdx.files.internal("audios/openrewardnew.ogg"));
        Assets.coinStopChangeSound = Gdx.audio.newSound(Gdx.files.internal("audios/coinstopchange.ogg"));
        Assets.showPickColorsSound = Gdx.audio.newSound(Gdx.files.internal("audios/showPickColors.ogg"));

        // Music streams from its file instead of loading it whole, which keeps a long background
        // track out of memory.
        Assets.backgroundSound = Gdx.audio.newMusic(Gdx.files.internal("audios/background.mp3"));

        // Set last so that it marks only a load that has finished.
        Assets.loaded = true;
    }
}
