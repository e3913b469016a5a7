/*
 * An empty class with no fields or methods; it carries no data.
 */
package com.dorsarex.sevendoor.messagefriend;

public class AddCouseBean {
}
