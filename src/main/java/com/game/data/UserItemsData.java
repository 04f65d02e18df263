/*
 * Tracks the player's cosmetic inventory: for avatars, frames, card backs and backgrounds it keeps
 * the owned ids and the one equipped. Adding a new item also equips it, and each real change is
 * saved through GameData.saveData. Calls that change nothing skip the save.
 */
package com.game.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserItemsData {

    /**
     * Each list is wrapped in an ArrayList because a bare Arrays.asList list is fixed-size and
     * would fail on add.
     */
    public List<String> avatars = new ArrayList<>(Arrays.asList("1"));
    public String avatarEquipped = "1";
    public List<String> frames = new ArrayList<>(Arrays.asList("1"));
    public String frameEquipped = "1";
    public List<String> backCards = new ArrayList<>(Arrays.asList("1"));
    public String backCardEquipped = "1";
    public List<String>backgrounds = new ArrayList<>(Arrays.asList("bg1", "bg2", "bg3", "bg4"));
    public String backgroundEquipped = "bg1";
    public Integer backgroundProgress = 0;

    /**
     * A new avatar is added, equipped and saved; an already owned one leaves everything untouched.
     */
    public void addNewAvatar(String avatar){
        if(!avatars.contains(avatar)){
            avatars.add(avatar);
            avatarEquipped = avatar;
            saveToFile();
        }
    }

    /**
     * Unlike the other equip methods, this sets the avatar whether or not it is in avatars.
     */
    public void equipAvatar(String avatar) {
        avatarEquipped = avatar;
        saveToFile();
    }

    public void addNewFrame(String frame){
        if(!frames.contains(frame)){
            frames.add(frame);
            frameEquipped = frame;
            saveToFile();
        }
    }

    /**
     * An id not in frames is ignored and nothing is saved; the same rule holds for card backs and
     * backgrounds.
     */
    public void equipFrame(String frame){
        if(frames.contains(frame)){
            frameEquipped = frame;
            saveToFile();
        }
    }

    public void addNewBackCard(String card){
        if(!backCards.contains(card)){
            backCards.add(card);
            backCardEquipped = card;
            saveToFile();
        }
    }

    public void equipBackCard(String card){
        if(backCards.contains(card)){
            backCardEquipped = card;
            saveToFile();
        }
    }

    public void addNewBackground(String background){
        if(!backgrounds.contains(background)){
            backgrounds.add(background);
            backgroundEquipped = background;
            saveToFile();
        }
    }

    public void equipBackground(String background){
        if(backgrounds.contains(background)){
            backgroundEquipped = background;
            saveToFile();
        }
    }

    /**
     * Counts up by one per call and saves; no upper limit is applied here.
     */
    public void updateProgress(){
        backgroundProgress = backgroundProgress + 1;
        saveToFile();
    }

    public void saveToFile(){
        GameData.saveData(this, UserItemsData.class);
    }
}
