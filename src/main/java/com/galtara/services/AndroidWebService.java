/*
 * Android WebService that adds nothing to its base class.
 */
package com.galtara.services;

public class AndroidWebService extends WebService {
}
