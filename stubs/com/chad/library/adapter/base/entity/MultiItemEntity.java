/*
 * Stand-in for the one interface of the list-adapter library that the code implements; the library itself
 * is not on a registry here. See README.md.
 */
package com.chad.library.adapter.base.entity;

/** An item of a list with several view types. */
public interface MultiItemEntity {
    int getItemType();
}
