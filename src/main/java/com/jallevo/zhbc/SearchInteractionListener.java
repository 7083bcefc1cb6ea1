/*
 * Implemented by the activity hosting SearchFragment, which calls submitKeyword with the text the
 * user chose to search.
 */
package com.jallevo.zhbc;

public interface SearchInteractionListener {
    void submitKeyword(String keyword);
}
