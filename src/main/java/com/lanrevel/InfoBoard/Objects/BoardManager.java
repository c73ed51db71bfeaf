/*
 * Declares a class with no fields or methods.
 */
package com.lanrevel.InfoBoard.Objects;

public class BoardManager {
	
}
