/*
 * Declares an empty class with no fields or methods.
 */
package com.belvania.game;

public class Drib {
}
