/*
 * Makes random base-32 strings from SecureRandom at five bits per character, so generate(16) gives
 * up to 16 characters.
 */
package com.lanrevel.InfoBoard.Objects;

import java.math.BigInteger;
import java.security.SecureRandom;

public class StringGenerator {
	private SecureRandom random = new SecureRandom();

	public String generate(int string_size)
	{
		string_size *= 5;
	   return new BigInteger(string_size, random).toString(32);
	}
}
