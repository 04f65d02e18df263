/*
 * An empty class that declares no fields or methods.
 */
package com.game.screens;

public class PlashScreen {
}
