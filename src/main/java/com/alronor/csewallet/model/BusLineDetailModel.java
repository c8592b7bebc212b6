/*
 * Empty model class that declares no fields, constructors or methods.
 */
package com.alronor.csewallet.model;

public class BusLineDetailModel  {
}
