/* Stand-in for the maker's ad SDK (not served): the ad places of the five tabs. */
package com.viterbi.basecore;

public enum AdPosition { a, b, c, d, e }
