/*
 * Holds fixed lookup tables for turning text into bar patterns: two character maps give each input
 * character a numeric value, and two arrays turn that value into a string of '0' and '1' flags. A
 * caller looks up the character first and then uses the returned integer as an index into a
 * pattern array. For example, 'C' gives 12 in code39Values, and code39Patterns[12] is its
 * 12-character pattern. The static initializer fills every table once, when the class is first
 * initialized, and nothing in this class changes them afterwards.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

/**
 * Package-private and final, with only static members, so the tables are reached through the class
 * itself.
 */
final class BarcodeTables
{
	/**
	 * Maps 43 characters to 0..42. A character outside the set, such as a lowercase letter, makes
	 * get return null, and unboxing that null into an int throws NullPointerException, so input
	 * needs upper-casing or rejecting before lookup.
	 */
	static final Hashtable<Character,Integer> code39Values = new Hashtable<Character, Integer>();
	/**
	 * Maps each printable ASCII character from space (32) to tilde (126) to its code minus 32, so
	 * values run 0..94; 'A' is 65 and maps to 33. Control characters and anything above 126 are
	 * absent, so get returns null for them.
	 */
	static final Hashtable<Character,Integer> asciiCode93Values = new Hashtable<Character, Integer>();
	/**
	 * Sized 106 like code128Patterns, but only indices 0..42 are assigned below, one per
	 * code39Values entry, and any higher index reads null. Each assigned string is 12 characters
	 * long.
	 */
	static final String[] code39Patterns = new String[106];
	/**
	 * Every index 0..105 is assigned, each with an 11-character string. Values from
	 * asciiCode93Values (0..94) stay inside this range, while 95..105 are reached only when a
	 * caller uses those indices directly.
	 */
	static final String[] code128Patterns = new String[106];

