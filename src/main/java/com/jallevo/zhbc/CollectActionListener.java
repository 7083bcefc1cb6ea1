/*
 * Commands a collection list receives: delete the checked entries, or delete all.
 */
package com.jallevo.zhbc;

public interface CollectActionListener {
    void deleteChecked();

    void deleteAll();
}
