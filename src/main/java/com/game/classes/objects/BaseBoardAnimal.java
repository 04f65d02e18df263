/*
 * Declares an empty class with no fields or methods.
 */
package com.game.classes.objects;

public class BaseBoardAnimal {
}
