/*
 * Declares an empty class with no fields or methods.
 */
package com.dorsarex.sevendoor.wheadline.bean;

public class ResultNotify {
}
