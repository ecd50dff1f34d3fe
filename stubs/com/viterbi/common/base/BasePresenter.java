/* Stand-in for the maker's base library (not served): the presenters' common type. */
package com.viterbi.common.base;

public interface BasePresenter {
}
