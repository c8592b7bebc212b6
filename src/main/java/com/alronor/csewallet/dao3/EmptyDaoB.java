/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.alronor.csewallet.dao3;

public class EmptyDaoB {
}
