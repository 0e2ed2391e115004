/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package com.velrono.android.module.mainsearch.input.model;

public class MainSearchPreLayoutBean {
}