	static {
		// Digits take their own numeric value, so '7' maps to 7.
		code39Values.put('0', 0);
		code39Values.put('1', 1);
		code39Values.put('2', 2);
		code39Values.put('3', 3);
		code39Values.put('4', 4);
		code39Values.put('5', 5);
		code39Values.put('6', 6);
		code39Values.put('7', 7);
		code39Values.put('8', 8);
		code39Values.put('9', 9);
		// Letters continue from 10, so each value is the letter's offset from 'A' plus 10: 'A' is
		// 10 and 'Z' is 35.
		code39Values.put('A', 10);
		code39Values.put('B', 11);
		code39Values.put('C', 12);
		code39Values.put('D', 13);
		code39Values.put('E', 14);
		code39Values.put('F', 15);
		code39Values.put('G', 16);
		code39Values.put('H', 17);
		code39Values.put('I', 18);
		code39Values.put('J', 19);
		code39Values.put('K', 20);
		code39Values.put('L', 21);
		code39Values.put('M', 22);
		code39Values.put('N', 23);
		code39Values.put('O', 24);
		code39Values.put('P', 25);
		code39Values.put('Q', 26);
		code39Values.put('R', 27);
		code39Values.put('S', 28);
		code39Values.put('T', 29);
		code39Values.put('U', 30);
		code39Values.put('V', 31);
		code39Values.put('W', 32);
		code39Values.put('X', 33);
		code39Values.put('Y', 34);
		code39Values.put('Z', 35);
		// The seven symbols fill 36..42 in this order. The same number indexes code39Patterns, so
		// reordering them here without reordering the patterns would change which pattern a symbol
		// gets.
		code39Values.put('-', 36);
		code39Values.put('.', 37);
		code39Values.put(' ', 38);
		code39Values.put('$', 39);
		code39Values.put('/', 40);
		code39Values.put('+', 41);
		code39Values.put('%', 42);

		// Values rise by one per ASCII code, with ' ' at 0 setting the offset of 32. A gap or a
		// swap would shift the value of every later character, for example making 'A' stop
		// matching 33.
		asciiCode93Values.put(' ', 0);
		asciiCode93Values.put('!', 1);
		asciiCode93Values.put('"', 2);
		asciiCode93Values.put('#', 3);
		asciiCode93Values.put('$', 4);
		asciiCode93Values.put('%', 5);
		asciiCode93Values.put('&', 6);
		asciiCode93Values.put('\'', 7);
		asciiCode93Values.put('(', 8);
		asciiCode93Values.put(')', 9);
		asciiCode93Values.put('*', 10);
		asciiCode93Values.put('+', 11);
		asciiCode93Values.put(',', 12);
		asciiCode93Values.put('-', 13);
		asciiCode93Values.put('.', 14);
		asciiCode93Values.put('/', 15);
		asciiCode93Values.put('0', 16);
		asciiCode93Values.put('1', 17);
		asciiCode93Values.put('2', 18);
		asciiCode93Values.put('3', 19);
		asciiCode93Values.put('4', 20);
		asciiCode93Values.put('5', 21);
		asciiCode93Values.put('6', 22);
		asciiCode93Values.put('7', 23);
		asciiCode93Values.put('8', 24);
		asciiCode93Values.put('9', 25);
		asciiCode93Values.put(':', 26);
		asciiCode93Values.put(';', 27);
		asciiCode93Values.put('<', 28);
		asciiCode93Values.put('=', 29);
		asciiCode93Values.put('>', 30);
		asciiCode93Values.put('?', 31);
		asciiCode93Values.put('@', 32);
		asciiCode93Values.put('A', 33);
		asciiCode93Values.put('B', 34);
		asciiCode93Values.put('C', 35);
		asciiCode93Values.put('D', 36);
		asciiCode93Values.put('E', 37);
		asciiCode93Values.put('F', 38);
		asciiCode93Values.put('G', 39);
		asciiCode93Values.put('H', 40);
		asciiCode93Values.put('I', 41);
		asciiCode93Values.put('J', 42);
		asciiCode93Values.put('K', 43);
		asciiCode93Values.put('L', 44);
		asciiCode93Values.put('M', 45);
		asciiCode93Values.put('N', 46);
		asciiCode93Values.put('O', 47);
		asciiCode93Values.put('P', 48);
		asciiCode93Values.put('Q', 49);
		asciiCode93Values.put('R', 50);
		asciiCode93Values.put('S', 51);
		asciiCode93Values.put('T', 52);
		asciiCode93Values.put('U', 53);
		asciiCode93Values.put('V', 54);
		asciiCode93Values.put('W', 55);
		asciiCode93Values.put('X', 56);
		asciiCode93Values.put('Y', 57);
		asciiCode93Values.put('Z', 58);
		asciiCode93Values.put('[', 59);
		asciiCode93Values.put('\\', 60);
		asciiCode93Values.put(']', 61);
		asciiCode93Values.put('^', 62);
		asciiCode93Values.put('_', 63);
		asciiCode93Values.put('`', 64);
		asciiCode93Values.put('a', 65);
		asciiCode93Values.put('b', 66);
		asciiCode93Values.put('c', 67);
		asciiCode93Values.put('d', 68);
		asciiCode93Values.put('e', 69);
		asciiCode93Values.put('f', 70);
		asciiCode93Values.put('g', 71);
		asciiCode93Values.put('h', 72);
		asciiCode93Values.put('i', 73);
		asciiCode93Values.put('j', 74);
		asciiCode93Values.put('k', 75);
		asciiCode93Values.put('l', 76);
		asciiCode93Values.put('m', 77);
		asciiCode93Values.put('n', 78);
		asciiCode93Values.put('o', 79);
		asciiCode93Values.put('p', 80);
		asciiCode93Values.put('q', 81);
		asciiCode93Values.put('r', 82);
		asciiCode93Values.put('s', 83);
		asciiCode93Values.put('t', 84);
		asciiCode93Values.put('u', 85);
		asciiCode93Values.put('v', 86);
		asciiCode93Values.put('w', 87);
		asciiCode93Values.put('x', 88);
		asciiCode93Values.put('y', 89);
		asciiCode93Values.put('z', 90);
		asciiCode93Values.put('{', 91);
		asciiCode93Values.put('|', 92);
		asciiCode93Values.put('}', 93);
		asciiCode93Values.put('~', 94);

		// Index i pairs with the character whose code39Values entry is i, so '0' uses index 0 and
		// '%' uses index 42. The array index is the value, never the character itself.
		code39Patterns[0] = "101001101101";
		code39Patterns[1] = "110100101011";
		code39Patterns[2] = "101100101011";
		code39Patterns[3] = "110110010101";
		code39Patterns[4] = "101001101011";
		code39Patterns[5] = "110100110101";
		code39Patterns[6] = "101100110101";
		code39Patterns[7] = "101001011011";
		code39Patterns[8] = "110100101101";
		code39Patterns[9] = "101100101101";
		code39Patterns[10] = "110101001011";
		code39Patterns[11] = "101101001011";
		code39Patterns[12] = "110110100101";
		code39Patterns[13] = "101011001011";
		code39Patterns[14] = "110101100101";
		code39Patterns[15] = "101101100101";
		code39Patterns[16] = "101010011011";
		code39Patterns[17] = "110101001101";
		code39Patterns[18] = "101101001101";
		code39Patterns[19] = "101011001101";
		code39Patterns[20] = "110101010011";
		code39Patterns[21] = "101101010011";
		code39Patterns[22] = "110110101001";
		code39Patterns[23] = "101011010011";
		code39Patterns[24] = "110101101001";
		code39Patterns[25] = "101101101001";
		code39Patterns[26] = "101010110011";
		code39Patterns[27] = "110101011001";
		code39Patterns[28] = "101101011001";
		code39Patterns[29] = "101011011001";
		code39Patterns[30] = "110010101011";
		code39Patterns[31] = "100110101011";
		code39Patterns[32] = "110011010101";
		code39Patterns[33] = "100101101011";
		code39Patterns[34] = "110010110101";
		code39Patterns[35] = "100110110101";
		code39Patterns[36] = "100101011011";
		code39Patterns[37] = "110010101101";
		code39Patterns[38] = "100110101101";
		// Entries 39..42 belong to '$', '/', '+' and '%' in code39Values, the last four values
		// that map defines.
		code39Patterns[39] = "100100100101";
		code39Patterns[40] = "100100101001";
		code39Patterns[41] = "100101001001";
		code39Patterns[42] = "101001001001";

		// The index here is a value, not a character. Through asciiCode93Values, '0' (code 48,
		// value 16) uses code128Patterns[16], and space uses index 0.
		code128Patterns[0] = "11011001100";
		code128Patterns[1] = "11001101100";
		code128Patterns[2] = "11001100110";
		code128Patterns[3] = "10010011000";
		code128Patterns[4] = "10010001100";
		code128Patterns[5] = "10001001100";
		code128Patterns[6] = "10011001000";
		code128Patterns[7] = "10011000100";
		code128Patterns[8] = "10001100100";
		code128Patterns[9] = "11001001000";
		code128Patterns[10] = "11001000100";
		code128Patterns[11] = "11000100100";
		code128Patterns[12] = "10110011100";
		code128Patterns[13] = "10011011100";
		code128Patterns[14] = "10011001110";
		code128Patterns[15] = "10111001100";
		code128Patterns[16] = "10011101100";
		code128Patterns[17] = "10011100110";
		code128Patterns[18] = "11001110010";
		code128Patterns[19] = "11001011100";
		code128Patterns[20] = "11001001110";
		code128Patterns[21] = "11011100100";
		code128Patterns[22] = "11001110100";
		code128Patterns[23] = "11101101110";
		code128Patterns[24] = "11101001100";
		code128Patterns[25] = "11100101100";
		code128Patterns[26] = "11100100110";
		code128Patterns[27] = "11101100100";
		code128Patterns[28] = "11100110100";
		code128Patterns[29] = "11100110010";
		code128Patterns[30] = "11011011000";
		code128Patterns[31] = "11011000110";
		code128Patterns[32] = "11000110110";
		code128Patterns[33] = "10100011000";
		code128Patterns[34] = "10001011000";
		code128Patterns[35] = "10001000110";
		code128Patterns[36] = "10110001000";
		code128Patterns[37] = "10001101000";
		code128Patterns[38] = "10001100010";
		code128Patterns[39] = "11010001000";
		code128Patterns[40] = "11000101000";
		code128Patterns[41] = "11000100010";
		code128Patterns[42] = "10110111000";
		code128Patterns[43] = "10110001110";
		code128Patterns[44] = "10001101110";
		code128Patterns[45] = "10111011000";
		code128Patterns[46] = "10111000110";
		code128Patterns[47] = "10001110110";
		code128Patterns[48] = "11101110110";
		code128Patterns[49] = "11010001110";
		code128Patterns[50] = "11000101110";
		code128Patterns[51] = "11011101000";
		code128Patterns[52] = "11011100010";
		code128Patterns[53] = "11011101110";
		code128Patterns[54] = "11101011000";
		code128Patterns[55] = "11101000110";
		code128Patterns[56] = "11100010110";
		code128Patterns[57] = "11101101000";
		code128Patterns[58] = "11101100010";
		code128Patterns[59] = "11100011010";
		code128Patterns[60] = "11101111010";
		code128Patterns[61] = "11001000010";
		code128Patterns[62] = "11110001010";
		code128Patterns[63] = "10100110000";
		code128Patterns[64] = "10100001100";
		code128Patterns[65] = "10010110000";
		code128Patterns[66] = "10010000110";
		code128Patterns[67] = "10000101100";
		code128Patterns[68] = "10000100110";
		code128Patterns[69] = "10110010000";
		code128Patterns[70] = "10110000100";
		code128Patterns[71] = "10011010000";
		code128Patterns[72] = "10011000010";
		code128Patterns[73] = "10000110100";
		code128Patterns[74] = "10000110010";
		code128Patterns[75] = "11000010010";
		code128Patterns[76] = "11001010000";
		code128Patterns[77] = "11110111010";
		code128Patterns[78] = "11000010100";
		code128Patterns[79] = "10001111010";
		code128Patterns[80] = "10100111100";
		code128Patterns[81] = "10010111100";
		code128Patterns[82] = "10010011110";
		code128Patterns[83] = "10111100100";
		code128Patterns[84] = "10011110100";
		code128Patterns[85] = "10011110010";
		code128Patterns[86] = "11110100100";
		code128Patterns[87] = "11110010100";
		code128Patterns[88] = "11110010010";
		code128Patterns[89] = "11011011110";
		code128Patterns[90] = "11011110110";
		code128Patterns[91] = "11110110110";
		code128Patterns[92] = "10101111000";
		code128Patterns[93] = "10100011110";
		code128Patterns[94] = "10001011110";
		code128Patterns[95] = "10111101000";
		code128Patterns[96] = "10111100010";
		code128Patterns[97] = "11110101000";
		code128Patterns[98] = "11110100010";
		code128Patterns[99] = "10111011110";
		code128Patterns[100] = "10111101110";
		code128Patterns[101] = "11101011110";
		code128Patterns[102] = "11110101110";
		// Indices 103..105 lie above the 94 reachable from asciiCode93Values, so they are used
		// only when a caller picks them by number. In the Code 128 standard these three are the
		// start codes.
		code128Patterns[103] = "11010000100";
		code128Patterns[104] = "11010010000";
		code128Patterns[105] = "11010011100";
	}
}
